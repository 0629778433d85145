package com.spire.pdf.packages;

/**
 * Constant names and values of one class for {@link TypeRegistry4}, read from its
 * own fields; see {@link TypeRegistration}.
 */
public class TypeRegistration5 extends TypeRegistration {
    public TypeRegistration5(Class enumType, Class valueType) {
        super(enumType, valueType);
    }
}
