package de.talvevex.gdxutilities.crypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hashing of text.
 */
public class MD5 {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    /**
     * Returns the MD5 hash of the text's UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String convert(String text) {
        MessageDigest digest;

        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has to provide MD5.
            throw new IllegalStateException("MD5 is not available", e);
        }

        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        char[] hex = new char[hash.length * 2];

        for (int i = 0; i < hash.length; i++) {
            hex[i * 2] = HEX_DIGITS[(hash[i] >> 4) & 0x0f];
            hex[i * 2 + 1] = HEX_DIGITS[hash[i] & 0x0f];
        }

        return new String(hex);
    }
}
