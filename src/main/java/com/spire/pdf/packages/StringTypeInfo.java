package com.spire.pdf.packages;

/**
 * The Class StringTypeInfo.
 */
public class StringTypeInfo extends DefaultTextOptions {

    /** How white space in a value is handled: 0 keeps it, 1 replaces it with spaces, 2 collapses it. */
    protected int defaultFlags;

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf2(String.class);
    }

    @Override
    public int getDecodedLength() {
        return 0;
    }

    @Override
    public boolean isSimple() {
        return false;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getOptions() {
        return 12;
    }

    @Override
    public boolean isRecursive() {
        return false;
    }

    /**
     * Returns the default flags.
     *
     * @return the flags
     */
    @Override
    public int getDefaultFlags() {
        return defaultFlags;
    }
}
