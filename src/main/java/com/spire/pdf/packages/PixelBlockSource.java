/*
 * Base class for pixel block sources. Subclasses build blocks, regions, color models and matrix
 * factories. This class adds checked block getters, which build a block and reject it with a
 * DecodeException when its option does not equal the expected one. It also adds defaults built
 * entirely from false options.
 */
package com.spire.pdf.packages;

public abstract class PixelBlockSource {
	
	public abstract PixelBlock newBlock(int x, int y, int index);
	
	/**
	 * Builds a block through newBlock. An option mismatch throws instead of returning, so callers
	 * only ever get a block whose option matches.
	 */
	public PixelBlock getBlockChecked(int x, int y, BooleanOption expectedOption,
            int index) throws DecodeException {
        PixelBlock block = this.newBlock(x, y, index);
        if (!block.getOption().equals(expectedOption)) {
            throw new DecodeException(
                    Messages8
                            .translate(StringDecoder2.decode("")));
        } else {
            return block;
        }
    }
	
	public ResourcePair createDefaultState() {
        // Both options start false, and the resource options are left at DEFAULT.
        return new ResourcePair(new BooleanOption(false),
                new BooleanOption(false), ResourceOptions.DEFAULT);
    }
	
	public abstract PixelSettings getPixelSettings();
	
	public abstract Image newRegion(int x, int y);
	
	public abstract FrameBase getColorModel();
	
	public BooleanOption createDefaultMode() {
        return new BooleanOption(false);
    }
	
	public abstract Image newRegionFor(int x, int y, int index);
	
	public abstract ColorModel getRowReader(int index);
	
	public abstract PixelBlock newBlockAt(int x, int y);
	
	/**
	 * Works like getBlockChecked but goes through newBlockAt, which takes no index.
	 */
	public PixelBlock getBlockAtChecked(int x, int y,
            BooleanOption expectedOption) throws DecodeException {
        PixelBlock block = this.newBlockAt(x, y);
        if (!block.getOption().equals(expectedOption)) {
            throw new DecodeException(
                    Messages8
                            .translate(MessageTable.decode("")));
        } else {
            return block;
        }
    }
	
	public abstract ColorModel getWriter();
	
	public abstract AffineMatrix3 getDecoderFactory();
	
	public abstract AffineMatrix3 getEncoderFactory();
	
}
