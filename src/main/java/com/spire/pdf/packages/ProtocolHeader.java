/*
 * Parses a header made of a label string followed by a width and a height, each read as a short
 * and passed through TypeUtil.normalize, and formats all three as text.
 */
package com.spire.pdf.packages;

public class ProtocolHeader {
    private String label;
    private int width;
    private int height;

    public int getHeight() {
        return this.height;
    }

    public int parse(EncodedBuffer buffer, int position) {
        // The one-element array lets each buffer read move the shared offset forward; parse
        // returns the offset just past the height so the caller can keep reading from there.
        int[] pos = { position };
        this.label = buffer.readString(pos);
        pos[0] = pos[0];
        this.width = TypeUtil.normalize(buffer.readShort(pos), 8);
        pos[0] = pos[0];
        this.height = TypeUtil.normalize(buffer.readShort(pos), 8);
        return pos[0];
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public String toString() {
        return StringUtils2.format(MessageTexts.decode(""),
                getLabel(), TypeUtil.toText(getWidth()), TypeUtil.toText(getHeight()));
    }

    public int getWidth() {
        return this.width;
    }
}
