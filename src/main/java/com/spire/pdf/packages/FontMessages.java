/*
 * Shared helpers bound to the cached invariant culture: formatting goes through StringUtils2 with
 * that culture, and both string comparisons go through its number info.
 */
package com.spire.pdf.packages;

public class FontMessages {
    public static CultureInfo sharedContext = CultureInfo.getCachedInvariant();
    public static NumberInfo sharedResolver = CultureInfo.getCachedInvariant().getNumberInfo();

    public static String formatMessage(String str, Object... objArr) {
        return StringUtils2.format(sharedContext, str, objArr);
    }

    public static int compareOrdinal(String str, String str2) {
        return sharedResolver.compareOrdinal(str, str2);
    }

    public static int compareLocale(String str, String str2) {
        return sharedResolver.compareLocale(str, str2);
    }
}
