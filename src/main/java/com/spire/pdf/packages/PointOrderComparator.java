package com.spire.pdf.packages;

import java.util.Comparator;

public final class PointOrderComparator implements Comparator
{
    @Override
    public int compare(Object x, Object y)
    {
        BoundaryOwner _x = ((BoundaryEdge)x).getOwner();
        BoundaryOwner _y = ((BoundaryEdge)y).getOwner();
        double _x_ = _x.getPrimaryKey(), _y_ = _y.getPrimaryKey();
        if( _x_ == _y_ )
        {
            if( ( _x_ = _x.getSecondaryKey() ) == ( _y_ = _y.getSecondaryKey() ) )
                return 0;
        }
        return _x_ < _y_ ? -1 : 1;
    }
}
