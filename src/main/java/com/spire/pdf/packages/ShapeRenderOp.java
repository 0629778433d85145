/*
 * Positions and scales a shape on an AlphaEffect by changing its transform from six settings:
 * shape type, cap style, X and Y position, and X and Y scale. render applies them in a fixed
 * order: cap style first, then a scale matrix built from the key's factors and the op's scale,
 * then an alignment translation chosen by shape type, and last the position offset. An
 * out-of-range cap style or shape type is not rejected by the setters; it throws
 * IllegalArgumentException only when render runs.
 */
package com.spire.pdf.packages;

public class ShapeRenderOp implements RenderOp {
    private double positionY;
    private int shapeType;
    private double positionX;
    private int capStyle;
    /**
     * Both scales start at 1.0; the int fields start at 0, which both switch statements accept.
     */
    private CoordinateValue scaleX = CoordinateValue.valueOf(1.0);

    private CoordinateValue scaleY = CoordinateValue.valueOf(1.0);

    @Override
    public RenderOp copy() {
        // Copies all six fields; the two CoordinateValue scales are passed by reference, so the
        // copy and the original share those objects.
        ShapeRenderOp result = new ShapeRenderOp();
        result.setShapeType(getShapeType());
        result.setPositionX(getPositionX());
        result.setScaleX(getScaleX());
        result.setPositionY(getPositionY());
        result.setScaleY(getScaleY());
        result.setCapStyle(getCapStyle());
        return result;
    }
    
    @Override
    public void render(AlphaEffect vector, GraphicsContext4 graphicsContext,
           KeyType key) {
       // Each step works on the transform as the previous step left it, and the position offset is
       // concatenated last.
       applyCapStyle(vector);
       applyTransform(vector, key);
       applyAlignment(vector, graphicsContext, key);
       applyPosition(vector);
    }
    
    private void applyCapStyle(AlphaEffect vector) {
       // Accepts only 0–3 and passes the same number on; any other value throws.
       switch (getCapStyle()) {
       case 0:
           vector.setCapStyle(0);
           break;
       case 1:
           vector.setCapStyle(1);
           break;
       case 2:
           vector.setCapStyle(2);
           break;
       case 3:
           vector.setCapStyle(3);
           break;
       default:
           throw new IllegalArgumentException();
       }
    }
    
    private void applyTransform(AlphaEffect vector, KeyType key) {
       AffineMatrix8 result = new AffineMatrix8();
       // Scales by the reciprocal of the key's factors, so a factor of 2 gives 0.5.
       result.setScale((float) MathUtil2.divide(1.0, key.getFactorX()), (float) MathUtil2.divide(1.0, key.getFactorY()));
       result.setScale((float) scaleX.getValue(), (float) scaleY.getValue());
       vector.getTransform().concatenate(result, 1);
    }
    
    private void applyAlignment(AlphaEffect vector, GraphicsContext4 gc, KeyType color) {
       // The key supplies the shape's unscaled width and height, placed at 0,0.
       PdfRectangle2 shapeBounds = new PdfRectangle2(0, 0, color.getWidth(),
               color.getHeight());
       
       // Account for the scale before aligning the shape bounds
       AffineMatrix8 graphicalMatrix = new AffineMatrix8();
       graphicalMatrix.setScale((float) scaleX.getValue(), (float) scaleY.getValue());
       PdfRectangle2 scaledBounds = graphicalMatrix.transformRect(shapeBounds);
       
       Point4 shapeOrigin = RectFactory.getOrigin(scaledBounds);
        
       PdfRectangle2 viewportRect = gc.getBounds();
       // Only the viewport's width and height are kept and the rectangle is rebased to 0,0, so any
       // offset in gc's bounds does not shift the alignment.
       PdfRectangle2 middle = new PdfRectangle2(0, 0, viewportRect
               .getWidth(), viewportRect.getHeight());
       Point4 middleOrigin = RectFactory.getOrigin(middle);
       
       float xAdj = 0;
       float yAdj = 0;
       
       // Type 0 leaves both offsets at zero; 1, 4 and 7 align X origins, 2, 5 and 8 align right
       // edges, 3, 4 and 5 align Y origins, and 6, 7 and 8 align bottom edges. For example, a
       // viewport 200 wide and scaled bounds ending at 100 give type 2 an xAdj of 100.
       switch (getShapeType()) {
       case 0:
           break;
       case 1:
           xAdj = middleOrigin.getX() - shapeOrigin.getX();
           break;
       case 2:
           xAdj = middle.getRight() - scaledBounds.getRight();
           break;
       case 3:
           yAdj = middleOrigin.getY() - shapeOrigin.getY();
           break;
       case 4:
           xAdj = middleOrigin.getX() - shapeOrigin.getX();
           yAdj = middleOrigin.getY() - shapeOrigin.getY();
           break;
       case 5:
           yAdj = middleOrigin.getY() - shapeOrigin.getY();
           xAdj = middle.getRight() - scaledBounds.getRight();
           break;
       case 6:
           yAdj = middle.getBottom() - scaledBounds.getBottom();
           break;
       case 7:
           yAdj = middle.getBottom() - scaledBounds.getBottom();
           xAdj = middleOrigin.getX() - shapeOrigin.getX();
           break;
       case 8:
           yAdj = middle.getBottom() - scaledBounds.getBottom();
           xAdj = middle.getRight() - scaledBounds.getRight();
           break;
       default:
           throw new IllegalArgumentException();
       }
       // Sets the alignment translation on the vector's transform; applyPosition later
       // concatenates the position offset on top of it.
       vector.getTransform().setTranslation(xAdj, yAdj, 1);
    }
    
    private void applyPosition(AlphaEffect vector) {
       // Apply the final translation
       AffineMatrix8 temp = new AffineMatrix8();
       // The double positions are narrowed to float for the matrix.
       temp.setTranslation((float) getPositionX(),
               (float) getPositionY(), 1);
       vector.getTransform().concatenate(temp, 1);
    }
    
    
    /**
     * @return the shapeType
     */
    public int getShapeType() {
        return shapeType;
    }
    
    /**
     * @param shapeType the shapeType to set
     */
    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }
    
    /**
     * @return the positionX
     */
    public double getPositionX() {
        return positionX;
    }
    
    /**
     * @param positionX the X position
     */
    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }
    /**
     * @return the scaleX factor
     */
    public CoordinateValue getScaleX() {
        return scaleX;
    }
    /**
     * @param scaleX the scaleX to set
     */
    public void setScaleX(CoordinateValue scaleX) {
        this.scaleX = scaleX;
    }
    /**
     * @return the positionY
     */
    public double getPositionY() {
        return positionY;
    }
    
    /**
     * @param positionY the Y position
     */
    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }
    /**
     * @return the scaleY
     */
    public CoordinateValue getScaleY() {
        return scaleY;
    }
    /**
     * @param scaleY the scaleY to set
     */
    public void setScaleY(CoordinateValue scaleY) {
        this.scaleY = scaleY;
    }


    /**
     * @return the capStyle
     */
    public int getCapStyle() {
        return capStyle;
    }


    /**
     * @param capStyle the capStyle to set
     */
    public void setCapStyle(int capStyle) {
        this.capStyle = capStyle;
    }
}
