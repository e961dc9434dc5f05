// Stand-in for the novel SDK (com.bytedance.sdk.nov): how the host sets up the reader.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovBaseViewProvider;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;

public class NovReaderConfig {
    private INovReaderListener readerListener;
    private INovBaseViewProvider customMenuDialogViewProvider;

    public INovReaderListener getReaderListener() {
        return readerListener;
    }

    public void setReaderListener(INovReaderListener readerListener) {
        this.readerListener = readerListener;
    }

    public INovBaseViewProvider getCustomMenuDialogViewProvider() {
        return customMenuDialogViewProvider;
    }

    public void setCustomMenuDialogViewProvider(INovBaseViewProvider provider) {
        this.customMenuDialogViewProvider = provider;
    }
}
