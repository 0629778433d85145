/*
 * Extended Euclidean algorithm: returns gcd(a, b) with coefficients where a·coefficientX +
 * b·coefficientY = gcd. For a=12, b=8 it gives gcd 4, X=1, Y=-1; for b=0 it returns gcd a, X=1,
 * Y=0.
 */
package com.spire.pdf.packages;

public class ExtendedGcd 
{
    public int gcd;
    public int coefficientY;
    public int coefficientX;
    
    private ExtendedGcd()
    {
    }

	public static ExtendedGcd extendedGcd(int a, int b) 
	{
		int ap = a;
        int bp = b;

        int x = 1;
        int y = 0;
        int q = 0;
        int r = 0;
        int m = 0;
        int n = 1;

        // Each step replaces (ap, bp) with (bp, ap mod bp); m and n follow the same update as the
        // remainder, so both pairs keep a·x + b·y equal to their remainder.
        while (bp != 0) 
        {
            q = ap / bp;
            r = ap % bp;
            ap = bp;
            bp = r;
            int prevM = m;
            m = x - q * m;
            x = prevM;
            int prevN = n;
            n = y - q * n;
            y = prevN;
        }

        ExtendedGcd extGcd = new ExtendedGcd();

        extGcd.coefficientX = x;
        extGcd.coefficientY = y;
        extGcd.gcd = ap;

        return extGcd;
	}

}
