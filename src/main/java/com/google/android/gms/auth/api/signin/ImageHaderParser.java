/*
 * Turns Base64 text that was encrypted under a caller's key back into UTF-8 text, and hands out
 * one shared parser instance. decrypt keeps no state. It hashes the key text, builds an AES cipher
 * in decrypt mode from the hash, decodes the Base64 data and runs the cipher over the decoded
 * bytes.
 */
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

    /**
     * Created on the first get call and reused after that; the Context argument is never read.
     */
    private static ImageHaderParser parser;

    /**
     * Synchronized so that two threads calling at the same moment still receive the same instance.
     */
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
            MessageDigest digest = GuardedAccessors.getMessageDigest("SHA-256");
            byte[] keyBytes = ActivityAccessors.getBytesWithCharset(key, "UTF-8");
            GuardedAccessors.updateDigest(digest, keyBytes, 0, keyBytes.length);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // SHA-256 always yields 32 bytes, so the AES key is 256 bits long however long the key
            // text is.
            GuardedHelpers.initCipher(cipher, Cipher.DECRYPT_MODE, new SecretKeySpec(GuardedHelpers.digest(digest), "AES"));
            byte[] text = GuardedHelpers.doFinal(cipher, GuardedHelpers.decodeBase64(data, Base64.DEFAULT));
            return new String(text, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Callers see only an unchecked exception, but the original cause stays attached to
            // it, such as the cipher's padding failure for a wrong key.
            throw new IllegalStateException(e);
        }
    }
}
