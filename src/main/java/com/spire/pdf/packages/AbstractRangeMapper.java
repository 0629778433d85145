package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Relationship;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

/**
 * Partial {@link Context3} implementation with a single range described by a
 * lower bound, an upper bound and a stride.
 */
public abstract class AbstractRangeMapper implements Context3 {
    public int upperBound;
    public int stride;
    public int lowerBound;
    
	@Override
	public abstract Block applyCorrection(Block input, int offset);


	@Override
	public int getUpperLimit() {
		return upperBound;
	}


	@Override
	public int getUpperBoundFor(int ind) {
		return upperBound;
	}


	@Override
	public int getLowerLimit() {
		return lowerBound;
	}


	@Override
	public int getLowerBoundFor(int ind) {
		return lowerBound;
	}

	@Override
	public int getUpperCount() {
		return upperBound;
	}


	@Override
	public int getLowerCount() {
		return lowerBound;
	}

	@Override
	public int getLowerBound() {
		return lowerBound;
	}

	@Override
	public int getUpperBound() {
		return upperBound;
	}

	@Override
	public void rejectOperation() {
		throw new UnsupportedOperation();
	}



	@Override
	public Point5 setAllToZeros(Point5 resultBlock) {
		if (resultBlock != null) {
			resultBlock.x = 0;
			resultBlock.y = 0;
		}
		else { resultBlock = new Point5(0,0); }
		
		return resultBlock;
	}


	@Override
	public Point5 setAllToOnes(Point5 resultBlock) {
		if (resultBlock != null) {
			resultBlock.x = 1;
			resultBlock.y = 1;
		}
		else { resultBlock = new Point5(1,1); }

		return resultBlock;
	}

	@Override
	public int getLowerBoundAt(int argIndex, int arrayType) {
		// only index 0 exists
		if (argIndex!=0) {
			throw new RuntimeException(Relationship.decodeString("" ));
		}
		
		return lowerBound;
	}


	@Override
	public int getUpperBoundAt(int argIndex, int arrayType) {
		// only index 0 exists
		if (argIndex!=0) {
			throw new RuntimeException(StoryFragmentReference.decodeString("" ));
		}
		
		return upperBound;
	}


	@Override
	public int getPrecision() {
		return 1;
	}


	@Override
	public int getHeaderSize() {
		return 0;
	}

	@Override
	public int getStride() {
		return stride;
	}
	
	@Override
	public int getOffset(int something)
	{
		return 0;
	}

	@Override
	public int getPadding()
	{
		return 0;
	}

	@Override
	public int getLeadingPadding() {
		return 0;
	}

	@Override
	public abstract Block transformVector(Block vector, int startIndex);


	@Override
	public int getTrailingPadding() {
		return 0;
	}

	@Override
	public int getScaleFactor(int ind) {
		return 1;
	}


	@Override
	public int getRepeatFactor(int ind) {
		return 1;
	}

	/**
	 * Only the arguments (0, 0) are accepted.
	 */
	@Override
	public void assertZero(int ind, int len) {
		if (ind != 0 || len != 0) { throw new RuntimeException(); }
		
	}

	

	@Override
	public int getMinValue(int ind)
	{
		return 0;
	}

	@Override
	public int getInitialIndex()
	{
		return 0;
	}

	public abstract void release();
	
	@Override
	public abstract int lookupIndex(int inputValues);
	@Override
	public abstract int lookupValue(int inputValues);

	public abstract boolean isSupported(int feature);


	
}
