/*
 * Holds an integer width and height that are copied and compared by value: Clone creates an empty
 * instance and CloneTo copies both fields into it, and equals reports true only for the same
 * reference or another IntSize3 whose width and height both match.
 */
package com.spire.pdf.packages;

public class IntSize3 extends CloneableBase<IntSize3>
{
    /**
     * Computed once for the class, so the null check in equals throws AssertionError only when
     * assertions are enabled for IntSize3.
     */
    private static final boolean assertionsDisabled = !IntSize3.class.desiredAssertionStatus();
    private int height;
    private int width;
    
    private boolean equalsFields(IntSize3 other)
    { return other.width == this.width && other.height == this.height; }
    
    /**
     * Delegates to first.equals, so the result follows the rules of equals below.
     */
    public static boolean areEqual(IntSize3 first, IntSize3 second)
    { return first.equals(second); }

    public int getWidth() { return this.width; }

    public int getHeight() { return this.height; }

    @Override
    public IntSize3 Clone()
    {
        IntSize3 copy = new IntSize3();
        this.CloneTo(copy);
        return copy;
    }

    @Override
    public Object clone()
    { return this.Clone(); }

    @Override
    public boolean equals(Object obj)
    {
        if (!assertionsDisabled && obj == null)
        {
            throw new AssertionError();
        }
        boolean result = false;
        if (!ObjectUtils.referenceEquals(null, obj))
        {
            if (ObjectUtils.referenceEquals(this, obj))
            {
                result = true;
            } else if (obj instanceof IntSize3) {
                result = this.equalsFields((IntSize3)obj);
            }
        }
        return result;
    }
    
    public void setWidth(int width)
    { this.width = width; }

    public void setHeight(int height)
    { this.height = height; }

    @Override
    public void CloneTo(IntSize3 target)
    {
        target.width = this.width;
        target.height = this.height;
    }
}
