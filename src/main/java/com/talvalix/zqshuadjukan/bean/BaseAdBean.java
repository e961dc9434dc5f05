package com.talvalix.zqshuadjukan.bean;

import com.hfd.common.model.PublicData;

/**
 * Answer of the ad config request; data holds the switches AdConfigUtils reads.
 */
public class BaseAdBean extends PublicData {
    public Object data;
}
