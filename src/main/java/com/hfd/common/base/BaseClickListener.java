/*
 * One click listener for three settings controls. It puts a chosen ad complaint into a text view,
 * toggles teenage mode behind a password, or stores the sharing switch. The source argument is not
 * kept, and the toggles read and write the shared MMKV store.
 */
package com.hfd.common.base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.talvalix.zqshuadjukan.ui.mine.pop.TeenagePsdPop;

import app.cache.CacheManager;
import com.talvalix.zqshuadjukan.util.ToastUtil;

/**
 * @description:自定义点击监听器
 */
public final class BaseClickListener implements View.OnClickListener {
    // 1: 选择广告问题，2: 青少年模式开关，3: 个人信息共享开关
    public final int index;

    public BaseClickListener(Object source, int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        final MMKV mmkv = CacheManager.getInstance().mmkv;
        switch (index) {
            case 1:
                final TextView adTypeText = (TextView) view;
                final String[] items = {"广告内容低俗", "广告无法关闭", "广告过于频繁", "诱导点击下载", "其他问题"};
                new AlertDialog.Builder(view.getContext())
                        .setTitle("请选择广告问题")
                        .setItems(items, (dialog, which) -> adTypeText.setText(items[which]))
                        .show();
                break;
            case 2:
                // The switch only changes once the password is set (turning on) or matches (turning off).
                final CompoundButton switcher = (CompoundButton) view;
                final boolean teenage = mmkv.decodeBool("isTeenage", false);
                // The click has already flipped the switch; this puts it back to the stored state
                // until the popup succeeds.
                switcher.setChecked(teenage);
                new TeenagePsdPop(view.getContext(), teenage ? "请输入密码关闭青少年模式" : "请设置青少年模式密码", psd -> {
                    if (teenage && !psd.equals(mmkv.decodeString("teenagePsd", ""))) {
                        ToastUtil.show("密码错误");
                        return;
                    }
                    // Turning on stores the new password and turning off clears it; on with 1234
                    // saves 1234, then off with 1234 saves an empty string.
                    mmkv.encode("teenagePsd", teenage ? "" : psd);
                    mmkv.encode("isTeenage", !teenage);
                    switcher.setChecked(!teenage);
                    ToastUtil.show(teenage ? "青少年模式已关闭" : "青少年模式已开启");
                }).show();
                break;
            default:
                // Any index other than 1 and 2 ends up here and stores the switch's state after
                // the click.
                mmkv.encode("isSharing", ((CompoundButton) view).isChecked());
                break;
        }
    }
}
