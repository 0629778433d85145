package com.spire.pdf.packages;

/**
 * Base of the JPEG 2000 colour-space stages: a stage that takes the decoded components of its
 * source and gives them out mapped through the image's colour specification. It keeps, per
 * component, the level shift and largest value that the component's bit depth gives, its
 * fractional bits, and the blocks and sample arrays that subclasses read into and write from.
 * Everything that a subclass does not change is passed on to the source.
 */
public abstract class BaseTransform extends ContextAdapter implements Context3 {
    /** The line separator of descriptions. */
    protected static final String indent = Lines.lineSeparator;

    /** The stage whose samples are mapped. */
    protected Context3 delegate;

    /** The colour specification of the image. */
    protected Options5 indexMapper;

    /** The settings that the image is decoded with. */
    protected SettingsCollection operandCount;

    protected int componentCount;

    /** Per component: the level shift (half the range) of its samples. */
    protected int[] offsets;

    /** Per component: the largest value of its samples. */
    protected int[] maxValues;

    /** Per component: the number of fractional bits of its samples. */
    protected int[] fontMatrix;

    /** Per component: the blocks the source's samples are read into. */
    protected IntBitmap[] intBlocks;
    protected FloatMatrix2[] floatBlocks;

    /** Per component: the blocks the mapped samples are written to. */
    protected IntBitmap[] glyphNames;
    protected FloatMatrix2[] encryptionKey;

    /** Per component: the sample arrays of the source's blocks. */
    protected int[][] intData;
    protected float[][] floatData;

    /** Per component: the sample arrays of the output blocks. */
    protected int[][] intOutputs;
    protected float[][] floatOutputs;

    protected BaseTransform(Context3 source, Options5 colorSpace) {
        super(source);
        this.delegate = source;
        this.indexMapper = colorSpace;
        this.operandCount = colorSpace.getSettings();
        this.componentCount = source.getComponentCount();
        this.offsets = new int[componentCount];
        this.maxValues = new int[componentCount];
        this.fontMatrix = new int[componentCount];
        this.intBlocks = new IntBitmap[componentCount];
        this.floatBlocks = new FloatMatrix2[componentCount];
        this.glyphNames = new IntBitmap[componentCount];
        this.encryptionKey = new FloatMatrix2[componentCount];
        this.intData = new int[componentCount][];
        this.floatData = new float[componentCount][];
        this.intOutputs = new int[componentCount][];
        this.floatOutputs = new float[componentCount][];
        for (int i = 0; i < componentCount; i++) {
            int bits = source.getBitDepth(i);
            this.offsets[i] = 1 << (bits - 1);
            this.maxValues[i] = (1 << bits) - 1;
            this.fontMatrix[i] = source.getLevelCount(i);
            this.intBlocks[i] = new IntBitmap();
            this.floatBlocks[i] = new FloatMatrix2();
            this.glyphNames[i] = new IntBitmap();
            this.encryptionKey[i] = new FloatMatrix2();
        }
    }

    /** Gives the target the position and size of the source block. */
    protected static void copyBlockBounds(Block target, Block source) {
        target.x = source.x;
        target.y = source.y;
        target.width = source.width;
        target.height = source.height;
    }

    /** Gives the block a sample array of its own, large enough for its size, when it lacks one. */
    protected static void prepareBlock(Block block) {
        int size = block.width * block.height;
        switch (block.getElementSize()) {
            case 3: {
                int[] data = (int[]) block.getRaw();
                if (data == null || data.length < size) {
                    block.setRaw(new int[size]);
                }
                break;
            }
            case 4: {
                float[] data = (float[]) block.getRaw();
                if (data == null || data.length < size) {
                    block.setRaw(new float[size]);
                }
                break;
            }
            default:
                throw new ArgumentException(Block.decode(""));
        }
    }

    @Override
    public int getLevelCount(int component) {
        return delegate.getLevelCount(component);
    }

    @Override
    public Block decodeTile(Block block, int component) {
        return delegate.decodeTile(block, component);
    }

    @Override
    public Block readTile(Block block, int component) {
        return delegate.readTile(block, component);
    }
}
