/*
 * Each accessor converts with one DataConverter call and keeps no state, so one instance can serve
 * any number of readers. Only coerce passes a culture, the invariant one, along with the target
 * type. asDecimal and asStruct make the same call and give the same result. getElement is the one
 * member that reads from an array instead of converting.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * The converter a serialization info reads its values through when it is given none: each value is
 * converted to the type asked for as the runtime's general conversions convert it, a value of a
 * given type with the invariant culture.
 */
public class ObjectValueConverter implements ValueAccessor {

    @Override
    public double asDouble(Object obj) {
        // The result comes straight from DataConverter; what it does with null or with text that
        // is not a number is left to it.
        return DataConverter.toDouble(obj);
    }

    @Override
    public char asChar(Object obj) {
        return DataConverter.toChar(obj);
    }

    @Override
    public Object coerce(Object obj, RuntimeType2 type) {
        // A general conversion to any runtime type, so the result is an Object that the caller
        // must cast.
        return DataConverter.convertToType(obj, type, CultureInfo.getInvariantCulture());
    }

    @Override
    public DateTime asDateTime(Object obj) {
        return DataConverter.toDateTime(obj);
    }

    @Override
    public DecimalValue asDecimal(Object obj) {
        // Same call as asStruct.
        return DataConverter.toDecimalDefault(obj);
    }

    @Override
    public long asUint64(Object obj) {
        // Returns a signed Java long; no check of the value is made here, so the range is left to
        // DataConverter.
        return DataConverter.toUnsignedLong(obj);
    }

    @Override
    public int asInt32(Object obj) {
        return DataConverter.toInt(obj);
    }

    @Override
    public byte asByte(Object obj) {
        return DataConverter.toByteDefault(obj);
    }

    @Override
    public short asShort(Object obj) {
        return DataConverter.toShortValue(obj);
    }

    @Override
    public Object getElement(Object obj, int objIndex) {
        // Array.get reads any array, primitive ones included, and boxes their elements, so an
        // int[] yields an Integer. It throws IllegalArgumentException when obj is not an array,
        // and ArrayIndexOutOfBoundsException when objIndex is outside it.
        return java.lang.reflect.Array.get(obj, objIndex);
    }

    @Override
    public float asFloat(Object obj) {
        return DataConverter.toFloat(obj);
    }

    @Override
    public long asInt64(Object obj) {
        return DataConverter.toLong(obj);
    }

    @Override
    public String asString(Object obj) {
        return DataConverter.toStringDefault(obj);
    }

    @Override
    public long asLong(Object obj) {
        return DataConverter.toLongDefault(obj);
    }

    @Override
    public int asUint32(Object obj) {
        // The value comes back as a signed Java int, with no range check made here.
        return DataConverter.toIntValue(obj);
    }

    @Override
    public byte asUbyte(Object obj) {
        return DataConverter.toByteValue(obj);
    }

    @Override
    public DecimalValue asStruct(Object obj) {
        // Same call as asDecimal.
        return DataConverter.toDecimalDefault(obj);
    }

    @Override
    public boolean asBoolean(Object obj) {
        // Left to DataConverter's default rules, with nothing checked or changed here.
        return DataConverter.toBooleanDefault(obj);
    }
}
