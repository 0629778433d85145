/*
 * Turns a token into a SizedFont by matching its text against a pattern built on first use,
 * parsing the matched value as a float size, and choosing a gray, RGB or CMYK color space from the
 * token's type code. containsAll writes the result into slot 0 of the caller's array and reports
 * success; convert wraps it and gives null on failure.
 */
package com.spire.pdf.packages;

public class SymbolWidthResolver extends AbstractResolver<SizedFont> {

    private static BarcodeValidator widthTable;
    private static BarcodeValidator getWidthTable()
    {
        // The pattern is built once and kept in the static field for all later calls.
        if (widthTable != null)
        {
            return widthTable;
        }

        widthTable = ValidatorFactory.create(9, 0);
        return widthTable;
    }
    @Override
    public boolean containsAll(Token3 token, SizedFont[] sizedFonts) {



        boolean result = false;
        RegexPattern pattern = getWidthTable().match(token.getText());

        // Slot 0 is cleared first, so any failure leaves null there.
        sizedFonts[0] = null;

        if (pattern.isSuccess()) {
            float size = FloatUtils.parseFloatWith(pattern.getValue(), SizedFont.format);
            // A type other than 59, 60 or 61 leaves the slot null, so the result is false even
            // when the text matched.
            switch (token.getType()) {
                case 59:
                    sizedFonts[0] = new SizedFont(size, ColorSpaces.GRAY);
                    break;
                case 60:
                    sizedFonts[0] = new SizedFont(size, ColorSpaces.RGB);
                    break;
                case 61:
                    sizedFonts[0] = new SizedFont(size, ColorSpaces.CMYK);
                    break;
            }
        }
        if (sizedFonts[0] != null) {
            result = true;
        }
        return result;

    }

    @Override
    public SizedFont convert(Token3 token) {
        SizedFont[] resource = new SizedFont[] { null };
        boolean success = containsAll(token, resource);
        SizedFont ret = resource[0];
            if (!success) {
                // On failure the exception is caught at once and only its stack trace is printed;
                // convert then returns null.
                try {
                    throw new ChainException(token);
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }
            return ret;
    }
}
