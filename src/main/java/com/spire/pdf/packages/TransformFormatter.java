/*
 * Static helpers that print points, matrices and single numbers. Each float or double is turned
 * into its raw bytes, encoded with ByteCodec3.toHexStringRange and placed into a decoded format
 * template. Two further helpers convert between AffineMatrix8 and Matrix5.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinearGradientBrush;

public class TransformFormatter
{
    private TransformFormatter() {
    }

    /**
     * X and Y each become the encoded text of their four float bytes.
     */
    public static String formatPoint(Point4 point)  {
        return StringUtils2.format(LinearGradientBrush.decode(""), ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(point.getX()), 0,4, true), ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(point.getY()), 0,4, true));
    }

    public static String formatMatrix(AffineMatrix8 matrix)
    {
        return StringUtils2.format(MatrixFormats.decode(""), ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(matrix.getM00()), 0,4, true),
                ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(matrix.getM01()), 0,4, true), ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(matrix.getM10()), 0,4, true),
                ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(matrix.getM11()), 0,4, true),
                ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(matrix.getTx()), 0,4, true),
                ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(matrix.getTy()), 0,4, true));
    }

    public static AffineMatrix8 toMatrix(Matrix5 matrix5) {
        float[] elements = matrix5.getElements();
        // The six elements go, in order, to the constructor's six arguments.
        return new AffineMatrix8(elements[0],elements[1],elements[2],elements[3],elements[4],elements[5]);
    }

    public static Matrix5 toLegacyMatrix(AffineMatrix8 matrix) {
        // Matrix5 receives getM10 second and getM01 third, the reverse of their order in
        // formatMatrix.
        return new Matrix5(matrix.getM00(),matrix.getM10(),matrix.getM01(),matrix.getM11(),matrix.getTx(),matrix.getTy());
    }


    public static  String formatFloat(float v) {
        return ByteCodec3.toHexStringRange(ByteConverter2.floatToBytes(v), 0,4, true);
    }

    public static String formatDouble(double v) {
        // Doubles are encoded from all eight bytes instead of four.
        return ByteCodec3.toHexStringRange(ByteConverter2.doubleToBytes(v), 0,8, true);
    }
}
