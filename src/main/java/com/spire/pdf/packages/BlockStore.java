package com.spire.pdf.packages;

/** Where an indexed pixel sink puts each block it is handed, under the index its position maps to. */
public interface BlockStore {

    void setBlock(int index, BlockInfo block);
}
