// Stand-in for the native key-value store (NativeKV): holds the id, the two ashmem descriptors
// and the key of one store.
package com.nativekv;

public class NativeKV {
    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;

    public NativeKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }

    public String mmapID() {
        return mmapID;
    }

    public int ashmemFD() {
        return ashmemFD;
    }

    public int ashmemMetaFD() {
        return ashmemMetaFD;
    }

    public String cryptKey() {
        return cryptKey;
    }
}
