/*
 * Describes String as a filter type with default flags 1, decoded length 0 and fixed options 31.
 */
package com.spire.pdf.packages;

public class StringTypeDescriptor extends StringTypeInfo {
    public StringTypeDescriptor() {
        defaultFlags = 1;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.forClass(String.class);
    }

    @Override
    public int getDecodedLength() {
        return 0;
    }

    @Override
    public int getOptions() {
        return 31;
    }
}
