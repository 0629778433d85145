/*
 * Describes an image as one tile at one resolution, sized by three public fields: every width
 * query returns upperBound, every height query returns lowerBound, and the component count is
 * stride. All origins are zero, subsampling is 1 both ways, and the tile grid is 1 by 1 with index
 * 0, so tile sizes equal image sizes. Tile decoding and reading, level count, bit depth, release
 * and feature checks are left to subclasses.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

/**
 * Partial {@link Context3} implementation with a single range described by a
 * lower bound, an upper bound and a stride.
 */
public abstract class AbstractRangeMapper implements Context3 {
    /**
     * Returned as the width by every width getter, for the image, the tile and any component.
     */
    public int upperBound;
    /**
     * Returned as the component count, though the per-component getters ignore their index.
     */
    public int stride;
    /**
     * Returned as the height by every height getter.
     */
    public int lowerBound;
    
	@Override
	public abstract Block decodeTile(Block input, int offset);


	@Override
	public int getWidthLimit() {
		return upperBound;
	}


	@Override
	public int getComponentWidth(int ind) {
		return upperBound;
	}


	@Override
	public int getHeightLimit() {
		return lowerBound;
	}


	@Override
	public int getComponentHeight(int ind) {
		return lowerBound;
	}

	@Override
	public int getMaxWidth() {
		return upperBound;
	}


	@Override
	public int getMaxHeight() {
		return lowerBound;
	}

	@Override
	public int getImageHeight() {
		return lowerBound;
	}

	@Override
	public int getImageWidth() {
		return upperBound;
	}

	/**
	 * Throws on every call; no state is kept here that a reset could restore.
	 */
	@Override
	public void resetState() {
		throw new UnsupportedOperation();
	}



	/**
	 * Reuses the given point when it is non-null, else allocates one; either way the result is (0,
	 * 0).
	 */
	@Override
	public Point5 toZeroSize(Point5 resultBlock) {
		if (resultBlock != null) {
			resultBlock.x = 0;
			resultBlock.y = 0;
		}
		else { resultBlock = new Point5(0,0); }
		
		return resultBlock;
	}


	@Override
	public Point5 getNumTiles(Point5 resultBlock) {
		if (resultBlock != null) {
			resultBlock.x = 1;
			resultBlock.y = 1;
		}
		else { resultBlock = new Point5(1,1); }

		return resultBlock;
	}

	/**
	 * arrayType is ignored, and the height is the same lowerBound the image reports.
	 */
	@Override
	public int getTileComponentHeight(int argIndex, int arrayType) {
		// only index 0 exists
		if (argIndex!=0) {
			throw new RuntimeException(Relationship.decodeString("" ));
		}
		
		return lowerBound;
	}


	@Override
	public int getTileComponentWidth(int argIndex, int arrayType) {
		// only index 0 exists
		if (argIndex!=0) {
			throw new RuntimeException(StoryFragmentReference.decodeString("" ));
		}
		
		return upperBound;
	}


	@Override
	public int getType() {
		return 1;
	}


	@Override
	public int getTileIndex() {
		return 0;
	}

	@Override
	public int getComponentCount() {
		return stride;
	}
	
	@Override
	public int getComponentOriginX(int something)
	{
		return 0;
	}

	@Override
	public int getOriginX()
	{
		return 0;
	}

	@Override
	public int getOriginY() {
		return 0;
	}

	@Override
	public abstract Block readTile(Block vector, int startIndex);


	@Override
	public int getImageOriginX() {
		return 0;
	}

	@Override
	public int getSubsamplingX(int ind) {
		return 1;
	}


	@Override
	public int getSubsamplingY(int ind) {
		return 1;
	}

	/**
	 * Only the arguments (0, 0) are accepted.
	 */
	@Override
	public void initPass(int ind, int len) {
		// A valid call changes no state, since the single tile is always the current one.
		if (ind != 0 || len != 0) { throw new RuntimeException(); }
		
	}

	

	@Override
	public int getComponentOriginY(int ind)
	{
		return 0;
	}

	@Override
	public int getImageOriginY()
	{
		return 0;
	}

	public abstract void release();
	
	@Override
	public abstract int getLevelCount(int inputValues);
	@Override
	public abstract int getBitDepth(int inputValues);

	public abstract boolean isSupported(int feature);


	
}
