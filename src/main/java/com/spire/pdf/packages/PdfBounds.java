/*
 * Integer rectangle of top, left, width and height with plain accessors, plus a public listener
 * that notifyListener calls with this object and a new Callback2. Setters never notify, so callers
 * must call notifyListener after changing values.
 */
package com.spire.pdf.packages;

public class PdfBounds {
    private int top;
    private int left;
    private int width;
    private int height;
    public PageRenderer listener;
    
    public void setTop(int top) {
        this.top = top;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void notifyListener() {
        // With no listener set, notification does nothing.
        if (listener != null) {
            listener.invoke(this, new Callback2());
        }
    }
    
    public int getHeight() {
        return height;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decodeString(Object o1) {
        // Each character is mapped on its own, so the output length always equals the input
        // length.
        String s1 = (String) o1;
        int i2 = s1.length();
        char ac[] = new char[i2];
        i2--;
        while (true) {
            if (i2 < 0) {
                break;
            }
            char c1 = s1.charAt(i2);
            ac[i2] = (char) (c1 ^ 'F');
            i2--;
            if (i2 < 0) {
                break;
            }
            char c2 = s1.charAt(i2);
            ac[i2] = (char) (c2 ^ '\023');
            i2--;
        }
        return new String(ac);
    }
}
