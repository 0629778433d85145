/*
 * Snapshot of drawing state: a clip shape plus a matrix, with a unit value held in style and a
 * scale held in width, usually taken from a PdfCanvas2. toGeometry combines the matrix with that
 * unit and scale into an AffineMatrix3. copy clones both the clip and the matrix, so a saved
 * snapshot shares neither with the live one.
 */
package com.spire.pdf.packages;

public final class GraphicsContext2
{
    public float width;
    public int style;
    public Matrix5 matrix;
    public ClipShape state;

    public GraphicsContext2(ClipShape clip, PdfCanvas2 canvas)
    {
        // The canvas page unit lands in style and the page scale in width.
        this(clip, canvas.getMatrix(), canvas.getPageUnit(), canvas.getPageScale());
    }

    public GraphicsContext2(ClipShape clip, Matrix5 matrix, int style, float width)
    {
        this.state = clip;
        this.configure(matrix, style, width);
    }

    public GraphicsContext2(PdfCanvas2 canvas)
    {
        this(new ClipShape(), canvas);
    }

    public GraphicsContext2 copy()
    {
        return new GraphicsContext2(this.state.copy(), this.matrix.copy(), this.style, this.width);
    }

    public ClipShape getState()
    {
        return this.state;
    }

    public void configure(Matrix5 matrix, int style, float width)
    {
        // The matrix is stored as given, not copied, so later changes to it show through here.
        this.matrix = matrix;
        this.style = style;
        this.width = width;
    }

    public float getWidth()
    {
        return this.width;
    }

    public Matrix5 getMatrix()
    {
        return this.matrix;
    }

    public AffineMatrix3 toGeometry()
    {
        AffineMatrix3 unitTransform = UnitConverter.applyUnitTransform(new AffineMatrix3(this.matrix.getElements()), this.style, this.width);
        return unitTransform;
    }

    public int getStyle()
    {
        return this.style;
    }
}
