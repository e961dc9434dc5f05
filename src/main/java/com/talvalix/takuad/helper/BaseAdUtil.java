/*
 * Reports each ad impression to a backend and, when platform info is configured, can also show the
 * user an ad complaint dialog. The ad listeners call the static reportAdInfo when an ad is shown
 * or starts playing. It builds a string map of ad details, may build and show the dialog on the
 * app's current activity, and then posts the map as JSON. The dialog state lives in static
 * application fields: a countdown that each report decrements, and the holder of the most recent
 * dialog.
 */
package com.talvalix.takuad.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.anythink.core.api.ATAdInfo;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.talvalix.zqshuadjukan.LCAppcation;
import com.talvalix.zqshuadjukan.R;

import callback.DefaultCallback;
import complaint.ComplaintClickListener;
import app.misc.AdConfigUtils;
import holder.ComplaintHolder;
import net.HttpHelper;
import logging.Logger;
import okhttp3.Call;

import java.util.HashMap;

public abstract class BaseAdUtil {

    /**
     * Creating and showing a Dialog needs the UI thread, so callers that can reach the dialog
     * branch should run on it. The network post happens on every call, whatever the dialog
     * outcome.
     */
    public static void reportAdInfo(ATAdInfo atAdInfo) {
        HashMap<String, String> params = new HashMap<>();
        // The platform field is non-empty only when platform info is configured, and the same
        // check gates the complaint dialog below.
        params.put("platform", AdConfigUtils.getPlatformInfo() != null ? "oppo" : "");
        params.put("weishiAppId", "YOUR_APP_ID");
        params.put("oaid", AdConfigUtils.getOaid());
        params.put("aTAdInfo", JSON.toJSONString(atAdInfo));
        // eCPM and revenue are sent as their String.valueOf text, next to the full ad info JSON.
        params.put("ecpm", String.valueOf(atAdInfo.getEcpm()));
        params.put("publisherRevenue", String.valueOf(atAdInfo.getPublisherRevenue()));
        if (AdConfigUtils.getPlatformInfo() != null) {
            if (LCAppcation.appInstance.isAdComplaintEnabled()) {
                // The shared counter is decremented before the check. With a starting value of 3,
                // the third qualifying report is the first to reach the dialog, and each later
                // report stays at or below zero.
                int countdown = --LCAppcation.complaintCountdown;
                if (countdown <= 0) {
                    // Show the complaint dialog unless one is already on screen
                    if (LCAppcation.complaintHolder == null || LCAppcation.complaintHolder.dialog == null || !((Dialog) LCAppcation.complaintHolder.dialog).isShowing()) {
                        // The dialog attaches to whichever activity the application last recorded
                        // as current.
                        Activity context = LCAppcation.instance.currentActivity;
                        ComplaintHolder holder = new ComplaintHolder(2, false);
                        Dialog hfdDialog = new Dialog(context);

                        holder.dialog = hfdDialog;
                        // The window wraps its content and is centred. A transparent drawable
                        // (colour 0) replaces the default dialog background, so the inflated
                        // layout's own shape shows.
                        Window window = hfdDialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            attributes.gravity = Gravity.CENTER;
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setAttributes(attributes);
                        }
                        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_complaint, null);


                        hfdDialog.setContentView(contentView);
                        // Back presses and outside taps do not close the dialog. Closing is left
                        // to the three buttons wired below, each given a ComplaintClickListener
                        // with index 0, 1 or 2.
                        hfdDialog.setCancelable(false);
                        hfdDialog.setCanceledOnTouchOutside(false);
                        TextView tvAdQuit = hfdDialog.findViewById(R.id.tv_ad_quit);
                        TextView tvAdGo = hfdDialog.findViewById(R.id.tv_ad_go);
                        TextView tvAdDesc = hfdDialog.findViewById(R.id.tv_ad_desc);
                        TextView dialogDismiss = hfdDialog.findViewById(R.id.exit_game);
                        tvAdDesc.setText("确定投诉举报弹出的广告？");
                        tvAdQuit.setOnClickListener(new ComplaintClickListener(holder, 0));
                        tvAdGo.setOnClickListener(new ComplaintClickListener(holder, 1));
                        dialogDismiss.setOnClickListener(new ComplaintClickListener(holder, 2));

                        // The holder is stored before show so that the isShowing check above sees
                        // this dialog on the next report, and that report skips building another
                        // one while this dialog is up.
                        LCAppcation.complaintHolder = holder;
                        hfdDialog.show();
                        LCAppcation.complaintHolder.logger = new Logger(12);
                    }
                }
            }
        }
        // Both callbacks are empty, so the response and any network error are ignored.
        HttpHelper.post("https://api.example/center-api/appUser/saveOaIdInfo").content(JSON.toJSONString(params)).build().execute(new GenericsCallback<PublicData>(new DefaultCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(PublicData response, int id) {

            }
        });
    }
}
