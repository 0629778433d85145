/*
 * Declares path operations: setting render hints, getting a dash pattern picked by a stroke flag,
 * testing closure, mapping a point into an array, and computing curve-point and grid arrays.
 */
package com.spire.pdf.packages;

public interface PathGeometry2
{

	void setRenderHints(ColorInfo ci);

	float[] getDashPattern(boolean forStroke);

	boolean isClosed();

	float[][] computeCurvePoints(float t0, float tStep, float segLen, int count, float[][] cpRef1, float[][] cpRef2);

	void mapPointToArray(float pageYBase, float pageHeightInPt, float cy, float[] curvePoints);

	float[][][] computeGrid(float t0, float tStep, float segLen, float widthFactor, int h, int v, float[][][] boundsRef);

}
