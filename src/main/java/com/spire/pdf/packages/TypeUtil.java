/*
 * Converts values between the library's types: object casts that may convert numbers (cast and its
 * aliases) or only test the type (tryCast and its aliases), lookups of the library's type objects
 * through TypeCache, default values, and numeric conversions driven by a type code. cast, tryCast,
 * their aliases and convertArray all go through convertObject. convertObject first maps between
 * Java arrays and ArrayBase2, then returns the object itself when it already fits the boxed target
 * type, and converts a Number or Character only in strict mode. Every numeric conversion goes
 * through integral or real, and the public method then narrows that long or double with a plain
 * Java cast. The class holds no state.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's casts, type lookups and numeric conversions.
 * <p>
 * A numeric conversion takes the value and the code of the type that the value
 * stands for (the codes of {@link TypeInfo#getTypeCode}: 3 boolean, 4 char,
 * 5 signed byte, 6 byte, 7 short, 8 unsigned short, 9 int, 10 unsigned int,
 * 11 long, 12 unsigned long, 13 float, 14 double, 15 decimal): an unsigned source
 * is read without its sign, then the value is narrowed to the method's result type.
 */
public final class TypeUtil {
    /**
     * Only SBYTE, BYTE, INT16, CHAR, UINT16, INT32 and UINT32 change a value in integral; every
     * other code, BOOLEAN and the floating and decimal ones included, leaves the whole number as
     * read, and only UINT64 is read differently by real.
     */
    public static final int BOOLEAN = 3;
    public static final int CHAR = 4;
    public static final int SBYTE = 5;
    public static final int BYTE = 6;
    public static final int INT16 = 7;
    public static final int UINT16 = 8;
    public static final int INT32 = 9;
    public static final int UINT32 = 10;
    public static final int INT64 = 11;
    public static final int UINT64 = 12;
    public static final int SINGLE = 13;
    public static final int DOUBLE = 14;
    public static final int DECIMAL = 15;

    private TypeUtil() {
    }

    // ---- casts ----

    /** The object as the given type (a number converted), or null where it is not of that type, as its callers use it (PdfPageLayer casts one page to both page kinds). */
    public static <T> T cast(Object obj, Class<T> type) {
        // Strict mode converts a Number or Character aimed at a numeric or char target, so
        // cast(Double.valueOf(3.7), Integer.class) gives 3; anything else that does not already
        // fit gives null.
        return convertObject(obj, type, true);
    }

    public static <T> T castTo(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    public static <T> T castValue(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    public static <T> T convert(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    public static <T> T castArray(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    public static <T> T convertArray(Object obj, Class<T> type) {
        // Only an Object[] aimed at an array of primitives is rebuilt element by element; every
        // other pair falls to cast. Each element is converted strictly, so {Integer 1, Double 2.9}
        // to int[] gives {1, 2}, while a null or non-numeric element converts to null and
        // Array.set then throws IllegalArgumentException on the primitive array.
        if (obj instanceof Object[] && type.isArray() && type.getComponentType().isPrimitive()) {
            Object[] items = (Object[]) obj;
            Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), items.length);
            for (int i = 0; i < items.length; i++) {
                java.lang.reflect.Array.set(array, i, convertObject(items[i], type.getComponentType(), true));
            }
            // type.cast succeeds because the new array's class is exactly type.
            return type.cast(array);
        }
        return cast(obj, type);
    }

    /** The value unboxed as the given (primitive or boxed) type. */
    public static <T> T unbox(Object obj, Class<T> type) {
        return cast(obj, type);
    }

    /** The object as the given type, or null where it is not of that type. */
    public static <T> T tryCast(Object obj, Class<T> type) {
        // Non-strict mode converts no number, so tryCast(Long.valueOf(5), Integer.class) gives
        // null where cast gives 5; a value already of the boxed type, such as an Integer for
        // int.class, still passes.
        return convertObject(obj, type, false);
    }

    public static <T> T safeCast(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T asType(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T as(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T castAs(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T castOrNull(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T castIfInstance(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T findAncestor(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T getAdapter(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    public static <T> T typeFor(Object obj, Class<T> type) {
        return tryCast(obj, type);
    }

    /** Whether the object is of the given type (null is of none; a Java array is of the library's array type). */
    public static boolean isInstance(Object obj, Class<?> type) {
        // boxed lets a primitive class match its wrapper, so isInstance(Integer.valueOf(5),
        // int.class) is true.
        return obj != null && (boxed(type).isInstance(obj) || type == ArrayBase2.class && obj.getClass().isArray());
    }

    public static boolean isInstanceOf(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isOfType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    public static boolean isNullType(Object obj, Class<?> type) {
        return isInstance(obj, type);
    }

    /** The strings of a PDF array. */
    public static List<PdfString> elementsOf(Object obj, Class<PdfArray2> type) {
        // type.cast throws ClassCastException for a value that is not a PdfArray2, and the item
        // cast below throws the same for an item that is not a PdfString; the list is new on each
        // call, so changing it leaves the array as it was.
        PdfArray2 array = type.cast(obj);
        List<PdfString> items = new ArrayList<PdfString>();
        for (int i = 0; i < array.size(); i++) {
            items.add((PdfString) array.getItem(i));
        }
        return items;
    }

    public static Object unwrap(Object obj) {
        return obj;
    }

    public static Rectangle copyOf(Rectangle value) {
        // A null rectangle gives null rather than failing in Clone.
        return value == null ? null : value.Clone();
    }

    // ---- types ----

    /** The library's type object of a Java class; one object per class. */
    public static RuntimeType2 typeOf(Class<?> type) {
        // Each of the aliases below only forwards to this method with the class it was given.
        return TypeCache.forType(type);
    }

    public static RuntimeType2 typeOf2(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 typeInfoOf(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 runtimeTypeOf(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 toRuntimeType(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 getRuntimeType(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 fromClass(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 forClass(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 getType(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 getTypeInfo(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 toTypeInfo(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 keyOf(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 keyFor(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 forType(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 toType(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 resolve(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 classToken(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 wrapperOf(Class<?> type) {
        return typeOf(type);
    }

    public static RuntimeType2 createArray(Class<?> elementType) {
        return typeOf(elementType);
    }

    public static RuntimeType2 arrayTypeOf(Class<?> elementType) {
        return typeOf(elementType);
    }

    public static RuntimeType2 newArrayOf(Class<?> elementType) {
        return typeOf(elementType);
    }

    public static String typeName(Class<?> type) {
        return type.getName();
    }

    /** The boxed class of a primitive class; other classes as they are. */
    public static Class<?> boxedType(Class<?> type) {
        return boxed(type);
    }

    /** The value that a new variable of the type holds: zero, false, or null. */
    public static Object defaultValue(Class<?> type) {
        // Works on the boxed class so that a primitive and its wrapper get the same zero: for
        // int.class the box differs from type, for Integer.class isBoxedNumber holds, and both
        // yield Integer 0 through numberAs; double.class yields 0.0 the same way. Any other
        // reference class, String for example, fails both tests and gets null.
        Class<?> box = boxed(type);
        if (box == Boolean.class) {
            return Boolean.FALSE;
        }
        if (box == Character.class) {
            return Character.valueOf('\0');
        }
        if (box != type || isBoxedNumber(box)) {
            return numberAs(Integer.valueOf(0), box);
        }
        return null;
    }

    public static <T> T defaultValue(Class<?> valueType, Class<T> type) {
        // The default is then converted strictly, so defaultValue(int.class, Long.class) turns
        // Integer 0 into Long 0.
        return cast(defaultValue(valueType), type);
    }

    public static Object defaultValueOf(Class<?> type) {
        return defaultValue(type);
    }

    // ---- boxing and text ----

    public static Object box(Object value) {
        // These pass-through methods return the argument itself; Java's autoboxing has already
        // boxed a primitive argument at the call.
        return value;
    }

    public static Object boxInt(Object value) {
        return value;
    }

    public static Object boxLong(Object value) {
        return value;
    }

    public static Object toObject(Object value) {
        return value;
    }

    public static Object asObject(Object value) {
        return value;
    }

    public static Object toKey(Object value) {
        return value;
    }

    public static Object toEnumKey(Object value) {
        return value;
    }

    public static Object describe(Object value) {
        return value;
    }

    public static Object toTimestamp(Object value) {
        return value;
    }

    public static Object charOf(char value) {
        return Character.valueOf(value);
    }

    public static String toText(Object value) {
        // String.valueOf turns null into the text "null" rather than throwing.
        return String.valueOf(value);
    }

    public static String toStringValue(Object value) {
        return String.valueOf(value);
    }

    public static String intToString(int value) {
        return Integer.toString(value);
    }

    // ---- numbers ----

    // ---- to long ----
    public static long castValue(long value, int sourceType) { return integral(Long.valueOf(value), sourceType); }
    /**
     * Each method in this group returns integral unchanged, so an unsigned source reads without
     * its sign: toLong(Integer.valueOf(-1), UINT32) gives 4294967295, while with INT32 it gives
     * -1. castValue above boxes its long first and takes the same path.
     */
    public static long toLong(Object value, int sourceType) { return integral(value, sourceType); }
    public static long convertLong(Object value, int sourceType) { return integral(value, sourceType); }
    public static long toUInt(Object value, int sourceType) { return integral(value, sourceType); }
    public static long toUnsignedLong(Object value, int sourceType) { return integral(value, sourceType); }
    public static long toUInt32(Object value, int sourceType) { return integral(value, sourceType); }
    public static long ceilDiv(Object value, int sourceType) { return integral(value, sourceType); }
    public static long scale(Object value, int sourceType) { return integral(value, sourceType); }
    public static long getLong(Object value, int sourceType) { return integral(value, sourceType); }
    public static long castToLong(Object value, int sourceType) { return integral(value, sourceType); }
    public static long convertTime(Object value, int sourceType) { return integral(value, sourceType); }
    public static long convertToLong(Object value, int sourceType) { return integral(value, sourceType); }
    public static long toInt64(Object value, int sourceType) { return integral(value, sourceType); }
    public static long changeType(Object value, int sourceType) { return integral(value, sourceType); }
    public static long lengthInBase(Object value, int sourceType) { return integral(value, sourceType); }
    public static long toOffset(Object value, int sourceType) { return integral(value, sourceType); }
    public static long adjust(Object value, int sourceType) { return integral(value, sourceType); }
    public static long withLength(Object value, int sourceType) { return integral(value, sourceType); }
    public static long remainderOf(Object value, int sourceType) { return integral(value, sourceType); }
    public static long floorDiv(Object value, int sourceType) { return integral(value, sourceType); }
    public static long makeKey(Object value, int sourceType) { return integral(value, sourceType); }
    public static long align(Object value, int sourceType) { return integral(value, sourceType); }
    public static long alignTo(Object value, int sourceType) { return integral(value, sourceType); }
    public static long shiftLeft(Object value, int sourceType) { return integral(value, sourceType); }
    public static long shiftRight(Object value, int sourceType) { return integral(value, sourceType); }
    public static long maskBits(Object value, int sourceType) { return integral(value, sourceType); }
    public static long convertNumber(Object value, int sourceType) { return integral(value, sourceType); }
    public static long ceilDivide(Object value, int sourceType) { return integral(value, sourceType); }
    public static long convertValue(Object value, int sourceType) { return integral(value, sourceType); }
    public static long convertFromInt(Object value, int sourceType) { return integral(value, sourceType); }

    // ---- to int ----
    public static int toFixed(Object value, int sourceType) { return (int) integral(value, sourceType); }
    /**
     * This group narrows integral's long with an int cast, which keeps the low 32 bits:
     * toInt(Long.valueOf(4294967295L), UINT32) reads 4294967295 and returns -1, and
     * toInt(Integer.valueOf(-1), UINT16) returns 65535 because the mask runs before the cast.
     */
    public static int combine(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toUnsigned(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int truncate(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int convertToInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toInt32(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int widenToInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int convert(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toUInt16(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int extractBits(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int canonicalize(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int convertByte(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int convertInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toUShort(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int castInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toUnsignedInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toSignedInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int castNumber(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int encodeComponent(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int narrow(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toUnsignedByte(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int normalize(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int lowBits(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int signExtend(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int toSigned(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int narrowInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int mapByte(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int bitField(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int flagValue(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int byteToInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int readBits(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int bitsToBytes(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int alignInt(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int encodeSize(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int convertTo(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int convertBoxed(Object value, int sourceType) { return (int) integral(value, sourceType); }
    public static int encodeLength(Object value, int sourceType) { return (int) integral(value, sourceType); }

    // ---- to short ----
    public static short toShort(Object value, int sourceType) { return (short) integral(value, sourceType); }
    /**
     * The short cast keeps the low 16 bits, so a UINT16 source of 65535 comes back as -1.
     */
    public static short intToShort(Object value, int sourceType) { return (short) integral(value, sourceType); }
    public static short convertToShort(Object value, int sourceType) { return (short) integral(value, sourceType); }
    public static short scaledShort(Object value, int sourceType) { return (short) integral(value, sourceType); }

    // ---- to byte ----
    public static byte toByte(Object value, int sourceType) { return (byte) integral(value, sourceType); }
    /**
     * The byte cast keeps the low 8 bits whatever the source code: toByte(Integer.valueOf(200),
     * BYTE) reads 200 and returns -56.
     */
    public static byte intToByte(Object value, int sourceType) { return (byte) integral(value, sourceType); }
    public static byte truncateToByte(Object value, int sourceType) { return (byte) integral(value, sourceType); }
    public static byte narrowToByte(Object value, int sourceType) { return (byte) integral(value, sourceType); }
    public static byte clampToByte(Object value, int sourceType) { return (byte) integral(value, sourceType); }
    public static byte castToByte(Object value, int sourceType) { return (byte) integral(value, sourceType); }

    // ---- to double ----
    public static double toDouble(Object value, int sourceType) { return real(value, sourceType); }
    public static double scaleToDouble(Object value, int sourceType) { return real(value, sourceType); }
    public static double convertToDouble(Object value, int sourceType) { return real(value, sourceType); }
    public static double decodeSize(Object value, int sourceType) { return real(value, sourceType); }
    public static double scaledValue(Object value, int sourceType) { return real(value, sourceType); }

    // ---- to float ----
    public static float toFloat(Object value, int sourceType) { return (float) real(value, sourceType); }
    /**
     * The float cast rounds real's double to the nearest float, so
     * toFloat(Integer.valueOf(16777217), INT32) gives 16777216.
     */
    public static float scaleToFloat(Object value, int sourceType) { return (float) real(value, sourceType); }

    // ---- to char ----
    public static char toChar(Object value, int sourceType) { return (char) integral(value, sourceType); }
    /**
     * The char cast keeps the low 16 bits as an unsigned code, so toChar(Integer.valueOf(-1),
     * INT32) gives the char 65535.
     */
    public static char charRange(Object value, int sourceType) { return (char) integral(value, sourceType); }

    /** The whole-number value of a value of the given source type, an unsigned source without its sign. */
    private static long integral(Object value, int sourceType) {
        // A Boolean counts as 1 or 0 and skips the source-code switch, so true stays 1 under every
        // code.
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        long v;
        if (value instanceof Character) {
            v = ((Character) value).charValue();
        } else if (value instanceof Float || value instanceof Double || value instanceof java.math.BigDecimal) {
            // A floating or decimal value is truncated toward zero through double, so -2.7 becomes
            // -2; Java's long cast turns NaN into 0 and clamps values beyond the long range, and a
            // BigDecimal loses any precision a double cannot hold.
            v = (long) ((Number) value).doubleValue();
        } else {
            // Any other value must be a Number: a String fails here with ClassCastException and
            // null with NullPointerException.
            v = ((Number) value).longValue();
        }
        // Each case reduces v to the range of the source type: the signed codes sign-extend the
        // low bits and the unsigned ones mask them. With v = 200, SBYTE gives -56 and BYTE gives
        // 200; with v = -1, UINT16 gives 65535 and UINT32 gives 4294967295. CHAR is masked like
        // UINT16.
        switch (sourceType) {
            case SBYTE:
                return (byte) v;
            case BYTE:
                return v & 0xFFL;
            case INT16:
                return (short) v;
            case CHAR:
            case UINT16:
                return v & 0xFFFFL;
            case INT32:
                return (int) v;
            case UINT32:
                return v & 0xFFFFFFFFL;
            // INT64, UINT64 and all remaining codes keep v; a UINT64 value of 2^63 or more stays
            // negative here, and only real reads it as unsigned.
            default:
                return v;
        }
    }

    /** The value of a value of the given source type as a double. */
    private static double real(Object value, int sourceType) {
        // Floating and decimal values keep their fraction and skip integral entirely.
        if (value instanceof Float || value instanceof Double || value instanceof java.math.BigDecimal) {
            return ((Number) value).doubleValue();
        }
        long v = integral(value, sourceType);
        // A UINT64 value with the top bit set is negative as a long. Halving it with an unsigned
        // shift gives a positive long that converts exactly as signed; doubling and adding back
        // the dropped low bit then restores the magnitude. For v = -1, (v >>> 1) is
        // 9223372036854775807, and times 2.0 that is about 1.8446744073709552E19, which is 2^64 -
        // 1 rounded to double.
        if (sourceType == UINT64 && v < 0) {
            return (double) (v >>> 1) * 2.0 + (v & 1);
        }
        return v;
    }

    private static Class<?> boxed(Class<?> type) {
        // Reference classes come back unchanged; each primitive maps to its wrapper, and the only
        // primitive left after the checks, void, maps to Void.class.
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        if (type == Character.TYPE) {
            return Character.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        return Void.class;
    }

    /** A boxed number as another boxed number type, the way a cast between the primitives converts it. */
    private static Object numberAs(Number n, Class<?> box) {
        // Goes through Number's xValue methods, which narrow as a Java cast does: Integer 70000 as
        // Short gives 4464, and Double 3.7 as Integer gives 3. A Character target takes the low 16
        // bits of the int value; any other class returns n as it is.
        if (box == Integer.class) {
            return Integer.valueOf(n.intValue());
        }
        if (box == Long.class) {
            return Long.valueOf(n.longValue());
        }
        if (box == Short.class) {
            return Short.valueOf(n.shortValue());
        }
        if (box == Byte.class) {
            return Byte.valueOf(n.byteValue());
        }
        if (box == Double.class) {
            return Double.valueOf(n.doubleValue());
        }
        if (box == Float.class) {
            return Float.valueOf(n.floatValue());
        }
        if (box == Character.class) {
            return Character.valueOf((char) n.intValue());
        }
        return n;
    }

    /**
     * Character and Boolean are left out, so callers test Character separately where a char target
     * should convert.
     */
    private static boolean isBoxedNumber(Class<?> box) {
        return box == Integer.class || box == Long.class || box == Short.class || box == Byte.class
                || box == Double.class || box == Float.class;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convertObject(Object obj, Class<T> type, boolean strict) {
        if (obj == null) {
            // Null gives null for every target, primitive classes included; a caller that assigns
            // the result to a primitive variable then gets NullPointerException on unboxing.
            return null;
        }
        // The tests and conversions use the wrapper, so int.class matches an Integer and converts
        // to one.
        Class<?> box = boxed(type);
        if (obj instanceof ArrayBase2 && type.isArray()) {
            // the library's array type is cast to an array type as the array it wraps, an array to it wrapped
            obj = ((ArrayBase2) obj).getArray();
        } else if (type == ArrayBase2.class && obj.getClass().isArray()) {
            obj = ArrayBase2.asVector(obj);
        }
        // An object that already fits comes back as the same object in both modes.
        if (box.isInstance(obj)) {
            return (T) obj;
        }
        // Only strict mode converts, and only toward a numeric or char wrapper; a String or a
        // Boolean is never parsed or converted and ends as null. A Character is first widened to
        // its int code, so 'A' cast to Long.class gives 65.
        if (strict && (isBoxedNumber(box) || box == Character.class)) {
            if (obj instanceof Number) {
                return (T) numberAs((Number) obj, box);
            }
            if (obj instanceof Character) {
                return (T) numberAs(Integer.valueOf(((Character) obj).charValue()), box);
            }
        }
        return null;
    }
}
