/*
 * Parcelable carrying what another process needs to open the same NativeKV store: its mmap id, two
 * ashmem file descriptors and an optional crypt key. These are taken either from a live NativeKV
 * or passed in directly. writeToParcel writes the id, the data descriptor, the meta descriptor,
 * and then the key only when it is non-null, so a reader must consume them in that order.
 */
package app.memory;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.nativekv.NativeKV;

import java.io.IOException;

import app.parcel.ParcelCreator;

public final class SharedMemoryHandle implements Parcelable {
    public static final Parcelable.Creator<SharedMemoryHandle> CREATOR = new ParcelCreator(2);
    public final String mmapId;
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    public SharedMemoryHandle(NativeKV nativeKV) {
        this.mmapId = nativeKV.mmapID();
        this.ashmemFd = nativeKV.ashmemFD();
        this.ashmemMetaFd = nativeKV.ashmemMetaFD();
        this.cryptKey = nativeKV.cryptKey();
    }

    public SharedMemoryHandle(String mmapId, int ashmemFd, int ashmemMetaFd, String cryptKey) {
        this.mmapId = mmapId;
        this.ashmemFd = ashmemFd;
        this.ashmemMetaFd = ashmemMetaFd;
        this.cryptKey = cryptKey;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // The parcel holds file descriptors.
        return CONTENTS_FILE_DESCRIPTOR;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        try {
            parcel.writeString(this.mmapId);
            ParcelFileDescriptor parcelFileDescriptorFromFd = ParcelFileDescriptor.fromFd(this.ashmemFd);
            ParcelFileDescriptor parcelFileDescriptorFromFd2 = ParcelFileDescriptor.fromFd(this.ashmemMetaFd);
            // fromFd duplicates the descriptor. With PARCELABLE_WRITE_RETURN_VALUE set, the
            // duplicate is closed once written, leaving this handle's own descriptors open.
            parcelFileDescriptorFromFd.writeToParcel(parcel, flags | PARCELABLE_WRITE_RETURN_VALUE);
            parcelFileDescriptorFromFd2.writeToParcel(parcel, flags | PARCELABLE_WRITE_RETURN_VALUE);
            if (this.cryptKey != null) {
                parcel.writeString(this.cryptKey);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
