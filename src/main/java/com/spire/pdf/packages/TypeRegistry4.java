package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.util.HashMap;
import java.util.Map;

/**
 * 类型注册表常量类
 * The base of the library's enumerations (classes of integer constants): each registers
 * its names and values, which the static lookups here read.
 */
public class TypeRegistry4 extends TypeRegistry {
    private static final Map<Class, TypeMapBase> MAPS = new HashMap<Class, TypeMapBase>();

    public static final int zero = 0;
    @Deprecated
    public static final int one = 1;
    public static final int two = 2;
    @Deprecated
    public static final int three = 3;
    public static final int four = 4;

    static {
        register(new TypeRegistration(TypeRegistry4.class, Integer.class));
    }

    protected TypeRegistry4() {
    }

    /** Registers the names and values of an enumeration. */
    public static void register(TypeMapBase map) {
        synchronized (MAPS) {
            MAPS.put(map.getEnumType(), map);
        }
    }

    private static TypeMapBase mapOf(Class enumType) {
        try {
            // the enumeration's static initializer registers it
            Class.forName(enumType.getName(), true, enumType.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ArgumentException(e.getMessage());
        }
        synchronized (MAPS) {
            TypeMapBase map = MAPS.get(enumType);
            if (map == null) {
                throw new ArgumentException(enumType.getName());
            }
            return map;
        }
    }

    /** The name of the value in the enumeration, or null where it has none. */
    public static String getName(Class enumType, long value) {
        return mapOf(enumType).getName(value);
    }

    /** The value that a text names: a name, a number, or names joined by commas (their bits together). */
    public static long parse(Class enumType, String text, boolean ignoreCase) {
        TypeMapBase map = mapOf(enumType);
        String trimmed = text.trim();
        try {
            return Long.parseLong(trimmed);
        } catch (NumberFormatException notNumber) {
            long result = 0;
            for (String part : trimmed.split(",")) {
                Long value = map.getValue(part.trim(), ignoreCase);
                if (value == null) {
                    throw new ArgumentException(text);
                }
                result |= value.longValue();
            }
            return result;
        }
    }

    /** Whether the enumeration has the value, or a name for the text. */
    public static boolean isDefined(RuntimeType2 enumType, Object value) {
        TypeMapBase map = mapOf(((RuntimeType) enumType).getJavaClass());
        if (value instanceof String) {
            return map.getValue((String) value, false) != null;
        }
        return map.isDefined(((Number) value).longValue());
    }

    /** The values of the enumeration, as its value type, in the order of their unsigned magnitude. */
    public static ArrayBase2 getValues(RuntimeType2 enumType) {
        TypeMapBase map = mapOf(((RuntimeType) enumType).getJavaClass());
        long[] values = map.getValues();
        Object[] result = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = TypeUtil.cast(Long.valueOf(values[i]), map.getValueType());
        }
        return ArrayBase2.asVector(result);
    }

    /** The value as the enumeration's value type. */
    public static Object toObject(RuntimeType2 enumType, Object value) {
        return TypeUtil.cast(value, mapOf(((RuntimeType) enumType).getJavaClass()).getValueType());
    }
}
