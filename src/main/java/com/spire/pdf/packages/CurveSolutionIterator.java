package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Walks a curve cut at a sorted list of parameters. Each step splits what is left of the curve in
 * the point array at the next parameter (rescaled to the remaining part), leaving the piece before
 * the cut at offset 0 and the rest at offset {@code type}; the step returns the offset of the piece
 * to use. The last step returns the offset of the remainder.
 */
public class CurveSolutionIterator implements Iterator<Integer> {
	private final int type;
	private final int count;
	private final float[] ts;
	private final float[] points;
	private int next;
	private int currentOffset;
	private float previousT;

	/**
	 * @param type   6 for a quadratic curve, 8 for a cubic one (the number of coordinates)
	 * @param count  how many parameters of {@code ts} to cut at
	 * @param ts     the cut parameters, ascending, each in (0, 1)
	 * @param points the curve's coordinates; cut pieces are written back into it
	 */
	public CurveSolutionIterator(int type, int count, float[] ts, float[] points) {
		this.type = type;
		this.count = count;
		this.ts = ts;
		this.points = points;
	}

	@Override
	public boolean hasNext() {
		return next < count + 1;
	}

	@Override
	public Integer next() {
		int result;
		if (next < count) {
			float t = ts[next];
			float splitT = (t - previousT) / (1 - previousT);
			BezierMath2.subdivideAtByDegree(splitT, points, currentOffset, points, 0, points, type, type);
			previousT = t;
			result = 0;
			currentOffset = type;
		} else {
			result = currentOffset;
		}
		next++;
		return result;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
