/*
 * Curve parameters that also carry an object identifier. The shorter constructors delegate to the
 * six-argument one, passing null for the cofactor h and the seed, and that constructor hands the
 * curve values to CurveParams. The identifier is only stored and returned by getParams.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class KeyParams3
    extends CurveParams
{
    private ObjectIdentifier2 params;

    public KeyParams3(
        ObjectIdentifier2 params,
        ECCurve curve,
        EcPoint3 g,
        BigInteger n)
    {
        this(params, curve, g, n, null, null);
    }

    public KeyParams3(
        ObjectIdentifier2 params,
        ECCurve curve,
        EcPoint3 g,
        BigInteger n,
        BigInteger h)
    {
        this(params, curve, g, n, h, null);
    }

    public KeyParams3(
        ObjectIdentifier2 params,
        ECCurve curve,
        EcPoint3 g,
        BigInteger n,
        BigInteger h,
        byte[] seed)
    {
        super(curve, g, n, h, seed);

        this.params = params;
    }


    public ObjectIdentifier2 getParams()
    {
        return params;
    }
}
