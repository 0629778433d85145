package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The renderer of one frame of a TIFF file: it decodes the frame's strips from the file with the
 * decoder its compression needs (none, CCITT fax, LZW, JPEG, Deflate or PackBits) and hands the
 * pixels of a region on as ARGB values. Its colour state is the frame's own copy of the directory,
 * so that its photometric interpretation can be changed for a decoding without changing the
 * frame's. Pixels set on the frame are kept and stand over the decoded ones.
 */
public class ColorStateHolder implements Renderer {

    private final TiffDirectory directory;
    private final int width;
    private final SeekableInput source;
    private final PairedSequenceShape state;
    private final Map<Long, Integer> setPixels = new HashMap<Long, Integer>();

    public ColorStateHolder(TiffDirectory directory, int width, int height, SeekableInput source, ColorPair colors) {
        this.directory = directory;
        this.width = width;
        this.source = source;
        this.state = createDecoder(directory, width, height, colors);
    }

    private static PairedSequenceShape createDecoder(TiffDirectory directory, int width, int height, ColorPair colors) {
        switch (directory.getCompression()) {
            case 2:
            case 3:
            case 4:
            case 32771:
                return new DeferredVisitNode(directory, width, height, colors);
            case 5:
                ModeDecoder lzw = new ModeDecoder(directory, width, height, colors);
                lzw.setMode(1);
                return lzw;
            case 6:
            case 7:
                return new EncodingFilter(directory, width, height);
            case 8:
            case 32946:
                return new DeflateSession(directory, width, height, colors);
            case 32773:
                return new ProcessorSession(directory, width, height, colors);
            default:
                return new CountedBuffer(directory, width, height, colors);
        }
    }

    /** The decoder of the frame's strips. */
    public PairedSequenceShape getState() {
        return state;
    }

    /** The frame's directory, whose photometric interpretation the decoding reads. */
    public TiffDirectory getColorState() {
        return directory;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void render(Rectangle region, ContextSettings settings, final ColorSpace2 target) {
        drawPixels(region, new RowSink() {
            @Override
            public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
                byte[] data = new byte[pixels.length * 4];
                for (int i = 0; i < pixels.length; i++) {
                    ByteUtils.putInt(pixels[i], data, i * 4);
                }
                target.write(area, data, first, last);
            }
        });
    }

    @Override
    public void drawPixels(Rectangle region, final RowSink sink) {
        PrimitiveStream stream = new PrimitiveStream(source);
        if (setPixels.isEmpty()) {
            state.paint(stream, region.Clone(), sink);
            return;
        }
        state.paint(stream, region.Clone(), new RowSink() {
            @Override
            public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
                for (int y = 0; y < area.getHeight(); y++) {
                    for (int x = 0; x < area.getWidth(); x++) {
                        Integer pixel = setPixels.get(key(area.getX() + x, area.getY() + y));
                        if (pixel != null && y * area.getWidth() + x < pixels.length) {
                            pixels[y * area.getWidth() + x] = pixel.intValue();
                        }
                    }
                }
                sink.write(area, pixels, first, last);
            }
        });
    }

    @Override
    public void setPixelValue(int x, int y, int pixel) {
        setPixels.put(key(x, y), Integer.valueOf(pixel));
    }

    @Override
    public ContextSettings getRenderState() {
        ContextSettings state = new ContextSettings();
        state.setConverter(PixelFormat.createRgba8888Variant1());
        state.setOffset(width * 4);
        return state;
    }

    private static Long key(int x, int y) {
        return Long.valueOf(((long) y << 32) | (x & 0xFFFFFFFFL));
    }
}
