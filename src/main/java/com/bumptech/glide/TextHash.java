/*
 * Hashes a text to a 32-character lowercase hex string, and the same text always gives the same
 * string.
 */
package com.bumptech.glide;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App text-hash helper: names the recorded voice file of a spoken text by
 * the lowercase hex MD5 of its UTF-8 bytes.
 */
public final class TextHash {
    private TextHash() {
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff lifts the signed byte into 0 to 255, and %02x pads it to two digits, so
                // -1 prints as ff and 10 as 0a.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
