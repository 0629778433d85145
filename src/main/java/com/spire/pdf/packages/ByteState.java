package com.spire.pdf.packages;

public interface ByteState extends Renderable {
    ByteState copy();

    void setValue(byte value);

    byte getValue();
}
