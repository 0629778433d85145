/*
 * Orders values as strings through StringUtils2.compareNullSafe; a null, or in compare a value
 * that is not a String, makes the result 0, so compare(5, "a") reports the two as equal.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class StringComparator implements Comparator {
    public int compareStrings(String first, String second) {
        if (first != null && second != null) {
            return StringUtils2.compareNullSafe(first, second);
        }
        
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String s1 = TypeUtil.tryCast(o1, String.class);
        String s2 = TypeUtil.tryCast(o2, String.class);
        
        if (s1 != null && s2 != null) {
            return StringUtils2.compareNullSafe(s1, s2);
        }
        
        return 0;
    }
}
