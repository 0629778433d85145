package com.spire.pdf.packages;

/**
 * The key derivation function KDF2 of ISO 18033-2 over a digest: the derived bytes are the
 * digests of the seed followed by a 32-bit big-endian counter, the counter starting at 1, and by
 * the shared information where it is given (IEEE 1363a, ANSI X9.63).
 */
public class PredictorStage implements KeyDerivationFunction {

    private final BlockCipher digest;
    private byte[] seed;
    private byte[] info;

    public PredictorStage(BlockCipher digest) {
        this.digest = digest;
    }

    @Override
    public void setParameters(DerivationParameters parameters) {
        if (!(parameters instanceof MaskSeedParameters)) {
            throw new IllegalArgumentException("KDF2 takes a seed");
        }
        seed = ((MaskSeedParameters) parameters).getSeed();
        info = ((MaskSeedParameters) parameters).getInfo();
    }

    @Override
    public int generateBytes(byte[] out, int outOff, int len) {
        if (out.length - len < outOff) {
            throw new DataLengthException("output buffer too small");
        }
        int digestSize = digest.getDigestSize();
        byte[] block = new byte[digestSize];
        byte[] counter = new byte[4];
        int written = 0;
        int count = 1;
        digest.reset();
        while (written < len) {
            counter[0] = (byte) (count >>> 24);
            counter[1] = (byte) (count >>> 16);
            counter[2] = (byte) (count >>> 8);
            counter[3] = (byte) count;
            digest.update(seed, 0, seed.length);
            digest.update(counter, 0, counter.length);
            if (info != null) {
                digest.update(info, 0, info.length);
            }
            digest.doFinal(block, 0);
            int n = Math.min(digestSize, len - written);
            System.arraycopy(block, 0, out, outOff + written, n);
            written += n;
            count++;
        }
        return len;
    }
}
