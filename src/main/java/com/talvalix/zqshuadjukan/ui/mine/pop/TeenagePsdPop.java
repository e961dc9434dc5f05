/*
 * A dialog that asks for a four-character password. The constructor fills the title and input from
 * R.layout.pop_teenage_psd and makes the dialog the confirm button's click handler. show() also
 * posts a TeenagePsdPopRunnable to the input view. On confirm, text of the right length closes the
 * dialog and goes to OnPsdListener.
 */
package com.talvalix.zqshuadjukan.ui.mine.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.mine.TeenagePsdPopRunnable;
import com.talvalix.zqshuadjukan.R;
import com.talvalix.zqshuadjukan.util.ToastUtil;

/**
 * 青少年模式密码弹窗：输入4位数字密码后交给监听器。
 */
public class TeenagePsdPop extends Dialog implements View.OnClickListener {

    public interface OnPsdListener {
        void onPsd(String psd);
    }

    public final EditText inputView;
    public final OnPsdListener listener;

    public TeenagePsdPop(Context context, String title, OnPsdListener listener) {
        super(context);
        setContentView(R.layout.pop_teenage_psd);
        ((TextView) findViewById(R.id.tv_psd_title)).setText(title);
        inputView = findViewById(R.id.et_psd);
        findViewById(R.id.tv_psd_confirm).setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // View.post queues the runnable on the main thread, so it runs after show() returns rather
        // than inside it.
        inputView.post(new TeenagePsdPopRunnable(this, 0));
    }

    @Override
    public void onClick(View view) {
        String psd = inputView.getText().toString();
        // The only check is the length: "123" or "12345" gets the toast and leaves the dialog
        // open, while four characters go through.
        if (psd.length() != 4) {
            ToastUtil.show("请输入4位数字密码");
            return;
        }
        // The dialog is dismissed before the listener runs, so the listener already sees it
        // closed.
        dismiss();
        listener.onPsd(psd);
    }
}
