package com.spire.pdf.packages;

import java.util.Set;

/** A set of codes: the codes themselves, and whether a code is one of them. */
public interface CodeProvider {
    Set<Integer> getCodes();

    boolean contains(int code);
}
