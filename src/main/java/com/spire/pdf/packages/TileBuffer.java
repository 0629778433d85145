package com.spire.pdf.packages;

public class TileBuffer extends Base {
    public TileBuffer() {
        super(new GridSize(512, 512));
    }
}
