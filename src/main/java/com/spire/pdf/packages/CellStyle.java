/*
 * Holds three integer style codes, for horizontal align, vertical align and border style, and each
 * starts at 0. getBorderStyleCode maps the border code to a numeric code. toCellFormat builds a
 * TypeRange from all three codes through the private lookup switches. Subclasses supply copy and
 * applyTo, and copyTo carries the three codes over to another instance.
 */
package com.spire.pdf.packages;

public abstract class CellStyle {
    private int horizontalAlign = 0;

    private int borderStyle = 0;

    private int verticalAlign = 0;

    /**
     * Returns the library's hidden string as it is: it stays hidden.
     */
    public static String decodeString(String text) {
        return text;
    }

    /**
     * Maps border codes 0 to 5 onto LayoutKind in order, so 3 yields Diamond; any other value
     * falls through to the exception.
     */
    private static LayoutKind toLineStyle(int lineStyle) {
        switch (lineStyle) {
            case 0:
                return LayoutKind.None;
            case 1:
                return LayoutKind.Open;
            case 2:
                return LayoutKind.Stealth;
            case 3:
                return LayoutKind.Diamond;
            case 4:
                return LayoutKind.Oval;
            case 5:
                return LayoutKind.Triangle;
        }
        throw new IllegalArgumentException(StringDecoderC2.decode(""));
    }

    // reverses the alternating XOR mask applied to encoded string literals
    public static String decode(Object value) {
        String encoded = (String) value;
        int length = encoded.length();
        char[] chars = new char[length];
        int pos = length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (encoded.charAt(pos) ^ 0x31);
            pos--;
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (encoded.charAt(pos) ^ 0x66);
            pos--;
        }
        return new String(chars);
    }

    /**
     * Accepts only 0, 1 and 2; a vertical or horizontal code of 3 or more therefore makes
     * toCellFormat throw.
     */
    private static Alignment toAlignment(int alignment) {
        switch (alignment) {
            case 0:
                return Alignment.Near;
            case 1:
                return Alignment.Center;
            case 2:
                return Alignment.Far;
        }
        throw new IllegalArgumentException(MessageText.decodeString(""));
    }

    public abstract CellStyle copy();

    /**
     * Codes 1, 4 and 5 share 20, while 2 and 3 map to 19 and 18; border style 4 returns 20, and a
     * style outside 0..5 throws with no message.
     */
    public int getBorderStyleCode() { int p;
        switch (getBorderStyle()) {
            case 0:
                p = 0;
                break;
            case 1:
            case 4:
            case 5:
                p = 20;
                break;
            case 2:
                p = 19;
                break;
            case 3:
                p = 18;
                break;
            default:
                throw new IllegalArgumentException();
        } 
        return p; }

    public int getHorizontalAlign() { return this.horizontalAlign; }

    public int getVerticalAlign() { return this.verticalAlign; }

    public int getBorderStyle() { return this.borderStyle; }

    public void setHorizontalAlign(int alignment) { this.horizontalAlign = alignment; }

    public void setVerticalAlign(int alignment) { this.verticalAlign = alignment; }

    public void setBorderStyle(int borderStyle) { this.borderStyle = borderStyle; }

    /**
     * Border style picks the kind, horizontal align the start and vertical align the end; with
     * border 3, horizontal 1 and vertical 2 the result is Diamond, Center, Far.
     */
    public TypeRange toCellFormat() {
        TypeRange format = new TypeRange();
        format.setKind(toLineStyle(getBorderStyle()));
        format.setStart(toAlignment(getHorizontalAlign()));
        format.setEnd(toAlignment(getVerticalAlign()));
        return format;
    }

    public abstract void applyTo(CellVisitor visitor);

    /**
     * Copies only the three style codes; state a subclass adds is left to that subclass.
     */
    public void copyTo(CellStyle dst) {
        dst.setHorizontalAlign(getHorizontalAlign());
        dst.setVerticalAlign(getVerticalAlign());
        dst.setBorderStyle(getBorderStyle());
    }
}
