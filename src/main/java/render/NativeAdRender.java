package render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.talvalix.zqshuadjukan.R;

/**
 * Builds the view of a native ad served in the splash slot. context must be set before use.
 */
public final class NativeAdRender implements ATNativeAdCustomRender {
    public Context context;

    @Override
    public View getMediationViewFromNativeAd(ATNativeMaterial material, ATAdInfo atAdInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.native_ad_self_render, null);
        AdMaterialRenderer.render(context, material, view, new ATNativePrepareExInfo());
        return view;
    }
}
