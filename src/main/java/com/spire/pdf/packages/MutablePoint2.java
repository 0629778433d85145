/*
 * Abstract two-dimensional point whose coordinates are read and set through abstract accessors.
 * setLocation with another point copies its coordinates through those accessors, and clone returns
 * a field-by-field copy from Object.clone. A static decoder rebuilds strings by XORing characters
 * with two alternating values.
 */
package com.spire.pdf.packages;

public abstract class MutablePoint2 implements Cloneable{
    public static String decodeText(Object value) {
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int next = index - 1;
            chars[index] = (char) (current ^ 0x68);
            if (next < 0) {
                break;
            }
            index = next - 1;
            chars[next] = (char) (text.charAt(next) ^ 0x5c);
        }
        return new String(chars);
    }

    @Override
    public Object clone()
    {
        try {
            // Object.clone copies fields shallowly; because the class implements Cloneable, the
            // checked exception is not expected here.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // this should never happen
            throw new InternalError();
        }
    }
    public abstract double getX();
    public abstract double getY();
    public abstract void setLocation(double x, double y);

    public void setLocation(MutablePoint2 loc)
    {
        setLocation(loc.getX(), loc.getY());
    }

}
