package com.spire.pdf.packages;

/**
 * The inverse multiple-component transformation of a JPEG 2000 decoder (ISO/IEC 15444-1,
 * Annex G): in a tile whose coding style asks for it, the first three components are turned
 * back from Y, Cb, Cr into R, G, B, by the reversible transform (integer, with the 5-3 filter)
 * or the irreversible one (with the 9-7 filter). The transform of each tile is read from the
 * decoder's component-transform setting (0 none, 1 reversible, 2 irreversible); other
 * components, and tiles without a transform, pass through. The bit depths given are those of
 * the components before the forward transform.
 */
public class TransformFilter extends ContextAdapter implements Context3 {
    public static final int NONE = 0;
    public static final int REVERSIBLE = 1;
    public static final int IRREVERSIBLE = 2;

    private final NonZeroChecker transforms;
    private final int[] bitDepths;
    private int transform;
    /** The three components' samples of the block last transformed, in R, G, B order. */
    private final Block[] outputs = new Block[3];

    public TransformFilter(Context3 source, GraphicsState7 specs, int[] bitDepths, SettingsCollection settings) {
        super(source);
        this.transforms = specs.colorState;
        this.bitDepths = bitDepths;
        selectTransform();
    }

    private void selectTransform() {
        Object value = transforms.getValue(imageSource.getTileIndex(), 0);
        transform = value == null || imageSource.getComponentCount() < 3 ? NONE : ((Integer) value).intValue();
        outputs[0] = outputs[1] = outputs[2] = null;
    }

    @Override
    public int getBitDepth(int component) {
        return bitDepths[component];
    }

    @Override
    public int getLevelCount(int component) {
        return imageSource.getLevelCount(component);
    }

    @Override
    public void initPass(int x, int y) {
        super.initPass(x, y);
        selectTransform();
    }

    @Override
    public void resetState() {
        super.resetState();
        selectTransform();
    }

    @Override
    public Block decodeTile(Block block, int component) {
        if (transform == NONE || component > 2) {
            return imageSource.decodeTile(block, component);
        }
        return transform(block, component);
    }

    @Override
    public Block readTile(Block block, int component) {
        if (transform == NONE || component > 2) {
            return imageSource.readTile(block, component);
        }
        return transform(block, component);
    }

    /** Transforms the three components over the block's area (once for all three) and gives one. */
    private Block transform(Block block, int component) {
        Block done = outputs[component];
        boolean floats = block.getElementSize() == FloatMatrix2.TYPE_FLOAT;
        if (done == null || done.x != block.x || done.y != block.y || done.width != block.width
                || done.height != block.height || (done.getElementSize() == FloatMatrix2.TYPE_FLOAT) != floats) {
            Block[] in = new Block[3];
            for (int k = 0; k < 3; k++) {
                in[k] = floats ? new FloatMatrix2(block.x, block.y, block.width, block.height)
                        : new IntBitmap(block.x, block.y, block.width, block.height);
                in[k] = imageSource.decodeTile(in[k], k);
            }
            for (int k = 0; k < 3; k++) {
                outputs[k] = floats ? new FloatMatrix2(block.x, block.y, block.width, block.height)
                        : new IntBitmap(block.x, block.y, block.width, block.height);
            }
            invert(in, block.width, block.height, floats);
            done = outputs[component];
        }
        block.offset = 0;
        block.stride = done.stride;
        block.setRaw(done.getRaw());
        block.dirty = false;
        return block;
    }

    private void invert(Block[] in, int width, int height, boolean floats) {
        for (int row = 0; row < height; row++) {
            int[] p = new int[3];
            for (int k = 0; k < 3; k++) {
                p[k] = in[k].offset + row * in[k].stride;
            }
            int q = row * width;
            for (int col = 0; col < width; col++, q++) {
                double y0 = sample(in[0], p[0] + col);
                double y1 = sample(in[1], p[1] + col);
                double y2 = sample(in[2], p[2] + col);
                double r;
                double g;
                double b;
                if (transform == REVERSIBLE && !floats) {
                    // G.2: I1 = Y0 - floor((Y2 + Y1) / 4), I0 = Y2 + I1, I2 = Y1 + I1
                    int gi = (int) y0 - (((int) y2 + (int) y1) >> 2);
                    g = gi;
                    r = (int) y2 + gi;
                    b = (int) y1 + gi;
                } else {
                    // G.3: Y, Cb, Cr back to R, G, B
                    r = y0 + 1.402 * y2;
                    g = y0 - 0.34413 * y1 - 0.71414 * y2;
                    b = y0 + 1.772 * y1;
                }
                store(outputs[0], q, r);
                store(outputs[1], q, g);
                store(outputs[2], q, b);
            }
        }
    }

    private static double sample(Block block, int index) {
        return block instanceof FloatMatrix2 ? ((FloatMatrix2) block).data[index] : ((IntBitmap) block).data[index];
    }

    private static void store(Block block, int index, double value) {
        if (block instanceof FloatMatrix2) {
            ((FloatMatrix2) block).data[index] = (float) value;
        } else {
            ((IntBitmap) block).data[index] = (int) Math.floor(value + 0.5);
        }
    }
}
