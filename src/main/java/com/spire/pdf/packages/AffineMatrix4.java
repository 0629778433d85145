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
        // Six values separated by single spaces, in an order that differs from the field
        // declaration order.
        String result = scaleY + " " + translateX + " " + skewX + " ";
        result += skewY + " " + translateY + " " + scaleX;
        return result;
    }
    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String xorDecode(Object value){
        return (String) value;
    }
}
