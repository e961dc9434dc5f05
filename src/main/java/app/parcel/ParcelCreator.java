package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.memory.SharedMemoryHandle;

/**
 * Kind 2 reads a SharedMemoryHandle back in the order its writeToParcel wrote it.
 */
public final class ParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final T createFromParcel(Parcel parcel) {
        String mmapId = parcel.readString();
        ParcelFileDescriptor fd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        ParcelFileDescriptor metaFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        // Absent when the writer had no key; the parcel then reads back null.
        String cryptKey = parcel.readString();
        if (fd == null || metaFd == null) {
            return null;
        }
        return (T) new SharedMemoryHandle(mmapId, fd.detachFd(), metaFd.detachFd(), cryptKey);
    }

    @Override
    public final T[] newArray(int size) {
        return (T[]) new SharedMemoryHandle[size];
    }
}
