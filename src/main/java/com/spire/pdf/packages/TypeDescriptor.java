package com.spire.pdf.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The names and values of a class of integer constants, read from the class
 * itself: each of its public static final integral fields, by its name.
 */
public class TypeDescriptor extends TypeMapBase {

    public TypeDescriptor(Class enumType, Class valueType) {
        super(enumType, valueType);
        for (Field field : enumType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Class type = field.getType();
            boolean integral = type == int.class || type == long.class || type == short.class || type == byte.class;
            if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers) && integral) {
                try {
                    addValue(field.getName(), field.getLong(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
