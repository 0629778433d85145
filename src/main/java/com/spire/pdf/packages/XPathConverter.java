/*
 * Converts values among the XPath kinds Boolean, Double, String, node iterator and navigator.
 * numberValue, stringValue and booleanValue dispatch on the runtime type, first turning iterators
 * and navigators into strings or child selections. All three throw NullValueException for null and
 * ArgumentException for any other type, so an Integer or a Float is rejected rather than widened.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/** 
 类型转换
*/
public class XPathConverter
{
    /** 
     Double转布尔值
     
     @param val Double值
     @return 布尔值
    */
    public static boolean booleanFromNumber(double val)
    {
	// NaN != 0 is true in Java, so NaN needs its own check to come out false.
	return (val != 0 && !Double.isNaN(val));
    }

    /** 
     String转布尔值
     
     @param str String值
     @return 布尔值
    */
    public static boolean booleanFromString(String str)
    {
	return ((str != null) && (str.length() > 0));
    }

    /** 
     String转Double值
     
     @param str String值
     @return Double值
    */
    public static double numberFromString(String str)
    {
	double result = Double.NaN;
	if (str == null)
	{
	    throw new NullValueException();
	}
	str = StringUtils2.trimChars(str, NameValidator.WHITESPACE);
	// After trimming, an empty or all-whitespace string yields NaN instead of an exception.
	if (str.length() == 0)
	{
	    return result;
	}
	// Overflow and parse failures are swallowed and result stays NaN, so bad text gives NaN just
	// as empty text does.
	try
	{
	    StringBuilder sb = new StringBuilder(str);
	    if (sb.charAt(0) == '.')
	    {
		sb = new StringBuilder(StringUtils2.concatObjects('.', sb.toString()));
	    }
	    result = DoubleFormatter.parseDouble(sb.toString(), 39, PrintSettings.getDefaultFormat());
	}
	catch (OverflowException2 e)
	{
	}
	catch (AddressParseException e)
	{
	}
	return result;
    }

    /** 
     取值
     
     @param val Object值
     @return Double值
    */
    public static double numberValue(Object val)
    {
	double result;
	if (val == null)
	{
	    throw new NullValueException();
	}
	// An iterator or navigator is first reduced to its string value, which for an iterator means
	// its first node's text and one step of the caller's iterator.
	if ((val instanceof XPathNodeIterator) || val instanceof XPathNavigator)
	{
	    val = XPathConverter.stringValue(val);
	}
	if (val instanceof String)
	{
	    result = XPathConverter.numberFromString((String)val);
	}
	else if (val instanceof Double)
	{
	    result = (double)val;
	}
	else if (val instanceof Boolean)
	{
	    // Boolean.TRUE gives 1.0 and Boolean.FALSE gives 0.0.
	    result = ((Boolean) val) ? 1.0 : 0.0;
	}
	else
	{
	    throw new ArgumentException();
	}
	return result;
    }

    /** 
     移动到下一项
     
     @param ctx XPathNodeIterator
     @return 布尔值
    */
    public static boolean advance(XPathNodeIterator ctx)
    {
	// A null iterator counts as exhausted instead of throwing.
	return ((ctx != null) && ctx.moveNext());
    }

    /** 
     取String值
     
     @param value Object值
     @return String值
    */
    public static String stringValue(Object value)
    {
	String strValue;
	if (value == null)
	{
	    throw new NullValueException();
	}
	if (value instanceof String)
	{
	    strValue = (String)value;
	}
	else if (value instanceof Boolean)
	{
	    strValue = ((boolean) value) ?  "true" : Messages5.decodeString("");
	}
	else if (value instanceof Double)
	{
	    strValue = XPathConverter.numberToString((double)value);
	}
	else if (value instanceof XPathNodeIterator)
	{
	    XPathNodeIterator iterator = (XPathNodeIterator)value;
	    // moveNext advances the caller's iterator, so the result is the next node's value, and an
	    // exhausted or empty iterator gives the empty string.
	    strValue = (!iterator.moveNext()) ? "" : iterator.getCurrent().getValue();
	}
	else if (value instanceof XPathNavigator)
	{
	    strValue = ((XPathNavigator)value).getValue();
	}
	else
	{
	    throw new ArgumentException();
	}
	return strValue;
    }

    /** 
     返回传入的参数
     
     @param value boolean值
     @return boolean值
    */
    public static boolean identity(boolean value)
    {
	return value;
    }

    /** 
     返回对象的布尔值
     
     @param value Object值
     @return boolean值
    */
    public static boolean booleanValue(Object value)
    {
	boolean result = true;
	if (value == null)
	{
	    throw new NullValueException();
	}
	if (value instanceof Boolean)
	{
	    result = (boolean)value;
	}
	else if (value instanceof Double)
	{
	    double d = (double) value;
	    // Zero and NaN are false, the same rule booleanFromNumber uses.
	    result = !(d == 0 || Double.isNaN(d));
	}
	else if (value instanceof String)
	{
	    result = (((String) value).length() != 0);
	}
	else if (value instanceof XPathNodeIterator)
	{
	    // A node set is true when it has another node, and testing it advances the iterator by one
	    // step.
	    result = ((XPathNodeIterator)value).moveNext();
	}
	else if (value instanceof XPathNavigator)
	{
	    // A navigator is true when selectChildren(9) yields at least one node, which is checked by
	    // recursing into the iterator branch.
	    result = (booleanValue(((XPathNavigator)value).selectChildren(9)));
	}
	else
	{
	    throw new ArgumentException();
	}
	return result;
    }

    /** 
     Double转String
     
     @param value Double值
     @return String值
    */
    public static String numberToString(double value)
    {
	// Both infinities are spelled out before the general formatter is reached. NaN and finite
	// values go to DoubleFormatter with an empty pattern.
	return (value == Double.NEGATIVE_INFINITY)
	    ? "-Infinity"
	    : ((value == Double.POSITIVE_INFINITY)
	    ? "Infinity"
	    : DoubleFormatter.formatNumber(value, "", PrintSettings.getDefaultFormat()));
    }
}
