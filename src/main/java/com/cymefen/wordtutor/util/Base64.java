/*
 * Encodes bytes as standard Base64 text without line breaks. A static initializer fills the
 * 64-entry encoding alphabet and a 128-entry reverse table once at class load; encodeBase64 turns
 * each full 3-byte group into four characters and pads a trailing 1- or 2-byte group with '='.
 */
package com.cymefen.wordtutor.util;

/**
 * Standard Base64 encoder with no line-wrapping.
 */
public final class Base64 {

    /**
     * Reverse lookup from an ASCII code to its 6-bit value; every other code stays -1.
     */
    private static final byte DECODABET[] = new byte[128];
    /**
     * Maps a 6-bit value 0 to 63 to its output character.
     */
    private static final char ENCODABET[] = new char[64];

    static {
        for (int i = 0; i < 128; i++) {
            DECODABET[i] = -1;
        }

        for (int i = 90; i >= 65; i--) {
            DECODABET[i] = (byte) (i - 65);
        }

        for (int i = 122; i >= 97; i--) {
            DECODABET[i] = (byte) ((i - 97) + 26);
        }

        for (int i = 57; i >= 48; i--) {
            DECODABET[i] = (byte) ((i - 48) + 52);
        }

        DECODABET[43] = 62;
        DECODABET[47] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODABET[i] = (char) (65 + i);
        }

        int i = 26;
        int j = 0;
        for (int lowerEnd = i + 26; i <= lowerEnd - 1; j++) {
            ENCODABET[i] = (char) (97 + j);
            i++;
        }

        i = 52;
        j = 0;
        int digitEnd = i + 10;
        for (; i <= digitEnd - 1; j++) {
            ENCODABET[i] = (char) (48 + j);
            i++;
        }

        ENCODABET[62] = 43;
        ENCODABET[63] = 47;
    }

    /**
     * Encodes a raw byte array into a standard Base64-encoded character
     * stream with no line-wrapping.
     *
     * @param source
     *            The raw binary data to encode.
     * @return The encoded string, or an empty string if input was
     *         empty, or null if input was null.
     */
    public static String encodeBase64(byte[] source) {
        if (source == null) {
            return null;
        }

        // Working in bits makes bitLen / 24 the count of full groups and bitLen % 24 the leftover,
        // which is 0, 8 or 16.
        int bitLen = source.length * 8;

        if (bitLen == 0) {
            return "";
        }

        int remBits = bitLen % 24;
        // One extra four-character group when bytes are left over, e.g. 4 bytes give 32 bits,
        // remBits 8 and 2 groups, so 8 characters.
        int nbytes = (remBits != 0 ? 1 : 0) + bitLen / 24;
        char result[] = new char[nbytes * 4];
        int x = 0;
        int i;
        for (i = 0; i < bitLen / 24; i++) {
            byte b1 = source[x++];
            byte b2 = source[x++];
            byte b3 = source[x++];
            byte tmp = (byte) (b2 & 0xf);
            byte tmp1 = (byte) (b1 & 3);
            // A negative byte sign-extends on >>, so the XOR clears the copied high bits and keeps
            // the index in 0 to 63, e.g. (byte) 0xFF gives -1 >> 2 = -1, and -1 ^ 0xffffffc0 = 63.
            byte b1_ = (b1 & 0xffffff80) != 0 ? (byte) (b1 >> 2 ^ 0xffffffc0) : (byte) (b1 >> 2);
            byte b2_ = (b2 & 0xffffff80) != 0 ? (byte) (b2 >> 4 ^ 0xfffffff0) : (byte) (b2 >> 4);
            byte b3_ = (b3 & 0xffffff80) != 0 ? (byte) (b3 >> 6 ^ 0xfffffffc) : (byte) (b3 >> 6);
            // Each output index takes 6 of the 24 group bits: for bytes 77, 97, 110 the indexes
            // are 19, 16|6 = 22, 4|1 = 5 and 46, giving "TWFu".
            result[i * 4 + 0] = ENCODABET[b1_];
            result[i * 4 + 1] = ENCODABET[b2_ | tmp1 << 4];
            result[i * 4 + 2] = ENCODABET[b3_ | tmp << 2];
            result[i * 4 + 3] = ENCODABET[b3 & 0x3f];
        }

        // One leftover byte fills two characters, the second holding its low 2 bits shifted up,
        // and two '=' complete the group.
        if (remBits == 8) {
            byte b1 = source[x++];
            byte tmp1 = (byte) (b1 & 3);
            byte b1_ = (b1 & 0xffffff80) != 0 ? (byte) (b1 >> 2 ^ 0xffffffc0) : (byte) (b1 >> 2);
            result[i * 4 + 0] = ENCODABET[b1_];
            result[i * 4 + 1] = ENCODABET[tmp1 << 4];
            result[i * 4 + 2] = '=';
            result[i * 4 + 3] = '=';
        } else if (remBits == 16) {
            byte b1 = source[x++];
            byte b2 = source[x++];
            byte tmp2 = (byte) (b2 & 0xf);
            byte tmp1 = (byte) (b1 & 3);
            byte b1_ = (b1 & 0xffffff80) != 0 ? (byte) (b1 >> 2 ^ 0xffffffc0) : (byte) (b1 >> 2);
            byte b2_ = (b2 & 0xffffff80) != 0 ? (byte) (b2 >> 4 ^ 0xfffffff0) : (byte) (b2 >> 4);
            result[i * 4 + 0] = ENCODABET[b1_];
            result[i * 4 + 1] = ENCODABET[b2_ | tmp1 << 4];
            result[i * 4 + 2] = ENCODABET[tmp2 << 2];
            result[i * 4 + 3] = '=';
        }

        return new String(result);
    }
}
