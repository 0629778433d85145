/*
 * Adds ten name and value pairs to the TypeMapBase table it extends, eight single BIT_ names and
 * two MASK_ names from FieldFlags2, each under the constant's own name, after passing both given
 * classes to the base.
 */
package com.spire.pdf.packages;

/** The names and values of the FieldFlags2 bits and masks. */
public final class EnumTypeEntry extends TypeMapBase {

    public EnumTypeEntry(Class enumType, Class valueType) {
        super(enumType, valueType);
        addEntry("BIT_0", FieldFlags2.BIT_0);
        addEntry("BIT_1", FieldFlags2.BIT_1);
        addEntry("BIT_2", FieldFlags2.BIT_2);
        addEntry("BIT_3", FieldFlags2.BIT_3);
        addEntry("BIT_4", FieldFlags2.BIT_4);
        addEntry("BIT_6", FieldFlags2.BIT_6);
        addEntry("BIT_7", FieldFlags2.BIT_7);
        addEntry("BIT_15", FieldFlags2.BIT_15);
        addEntry("MASK_LOW4", FieldFlags2.MASK_LOW4);
        addEntry("MASK_HIGH", FieldFlags2.MASK_HIGH);
    }
}
