package com.spire.pdf.packages;

/**
 * Formats a log message by the library's own pattern rules.
 */
public class DefaultFormatter extends StringFormatter {

	@Override
	public String format(String pattern, Object... values) {
		return StringUtils2.format(pattern, values);
	}
}
