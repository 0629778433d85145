package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

// Sorts a list by its items' own order. It also holds hidden strings of the library, which stay
// hidden, so each one is handed back as it is.
public final class ListUtil {

    private ListUtil() {
    }

    public static void sort(ArrayList list) {
        list.sort();
    }

    public static String decode(String value) {
        return value;
    }
}
