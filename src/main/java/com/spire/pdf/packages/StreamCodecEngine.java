package com.spire.pdf.packages;

/**
 * VMPC-MAC (Zoltak, 2004): the VMPC stream cipher, keyed with a key and an IV, enciphers the
 * message and four chained accumulators fold each enciphered byte into a 32-byte table; after 24
 * closing rounds the table is mixed into the permutation as a further IV and 20 bytes of the
 * cipher's output are the MAC.
 */
public class StreamCodecEngine implements MacAlgorithm {
    private byte[] permutation;
    private byte[] table;
    private byte n;
    private byte s;
    private byte g;
    private byte x1;
    private byte x2;
    private byte x3;
    private byte x4;
    private byte[] workingKey;
    private byte[] workingIV;

    @Override
    public String getAlgorithmName() {
        return "VMPC-MAC";
    }

    @Override
    public void init(CipherParameters2 params) {
        if (!(params instanceof ParametersWithIV)) {
            throw new IllegalArgumentException("VMPC-MAC init parameters must include an IV");
        }
        ParametersWithIV ivParams = (ParametersWithIV) params;
        if (!(ivParams.getParameters() instanceof KeyParameter)) {
            throw new IllegalArgumentException("VMPC-MAC init parameters must include a key");
        }
        this.workingIV = ivParams.getIV();
        if (workingIV == null || workingIV.length < 1 || workingIV.length > 768) {
            throw new IllegalArgumentException("VMPC-MAC requires 1 to 768 bytes of IV");
        }
        this.workingKey = ((KeyParameter) ivParams.getParameters()).getKey();
        reset();
    }

    @Override
    public int getMacSize() {
        return 20;
    }

    @Override
    public void update(byte input) {
        s = permutation[(s + permutation[n & 0xff]) & 0xff];
        byte c = (byte) (input ^ permutation[(permutation[permutation[s & 0xff] & 0xff] + 1) & 0xff]);
        accumulate((byte) (x1 + s + c), 0);
        swapAndStep();
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        // closing rounds
        for (int r = 1; r < 25; r++) {
            s = permutation[(s + permutation[n & 0xff]) & 0xff];
            accumulate((byte) (x1 + s + r), r);
            swapAndStep();
        }
        // the table enters the permutation as the IV phase of the key scheduling does
        for (int m = 0; m < 768; m++) {
            s = permutation[(s + permutation[m & 0xff] + table[m & 0x1f]) & 0xff];
            swap(m & 0xff, s & 0xff);
        }
        // twenty output bytes of the cipher are the MAC
        for (int i = 0; i < 20; i++) {
            s = permutation[(s + permutation[i & 0xff]) & 0xff];
            output[outputOffset + i] = permutation[(permutation[permutation[s & 0xff] & 0xff] + 1) & 0xff];
            swap(i & 0xff, s & 0xff);
        }
        reset();
        return 20;
    }

    @Override
    public void reset() {
        s = 0;
        permutation = new byte[256];
        for (int i = 0; i < 256; i++) {
            permutation[i] = (byte) i;
        }
        mix(workingKey);
        mix(workingIV);
        n = 0;
        g = 0;
        x1 = 0;
        x2 = 0;
        x3 = 0;
        x4 = 0;
        table = new byte[32];
    }

    /** Steps the four accumulators (x1 from the given sum) and folds them into the table. */
    private void accumulate(byte x1Sum, int r) {
        x4 = permutation[(x4 + x3 + r) & 0xff];
        x3 = permutation[(x3 + x2 + r) & 0xff];
        x2 = permutation[(x2 + x1 + r) & 0xff];
        x1 = permutation[x1Sum & 0xff];
        table[g & 0x1f] ^= x1;
        table[(g + 1) & 0x1f] ^= x2;
        table[(g + 2) & 0x1f] ^= x3;
        table[(g + 3) & 0x1f] ^= x4;
        g = (byte) ((g + 4) & 0x1f);
    }

    private void swapAndStep() {
        swap(n & 0xff, s & 0xff);
        n = (byte) ((n + 1) & 0xff);
    }

    private void swap(int i, int j) {
        byte temp = permutation[i];
        permutation[i] = permutation[j];
        permutation[j] = temp;
    }

    /** The 768 key-scheduling rounds over the bytes (the key or the IV). */
    private void mix(byte[] bytes) {
        for (int m = 0; m < 768; m++) {
            s = permutation[(s + permutation[m & 0xff] + bytes[m % bytes.length]) & 0xff];
            swap(m & 0xff, s & 0xff);
        }
    }
}
