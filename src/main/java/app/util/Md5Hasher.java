/*
 * Turns text into the hex MD5 of its UTF-8 bytes; the class is a static-only helper that cannot be
 * instantiated.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hasher {
    private Md5Hasher() {
    }

    /**
     * The MD5 of the UTF-8 text, as 32 lower-case hex digits.
     */
    public static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two digits and formats a negative byte as unsigned: byte -1
            // becomes "ff" and 10 becomes "0a". 16 bytes give 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
