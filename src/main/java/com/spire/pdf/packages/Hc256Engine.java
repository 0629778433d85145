/*
 * Stream cipher that expands a 16-byte key and an IV of up to 16 bytes into two 512-word tables,
 * then yields keystream words from them. Each data byte is XORed with one keystream byte, so
 * encrypting and decrypting are the same call and forEncryption is ignored. The keystream comes in
 * 32-bit words, each split into four bytes. A 0–1023 counter picks the table to update: P for
 * steps 0–511 and Q for 512–1023. init must run before processBytes. reset rebuilds the tables
 * from the stored key and IV, so the keystream starts over.
 */
package com.spire.pdf.packages;

public class Hc256Engine implements StreamCipher {
	/**
	 * Step counter in 0..1023. Below 512 it updates pTable, otherwise qTable.
	 */
	private int counter;
	private int[] pTable = new int[512];
	private int[] qTable = new int[512];
	/**
	 * Four bytes of the current keystream word. bufferIndex 0 means a new word must be generated.
	 */
	private byte[] keyStreamBuffer = new byte[4];
	private int bufferIndex = 0;
	private boolean initialized;
	private byte[] key;
	private byte[] iv;

	@Override
	public void init(boolean forEncryption, CipherParameters2 parameters) throws IllegalArgumentException {
		CipherParameters2 keyParameters;
		if (parameters instanceof ParametersWithIV) {
			ParametersWithIV parametersWithIV = (ParametersWithIV) parameters;
			this.iv = parametersWithIV.getIV();
			keyParameters = parametersWithIV.getParameters();
		} else {
			// Without an IV the IV words stay zero during setup.
			this.iv = new byte[0];
			keyParameters = parameters;
		}
		if (!(keyParameters instanceof KeyParameter))
			throw new IllegalArgumentException(Crc32.decodeString("") + parameters.getClass().getName());

		// The key is stored so that reset can rebuild the same state.
		this.key = ((KeyParameter) keyParameters).getKey();
		initializeState();
		this.initialized = true;
	}

	@Override
	public String getAlgorithmName() {
		return CodePageEncoding2.decodeString("");
	}

	@Override
	public byte returnByte(byte input) {
		// Uses the same keystream position as processBytes, so the two calls can be mixed.
		return (byte) (nextKeyByte() ^ input);
	}

	@Override
	public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
			throws DataLengthException {
		if (!this.initialized) {
			throw new IllegalStateException(getAlgorithmName() + CodePageEncoding2.decodeString(""));
		}

		// Both bounds are checked before anything is written, so a failing call consumes no
		// keystream.
		if (inOff + len > in.length) {
			throw new DataLengthException(Crc32.decodeString(""));
		}

		if (outOff + len > out.length) {
			throw new OutputLengthException(CodePageEncoding2.decodeString(""));
		}

		for (int i = 0; i < len; i++) {
			out[(outOff + i)] = ((byte) (in[(inOff + i)] ^ nextKeyByte()));
		}

		return len;
	}

	@Override
	public void reset() {
		initializeState();
	}

	// Expands key and IV into the two 512-word tables, then runs the cipher 1024 steps.
	private void initializeState() {
		if (this.key.length != 16) {
			throw new IllegalArgumentException(Crc32.decodeString(""));
		}
		this.bufferIndex = 0;
		this.counter = 0;

		int[] words = new int[1280];

		int i;
		for (i = 0; i < 16; i++) {
			// Packs the key little-endian into words 0–3. Byte i lands in word i/4 at bit 8·(i%4);
			// for example key[5] fills bits 8–15 of word 1. The copy repeats these four words as
			// words 4–7.
			words[(i >> 2)] |= (this.key[i] & 0xFF) << (i & 0x3) * 8;
		}
		System.arraycopy(words, 0, words, 4, 4);

		// IV bytes past the sixteenth are ignored, and a shorter IV leaves the remaining bytes of
		// words 8–11 zero. Those four words are then copied to 12–15.
		for (i = 0; i < this.iv.length && i < 16; i++) {
			words[((i >> 2) + 8)] |= (this.iv[i] & 0xFF) << (i & 0x3) * 8;
		}
		System.arraycopy(words, 8, words, 12, 4);

		// Each new word mixes four earlier words plus its own index, with int wraparound.
		for (i = 16; i < 1280; i++) {
			words[i] = smallSigma1(words[(i - 2)]) + words[(i - 7)] + smallSigma0(words[(i - 15)])
					+ words[(i - 16)] + i;
		}

		// Words 16–255 are discarded. Words 256–767 seed P and 768–1279 seed Q.
		System.arraycopy(words, 256, this.pTable, 0, 512);
		System.arraycopy(words, 768, this.qTable, 0, 512);

		// These 1024 steps run the counter through all of P, then all of Q. Each output replaces
		// the slot that was just updated.
		for (i = 0; i < 512; i++) {
			this.pTable[i] = nextKeyWord();
		}
		for (i = 0; i < 512; i++) {
			this.qTable[i] = nextKeyWord();
		}
		this.counter = 0;
	}

	private byte nextKeyByte() {
		if (this.bufferIndex == 0) {
			int word = nextKeyWord();
			// Bytes are handed out low byte first.
			this.keyStreamBuffer[0] = (byte) (word & 0xFF);
			word >>= 8;
			this.keyStreamBuffer[1] = (byte) (word & 0xFF);
			word >>= 8;
			this.keyStreamBuffer[2] = (byte) (word & 0xFF);
			word >>= 8;
			this.keyStreamBuffer[3] = (byte) (word & 0xFF);
		}
		byte b = this.keyStreamBuffer[this.bufferIndex];
		// Masking wraps index 3 back to 0, so the fifth call generates a new word.
		this.bufferIndex = (this.bufferIndex + 1 & 0x3);
		return b;
	}

	private int nextKeyWord() {
		int i = maskIndex512(this.counter);
		int j;
		if (this.counter < 512) {
			// offsetIndex wraps modulo 512; for example slot 1 minus 3 is slot 510.
			this.pTable[i] += feedbackG(this.pTable[offsetIndex(i, 3)], this.pTable[offsetIndex(i, 10)],
					this.pTable[offsetIndex(i, 511)]);

			// Output combines the updated P slot with a lookup into Q. The Q branch mirrors this
			// with the tables swapped.
			j = this.pTable[i] ^ lookupQ(this.pTable[offsetIndex(i, 12)]);
		} else {
			this.qTable[i] += feedbackH(this.qTable[offsetIndex(i, 3)], this.qTable[offsetIndex(i, 10)],
					this.qTable[offsetIndex(i, 511)]);

			j = this.qTable[i] ^ lookupP(this.qTable[offsetIndex(i, 12)]);
		}

		this.counter = maskIndex1024(this.counter + 1);
		return j;
	}

	private int feedbackG(int x, int y, int z) {
		int i = rotateRight(z, 23);
		int j = rotateRight(x, 10);
		int k = rotateRight(y, 8);

		i ^= j;

		i += k;

		return i;
	}

	private int feedbackH(int x, int y, int z) {
		int i = rotateLeft(z, 23);
		int j = rotateLeft(x, 10);
		int k = rotateLeft(y, 8);

		i ^= j;

		i += k;

		return i;
	}

	private int lookupP(int value) {
		int i = value & 0xFF;
		// Byte 0 indexes the first half of the table and byte 2 the second half. For example,
		// value 0x00AB00CD reads slot 0xCD and slot 256 + 0xAB.
		int j = value >> 16 & 0xFF;

		int k = this.pTable[i];
		int m = this.pTable[(j + 256)];

		return k + m;
	}

	private int lookupQ(int value) {
		int i = value & 0xFF;
		int j = value >> 16 & 0xFF;

		int k = this.qTable[i];
		int m = this.qTable[(j + 256)];

		return k + m;
	}

	private static int rotateLeft(int value, int distance) {
		// Java uses only the low 5 bits of a shift count, so −distance acts as 32 − distance.
		return value << distance | value >>> -distance;
	}

	private static int rotateRight(int value, int distance) {
		return value >>> distance | value << -distance;
	}

	private static int smallSigma0(int value) {
		int i = rotateRight(value, 7);
		int j = rotateRight(value, 18);
		int k = value >>> 3;

		return i ^ j ^ k;
	}

	private static int smallSigma1(int value) {
		int i = rotateRight(value, 17);
		int j = rotateRight(value, 19);
		int k = value >>> 10;

		return i ^ j ^ k;
	}

	private static int offsetIndex(int index, int offset) {
		return maskIndex512(index - offset);
	}

	private static int maskIndex512(int value) {
		return value & 0x1FF;
	}

	private static int maskIndex1024(int value) {
		return value & 0x3FF;
	}
}
