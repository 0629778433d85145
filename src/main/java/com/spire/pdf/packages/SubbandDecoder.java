package com.spire.pdf.packages;

/**
 * The stage after the inverse wavelet transform of a JPEG 2000 decoder: it gives the samples of
 * its source in the element type that each request asks for (ints or floats), converting them
 * when the source gives the other type, and gives int samples with the number of fractional bits
 * it was made with.
 */
public class SubbandDecoder extends ContextAdapter implements Context3 {
    private static final int TYPE_INT = 3;

    /** The number of fractional bits of the int samples given out. */
    private final int fractionalBits;

    /** The block the source is asked with when the request is of the other type. */
    private Block sourceBlock = new IntBitmap();

    public SubbandDecoder(Context3 source, int fractionalBits) {
        super(source);
        this.fractionalBits = fractionalBits;
    }

    /** The fractional bits of the int samples given out. */
    @Override
    public int getLevelCount(int component) {
        return fractionalBits;
    }

    @Override
    public Block decodeTile(Block block, int component) {
        return convert(block, component);
    }

    @Override
    public Block readTile(Block block, int component) {
        return convert(block, component);
    }

    private Block convert(Block block, int component) {
        int wanted = block.getElementSize();
        Block request;
        if (sourceBlock.getElementSize() == wanted) {
            request = block;
        } else {
            request = sourceBlock;
            request.x = block.x;
            request.y = block.y;
            request.width = block.width;
            request.height = block.height;
        }
        // the inverse wavelet transform gives its reconstructed tile through readTile, in the element
        // type it was transformed in; its decodeTile hands back a fresh buffer without the samples
        Block result = imageSource.readTile(request, component);
        int sourceBits = imageSource.getLevelCount(component);
        if (result != block) {
            // keep the source's own block, of the type it gives, for the next request
            sourceBlock = result;
        }
        if (result.getElementSize() == wanted) {
            if (wanted == TYPE_INT && sourceBits != fractionalBits) {
                return shiftInts(block, result, sourceBits);
            }
            return result;
        }
        if (wanted == TYPE_INT) {
            return toInts(block, result);
        }
        return toFloats(block, result, sourceBits);
    }

    private static void fitOutput(Block out, Block in) {
        out.x = in.x;
        out.y = in.y;
        out.width = in.width;
        out.height = in.height;
        out.offset = 0;
        out.stride = in.width;
        out.dirty = in.dirty;
    }

    /** Float samples to ints with this stage's fractional bits, rounded half away from zero. */
    private Block toInts(Block block, Block source) {
        IntBitmap out = (IntBitmap) block;
        FloatMatrix2 in = (FloatMatrix2) source;
        fitOutput(out, in);
        int size = in.width * in.height;
        int[] data = out.data;
        if (data == null || data.length < size) {
            data = new int[size];
            out.data = data;
        }
        float scale = 1 << fractionalBits;
        int k = 0;
        for (int row = 0; row < in.height; row++) {
            int pos = in.offset + row * in.stride;
            for (int col = 0; col < in.width; col++) {
                float value = in.data[pos + col] * scale;
                data[k++] = value > 0 ? (int) (value + 0.5f) : (int) (value - 0.5f);
            }
        }
        return out;
    }

    /** Int samples with the source's fractional bits to floats. */
    private static Block toFloats(Block block, Block source, int sourceBits) {
        FloatMatrix2 out = (FloatMatrix2) block;
        IntBitmap in = (IntBitmap) source;
        fitOutput(out, in);
        int size = in.width * in.height;
        float[] data = out.data;
        if (data == null || data.length < size) {
            data = new float[size];
            out.data = data;
        }
        float scale = 1f / (1 << sourceBits);
        int k = 0;
        for (int row = 0; row < in.height; row++) {
            int pos = in.offset + row * in.stride;
            for (int col = 0; col < in.width; col++) {
                data[k++] = in.data[pos + col] * scale;
            }
        }
        return out;
    }

    /** Int samples with the source's fractional bits to ints with this stage's. */
    private Block shiftInts(Block block, Block source, int sourceBits) {
        IntBitmap in = (IntBitmap) source;
        IntBitmap out = (IntBitmap) block;
        int size = in.width * in.height;
        int[] data = out == in ? new int[size] : out.data;
        if (data == null || data.length < size) {
            data = new int[size];
        }
        int shift = sourceBits - fractionalBits;
        int half = shift > 0 ? 1 << (shift - 1) : 0;
        int k = 0;
        for (int row = 0; row < in.height; row++) {
            int pos = in.offset + row * in.stride;
            for (int col = 0; col < in.width; col++) {
                int value = in.data[pos + col];
                data[k++] = shift > 0 ? (value + half) >> shift : value << -shift;
            }
        }
        fitOutput(out, in);
        out.data = data;
        return out;
    }
}
