package com.spire.pdf.packages;

/**
 * A value read from one token of a property: a quoted string, a whole number, or one of the two
 * keywords that such a property takes. A value read straight from a token keeps the token.
 */
public class TokenValue {

    private static final int STRING = ValueKind.ONE;
    private static final int NUMBER = ValueKind.TWO;
    private static final int KEYWORD_ONE = ValueKind.THREE;
    private static final int KEYWORD_TWO = ValueKind.FOUR;

    private final int kind;
    private final Token3 token;
    private final String text;
    private final int number;

    public TokenValue(int kind, Token3 token) {
        this.kind = kind;
        this.token = token;
        this.text = token != null ? token.getText() : null;
        this.number = 0;
    }

    public TokenValue(String text) {
        this.kind = STRING;
        this.token = null;
        this.text = text;
        this.number = 0;
    }

    public TokenValue(int number) {
        this.kind = NUMBER;
        this.token = null;
        this.text = null;
        this.number = number;
    }

    private TokenValue(int kind, String keyword) {
        this.kind = kind;
        this.token = null;
        this.text = keyword;
        this.number = 0;
    }

    public static TokenValue ofKeywordOne() {
        return new TokenValue(KEYWORD_ONE, (String) null);
    }

    public static TokenValue ofKeywordTwo() {
        return new TokenValue(KEYWORD_TWO, (String) null);
    }

    public Token3 getToken() {
        return this.token;
    }

    @Override
    public String toString() {
        if (this.kind == NUMBER) {
            return Integer.toString(this.number);
        }
        if (this.kind == STRING) {
            return "'" + this.text + "'";
        }
        // the two keywords are known by their kind alone
        return this.text != null ? this.text : "";
    }

}
