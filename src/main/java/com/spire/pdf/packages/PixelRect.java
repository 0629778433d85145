/*
 * Integer rectangle with an origin and a size, serialized as four ints through the writer or
 * reader it is given.
 */
package com.spire.pdf.packages;

/**
 Describes a rectangle.
 */
public class PixelRect extends PdfNodeEncoder {
    /**
     X coordinate of origin.
     */
    private int originX;
    /**
     Y coordinate of origin.
     */
    private int originY;
    /**
     Width of a rectangle.
     */
    private int width;
    /**
     Height of a rectangle.
     */
    private int height;

    public void setOriginX(int value) {
        this.originX = value;
    }

    public void setHeight(int value) {
        this.height = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getOriginY() {
        return originY;
    }

    @Override
    public void write(PdfDataWriter csxSerializer) {
        // Writes in the order originX, originY, width, height. read expects the same order, so
        // changing only one side breaks round trips.
        csxSerializer.writeInt(getOriginX());
        csxSerializer.writeInt(getOriginY());
        csxSerializer.writeInt(getWidth());
        csxSerializer.writeInt(getHeight());
    }

    @Override
    public void read(InputReader reader) {
        // Overwrites all four fields through their setters, one readInt call each, in the order
        // write uses.
        setOriginX(reader.readInt());
        setOriginY(reader.readInt());
        setWidth(reader.readInt());
        setHeight(reader.readInt());
    }


    public void setOriginY(int value) {
        this.originY = value;
    }

    public int getOriginX() {
        return originX;
    }
}
