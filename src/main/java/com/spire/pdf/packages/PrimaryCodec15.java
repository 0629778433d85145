package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/** The date datatype of an XML schema (XML Schema part 2, 3.2): its text read as a date and time. */
public class PrimaryCodec15 extends DateTimeHandler {
    @Override
    public ParseResult2 parseValue(String content, ParseContext2 offset, Context2 context) {
        return DateTime.parseExact(normalize(content), MessageTable.decode(""), null);
    }

    @Override
    public int getOptions() {
        return 20;
    }
}
