package com.selvevik.messanger.sns.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request bodies with AES/CBC under the key the config server shares; the iv is made
 * once per process and travels in the "iv" header (HeaderInterceptor).
 */
public class CryptoUtils {

    private static final String KEY = "m3ss4ng3rC0nf1gK";

    /** 16 hex characters, used as the 16 iv bytes. */
    public static final String iv = Long.toHexString(new SecureRandom().nextLong() | Long.MIN_VALUE);

    /** Returns the Base64 of the encrypted UTF-8 text. */
    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
