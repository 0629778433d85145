/*
 * An immutable point with x, y and z coordinates; toString joins the three values with separator
 * texts from decoding helpers.
 */
package com.spire.pdf.packages;

public final class Point3D {

    /**
     * 水平位置
     */
    public final double x;

    /**
     * 垂直位置
     */
    public final double y;

    public final double z;

    /**
     * 坐标点初始化
     *
     * @param x x
     * @param y y
     * @param z z
     */
    public Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

	@Override
	public final String toString() {
        return new StringBuilder().insert(0, TextCodec.decodeString("")).append(x).append(TextCodec3.unscramble("")).append(y).append(TextCodec.decodeString("")).append(z).append(TextCodec3.unscramble("")).toString();
	}
	public static String decodeString(Object enc) {
	    // The argument must be a String, or the cast fails.
	    String str = (String)enc;
	    int length = str.length();
	    char[] buf = new char[length];
	    // Walks backward from the last character, XORing it with 0x13 and the one before it with
	    // 0x3F. In a three-character string the last and first take 0x13 and the middle takes
	    // 0x3F.
	    for (int i = length - 1; i >= 0; i--) {
	        buf[i] = (char)(str.charAt(i) ^ 0x13);
	        if (--i < 0) {
	            break;
	        }
	        buf[i] = (char)(str.charAt(i) ^ 0x3F);
	    }
	    return new String(buf);
	}
}
