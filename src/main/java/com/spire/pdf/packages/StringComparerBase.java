package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Compares, matches and hashes strings by one rule, such as with or without regard to case.
 * The shared comparer ignores case, as names of encodings and fonts are looked up.
 */
public abstract class StringComparerBase implements Comparator<String> {
    private static final StringComparerBase IGNORE_CASE = new CaseAwareStringComparer(true);

    public abstract boolean equals(String a, String b);

    @Override
    public abstract int compare(String a, String b);

    public abstract int hashCode(String text);

    public static StringComparerBase getDefault() {
        return IGNORE_CASE;
    }

    public static StringComparerBase getInstance() {
        return IGNORE_CASE;
    }

    public static StringComparerBase createComparator() {
        return IGNORE_CASE;
    }
}
