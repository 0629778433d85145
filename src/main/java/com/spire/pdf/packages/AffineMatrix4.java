/*
 * Holds six float components of a 2D affine transform as public fields and prints them on one
 * line. It also carries a static string decoder that undoes an XOR over character pairs and uses
 * no matrix state.
 */
package com.spire.pdf.packages;

public final class AffineMatrix4
{
    public float translateX;
    public float scaleX;
    public float skewX;
    public float translateY;
    public float scaleY;
    public float skewY;

    @Override
    public String toString(){
        // The printed order is scaleY, translateX, skewX, skewY, translateY, scaleX, which is not
        // the order the fields are declared in.
        String result = scaleY + " " + translateX + " " + skewX + " ";
        result += skewY + " " + translateY + " " + scaleX;
        return result;
    }
    // Decodes a string by XOR-ing its characters, from the end, with two alternating keys
    public static String xorDecode(Object value){
        String text = (String) value;
        int size = text.length();
        char[] chars = new char[size];
        // Each pass handles two characters, because i falls once in the body and once in the loop
        // update. For length 3, index 2 takes 0x47, index 1 takes 0x23 and index 0 takes 0x47. A
        // non-String value fails the cast.
        for (int i = size - 1; i >= 0; i--) {
            int code = text.charAt(i);
            chars[i--] = (char) (code ^ 0x47);
            if (i < 0) {
                break;
            }
            code = text.charAt(i);
            chars[i] = (char) (code ^ 0x23);
        }
        return new String(chars);
    }
}
