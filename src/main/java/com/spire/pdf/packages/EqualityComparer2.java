/*
 * Shared comparer that tests equality through ObjectUtils and hashes null as 0, created once in
 * the static initializer together with a lock object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IHashCodeProvider;

import java.util.Comparator;

public class EqualityComparer2 implements IHashCodeProvider, Comparator
{
    public static Object LOCK;
    public static EqualityComparer2 INSTANCE;

    private EqualityComparer2() {
    }

    /**
     * Yields 0 for equal arguments and 1 otherwise, whichever order they come in, so it tests
     * equality and gives no ordering.
     */
    @Override
    public int compare(final Object x, final Object y) {
        return ObjectUtils.areEqual(x, y) ? 0 : 1;
    }

    @Override
    public int hashCode(final Object x) {
        return (x == null) ? 0 : x.hashCode();
    }

    static {
        EqualityComparer2.LOCK = new Object();
        EqualityComparer2.INSTANCE = new EqualityComparer2();
    }
}
