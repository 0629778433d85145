package com.spire.pdf.packages;

/**
 * Reads and writes a {@link NodeValueType} as the keyword of its name, in lower case (an underscore written
 * as a hyphen); any case is read.
 */
public class NodeValueTypeConverter extends BaseConverter<NodeValueType> {

    @Override
    public boolean tryParse(final String value, final NodeValueType[] result) {
        for (NodeValueType kind : NodeValueType.values()) {
            if (format(kind).equalsIgnoreCase(value)) {
                result[0] = kind;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean tryParseToken(final Token3 token, final NodeValueType[] result) {
        return tryParse(token.getText(), result);
    }

    @Override
    public String format(final NodeValueType value) {
        return value.name().toLowerCase().replace('_', '-');
    }
}
