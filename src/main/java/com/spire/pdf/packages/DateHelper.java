package com.spire.pdf.packages;

import java.text.ParseException;
import java.util.Date;

/** Dates read from ASN.1 time values. */
public final class DateHelper {

    private DateHelper() {
    }

    /** The date that the time value holds; a value that is no valid time is an error of its encoding. */
    public static Date toDate(DateValue time) {
        try {
            return time.getDate();
        } catch (ParseException e) {
            throw new IllegalStateException("invalid date string: " + e.getMessage(), e);
        }
    }
}
