package com.spire.pdf.packages;

import java.math.BigInteger;

public class LadderMultiplier extends PointMultiplier
{
	// Montgomery ladder: walks the scalar bits from the most significant one down.
	@Override
	public EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k)
	{
        EcPoint3[] R = new EcPoint3[] { p.getCurve().getInfinity(), p };

        for (int i = k.bitLength() - 1; i >= 0; --i)
        {
            int b = k.testBit(i) ? 1 : 0;
            int bp = 1 - b;
            R[bp] = R[bp].twiceAdd(R[b]);
            R[b] = R[b].twice();
        }

        return R[0];
	}
}
