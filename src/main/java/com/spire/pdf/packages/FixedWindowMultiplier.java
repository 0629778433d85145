/*
 * Multiplies a curve point by a scalar with a comb over a precomputed table of point combinations.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class FixedWindowMultiplier extends PointMultiplier
{

	public FixedWindowMultiplier(){}
	
	public int windowWidth(int bit)
	{
		// Curves above 257 bits use a 6-bit window, others 5.
		return (bit > 257) ? 6 : 5;
	}

	@Override
	public EcPoint3 multiplyRaw(EcPoint3 point, BigInteger k){
		ECCurve c = point.getCurve();
		int bit = EcPointUtil.getBitLength(c);
		if (k.bitLength() > bit)
			throw new IllegalStateException(CipherNames.decodeString(""));
		
		int w = windowWidth(bit);
		FixedPointTable r = EcPointUtil.precomputeWindow(point, w);
		EcPoint3[] lookupTable = r.getLookupTable();
		int width = r.getWidth();
		// For a 256-bit curve and width 5, d is 52 and lim 259, so column 0 reads bits 259, 207,
		// 155, 103 and 51 into a 5-bit table index; bits past the scalar's length read as zero.
		int d = (bit + width - 1) / width;
		EcPoint3 R = c.getInfinity();
		int lim = width * d - 1;
		int column = 0;
		while (column < d)
		{
			int index = 0;
			int i = lim - column;
			while (i >= 0)
			{
				index <<= 1;
				if (k.testBit(i))
				{
					index |= 1;
				}
				i -= d;
			}
			R = R.doubleAndAdd(lookupTable[index]);
			column++;
		}
		return R;
	}

}
