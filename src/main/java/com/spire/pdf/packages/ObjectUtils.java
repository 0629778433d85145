/*
 * Each member is a static, stateless one-liner. Five compare by reference with ==, so two distinct
 * objects holding equal data differ: referenceEquals, refEquals, isSameObject, sameArray and
 * safeEquals. The rest of the equality helpers go through Objects.equals, which gives true for two
 * nulls, false when just one is null, and otherwise the first argument's equals. The type helpers
 * take the runtime class and pass it to TypeUtil.
 */
package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.Objects;

// Helpers that compare objects by reference or by value and tell an object's runtime type.
public final class ObjectUtils {

    /**
     * Private so the class is never made; it only holds static helpers.
     */
    private ObjectUtils() {
    }

    public static boolean referenceEquals(Object first, Object second) {
        return first == second;
    }

    public static boolean refEquals(Object first, Object second) {
        return first == second;
    }

    public static boolean isSameObject(Object first, Object second) {
        return first == second;
    }

    public static boolean sameArray(Object first, Object second) {
        return first == second;
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean valueEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalValues(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean nullSafeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Uses == like referenceEquals, not Objects.equals, so new String("a") against another new
     * String("a") gives false.
     */
    public static boolean safeEquals(Object first, Object second) {
        return first == second;
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalObjects(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean stringEquals(String first, String second) {
        return Objects.equals(first, second);
    }

    public static boolean nodesEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Arrays.equals is true when both are null, or both have the same length and the same elements
     * in order, so two distinct {1, 2} arrays are equal.
     */
    public static boolean arraysEqual(short[] first, short[] second) {
        return Arrays.equals(first, second);
    }

    // true when a value of the class given first may stand where the second is asked for
    public static boolean isAssignable(Class<?> type, Class<?> target) {
        // A null for either class gives false instead of throwing; for example (Integer.class,
        // Number.class) gives true and (Number.class, Integer.class) gives false.
        return type != null && target != null && target.isAssignableFrom(type);
    }

    /**
     * Class identity only: Integer against Number gives false here though isAssignable accepts it.
     */
    public static boolean isSameType(Class<?> first, Class<?> second) {
        return first == second;
    }

    public static Class<?> classOf(Object value) {
        // The value must not be null, since getClass on null throws NullPointerException; this
        // holds for every helper below that takes an object.
        return value.getClass();
    }

    public static RuntimeType2 getType(Object value) {
        // typeOf, nameOf, describe, getRuntimeType and typeCodeOf all return this method's result.
        return TypeUtil.typeOf(value.getClass());
    }

    public static RuntimeType2 typeOf(Object value) {
        return getType(value);
    }

    public static RuntimeType2 nameOf(Object value) {
        return getType(value);
    }

    public static RuntimeType2 describe(Object value) {
        return getType(value);
    }

    public static RuntimeType2 getRuntimeType(Object value) {
        return getType(value);
    }

    public static RuntimeType2 typeCodeOf(Object value) {
        return getType(value);
    }

    public static RuntimeType2 runtimeTypeOf(Class<?> type) {
        return TypeUtil.typeOf(type);
    }

    public static RuntimeType2 typeOfObject(Object value) {
        // Goes through TypeUtil.typeInfoOf, not the typeOf that getType uses.
        return TypeUtil.typeInfoOf(value.getClass());
    }

    public static RuntimeType2 typeInfoOf(Class<?> type) {
        return TypeUtil.typeInfoOf(type);
    }

    public static String describeNode(Object node) {
        // String.valueOf gives "null" for a null node instead of throwing.
        return String.valueOf(node);
    }
}
