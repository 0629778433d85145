/*
 * Mutable 3D point holding three floats, starting at the origin when built without arguments;
 * accept hands the point to the visitor's visit method so the visitor can handle it by its
 * concrete type.
 */
package com.spire.pdf.packages;

public class Point3 extends Geometry2{
    private float x;
    private float y;
    private float z;
    public Point3() {
        this.setX(0.0f);
        this.setY(0.0f);
        this.setZ(0.0f);
    }

    public Point3(float x, float y, float z) {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }


    public void setX(float value) {
        this.x = value;
    }


    public float getX() {
        return this.x;
    }


    public void setY(float value) {
        this.y = value;
    }
    @Override
    public void accept(LiteralDecoder visitor) {
        visitor.visit(this);
    }

    public float getZ() {
        return this.z;
    }

    public float getY() {
        return this.y;
    }


    public void setZ(float value) {
        this.z = value;
    }
}
