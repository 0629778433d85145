package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class DateTimeParser {

    /**
     * A format string for the asctime format.
     */
    private static final String ASCTIME_FORMAT = "ddd MMM d HH:mm:ss yyyy";
    
    /**
     * A set of parseable formats.
     */
    private static final String[] EMPTY_FORMATS = new String[] {
        "",
        "",
        ""
    };

	private static final String EMPTY_FORMAT_A = "";

	private static final String EMPTY_FORMAT_B = "";

    /**
     * Parses a string against the supported formats and converts the result to local time.
     * @param dateAsString the string representation of a date
     * 
     * @return the created date
     */
    public static DateTime parseAsctime(final String dateAsString) {
        return DateTime.parseExact(dateAsString, EMPTY_FORMATS, CultureInfo.getCachedInvariant(), 7).toLocalTime();
    }
}
