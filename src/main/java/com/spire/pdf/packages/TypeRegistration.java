package com.spire.pdf.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The names and values of an enumeration taken from its own constants: each public
 * static integer field, under its field name.
 */
public class TypeRegistration extends TypeMapBase {
    public TypeRegistration(Class enumType, Class valueType) {
        super(enumType, valueType);
        for (Field field : enumType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class<?> type = field.getType();
            if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)
                    && (type == Integer.TYPE || type == Long.TYPE || type == Short.TYPE || type == Byte.TYPE)) {
                try {
                    addValue(field.getName(), ((Number) field.get(null)).longValue());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public TypeRegistration(Class enumType, Class[] valueTypes) {
        this(enumType, valueTypes[0]);
    }
}
