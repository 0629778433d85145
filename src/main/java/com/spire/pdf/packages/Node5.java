package com.spire.pdf.packages;

/** The graphics node of type 5, as {@link ObjectFactory} makes it; its properties are the base's. */
public class Node5 extends GraphicsNode {
    @Override
    public int getType() {
        return 5;
    }
}
