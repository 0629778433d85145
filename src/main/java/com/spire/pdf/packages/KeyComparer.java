package com.spire.pdf.packages;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders the entry names of a compound file's storage as the file's directory
 * does: a shorter name first, names of one length by their upper-case form.
 */
public class KeyComparer implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        String a = (String) first;
        String b = (String) second;
        if (a.length() != b.length()) {
            return a.length() < b.length() ? -1 : 1;
        }
        return a.toUpperCase(Locale.ROOT).compareTo(b.toUpperCase(Locale.ROOT));
    }
}
