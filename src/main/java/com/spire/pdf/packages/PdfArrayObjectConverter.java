/*
 * Parses the text "none", in any letter case, to PdfArrayObject.None and rejects any other text;
 * formatting always gives "none".
 */
package com.spire.pdf.packages;

/** Reads and writes the keyword of a {@link PdfArrayObject}: "none". */
public class PdfArrayObjectConverter extends BaseConverter<PdfArrayObject> {

    @Override
    public boolean tryParse(final String value, final PdfArrayObject[] result) {
        if (!"none".equals(value.toLowerCase())) {
            return false;
        }
        // result is a one-element out array; it is only written when the text matches.
        result[0] = PdfArrayObject.None;
        return true;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final PdfArrayObject[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public String format(final PdfArrayObject value) {
        return "none";
    }
}
