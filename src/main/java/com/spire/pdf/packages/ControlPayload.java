package com.spire.pdf.packages;

/**
 * The rectangle that an anchored shape record places its shape in: left, top, right and
 * bottom, each a signed 32-bit count of twips, in that order.
 */
public class ControlPayload extends PdfNodeEncoder {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeInt(left);
        writer.writeInt(top);
        writer.writeInt(right);
        writer.writeInt(bottom);
    }

    @Override
    public void doEncode(InputReader reader) {
        left = reader.readInt();
        top = reader.readInt();
        right = reader.readInt();
        bottom = reader.readInt();
    }
}
