package com.spire.pdf.packages;

/**
 * A metafile brush (LOGBRUSH): its style, its colour and its hatch. It is written and read in
 * two forms: the 16-bit metafile's (style and hatch as 16-bit values: serialize, deserialize,
 * getLength) and the enhanced metafile's LogBrush32 (style and hatch as 32-bit values: write,
 * writeTo, read, readFrom, getSize). The colour is a COLORREF: red, green, blue and a zero byte.
 * In a player's object table the brush becomes the object that fills with it.
 */
public class ImageData3 {
    public static final int STYLE_SOLID = 0;
    public static final int STYLE_NULL = 1;
    public static final int STYLE_HATCHED = 2;

    /** The hollow brush: fills nothing. */
    public static final ImageData3 DEFAULT = new ImageData3(0, null, STYLE_NULL);
    /** The background brush: solid white. */
    public static final ImageData3 DEFAULT_DATA = new ImageData3(ColorInfo.WHITE);

    /** The brush style. */
    public int type;
    /** The colour; none for a hollow brush. */
    public ColorInfo value;
    /** The hatch of a hatched brush. */
    public int index;
    /** The brush in its 16-bit metafile form, as last built or read. */
    public byte[] buffer;

    public ImageData3() {
        this(0, ColorInfo.DEFAULT, STYLE_SOLID);
    }

    /** A solid brush of the colour. */
    public ImageData3(ColorInfo color) {
        this(0, color, STYLE_SOLID);
    }

    public ImageData3(int hatch, ColorInfo color, int style) {
        this.type = style;
        this.value = color;
        this.index = hatch;
        this.buffer = new byte[getLength()];
        serialize(this.buffer, 0);
    }

    private static int toColorRef(ColorInfo color) {
        return color == null ? 0 : color.getRed() | color.getGreen() << 8 | color.getBlue() << 16;
    }

    private static ColorInfo fromColorRef(int colorRef) {
        return new ColorInfo(colorRef & 0xFF, colorRef >> 8 & 0xFF, colorRef >> 16 & 0xFF, 255);
    }

    // The 16-bit metafile form: style (2), colour (4), hatch (2).

    public int getLength() {
        return 8;
    }

    /** Writes the 16-bit form at the position; returns the position after it. */
    public int serialize(byte[] data, int position) {
        ByteCodec2.writeShort(data, position, (short) this.type);
        ByteCodec2.writeInt(data, position + 2, toColorRef(this.value));
        ByteCodec2.writeShort(data, position + 6, (short) this.index);
        return position + getLength();
    }

    /** Reads the 16-bit form at the position; returns the number of bytes read. */
    public int deserialize(byte[] data, int position) {
        this.type = ByteCodec2.readUnsignedShort(data, position);
        this.value = fromColorRef(ByteCodec2.readInt(data, position + 2));
        this.index = ByteCodec2.readUnsignedShort(data, position + 6);
        this.buffer = new byte[getLength()];
        System.arraycopy(data, position, this.buffer, 0, this.buffer.length);
        return getLength();
    }

    // The enhanced metafile form, LogBrush32: style (4), colour (4), hatch (4).

    public int getSize() {
        return 12;
    }

    /** Writes the LogBrush32 at the position; returns the position after it. */
    public int write(byte[] data, int position) {
        ByteCodec2.writeInt(data, position, this.type);
        ByteCodec2.writeInt(data, position + 4, toColorRef(this.value));
        ByteCodec2.writeInt(data, position + 8, this.index);
        return position + getSize();
    }

    public int writeTo(byte[] data, int position) {
        return write(data, position);
    }

    /** Reads the LogBrush32 at the position; returns the number of bytes read. */
    public int read(byte[] data, int position) {
        this.type = ByteCodec2.readInt(data, position);
        this.value = fromColorRef(ByteCodec2.readInt(data, position + 4));
        this.index = ByteCodec2.readInt(data, position + 8);
        return getSize();
    }

    public int readFrom(byte[] data, int position) {
        return read(data, position);
    }

    /** The object a player selects to fill with this brush. */
    public ContentOperator createObject() {
        switch (this.type) {
            case STYLE_NULL:
                return new NamedOperator(null);
            case STYLE_HATCHED:
                return new PaintOperation(this.index, this.value);
            default:
                return new NamedOperator(this.value);
        }
    }

    public ContentOperator toObject() {
        return createObject();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ImageData3)) {
            return false;
        }
        ImageData3 other = (ImageData3) obj;
        return this.type == other.type && this.index == other.index
                && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return (this.type * 31 + this.index) * 31 + (this.value == null ? 0 : this.value.hashCode());
    }
}
