package com.spire.pdf.packages;

/**
 * Options for loading a JPEG image: Huffman and quantization tables that the
 * decoder installs before it reads the scan data (for streams that leave them
 * out), and the colour mode that fixes how the frame's components are read
 * (0 grey, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB) instead of guessing it from the
 * Adobe and JFIF markers.
 */
public class JpegDecodeOptions extends ColorPair {
    private final HuffmanTable3[] huffmanTables;
    private final CompressedTable[] compressedTables;
    private final int colorMode;

    public JpegDecodeOptions(HuffmanTable3[] huffmanTables, CompressedTable[] compressedTables, int colorMode) {
        this.huffmanTables = huffmanTables;
        this.compressedTables = compressedTables;
        this.colorMode = colorMode;
    }

    public HuffmanTable3[] getHuffmanTables() {
        return this.huffmanTables;
    }

    public CompressedTable[] getCompressedTables() {
        return this.compressedTables;
    }

    public int getColorMode() {
        return this.colorMode;
    }
}
