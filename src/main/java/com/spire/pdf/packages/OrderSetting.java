package com.spire.pdf.packages;

/**
 * The order a style node gives: the whole number its token writes (none is zero).
 */
public class OrderSetting extends Content {
    private final LongValue2 value;

    public OrderSetting(Token3 token) {
        super(token);
        this.value = new LongValue2(readNumber(token));
    }

    public LongValue2 getValue() {
        return this.value;
    }

    private static long readNumber(Token3 token) {
        String text = token == null ? null : token.getNumericValue();
        if (text == null || text.length() == 0) {
            return 0L;
        }
        try {
            return Math.round(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
