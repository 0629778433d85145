package com.spire.pdf.packages;

/**
 * An integrated encryption scheme offered to the security provider: the IES cipher of
 * {@link PdfCipherSpi} over its engine, whose block cipher, where it runs in a chained mode,
 * takes an IV of the given length (its block size). Without one the length is 0, as the scheme's
 * block size is where the message is XORed with derived bytes.
 */
public class ContentStore extends PdfCipherSpi {
    private final int ivLength;

    public ContentStore(BlockCipherEngine engine) {
        this(engine, 0);
    }

    public ContentStore(BlockCipherEngine engine, int ivLength) {
        super(engine);
        this.ivLength = ivLength;
    }

    @Override
    public int engineGetBlockSize() {
        return this.ivLength;
    }
}
