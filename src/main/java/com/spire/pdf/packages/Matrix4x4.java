/*
 * An immutable 4 by 4 float matrix value: the constructor takes all sixteen entries row by row,
 * first digit row and second digit column, and passes BoundsConstants.DEFAULT to ValueBase. No
 * method changes an entry after construction; the getters return single entries and toString
 * formats all sixteen in the same order.
 */
package com.spire.pdf.packages;

public class Matrix4x4 extends ValueBase {
    private float m00;
    private float m01;
    private float m02;
    private float m03;
    private float m10;
    private float m11;
    private float m12;
    private float m13;
    private float m20;
    private float m21;
    private float m22;
    private float m23;
    private float m30;
    private float m31;
    private float m32;
    private float m33;

    public Matrix4x4(float _m00, float _m01, float _m02, float _m03, float _m10, float _m11, float _m12, float _m13, float _m20, float _m21, float _m22, float _m23, float _m30, float _m31, float _m32, float _m33) {
        super(BoundsConstants.DEFAULT);
        this.m00 = _m00;
        this.m01 = _m01;
        this.m02 = _m02;
        this.m03 = _m03;
        this.m10 = _m10;
        this.m11 = _m11;
        this.m12 = _m12;
        this.m13 = _m13;
        this.m20 = _m20;
        this.m21 = _m21;
        this.m22 = _m22;
        this.m23 = _m23;
        this.m30 = _m30;
        this.m31 = _m31;
        this.m32 = _m32;
        this.m33 = _m33;
    }

    public float getM02() {
        return this.m02;
    }

    public float getM21() {
        return this.m21;
    }

    public float getM13() {
        return this.m13;
    }

    public float getM11() {
        return this.m11;
    }

    public float getM30() {
        return this.m30;
    }

    public float getM01() {
        return this.m01;
    }

    public float getM03() {
        return this.m03;
    }

    public float getM12() {
        return this.m12;
    }

    public float getM22() {
        return this.m22;
    }

    public float getM23() {
        return this.m23;
    }

    public float getM33() {
        return this.m33;
    }

    public float getM10() {
        return this.m10;
    }

    public float getM31() {
        return this.m31;
    }

    public float getM20() {
        return this.m20;
    }

    public float getM00() {
        return this.m00;
    }

    @Override
    public String toString() {
        // m00 and m01 are read through their getters and the rest directly, which gives the same
        // values; the argument order must match the placeholders in the format string.
        return StringUtils2.format(SizedFont.format, BitUtils.decodeString(""), getM00(), getM01(), this.m02, this.m03, this.m10, this.m11, this.m12, this.m13, this.m20, this.m21, this.m22, this.m23, this.m30, this.m31, this.m32, this.m33);
    }

    public float getM32() {
        return this.m32;
    }
}
