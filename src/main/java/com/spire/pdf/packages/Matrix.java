/*
 * Holds a 5 by 5 grid of floats as 25 separate fields named by row then column, so m23 is row 2,
 * column 3. Values are reached either through one getter and setter per field, or through
 * getElement and setElement, which take row and column indices from 0 to 4. The no-argument
 * constructor yields the identity, and the array constructor copies a caller's grid. The class
 * also carries a static decode helper that transforms characters and touches no matrix field.
 */
package com.spire.pdf.packages;

public final class Matrix {
    /**
     * The diagonal fields m00, m11, m22, m33 and m44 are the only ones the identity constructor
     * sets to 1.
     */
    private float m00;
    private float m01;
    private float m02;
    private float m03;
    private float m04;
    private float m10;
    private float m11;
    private float m12;
    private float m13;
    private float m14;
    private float m20;
    private float m21;
    private float m22;
    private float m23;
    private float m24;
    private float m30;
    private float m31;
    private float m32;
    private float m33;
    private float m34;
    private float m40;
    private float m41;
    private float m42;
    private float m43;
    private float m44;

    /**
     * Identity: getElement(i, i) returns 1 and getElement(i, j) returns 0 whenever i and j differ.
     */
    public Matrix() {
        this.m00 = 1.0f;
        this.m01 = 0.0f;
        this.m02 = 0.0f;
        this.m03 = 0.0f;
        this.m04 = 0.0f;
        this.m10 = 0.0f;
        this.m11 = 1.0f;
        this.m12 = 0.0f;
        this.m13 = 0.0f;
        this.m14 = 0.0f;
        this.m20 = 0.0f;
        this.m21 = 0.0f;
        this.m22 = 1.0f;
        this.m23 = 0.0f;
        this.m24 = 0.0f;
        this.m30 = 0.0f;
        this.m31 = 0.0f;
        this.m32 = 0.0f;
        this.m33 = 1.0f;
        this.m34 = 0.0f;
        this.m40 = 0.0f;
        this.m41 = 0.0f;
        this.m42 = 0.0f;
        this.m43 = 0.0f;
        this.m44 = 1.0f;
    }

    /**
     * Copies components[r][c] into field mrc for r and c from 0 to 4. The array needs at least
     * five rows of at least five entries, or an ArrayIndexOutOfBoundsException is thrown, and
     * extra rows or columns are ignored. Floats are primitives, so later changes to the array do
     * not reach the matrix. A null array throws NullPointerException.
     */
    public Matrix(float[][] components) {
        this.m00 = components[0][0];
        this.m01 = components[0][1];
        this.m02 = components[0][2];
        this.m03 = components[0][3];
        this.m04 = components[0][4];
        this.m10 = components[1][0];
        this.m11 = components[1][1];
        this.m12 = components[1][2];
        this.m13 = components[1][3];
        this.m14 = components[1][4];
        this.m20 = components[2][0];
        this.m21 = components[2][1];
        this.m22 = components[2][2];
        this.m23 = components[2][3];
        this.m24 = components[2][4];
        this.m30 = components[3][0];
        this.m31 = components[3][1];
        this.m32 = components[3][2];
        this.m33 = components[3][3];
        this.m34 = components[3][4];
        this.m40 = components[4][0];
        this.m41 = components[4][1];
        this.m42 = components[4][2];
        this.m43 = components[4][3];
        this.m44 = components[4][4];
    }

    /**
     * The argument is cast to String, so another type throws ClassCastException and null throws
     * NullPointerException on length. Characters are XORed from the last to the first, alternating
     * 0x53 and 0x0A and starting with 0x53 at the end. The pairing is counted from the end, so in
     * a three-character string positions 2 and 0 use 0x53 and position 1 uses 0x0A. The output has
     * the input's length.
     */
    public static String decode(Object obj) {
        String str = (String) obj;
        int len = str.length();
        char[] buf = new char[len];
        int i = len - 1;
        while (i >= 0) {
            char charAt = str.charAt(i);
            int i2 = i - 1;
            buf[i] = (char) (charAt ^ 0x53);
            // With odd lengths the final pass handles index 0 alone, and i2 becomes -1, so the
            // loop stops before a second write. With even lengths i reaches -1 after the pair and
            // the while test ends the loop.
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            buf[i2] = (char) (str.charAt(i2) ^ 0xa);
        }
        return new String(buf);
    }

    /**
     * Setters store the value as given with no check, so NaN and infinities are kept.
     */
    public void setM24(float value) {
        this.m24 = value;
    }

    public void setM12(float value) {
        this.m12 = value;
    }

    public void setM14(float value) {
        this.m14 = value;
    }

    public void setM42(float value) {
        this.m42 = value;
    }

    public float getM30() {
        return this.m30;
    }

    public void setM34(float value) {
        this.m34 = value;
    }

    public void setM41(float value) {
        this.m41 = value;
    }

    /**
     * Dispatches on row m, then column n. A column outside 0 to 4 matches no inner case, falls
     * through the later outer cases, which cannot match it either, and reaches the throw. A row
     * outside 0 to 4 goes straight there. For example, getElement(0, 5) passes through rows 1 to 4
     * without returning and throws IndexOutOfBoundsException.
     */
    public float getElement(int m, int n) {
        switch (m) {
            case 0:
                switch (n) {
                    case 0:
                        return this.m00;
                    case 1:
                        return this.m01;
                    case 2:
                        return this.m02;
                    case 3:
                        return this.m03;
                    case 4:
                        return this.m04;
                }
            case 1:
                switch (n) {
                    case 0:
                        return this.m10;
                    case 1:
                        return this.m11;
                    case 2:
                        return this.m12;
                    case 3:
                        return this.m13;
                    case 4:
                        return this.m14;
                }
            case 2:
                switch (n) {
                    case 0:
                        return this.m20;
                    case 1:
                        return this.m21;
                    case 2:
                        return this.m22;
                    case 3:
                        return this.m23;
                    case 4:
                        return this.m24;
                }
            case 3:
                switch (n) {
                    case 0:
                        return this.m30;
                    case 1:
                        return this.m31;
                    case 2:
                        return this.m32;
                    case 3:
                        return this.m33;
                    case 4:
                        return this.m34;
                }
            case 4:
                switch (n) {
                    case 0:
                        return this.m40;
                    case 1:
                        return this.m41;
                    case 2:
                        return this.m42;
                    case 3:
                        return this.m43;
                    case 4:
                        return this.m44;
                }
        }
        throw new IndexOutOfBoundsException(ElementMessages.decode(""));
    }

    public void setM23(float value) {
        this.m23 = value;
    }

    public float getM32() {
        return this.m32;
    }

    public void setM01(float value) {
        this.m01 = value;
    }

    /**
     * Same row-then-column dispatch as getElement. Each case returns right after its single write,
     * so only one field changes. Indices out of range fall through to the throw and leave the
     * matrix untouched, for example setElement(5, 0, v).
     */
    public void setElement(int m, int n, float value) {
        switch (m) {
            case 0:
                switch (n) {
                    case 0:
                        this.m00 = value;
                        return;
                    case 1:
                        this.m01 = value;
                        return;
                    case 2:
                        this.m02 = value;
                        return;
                    case 3:
                        this.m03 = value;
                        return;
                    case 4:
                        this.m04 = value;
                        return;
                }
            case 1:
                switch (n) {
                    case 0:
                        this.m10 = value;
                        return;
                    case 1:
                        this.m11 = value;
                        return;
                    case 2:
                        this.m12 = value;
                        return;
                    case 3:
                        this.m13 = value;
                        return;
                    case 4:
                        this.m14 = value;
                        return;
                }
            case 2:
                switch (n) {
                    case 0:
                        this.m20 = value;
                        return;
                    case 1:
                        this.m21 = value;
                        return;
                    case 2:
                        this.m22 = value;
                        return;
                    case 3:
                        this.m23 = value;
                        return;
                    case 4:
                        this.m24 = value;
                        return;
                }
            case 3:
                switch (n) {
                    case 0:
                        this.m30 = value;
                        return;
                    case 1:
                        this.m31 = value;
                        return;
                    case 2:
                        this.m32 = value;
                        return;
                    case 3:
                        this.m33 = value;
                        return;
                    case 4:
                        this.m34 = value;
                        return;
                }
            case 4:
                switch (n) {
                    case 0:
                        this.m40 = value;
                        return;
                    case 1:
                        this.m41 = value;
                        return;
                    case 2:
                        this.m42 = value;
                        return;
                    case 3:
                        this.m43 = value;
                        return;
                    case 4:
                        this.m44 = value;
                        return;
                }
        }
        throw new IndexOutOfBoundsException(ClearMessages.decode(""));
    }

    public void setM00(float value) {
        this.m00 = value;
    }

    public float getM10() {
        return this.m10;
    }

    public float getM01() {
        return this.m01;
    }

    public float getM43() {
        return this.m43;
    }

    public float getM21() {
        return this.m21;
    }

    public void setM32(float value) {
        this.m32 = value;
    }

    public void setM20(float value) {
        this.m20 = value;
    }

    public float getM40() {
        return this.m40;
    }

    public void setM11(float value) {
        this.m11 = value;
    }

    public float getM00() {
        return this.m00;
    }

    public float getM33() {
        return this.m33;
    }

    public float getM42() {
        return this.m42;
    }

    public void setM04(float value) {
        this.m04 = value;
    }

    public void setM40(float value) {
        this.m40 = value;
    }

    public float getM02() {
        return this.m02;
    }

    public float getM23() {
        return this.m23;
    }

    public void setM44(float value) {
        this.m44 = value;
    }

    public float getM20() {
        return this.m20;
    }

    public void setM22(float value) {
        this.m22 = value;
    }

    public void setM31(float value) {
        this.m31 = value;
    }

    public float getM14() {
        return this.m14;
    }

    public void setM13(float value) {
        this.m13 = value;
    }

    public void setM02(float value) {
        this.m02 = value;
    }

    public float getM34() {
        return this.m34;
    }

    public float getM04() {
        return this.m04;
    }

    public float getM13() {
        return this.m13;
    }

    public float getM24() {
        return this.m24;
    }

    public void setM30(float value) {
        this.m30 = value;
    }

    public float getM12() {
        return this.m12;
    }

    public float getM31() {
        return this.m31;
    }

    public void setM10(float value) {
        this.m10 = value;
    }

    public void setM43(float value) {
        this.m43 = value;
    }

    public void setM03(float value) {
        this.m03 = value;
    }

    public float getM22() {
        return this.m22;
    }

    public void setM21(float value) {
        this.m21 = value;
    }

    public float getM44() {
        return this.m44;
    }

    public float getM03() {
        return this.m03;
    }

    public float getM11() {
        return this.m11;
    }

    public float getM41() {
        return this.m41;
    }

    public void setM33(float value) {
        this.m33 = value;
    }
}
