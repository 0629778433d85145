/*
 * Base subclass fixed to a 512 by 512 SizeSpec.
 */
package com.spire.pdf.packages;

public class TileBuffer extends Base {
    public TileBuffer() {
        super(new SizeSpec(512, 512));
    }
}
