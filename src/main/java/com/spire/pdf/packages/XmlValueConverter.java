package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * This is a utility class with static helper methods used in the reading and
 * writing of values stored as the text of XML elements.
 */
public class XmlValueConverter 
{
	private static final String EMPTY_VALUE = ""; //$NON-NLS-1$
	private static final String FALSE_TEXT = "False"; //$NON-NLS-1$
	private static final String EMPTY_TEXT = ""; //$NON-NLS-1$
	private static final String TRUE_TEXT = "True"; //$NON-NLS-1$

	private XmlValueConverter() 
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Writes the boolean value represented by <paramref
	 * name="booleanValue"/> to the element <paramref name="parent"/>.
	 * 
	 * @param parent The parent element.
	 * @param booleanValue The boolean value to write.
	 */
	public static void writeBoolean(XfaRootNode parent, boolean booleanValue) 
	{
		if (parent == null)
			throw new NullPointerException("parent"); //$NON-NLS-1$

		setTextContent(parent, booleanValue ? TRUE_TEXT : FALSE_TEXT);
	}

	/**
	 * Converts the string <paramref name="value"/> into xml text.
	 * 
	 * @param value The string to be converted into xml text.
	 * @return The text that was created.
	 */
	public static ContentStream5 createText(String value) 
	{
		if (value == null)
			throw new NullPointerException("value"); //$NON-NLS-1$

		return new ContentStream5(value);
	}
	
	/**
	 * Parses the floating point number from its string representation <paramref name="value"/>.
	 * 
	 * @param value string value.
	 * @return float.
	 */
	public static float parseFloat(String value)
	{
		if (value == null)
			throw new NullPointerException("value");
		
		float floatValue;
		double[] d = new double[] { 0.0 };
		
		DoubleFormatter.tryParse(value, 167, 
				CultureInfo.getCachedInvariant(), d);
		
		floatValue = (float)d[0];
		
		return floatValue;
	}
	
	/**
	 * Parses the integer number from its string representation <paramref name="value"/>.
	 * 
	 * @param value string value.
	 * @return int.
	 */
	public static int parseInt(String value)
	{
		if (value == null)
			throw new NullPointerException("value");
		
		int intValue;
		double[] d = new double[] { 0.0 };
		
		DoubleFormatter.tryParse(value, 0x7, 
				CultureInfo.getCachedInvariant(), d);
		
		intValue = (int)d[0];
		
		return intValue;
	}

	/**
	 * Removes all the children of the element <paramref name="parent"/>.
	 * 
	 * @param parent The parent element to remove its children.
	 */
	private static void removeAllChildren(XmlNode parent) 
	{
		if (parent == null)
			throw new NullPointerException(
					Transformable.decodeString("")); //$NON-NLS-1$
		
		NodeEnumeratorBase nodes = parent.getChildNodes();
		int len = nodes.getCount();
		
		for (int i = 0, j = 0; i < len; i = j)
		{
			XmlNode child = nodes.item(0);
			parent.removeChild(child);
			j = i + 1;
		}
	}

	/**
	 * Writes the float number represented by <paramref
	 * name="floatValue"/> into the element <paramref name="parent"/>.
	 * 
	 * @param parent The parent element.
	 * @param floatValue The number to write.
	 */
	public static void writeFloat(XfaRootNode parent, float floatValue) 
	{
		if (parent == null)
			throw new NullPointerException("parent");
		
		String str = FloatUtils.formatFloatPlain(floatValue, CultureInfo.getCachedInvariant());

		setTextContent(parent, str);
	}

	/**
	 * Creates a {@link DateTime} object from the string representation of the date
	 * <paramref name="dateTimeValue"/>; an empty string yields the current time.
	 * 
	 * @param dateTimeValue A string representation of the date and
	 * time.
	 * @return The date and time object.
	 */
	public static DateTime parseDateTime(String dateTimeValue) 
	{
		if (dateTimeValue == null)
			throw new NullPointerException("value"); //$NON-NLS-1$

		DateTime result;
		boolean parseFailed;
		
		if (StringUtils2.equalsNullSafe(dateTimeValue, EMPTY_VALUE))
			result = DateTime.getNow();
		else 
		{
			DateTime[] dateTimevalues  = new DateTime[] { null };
			
			parseFailed = !DateTime.tryParse(dateTimeValue, dateTimevalues);
			result = dateTimevalues[0];
			
			if (parseFailed)
				result = parseDateTimeLenient(dateTimeValue, EMPTY_VALUE);
		}
		
		return result;
	}

	/**
	 * Creates a {@link DateTime} object from the leading part of the string
	 * <paramref name="dateTimeValue"/> that is as long as <paramref
	 * name="formatString"/>; the current time is returned when parsing fails.
	 * 
	 * @param dateTimeValue A string representation of the date and
	 * time.
	 * @param formatString The date and time format pattern.
	 * @return The date and time object.
	 */
	public static DateTime parseDateTimeLenient(String dateTimeValue, String formatString) 
	{
		if (dateTimeValue == null)
			throw new NullPointerException("value"); //$NON-NLS-1$

		DateTime result;
		
		try {
			String str = null;
			
			if (dateTimeValue.startsWith(DateTextDecoder.decode(""))) { //$NON-NLS-1$
				str = dateTimeValue.substring(2, 2 + formatString.length());
			}
			else {
				str = dateTimeValue.substring(0, 0 + formatString.length());
			}
			
			result = DateTime.parse(str);
		} catch (PdfException2 e) {
			result = DateTime.getNow();
		}
		
		return result;
	}

	/**
	 * Writes the date time object <paramref name="dateTimeValue"/> to the
	 * element <paramref name="parent"/>.
	 * 
	 * @param parent The parent element.
	 * @param dateTimeValue The date time object to write.
	 */
	public static void writeDateTime(XfaRootNode parent, DateTime dateTimeValue) 
	{
		if (parent == null)
			throw new NullPointerException("parent"); //$NON-NLS-1$
		
		String str = dateTimeValue.toString("yyyy-MM-dd'T'HH:mm:ssZ"); //$NON-NLS-1$

		setTextContent(parent, str);
	}

	/**
	 * Writes the text represented by <paramref name="textValue"/>
	 * into the element <paramref name="parent"/>.
	 * 
	 * @param parent The parent element.
	 * @param textValue The text to be written.
	 */
	public static void writeText(XfaRootNode parent, ContentStream5 textValue) 
	{
		if (parent == null)
			throw new NullPointerException("parent"); //$NON-NLS-1$

		setTextContent(parent, textValue.toString());
	}

	/**
	 * Writes the integer <paramref name="intValue"/> to the element
	 * <paramref name="parent"/>.
	 * 
	 * @param parent The parent element.
	 * @param intValue The integer to be written.
	 */
	public static void writeInt(XfaRootNode parent, int intValue) 
	{
		if (parent == null)
			throw new NullPointerException("parent"); //$NON-NLS-1$

		String str = FloatUtils.formatFloatPlain(intValue, CultureInfo.getCachedInvariant());
		setTextContent(parent, str);
	}

	/**
	 * Replaces the children of the element <paramref name="parent"/> with the
	 * child element <paramref name="child"/>.
	 * 
	 * @param parent The parent element.
	 * @param child The child element to be appended to the parent.
	 */
	public static void appendChildElement(XfaRootNode parent, XfaRootNode child) 
	{
		if (parent == null)
			throw new NullPointerException("parent"); //$NON-NLS-1$
		
		if (child == null)
			throw new NullPointerException("child"); //$NON-NLS-1$

		removeAllChildren(parent);
		parent.appendChild(child);
	}

	/**
	 * Parses the boolean value from its string representation represented by <paramref name="xmlText"/>.
	 * 
	 * @param xmlText string representation of the boolean value.
	 * @return boolean.
	 */
	public static boolean parseBoolean(String xmlText)
	{
		if (xmlText == null)
			throw new NullPointerException("value"); //$NON-NLS-1$
		
		boolean value = xmlText.equals(TRUE_TEXT);
		return value;
	}

	/**
	 * Sets the string value <paramref name="textContent"/> in the XML element
	 * <paramref name="parent"/>.
	 * 
	 * @param parent The parent element.
	 * @param textContent The value to be set.
	 */
	public static void setTextContent(XfaRootNode parent, String textContent) 
	{
		if (parent == null)
			throw new NullPointerException("parent"); //$NON-NLS-1$
		
		if (textContent == null)
			throw new NullPointerException("value"); //$NON-NLS-1$

		removeAllChildren(parent);
		parent.appendChild(parent.getOwnerDocument().createTextNode(textContent));
	}
}
