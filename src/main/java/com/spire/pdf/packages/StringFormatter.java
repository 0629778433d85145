package com.spire.pdf.packages;

/**
 * Provides a base class for string formatters.
 */
public abstract class StringFormatter {
	/**
	 * Formats a pattern with the given parameters.
	 *
	 * @param pattern   An input format
	 * @param values The formatting parameters
	 * @return The formatted string
	 */
	public abstract String format(String pattern, Object... values);
}
