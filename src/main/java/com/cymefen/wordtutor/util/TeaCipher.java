package com.cymefen.wordtutor.util;

import java.io.ByteArrayOutputStream;
import java.util.Random;

/**
 * TEA encryption (16 rounds) in chained-block mode with random padding.
 */
public final class TeaCipher {

    // Plaintext buffer (8 bytes)
    private byte plain[];

    // Previous plaintext block after chaining
    private byte iv[];

    // Ciphertext output buffer
    private byte out[];

    // Padding counter
    private int padding;
    // Position in the plaintext buffer
    private int pos;
    // Position of the current ciphertext block
    private int crypt;
    // Position of the previous ciphertext block
    private int preCrypt;

    // Encryption key
    private byte key[];

    // Whether this is the first block of a new encryption
    private boolean header;

    private ByteArrayOutputStream byteArrayOutputStream;

    // Random number generator
    private static Random random = new Random();

    private static long readUInt(byte data[], int offset) {
        long value = 0;
        for (int index = offset; index < offset + 4; index++) {
            value = value << 8 | data[index] & 0xff;
        }
        value = value >>> 32 | 0xffffffffL & value;
        return value;
    }

    private void encryptBlock() {
        for (pos = 0; pos < 8; pos++) {
            if (header) {
                plain[pos] ^= iv[pos];
            } else {
                plain[pos] ^= out[preCrypt + pos];
            }
        }

        long sum = 0L;
        long left = readUInt(plain, 0);
        long right = readUInt(plain, 4);
        long keyWords[] = new long[4];

        for (int j = 0; j < 4; j++) {
            keyWords[j] = readUInt(key, j * 4);
        }

        for (int round = 16; round > 0; round--) {
            sum = sum + 0x9e3779b9L & 0xffffffffL;
            left = left + ((right << 4) + keyWords[0] ^ right + sum ^ (right >>> 5) + keyWords[1]) & 0xffffffffL;
            right = right + ((left << 4) + keyWords[2] ^ left + sum ^ (left >>> 5) + keyWords[3]) & 0xffffffffL;
        }

        byteArrayOutputStream.reset();
        writeInt((int) left);
        writeInt((int) right);

        System.arraycopy(byteArrayOutputStream.toByteArray(), 0, out, crypt, 8);

        for (pos = 0; pos < 8; pos++) {
            out[crypt + pos] ^= iv[pos];
        }

        System.arraycopy(plain, 0, iv, 0, 8);
        this.preCrypt = crypt;
        crypt += 8;
        pos = 0;
        header = false;
    }

    /**
     * Encrypts a byte array using TEA encryption.
     *
     * @param de
     *            The plaintext byte array
     * @param key
     *            Encryption key (16 bytes)
     * @return The encrypted byte array, or the input when the key is null
     */
    public final byte[] encrypt(byte[] de, byte[] key) {
        byte source[] = de;
        int index = 0;
        int remaining = source.length;
        if (key == null) {
            return de;
        }

        plain = new byte[8];
        iv = new byte[8];
        pos = 1;
        padding = 0;
        preCrypt = 0;
        crypt = 0;
        this.key = key;
        header = true;

        pos = (remaining + 10) % 8;
        if (pos != 0) {
            pos = 8 - pos;
        }

        out = new byte[remaining + pos + 10];
        plain[0] = (byte) ((random.nextInt() & 0xf8) | pos);
        for (int i = 1; i <= pos; i++) {
            plain[i] = (byte) (random.nextInt() & 0xff);
        }
        pos++;
        for (int j = 0; j < 8; j++) {
            iv[j] = 0;
        }
        padding = 1;
        while (padding <= 2) {
            if (pos < 8) {
                plain[pos++] = (byte) (random.nextInt() & 0xff);
                padding++;
            }
            if (pos == 8) {
                encryptBlock();
            }
        }

        for (; remaining > 0;) {
            if (pos < 8) {
                plain[pos++] = source[index++];
                remaining--;
            }
            if (pos == 8) {
                encryptBlock();
            }
        }

        padding = 1;
        while (padding <= 7) {
            if (pos < 8) {
                plain[pos++] = 0;
                padding++;
            }
            if (pos == 8) {
                encryptBlock();
            }
        }
        return out;
    }

    private void writeInt(int i) {
        byteArrayOutputStream.write(i >>> 24);
        byteArrayOutputStream.write(i >>> 16);
        byteArrayOutputStream.write(i >>> 8);
        byteArrayOutputStream.write(i);
    }

    public TeaCipher() {
        byteArrayOutputStream = new ByteArrayOutputStream(8);
        header = true;
    }
}
