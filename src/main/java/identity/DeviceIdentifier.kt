package identity

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdentifier {
    // The Android id of this device and user, or "" when there is none.
    @SuppressLint("HardwareIds")
    fun getIdentifier(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
