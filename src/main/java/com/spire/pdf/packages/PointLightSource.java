/*
 * Point light at a fixed position; for a surface point it gives the unit vector from that point
 * toward the light, and it reports itself as non-uniform.
 */
package com.spire.pdf.packages;

public class PointLightSource extends PointLightBase {
    private float originX;
    private float originY;
    private float originZ;

    public PointLightSource(float x, float y, float z, ColorInfo segment) {
        super(segment);
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }

    // Writes the normalized vector from the given point to the light origin
    public void fillDirection(float x, float y, float z, float[] direction) {
        float dx = this.originX - x;
        float dy = this.originY - y;
        float dz = this.originZ - z;
        // Distance to the light; for example, from (0,0,0) to a light at (3,0,4) it is 5, which
        // gives the direction (0.6, 0, 0.8).
        float sqrt = (float) Math.sqrt((double) (((dx * dx) + (dy * dy)) + (dz * dz)));
        // At the light's own position the length is 0, so the zero vector is written unscaled and
        // there is no division by zero.
        if (sqrt > 0.0f) {
            float inverseLength = 1.0f / sqrt;
            dx *= inverseLength;
            dy *= inverseLength;
            dz *= inverseLength;
        }
        // direction must have at least three elements.
        direction[0] = dx;
        direction[1] = dy;
        direction[2] = dz;
    }

    @Override
    public boolean isUniform() {
        return false;
    }

    public float getZ() {
        return this.originZ;
    }

    public float getX() {
        return this.originX;
    }

    public float getY() {
        return this.originY;
    }
}
