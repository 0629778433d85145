package com.spire.pdf.packages;

/**
 * A PDF Indexed colour space: a colour is one index, from 0 to the highest
 * value, into a lookup table that holds, for each index, the components of a
 * colour of the base space as bytes.
 */
public class IndexedColorSpace extends PdfColorSpace {

    private final PdfColorSpace base;
    private final int maxValue;
    private final byte[] lookup;

    public IndexedColorSpace(PdfColorSpace base, int maxValue, PdfStream lookupStream) {
        this(base, maxValue, lookupStream.getDecodedBytes());
    }

    /** The lookup table given as the bytes of a string (ISO 32000-1 8.6.6.3). */
    public IndexedColorSpace(PdfColorSpace base, int maxValue, byte[] lookup) {
        super(ColorSpaceType.INDEXED);
        this.base = base;
        this.maxValue = maxValue;
        this.lookup = lookup;
    }

    @Override
    public ColorSpaceType getKind() {
        return ColorSpaceType.INDEXED;
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    /** The RGB value of the base colour the index in value[0] picks. */
    @Override
    public float[] toRgb(float[] value) {
        int count = this.base.getComponentCount();
        int index = Math.max(0, Math.min(this.maxValue, Math.round(value[0])));
        float[] components = new float[count];
        for (int i = 0; i < count; i++) {
            int offset = index * count + i;
            components[i] = offset < this.lookup.length ? (this.lookup[offset] & 0xFF) / 255.0F : 0.0F;
        }
        return this.base.toRgb(components);
    }
}
