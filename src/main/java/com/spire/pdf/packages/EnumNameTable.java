/*
 * Adds nine name and value pairs to the TypeMapBase table it extends, one for each listed
 * ObjectTypeCodes constant under that constant's own name, after passing both given classes to the
 * base; the calls run in the order written, not sorted by name.
 */
package com.spire.pdf.packages;

/** The names and values of the object type codes (ObjectTypeCodes). */
public final class EnumNameTable extends TypeMapBase {

    public EnumNameTable(Class enumType, Class valueType) {
        super(enumType, valueType);
        addEntry("CODE_7", ObjectTypeCodes.CODE_7);
        addEntry("CODE_5", ObjectTypeCodes.CODE_5);
        addEntry("CODE_6", ObjectTypeCodes.CODE_6);
        addEntry("CODE_3", ObjectTypeCodes.CODE_3);
        addEntry("CODE_0", ObjectTypeCodes.CODE_0);
        addEntry("CODE_1", ObjectTypeCodes.CODE_1);
        addEntry("CODE_2", ObjectTypeCodes.CODE_2);
        addEntry("CODE_4", ObjectTypeCodes.CODE_4);
        addEntry("CODE_NONE", ObjectTypeCodes.CODE_NONE);
    }
}
