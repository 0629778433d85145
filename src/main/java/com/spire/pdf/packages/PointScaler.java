/*
 * A point map that passes every point to scaleX with the one field element fixed at construction.
 */
package com.spire.pdf.packages;

public class PointScaler
    implements PointMap
{

    public PointScaler(FieldElement3 scale)
    {
        s = scale;
    }

    @Override
    public EcPoint3 apply(EcPoint3 point)
    {
        return point.scaleX(s);
    }

    public final FieldElement3 s;
}
