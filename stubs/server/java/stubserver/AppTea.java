// Part of the stand-in for the pay SDK's server (api.vellazo.com): undoes the app's TeaCipher
// (16-round TEA on 8-byte blocks chained with the previous block, random head padding, 7 zero bytes at
// the end) so the stand-in can read which order a pay-log query asks about.
package stubserver;

import java.util.Arrays;

final class AppTea {

	static byte[] decrypt(byte[] in, byte[] key) {
		if (in.length < 16 || in.length % 8 != 0) return null;
		int[] k = new int[4];
		for (int i = 0; i < 4; i++) k[i] = readInt(key, i * 4);
		byte[] plain = new byte[in.length];
		byte[] prevX = new byte[8];
		byte[] prevC = new byte[8];
		for (int off = 0; off < in.length; off += 8) {
			byte[] x = new byte[8];
			for (int i = 0; i < 8; i++) x[i] = (byte) (in[off + i] ^ prevX[i]);
			decryptBlock(x, k);
			for (int i = 0; i < 8; i++) plain[off + i] = (byte) (x[i] ^ prevC[i]);
			prevX = x;
			prevC = Arrays.copyOfRange(in, off, off + 8);
		}
		int start = 1 + (plain[0] & 7) + 2;
		if (start > plain.length - 7) return null;
		for (int i = plain.length - 7; i < plain.length; i++) if (plain[i] != 0) return null;
		return Arrays.copyOfRange(plain, start, plain.length - 7);
	}

	private static void decryptBlock(byte[] b, int[] k) {
		int left = readInt(b, 0), right = readInt(b, 4), sum = 0x9e3779b9 * 16;
		for (int round = 0; round < 16; round++) {
			right -= ((left << 4) + k[2]) ^ (left + sum) ^ ((left >>> 5) + k[3]);
			left -= ((right << 4) + k[0]) ^ (right + sum) ^ ((right >>> 5) + k[1]);
			sum -= 0x9e3779b9;
		}
		for (int i = 0; i < 4; i++) {
			b[i] = (byte) (left >>> (24 - 8 * i));
			b[4 + i] = (byte) (right >>> (24 - 8 * i));
		}
	}

	private static int readInt(byte[] b, int off) {
		return (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16 | (b[off + 2] & 0xff) << 8 | b[off + 3] & 0xff;
	}
}
