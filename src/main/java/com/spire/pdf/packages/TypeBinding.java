package com.spire.pdf.packages;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Names and values of a class of integer constants, read from the class's own
 * public static final integral fields, for {@link TypeRegistry4}.
 */
public class TypeBinding extends TypeMapBase {
    public TypeBinding(Class enumType, Class valueType) {
        super(enumType, valueType);
        for (Field field : enumType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers) || !Modifier.isFinal(modifiers)) {
                continue;
            }
            Class type = field.getType();
            if (type != int.class && type != short.class && type != long.class && type != byte.class) {
                continue;
            }
            try {
                addValue(field.getName(), ((Number) field.get(null)).longValue());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
