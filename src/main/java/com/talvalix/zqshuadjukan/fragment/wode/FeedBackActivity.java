/*
 * Hosts the feedback form, which runs in plain mode or ad-feedback mode depending on the type
 * extra. setView ties the status bar to a placeholder view and finds the inputs. setClick then
 * wires the ad-type picker and the submit button. The submit button's FeedBackAction reads
 * contentEdit, contactEdit, adTypeText and feedbackType from this object.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.zqshuadjukan.LCAppcation;
import com.talvalix.zqshuadjukan.base.widget.TitleView;
import com.talvalix.zqshuadjukan.R;

public class FeedBackActivity extends BaseActivity {
    public EditText contentEdit;
    public EditText contactEdit;
    public LinearLayout adTypeLayout;
    public TextView adTypeText;
    public TitleView titleView;
    /**
     * A value of 1 means ad feedback. It stays 0 when there are no extras or no type extra.
     */
    public int feedbackType;

    @Override
    public final int setLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    public final void setView() {
        ImmersionBar bar = ImmersionBar.with(this);
        View statusBarView = fvbi(R.id.status_bar_view);
        // If the layout has no status_bar_view, the bar is applied without a placeholder view.
        if (statusBarView != null) {
            bar.x.u = statusBarView;
            if (bar.C == 0) {
                bar.C = 3;
            }
        }
        bar.i(true);
        bar.e();
        contentEdit = (EditText) fvbi(R.id.et_content);
        contactEdit = (EditText) fvbi(R.id.et_contact);
        adTypeLayout = (LinearLayout) fvbi(R.id.ll_ad_type);
        adTypeText = (TextView) fvbi(R.id.tv_ad_type);
        titleView = (TitleView) fvbi(R.id.title_view);
        //判断是否是来自广告反馈
        Intent feedbackIntent = getIntent();
        // With no extras this whole block is skipped, so the ad row's visibility and the title
        // stay as the layout defines them.
        if (feedbackIntent.getExtras() != null) {
            feedbackType = feedbackIntent.getIntExtra("type", 0);
            if (feedbackType == 1) {
                adTypeLayout.setVisibility(View.VISIBLE);
                titleView.setMiddleText("广告问题反馈");
                // Opening the ad form already sets the countdown to 4, and a successful submit
                // sets it to 4 again.
                LCAppcation.complaintCountdown = 4;
            } else {
                adTypeLayout.setVisibility(View.GONE);
                titleView.setMiddleText("意见反馈");
            }
        }
    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
        adTypeText.setOnClickListener(new BaseClickListener(this, 1));

        fvbi(R.id.feedback_submit).setOnClickListener(new FeedBackAction(this, 0));
    }
}
