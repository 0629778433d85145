/*
 * Registers three name entries with FlagEnumConverter, mapped to 0, 1 and 2 in that order.
 */
package com.spire.pdf.packages;

public final class ValueMapping2 extends FlagEnumConverter {
    public ValueMapping2(Class<?> keyType, Class<? extends Number> valueType) {
        super(keyType, valueType);
        addMapping("", 0L);
        addMapping(Label2.decodeString(""), 1L);
        addMapping(WrappedIoException.decodeXorString(""), 2L);
    }
}
