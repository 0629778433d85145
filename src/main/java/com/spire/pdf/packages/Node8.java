package com.spire.pdf.packages;

/** The graphics node of type 8, as {@link ObjectFactory} makes it; its properties are the base's. */
public class Node8 extends GraphicsNode {
    @Override
    public int getType() {
        return 8;
    }
}
