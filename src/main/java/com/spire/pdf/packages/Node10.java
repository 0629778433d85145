package com.spire.pdf.packages;

/** The graphics node of type 10, as {@link ObjectFactory} makes it; its properties are the base's. */
public class Node10 extends SingleFrameNode {
    @Override
    public int getType() {
        return 10;
    }
}
