package com.spire.pdf.packages;

import java.text.Collator;
import java.util.Locale;

/**
 * Compares and searches strings by the rules of a culture. The options are the compare flags:
 * 1 ignores case, 2 ignores accents, 0x10000000 compares code units ignoring case, 0x40000000
 * compares code units as they are; with no ordinal flag the culture's collation decides.
 */
public class NumberInfo {
    private static final long IGNORE_CASE = 1L;

    private static final long IGNORE_NON_SPACE = 2L;

    private static final long ORDINAL_IGNORE_CASE = 0x10000000L;

    private static final long ORDINAL = 0x40000000L;

    private final Collator collator;

    public NumberInfo(CultureInfo culture) {
        Locale locale = CultureInfo.toJavaLocale(culture);
        this.collator = Collator.getInstance(locale == null ? Locale.ROOT : locale);
    }

    public int compareOrdinal(String str, String str2) {
        return compare(str, str2, ORDINAL);
    }

    public int compareLocale(String str, String str2) {
        return compare(str, str2, 0L);
    }

    public int compare(String str, String strB, long options) {
        if (str == null || strB == null) {
            return str == strB ? 0 : (str == null ? -1 : 1);
        }
        int result;
        if ((options & ORDINAL) != 0) {
            result = str.compareTo(strB);
        } else if ((options & ORDINAL_IGNORE_CASE) != 0) {
            result = str.toUpperCase(Locale.ROOT).compareTo(strB.toUpperCase(Locale.ROOT));
        } else {
            synchronized (this.collator) {
                this.collator.setStrength((options & IGNORE_NON_SPACE) != 0 ? Collator.PRIMARY
                        : (options & IGNORE_CASE) != 0 ? Collator.SECONDARY : Collator.TERTIARY);
                result = this.collator.compare(str, strB);
            }
        }
        return Integer.signum(result);
    }

    public int compareRegion(String str, int offset, int length, String strB, int offsetB, int lengthB, long options) {
        return compare(str.substring(offset, offset + length), strB.substring(offsetB, offsetB + lengthB), options);
    }

    /**
     * The first index, within count characters of source from startIndex, where value stands;
     * -1 when it does not.
     */
    public int indexOf(String source, String value, int startIndex, int count) {
        return indexOf(source, value, startIndex, count, 0L);
    }

    public int indexOf(String source, String value, int startIndex, int count, long options) {
        boolean ignoreCase = (options & (IGNORE_CASE | ORDINAL_IGNORE_CASE)) != 0;
        int last = startIndex + count - value.length();
        for (int i = startIndex; i <= last; i++) {
            if (source.regionMatches(ignoreCase, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The last index, among the count characters of source that end at startIndex, where value
     * stands; -1 when it does not.
     */
    public int lastIndexOf(String source, String value, int startIndex, int count, long options) {
        boolean ignoreCase = (options & (IGNORE_CASE | ORDINAL_IGNORE_CASE)) != 0;
        int first = startIndex - count + 1;
        for (int i = startIndex - value.length() + 1; i >= first; i--) {
            if (source.regionMatches(ignoreCase, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexOf(String source, String value, int startIndex, int count) {
        return lastIndexOf(source, value, startIndex, count, 0L);
    }

    public boolean startsWith(String source, String prefix, long options) {
        return source.length() >= prefix.length()
                && compare(source.substring(0, prefix.length()), prefix, options) == 0;
    }

    public boolean endsWith(String source, String suffix, long options) {
        return source.length() >= suffix.length()
                && compare(source.substring(source.length() - suffix.length()), suffix, options) == 0;
    }
}
