/*
 * Holds either a Point4 or an IntPoint3 in one final reference and converts between the two kinds.
 * The kind is decided by instanceof on the stored object, so the type tests and unwrap methods go
 * by runtime class. Static helpers wrap single points and arrays and unwrap arrays, and array
 * unwrapping checks the array's component type rather than its elements. Instance accessors read
 * and write the held point's X and Y as Number.
 */
package com.spire.pdf.packages;

public final class ValueUnion {

    /**
     * Set only by the constructors and never reassigned, though the point it refers to can still
     * be changed through the set methods.
     */
    private final Object value;

    public ValueUnion(Point4 npc) {
        this.value = npc;
    }

    public ValueUnion(IntPoint3 sqc) {
        this.value = sqc;
    }

    public static Point4 unwrapNpc(ValueUnion pv) {
        // Null in gives null out; a held IntPoint3 is converted through Point4.fromIntPoint
        // instead of being returned.
        if (pv == null) return null;
        if (isNpc(pv)) {
            return (Point4) pv.getRaw();
        }
        IntPoint3 sqc = (IntPoint3) pv.getRaw();
        return Point4.fromIntPoint(sqc);
    }

    public static ValueUnion wrapSqc(IntPoint3 sqc) {
        return new ValueUnion(sqc);
    }

    /** Each point, wrapped. */
    public static ValueUnion[] wrapPoints(Point4[] points) {
        // Unlike wrapNpcArray, a null array is not tested here, so it fails on length.
        ValueUnion[] result = new ValueUnion[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new ValueUnion(points[i]);
        }
        return result;
    }

    /** Each integer point, wrapped. */
    public static ValueUnion[] wrapIntPoints(IntPoint3[] points) {
        ValueUnion[] result = new ValueUnion[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new ValueUnion(points[i]);
        }
        return result;
    }

    public static IntPoint3 unwrapSqc(ValueUnion v) {
        if (v == null) return null;
        if (isSqc(v)) {
            return (IntPoint3) v.getRaw();
        }

        // Differs from unwrapSqcFromNpc only in the conversion used for a Point4: toIntPoint here,
        // fromPoint there.
        return IntPoint3.toIntPoint((Point4) v.getRaw());
    }

    public static Boolean isSqcArray(ValueUnion[] values) {
        // Returns a boxed Boolean so that null input gives null rather than false; unboxing that
        // null would throw.
        if (values == null) return null;
        // Compares the array's runtime component type with IntPoint3; the elements themselves are
        // not inspected.
        Class<?> component = values.getClass().getComponentType();
        return component == IntPoint3.class;
    }

    public static IntPoint3 unwrapSqcFromNpc(ValueUnion pv) {
        if (pv == null) return null;
        if (isSqc(pv)) {
            return (IntPoint3) pv.getRaw();
        }
        Point4 npc = (Point4) pv.getRaw();

        IntPoint3 sqc = IntPoint3.fromPoint(npc);
        return sqc;
    }

    public static Point4[] toNpcArray(ValueUnion[] values) {
        // Null gives null and an empty array gives an empty result, both before the component
        // check.
        if (values == null) {
            return null;
        }
        if (values.length == 0) {
            return new Point4[0];
        }

        if (!isNpcArray(values)) {
            return null;
        }


        Point4[] result = new Point4[values.length];
        int index = 0;
        while (index < values.length) {
            // asNpc yields null for any element whose held value is not a Point4.
            result[index] = values[index].asNpc();
            index++;
        }
        return result;
    }

    public static IntPoint3[] toSqcArray(ValueUnion[] values) {
        // Null gives null and an empty array gives an empty result, both before the component
        // check.
        if (values == null) {
            return null;
        }
        if (values.length == 0) {
            return new IntPoint3[0];
        }
        if (!isSqcArray(values)) {
            return null;
        }


        IntPoint3[] result = new IntPoint3[values.length];

        int idx = 0;
        while (idx < values.length) {
            // asSqc yields null for any element whose held value is not an IntPoint3.
            result[idx] = values[idx].asSqc();
            idx++;
        }

        return result;
    }

    public static Boolean isNpcArray(ValueUnion[] values) {
        if (values == null) return null;
        // Compares the array's runtime component type with Point4; the elements themselves are not
        // inspected.
        Class<?> component = values.getClass().getComponentType();
        return component == Point4.class;
    }

    public static ValueUnion wrapNpc(Point4 npc) {
        return new ValueUnion(npc);
    }

    public static ValueUnion[] wrapSqcArray(IntPoint3[] sqcValues) {
        // Null gives null and an empty array gives a new empty array; otherwise each element is
        // wrapped in order, and null elements are wrapped as they are.
        if (sqcValues == null) {
            return null;
        }
        if (sqcValues.length == 0) {
            return new ValueUnion[0];
        }


        ValueUnion[] unions = new ValueUnion[sqcValues.length];
        int idx = 0;
        while (idx < sqcValues.length) {
            unions[idx] = wrapSqc(sqcValues[idx]);
            idx++;
        }


        return unions;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decodeString(Object encrypted) {
        String str = (String) encrypted;
        char[] chars = new char[str.length()];
        // For a 4-char input, indexes 3 and 1 use 72 and indexes 2 and 0 use 73.
        int idx = chars.length - 1;
        while (idx >= 0) {
            chars[idx] = (char) (str.charAt(idx) ^ 72);
            idx--;
            if (idx < 0) break;
            chars[idx] = (char) (str.charAt(idx) ^ 73);
            idx--;
        }
        return new String(chars);
    }

    public static boolean isNpc(ValueUnion pv) {
        // A null argument throws, unlike the unwrap methods, which test for null first; a null
        // held value makes both isNpc and isSqc false.
        return pv.getRaw() instanceof Point4;
    }

    public static ValueUnion[] wrapNpcArray(Point4[] npcValues) {
        if (npcValues == null) {
            return null;
        }
        if (npcValues.length == 0) {
            return new ValueUnion[0];
        }

        ValueUnion[] unions = new ValueUnion[npcValues.length];
        int idx = 0;
        while (idx < npcValues.length) {
            unions[idx] = wrapNpc(npcValues[idx]);
            idx++;
        }
        return unions;
    }

    private Object getRaw() {
        return value;
    }

    public static Point4 unwrapNpcOrNull(ValueUnion pv) {
        // Gives null when the held value is not a Point4; a null argument throws.
        return isNpc(pv) ? (Point4) pv.getRaw() : null;
    }

    public static boolean isSqc(ValueUnion v) {
        return v.getRaw() instanceof IntPoint3;
    }

    public static IntPoint3 unwrapSqcOrNull(ValueUnion v) {
        // Gives null when the held value is not an IntPoint3; a null argument throws.
        return isSqc(v) ? (IntPoint3) v.getRaw() : null;
    }


    public Number getNumberValue() {
        // Returns X, and for an IntPoint3 widens the int to float, so an X of 3 gives 3.0.
        if (this.holdsSqc()) {
            IntPoint3 p = (IntPoint3) this.value;
            return (float) p.getX();
        }else {
            // Any held value that is not an IntPoint3 is cast to Point4, so a null held value
            // fails here.
            Point4 path = (Point4) this.value;
            return path.getX();
        }
    }

    public boolean holdsSqc() {
        return isSqc(this);
    }

    public IntPoint3 asSqc() {
        return unwrapSqcOrNull(this);
    }

    public void setNumberValue(Number val) {
        // Writes X; the IntPoint3 branch truncates with intValue, so 2.9 stores 2 and -2.9 stores
        // -2.
        if (this.holdsSqc()) {
            IntPoint3 p = (IntPoint3) this.value;
            p.setX(val.intValue());
        }else{
            Point4 path = (Point4) this.value;
            path.setX(val.floatValue());
        }
    }

    public Number getAsNumber() {
        // Returns Y, and for an IntPoint3 widens the int to float, so a Y of 3 gives 3.0.
        if (this.holdsSqc()) {
            IntPoint3 p = (IntPoint3) this.value;
            return (float) p.getY();
        }else {
            Point4 path = (Point4) this.value;
            return path.getY();
        }
    }

    public Point4 asNpc() {
        return unwrapNpcOrNull(this);
    }

    public boolean equalsValue(ValueUnion other) {
        // Uses the held point's equals, so a null held value throws and the comparison follows the
        // held point's class.
        return getRaw().equals(other.getRaw());
    }

    public boolean holdsNpc() {
        return isNpc(this);
    }

    public boolean equalsNpc(Point4 obj) {
        // Takes the same path as equalsSqc, so the result depends on the held point's equals,
        // whichever kind is held.
        return getRaw().equals(obj);
    }

    public boolean equalsSqc(IntPoint3 obj) {
        return getRaw().equals(obj);
    }

    public void setNumberValueAlt(Number val) {
        // Writes Y, with the same truncation for an IntPoint3 as setNumberValue: 2.9 stores 2.
        if (this.holdsSqc()) {
            IntPoint3 p = (IntPoint3) this.value;
            p.setY(val.intValue());
        } else {
            Point4 path = (Point4) this.value;
            path.setY(val.floatValue());
        }
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String eQ(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String resolve(String text) {
        return text;
    }
}
