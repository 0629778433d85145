package com.spire.pdf.packages;

/**
 Class that cannot be instantiated.
 */
public final class Util2 {
    private Util2() {
    }

}
