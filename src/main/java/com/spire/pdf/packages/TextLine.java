package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class TextLine {
    private ArrayList items = new ArrayList();
    private boolean enabled;
    private float width;

    public static String decodeString(Object obj) {
        String s = (String) obj;

        int size = s.length();
        char[] ca = new char[size];

        for (int i = size - 1; i >= 0; i--) {
            ca[i] = (char) (s.charAt(i) ^ 'r');
            i--;
            if (i < 0) {
                break;
            }
            ca[i] = (char) (s.charAt(i) ^ 'c');
        }

        return new String(ca);
    }

    public ArrayList getItems() {
        return items;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public float getWidth() {
        return width;
    }

    /** How far the line advances the pen: its width. */
    public float getAdvance() {
        return width;
    }

    public void setWidth(float value) {
        this.width = value;
    }

    /** The line's box from the pen's start: as wide as the line advances, on the baseline. */
    public RectF2 getBounds() {
        return new RectF2(0f, 0f, this.width, 0f);
    }

    /** Whether the line holds nothing to show: no items, or only white space. */
    public boolean isBlank() {
        return this.toString().trim().length() == 0;
    }

    @Override
    public String toString() {
        StringBuilder bld = new StringBuilder();

        Iterator i = this.getItems().iterator();

        while (i.hasNext()) {
            StrBuilder.appendIfNotNull(bld, i.next().toString());
        }

        return bld.toString();
    }
}
