package com.spire.pdf.packages;

import java.math.BigDecimal;

/** The unsignedLong datatype of an XML schema: a whole number, held as a decimal, from 0 to 18446744073709551615. */
public class PrimaryCodec46 extends ExpressionFunction2 {
    @Override
    public ParseResult2 evaluate(String value, ParseContext2 parseContext, Context2 context) {
        DecimalValue number = (DecimalValue) super.evaluate(value, parseContext, context);
        BigDecimal amount = DecimalValue.toBigDecimal(number);
        if (amount.signum() < 0 || amount.compareTo(new BigDecimal("18446744073709551615")) > 0) {
            throw new AddressParseException("Value out of range for unsignedLong: " + value);
        }
        return number;
    }

    @Override
    public int getPriority() {
        return 48;
    }
}
