/*
 * Accepts text for the String type only when NameValidator approves it. decode returns the input
 * unchanged or throws InvalidValueException with the rejected text in the message. createValue
 * runs decode and wraps the result in a StringValue.
 */
package com.spire.pdf.packages;

public class StringTypeHandler extends StringConverter {
    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(String.class);
    }

    @Override
    public Object decode(String value, ParseContext2 parseContext, Context2 context) {
        if (!NameValidator.isValid(value)) {
            throw new InvalidValueException(StringUtils2.concatAll("", value, ErrorText3.decodeString("")));
        } else {
            return value;
        }
    }

    @Override
    public int getDecodedLength() {
        return 11;
    }

    @Override
    public CloneableBase createValue(String value, ParseContext2 parseContext, Context2 context) {
        Object decoded = this.decode(value, parseContext, context);
        return new StringValue(decoded instanceof String ? (String) decoded : null);
    }

    @Override
    public int getOptions() {
        return 36;
    }
}
