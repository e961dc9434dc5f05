package com.talvalix.zqshuadjukan.bean;

import com.hfd.common.model.PublicData;

/**
 * Answer of the device switch request: 1 turns a device check on.
 */
public class DeviceInfo extends PublicData {
    public Data data;

    public static class Data {
        public int haveSimMode;
        public int developerMode;
        public int developerUsbMode;
        public int vpnMode;
        public int agreementTimeoutMode;
    }
}
