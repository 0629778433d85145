package com.spire.pdf.packages;

/** The graphics node of type 12, as {@link ObjectFactory} makes it; its properties are the base's. */
public class Node12 extends GraphicsNode {
    @Override
    public int getType() {
        return 12;
    }
}
