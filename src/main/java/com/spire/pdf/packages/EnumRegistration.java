package com.spire.pdf.packages;

/** The name and value table of an integer enumeration, read from its constants (see EnumTypeInfo). */
public class EnumRegistration extends EnumTypeInfo {

    public EnumRegistration(Class enumType, Class valueType) {
        super(enumType, valueType);
    }
}
