/*
 * Three shared levels, LOW, MEDIUM and HIGH. The private constructors allow no other instances,
 * and since the class keeps no fields the levels differ only by reference.
 */
package com.spire.pdf.packages;

public final class PrecisionLevel {

    public static final PrecisionLevel LOW = new PrecisionLevel(0);

    public static final PrecisionLevel MEDIUM = new PrecisionLevel(1);

    public static final PrecisionLevel HIGH = new PrecisionLevel(2);

    private PrecisionLevel() {
        this(0);
    }

    private PrecisionLevel(int value) {

    }
}
