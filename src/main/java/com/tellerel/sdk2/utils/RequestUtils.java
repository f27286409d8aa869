/*
 * Request helpers: a timestamp in seconds, lowercase hex MD5, a sign made by MD5 over the joined
 * parts plus AppData.appKey, and AES/ECB/PKCS5 whose output is Base64 without line breaks. Both
 * AES directions build a fresh Cipher from the kyzh_aes_key string resource on every call, reading
 * it through KyzhSdk.context, so that context must be set first.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.util.Base64;

import com.tellerel.sdk2.AppData;
import com.tellerel.sdk2.init.KyzhSdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RequestUtils {

    public static String getTime() {
        // Whole seconds only: 1234567890123 ms gives "1234567890".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two lowercase digits, 0x0a giving "0a" and byte -1 giving
                // "ff", so the result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The sign of a request: md5 of the parts followed by the app key.
     */
    public static String getHttpSign(String... parts) {
        StringBuilder text = new StringBuilder();
        // Parts are joined with no separator, so order matters and ("ab", "c") signs the same as
        // ("a", "bc"); for parts "1" and "2" the hashed text is "12" followed by the app key.
        for (String part : parts) {
            text.append(part);
        }
        return md5(text.append(AppData.appKey).toString());
    }

    public static String aesEcb(String text) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String aesEcbDecode(String text) throws Exception {
        // Throws on text that is not valid Base64 or does not decrypt to valid padding under the
        // same key.
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    /** AES/ECB with the key of the app's setting kyzh_aes_key. */
    private static Cipher cipher(int mode) throws Exception {
        Context context = KyzhSdk.context;
        String key = context.getString(context.getResources().getIdentifier("kyzh_aes_key", "string", context.getPackageName()));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws InvalidKeyException.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
