package com.spire.pdf.packages;

/**
 * The encoder policy that puts nothing in place of a character that cannot be encoded: such a
 * character is an error, so its replacement has no characters.
 */
@Marker
public final class StrictProvider extends ProviderHolder {

    /** The most characters a replacement has: none. */
    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public StringDecoderB6 getWriter() {
        return new StrictBuffer();
    }

    /** The buffer of the strict policy: it holds no replacement. */
    private static final class StrictBuffer extends CodePointIterator {
    }
}
