/*
 * String converter that splits text with splitByChars and passes each part to
 * TokenValidator.validate before returning the array. parseValue wraps the result in an
 * ArrayResult, while decode returns the array itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.TodoAttribute;

public class MessageTokenizer extends StringConverter {

    @Override
    @TodoAttribute
    public int getOptions() {
        return 1;
    }


    @Override
    public ParseResult2 parseValue(String text, ParseContext2 context, Context2 ctx) {
        return new ArrayResult(this.msg(text, context));
    }

    private String[] msg(String text, ParseContext2 context) {
        String[] parts = this.splitByChars(text, context);
        int next = 0;

        int index;
        // index only bounds the loop, and next moves through the parts in step with it, so each
        // part is validated once, in order. An empty split result skips validation.
        for (index = 0; index < parts.length; ++index) {
            TokenValidator.validate(parts[next++]);
        }

        return parts;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(String[].class);
    }

    @Override
    public Object decode(String text, ParseContext2 context, Context2 ctx) {
        return msg(text, context);
    }

    @Override
    public int getDecodedLength() {
        return 3;
    }
}
