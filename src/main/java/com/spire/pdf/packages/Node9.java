package com.spire.pdf.packages;

/** The graphics node of type 9, as {@link ObjectFactory} makes it; its properties are the base's. */
public class Node9 extends GraphicsNode {
    @Override
    public int getType() {
        return 9;
    }
}
