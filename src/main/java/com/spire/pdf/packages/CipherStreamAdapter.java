package com.spire.pdf.packages;

/**
 * A message authentication code made from a GCM cipher (GMAC, NIST SP 800-38D): every byte fed
 * in is authenticated data only, and the final tag of the cipher is the code.
 */
public class CipherStreamAdapter implements MacAlgorithm {

    private final GcmBlockCipher2 cipher;
    private final int macSizeBits;

    public CipherStreamAdapter(GcmBlockCipher2 cipher) {
        this(cipher, 128);
    }

    public CipherStreamAdapter(GcmBlockCipher2 cipher, int macSizeBits) {
        this.cipher = cipher;
        this.macSizeBits = macSizeBits;
    }

    @Override
    public String getAlgorithmName() {
        return cipher.getUnderlyingCipher().getAlgorithmName() + "-GMAC";
    }

    /** Takes the key and the nonce as a ParametersWithIV around a KeyParameter. */
    @Override
    public void init(CipherParameters2 params) {
        if (!(params instanceof ParametersWithIV)) {
            throw new IllegalArgumentException("GMAC needs ParametersWithIV");
        }
        ParametersWithIV withIv = (ParametersWithIV) params;
        cipher.init(true, new AeadParameters((KeyParameter) withIv.getParameters(), macSizeBits, withIv.getIV(), null));
    }

    @Override
    public int getMacSize() {
        return macSizeBits / 8;
    }

    @Override
    public void update(byte input) {
        cipher.processAadByte(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        cipher.processAadBytes(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        try {
            return cipher.doFinal(output, outputOffset);
        } catch (PdfException8 e) {
            throw new IllegalStateException(e.toString());
        }
    }

    @Override
    public void reset() {
        cipher.reset();
    }
}
