package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.util.Base64;

import com.synolix.xciptv.ActivityAccessors;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's one parser. It decrypts Base64 data with a caller's key.
 */
public class ImageHaderParser {

    private static ImageHaderParser parser;

    public static synchronized ImageHaderParser get(Context context) {
        if (parser == null) parser = new ImageHaderParser();
        return parser;
    }

    /**
     * The SHA-256 digest of the key text is the AES key; the Base64 data is decrypted with it and
     * returned as UTF-8 text. A wrong key fails as the cipher fails, wrapped in an
     * IllegalStateException.
     */
    public static String decrypt(String key, String data) {
        try {
            MessageDigest digest = _u6e1u6e7u6e8u6e4._ۣ۟۟ۤۦ("SHA-256");
            byte[] keyBytes = ActivityAccessors.getBytesWithCharset(key, "UTF-8");
            _u6e1u6e7u6e8u6e4._ۣ۟۟ۨۦ(digest, keyBytes, 0, keyBytes.length);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            u6e6u6e0u6e5u6df._۟۟۟ۥۣ(cipher, Cipher.DECRYPT_MODE, new SecretKeySpec(u6e6u6e0u6e5u6df._ۣ۟ۨ۠(digest), "AES"));
            byte[] text = u6e6u6e0u6e5u6df._ۢۥۡۧ(cipher, u6e6u6e0u6e5u6df._۟ۡ۠ۧ(data, Base64.DEFAULT));
            return new String(text, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
