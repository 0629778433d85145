/*
 * Parses text to a float by first parsing a double with DoubleParser and then narrowing it. Every
 * method applies the same overflow test against overflowMargin. The throwing variants raise
 * OverflowException2 when the test trips. The try variants report false and store 0 in the
 * one-element result array instead. The variants differ only in the style code and the format
 * provider they pass on.
 */
package com.spire.pdf.packages;

/** 
 精度转换
*/
public final class FloatParser
{
    private static double overflowMargin = 3.6147112457961776E+29;    //超出精度

    public static float parseFloatRadix(String s,int radix)
    {
	double parsedDouble = DoubleParser.parseOrThrow(s, radix, null);
	// The test trips only when both parts hold: the double exceeds Float.MAX_VALUE by more than
	// overflowMargin, and DoubleFormatter.isFiniteValue rejects it. Any value that passes is
	// narrowed by the cast, which in Java rounds a finite double beyond float range to
	// Float.POSITIVE_INFINITY.
	if ((parsedDouble - Float.MAX_VALUE) > overflowMargin &&
		!DoubleFormatter.isFiniteValue(parsedDouble))
	{
	    throw new OverflowException2();
	}
	else
	{
	    return (float)parsedDouble;
	}
    }
    
    public static float parseFloat(String s)
    {
	double parsedDouble = DoubleParser.parseOrThrow(s, 231, null);
	if ((parsedDouble - Float.MAX_VALUE) > overflowMargin &&
		!DoubleFormatter.isFiniteValue(parsedDouble))
	{
	    throw new OverflowException2();
	}
	else
	{
	    return (float)parsedDouble;
	}
    }
    
    /** The same as {@link #parseFloat(String)}. */
    public static float parse(String s)
    {
        return parseFloat(s);
    }

    public static boolean tryParseFloatDefault(String s, float[] result)
    {
        return tryParseFloat(s, result);
    }

    public static boolean tryParseFloat(String s,float[] result)
    {
	return tryParseFloatIn(s,511,null,result);
    }
    
    /**
     * The value comes back through result[0] because Java has no out parameters. A failure in
     * tryParseCore and an overflow both end with result[0] = 0.0f and false, so callers must check
     * the return value rather than trusting the stored 0.
     */
    public static boolean tryParseFloatIn(String s, int style, FormatProvider2 formatProvider,float [] result)
    {
	double[] parsedDouble = new double[]{0.0};
	RuntimeException[] exc = new RuntimeException []{null};
	boolean did_fail = !DoubleParser.tryParseCore(s, style, formatProvider, true, parsedDouble,exc);
	double value = parsedDouble[0];
	RuntimeException error = exc[0];
	if (did_fail)
	{
	    result[0] = 0.0f;
	    return false;
	}
	if (((value - Float.MAX_VALUE) > overflowMargin &&
		(!DoubleFormatter.isFiniteValue(value))))
	{
	    result[0] = 0.0f;
	    return false;
	}
	result[0] = (float)value;
	return true;
    }

    
    public static float parseFloatChecked(String s,int style, FormatProvider2 formatProvider)
    {
	double parsedDouble = DoubleParser.parseOrThrow(s, style, formatProvider);
	if ((parsedDouble - Float.MAX_VALUE) > overflowMargin &&
		!DoubleFormatter.isFiniteValue(parsedDouble))
	{
	    throw new OverflowException2();
	}
	else
	{
	    return (float)parsedDouble;
	}
    }
    
    public static float parseFloatWith(String s,FormatProvider2 formatProvider)
    {
	double parsedDouble = DoubleParser.parseOrThrow(s, 231, formatProvider);
	if ((parsedDouble - Float.MAX_VALUE) > overflowMargin &&
		!DoubleFormatter.isFiniteValue(parsedDouble))
	{
	    throw new OverflowException2();
	}
	else
	{
	    return (float)parsedDouble;
	}
    }
    
}
