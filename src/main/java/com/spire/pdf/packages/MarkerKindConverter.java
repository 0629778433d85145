package com.spire.pdf.packages;

/** Reads and writes the keyword of a {@link MarkerKind}: "normal". */
public class MarkerKindConverter extends BaseConverter<MarkerKind> {

    @Override
    public boolean tryParse(final String value, final MarkerKind[] result) {
        if (!"normal".equals(value.toLowerCase())) {
            return false;
        }
        result[0] = MarkerKind.Normal;
        return true;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final MarkerKind[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public String format(final MarkerKind value) {
        return "normal";
    }
}
