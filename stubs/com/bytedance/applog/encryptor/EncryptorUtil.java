// Stand-in for the analytics SDK's native body encryptor (com.bytedance.applog.encryptor): AES with a fixed key.
package com.bytedance.applog.encryptor;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptorUtil {
    private static final byte[] KEY = "applog-stand-in!".getBytes();

    /** Encrypts the first len bytes; null when they cannot be encrypted. */
    public static byte[] encrypt(byte[] data, int len) {
        if (data == null || len <= 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(data, 0, len);
        } catch (Exception e) {
            return null;
        }
    }
}
