package com.hfd.common.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hfd.common.base.BaseActivity;
import com.talvalix.zqshuadjukan.R;
import com.talvalix.zqshuadjukan.base.widget.TitleView;

import net.HttpHelper;

/**
 * Shows an agreement page: "title" in the title bar, and the server's page for "linkFlag" with
 * the app's channel, id and oaid.
 */
public class WebActivity extends BaseActivity {

    public TitleView titleView;
    public WebView webView;
    public String url;

    @Override
    public int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void setView() {
        titleView = (TitleView) fvbi(R.id.title_view);
        webView = (WebView) fvbi(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void setData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        titleView.setMiddleText(extras.getString("title", ""));
        // app.server (scheme and host) stands in for the fixed host, as for the app's requests
        url = Uri.parse(HttpHelper.resolve("http://api.example/center-api/appAgreement/page")).buildUpon()
                .appendQueryParameter("linkFlag", extras.getString("linkFlag", ""))
                .appendQueryParameter("channel", extras.getString("channel", ""))
                .appendQueryParameter("weishiAppId", extras.getString("weishiAppId", ""))
                .appendQueryParameter("oaid", extras.getString("oaid", ""))
                .appendQueryParameter("agreementTimeoutMode", String.valueOf(extras.getInt("agreementTimeoutMode")))
                .build().toString();
        webView.loadUrl(url);
    }

    @Override
    public void setClick() {
    }
}
