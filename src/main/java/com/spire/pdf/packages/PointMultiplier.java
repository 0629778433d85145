/*
 * Handles the sign and trivial cases of elliptic-curve scalar multiplication, so subclasses only
 * receive positive scalars. A zero scalar or a point at infinity gives the curve's infinity. A
 * negative k multiplies by |k| and negates the result before validation.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public abstract class PointMultiplier
    implements Label
{
    public abstract EcPoint3 multiplyRaw(EcPoint3 p, BigInteger k);

    @Override
    public EcPoint3 multiply(EcPoint3 p, BigInteger k)
    {
        int sign = k.signum();
        EcPoint3 result;
        if (sign == 0 || p.isInfinity())
        {
            result = p.getCurve().infinity();
        }
        else
        {
            result = multiplyRaw(p, k.abs());
            EcPoint3 r = sign > 0 ? result : result.negate();
            result = EcPointMath.checkValid(r);
        }
        return result;
    }
}
