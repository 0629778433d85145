package com.spire.pdf.packages;

/**
 * The Class StringTypeInfo.
 */
public class StringTypeInfo extends DefaultTextOptions {

    @Override
    public boolean isPartial() {
        return false;
    }

    @Override
    public TypeInfo getFilterType() {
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
