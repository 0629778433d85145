/*
 * Region writer that reuses another writer's context and external source but converts output
 * through a fixed PixelFormat.
 */
package com.spire.pdf.packages;

public class PatternWriter extends RegionWriter {
    private PixelFormat pattern;

    public PatternWriter(RegionWriter writer, PixelFormat br) {
        super(writer.getContext());
        setExternalSource(writer.getExternalSource());
        pattern = br;
    }

    @Override
    public void writeTo(Rectangle rectangle, RowSink vs) {
        // Each call wraps the sink and builds fresh settings, and writeRegion receives a clone of
        // the rectangle.
        WordCipherAdapter destination = new WordCipherAdapter(vs);
        ContextSettings ic = new ContextSettings();
        ic.setConverter(pattern);
        writeRegion(rectangle.Clone(), ic, destination);
    }
}
