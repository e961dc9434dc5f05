// Stand-in for the TopOn ad SDK (com.anythink): the texts of a native ad.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    private final String title;
    private final String descriptionText;
    private final String callToActionText;
    private final int nativeAdInteractionType;

    public ATNativeMaterial(String title, String descriptionText, String callToActionText, int nativeAdInteractionType) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.callToActionText = callToActionText;
        this.nativeAdInteractionType = nativeAdInteractionType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    // 1: app download
    public int getNativeAdInteractionType() {
        return nativeAdInteractionType;
    }
}
