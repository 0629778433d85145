package com.spire.pdf.packages;

public final class DefaultEncoderProvider
implements EncoderProvider {
    @Override
    public Encoder createEncoder(AlgorithmIdentifier2 algorithmIdentifier) {
        return new BasicEncoder();
    }
}
