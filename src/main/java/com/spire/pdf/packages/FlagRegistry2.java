/*
 * Registers three names with the flag values 2, 4 and 1, in that order, through the inherited
 * addValue.
 */
package com.spire.pdf.packages;

public final class FlagRegistry2 extends FlagEnumConverter
{
    public FlagRegistry2(Class class1, Class class2)
    {
        super(class1, class2);
        long long1 = 2L;
        addValue(Keyword.decodeString(""), long1);
        long1 = 4L;
        addValue(Handler3.decodeString(""), long1);
        long1 = 1L;
        addValue(Keyword.decodeString(""), long1);
    }
}
