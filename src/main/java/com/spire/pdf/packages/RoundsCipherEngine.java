package com.spire.pdf.packages;

/**
 * RC5 on 32-bit words with a fixed number of rounds (RC5-32/r): a plain key is run through that
 * many rounds; parameters that name their own round count keep it.
 */
public class RoundsCipherEngine implements BlockCipher2 {
    private final int rounds;
    private final Rc532Engine engine = new Rc532Engine();

    public RoundsCipherEngine(int rounds) {
        this.rounds = rounds;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        if (params instanceof KeyParameter) {
            params = new SecretKeyData(((KeyParameter) params).getKey(), this.rounds);
        }
        this.engine.init(forEncryption, params);
    }

    @Override
    public String getAlgorithmName() {
        return this.engine.getAlgorithmName();
    }

    @Override
    public int getBlockSize() {
        return this.engine.getBlockSize();
    }

    @Override
    public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
        return this.engine.processBlock(in, inOff, out, outOff);
    }

    @Override
    public void reset() {
        this.engine.reset();
    }
}
