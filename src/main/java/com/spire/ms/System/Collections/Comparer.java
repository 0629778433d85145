/*
 * Compares values for sorting. Two strings go through a Collator for the given culture's locale,
 * or the root locale when there is none. Anything else falls back to the first value's compareTo.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.packages.CultureInfo;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders values: strings by the rules of a culture, other values by their
 * natural order; null sorts first.
 */
public class Comparer implements Comparator {

    /**
     * The default locale is read once, when the class loads; changing it later does not affect
     * this instance.
     */
    public static final Comparer Default = new Comparer(Locale.getDefault());

    private final Collator collator;

    public Comparer(CultureInfo culture) {
        this(CultureInfo.toJavaLocale(culture));
    }

    private Comparer(Locale locale) {
        // A culture that yields no locale gets the root collator instead.
        this.collator = Collator.getInstance(locale == null ? Locale.ROOT : locale);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object x, Object y) {
        if (x == y) {
            return 0;
        }
        if (x == null) {
            return -1;
        }
        if (y == null) {
            return 1;
        }
        if (x instanceof String && y instanceof String) {
            return this.collator.compare((String) x, (String) y);
        }
        // A string compared with a non-string lands here too. x must implement Comparable, or the
        // cast throws ClassCastException.
        return ((Comparable<Object>) x).compareTo(y);
    }
}
