package com.spire.pdf.packages;

/**
 * Reads and writes a {@link ModeType} as the keyword of its name, in lower case (an underscore written
 * as a hyphen); any case is read.
 */
public class ModeTypeConverter extends BaseConverter<ModeType> {

    @Override
    public boolean tryParse(final String value, final ModeType[] result) {
        for (ModeType kind : ModeType.values()) {
            if (format(kind).equalsIgnoreCase(value)) {
                result[0] = kind;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final ModeType[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public String format(final ModeType value) {
        return value.name().toLowerCase().replace('_', '-');
    }
}
