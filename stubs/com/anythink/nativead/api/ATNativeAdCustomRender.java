// Stand-in for the TopOn ad SDK (com.anythink): builds the view of a native ad shown in another format.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeMaterial material, ATAdInfo atAdInfo);
}
