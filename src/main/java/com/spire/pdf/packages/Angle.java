/*
 * Holds an angle in radians; fromRadians folds the value into one turn, while the constructors and
 * fromDegrees keep it as given, and equality compares the stored radians exactly.
 */
package com.spire.pdf.packages;

public class Angle
{
    private double radians;
    
    public Angle() {
        this.radians = 0.0;
    }
    
    public Angle(final double radians) {
        this.radians = radians;
    }
    
    public static Angle fromRadians(final double n) {
        final Angle angle = new Angle(n);
        angle.normalize();
        return angle;
    }
    
    // Brings the value into the range of one full turn
    private void normalize() {
        final double fullTurn = MathUtil2.toRadians(360.0);
        if (Math.abs(this.radians) > fullTurn) {
            this.radians %= fullTurn;
        }
        while (this.radians < 0.0) {
            this.radians += fullTurn;
        }
    }
    
    public static Angle fromDegrees(final double n) {
        return new Angle(MathUtil2.toRadians(n));
    }
    
    public boolean isSameAngle(final Angle obj) {
        return !ObjectUtils.referenceEquals(null, obj) && (ObjectUtils.referenceEquals(this, obj) || obj.radians == this.radians);
    }
    
    public double getDegrees() {
        return MathUtil2.toDegrees(this.getRadians());
    }
    
    /**
     * Only another Angle instance, not a subclass, can match, and only when its stored radians are
     * bit-for-bit equal.
     */
    @Override
    public boolean equals(final Object obj) {
        return !ObjectUtils.referenceEquals(null, obj) && (ObjectUtils.referenceEquals(this, obj) || (obj.getClass() == Angle.class && this.isSameAngle((Angle)obj)));
    }
    
    @Override
    public int hashCode() {
        return DoubleFormatter.hashOf(this.radians);
    }
    
    public double getRadians() {
        return this.radians;
    }
    
    public double getSine() {
        return MathUtil2.sine(this.getRadians());
    }
}
