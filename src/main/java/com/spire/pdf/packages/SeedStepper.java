/*
 * Yields a Fragment per index, offsetting the seed by index times a stride built from both steps.
 */
package com.spire.pdf.packages;

public class SeedStepper {
    public long seed;
    public TableWriter3 owner;
    public int limit;
    public long modulus;
    public int stepA;
    public int stepB;

    public SeedStepper(long seed, TableWriter3 owner, int limit, long modulus, int stepA, int stepB) {
        this.seed = seed;
        this.owner = owner;
        this.limit = limit;
        this.modulus = modulus;
        this.stepA = stepA;
        this.stepB = stepB;
    }

    public Fragment nextFragment(long extra) {
        Fragment f = null;
        // Indexes at or beyond limit's low 16 bits yield null, compared as unsigned values.
        if ((extra & 0xffffffffL) < (long)(this.limit & 0xffff)) {
            long a = IntUtil.sizeOf(this.stepA);
            long b = IntUtil.sizeOf(this.stepB);
            long t = ((a & 0xffffffffL) + (b & 0xffffffffL));
            t &= 0xffff;
            // Seed's low 32 bits plus extra times the 16-bit stride; seed 100, extra 2 and stride
            // 8 give 116.
            long v = (this.seed & 0xffffffffL) + (extra & 0xffffffffL) * t;
            f = new Fragment(v, this.owner, this.modulus, this.stepA, this.stepB);
        }
        return f;
    }
}
