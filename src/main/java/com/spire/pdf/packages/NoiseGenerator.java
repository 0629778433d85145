/*
 * Produces smooth one- and two-dimensional value noise and sums several octaves of it into
 * turbulence. Each octave hashes integer lattice points to values in (-1, 1] and blends
 * neighbouring values with cosine interpolation. After each octave the frequency doubles and the
 * amplitude is multiplied by persistence. The defaults are four octaves starting at frequency
 * 0.0625 and amplitude 1.
 */
package com.spire.pdf.packages;

public class NoiseGenerator {
    private double baseFrequency;
    private double baseAmplitude;
    private double persistence;
    private int octaves;

    public NoiseGenerator() {
        this.baseFrequency = 0.0625D;
        this.baseAmplitude = 1.0D;
        this.persistence = 0.65D;
        this.octaves = 4;
    }

    public NoiseGenerator(double freq, double amplitude, double persistence, int octaves) {
        this.baseFrequency = freq;
        this.baseAmplitude = amplitude;
        this.persistence = persistence;
        this.octaves = octaves;
    }

    /**
     * With the defaults, the octaves sample at frequencies 0.0625, 0.125, 0.25 and 0.5 with
     * weights 1, 0.65, 0.4225 and 0.274625. Each noise value lies in (-1, 1], so the total stays
     * within about ±2.35.
     */
    public double turbulence(double x) {
        double frequency = this.baseFrequency;
        double amplitude = this.baseAmplitude;
        double total = 0.0D;

        for(int octave = 0; octave < this.octaves; ++octave) {
            total += this.noise1D(x * frequency) * amplitude;
            frequency *= 2.0D;
            amplitude *= this.persistence;
        }

        return total;
    }

    public double getBaseFrequency() {
        return this.baseFrequency;
    }

    public double turbulence2D(double x, double y) {
        double frequency = this.baseFrequency;
        double amplitude = this.baseAmplitude;
        double total = 0.0D;

        for(int octave = 0; octave < this.octaves; ++octave) {
            total += this.noise2D(x * frequency, y * frequency) * amplitude;
            frequency *= 2.0D;
            amplitude *= this.persistence;
        }

        return total;
    }

    public double noise1D(double x) {
        // The integer part selects two lattice neighbours and the fractional part is the blend
        // weight: x = 2.25 blends hashValue(2) and hashValue(3) with t = 0.25.
        int ix = (int)x;
        double v0 = this.hashValue(ix);
        double v1 = this.hashValue(ix + 1);
        x -= (double)ix;
        return this.smoothInterpolate(v0, v1, x);
    }

    public double noise2D(double x, double y) {
        int ix = (int)x;
        int iy = (int)y;
        x -= (double)ix;
        double v00 = this.latticeValue(ix, iy);
        double v10 = this.latticeValue(ix + 1, iy);
        double v01 = this.latticeValue(ix, iy + 1);
        double v11 = this.latticeValue(ix + 1, iy + 1);
        // Blends along x on rows iy and iy + 1, then blends those two results along y.
        double bottom = this.smoothInterpolate(v00, v10, x);
        double top = this.smoothInterpolate(v01, v11, x);
        y -= (double)iy;
        return this.smoothInterpolate(bottom, top, y);
    }

    /**
     * Here the octave count is clamped to at least 1. The constructor does not clamp, so passing
     * zero octaves there makes both turbulence methods return 0.
     */
    public void setOctaves(int octaves) {
        this.octaves = PdfMath.maxInt(1, octaves);
    }

    public double latticeValue(int x, int y) {
        // Folds (x, y) into one integer, then applies the same hash as hashValue. Integer overflow
        // is allowed to wrap, and masking with Integer.MAX_VALUE keeps the result between 0 and
        // 2^31 - 1, so dividing by 2^30 and subtracting from 1 gives a value in (-1, 1].
        int n = y * 57 + x;
        n ^= n << 13;
        return 1.0D - (double)(n * (n * n * 15731 + 789221) + 1376312589 & 2147483647) / 1.073741824E9D;
    }

    public void setPersistence(double persistence) {
        this.persistence = persistence;
    }

    public double getPersistence() {
        return this.persistence;
    }

    public void setBaseFrequency(double freq) {
        this.baseFrequency = freq;
    }

    public int getOctaves() {
        return this.octaves;
    }

    public double getBaseAmplitude() {
        return this.baseAmplitude;
    }

    public double smoothInterpolate(double a, double b, double t) {
        // The cosine curve maps t = 0, 0.5 and 1 to 0, 0.5 and 1, with zero slope at both ends so
        // adjacent cells join smoothly; for example, t = 0.25 becomes about 0.146.
        t = (1.0D - Math.cos(t * 3.141592653589793D)) * 0.5D;
        return b * t + a * (1.0D - t);
    }

    public double hashValue(int n) {
        // This gives the same result as latticeValue(n, 0).
        n = n << 13 ^ n;
        return 1.0D - (double)(n * (n * n * 15731 + 789221) + 1376312589 & 2147483647) / 1.073741824E9D;
    }

    public void setBaseAmplitude(double amplitude) {
        this.baseAmplitude = amplitude;
    }
}
