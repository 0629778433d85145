/*
 * A mutable holder for one int position, which starts at 0 and accepts any value.
 */
package com.spire.pdf.packages;

public class PositionHolder {
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }
}
