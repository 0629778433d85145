/*
 * Type info that reports String as its filter type, with a decoded length of 0 and options of 33,
 * all returned as constants.
 */
package com.spire.pdf.packages;

public class StringValueType extends IntegerTypeInfo {
    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(String.class);
    }
    @Override
    public int getDecodedLength() {
        return 0;
    }
    @Override
    public int getOptions() {
        return 33;
    }
}
