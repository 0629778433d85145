package com.spire.pdf.packages;

/** Pads data to whole blocks, and takes the padding off again. */
public interface BlockPadding {

    byte[] pad(byte[] data);

    byte[] unpad(byte[] data);
}
