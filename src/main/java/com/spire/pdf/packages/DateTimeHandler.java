/*
 * Handles DateTime values in a text-options scheme: it reports DateTime as its filter type, orders
 * two DateTime values, and parses text by normalizing it and calling DateTime.parseExact. decode
 * just forwards to parseValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeHandler extends DefaultTextOptions {
    public DateTimeHandler() {
        this.defaultFlags = 2;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(DateTime.class);
    }

    @Override
    public int getPrecedence(Object oValue1, Object oValue2) {
        if (oValue1 instanceof DateTime && oValue2 instanceof DateTime) {
            DateTime sValue1 = (DateTime) oValue1;
            DateTime sValue2 = (DateTime) oValue2;
            int result = DateTime.compare(sValue1.Clone(), sValue2.Clone());
            // DateTime.compare's result is clamped to -1, 0 or 1; for example, a raw result of 5
            // becomes 1.
            return result < 0 ? -1 : (result > 0 ? 1 : 0);
        }
        // If either argument is not a DateTime, the method returns 2, which is outside the -1..1
        // ordering range.
        return 2;
    }

    @Override
    public Object decode(String content, ParseContext2 offset, Context2 context) {
        return parseValue(content, offset, context);
    }

    @Override
    public ParseResult2 parseValue(String content, ParseContext2 offset, Context2 context) {
        return DateTime.parseExact(normalize(content), DocumentElementBase.xorText(""), null);
    }

    @Override
    public int getOptions() {
        return 22;
    }

    @Override
    public int getDefaultFlags() {
        return defaultFlags;
    }
}
