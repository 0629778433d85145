/*
 * Compares, equates and hashes strings either exactly or ignoring case, chosen once at
 * construction; in the case-ignoring mode hashCode lowercases the string first, so plain ASCII
 * case variants hash alike, and hashing null throws.
 */
package com.spire.pdf.packages;

public final class CaseAwareStringComparer extends StringComparerBase
{
    private boolean ignoreCase;

    public CaseAwareStringComparer(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    @Override
    public boolean equals(String o1, String o2) {
        return this.ignoreCase ? (this.compare(o1, o2) == 0) : StringUtils2.equalsNullSafe(o1, o2);
    }

    @Override
    public int compare(String o1, String o2) {
        return this.ignoreCase ? o1.compareToIgnoreCase(o2) : o1.compareTo(o2);
    }

    @Override
    public int hashCode(String aString) {
        if (aString == null) {
            throw new NullValueException("");
        }
        return this.ignoreCase ? aString.toLowerCase().hashCode() : aString.hashCode();
    }
}
