package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Converts between Windows file times (100-nanosecond intervals since 1601-01-01 UTC), as
 * property sets store VT_FILETIME values, and local date-times. The name given is the name of
 * the value, for the error when it lies outside what the other form can hold.
 */
public final class FileTimeConverter {

    private FileTimeConverter() {
    }

    public static DateTime toDateTime(long fileTime, String valueName) {
        try {
            return DateTime.fromFileTime(fileTime);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(valueName + ": " + fileTime, e);
        }
    }

    public static long toFileTime(DateTime dateTime, String valueName) {
        try {
            return dateTime.toFileTime();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(valueName + ": " + dateTime, e);
        }
    }
}
