/*
 * Handles two kinds of tap: index 0 submits the form of a FeedBackActivity, and any other index
 * opens SharingInformationActivity from an AgreementActivity. Submission checks the form in order:
 * an ad problem chosen in ad mode, then content, then contact. The first failed check shows a
 * toast, and otherwise the fields are posted as JSON while a dialog shows. The callback hides the
 * dialog and toasts the result. On code 0 it closes the page, and for ad feedback it also sets
 * LCAppcation.complaintCountdown to 4 and the app's flagged field to true.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import com.alibaba.fastjson.JSON;
import com.anythink.basead.b.c.i_2;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.talvalix.zqshuadjukan.LCAppcation;

import callback.DefaultCallback;
import net.HttpHelper;
import okhttp3.Call;
import com.talvalix.zqshuadjukan.util.ToastUtil;
import app.ads.ui.ThrottledClickListener;

import java.util.HashMap;

/**
 * @description:自定义点击监听器
 */
public final class FeedBackAction extends ThrottledClickListener {
    public final int index;
    /**
     * Each branch casts this to the activity it expects: FeedBackActivity for index 0 and
     * AgreementActivity otherwise. A mismatched pair throws ClassCastException.
     */
    public final BaseActivity source;

    public FeedBackAction(BaseActivity source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void onThrottledClick() {
        final BaseActivity host = source;
        switch (index) {
            case 0:
                final FeedBackActivity f = (FeedBackActivity) host;
                // The text 请选择 means no ad problem has been picked yet. This check applies only in
                // ad mode, where feedbackType is 1.
                if (f.feedbackType == 1 && f.adTypeText.getText().toString().equals("请选择")) {
                    ToastUtil.show("请选择广告问题");
                } else if (!f.contentEdit.getText().toString().isEmpty()) {
                    if (!f.contactEdit.getText().toString().isEmpty()) {
                        HashMap param = i_2.s("feedbackContent", f.contentEdit.getText().toString(), "tel",
                                f.contactEdit.getText().toString());
                        param.put("oaid", LCAppcation.oaid);
                        param.put("channel", "oppo");
                        param.put("weishiAppId", "YOUR_APP_ID");
                        // adComplain is sent only for ad feedback, so ordinary feedback carries no
                        // such key.
                        if (f.feedbackType == 1) {
                            param.put("adComplain", f.adTypeText.getText().toString());
                        }
                        param.toString();
                        f.showDialog();
                        HttpHelper.post("https://feedback.example/center-api/appUserFeedback/add")
                                .content(JSON.toJSONString(param))
                                .build()
                                .execute(new GenericsCallback<PublicData>(new DefaultCallback()) {
                                    @Override
                                    public void onResponse(PublicData publicData, int id) {
                                        f.dismissDialog();
                                        ToastUtil.show(publicData.getMsg());
                                        // On a non-zero code, or on error, the page stays open
                                        // with the entered text, so the user can submit again.
                                        if (publicData.getCode() == 0) {
                                            if (f.feedbackType == 1) {
                                                LCAppcation.complaintCountdown = 4;
                                                LCAppcation.appInstance.flagged = true;
                                            }
                                            f.finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        f.dismissDialog();
                                        ToastUtil.show(e.getMessage());
                                    }
                                });
                    } else {
                        ToastUtil.show("请输入联系方式");
                    }
                } else {
                    ToastUtil.show("请先输入反馈内容~");
                }
                break;
            default:
                ((AgreementActivity) host).toClass(SharingInformationActivity.class);
                break;
        }


    }
}
