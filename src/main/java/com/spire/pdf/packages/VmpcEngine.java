/*
 * A stream cipher: init checks the key and IV, initKey builds the 256-byte permutation, and
 * processBytes and returnByte XOR each input byte with one keystream byte from nextByte. The
 * permutation, s and n are the state that every call reads and changes, so the two sides must
 * process the same byte sequence from the same init. reset rebuilds that state from the key and IV
 * that init saved. init must run before any other call.
 */
package com.spire.pdf.packages;

/**
 * The VMPC stream cipher: a 256-byte permutation is mixed by the key and then by the IV (768
 * rounds each), and every output byte is taken from the permutation through the VMPC one-way
 * function while the permutation keeps changing.
 */
public class VmpcEngine implements StreamCipher {
    private byte n = 0;
    private byte[] permutation = null;
    private byte s = 0;
    private byte[] workingIV;
    private byte[] workingKey;

    @Override
    public String getAlgorithmName() {
        return "VMPC";
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (!(params instanceof ParametersWithIV)) {
            throw new IllegalArgumentException("VMPC init parameters must include an IV");
        }
        ParametersWithIV ivParams = (ParametersWithIV) params;
        if (!(ivParams.getParameters() instanceof KeyParameter)) {
            throw new IllegalArgumentException("VMPC init parameters must include a key");
        }
        KeyParameter key = (KeyParameter) ivParams.getParameters();
        this.workingIV = ivParams.getIV();
        // An empty IV would make mix divide by zero in m % bytes.length; 1 to 768 bytes are
        // accepted.
        if (workingIV == null || workingIV.length < 1 || workingIV.length > 768) {
            throw new IllegalArgumentException("VMPC requires 1 to 768 bytes of IV");
        }
        this.workingKey = key.getKey();
        initKey(workingKey, workingIV);
    }

    protected void initKey(byte[] keyBytes, byte[] ivBytes) {
        // s carries over from the key rounds into the IV rounds; only n is cleared after both, so
        // the keystream starts at n = 0.
        s = 0;
        permutation = new byte[256];
        for (int i = 0; i < 256; i++) {
            permutation[i] = (byte) i;
        }
        mix(keyBytes);
        mix(ivBytes);
        n = 0;
    }

    /** Runs the 768 key-scheduling rounds over the bytes (a key or an IV). */
    protected void mix(byte[] bytes) {
        for (int m = 0; m < 768; m++) {
            // Over the 768 rounds m & 0xff walks the permutation three times, while m %
            // bytes.length repeats a short input; for example, a 16-byte key is read 48 times.
            s = permutation[(s + permutation[m & 0xff] + bytes[m % bytes.length]) & 0xff];
            byte temp = permutation[m & 0xff];
            permutation[m & 0xff] = permutation[s & 0xff];
            permutation[s & 0xff] = temp;
        }
    }

    @Override
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        // Both bounds are checked before any byte is written, so a short buffer leaves out and the
        // cipher state unchanged.
        if ((inOff + len) > in.length) {
            throw new DataLengthException("input buffer too short");
        }
        if ((outOff + len) > out.length) {
            throw new DataLengthException("output buffer too short");
        }
        for (int i = 0; i < len; i++) {
            out[i + outOff] = (byte) (in[i + inOff] ^ nextByte());
        }
        return len;
    }

    private byte nextByte() {
        s = permutation[(s + permutation[n & 0xff]) & 0xff];
        // The output byte is P[P[P[s]] + 1], read before the swap below changes the permutation; &
        // 0xff turns the signed bytes into indexes 0 to 255, e.g. byte -1 becomes 255.
        byte z = permutation[(permutation[permutation[s & 0xff] & 0xff] + 1) & 0xff];
        byte temp = permutation[n & 0xff];
        permutation[n & 0xff] = permutation[s & 0xff];
        permutation[s & 0xff] = temp;
        // n is kept as a signed byte: after 127 it holds -128, which & 0xff reads as index 128,
        // and after 255 it wraps to 0.
        n = (byte) ((n + 1) & 0xff);
        return z;
    }

    @Override
    public byte returnByte(byte in) {
        return (byte) (in ^ nextByte());
    }

    @Override
    public void reset() {
        // Replays the whole key schedule from the key and IV saved by init, so the keystream
        // restarts at its first byte.
        initKey(workingKey, workingIV);
    }
}
