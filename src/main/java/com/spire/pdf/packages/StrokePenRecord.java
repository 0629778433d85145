package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The metafile record that creates a pen (function 0x02FA) and puts it in
 * the first free object slot, for a later select record to make current.
 * Its parameters: the pen style (0 solid, 1 dash, 2 dot, 3 dash-dot,
 * 4 dash-dot-dot, 5 none), the width as a point of which only x counts, and
 * the colour as red, green, blue and a zero byte.
 */
public class StrokePenRecord extends AbstractProtocolMessage {
    private static final float[][] DASH_STYLES = {
            null, {3.0F, 1.0F}, {1.0F, 1.0F}, {3.0F, 1.0F, 1.0F, 1.0F}, {3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F}};

    private int style;
    private int width;
    private ColorInfo color;

    public StrokePenRecord() {
        this.color = ColorInfo.BLACK;
    }

    /** The record that creates a pen like the given one; a pen that paints with no single colour draws black. */
    public StrokePenRecord(StrokePen pen) {
        this.style = dashStyleOf(pen.getDashPattern());
        this.width = Math.round(pen.getWidth());
        this.color = pen.getBrush() instanceof GuardedValue ? PdfColor.keyOf(pen.getColor()) : ColorInfo.BLACK;
    }

    /**
     * The record that creates a pen like a metafile's extended pen: its line style, its width
     * and the colour of the brush it strokes with (black where the brush has none).
     */
    public StrokePenRecord(MetafilePen pen) {
        this.style = pen.flags & 0x0F;
        this.width = pen.level;
        this.color = pen.style != null && pen.style.value != null ? pen.style.value : ColorInfo.BLACK;
    }

    /**
     * The record that creates the pen a shape filled with a brush is outlined with, so that the
     * outline matches the fill: a solid pen of the brush's colour, or the null pen for the null
     * brush. The brush is given in its 16-bit metafile form (style, colour reference, hatch).
     */
    public StrokePenRecord(byte[] brush) {
        int brushStyle = ByteCodec2.readUnsignedShort(brush, 0);
        int colorRef = ByteCodec2.readInt(brush, 2);
        this.style = brushStyle == ImageData3.STYLE_NULL ? MetafilePen.STYLE_NULL : 0;
        this.width = 1;
        this.color = new ColorInfo(colorRef & 0xFF, colorRef >> 8 & 0xFF, colorRef >> 16 & 0xFF, 255);
    }

    private static int dashStyleOf(float[] pattern) {
        if (pattern == null) {
            return 0;
        }
        for (int i = 1; i < DASH_STYLES.length; i++) {
            if (java.util.Arrays.equals(DASH_STYLES[i], pattern)) {
                return i;
            }
        }
        return 1;
    }

    @Override
    public int readFrom(byte[] buffer, int offset) {
        ByteCodec2.writeShort(buffer, offset, (short) this.style);
        ByteCodec2.writeShort(buffer, offset + 2, (short) this.width);
        ByteCodec2.writeShort(buffer, offset + 4, (short) 0);
        buffer[offset + 6] = (byte) this.color.getRed();
        buffer[offset + 7] = (byte) this.color.getGreen();
        buffer[offset + 8] = (byte) this.color.getBlue();
        buffer[offset + 9] = 0;
        return offset + 10;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws PdfException9, IOException {
        this.style = ByteCodec2.readUnsignedShort(data, offset);
        this.width = ByteCodec2.readShort(data, offset + 2);
        this.color = new ColorInfo(data[offset + 6] & 0xFF, data[offset + 7] & 0xFF, data[offset + 8] & 0xFF, 255);
    }

    @Override
    public int getBodyLength() {
        return 10;
    }

    @Override
    public int getPosition() {
        return CODE_762;
    }

    @Override
    public void process(PdfContentProcessor processor, ContentContext context, int index) throws PdfException9 {
        processor.addObjectSlot(new GradientRef(GradientRef.createOffset(this.style & 0xFF, this.width),
                (this.style & 0xFF) == 5 ? null : this.color));
    }
}
