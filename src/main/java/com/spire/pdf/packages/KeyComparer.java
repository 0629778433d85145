package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders the entry names of a compound file's storage as the file's directory
 * does: a shorter name first, names of one length by their characters upper-cased one by one
 * (the simple case mapping), compared by value.
 */
public class KeyComparer implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        String a = (String) first;
        String b = (String) second;
        if (a.length() != b.length()) {
            return a.length() < b.length() ? -1 : 1;
        }
        for (int i = 0; i < a.length(); i++) {
            int order = Character.toUpperCase(a.charAt(i)) - Character.toUpperCase(b.charAt(i));
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
