package com.spire.pdf.packages;

import java.math.BigDecimal;

/** The positiveInteger datatype of an XML schema: a whole number, held as a decimal, greater than zero. */
public class PrimaryCodec50 extends ExpressionFunction2 {
    @Override
    public ParseResult2 evaluate(String value, ParseContext2 parseContext, Context2 context) {
        DecimalValue number = (DecimalValue) super.evaluate(value, parseContext, context);
        BigDecimal amount = DecimalValue.toBigDecimal(number);
        if (amount.signum() <= 0) {
            throw new AddressParseException("Value out of range for positiveInteger: " + value);
        }
        return number;
    }

    @Override
    public int getPriority() {
        return 52;
    }
}
