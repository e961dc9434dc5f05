// Stand-in for the TopOn ad SDK (com.anythink): the info of one served ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String adFormat;
    private final double ecpm;

    public ATAdInfo(String placementId, String adFormat, double ecpm) {
        this.placementId = placementId;
        this.adFormat = adFormat;
        this.ecpm = ecpm;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public double getEcpm() {
        return ecpm;
    }

    // Revenue of one impression: ecpm is per thousand
    public Double getPublisherRevenue() {
        return ecpm / 1000;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", adFormat=" + adFormat + ", ecpm=" + ecpm + "}";
    }
}
