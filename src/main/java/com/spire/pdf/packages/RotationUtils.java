/*
 * Converts between PDF page rotation angles and rotation matrices with a translation part, and
 * recovers a right angle from a matrix's signs within a tolerance.
 */
package com.spire.pdf.packages;

public class RotationUtils {
    public static final double ZERO = 0.0;
    public static final String ACTUAL_TEXT = "ActualText";

    /**
     * 根据角度，计算页面矩阵变换值
     *
     * @param degrees double PDF角度 0 90 180 270
     * @param width   float 页面宽度
     * @param height  float 页面高度
     * @return double[] 变换矩阵 [cos, -sin, sin, cos, e, f]
     */
    public static double[] rotationMatrix(double degrees, float width, float height) {
        double e = 0;
        double f = 0;

        // The cast truncates before normalizing, so -90.7 becomes -90 and then 270.
        double angle = normalizeAngle((int) degrees);

        double rad = Math.PI * angle / 180.0;

        // Only exact right angles get a translation; every other angle keeps e and f at 0.
        switch ((int) angle) {
            case 0:
                e = 0;
                f = 0;
                break;
            case 90:
                e = 0;
                f = width;
                break;
            case 180:
                e = width;
                f = height;
                break;
            // For 270 the offset is the height, so a 600x800 page gets e=800 and f=0.
            case 270:
                e = height;
                f = 0;
                break;
            default:
                break;
        }
        // The values pass through float, so 90 degrees gives a cosine near 6e-17 rather than
        // exactly 0, which is why rotationFromMatrix compares with a tolerance.
        return new double[]{(float) Math.cos(rad), (float) -Math.sin(rad),
                (float) Math.sin(rad), (float) Math.cos(rad), e, f};
    }

    /**
     * 根据旋转矩阵，获取角度值
     *
     * @param m 旋转矩阵
     * @return 角度值
     */
    public static int rotationFromMatrix(double[] m) {
        int degrees = 0;
        double e = 1e-5;
        // A matrix matching neither pattern, such as a 45-degree rotation, returns 0.
        if (approximatelyEqual(m[1], 0, e) && approximatelyEqual(m[2], 0, e)) {
            if (m[0] > 0 && m[3] > 0) {
                degrees = 0;
            } else if (m[0] < 0 && m[3] < 0) {
                degrees = 180;
            }
        } else if (approximatelyEqual(m[0], 0, e) && approximatelyEqual(m[3], 0, e)) {
            if (m[1] < 0 && m[2] > 0) {
                degrees = 90;
            } else if (m[1] > 0 && m[2] < 0) {
                degrees = 270;
            }
        }
        return degrees;
    }

    public static boolean approximatelyEqual(double value1, double value2, double epsilon) {
        return Math.abs(value1 - value2) <= epsilon;
    }

    public static int normalizeAngle(int angle) {
        // The loops step by whole turns, so -450 becomes -90 and then 270.
        while (angle < 0) {
            angle += 360;
        }
        while (angle >= 360) {
            angle -= 360;
        }
        return angle;
    }
}
