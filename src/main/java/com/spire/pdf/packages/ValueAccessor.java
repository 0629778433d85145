package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Provide access to the field values from different types of data.
 */
public interface ValueAccessor
{
    public double asDouble(Object obj);

    /**
     * Return the character value represented by given data.
     * 
     * @param obj Data object
     * @return The character value.
     */
    public char asChar(Object obj);

    /**
     * Return the value that represented by given data and type.
     * 
     * @param obj Value of field
     * @param type Type of field value
     * @return The <CODE>Object</CODE> value
     */
    public Object coerce(Object obj, RuntimeType2 type);

    public DateTime asDateTime(Object obj);
    /**
     * Return the decimal value represented by given data.
     * 
     * @param obj Data object
     * @return The decimal value.
     */
    public DecimalValue asDecimal(Object obj);

    public long asUint64(Object obj);

    public int asInt32(Object obj);

    /**
     * Return the byte value represented by given data.
     * 
     * @param obj Data object
     * @return The byte value
     */
    public byte asByte(Object obj);

    public short asShort(Object obj);

    /**
     * Return the array element value in given value.
     * 
     * @param obj Data object
     * @param objIndex Object index.
     * @return The array element value.
     */
    public Object getElement(Object obj, int objIndex);

    public float asFloat(Object obj);

    public long asInt64(Object obj);

    public String asString(Object obj);

    public long asLong(Object obj);

    public int asUint32(Object obj);

    public byte asUbyte(Object obj);

    public DecimalValue asStruct(Object obj);

    public boolean asBoolean(Object obj);
}
