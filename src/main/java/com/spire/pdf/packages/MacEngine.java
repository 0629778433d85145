/*
 * Call init before processBlock, or processBlock throws. init records the direction and expands
 * the key once into the 64-word working key, which every block then reads. processBlock packs 8
 * bytes into four 16-bit words, runs the rounds forward or backward in place, and writes the words
 * back. No chaining state is kept, so blocks are independent and reset has nothing to clear.
 */
package com.spire.pdf.packages;

/**
 * The RC2 block cipher (RFC 2268): 8-byte blocks as four little-endian 16-bit words, a key of 1 to
 * 128 bytes expanded into 64 subkey words under an effective key length (the key's bits, or what
 * RC2 parameters give, up to 1024), and sixteen mixing rounds with two mashing rounds among them.
 * The provider's RC2 CBC MAC runs over it.
 */
public class MacEngine implements BlockCipher2 {
    private static final int BLOCK_SIZE = 8;

    /** The permutation of the bytes that the key expansion uses, from the digits of pi. */
    private static final int[] PI_TABLE = {
        0xd9, 0x78, 0xf9, 0xc4, 0x19, 0xdd, 0xb5, 0xed, 0x28, 0xe9, 0xfd, 0x79, 0x4a, 0xa0, 0xd8, 0x9d,
        0xc6, 0x7e, 0x37, 0x83, 0x2b, 0x76, 0x53, 0x8e, 0x62, 0x4c, 0x64, 0x88, 0x44, 0x8b, 0xfb, 0xa2,
        0x17, 0x9a, 0x59, 0xf5, 0x87, 0xb3, 0x4f, 0x13, 0x61, 0x45, 0x6d, 0x8d, 0x09, 0x81, 0x7d, 0x32,
        0xbd, 0x8f, 0x40, 0xeb, 0x86, 0xb7, 0x7b, 0x0b, 0xf0, 0x95, 0x21, 0x22, 0x5c, 0x6b, 0x4e, 0x82,
        0x54, 0xd6, 0x65, 0x93, 0xce, 0x60, 0xb2, 0x1c, 0x73, 0x56, 0xc0, 0x14, 0xa7, 0x8c, 0xf1, 0xdc,
        0x12, 0x75, 0xca, 0x1f, 0x3b, 0xbe, 0xe4, 0xd1, 0x42, 0x3d, 0xd4, 0x30, 0xa3, 0x3c, 0xb6, 0x26,
        0x6f, 0xbf, 0x0e, 0xda, 0x46, 0x69, 0x07, 0x57, 0x27, 0xf2, 0x1d, 0x9b, 0xbc, 0x94, 0x43, 0x03,
        0xf8, 0x11, 0xc7, 0xf6, 0x90, 0xef, 0x3e, 0xe7, 0x06, 0xc3, 0xd5, 0x2f, 0xc8, 0x66, 0x1e, 0xd7,
        0x08, 0xe8, 0xea, 0xde, 0x80, 0x52, 0xee, 0xf7, 0x84, 0xaa, 0x72, 0xac, 0x35, 0x4d, 0x6a, 0x2a,
        0x96, 0x1a, 0xd2, 0x71, 0x5a, 0x15, 0x49, 0x74, 0x4b, 0x9f, 0xd0, 0x5e, 0x04, 0x18, 0xa4, 0xec,
        0xc2, 0xe0, 0x41, 0x6e, 0x0f, 0x51, 0xcb, 0xcc, 0x24, 0x91, 0xaf, 0x50, 0xa1, 0xf4, 0x70, 0x39,
        0x99, 0x7c, 0x3a, 0x85, 0x23, 0xb8, 0xb4, 0x7a, 0xfc, 0x02, 0x36, 0x5b, 0x25, 0x55, 0x97, 0x31,
        0x2d, 0x5d, 0xfa, 0x98, 0xe3, 0x8a, 0x92, 0xae, 0x05, 0xdf, 0x29, 0x10, 0x67, 0x6c, 0xba, 0xc9,
        0xd3, 0x00, 0xe6, 0xcf, 0xe1, 0x9e, 0xa8, 0x2c, 0x63, 0x16, 0x01, 0x3f, 0x58, 0xe2, 0x89, 0xa9,
        0x0d, 0x38, 0x34, 0x1b, 0xab, 0x33, 0xff, 0xb0, 0xbb, 0x48, 0x0c, 0x5f, 0xb9, 0xb1, 0xcd, 0x2e,
        0xc5, 0xf3, 0xdb, 0x47, 0xe5, 0xa5, 0x9c, 0x77, 0x0a, 0xa6, 0x20, 0x68, 0xfe, 0x7f, 0xc1, 0xad
    };

    private static final int[] SHIFTS = { 1, 2, 3, 5 };

    private int[] workingKey;
    private boolean encrypting;

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        this.encrypting = forEncryption;
        if (params instanceof SecretKeyData) {
            SecretKeyData rc2 = (SecretKeyData) params;
            // The effective bit count comes from the parameters, apart from the key's length.
            this.workingKey = generateWorkingKey(rc2.getKey(), rc2.getKeyBits());
        } else if (params instanceof KeyParameter) {
            byte[] key = ((KeyParameter) params).getKey();
            // With a plain key, every key bit counts. A 5-byte key gets 40 effective bits, and a
            // 16-byte key gets 128.
            this.workingKey = generateWorkingKey(key, Math.min(key.length * 8, 1024));
        } else {
            throw new IllegalArgumentException("invalid parameter passed to RC2 init - "
                    + (params == null ? "null" : params.getClass().getName()));
        }
    }

    // RFC 2268, 2: the key bytes extended to 128 with the table, cut to the effective bits, and
    // read as 64 little-endian words.
    private static int[] generateWorkingKey(byte[] key, int bits) {
        if (key.length < 1 || key.length > 128) {
            throw new IllegalArgumentException("RC2 key must be 1 to 128 bytes long");
        }
        int[] expanded = new int[128];
        for (int i = 0; i < key.length; i++) {
            expanded[i] = key[i] & 0xFF;
        }
        int length = key.length;
        // Each filler byte comes from the byte just before it plus the byte one key-length back,
        // kept to 8 bits. For a 5-byte key, byte 5 uses bytes 4 and 0.
        for (int i = length; i < 128; i++) {
            expanded[i] = PI_TABLE[(expanded[i - 1] + expanded[i - length]) & 0xFF];
        }
        // The byte count rounds up, and the mask keeps only the used bits of a partial byte. At 40
        // bits that is 5 bytes with mask 0xFF; at 63 bits it is 8 bytes with mask 0x7F.
        int bytes = (bits + 7) >> 3;
        int mask = 0xFF >> (7 & -bits);
        int index = 128 - bytes;
        expanded[index] = PI_TABLE[expanded[index] & mask];
        // The post-decrement means the body first sees index - 1. At 40 bits it rewrites bytes 122
        // down to 0, each from the byte after it XOR the byte five places on.
        while (index-- > 0) {
            expanded[index] = PI_TABLE[expanded[index + 1] ^ expanded[index + bytes]];
        }
        int[] words = new int[64];
        for (int i = 0; i < 64; i++) {
            // Byte pairs are read little-endian, so each word lies between 0 and 0xFFFF.
            words[i] = expanded[2 * i] + (expanded[2 * i + 1] << 8);
        }
        return words;
    }

    @Override
    public String getAlgorithmName() {
        return "RC2";
    }

    @Override
    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        if (this.workingKey == null) {
            throw new IllegalStateException("RC2 engine not initialised");
        }
        if (inOff + BLOCK_SIZE > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (outOff + BLOCK_SIZE > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        int[] r = new int[4];
        for (int i = 0; i < 4; i++) {
            r[i] = (in[inOff + 2 * i] & 0xFF) | (in[inOff + 2 * i + 1] & 0xFF) << 8;
        }
        if (this.encrypting) {
            encrypt(r);
        } else {
            decrypt(r);
        }
        for (int i = 0; i < 4; i++) {
            out[outOff + 2 * i] = (byte) r[i];
            out[outOff + 2 * i + 1] = (byte) (r[i] >> 8);
        }
        return BLOCK_SIZE;
    }

    private void encrypt(int[] r) {
        int[] k = this.workingKey;
        int j = 0;
        for (int round = 0; round < 16; round++) {
            for (int i = 0; i < 4; i++) {
                // The subkey index j advances four per round, and sixteen rounds use exactly the
                // 64 words. The & 3 wraps to the neighbouring words. The ~ sets high bits, but the
                // & with a 16-bit word drops them again.
                int sum = r[i] + k[j++] + (r[(i + 3) & 3] & r[(i + 2) & 3]) + (~r[(i + 3) & 3] & r[(i + 1) & 3]);
                sum &= 0xFFFF;
                // This is a 16-bit left rotation by 1, 2, 3 or 5. The mask removes the bits
                // shifted past bit 15.
                r[i] = ((sum << SHIFTS[i]) | (sum >> (16 - SHIFTS[i]))) & 0xFFFF;
            }
            // Mashing follows the fifth and eleventh mixing rounds. It adds the subkey that the
            // low 6 bits of the neighbouring word select.
            if (round == 4 || round == 10) {
                for (int i = 0; i < 4; i++) {
                    r[i] = (r[i] + k[r[(i + 3) & 3] & 63]) & 0xFFFF;
                }
            }
        }
    }

    private void decrypt(int[] r) {
        int[] k = this.workingKey;
        // Decryption undoes encryption step by step in reverse order. It starts from the last
        // subkey, and each word is rotated right before the subtraction.
        int j = 63;
        for (int round = 15; round >= 0; round--) {
            for (int i = 3; i >= 0; i--) {
                int value = ((r[i] >> SHIFTS[i]) | (r[i] << (16 - SHIFTS[i]))) & 0xFFFF;
                value -= k[j--] + (r[(i + 3) & 3] & r[(i + 2) & 3]) + (~r[(i + 3) & 3] & r[(i + 1) & 3]);
                // The subtraction can go negative, and the mask wraps it modulo 65536.
                r[i] = value & 0xFFFF;
            }
            // Unmashing after rounds 5 and 11 puts it just before the undoing of rounds 4 and 10.
            // This mirrors where encrypt mashed.
            if (round == 5 || round == 11) {
                for (int i = 3; i >= 0; i--) {
                    r[i] = (r[i] - k[r[(i + 3) & 3] & 63]) & 0xFFFF;
                }
            }
        }
    }

    @Override
    public void reset() {
    }
}
