package com.spire.pdf.packages;

public class CoordinateTag extends CloneableBase<CoordinateTag> {

	public LongWrapper tag;

    public int minor;

    public int major;

    /**
     * Default constructor.
     */
    public CoordinateTag()
    {
    }

    /**
     * Tests if two object's values are equal.
     *
     * @return True if both objects have equal values.
     */
    public static boolean sameValue(CoordinateTag left, CoordinateTag right)
    {
        return left.equals(right);
    }

    /**
     * Tests if there is equality between the fields of two objects.
     *
     * @param obj A CoordinateTag object.
     */
    private boolean matchesFields(CoordinateTag obj)
    {
        boolean eq = ObjectHelper.areEqual(obj.tag, this.tag) &&
            (obj.minor ==  this.minor) && (obj.major ==  this.major);

        return eq;
    }

    /**
     * Returns an identical copy of this object.
     *
     * @return Identical copy of this object.
     */
    public CoordinateTag Clone()
    {
    	CoordinateTag result = new CoordinateTag();
        CloneTo(result);

        return result;
    }

    public Object clone()
    {
        return Clone();
    }

    /**
     * Tests if two object's instances are equal.
     *
     * @param obj A CoordinateTag object.
     * @return True if both objects have equal values.
     */
    public boolean equals(Object obj)
    {
        boolean result;

        assert !(null == (obj));

        if (ObjectHelper.referenceEquals(null, obj))
        {
            result = false;
        }
        else if (ObjectHelper.referenceEquals(this, obj))
        {
            result = true;
        }
        else if (obj instanceof CoordinateTag)
        {
            result = matchesFields((CoordinateTag)obj);
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Returns the hash code for the current object.
     *
     * @return A hash value.
     */
    public int hashCode()
    {
        int hash;

        if (null != (tag))
        {
            hash = tag.hashCode();
        }
        else
        {
            hash = 0;
        }

        hash = 31 * hash + minor;
        hash = 31 * hash + major;

        return hash;
    }

    /**
     * Copies the values to another object.
     */
    public void CloneTo(CoordinateTag result)
    {
        result.tag = tag;
        result.minor = minor;
        result.major = major;
    }
}
