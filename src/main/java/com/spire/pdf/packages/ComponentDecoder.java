/*
 * Wraps an inner tile source and undoes a per-tile transform across the first three components
 * before handing out their samples. Each initPass or resetState call rereads the current tile's
 * settings and picks one of three modes: no transform, an integer transform that can be undone
 * exactly, or a float weighted transform. When one of the first three components is requested, all
 * three are decoded from the inner source together. The requested one is returned, and the other
 * two are kept in pendingRows with their covered area in window, so later requests inside that
 * area reuse them without decoding again. Extra components and every passThrough request go to the
 * inner source untransformed.
 */
package com.spire.pdf.packages;

public class ComponentDecoder extends ContextAdapter implements Context3 {
    /**
     * Values for mode; MODE_NONE is both the starting value and the value set whenever the tile's
     * setting reads 0.
     */
    public static final int MODE_NONE = 0, MODE_LOSSLESS = 1, MODE_LOSSY = 2;
    public static final char MODE_CODE = 'M';
    private static String[][] labels = null;
    private int mode = MODE_NONE;
    private Block chromaTileA, chromaTileB;
    /**
     * Area and dirty flag of the last joint decode; pendingRows entries are reused only for blocks
     * lying wholly inside it.
     */
    private IntBitmap window = new IntBitmap();
    /**
     * One output array for each of the first three components; an entry is non-null only while it
     * was decoded jointly but not yet handed out, and it is cleared once returned.
     */
    private int[][] pendingRows = new int[3][];
    private int[] offsets;
    private boolean passThrough = false;
    private NonZeroChecker checker;
    private BiaPairGrid passSource;
    private Block lumaTile;
    private Context3 inner;

    public ComponentDecoder(Context3 context,GraphicsState7 codingStyle,int[] offsets,SettingsCollection state){
        super(context);
        this.checker = codingStyle.colorState;
        this.passSource = codingStyle.textState;
        this.inner = context;
        this.offsets = offsets;
        // When passThrough is true, both readTile and decodeTile skip the transform entirely.
        this.passThrough = !state.getBoolean(DecoderMessages.decode(""));
    }
    /**
     * Writes into tarray when it is given, otherwise into a new array; entries from index 3 on are
     * copied unchanged, and a mode outside the three constants leaves the target as it was.
     */
    public static int[] computeTileSizes(int[] sizes,int mode,int[] tarray){
        // The two transforms combine the first three sizes, so they need at least three entries.
        if(sizes.length<3 && mode != MODE_NONE)
            throw new ArgumentException();
        int[] uarray;
        if(tarray == null)
            uarray = new int[sizes.length];
        else
            uarray = tarray;
        switch (mode){
            case MODE_NONE:
                System.arraycopy(sizes,0,uarray,0,sizes.length);
                break;
            case MODE_LOSSLESS:
                if(sizes.length>3)
                    System.arraycopy(sizes,3,uarray,3,sizes.length-3);
                // With all three inputs at 8, the log argument here is 256 + 512 + 256 - 1 = 1023,
                // and for the next two lines it is 256 + 256 - 1 = 511.
                uarray[0] = IntMath.floorLog2((1<<sizes[0])+(2<<sizes[1])+(1<<sizes[2])-1) - 2 + 1;
                uarray[1] = IntMath.floorLog2((1<<sizes[2])+(1<<sizes[1])-1) + 1;
                uarray[2] = IntMath.floorLog2((1<<sizes[0])+(1<<sizes[1])-1) + 1;
                break;
            case MODE_LOSSY:
                if(sizes.length>3)
                    System.arraycopy(sizes,3,uarray,3,sizes.length-3);
                // Each row of weights sums to 1, so with all inputs at 8 the weighted sum is about
                // 256 before flooring and subtracting 1.
                uarray[0] = IntMath.floorLog2((int)Math.floor(0.299072 * (1<<sizes[0]) + 0.586914 * (1<<sizes[1]) + 0.114014 * (1<<sizes[2]))-1)+1;
                uarray[1] = IntMath.floorLog2((int)Math.floor(0.168701 * (1<<sizes[0]) + 0.331299 * (1<<sizes[1]) + 0.5 * (1<<sizes[2]))-1)+1;
                uarray[2] = IntMath.floorLog2((int)Math.floor(0.5 * (1<<sizes[0]) + 0.418701 * (1<<sizes[1]) + 0.081299 * (1<<sizes[2]))-1)+1;
                break;
        }
        return uarray;
    }
    /**
     * Integer inverse transform: decodes components 0, 1 and 2 together on a cache miss, then
     * serves the other two from pendingRows on later calls.
     */
    private Block decodeIntTile(Block block, int c) {
        if (c < 3 || c >= getComponentCount()) {
            // Cache hit: the block is a view into the stored array. For a 64x64 window at 0,0 and
            // a block at x 16, y 8, offset = 8*64 + 16 = 528 and stride = 64.
            if (pendingRows[c] != null && window.x <= block.x && window.y <= block.y && window.x + window.width >= block.x + block.width && window.y + window.height >= block.y + block.height) {
                if (c<0 || c>=3)
                    throw new ArgumentException();
                block.setRaw(pendingRows[c]);
                block.dirty = window.dirty;
                block.offset = (block.y - window.y) * window.width + block.x - window.x;
                block.stride = window.width;

                pendingRows[c] = null;
            } else {
                int width = block.width;
                int height = block.height;
                // The block's own array is reused when its length already matches width*height, so
                // the caller's buffer receives the requested component directly.
                pendingRows[c] = (int[]) block.getRaw();
                if (pendingRows[c] == null || pendingRows[c].length != height*width) {
                    pendingRows[c] = new int[height*width];
                    block.setRaw(pendingRows[c]);
                }
                pendingRows[(c+1)%3] = new int[pendingRows[c].length];
                pendingRows[(c+2)%3] = new int[pendingRows[c].length];

                // The scratch tiles are rebuilt when their element size differs, because the float
                // path puts tiles of another element size in the same fields.
                if (chromaTileA == null || chromaTileA.getElementSize() != 3)
                    chromaTileA = new IntBitmap();
                if (lumaTile == null || lumaTile.getElementSize() != 3)
                    lumaTile = new IntBitmap();
                if (chromaTileB == null || chromaTileB.getElementSize() != 3)
                    chromaTileB = new IntBitmap();

                chromaTileB.width = lumaTile.width = chromaTileA.width = width;
                chromaTileB.height = lumaTile.height = chromaTileA.height = height;
                 int x = block.x;
                 int y = block.y;

                chromaTileB.x = lumaTile.x = chromaTileA.x = x;
                chromaTileB.y = lumaTile.y = chromaTileA.y = y;

                chromaTileA = inner.decodeTile(chromaTileA,0);
                int[] uTile00 = (int[])chromaTileA.getRaw();
                lumaTile = inner.decodeTile(lumaTile,1);
                int[] uTile10 = (int[])lumaTile.getRaw();
                chromaTileB = inner.decodeTile(chromaTileB,2);
                int[] uTile20 = (int[])chromaTileB.getRaw();

                // The output counts as dirty if any of the three inner tiles was dirty, and window
                // keeps that flag for the cached entries.
                block.dirty = chromaTileA.dirty || lumaTile.dirty || chromaTileB.dirty;
                block.offset = 0;
                block.stride = width;

                window.dirty = block.dirty;
                window.x = block.x;
                window.y = block.y;
                window.width = block.width;
                window.height = block.height;

                // All three inner tiles are read from their last sample backwards, each with its
                // own offset and stride, while the output is written densely with stride = width.
                int v0 = chromaTileA.offset+(height-1)*chromaTileA.stride + width-1;
                int v1 = lumaTile.offset+(height-1)*lumaTile.stride + width-1;
                int v2 = chromaTileB.offset+(height-1)*chromaTileB.stride + width-1;
                int uLimit = width*height-1;

                int row = height-1;
                while (row >= 0) {
                    int start = uLimit - width;
                    int u = uLimit;
                    for (; u > start; --u) {
                        // Example: inputs 100, 8 and -4 give (8 - 4) >> 2 = 1, so component 1 =
                        // 99, component 0 = -4 + 99 = 95 and component 2 = 99 + 8 = 107.
                        pendingRows[1][u] = uTile00[v0] - ((uTile10[v1] + uTile20[v2])>>2);
                        pendingRows[0][u] = uTile20[v2] + pendingRows[1][u];
                        pendingRows[2][u] = pendingRows[1][u] + uTile10[v1];
                        --v1;
                        --v2;
                        --v0;
                    }

                    // This skips the padding at the end of each inner row. With width 4 and stride
                    // 6, after four steps back the index moves 2 more to reach the end of the
                    // previous row.
                    v0 -= chromaTileA.stride-width;
                    v1 -= lumaTile.stride-width;
                    v2 -= chromaTileB.stride-width;

                    uLimit = u;
                    --row;
                }
                // The requested component is handed out in block, so only the other two stay
                // pending.
                pendingRows[c] = null;
            }
        } else {
            // components past the first three are passed through untransformed
            block = inner.decodeTile(block, c);
        }

        return block;
    }

    /**
     * Float inverse transform with the same caching scheme as decodeIntTile; the results are
     * rounded to ints.
     */
    private Block decodeFloatTile(Block block, int c) {
        // The (int) cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
        if (c >= 3 && c < getComponentCount()) { // components past the first three are copied without transform
            int width = block.width;
            int height = block.height;
            int[] out = (int[])block.getRaw();
            if (out == null) {
                out = new int[height * width];
                block.setRaw(out);
            }

            Block tile = new FloatMatrix2(block.x,block.y,width,height);

            float[] tdata = (float[])inner.decodeTile(tile,c).getRaw();

            int u = width*height-1;
            int ti = tile.offset+(height-1)*tile.stride + width-1;

            int row = height-1;
            while (row >= 0) {
                int start = u - width;
                while (u > start) {
                    out[u--] = (int)tdata[ti--];
                }
                ti -= tile.stride-width;
                --row;
            }
            block.dirty = tile.dirty;
            block.offset = 0;
            block.stride = width;
        } else if (pendingRows[c] != null && window.x <= block.x && window.y <= block.y && window.x + window.width >= block.x + block.width && window.y + window.height >= block.y + block.height) {
            if (c < 0 || c > 3)
                throw new ArgumentException();
            block.setRaw(pendingRows[c]);
            block.dirty = window.dirty;
            block.offset = (block.y - window.y) * window.width + block.x - window.x;
            block.stride = window.width;

            pendingRows[c] = null;
        } else {
            int width = block.width;
            int height = block.height;

            pendingRows[c] = (int[]) block.getRaw();
            if (pendingRows[c] == null || pendingRows[c].length != width*height) {
                pendingRows[c] = new int[height*width];
                block.setRaw(pendingRows[c]);
            }
            pendingRows[(c+1)%3] = new int[pendingRows[c].length];
            pendingRows[(c+2)%3] = new int[pendingRows[c].length];

            // Element size 4 marks float tiles, so the scratch tiles are replaced when they were
            // left holding int data.
            if (chromaTileA == null || chromaTileA.getElementSize() != 4)
                chromaTileA = new FloatMatrix2();
            if (chromaTileB == null || chromaTileB.getElementSize() != 4)
                chromaTileB = new FloatMatrix2();
            if (lumaTile == null || lumaTile.getElementSize() != 4)
                lumaTile = new FloatMatrix2();

            int x = block.x;
            int y = block.y;

            chromaTileA.width =lumaTile.width= chromaTileB.width = width;
            chromaTileA.height = lumaTile.height = chromaTileB.height = height;
            lumaTile.x = chromaTileA.x = chromaTileB.x = x;
            lumaTile.y = chromaTileA.y = chromaTileB.y = y;

            // Here chromaTileB receives component 1 and lumaTile receives component 2.
            chromaTileA = inner.decodeTile(chromaTileA,0);
            float[] uTile00 = (float[])chromaTileA.getRaw();
            chromaTileB = inner.decodeTile(chromaTileB,1);
            float[] uTile10 = (float[])chromaTileB.getRaw();
            lumaTile = inner.decodeTile(lumaTile,2);
            float[] uTile20 = (float[])lumaTile.getRaw();

            block.dirty = chromaTileA.dirty || lumaTile.dirty || chromaTileB.dirty;
            block.offset = 0;
            block.stride = width;

            window.dirty = block.dirty;
            window.x = block.x;
            window.y = block.y;
            window.width = block.width;
            window.height = block.height;

            int v0 = chromaTileA.offset+(height-1)*chromaTileA.stride + width-1;
            int v1 = chromaTileB.offset+(height-1)*chromaTileB.stride + width-1;
            int v2 = lumaTile.offset+(height-1)*lumaTile.stride + width-1;
            int uLimit = width*height-1;

            int row = height-1;
            while (row >= 0) {
                int start = uLimit - width;
                int u = uLimit;
                for (; u > start; --u) {
                    // Example: inputs 100, 0 and 10 give round(114.02) = 114, round(92.8586) = 93
                    // and round(100) = 100.
                    pendingRows[0][u] = Math.round(uTile00[v0] + 1.402f * uTile20[v2]);
                    pendingRows[1][u] = Math.round(uTile00[v0] - 0.34413f * uTile10[v1] - 0.71414f * uTile20[v2]);
                    pendingRows[2][u] = Math.round(uTile00[v0] + 1.772f * uTile10[v1]);
                    --v0;
                    --v1;
                    --v2;
                }
                v0 -= chromaTileA.stride-width;
                v1 -= chromaTileB.stride-width;
                v2 -= lumaTile.stride-width;
                uLimit = u;
                --row;
            }
            pendingRows[c] = null;
        }

        return block;
    }
    public static String[][] getLabels(){
        return labels;
    }
    /**
     * Only the lossy float path loses precision; an unknown mode throws.
     */
    public boolean isReversible(){
        switch (mode){
            case MODE_LOSSLESS:
            case MODE_NONE:
                return true;
            case MODE_LOSSY:
                return false;
            default:
                throw new ArgumentException(DecoderStrings.decode(""));
        }
    }

    @Override
    public Block readTile(Block tile, int c) {
        // Components from index 3, an untransformed tile, or passThrough go to the inner reader
        // directly; otherwise the data flows through decodeTile and the transform.
        if ((c >= 3) || mode == MODE_NONE || passThrough) {
            return inner.readTile(tile, c);
        }
        return decodeTile(tile, c);
    }

    @Override
    public void initPass(int s, int l) {
        inner.initPass(s, l);

        // The mode is chosen per tile: a zero setting means no transform; otherwise either all of
        // the first three components must have every flag set (lossless) or none of them (lossy),
        // and a mix throws with the tile index.
        nestingDepth = getTileIndex();
        if (((Integer)checker.getValue(nestingDepth, 0)) == 0)
            // no component transform
            mode = MODE_NONE;
        else {
            // At most three components are checked, so with only two components the count can
            // never reach 3, and two set flags throw.
            int n = (inner.getComponentCount() > 3) ? 3 : inner.getComponentCount();
            int nl = 0;
            for (int i = 0; i < n; i++)
                nl += passSource.allSet(nestingDepth, i) ? 1 : 0;
            if (nl == 3)
                mode = MODE_LOSSLESS;
            else if (nl == 0)
                mode = MODE_LOSSY;
            else
                throw new ArgumentException(DecoderMessages.decode("")+nestingDepth);
        }
    }

    @Override
    public int getLevelCount(int c) {
        return inner.getLevelCount(c);
    }

    @Override
    public void resetState() {
        inner.resetState();

        // Same mode selection as initPass, run after the inner source resets.
        nestingDepth = getTileIndex();
        if (((Integer)checker.getValue(nestingDepth, 0)) == 0)
            // no component transform
            mode = MODE_NONE;
        else {
            int n = (inner.getComponentCount() > 3) ? 3 : inner.getComponentCount();
            int nl = 0;
            for (int i = 0; i < n; i++)
                nl += passSource.allSet(nestingDepth, i) ? 1 : 0;
            if (nl == 3)
                mode = MODE_LOSSLESS;
            else if (nl == 0)
                mode = MODE_LOSSY;
            else
                throw new ArgumentException(DecoderStrings.decode("")+nestingDepth);
        }
    }

    @Override
    public int getBitDepth(int c) {
        // Returns the per-component value given to the constructor; c must be within that array.
        return offsets[c];
    }

    @Override
    public String toString() {
        String mTag;
        // Each mode maps to its own tag; an unknown mode throws.
        switch (mode){
            case MODE_NONE:
                mTag = DecoderStrings.decode("");
                break;
            case MODE_LOSSLESS:
                mTag = DecoderStrings.decode("");
                break;
            case MODE_LOSSY:
                mTag = DecoderMessages.decode("");
                break;
            default:
                throw new ArgumentException(DecoderMessages.decode(""));
        }
        return mTag;
    }

    @Override
    public Block decodeTile(Block block, int c) {
        Block tile = null;
        // passThrough takes precedence over mode; otherwise the mode chosen by the last initPass
        // or resetState decides the path.
        if (passThrough){
            tile = inner.decodeTile(block,c);
        }else{
            switch (mode){
                case MODE_NONE:
                    tile = inner.decodeTile(block,c);
                    break;
                case MODE_LOSSY:
                    tile = decodeFloatTile(block,c);
                    break;
                case MODE_LOSSLESS:
                    tile = decodeIntTile(block, c);
                    break;
                default:
                    throw new ArgumentException(DecoderStrings.decode(""));
            }
        }
        return tile;
    }
}
