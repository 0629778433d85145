/*
 * Wraps an enumerated value, keeping one cached instance per int and a table of eleven display
 * names. valueOf fills the cache the first time each value is asked for, and getInstance reads an
 * Enumerated from other objects and then goes through valueOf, so equal values share one instance.
 * Twenty constants cover the values 0 to 10, each value except 7 under two names.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Hashtable;

public class PrefixType
        extends Asn1Base
{

    private static final String[] NAMES;


    static
    {
        // Eleven names, one for each value from 0 to 10, looked up by index in toString.
        NAMES = new String[] {ErrorMessages4.decodeString(""), ItemArrayHolder2.decodeString(""),ErrorMessages4.decodeString(""), ItemArrayHolder2.decodeString(""), ErrorMessages4.decodeString(""), ItemArrayHolder2.decodeString(""), ErrorMessages4.decodeString(""), ItemArrayHolder2.decodeString(""), ErrorMessages4.decodeString(""), ItemArrayHolder2.decodeString(""),ErrorMessages4.decodeString("")};
    }

    public static final int TYPE_1 = 2;

    public static final int TYPE_2 = 9;

    public static final int TYPE_3 = 1;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 0;

    public static final int TYPE_6 = 8;

    public static final int TYPE_7 = 2;

    public static final int TYPE_8 = 10;

    public static final int TYPE_9 = 3;

    public static final int TYPE_10 = 6;

    public static final int TYPE_11 = 10;

    public static final int TYPE_12 = 1;

    public static final int TYPE_13 = 9;

    public static final int TYPE_14 = 5;

    public static final int TYPE_15 = 6;

    public static final int TYPE_16 = 8;

    public static final int TYPE_17 = 4;

    public static final int TYPE_18 = 3;

    public static final int TYPE_19 = 5;

    public static final int TYPE_20 = 0;

    /**
     * Maps boxed int keys to instances; it only ever grows, with no removal.
     */
    private static final Hashtable CACHE = new Hashtable();

    private Enumerated value;

    public static PrefixType valueOf(int value)
    {
        Integer i = KeyLengths.toInteger(value);
        // Check, then insert, so repeated calls with the same value return the stored instance.
        if (!CACHE.containsKey(i))
            CACHE.put(i, new PrefixType(value));

        return (PrefixType) CACHE.get(i);
    }



    public static PrefixType getInstance(Object o)
    {
        // A null input gives null rather than an exception.
        if (o instanceof PrefixType)
            return (PrefixType) o;
        else if (o != null)
            return valueOf(Enumerated.getInstance(o).getValue().intValue());

        return null;
    }

    private PrefixType(int value)
    {
        this.value = new Enumerated(value);
    }



    @Override
    public AsnObject toPrimitive()
    {
        return value;
    }

    public BigInteger getValue()
    {
        return value.getValue();
    }



    @Override
    public String toString()
    {
        // Values outside 0 to 10 keep the default text in place of a table lookup.
        int index = getValue().intValue();
        String s = ErrorMessages4.decodeString("");
        if (index >= 0 && index <= 10)
            s = NAMES[index];
        return ItemArrayHolder2.decodeString("")+s;
    }
}
