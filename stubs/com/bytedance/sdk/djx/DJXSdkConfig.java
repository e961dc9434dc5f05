// Stand-in for the drama content SDK's start configuration (com.bytedance.sdk.djx.DJXSdkConfig).
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    boolean debug;
    boolean newUser;
    IDJXPrivacyController privacyController;
    IDJXRouter router;

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public void setRouter(IDJXRouter router) {
        this.router = router;
    }

    public static final class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        /** With debug on, every service request is logged. */
        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        /** Marks a user new to the SDK. */
        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
