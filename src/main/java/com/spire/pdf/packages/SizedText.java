/*
 * A named item at a point carrying text, a float size, a color that defaults to Color3.Black, and
 * a boolean flag. buildNode turns it into a square PdfRectangle2 at that point whose sides both
 * equal the size, and accept dispatches visitors to visit(this).
 */
package com.spire.pdf.packages;

public class SizedText extends AbstractNamedItem
{
    private float _boldFlag;
    private boolean _measured;
    private Color3 _baselineColor;

    public SizedText(Point4 origin, String value, float size)
    {
        this(origin, value, size, Color3.Black);
    }

    public SizedText(Point4 origin, String text, float boldFlag, Color3 color)
    {
        super(origin, text);
        this.setSize(boldFlag);
        this._baselineColor = color;
    }

    @Override
    public PdfRectangle2 buildNode()
    {
        // A size of 4 gives SizeVector(4, 4), a 4 by 4 square anchored at the owner point.
        return new PdfRectangle2(this.getOwner(), new SizeVector(this.getSize(), this.getSize()));
    }

    @Override
    public void accept(ElementVisitor visitor)
    {
        visitor.visit(this);
    }

    /** Where the text stands: the point it was made at. */
    public Point4 getLocation() {
        return getOwner();
    }

    public float getSize() {
        return _boldFlag;
    }

    public void setSize(float value) {
        _boldFlag = value;
    }
    public void setFlagged(boolean flag) {
        this._measured = flag;
    }
    public boolean isFlagged()
    {
        return this._measured;
    }
    public Color3 getStyle()
    {
        return this._baselineColor;
    }
}
