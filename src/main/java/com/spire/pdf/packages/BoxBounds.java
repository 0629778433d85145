package com.spire.pdf.packages;

public class BoxBounds extends CloneableBase<BoxBounds>
{
    public int extentX;
    public int extentY;
    public int originX;
    public int originY;
    public int stepX;
    public int stepY;

    private boolean sameValuesAs(BoxBounds boxbounds1) {

        return boxbounds1.originX == originX && boxbounds1.originY == originY && boxbounds1.extentX == extentX && boxbounds1.extentY == extentY && boxbounds1.stepX == stepX && boxbounds1.stepY == stepY;
    }

    public static boolean areEqual(BoxBounds boxbounds, BoxBounds boxbounds1) {

        return boxbounds.equals(boxbounds1);
    }

    @Override
    public void CloneTo(BoxBounds boxbounds)
    {
        boxbounds.originX = originX;
        boxbounds.originY = originY;
        boxbounds.extentX = extentX;
        boxbounds.extentY = extentY;
        boxbounds.stepX = stepX;
        boxbounds.stepY = stepY;
    }
    
    @Override
    public Object clone()
    {
        return this.Clone();
    }
    
    @Override
    public BoxBounds Clone()
    {
        BoxBounds boxbounds = new BoxBounds();
        CloneTo(boxbounds);
        return boxbounds;
    }


    @Override
    public boolean equals(Object obj)
    {
        boolean flag = false;
        
        assert obj != null;

        if(!ObjectUtils.safeEquals(null, obj))
        {
        if(ObjectUtils.safeEquals(this, obj))
        {
        flag = true;
        } else
        {
        if(obj instanceof BoxBounds)
        {
        BoxBounds boxbounds = (BoxBounds)obj;
        flag = sameValuesAs(boxbounds);
        }
        }
        }
        return flag;

    }

    @Override
    public String toString()
    {
        StrBuilder strbuilder = new StrBuilder();
        
        strbuilder.appendFormat(SignatureBuilder5.decode(""), originX);
        strbuilder.appendFormat(StringLookupD.decodeString(""), originY);
        strbuilder.appendFormat(SignatureBuilder5.decode(""), extentX);
        strbuilder.appendFormat(StringLookupD.decodeString(""), extentY);
        strbuilder.appendFormat(SignatureBuilder5.decode(""), stepX);
        strbuilder.appendFormat(StringLookupD.decodeString(""), stepY);
        
        return strbuilder.toString();
 
    }
}
