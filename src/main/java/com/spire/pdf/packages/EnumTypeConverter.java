package com.spire.pdf.packages;

/** The names and values of the IntegerConverterRegistry switch values. */
public final class EnumTypeConverter extends TypeMapBase {

    public EnumTypeConverter(Class enumType, Class valueType) {
        super(enumType, valueType);
        addEntry("OFF", IntegerConverterRegistry.OFF);
        addEntry("ON", IntegerConverterRegistry.ON);
    }
}
