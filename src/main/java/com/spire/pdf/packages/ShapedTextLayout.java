/*
 * Multiplies an elliptic-curve point by a scalar, walking the packed digits that
 * CurveUtil.computeNaf produces.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class ShapedTextLayout extends PointMultiplier {

	@Override
	public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k) {
		int[] naf = CurveUtil.computeNaf(k);
		int offset = 0;
		EcPoint3 r = p.getCurve().getInfinity();
		int next = 0;
		int i = offset;
		EcPoint3 table = p;
		while (i < naf.length) {
			// Each entry packs a doubling count in its low 16 bits and a sign in its high half.
			// The running point is doubled that many times, plus one more for every entry after
			// the first. It is negated if the high half is negative and then passed to r.twiceAdd.
			int nafVal = naf[next];
			table = table.twiceN((nafVal & 65535) + offset);
			r = r.twiceAdd((nafVal >> 16 < 0) ? table.negate() : table);
			offset = 1;
			i = ++next;
		}
		return r;
	}

}
