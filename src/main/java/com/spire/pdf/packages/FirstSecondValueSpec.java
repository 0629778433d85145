/*
 * Holds a value of one or two parts read from a token list. A lone token of type 97 marks the
 * value auto; otherwise parseValue converts each token into the first and second TokenValue.
 * toText renders either the word auto or the first value, followed by the second when one is
 * present.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class FirstSecondValueSpec extends Content {

    private boolean auto;

    private TokenValue first;

    private TokenValue second;

    public FirstSecondValueSpec() {
        super(Token3.empty());
    }

    public FirstSecondValueSpec(IGenericList<Token3> content) {
        super(content.get_Item(0));
        if (content.size() == 1) {
            Token3 first = content.get_Item(0);
            if (first.getType() == 97) {
                this.auto = true;
            } else {
                this.first = parseValue(first);
            }
        } else if (content.size() == 2) {
            this.first = parseValue(content.get_Item(0));
            this.second = parseValue(content.get_Item(1));
        } else
            try {
                throw new ColorTokenException(content.get_Item(2));
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }

    }

    private static TokenValue parseValue(Token3 value) {
        TokenValue result;
        // Type 4 gives the token text with quote characters trimmed, 177 gives a length parsed by
        // LengthParser and cast to int, and 292 and 293 give the two keyword values.
        switch (value.getType()) {
            case 4:
                result = new TokenValue(StringUtils2.trimChars(value.getText(), '\'', '"'));
                break;
            case 177:
                result = new TokenValue((int) (new LengthParser(true)).parse(value).getContent());
                break;
            case 292:
                result = TokenValue.ofKeywordOne();
                break;
            case 293:
                result = TokenValue.ofKeywordTwo();
                break;
            // Unknown types print a stack trace and yield null, which the constructor then stores
            // as the first or second value.
            default:
                try {
                    throw new ColorTokenException(value);
                } catch (ColorTokenException e) {
                    result = null;
                    e.printStackTrace();
                }
        }

        return result;
    }

    /**
     * Built on the empty token rather than a list, so it has no first or second value.
     */
    public static FirstSecondValueSpec createAuto() {
        FirstSecondValueSpec value = new FirstSecondValueSpec();
        value.auto = true;
        return value;
    }

    public TokenValue getSecondValue() {
        return this.second;
    }

    @Override
    public String toText() {
        StringBuilder builder = new StringBuilder();
        if (this.isAuto()) {
            StrBuilder.appendIfNotNull(builder, "auto");
        } else {
            StrBuilder.appendObjectTo(builder, this.getFirstValue());
            if (this.getSecondValue() != null) {
                StrBuilder.appendObjectTo(builder, this.getSecondValue());
            }
        }

        return builder.toString();
    }

    public boolean isAuto() {
        return this.auto;
    }

    public TokenValue getFirstValue() {
        return this.first;
    }
}
