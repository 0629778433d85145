/*
 * Type handler for DateTime values. It reports DateTime as its filter type, turns text into a
 * value by normalizing the lexeme and parsing it against a fixed format, and orders two values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeTypeHandler extends DefaultTextOptions {
    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.getTypeInfo(DateTime.class);
    }

    @Override
    public int getPrecedence(Object first, Object second) {
        if ((first instanceof DateTime) && (second instanceof DateTime)) {
            int compare = DateTime.compare(((DateTime) first).Clone(), ((DateTime) second).Clone());
            // Collapses the comparison to -1, 0 or 1. A result of 2 signals that at least one
            // argument is not a DateTime.
            return compare < 0 ? -1 : 0 < compare ? 1 : 0;
        }
        return 2;
    }

    @Override
    public Object decode(String lexem, ParseContext2 pc, Context2 context) {
        return parseValue(lexem, pc, context);
    }

    @Override
    public CloneableBase parseValue(String lexem, ParseContext2 pc, Context2 context) {
        String normalized = normalize(lexem);
        return DateTime.parseExact(normalized, CrlBuilder.decodeString(""), null);
    }

    public DateTimeTypeHandler() {
        // Sets the defaultFlags field to 2, but getDefaultFlags returns SEGMENT_SIZE_MEDIUM rather
        // than this field.
        this.defaultFlags = 2;
    }

    @Override
    public int getOptions() {
        return 25;
    }

    @Override
    public int getDefaultFlags() {
        return SEGMENT_SIZE_MEDIUM;
    }
}
