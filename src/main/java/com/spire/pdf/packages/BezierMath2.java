/*
 * Splits quadratic and cubic Bezier curves stored as interleaved x,y floats using de Casteljau's
 * construction, and finds real polynomial roots with closed-form solvers. The cubic solver falls
 * back to solveQuadratic when its leading coefficient is zero. Both of its paths filter their
 * roots through compactInRange to a half-open interval. The dispatchers take a coordinate count as
 * their degree: 8 for a cubic, 6 for a quadratic. No state is kept between calls.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public final class BezierMath2 {
    private BezierMath2() { }

    /**
     * Builds the gap to the next larger-magnitude double from the raw exponent: it is a power of
     * two 52 binary places below v's own, so v = 1.0 gives 2^-52. Infinity and NaN come back as
     * Math.abs(v), and zero and subnormals come back as Double.MIN_VALUE.
     */
    public static double ulp(double v) {
        long bits = Double.doubleToRawLongBits(v);
        int exp = (int) ((bits & 0x7ff0000000000000L) >> 52) - 1023;
        if (exp == 1024)
            return Math.abs(v);
        if (exp == -1023)
            return Double.MIN_VALUE;
        exp -= 52;
        if (exp >= -1022)
            return Double.longBitsToDouble((exp + 1023L) << 52 & 0x7ff0000000000000L);
        else {
            // The lowered exponent is below the normal range, so the result is a subnormal with a
            // single mantissa bit: for an exponent of -1052 the shift is 22, giving 2^22 * 2^-1074
            // = 2^-1052.
            exp += 1074;
            return Double.longBitsToDouble(1L << exp);
        }
    }

    /**
     * Float version of ulp with a 23-bit mantissa and a subnormal offset of 149; 1.0f gives 2^-23.
     */
    public static float floatUlp(float v) {
        int bits = Float.floatToRawIntBits(v);
        int exp = ((bits & 0x7f800000) >> 23) - 127;
        if (exp == 128)
            return Math.abs(v);
        if (exp == -127)
            return Float.MIN_VALUE;
        exp -= 23;
        if (exp >= -126)
            return Float.intBitsToFloat((exp + 127) << 23 & 0x7f800000);
        else {
            exp += 149;
            return Float.intBitsToFloat(1 << exp);
        }
    }

    /**
     * Splits the cubic in src[srcPos..srcPos+7] at ct into left and right halves of four points
     * each. A null output is skipped, and both halves share the split point (xf, yf). At ct = 0.5
     * with x coordinates 0, 0, 4, 4: xa = 0, xc = 2, xb = 4, xd = 1, xe = 3 and xf = 2, so left
     * gets 0, 0, 1, 2 and right gets 2, 3, 4, 4.
     */
    public static void subdivideCubicAt(float ct, float[] src, int srcPos, float[] left, int leftPos, float[] right, int rightPos) {
        // Every input is read before any output is written, so left or right may overlay src at
        // the same position.
        float x0 = src[srcPos + 0];
        float y0 = src[srcPos + 1];
        float x1 = src[srcPos + 2];
        float y1 = src[srcPos + 3];
        float x2 = src[srcPos + 4];
        float y2 = src[srcPos + 5];
        float x3 = src[srcPos + 6];
        float y3 = src[srcPos + 7];
        // seg0:
        if (left != null) {
            left[leftPos + 0] = x0;
            left[leftPos + 1] = y0;
        }
        if (right != null) {
            right[rightPos + 6] = x3;
            right[rightPos + 7] = y3;
        }
        // seg0-cp0:
        float xa = x0 + (x1 - x0) * ct;
        float ya = y0 + (y1 - y0) * ct;
        // seg1-cp2:
        float xb = x2 + (x3 - x2) * ct;
        float yb = y2 + (y3 - y2) * ct;
        // control point 1-2:
        float xc = x1 + (x2 - x1) * ct;
        float yc = y1 + (y2 - y1) * ct;
        // seg0-cp1, seg1-cp1:
        float xd = xa + (xc - xa) * ct;
        float yd = ya + (yc - ya) * ct;
        float xe = xc + (xb - xc) * ct;
        float ye = yc + (yb - yc) * ct;
        // common cp:
        float xf = xd + (xe - xd) * ct;
        float yf = yd + (ye - yd) * ct;
        // seg0-cp0, seg0-cp1, seg0-cp-common, common-cp, seg1-cp1, seg1-cp0
        if (left != null) {
            left[leftPos + 2] = xa;
            left[leftPos + 3] = ya;
            left[leftPos + 4] = xd;
            left[leftPos + 5] = yd;
            left[leftPos + 6] = xf;
            left[leftPos + 7] = yf;
        }
        if (right != null) {
            right[rightPos + 0] = xf;
            right[rightPos + 1] = yf;
            right[rightPos + 2] = xe;
            right[rightPos + 3] = ye;
            right[rightPos + 4] = xb;
            right[rightPos + 5] = yb;
        }
    }

    /**
     * The ct = 0.5 case of subdivideCubicAt, computed with averages instead of interpolation.
     */
    public static void subdivideCubicMid(float[] src, int srcPos, float[] left, int leftPos, float[] right, int rightPos) {
        float x0 = src[srcPos + 0];
        float y0 = src[srcPos + 1];
        float x1 = src[srcPos + 2];
        float y1 = src[srcPos + 3];
        float x2 = src[srcPos + 4];
        float y2 = src[srcPos + 5];
        float x3 = src[srcPos + 6];
        float y3 = src[srcPos + 7];
        // seg0:
        if (left != null) {
            left[leftPos + 0] = x0;
            left[leftPos + 1] = y0;
        }
        if (right != null) {
            right[rightPos + 6] = x3;
            right[rightPos + 7] = y3;
        }
        // seg0-cp0, mid-point:
        float xa = (x0 + x1) / 2.0f;
        float ya = (y0 + y1) / 2.0f;
        // seg1-cp2, mid-point:
        float xb = (x3 + x2) / 2.0f;
        float yb = (y3 + y2) / 2.0f;
        // control point 1-2:
        float xc = (x1 + x2) / 2.0f;
        float yc = (y1 + y2) / 2.0f;
        // seg0-cp1, seg1-cp1:
        float xd = (xa + xc) / 2.0f;
        float yd = (ya + yc) / 2.0f;
        float xe = (xc + xb) / 2.0f;
        float ye = (yc + yb) / 2.0f;
        // common cp:
        float xf = (xd + xe) / 2.0f;
        float yf = (yd + ye) / 2.0f;
        // seg0-cp0, seg0-cp1, seg0-cp-common, common-cp, seg1-cp1, seg1-cp0
        if (left != null) {
            left[leftPos + 2] = xa;
            left[leftPos + 3] = ya;
            left[leftPos + 4] = xd;
            left[leftPos + 5] = yd;
            left[leftPos + 6] = xf;
            left[leftPos + 7] = yf;
        }
        if (right != null) {
            right[rightPos + 0] = xf;
            right[rightPos + 1] = yf;
            right[rightPos + 2] = xe;
            right[rightPos + 3] = ye;
            right[rightPos + 4] = xb;
            right[rightPos + 5] = yb;
        }
    }

    /**
     * Quadratic form of subdivideCubicAt: src holds three points and each half gets three. The
     * same rules on null outputs and on overlaying src hold.
     */
    public static void subdivideQuadAt(float qt, float[] src, int srcPos, float[] left, int leftPos, float[] right, int rightPos) {
        float x0 = src[srcPos + 0];
        float y0 = src[srcPos + 1];
        float x1 = src[srcPos + 2];
        float y1 = src[srcPos + 3];
        float x2 = src[srcPos + 4];
        float y2 = src[srcPos + 5];
        // seg0:
        if (left != null) {
            left[leftPos + 0] = x0;
            left[leftPos + 1] = y0;
        }
        if (right != null) {
            right[rightPos + 4] = x2;
            right[rightPos + 5] = y2;
        }
        // seg0-cp0:
        float xa = x0 + (x1 - x0) * qt;
        float ya = y0 + (y1 - y0) * qt;
        // seg1-cp1:
        float xb = x1 + (x2 - x1) * qt;
        float yb = y1 + (y2 - y1) * qt;
        // common-cp
        float xc = xa + (xb - xa) * qt;
        float yc = ya + (yb - ya) * qt;
        // seg0-cp0, seg0-cp1, seg0-cp-common
        if (left != null) {
            left[leftPos + 2] = xa;
            left[leftPos + 3] = ya;
            left[leftPos + 4] = xc;
            left[leftPos + 5] = yc;
        }
        if (right != null) {
            right[rightPos + 0] = xc;
            right[rightPos + 1] = yc;
            right[rightPos + 2] = xb;
            right[rightPos + 3] = yb;
        }
    }

    /**
     * Midpoint quadratic split; x coordinates 0, 2, 4 give left 0, 1, 2 and right 2, 3, 4.
     */
    public static void subdivideQuadMid(float[] src, int srcPos, float[] left, int leftPos, float[] right, int rightPos) {
        float x0 = src[srcPos + 0];
        float y0 = src[srcPos + 1];
        float x1 = src[srcPos + 2];
        float y1 = src[srcPos + 3];
        float x2 = src[srcPos + 4];
        float y2 = src[srcPos + 5];
        // seg0:
        if (left != null) {
            left[leftPos + 0] = x0;
            left[leftPos + 1] = y0;
        }
        if (right != null) {
            right[rightPos + 4] = x2;
            right[rightPos + 5] = y2;
        }
        // seg0-cp0, common-point:
        float xa = (x0 + x1) / 2.0f;
        float ya = (y0 + y1) / 2.0f;
        // seg1-cp1:
        float xb = (x1 + x2) / 2.0f;
        float yb = (y1 + y2) / 2.0f;
        // common-cp
        float xc = (xa + xb) / 2.0f;
        float yc = (ya + yb) / 2.0f;
        // seg0-cp0, seg0-cp1, seg0-cp-common
        if (left != null) {
            left[leftPos + 2] = xa;
            left[leftPos + 3] = ya;
            left[leftPos + 4] = xc;
            left[leftPos + 5] = yc;
        }
        if (right != null) {
            right[rightPos + 0] = xc;
            right[rightPos + 1] = yc;
            right[rightPos + 2] = xb;
            right[rightPos + 3] = yb;
        }
    }

    /**
     * Any count other than 8 or 6 returns without writing anything.
     */
    public static void subdivideAtByDegree(float t, float[] src, int srcPos, float[] left, int leftPos, float[] right, int rightPos, int degree) {
        switch (degree) {
            case 8:
                BezierMath2.subdivideCubicAt(t, src, srcPos, left, leftPos, right, rightPos);
                break;
            case 6:
                BezierMath2.subdivideQuadAt(t, src, srcPos, left, leftPos, right, rightPos);
                break;
        }
    }

    public static void subdivideMidByDegree(float[] src, int srcPos, float[] left, int leftPos, float[] right, int rightPos, int degree) {
        switch (degree) {
            case 8:
                BezierMath2.subdivideCubicMid(src, srcPos, left, leftPos, right, rightPos);
                break;
            case 6:
                BezierMath2.subdivideQuadMid(src, srcPos, left, leftPos, right, rightPos);
                break;
            // Here, unlike subdivideAtByDegree, an unknown count throws InternalError.
            default:
                throw new InternalError(MessageDecoder.decodeString(""));
        }
    }

    /**
     * Sorts data[startIndex..startIndex+length-1] ascending in place. The strict > keeps equal
     * values in their original order, and a length of 0 or 1 changes nothing.
     */
    public static void insertionSortRange(float[] array, int startIndex, int length) {
        for (int j = startIndex + 1; j < startIndex + length; j++) {
            float key = array[j];
            int k = j - 1;
            while ((k >= startIndex) && (array[k] > key)) {
                array[k + 1] = array[k];
                k--;
            }
            array[k + 1] = key;
        }
    }

    /**
     * Returns data itself if it can hold currentCount + requiredCount values. Otherwise it returns
     * a copy of twice that length with the old contents: length 10 with count 8 and 4 more needed
     * gives 24. Callers must keep the returned array.
     */
    public static float[] growFloats(float[] data, int currentCount, int requiredCount) {
        if (data.length >= currentCount + requiredCount)
            return data;
        return Arrays.copyOf(data, 2 * (currentCount + requiredCount));
    }

    public static int[] growInts(int[] data, int currentCount, int requiredCount) {
        if (data.length >= currentCount + requiredCount)
            return data;
        return Arrays.copyOf(data, 2 * (currentCount + requiredCount));
    }

    /**
     * Packs the values lying in [min, max) to the front of the range, in order, and drops the
     * rest, NaN included. It returns the index just after the last kept value, not a count, so
     * callers subtract dataIndex.
     */
    public static int compactInRange(float[] data, int dataIndex, int count, float min, float max) {
        int writeIndex = dataIndex;
        for (int readIndex = dataIndex; readIndex < dataIndex + count; readIndex++) {
            if (data[readIndex] >= min && data[readIndex] < max) {
                data[writeIndex] = data[readIndex];
                writeIndex++;
            }
        }
        return writeIndex;
    }

    public static float evalQuadratic(float a, float b, float c, float t) {
        return (t * a + b) * t + c;
    }

    /**
     * Writes the real roots of c2*t^2 + c1*t + c0, unsorted, starting at dataIndex, and returns 0,
     * 1 or 2. A negative discriminant gives no roots, and so does c2 = c1 = 0.
     */
    public static int solveQuadratic(float c2, float c1, float c0, float[] roots, int dataIndex) {
        int count = 0;
        //If the leading coefficient is zero then we have a linear function a(t) = bt + c
        if (c2 != 0.0f) {
        //Compute the discriminant D(a,b,c)= b^2-4ac 
            float D = c1 * c1 - 4.0f * c2 * c0;
        //If D > 0, there are two distinct real roots; If D==0, there is a single real root with multiplicity two;
            if (D > 0.0f) {
                float sD = (float) Math.sqrt(D);
                // The sign of the square root follows -c1 so that the sum never cancels, and the
                // second root uses the equivalent 2*c0/(...) form. For c2 = 1, c1 = -3, c0 = 2: D
                // = 1, which gives (3 + 1)/2 = 2 and 4/4 = 1.
                if (c1 >= 0.0f) {
                    roots[dataIndex + (count++)] = 2.0f * c0 / (-c1 - sD);
                    roots[dataIndex + (count++)] = (-c1 - sD) / (2.0f * c2);
                } else {
                    roots[dataIndex + (count++)] = (-c1 + sD) / (2.0f * c2);
                    roots[dataIndex + (count++)] = 2.0f * c0 / (-c1 + sD);
                }
            } else if (D == 0.0f) {
                roots[dataIndex + (count++)] = -c1 / (2.0f * c2);
            }
        } else {
        //Handle the case when the quadratic is actually linear
            if (c1 != 0.0f) {
                roots[dataIndex + (count++)] = -c0 / c1;
            }
        }
        return count;
    }

    /**
     * Makes the cubic monic, then shifts t = x - c2/3 to remove the square term. It solves for x
     * in doubles, using the trigonometric form for three real roots and Cardano's form otherwise,
     * then shifts back. It returns how many roots lie in [min, max), packed from dataIndex. For
     * (t-1)(t-2)(t-3): P = -1/3, Q = 0, D = -1/27 and phi = pi/6, so x = 1, 0, -1, which become 3,
     * 2, 1.
     */
    public static int solveCubicInRange(float c3, float c2, float c1, float c0, float[] roots, int dataIndex, float min, float max) {
        int count = 0;
    //If the leading coefficient is zero we have a quadratic
        if (c3 == 0.0f) {
            return compactInRange(roots, dataIndex, solveQuadratic(c2, c1, c0, roots, dataIndex), min, max) - dataIndex;
        }
    //Normalize the cubic
        c2 /= c3;
        c1 /= c3;
        c0 /= c3;
    //Evaluate the quantities p and q
        double sq = c2 * c2;
        // The reduced cubic is x^3 + 3P x + 2Q, so D = P^3 + Q^2 is negative exactly when there
        // are three distinct real roots.
        double P = 1.0 / 3.0 * (-1.0 / 3.0 * sq + c1);
        double Q = 0.5 * (c0 + (sq * (2.0 / 27.0 * c2) - 1.0 / 3.0 * c2 * c1));
    //Evaluate the discriminant
        double D = (P * P * P) + (Q * Q);
    //Determine how many real roots exist
        if (D < 0.0) {
            // 3 distinct real roots
            double phi = Math.acos(-Q / Math.sqrt(-(P * P * P))) * (1.0 / 3.0);
            double t = 2.0 * Math.sqrt(-P);
            roots[dataIndex + (count++)] = (float) (t * Math.cos(phi));
            roots[dataIndex + (count++)] = (float) (-t * Math.cos(phi + (Math.PI / 3)));
            roots[dataIndex + (count++)] = (float) (-t * Math.cos(phi - (Math.PI / 3)));
        } else {
            double sqrtD = Math.sqrt(D);
            double u = Math.cbrt(sqrtD - Q);
            double v = Math.cbrt(sqrtD + Q);
            roots[dataIndex + (count++)] = (float) (u - v);
            // When D is near zero, the reduced roots are 2A and -A, so the double root is taken as
            // minus half the first root.
            if (nearlyEqualDouble(D, 0.0, 0.00000001)) {
                //D is (nearly) zero: a second real root with multiplicity 2
                roots[dataIndex + (count++)] = -(roots[dataIndex + 0] / 2.0f);
            }
        }
    //Undo the depressed-cubic substitution on the roots
        float c3inv = 1.0f / 3.0f * c2;
        // Shifting comes before filtering because min and max bound t, not x.
        for (int i = 0; i < count; i++) {
            roots[dataIndex + i] -= c3inv;
        }
        return compactInRange(roots, dataIndex, count, min, max) - dataIndex;
    }

    public static float evalCubic(float a, float b, float c, float d, float t) {
        return ((t * a + b) * t + c) * t + d;
    }

    /**
     * Inclusive tolerance on b - a; any NaN operand makes the result false.
     */
    public static boolean nearlyEqualFloat(float a, float b, float epsilon) {
        final float diff = b - a;
        return (diff <= epsilon) && (diff >= -epsilon);
    }

    public static boolean nearlyEqualDouble(double a, double b, double epsilon) {
        final double diff = b - a;
        return (diff <= epsilon) && (diff >= -epsilon);
    }
}
