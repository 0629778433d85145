/*
 * Builds glyph names for positive codes by cycling through the source's symbol list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class PatternStringFormatter extends CharacterEncoding
{

	public PatternStringFormatter(final ObjectSource source) {
		super(source);
	}

	@Override
	public String getGlyphName(final int code){
		if (code <= 0)
        {
			return getSource().getDefaultFormatter().getGlyphName(code);
        }

        StringBuilder nameCode = new StringBuilder();

        int codeCount = getSource().getSymbols().size();
        // Code 1 maps to the first symbol. With 26 symbols, code 28 gives index 1 and range 1, so
        // the loop appends symbol 1 twice. Codes of zero or less go to the default formatter, and
        // an empty list makes the modulo throw ArithmeticException.
        int codeIndex = (code - 1) % codeCount;
        int range = (code - 1) / codeCount;
        // the symbol is repeated once for every full cycle through the list
        while (true)
        {
        	List<String> nameSegments = getSource().getSymbols();
        	int segmentIndex = codeIndex;
        	range--;
        	String segment = nameSegments.get_Item(segmentIndex);
        	StrBuilder.appendIfNotNull(nameCode, segment);
        	if (range < 0)
                break;
        }
        return nameCode.toString();
	}

}
