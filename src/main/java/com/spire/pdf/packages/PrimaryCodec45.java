package com.spire.pdf.packages;

import java.math.BigDecimal;

/** The nonNegativeInteger datatype of an XML schema: a whole number, held as a decimal, zero or more. */
public class PrimaryCodec45 extends ExpressionFunction2 {
    @Override
    public ParseResult2 evaluate(String value, ParseContext2 parseContext, Context2 context) {
        DecimalValue number = (DecimalValue) super.evaluate(value, parseContext, context);
        BigDecimal amount = DecimalValue.toBigDecimal(number);
        if (amount.signum() < 0) {
            throw new AddressParseException("Value out of range for nonNegativeInteger: " + value);
        }
        return number;
    }

    @Override
    public int getPriority() {
        return 47;
    }
}
