/*
 * Builds a description of a font entry by appending formatted pieces to one StringBuilder: the
 * family and style first, then either one group per entry part or a single fallback piece when
 * there are none.
 */
package com.spire.pdf.packages;

public class ExceptionFormatter {
	public static String formatDescription(FontEntry3 entry) {
		StringBuilder builder = new StringBuilder();
		StrBuilder.appendFormatTo(builder, TextDecoder.decode(""), entry.getFamily());
		StrBuilder.appendFormatTo(builder, Errors.decode(""), entry.getStyle());
		// A null entry array and an empty one both take the fallback branch.
		if (entry.getEntries() != null && entry.getEntries().length > 0) {
			StrBuilder.appendFormatTo(builder, TextDecoder.decode(""));
			DataProvider[] parts = entry.getEntries();
			int count = parts.length;

			for (int index = 0; index < count; ++index) {
				DataProvider part = parts[index];
				StrBuilder.appendFormatTo(builder, Errors.decode(""), part.getValue());
				StrBuilder.appendFormatTo(builder, TextDecoder.decode(""), part.getLabel());
				// Parts whose source is a TextValue2 contribute an empty string here; any other
				// source contributes the TextDecoder result instead.
				StrBuilder.appendFormatTo(builder, Errors.decode(""),
						part.getSource() instanceof TextValue2 ? "" : TextDecoder.decode(""));
			}
		} else {
			StrBuilder.appendFormatTo(builder, Errors.decode(""));
		}

		return builder.toString();
	}
}
