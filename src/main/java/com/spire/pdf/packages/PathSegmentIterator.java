/*
 * Walks a path as exactly two segments and writes each segment's coordinates into the caller's
 * array, passing them through the transform when one is set. Index 0 gives the start point as
 * segment type 0, and index 1 gives the control and end points as type 2. reset advances the
 * index, so callers write, then reset, and repeat until isClosed turns true after the second
 * segment.
 */
package com.spire.pdf.packages;

import java.util.NoSuchElementException;

public class PathSegmentIterator implements NumericSink {

	public final Shape inputPath;

	public int segmentIndex;
	
	public Shape inputPath_;

	public AffineMatrix3 transform;

	public PathSegmentIterator(Shape inputPath, 
			Shape inputPath_, 
			AffineMatrix3 transform) {
		this.inputPath=inputPath;
		this.inputPath_ = inputPath_;
		this.transform = transform;
	}
	
	@Override
	public int writeFloats(float[] aKnownColorTable) {
	if (!isClosed()) { 
            int pointCount = 1;
            int segmentType;

            // Segment 0 writes two entries and segment 1 writes four, so the array must hold at
            // least four.
            if (segmentIndex == 0) {
                aKnownColorTable[0] = (float) inputPath_.getX1();
                aKnownColorTable[1] = (float) inputPath_.getY1();
                segmentType = 0;
            } else {
                aKnownColorTable[0] = (float) inputPath_.getCtrlX();
                aKnownColorTable[1] = (float) inputPath_.getCtrlY();
                aKnownColorTable[2] = (float) inputPath_.getX2();
                aKnownColorTable[3] = (float) inputPath_.getY2();
                pointCount = 2;
                segmentType = 2;
            }

            // The transform maps pointCount coordinate pairs in place: 1 pair for the start point
            // and 2 for the later segment.
            if (transform != null)
                transform.transformFloats(aKnownColorTable, 0, aKnownColorTable, 0, pointCount);

            return segmentType;
        }

        throw new NoSuchElementException(Messages8.translate(FieldArith.decodeText(""))); 
	}

	@Override
	public int writeDoubles(double[] array) {
		if (!isClosed()) { 
            int pointCount = 1;
            int segmentType;

            if (segmentIndex == 0) {
                array[0] = inputPath_.getX1();
                array[1] = inputPath_.getY1();
                segmentType = 0;
            } else {
                array[0] = inputPath_.getCtrlX();
                array[1] = inputPath_.getCtrlY();
                array[2] = inputPath_.getX2();
                array[3] = inputPath_.getY2();
                pointCount = 2;
                segmentType = 2;
            }

            if (transform != null)
                transform.transformDoubles(array, 0, array, 0, pointCount);

            return segmentType;
        }

		throw new NoSuchElementException(Messages8.translate(MessageStrings2.decodeText("")));
	}
	
	@Override
	public int flush() {
		return 1;
	}

	@Override
	public boolean isClosed() {
		// After two resets the index is 2, so isClosed returns true and both write methods throw
		// NoSuchElementException.
		return segmentIndex > 1;
	}

	@Override
	public void reset() {
		segmentIndex += 1;
	}

}
