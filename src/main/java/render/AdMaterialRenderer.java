/*
 * Fills a self-rendered native ad view from its material: the title, description and
 * call-to-action text go into three TextViews found by id in adView. It then registers those views
 * with the ad through extInfo.
 */
package render;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.talvalix.zqshuadjukan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a self-rendered native ad view (R.layout.native_ad_self_render ids) from the ad's material
 * and records its tappable views in extInfo.
 */
public final class AdMaterialRenderer {

    /**
     * All three TextView lookups are used without a null check, so adView must come from a layout
     * that has these ids.
     */
    public static void render(Context context, ATNativeMaterial material, View adView, ATNativePrepareExInfo extInfo) {
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView desc = adView.findViewById(R.id.native_ad_desc);
        TextView cta = adView.findViewById(R.id.native_ad_cta);
        title.setText(material.getTitle());
        desc.setText(material.getDescriptionText());
        cta.setText(material.getCallToActionText());
        // Only title and description go into the click list; the CTA has its own slot.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(title);
        clickViews.add(desc);
        extInfo.setClickViewList(clickViews);
        extInfo.setCtaView(cta);
        // The close view is looked up here and passed as is, so it is null when the layout lacks
        // that id.
        extInfo.setCloseView(adView.findViewById(R.id.native_ad_close));
    }
}
