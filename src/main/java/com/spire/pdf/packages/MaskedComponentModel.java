/*
 * Expands a one-component image through a palette. When the options carry a ComponentPalette, each
 * sample of source component 0 is looked up for the requested output component and shifted down by
 * half that component's range. Component count and bit depth then come from the palette. Every
 * size, origin and subsampling query reports the geometry of the fixed source channel, with or
 * without a palette. Without a palette, tile reads, bit depth and component count pass straight to
 * the delegate.
 */
package com.spire.pdf.packages;

public class MaskedComponentModel extends BaseTransform
{
    /**
     * One entry per component reported by getComponentCount, indexed by the component number
     * readTile receives.
     */
    public int[] masks;
    /**
     * Source component whose geometry is reported for every component; readTile itself always
     * decodes component 0.
     */
    public int channel;
    private ComponentPalette mapping;
    
    public static Context3 create(final Context3 context3, final Options5 options5) {
        return new MaskedComponentModel(context3, options5);
    }
    
    public MaskedComponentModel(final Context3 context3, final Options5 options5) {
        super(context3, options5);
        this.channel = 0;
        // The palette must be stored before initMasks runs, because getComponentCount and
        // getBitDepth read it to size and fill the masks.
        this.mapping = options5.getPalette();
        this.initMasks();
    }
    
    // Each mask is half the range of the component's bit depth.
    private void initMasks() {
        final int count = this.getComponentCount();
        this.masks = new int[count];
        for (int i = 0; i < count; ++i) {
            // For an 8-bit palette component this is 1 << 7 = 128, so a palette entry of 200 comes
            // out of readTile as 72.
            this.masks[i] = 1 << this.getBitDepth(i) - 1;
        }
    }
    
    @Override
    public int getSubsamplingX(final int n) {
        return this.imageSource.getSubsamplingX(this.channel);
    }
    
    @Override
    public int getSubsamplingY(final int n) {
        return this.imageSource.getSubsamplingY(this.channel);
    }
    
    @Override
    public Block readTile(Block block, final int n) {
        if (this.mapping == null) {
            block = this.delegate.readTile(block, n);
        }
        else if (this.componentCount != 1) {
            CryptoProviderRegistry.getCurrentStore().log(2, ByteBufferHolder.decryptString("") + DataConverter.integerToString(this.componentCount) + IntTriple2.decodeString(""));
            block = this.delegate.readTile(block, n);
        }
        else {
            // Element size 3 selects int buffers and size 4 float buffers; any other size throws
            // ArgumentException.
            this.prepareBlock(block);
            switch (block.getElementSize()) {
                case 3: {
                    // The source block takes the requested block's bounds and is decoded from
                    // component 0 whatever n is; its raw array is then indexed directly.
                    this.copyBlockBounds(this.intBlocks[0], block);
                    this.intBlocks[0] = (IntBitmap)this.delegate.decodeTile(this.intBlocks[0], 0);
                    this.intData[0] = (int[])this.intBlocks[0].getRaw();
                    final int[] data = ((IntBitmap)block).getData();
                    int n2 = 0;
                    int i = 0;
                    while (i < block.height) {
                        // Source row i starts at its offset plus i strides and spans the source
                        // width; the destination row is addressed the same way within the output
                        // block.
                        int n4 = this.intBlocks[0].offset + this.intBlocks[0].stride * i;
                        final int n5 = n4 + this.intBlocks[0].width;
                        int offset = block.offset + block.stride * i;
                        final int n6 = offset + block.width;
                        while (n4 < n5) {
                            // offsets[0] is added to the raw sample to form the palette index, and
                            // the component's mask is subtracted from the looked-up value.
                            data[offset] = this.mapping.lookup(n, this.intData[0][n4++] + this.offsets[0]) - this.masks[n];
                            ++offset;
                        }
                        ++n2;
                        i = n2;
                    }
                    block.dirty = this.intBlocks[0].dirty;
                    break;
                }
                case 4: {
                    this.copyBlockBounds(this.floatBlocks[0], block);
                    this.floatBlocks[0] = (FloatMatrix2)this.delegate.decodeTile(this.floatBlocks[0], 0);
                    this.floatData[0] = (float[])this.floatBlocks[0].getRaw();
                    final float[] data2 = ((FloatMatrix2)block).getData();
                    int n7 = 0;
                    int j = 0;
                    while (j < block.height) {
                        int n9 = this.floatBlocks[0].offset + this.floatBlocks[0].stride * j;
                        final int n10 = n9 + this.floatBlocks[0].width;
                        int offset2 = block.offset + block.stride * j;
                        final int n11 = offset2 + block.width;
                        while (n9 < n10) {
                            // Float samples are truncated to int to form the palette index, and
                            // the mapped integer is stored back as a float.
                            data2[offset2] = this.mapping.lookup(n, (int)this.floatData[0][n9++] + this.offsets[0]) - this.masks[n];
                            ++offset2;
                        }
                        ++n7;
                        j = n7;
                    }
                    block.dirty = this.floatBlocks[0].dirty;
                    break;
                }
                default: {
                    throw new ArgumentException(ByteBufferHolder.decryptString(""));
                }
            }
            block.offset = 0;
            block.stride = block.width;
        }
        return block;
    }
    
    @Override
    public int getComponentWidth(final int n) {
        return this.imageSource.getComponentWidth(this.channel);
    }
    
    @Override
    public int getComponentHeight(final int n) {
        return this.imageSource.getComponentHeight(this.channel);
    }
    
    @Override
    public int getComponentOriginX(final int n) {
        return this.imageSource.getComponentOriginX(this.channel);
    }
    
    @Override
    public int getComponentOriginY(final int n) {
        return this.imageSource.getComponentOriginY(this.channel);
    }
    
    @Override
    public int getTileComponentWidth(final int n, final int n2) {
        return this.imageSource.getTileComponentWidth(n, this.channel);
    }
    
    @Override
    public int getBitDepth(final int n) {
        if (this.mapping == null) {
            return this.delegate.getBitDepth(n);
        }
        return (int)this.mapping.getBitDepth(n);
    }
    
    @Override
    public int getTileComponentHeight(final int n, final int n2) {
        return this.imageSource.getTileComponentHeight(n, this.channel);
    }
    
    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder(IntTriple2.decodeString(""));
        final StringBuilder details = new StringBuilder(new StringBuilder().insert(0, "  ").append(this.indent).toString());
        if (this.mapping != null) {
            StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(details, ByteBufferHolder.decryptString("")).append(this.getComponentCount()), IntTriple2.decodeString("")).append(this.channel);
            for (int i = 0; i < this.getComponentCount(); ++i) {
                StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(StrBuilder.appendIfNotNull(details, this.indent), ByteBufferHolder.decryptString("")).append(i), IntTriple2.decodeString("")).append(this.mapping.getBitDepth(i)), ByteBufferHolder.decryptString("")), this.mapping.isSigned(i) ? IntTriple2.decodeString("") : ByteBufferHolder.decryptString(""));
            }
        }
        else {
            StrBuilder.appendIfNotNull(details, IntTriple2.decodeString(""));
        }
        StrBuilder.appendIfNotNull(stringBuilder, Options5.indentBuilder("  ", details));
        return StrBuilder.appendIfNotNull(stringBuilder, "").toString();
    }
    
    @Override
    public Block decodeTile(final Block block, final int n) {
        return this.readTile(block, n);
    }
    
    @Override
    public int getComponentCount() {
        if (this.mapping == null) {
            return this.delegate.getComponentCount();
        }
        return this.mapping.getComponentCount();
    }
}
