package com.spire.pdf.packages;

/**
 * A code page converted by a stateful encoder and decoder of its own (as ISO-2022-JP switches
 * character sets with escapes), that also tells how large a text may grow each way: the most
 * bytes a number of characters may take, and the most characters a number of bytes may give.
 */
public abstract class EncodingBase extends FilterFactoryBase {

    protected EncodingBase(int codePage) {
        super(codePage);
    }

    /** The most bytes that the given number of characters may be written as. */
    public abstract int encodedSize(int decodedSize);

    /** The most characters that the given number of bytes may be read as. */
    public abstract int decodedSize(int encodedSize);
}
