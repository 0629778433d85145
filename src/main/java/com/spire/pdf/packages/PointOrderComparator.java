/*
 * Orders boundary edges by the top point of their owning curve segment: smaller top Y comes first,
 * ties go to smaller top X, and equal points compare as 0.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class PointOrderComparator implements Comparator
{
    @Override
    public int compare(Object x, Object y)
    {
        CurveSegment _x = ((BoundaryEdge)x).getOwner();
        CurveSegment _y = ((BoundaryEdge)y).getOwner();
        double _x_ = _x.getTopY(), _y_ = _y.getTopY();
        if( _x_ == _y_ )
        {
            if( ( _x_ = _x.getTopX() ) == ( _y_ = _y.getTopX() ) )
                return 0;
        }
        return _x_ < _y_ ? -1 : 1;
    }
}
