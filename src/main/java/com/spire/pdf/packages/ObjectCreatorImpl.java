package com.spire.pdf.packages;

public final class ObjectCreatorImpl implements EncoderProvider {
    /**
     * Creates a new DefaultObject instance
     *
     * @param pair not used
     * @return new DefaultObject instance
     */
    @Override
    public BlockCipher create(NameValuePair2 pair) {
        return new DefaultObject();
    }

}
