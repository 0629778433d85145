/*
 * Wraps a PdfCanvas3 and forwards drawing, path, text and state calls to it or to its graphics
 * state and drawing surface. When asked to fit the page, the constructor works out the rotated
 * page size and a transform from the crop box and page rotation. It records that size on the
 * document, creates the canvas with the matrix, and writes the crop box outline to it as a closed
 * path. Most other methods are one-line delegations. Several path- and text-ending ones also clear
 * the state's dirty flag, which setLineWidth sets. No canvas exists until the fit branch runs or
 * setGraphics is called.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageRotateAngle;

public class GraphicsWrapper
{
    /**
     * Four-name lookup table used by setFontByName: results 0 to 3 select FAMILY_0 to FAMILY_3,
     * and any other result falls back to FAMILY_1.
     */
    private static final AnnotationTypeTable FONT_INDEX = new AnnotationTypeTable(BitUtils.decodeString(""), DestinationMessages.decodeString(""), BitUtils.decodeString(""),
            DestinationMessages.decodeString(""));
    /**
     * Every delegated method goes through this canvas. It stays null unless the constructor's fit
     * branch runs or setGraphics is called, so calling a delegate first throws
     * NullPointerException.
     */
    private PdfCanvas3 graphics;

	public PdfCanvas3 getGraphics() {
		return graphics;
	}

	public void setGraphics(PdfCanvas3 graphics) {
		this.graphics = graphics;
	}
	
	 /**
	  * Only the fitPageFlag branch does any work; with the flag false the wrapper has no canvas.
	  * Offsets and extra rotation are fixed at 0 and the resolution at 72 by 72, which makes the
	  * computed scale exactly 1.
	  */
	 public  GraphicsWrapper(AnnotationWidgetHelper page, Document3 _document, boolean fitPageFlag)
     {
		float x = 0;
		float y = 0;
		int rotation = 0;
		if (fitPageFlag)
        	{
            // These one-element arrays are out parameters that computeFitTransform fills.
            double[] pageHeight = {0};
            double[] pageWidth = {0};
            GraphicsState2[] transform = {null};
            FloatPoint dpi = new FloatPoint(72, 72);
            computeFitTransform(page, _document, dpi, x, y, true, rotation, pageWidth, pageHeight, transform);

            double pw = pageWidth[0];
            double ph = pageHeight[0];
            GraphicsState2 wb = transform[0];

            // Rebuilds the fit matrix under the document's operator kind; the 1.0f factors leave a
            // and d unchanged.
            GraphicsState2 wb1 = PlatformFactory.createMatrixFromFloats(wb.getA() * 1.0f, wb.getB(), wb.getC(),
                    wb.getD() * 1.0f, wb.getE(), wb.getF(), _document.getOperatorKind());

            // Set the page size.
            _document.setPageInfo(new PageInfo((int)(1.0f * pw), (int)(1.0f * ph)));

            // Falls back to the identity matrix if the factory returned null.
            if (wb1 == null)
                wb1 = PlatformFactory.createMatrixFromFloats(1, 0, 0, 1, 0, 0, _document.getOperatorKind());

            // Set up graphics handler
            this.setGraphics(PlatformFactory.createFontFileWithMatrix(_document, wb1));
            
                // The outline uses the raw crop box corners, not the rotated bounds. It visits
                // left-bottom, left-top, right-top, right-bottom and returns to left-bottom before
                // closePath.
                PdfRectangle2 pageRect = page.getCropBox();

                // Outline the page bounds as a closed path.
                GraphicsContext gb =  PlatformFactory.createGraphicsContext(_document.getOperatorKind());
                gb.moveTo(pageRect.getLeft(), pageRect.getBottom());
                gb.lineTo(pageRect.getLeft(), pageRect.getTop());
                gb.lineTo(pageRect.getRight(), pageRect.getTop());
                gb.lineTo(pageRect.getRight(), pageRect.getBottom());
                gb.lineTo(pageRect.getLeft(), pageRect.getBottom());
                gb.closePath();

                // Issues a move to the starting corner first, then appends the built path and
                // flushes it. Resetting the content afterwards means later drawing starts from an
                // empty buffer.
                this.getGraphics().appendMove(pageRect.getLeft(), pageRect.getBottom());
                this.getGraphics().getCurrentContent().appendFrom(gb);
                this.getGraphics().flushAlternate();
                this.getGraphics().resetContent();
            
        }
		 
     }
	    /**
	     * Computes the page size after rotation, scaled from 72 dpi to the requested resolution.
	     * It also builds a matrix that scales, offsets by dx and dy, translates by the rotated
	     * box's smaller corner and then has the rotation concatenated. Results are written into
	     * element 0 of pageW, pageH and transformRet.
	     */
	    private void computeFitTransform(
	            AnnotationWidgetHelper page,
	            Document3 doc,
	            FloatPoint dpi,
	            float dx, float dy,
	            boolean preferLandscape,
	            int rotateOff,
	            double[] pageW,
	            double[] pageH,
	            GraphicsState2[] transformRet)
	        {
	            // Calculate bounds of unrotated page.
	            PdfRectangle2 pmb = page.getCropBox();
	            // Normalises the crop box so that rx1,ry1 is the lower corner and rx2,ry2 the
	            // upper one, whatever order its edges come in. This keeps rw0 and rh0
	            // non-negative.
	            float rx2 = Math.max(pmb.getRight(), pmb.getLeft());
	            float ry2 = Math.max(pmb.getTop(), pmb.getBottom());
	            float rx1 = Math.min(pmb.getLeft(), pmb.getRight());
	            float ry1 = Math.min(pmb.getBottom(), pmb.getTop());
	            float rw0 = rx2 - rx1;
	            float rh0 = ry2 - ry1;

	            double deltaAngle = 0.0;

	            // Find angle from page rotation
	            PdfPageRotateAngle ir = page.getPageRotation();
	            if (ir != PdfPageRotateAngle.Rotate_Angle_0)
	            {
	                // The rotation value is multiplied by 90 and wrapped into 0 up to but
	                // excluding 360, so -90 becomes 270 and 450 becomes 90.
	                deltaAngle = ir.getValue() * 90;
	                while (deltaAngle < 0.0)
	                    deltaAngle += 360.0;
	                while (deltaAngle >= 360.0)
	                    deltaAngle -= 360.0;
	            }

	            // Width and height are swapped once per started quarter turn: 90 swaps once, 180
	            // twice (back to the original), and 45 once because 0 < 0.5. rotateOff is added
	            // only if the swapped shape already matches the preferred orientation, where
	            // landscape means wider than tall. The constructor passes 0, so it never enters
	            // this branch.
	            if (rotateOff != 0)
	            {
	                // Calculate corrected angle
	                int r = 0;
	                float rw = rw0;
	                float rh = rh0;
	                while (r < (deltaAngle / 90.0f))
	                {
	                    r++;
	                    float temp = rw;
	                    rw = rh;
	                    rh = temp;
	                }

	                if (
	                    (preferLandscape && (rw > rh))
	                    ||
	                    (!preferLandscape && (rh > rw))
	                    )
	                    deltaAngle += rotateOff;
	            }

	            // Compute rotation building block
	            GraphicsState2 rb;
	            // An angle of exactly zero uses the identity matrix and skips the trigonometry.
	            if (deltaAngle == 0.0)
	                rb = PlatformFactory.createMatrixFromFloats(1, 0, 0, 1, 0, 0, doc.getOperatorKind());
	            else
	                rb = buildRotationTransform(deltaAngle, rx2, ry2, doc.getOperatorKind());

	            // Determine rotated bounds of the page
	            // A) Transform two opposite corners of the bounding box
	            float[] x1 = {rx1};
	            float[] y1 = {ry1};
	            // Only these two opposite corners are transformed, and the bounds below come from
	            // them alone.
	            rb.transformPoint(rx1, ry1, x1, y1);

	            float[] x2 = {rx2};
	            float[] y2 = {ry2};
	            rb.transformPoint(rx2, ry2, x2, y2);

	            // B) Calculate final bounds
	            float minx = Math.max(x2[0], x1[0]);
	            // Despite their names, minx and miny hold the larger transformed coordinates and
	            // maxx and maxy the smaller ones, so pw and ph are non-negative extents.
	            float miny = Math.max(y2[0], y1[0]);
	            float maxx = Math.min(x1[0], x2[0]);
	            float maxy = Math.min(y1[0], y2[0]);

	            // Rotated page.
	            double pw = (minx - maxx);
	            double ph = (miny - maxy);

	            // Return page dimension.
	            pageW[0] = pw * dpi.x / 72.0;
	            // At 72 by 72 dpi, as the constructor passes, the page size equals the rotated
	            // extents. At 144 dpi a width of 612 would become 1224.
	            pageH[0] = ph * dpi.y / 72.0;

	            // Calculate offset transformation
	            transformRet[0] = PlatformFactory.createMatrixFromFloats((float)(pageW[0] / pw),
	                                                          0, 0,
	                                                          (float)(pageH[0] / ph),
	                                                          dx, dy, doc.getOperatorKind());
	            // Translates by the smaller rotated coordinates; the rotation is concatenated only
	            // after this translation.
	            transformRet[0].translate(-maxx, -maxy);

	            // Append the rotation
	            transformRet[0].concat(rb);
	        }

	        /**
	         * Builds a rotation transform building-block.
	         */
	        private GraphicsState2 buildRotationTransform(double deltaAngle, float rx2, float ry2, OperatorKind optimiser)
	        {

	            // Narrows the six doubles from rotationMatrix to floats, passed in order as a to
	            // f.
	            double[] rb = rotationMatrix(deltaAngle, rx2, ry2);

	            return PlatformFactory.createMatrixFromFloats((float)rb[0], (float)rb[1],
	                                                          (float)rb[2], (float)rb[3],
	                                                          (float)rb[4], (float)rb[5], optimiser);
	        }

	        /**
	         * Returns the rotation matrix for the given angle in degrees, with a
	         * translation taken from the given maximum x and y coordinates.
	         */
	        static public double[] rotationMatrix(double angle, float maxX, float maxY)
	        {
	            // Returns cos, -sin, sin, cos, dx, dy for the wrapped angle. The translation
	            // depends on the angle's integer part: 0 gives (0,0), 90 gives (0,maxX), 180 gives
	            // (maxX,maxY), 270 gives (maxY,0), and any other angle gives (0,0). For example,
	            // 90.5 truncates to 90 and takes 90's translation.
	            int ia;
	            float dx = 0, dy = maxX;

	            // Wrap values
	            while (angle < 0.0)
	                angle += 360.0;
	            while (angle >= 360.0)
	                angle -= 360.0;

	            double radians = (Math.PI * angle) / 180;
	            ia = (int)angle;

	            switch (ia)
	            {
	                case (0):
	                    dy = 0;
	                    break;
	                case (90):
	                    break;
	                case (180):
	                    dx = maxX;
	                    dy = maxY;
	                    break;
	                case (270):
	                    dy = 0;
	                    dx = maxY;
	                    break;
	                default:
	                    dy = 0;
	                    break;
	            }

	            // For 90 degrees with maxX 612 the result is about {0, -1, 1, 0, 0, 612}. The
	            // cosine passes through float, so it comes out as a tiny nonzero value rather than
	            // exact 0.
	            double[] pdfCTM =
	                { (float)Math.cos(radians), -1 * (float)Math.sin(radians),
	                  (float)Math.sin(radians), (float)Math.cos(radians), dx, dy };

	            return // Build matrix
	            (pdfCTM);
	        }
    // Delegated methods.

    public void setRect(float x1, float y1, float x2, float y2) {
    	getGraphics().curveTo(x1, y1, x2, y2);
    }

   public GraphicsState getPaintState() {
    	return getGraphics().getGraphicsState();
   }

    public PdfColorSpace getFillPattern() {
    	return (PdfColorSpace)getGraphics().getGraphicsState().getPattern();
    }

    public void addShadingFill(PdfColor bgColor) {
        Color2 cf = new Color2(bgColor);

        getGraphics().getGraphicsState().addShadingFill(cf);
    }

   public void resetState() {
    	getGraphics().resetContent();
    	getGraphics().getGraphicsState().markDirty(false);
    }

    /**
     * The only setter here that marks the graphics state dirty; the path and text finishing
     * methods clear the flag instead.
     */
    public void setLineWidth(float lw) {
    	getGraphics().getGraphicsState().setLineWidth(lw);
    	getGraphics().getGraphicsState().markDirty(true);
    }

    public void setLineCap(int capStyle) {
    	getGraphics().getDrawingSurface().setLineCap(CapStyle.fromValue(capStyle));
    }

    public void setCharSpacing(float i) {
    	getGraphics().getDrawingSurface().setCharSpacing(i);
    }

    /**
     * Paints, clears the dirty flag, then discards the pending content; fillPath keeps the same
     * three-step order with a different paint call.
     */
    public void finishPath() {
    	getGraphics().paintAndReset();
        getGraphics().getGraphicsState().markDirty(false);
        getGraphics().discardContent();
    }

    public void closeSubpath() {
    	getGraphics().flushContent();
        getGraphics().getGraphicsState().markDirty(false);
    }

    public void flushText() {
    	getGraphics().strokeAlternate();
    }

    public void setFillColor(Paint c) {
    	getGraphics().getGraphicsState().setFillColor(c);
    }

    public void setHorizontalScale(double i) {
    	getGraphics().getDrawingSurface().setHorizontalScale(i);
    }

    public void applyTransform(Matrix5 matrix) {
    	// The matrix must have at least six elements, which are passed in order as the canvas
    	// transform operands.
    	getGraphics().transformAndAppend(matrix.getElements()[0],
    			                           matrix.getElements()[1],
    			                           matrix.getElements()[2],
    			                           matrix.getElements()[3],
    			                           matrix.getElements()[4],
    			                           matrix.getElements()[5]);
    }

    public void clipShading(PdfColor bgColor) {
        Color2 cf = new Color2(bgColor);

        getGraphics().getGraphicsState().clipShading(cf);
    }

    public void strokePath() {
    	getGraphics().paintDeferred();
        getGraphics().getGraphicsState().markDirty(false);
    }

    public void drawElement(StateOperation oper) {
    	getGraphics().onAttach(oper);
    }

    public void fillPath() {
    	getGraphics().strokeNonZero();
        getGraphics().getGraphicsState().markDirty(false);
        getGraphics().discardContent();
    }

    public void drawForm(StateOperation oper) {
    	getGraphics().onDetach(oper);
    }

    public void endGraphics() {
    	getGraphics().flushAlternate();
    }

    public void setStrokeColor(Paint c) {
    	getGraphics().getGraphicsState().setStrokeColor(c);
    }

    /**
     * Reads only a[0] and a[1]; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void moveTo(float[] a) {
    	getGraphics().appendMove(a[0], a[1]);
    }

    public void clipPath() {
    	getGraphics().flushNonZero();
        getGraphics().getGraphicsState().markDirty(false);
    }

    public void lineTo(final float[] xy) {
    	getGraphics().moveTo(xy[0], xy[1]);
    }

    public void setFillColor(PdfColorSpace colorSpace) {
    	getGraphics().getGraphicsState().setFillColor(colorSpace);
    }

    public PdfColorSpace getStrokePattern() {
    	return (PdfColorSpace)getGraphics().getGraphicsState().getStrokePattern();
    }

    public void closePath() {
    	getGraphics().drainContent();
        getGraphics().getGraphicsState().markDirty(false);
    }

    public void beginPath() {
    	getGraphics().flushDrawingBuffers();
    }

    public DrawingSurface getTextState() {
    	return getGraphics().getDrawingSurface();
    }

    public void setLineJoin(int joinStyle) {
    	getGraphics().getGraphicsState().setLineJoin(joinStyle);
    }

    public PdfColorSpace getTextPattern() {
    	return (PdfColorSpace)getGraphics().getGraphicsState().getStrokePattern();
    }

    public PdfColorSpace getPattern() {
    	return (PdfColorSpace)getGraphics().getGraphicsState().getPattern();
    }

    public void setMiterLimit(float v) {
    	getGraphics().getGraphicsState().setMiterLimit(v);
    }

    public void setTextRise(float i) {
    	getGraphics().getDrawingSurface().setTextRise(i);
    }

    /**
     * Casts the image to PdfBitmap4, builds a shape from the canvas resources and applies it as
     * state. The PdfBitmap4 overload does the same without the cast.
     */
    public void applyFilter(Image2 img, boolean enable) {
        Shape2 idx = PlatformFactory.createShape(
        		getGraphics().getResources(),
                TypeUtil.castTo(img, PdfBitmap4.class),
        		enable);

        getGraphics().applyState(idx);
    }

    public void applyFilterWithFlags(Image2 img, boolean enable, boolean enableAccel) {
        Shape2 idx = PlatformFactory.createShapeWithFlags(getGraphics().getResources(),
        		                                  TypeUtil.castTo(img, PdfBitmap4.class),
                                                  enable, enableAccel);

        getGraphics().applyState(idx);
    }

    public void setCharScale(double i) {
    	getGraphics().getDrawingSurface().setCharScale(i);
    }

    public void setTextLeading(float i) {
    	getGraphics().getDrawingSurface().setTextLeading(i);
    }

    public void endText() {
    	getGraphics().flushBuffers();
    	getGraphics().getGraphicsState().markDirty(false);
    }

    public void setLineDash(int lineStyleType) {
    	getGraphics().getGraphicsState().setLineDash(lineStyleType);
    }

    public void setStrokeColor(PdfColorSpace colorSpace) {
    	getGraphics().getGraphicsState().setStrokeColor(colorSpace);
    }

    public void saveState() {
    	getGraphics().initGraphics();
    }

    public void flushPending() {
        getGraphics().fillAlternateAndEnd();
    }

    /**
     * tryParseInt reports success and writes the parsed value into f[0]. A numeric name selects
     * the family by code; any other name goes through FONT_INDEX.
     */
    public void setFontByName(String baseFont) {
        int[] f = {0};
        boolean isNumeric = IntegerHelper.tryParseInt(baseFont, f);
        int v = f[0];

        if (isNumeric)
        { // Numeric font code
        	getGraphics().getGraphicsState().setFontFamily(FontFamily.fromCode(v));
        }
        else
        {
            switch (FONT_INDEX.lookup(baseFont))
            {
                case 0:
                	getGraphics().getGraphicsState().setFontFamily(FontFamily.FAMILY_0);
                    break;
                case 1:
                	getGraphics().getGraphicsState().setFontFamily(FontFamily.FAMILY_1);
                    break;
                case 2:
                	getGraphics().getGraphicsState().setFontFamily(FontFamily.FAMILY_2);
                    break;
                case 3:
                	getGraphics().getGraphicsState().setFontFamily(FontFamily.FAMILY_3);
                    break;
                default:
                	getGraphics().getGraphicsState().setFontFamily(FontFamily.FAMILY_1);
            }
        }
    }

    public void applyFilter(PdfBitmap4 img, boolean enable) {
    	Shape2 idx = PlatformFactory.createShape(
    							getGraphics().getResources(),
                                img, enable);

    	getGraphics().applyState(idx);
    }

    public void restoreState() {
    	getGraphics().refreshGraphicsState();
    }

    /**
     * An empty dash array is stored as null. A null argument throws NullPointerException because
     * its length is read first.
     */
    public void setDashPattern(float[] dashPattern) {
        if(dashPattern.length>0){
        	getGraphics().getGraphicsState().setDashPattern(dashPattern);
        } else {
        	getGraphics().getGraphicsState().setDashPattern(null);
        }
    }

    /**
     * Sets the text leading to the negated y offset before moving, so a later moveToNextLine
     * repeats the same vertical step. For example, translateText with y of -14 stores a leading of
     * 14, and moveToNextLine then moves by (0, -14).
     */
    public void translateText(float[] a) {
        float x = a[0];
        float y = a[1];

        getGraphics().getDrawingSurface().setTextLeading(-y);
        getGraphics().moveTo(x, y);
    }

    public void showText() {
    	getGraphics().fillAlternateAndPaint();
    }

    public void setFontWithSize(PdfTextLayouter pdfFont, float fontsize) {
        getGraphics().getDrawingSurface().setFont(pdfFont);
        getGraphics().getDrawingSurface().setFontSize(fontsize);
    }

    /**
     * Requires at least six values, passed to the canvas in order.
     */
    public void concatMatrix(float[] matrix) {
    	getGraphics().appendCurveToDrawing(matrix[0], matrix[1], matrix[2], matrix[3], matrix[4], matrix[5]);
    }

    public void applyColorFilter(Image2 img, Paint filterColor, boolean enable) {
        Shape2 idx = PathFactory.createColorFilter(
        		getGraphics().getResources(),
                TypeUtil.castTo(img, PdfBitmap4.class),
                filterColor, enable);

        getGraphics().applyState(idx);
    }

    public void closeGraphics() {
        getGraphics().fillNonZeroAndPaint();
        getGraphics().getGraphicsState().markDirty(false);
    }

    /**
     * Moves down by the current leading, which is read from the drawing surface and narrowed to
     * float.
     */
    public void moveToNextLine() {
        float lead = (float)getGraphics().getDrawingSurface().getTextLeading();
        getGraphics().moveTo(0, -lead);
    }

    public void setFlatness(float v) {
    	getGraphics().getGraphicsState().setFlatness(v);
    }
}
