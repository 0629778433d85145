package com.spire.pdf.packages;

/**
 * The seed that GOST R 34.10-94 domain parameters were generated from, by which they can be
 * checked: the start value x0 and the constant c of the generator's linear congruential
 * sequence, 16-bit ones for the first procedures, 32-bit ones for the second.
 */
public class DomainSeed {
    private final long x0;
    private final long c;

    public DomainSeed(int x0, int c) {
        this.x0 = x0;
        this.c = c;
    }

    public DomainSeed(long x0, long c) {
        this.x0 = x0;
        this.c = c;
    }

    /** The constant c, as the 16-bit procedures give it. */
    public int getMajor() {
        return (int) this.c;
    }

    /** The start value x0, as the 16-bit procedures give it. */
    public int getMinor() {
        return (int) this.x0;
    }

    /** The constant c, as the 32-bit procedures give it. */
    public long getVersion() {
        return this.c;
    }

    /** The start value x0, as the 32-bit procedures give it. */
    public long getMagic() {
        return this.x0;
    }
}
