package com.spire.pdf.packages;

/**
 * A GIF plain text extension (introducer 0x21, label 0x01): a 12-byte block that places the text
 * grid (left and top position, width and height, in pixels), sizes its character cells and names
 * the foreground and background colour indices, then the text itself in sub-blocks.
 */
public class ImageHeaderSegment extends ImageSegment {
    /** The introducer, label and block size, then the block's twelve bytes. */
    public static final int HEADER_LENGTH = 15;

    private final int left;
    private final int top;
    private final int gridWidth;
    private final int gridHeight;
    private final byte cellWidth;
    private final byte cellHeight;
    private final byte foreground;
    private final byte background;
    private final byte[] text;

    public ImageHeaderSegment(int left, int top, int gridWidth, int gridHeight, byte cellWidth,
            byte cellHeight, byte foreground, byte background, byte[] text) {
        this.left = left;
        this.top = top;
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.foreground = foreground;
        this.background = background;
        this.text = text;
    }

    @Override
    public void writeTo(InputSource output) {
        if (output == null) {
            throw new NullValueException("stream");
        }
        output.writeByte((byte) 0x21);
        output.writeByte((byte) 0x01);
        output.writeByte((byte) 12);
        for (int value : new int[] { left, top, gridWidth, gridHeight }) {
            byte[] bytes = ByteConverter2.shortToBytes((short) value);
            output.write(bytes, 0, bytes.length);
        }
        output.writeByte(cellWidth);
        output.writeByte(cellHeight);
        output.writeByte(foreground);
        output.writeByte(background);
        if (text != null) {
            BufferCodec.writeChunked(text, output);
        } else {
            output.writeByte((byte) 0);
        }
    }
}
