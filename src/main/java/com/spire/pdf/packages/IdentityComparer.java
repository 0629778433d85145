package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IHashCodeProvider;

import java.util.Comparator;

/**
 * Compares objects by reference: two keys are the same only when they are one object.
 */
public class IdentityComparer implements IHashCodeProvider, Comparator {

    public IdentityComparer(Object unused) {
    }

    @Override
    public int compare(Object x, Object y) {
        return x == y ? 0 : 1;
    }

    @Override
    public int hashCode(Object obj) {
        return System.identityHashCode(obj);
    }
}
