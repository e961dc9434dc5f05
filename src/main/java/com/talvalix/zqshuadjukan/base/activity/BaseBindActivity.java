/*
 * Gives each screen its view binding without per-screen inflate code, plus lazily made helpers for
 * three kinds of ads. onCreate finds the ViewBinding class with bindingClass, calls its static
 * inflate(LayoutInflater) by reflection, sets the root as the content view and then calls init(),
 * so subclasses can use mBinding there. Each ad helper is made on first use, reused on later
 * calls, and released in onDestroy.
 */
package com.talvalix.zqshuadjukan.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.talvalix.takuad.helper.InterstitialAdUtil;
import com.talvalix.takuad.helper.NativeAdUtil;
import com.talvalix.takuad.helper.RewardVideoAdUtil;
import com.talvalix.zqshuadjukan.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import placement.AdPlacement;

/**
 * Base of the binding screens: the binding is inflated from the type argument, set as the
 * content view, and init() runs.
 */
public abstract class BaseBindActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB mBinding;
    public Context mContext;
    public InterstitialAdUtil insertAdUtil;
    public NativeAdUtil nativeAdUtil;
    public RewardVideoAdUtil rewardVideoAdUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        try {
            // inflate is static, so invoke takes null as its receiver; the cast to VB is
            // unchecked.
            mBinding = (VB) bindingClass(getClass()).getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside inflate itself, ends
            // onCreate with this error.
            throw new IllegalStateException("Cannot inflate the binding of " + getClass().getName(), e);
        }
        setContentView(mBinding.getRoot());
        init();
    }

    public abstract void init();

    /**
     * The first ViewBinding class among the type arguments up the class chain.
     */
    public static Class<?> bindingClass(Class<?> cls) {
        // Example: for FooActivity extends BaseBindActivity<ActivityAdBinding>, the first pass
        // sees BaseBindActivity<ActivityAdBinding> and returns ActivityAdBinding. For a subclass
        // of FooActivity without type arguments, the generic superclass is a plain Class, so the
        // loop climbs on to FooActivity.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // A type variable such as VB is not a Class and is skipped, so a concrete
                    // binding class has to appear as a type argument somewhere in the chain.
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + cls.getName());
    }

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // 插屏广告
    public void initInsert(AdPlacement adPlacement) {
        if (insertAdUtil == null) {
            insertAdUtil = new InterstitialAdUtil(this);
        }
        insertAdUtil.loadAd(adPlacement);
    }

    // 信息流广告，展示在布局的 native_ad_view 里
    public void initNative(AdPlacement adPlacement) {
        if (nativeAdUtil == null) {
            // The containers are looked up only on the first call; later calls load into the same
            // views.
            View root = mBinding.getRoot();
            nativeAdUtil = new NativeAdUtil();
            nativeAdUtil.activity = this;
            nativeAdUtil.adContainer = root.findViewById(R.id.native_ad_view);
            nativeAdUtil.adView = root.findViewById(R.id.native_selfrender_view);
        }
        nativeAdUtil.loadAd(adPlacement);
    }

    // 激励视频，结果经 AdRewardListener 回到本页
    public void initRewardedVideo(AdPlacement adPlacement) {
        initRewardedVideo(adPlacement, false);
    }

    /**
     * skipAd: no video is played and the reward is reported at once.
     */
    public void initRewardedVideo(AdPlacement adPlacement, boolean skipAd) {
        if (rewardVideoAdUtil == null) {
            rewardVideoAdUtil = new RewardVideoAdUtil();
            rewardVideoAdUtil.activity = this;
        }
        if (skipAd) {
            rewardVideoAdUtil.dispatchResult(1);
        } else {
            rewardVideoAdUtil.loadAd(adPlacement);
        }
    }

    @Override
    protected void onDestroy() {
        // Helpers that were never requested stay null and are skipped here.
        if (insertAdUtil != null) {
            insertAdUtil.removePlacements();
        }
        if (nativeAdUtil != null && nativeAdUtil.nativeAd != null) {
            nativeAdUtil.nativeAd.destory();
        }
        super.onDestroy();
    }
}
