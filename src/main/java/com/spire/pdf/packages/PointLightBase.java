package com.spire.pdf.packages;

/**
 * A light of the lighting filters (distant, point or spot): its colour, and for any surface
 * point the unit vector towards the light, scaled by the light's strength there.
 */
public abstract class PointLightBase {
    protected final ColorInfo color;

    public PointLightBase(ColorInfo color) {
        this.color = color;
    }

    /** Whether the light comes from one direction at every surface point. */
    public abstract boolean isUniform();

    /** Writes into direction[0..2] the vector from the surface point (x, y, z) towards the light. */
    public abstract void fillDirection(float x, float y, float z, float[] direction);

    /**
     * The light vectors along a row of surface points from (x, y), step apart; the height of each
     * point is element 3 of its sample.
     */
    public float[][] sampleColors(float x, float y, float step, int count, float[][] samples, float[][] directions) {
        if (directions == null) {
            directions = new float[count][3];
        }
        for (int i = 0; i < count; i++, x += step) {
            fillDirection(x, y, samples[i][3], directions[i]);
        }
        return directions;
    }
}
