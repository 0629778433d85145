package com.spire.pdf.packages;

public class RasterImage {

    private int width;
    private int height;
    private int stride;
    private byte[] pixelData;

    public RasterImage(BlockOptions block) {
        width = block.getWidth();
        height = block.getHeight();
        stride = block.getStride();
        int dataLength = block.getStride() * block.getHeight();
        pixelData = new byte[dataLength];
        BufferAccess.readBytes(block.getBuffer(), pixelData, 0, dataLength);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public byte[] getPixelData() {
        return pixelData;
    }

    public int getStride() {
        return stride;
    }
}
