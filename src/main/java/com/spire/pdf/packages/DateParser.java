package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the date of an HTTP header (RFC 7231, 7.1.1.1): the preferred RFC 1123 form, the obsolete
 * RFC 850 form and the asctime form, all in GMT.
 */
public final class DateParser {
    private static final String[] FORMATS = {
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "EEEE, dd-MMM-yy HH:mm:ss zzz",
        "EEE MMM d HH:mm:ss yyyy",
        "EEE, dd-MMM-yyyy HH:mm:ss zzz",
        "EEE, dd MMM yyyy HH:mm:ss"
    };

    private DateParser() {
    }

    /**
     * The date the header value gives.
     *
     * @throws IllegalArgumentException if it is in none of the forms
     */
    public static DateTime parse(String value) {
        if (value == null) {
            throw new IllegalArgumentException("no date");
        }
        String text = value.trim();
        for (String pattern : FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return DateTime.fromJava(date);
            }
        }
        throw new IllegalArgumentException("not an HTTP date: " + value);
    }
}
