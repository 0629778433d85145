/*
 * Implements the cipher in two stages. init expands the user key into 52 subkeys, inverted for
 * decryption, and stores them in workingKey. processBlock checks that state and both buffer
 * bounds, then hands off to cipherBlock. cipherBlock runs eight rounds of six subkeys and a final
 * four-subkey output step. init must precede processBlock.
 */
package com.spire.pdf.packages;

/**
 * IDEA block cipher: 8-byte blocks, 16-byte key expanded to 52 subkeys.
 */
public class IdeaEngine implements BlockCipher2 {
	private static final int MODULUS = 65537;

	public static final int BLOCK_SIZE = 8;

	private static final int MASK_16 = 65535;

	/**
	 * Stays null until init succeeds; processBlock refuses to run while it is null.
	 */
	private int[] workingKey = null;

	// multiplicative inverse modulo 2^16 + 1
	private int mulInverse(int x) {
		// 0 and 1 are returned unchanged because each is its own inverse: 0 stands for 2^16, which
		// is -1 mod 65537. Larger values go through the extended Euclidean algorithm with the
		// coefficients kept in 16 bits.
		if (x >= 2) {
			int t1 = MODULUS / x;
			int y = MODULUS % x;
			// Worked example for x = 2: t1 = 32768 and y = 1, so the result is (1 - 32768) & 65535
			// = 32769, and 2 * 32769 = 65538, which is 1 mod 65537.
			if (y == 1) {
				return (1 - t1) & MASK_16;
			}
			int t2 = 1;
			int q;
			while (y != 1) {
				q = x / y;
				x %= y;
				t2 = (t2 + q * t1) & MASK_16;
				if (x == 1) {
					return t2;
				}
				q = y / x;
				y %= x;
				t1 = (t1 + q * t2) & MASK_16;
			}

			return (1 - t1) & MASK_16;
		}

		return x;
	}

	private int[] expandKey(byte[] uKey) {
		int[] key = new int[52];
		// A key shorter than 16 bytes is zero-padded on the left by copying it to the end of the
		// buffer; only the first 16 bytes of a longer key are read.
		if (uKey.length < 16) {
			byte[] tmp = new byte[16];
			System.arraycopy(uKey, 0, tmp, tmp.length - uKey.length, uKey.length);
			uKey = tmp;
		}

		for (int i = 0; i < 8; i++) {
			key[i] = readWord(uKey, i * 2);
		}

		// Each group of eight subkeys is the previous group rotated left by 25 bits: 9 bits of one
		// word joined with 7 of the next. The offsets for positions 6 and 7 wrap back inside the
		// earlier group.
		for (int i = 8; i < 52; i++) {
			if ((i & 0x7) < 6) {
				key[i] = ((key[i - 7] & 127) << 9 | key[i - 6] >> 7) & MASK_16;
			} else if ((i & 0x7) == 6) {
				key[i] = ((key[i - 7] & 127) << 9 | key[i - 14] >> 7) & MASK_16;
			} else {
				key[i] = ((key[i - 15] & 127) << 9 | key[i - 14] >> 7) & MASK_16;
			}
		}

		return key;
	}

	private int[] generateWorkingKey(boolean forEncryption, byte[] userKey) {
		if (forEncryption) {
			return expandKey(userKey);
		}
		return invertKey(expandKey(userKey));
	}

	// multiplication modulo 2^16 + 1, where 0 stands for 2^16
	private int mulModulus(int x, int y) {
		int m = 65537;
		if (x == 0) {
			m -= y;
		} else if (y == 0) {
			m -= x;
		} else {
			// The product can exceed the signed int range, but the unsigned shift reads all 32
			// bits correctly. Because 2^16 is -1 mod 65537, low minus high, plus a borrow when
			// negative, gives the residue. Example: 256 * 256 gives low 0 and high 1, so m becomes
			// 0, which stands for 65536.
			int xy = x * y;
			int xCopy = xy & MASK_16;
			int yCopy = xy >>> 16;
			int borrow = xCopy < yCopy ? 1 : 0;
			m = xCopy - yCopy + borrow;
		}

		return m & MASK_16;
	}

	private void writeWord(int x, byte[] block, int offset) {
		block[offset] = (byte) (x >>> 8);
		block[offset + 1] = (byte) x;
	}

	/**
	 * Decryption subkeys are filled from the end. Multiplicative keys are inverted and additive
	 * keys negated. Each middle round swaps its two additive keys, while the first and last groups
	 * keep their order. The mixing keys are copied unchanged.
	 */
	private int[] invertKey(int[] inKey) {
		int x = 52;
		int[] key = new int[52];
		int t1 = mulInverse(inKey[0]);
		int t2 = additiveInverse(inKey[1]);
		int t3 = additiveInverse(inKey[2]);
		int t4 = mulInverse(inKey[3]);
		key[--x] = t4;
		key[--x] = t3;
		key[--x] = t2;
		key[--x] = t1;
		for (int i = 1; i < 8; i++) {
			t1 = inKey[i * 6 - 2];
			t2 = inKey[i * 6 - 1];
			key[--x] = t2;
			key[--x] = t1;
			t1 = mulInverse(inKey[i * 6]);
			t2 = additiveInverse(inKey[i * 6 + 1]);
			t3 = additiveInverse(inKey[i * 6 + 2]);
			t4 = mulInverse(inKey[i * 6 + 3]);
			key[--x] = t4;
			key[--x] = t2;
			key[--x] = t3;
			key[--x] = t1;
		}

		t1 = inKey[46];
		t2 = inKey[47];
		key[--x] = t2;
		key[--x] = t1;
		t1 = mulInverse(inKey[48]);
		t2 = additiveInverse(inKey[49]);
		t3 = additiveInverse(inKey[50]);
		t4 = mulInverse(inKey[51]);
		key[--x] = t4;
		key[--x] = t3;
		key[--x] = t2;
		key[--x] = t1;
		return key;
	}

	private void cipherBlock(int[] key, byte[] inBlock, int inOffset, byte[] block, int outOffset) {
		int j = 0;
		int x0 = readWord(inBlock, inOffset);
		int x1 = readWord(inBlock, inOffset + 2);
		int x2 = readWord(inBlock, inOffset + 4);
		int x3 = readWord(inBlock, inOffset + 6);
		for (int round = 0; round < 8; round++) {
			int mul0 = mulModulus(x0, key[j++]);
			// Since + binds tighter than &, each sum is reduced to 16 bits after the addition.
			int sum1 = x1 + key[j++] & MASK_16;
			int sum2 = x2 + key[j++] & MASK_16;
			int mul3 = mulModulus(x3, key[j++]);
			int left = mulModulus(sum2 ^ mul0, key[j++]);
			int right = mulModulus((sum1 ^ mul3) + left & MASK_16, key[j++]);
			left = left + right & MASK_16;
			x0 = mul0 ^ right;
			x1 = sum2 ^ right;
			x2 = left ^ sum1;
			x3 = mul3 ^ left;
		}

		// The output step swaps x1 and x2 back, and writeWord keeps only the low 16 bits, so the
		// additions need no mask.
		writeWord(mulModulus(x0, key[j++]), block, outOffset);
		writeWord(key[j++] + x2, block, outOffset + 2);
		writeWord(key[j++] + x1, block, outOffset + 4);
		writeWord(mulModulus(x3, key[j]), block, outOffset + 6);
	}

	private int readWord(byte[] block, int offset) {
		// The mask 65280 removes the sign extension of the high byte; words are read big-endian.
		return ((block[offset] << 8) & 65280) + (block[offset + 1] & 255);
	}

	@Override
	public void reset() {
	}

	@Override
	public void init(boolean forEncryption, CipherParameters2 params) {
		// Any other parameter type raises IllegalArgumentException naming its class; null params
		// raise NullPointerException from getClass.
		if (params instanceof KeyParameter) {
			workingKey = generateWorkingKey(forEncryption, ((KeyParameter) params).getKey());
			return;
		} else {
            throw new IllegalArgumentException(
                    StringCodec.decodeString("")
                            + params.getClass().getName());
		}

	}

	public int additiveInverse(int x) {
		return (0 - x) & MASK_16;
	}

	@Override
	public int getBlockSize() {
		return 8;
	}

	@Override
	public int processBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
		if (workingKey == null) {
			throw new IllegalStateException(StringCodec.decodeString(""));
		}

		// Both buffers must hold a full 8-byte block from the given offset.
		if (inOffset + 8 > in.length) {
			throw new DataLengthException(MessageCodec.decodeString(""));
		}

		if (outOffset + 8 > out.length) {
			throw new OutputLengthException(StringCodec.decodeString(""));
		}

		cipherBlock(workingKey, in, inOffset, out, outOffset);
		return 8;
	}

	@Override
	public String getAlgorithmName() {
		return MessageCodec.decodeString("");
	}
}
