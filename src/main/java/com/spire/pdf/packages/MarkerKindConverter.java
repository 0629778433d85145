/*
 * MarkerKind values are turned into keywords and back, with no regard to case. tryParse reports
 * success by its return value and fills the one-slot result array.
 */
package com.spire.pdf.packages;

/** Reads and writes the keyword of a {@link MarkerKind}: "scroll" or "fixed". */
public class MarkerKindConverter extends BaseConverter<MarkerKind> {

    @Override
    public boolean tryParse(final String value, final MarkerKind[] result) {
        String keyword = value.toLowerCase();
        if ("scroll".equals(keyword)) {
            result[0] = MarkerKind.Scroll;
        } else if ("fixed".equals(keyword)) {
            result[0] = MarkerKind.Fixed;
        } else {
            // For an unknown word, result[0] is left as it was.
            return false;
        }
        return true;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final MarkerKind[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public String format(final MarkerKind value) {
        // This gives the keyword that tryParse accepts; for example, Fixed becomes fixed.
        return value.name().toLowerCase();
    }
}
