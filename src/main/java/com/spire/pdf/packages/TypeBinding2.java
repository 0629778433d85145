package com.spire.pdf.packages;

/**
 * Constant names and values of one class for {@link TypeRegistry4}; see {@link TypeBinding}.
 */
public class TypeBinding2 extends TypeBinding {
    public TypeBinding2(Class enumType, Class valueType) {
        super(enumType, valueType);
    }
}
