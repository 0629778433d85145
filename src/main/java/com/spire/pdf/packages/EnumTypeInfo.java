package com.spire.pdf.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The name and value table of an integer enumeration, read from the enumeration class itself:
 * each of its public static final int (or long) constants, under the constant's name.
 */
public class EnumTypeInfo extends TypeMapBase {

    public EnumTypeInfo(Class enumType, Class valueType) {
        super(enumType, valueType);
        for (Field field : enumType.getFields()) {
            int modifiers = field.getModifiers();
            Class type = field.getType();
            if (Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && (type == int.class || type == long.class)) {
                try {
                    addEntry(field.getName(), field.getLong(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
