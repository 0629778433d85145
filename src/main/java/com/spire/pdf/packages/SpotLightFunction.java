/*
 * Models a spot light: the constructor fixes a position, a unit direction toward a target and the
 * cosine of the cone angle, and intensityAt combines them into a per-point falloff. fillDirection,
 * evaluateWithAlpha and sampleLine all go through intensityAt, which writes the unit vector from
 * the point to the light into out[0..2]. fillDirection then scales that vector by the intensity,
 * evaluateWithAlpha stores the intensity in out[3], and sampleLine does the latter along a
 * horizontal row.
 */
package com.spire.pdf.packages;

public class SpotLightFunction extends PointLightBase
{
    private float targetX;
    private float targetY;
    private float targetZ;
    private float exponent;
    private float coneAngle;
    private float posX;
    private float posY;
    private float posZ;
    /**
     * Cosine of coneAngle, cached so intensityAt compares cosines instead of angles; points whose
     * cosine is at or below it get zero intensity.
     */
    private float cosCone;
    /**
     * Unit vector from the position to the target, set once in the constructor.
     */
    private float[] lightDirection;
    
    public SpotLightFunction(float x, float y, float z, float targetX, float targetY, float targetZ, float exponent, float coneAngle, ColorInfo segment) 
    {
        super(segment);
        this.lightDirection = new float[3];
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.exponent = exponent;
        this.coneAngle = coneAngle;
        // cone angle is given in degrees
        this.cosCone = (float)Math.cos(0.017453292519943295 * coneAngle);
        this.lightDirection[0] = targetX - x;
        this.lightDirection[1] = targetY - y;
        this.lightDirection[2] = targetZ - z;
        // If the target equals the position, the length is zero, invLength is infinity and the
        // direction components become NaN.
        float invLength = 1.0f / (float)Math.sqrt(this.lightDirection[0] * this.lightDirection[0] + this.lightDirection[1] * this.lightDirection[1] + this.lightDirection[2] * this.lightDirection[2]);
        this.lightDirection[0] *= invLength;
        this.lightDirection[1] *= invLength;
        this.lightDirection[2] *= invLength;
    }
    
    public float getTargetY()
    {
        return this.targetY;
    }
    
    public float getConeAngle()
    {
        return this.coneAngle;
    }
    
    public void fillDirection(final float x, final float y, final float z, final float[] out) {
        final float intensity = this.intensityAt(x, y, z, out);
        out[0] *= intensity;
        out[1] *= intensity;
        out[2] *= intensity;
    }
    
    public float getTargetX()
    {
        return this.targetX;
    }
    
    @Override
    public boolean isUniform()
    {
        return false;
    }
    
    /**
     * Evaluates count points starting at x and advancing by step, taking each z from source[i][3];
     * allocates a count-by-4 array only when targetArray is null.
     */
    public float[][] sampleLine(float x, final float y, final float step, final int count, final float[][] source, float[][] targetArray) {
        if (targetArray == null) {
            targetArray = FloatArrays.create(count, 4);
        }
        for (int i = 0; i < count; ++i, x += step) {
            this.evaluateWithAlpha(x, y, source[i][3], targetArray[i]);
        }
        return targetArray;
    }
    
    public float getPosZ()
    {
        return this.posZ;
    }
    
    public float getTargetZ()
    {
        return this.targetZ;
    }
    
    public float getExponent()
    {
        return this.exponent;
    }
    
    public float getPosX()
    {
        return this.posX;
    }
    
    public void evaluateWithAlpha(final float x, final float y, final float z, final float[] out) {
        out[3] = this.intensityAt(x, y, z, out);
    }
    
    public float getPosY()
    {
        return this.posY;
    }
    
    /**
     * Stores the normalized direction from the given point towards the light
     * in {@code out[0..2]} and returns the spot light intensity at that point.
     */
    public float intensityAt(final float x, final float y, final float z, final float[] out) {
        final float dx = this.posX - x;
        final float dy = this.posY - y;
        final float dz = this.posZ - z;
        final float invLength = 1.0f / (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
        final float nx = dx * invLength;
        final float ny = dy * invLength;
        final float nz = dz * invLength;
        // Negated because n points toward the light while lightDirection points away from it, so a
        // point straight along the axis gives cosAngle 1.
        final float cosAngle = -(this.lightDirection[0] * nx + this.lightDirection[1] * ny + this.lightDirection[2] * nz);
        out[0] = nx;
        out[1] = ny;
        out[2] = nz;
        float intensity;
        if (cosAngle <= this.cosCone) {
            intensity = 0.0f;
        }
        else {
            // fade towards the cone edge: 1 - (cosCone / cosAngle)^64
            final float ratio = this.cosCone / cosAngle;
            final float ratio2 = ratio * ratio;
            final float ratio4 = ratio2 * ratio2;
            final float ratio8 = ratio4 * ratio4;
            final float ratio16 = ratio8 * ratio8;
            final float ratio32 = ratio16 * ratio16;
            // Example: cosCone 0.5 and cosAngle 1 give ratio 0.5, so the fade factor is 1 -
            // 0.5^64, essentially 1, times 1^exponent = 1.
            intensity = (1.0f - ratio32 * ratio32) * (float)Math.pow(cosAngle, this.exponent);
        }
        return intensity;
    }
}
