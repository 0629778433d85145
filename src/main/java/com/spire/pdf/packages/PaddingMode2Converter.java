/*
 * tryParse and tryParseToken accept the single keyword, and format writes it back.
 */
package com.spire.pdf.packages;

/** Reads and writes the keyword of a {@link PaddingMode2}: "normal". */
public class PaddingMode2Converter extends BaseConverter<PaddingMode2> {

    @Override
    public boolean tryParse(final String value, final PaddingMode2[] result) {
        // Matches in any letter case; on a mismatch result[0] is left as it was.
        if (!"normal".equals(value.toLowerCase())) {
            return false;
        }
        result[0] = PaddingMode2.Normal;
        return true;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final PaddingMode2[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public String format(final PaddingMode2 value) {
        // Gives the keyword whatever the value, since normal is the only one.
        return "normal";
    }
}
