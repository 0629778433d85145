package com.spire.pdf.packages;

import java.util.function.IntFunction;

/** Makes a row of coefficient blocks, each block new. */
public class BlockArrayFactory implements IntFunction<Block3[]> {

    @Override
    public Block3[] apply(int length) {
        Block3[] row = new Block3[length];
        for (int i = 0; i < length; i++) {
            row[i] = new Block3();
        }
        return row;
    }
}
