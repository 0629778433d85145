/*
 * Holds the current drawing state (pen, brush, image, pattern, font, matrix, clipping flag, line
 * width), a table of shared resource objects and a stack of saved copies. save pushes a snapshot
 * of these fields as a new instance, and restore pops snapshots and copies the last one popped
 * back into this object. The getters for pen, brush and image fall back to the resources table
 * while the field is unset. dispose2 releases the objects this state owns, skipping any still held
 * in the table, and then disposes and clears the table itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class GraphicsState3 {
    private PdfPath2 pattern;
    private Brush2 brush;
    private Brush2 image;
	private Stack stateStack;
    private boolean clipping;
    private GraphicsState4 fontSetting;
    private PdfBitmap4 matrix;
    private PdfCanvas2 fontRef;
    private ObjectTable resources;
    /**
     * One-by-one bitmap that getFontRef builds its canvas from on first use; dispose2 releases it
     * and sets it to null.
     */
    private PdfBitmap4 bitmap = new PdfBitmap4(1, 1);
    private Pen pen;
    private FontCache font;
    private GraphicsRenderMode renderMode;
    private float lineWidth;
    /**
     * Page size as a point, taken at construction and passed on by save, so each snapshot gets the
     * same size.
     */
    private Point4 pageSetting;
    private static final float POINTS_PER_METER = 2540.0F;
    
    public GraphicsState3(SizeVector size) {
        pageSetting = size.toPointF();
    }
    /**
     * Created lazily; dispose2 sets it to null, so a later save starts a new empty stack.
     */
    private Stack getStateStack() {
    	if(stateStack == null) {
    		stateStack = new Stack();
    	}
		return stateStack;
	}
    /**
     * Disposes each non-null object in the resources table through disposeObject, then empties the
     * table.
     */
    private void disposeResources() {
        if (getResources().getObjectMap().size() > 0) {
            for (Object key : getResources().getObjectMap().keySet()) {
                Object obj = getResources().getObjectMap().get(key);
                if (obj != null) {
                    disposeObject(obj);
                }
            }
        }
        getResources().clear();
    }
    /**
     * Copies references, not objects, so the target shares the pen, brush, resources and even the
     * state stack with this instance; pageSetting and bitmap stay the target's own.
     */
    private void copyTo(GraphicsState3 g)
    {
        if (g == null)
            throw new NullPointerException("data");
        g.resources = resources;
        g.renderMode = renderMode;
        g.pen = pen;
        g.font = font;
        g.image = image;
        g.brush = brush;
        g.pattern = pattern;
        g.matrix = matrix;
        g.fontSetting = fontSetting;
        g.fontRef = fontRef;
        g.clipping = clipping;
        g.lineWidth = lineWidth;
        g.stateStack = stateStack;
    }
	public GraphicsState4 getFontSetting() {
		return fontSetting;
	}
	/**
	 * While the field is null, each call repeats the lookup in resources under the image key and
	 * stores whatever tryCast returns.
	 */
	public Brush2 getImageCache() {
		if(image == null) {
			image = TypeUtil.tryCast(getResources().getObject(DefaultObjectKeys.IMAGE), Brush2.class);
		}
		return image;
	}
	public void setPath(PdfColor path) {
		ColorUtil.packRgb(path);
	}
	public void setClipping(boolean clipping) {
		if(this.clipping != clipping){
			this.clipping = clipping;
        }
	}
	/**
	 * Created on first use, so the fallback lookups in the pen, brush and image getters always
	 * have a table to read.
	 */
	public ObjectTable getResources() {
		if(resources == null) {
			resources = new ObjectTable();
		}
		return resources;
	}
	public PdfBitmap4 getMatrix() {
		return matrix;
	}
	/**
	 * A pattern being replaced is disposed unless the resources table still holds it; setting the
	 * same pattern again does nothing.
	 */
	public void setPattern(PdfPath2 pattern) {
		if(this.pattern != pattern) {
			if (this.pattern != null && !getResources().containsValue(this.pattern))
            {
			   this.pattern.dispose();
			}
			this.pattern = pattern;
		}
	}
	public Brush2 getBrush() {
		if (brush == null)
        {
            brush = TypeUtil.tryCast(getResources().getObject(DefaultObjectKeys.BRUSH), Brush2.class);
        }
		return brush;
	}
	/**
	 * Owned objects are disposed only when the resources table does not also hold them, since
	 * disposeResources disposes the table's entries afterwards; fontRef, bitmap and the stack are
	 * released and nulled before the table is cleared.
	 */
	public void dispose2() {
		 if (pen != null && !getResources().containsValue(pen))
         {
			 pen.dispose();
         }
         if (brush != null && !getResources().containsValue(brush))
         {
        	 brush.dispose();
         }
         if (image != null && !getResources().containsValue(image))
         {
             image.dispose();
         }
         if (pattern != null && !getResources().containsValue(pattern))
         {
             pattern.dispose();
         }

         if (renderMode != GraphicsRenderMode.EMPTY && fontRef != null)
         {
             
         }
         if(fontRef != null) {
         	 fontRef.dispose();
            fontRef = null;
         }
         if (bitmap != null) {
        	 bitmap.dispose();
            bitmap = null;
         }
         if (stateStack != null) {
        	 stateStack.clear();
            stateStack = null;
         }
         disposeResources();
         pen = null;
         font = null;
         brush = null;
         image = null;
         pattern = null;
	}
	/**
	 * Chooses the dispose call by trying the Brush2, FontHandle and Pen casts in turn; an object
	 * of any other type is left untouched.
	 */
	public void disposeObject(Object obj) {
        if (obj != null)
        {
            final Brush2 b = TypeUtil.tryCast(obj, Brush2.class);
            if (b != null)
            {
                b.dispose();
            }
            else
            {
                final Brush2 i = TypeUtil.tryCast(obj, Brush2.class);
                if (i != null)
                {
                    i.dispose();
                }
                else
                {
                    final FontHandle f = TypeUtil.tryCast(obj, FontHandle.class);
                    if (f != null)
                    {
                        f.dispose();
                    }
                    else
                    {
                        final Pen p = TypeUtil.tryCast(obj, Pen.class);
                        if (p != null)
                        {
                            p.dispose();
                        }
                    }
                }
            }
        }
	}
	public float getLineWidth() {
		return lineWidth;
	}
	public int getLayer() {
		int layer = 1;
		return layer;
	}
	public void setImage(Brush2 image) {
		if(this.image != image){
            this.image = image;
        }
	}
	public void setFont(GraphicsState4 setting) {
		fontSetting = setting;
	}
	public PdfColor getClipPath() {
		PdfColor path = null;
		return path;
	}
	/** The font text is drawn with, the one the last selected font object gives. */
	public FontCache getFont() {
		return font;
	}
	public void setFont(FontCache font) {
		this.font = font;
	}
	public void setPen(Pen pen) {
		if(this.pen != pen){
        this.pen = pen;
        }
	}
	public void setMatrix(PdfBitmap4 matrix) {
		if(this.matrix != matrix){
        this.matrix = matrix;
        }
	}
	/**
	 * Pushes a copy made by copyTo; because copyTo shares the stack reference, the snapshot also
	 * points at the stack it sits on.
	 */
	public void save() {
		GraphicsState3 saved = new GraphicsState3(new SizeVector(pageSetting.getX(), pageSetting.getY()));
		copyTo(saved);
		getStateStack().push(saved);
	}
	public int getCharSpacing() {
		int charSpacing = 0;
		return charSpacing;
	}
	public void setLineWidth(float lineWidth) {
		if(this.lineWidth != lineWidth){
            this.lineWidth = lineWidth;
        }
	}
	public void advance(int offset) {
		++offset;
	}
	public void setBrush(Brush2 brush)
    {
        if (this.brush != brush)
        {
            this.brush = brush;
        }
    }
	/**
	 * Built from the one-by-one bitmap on the first call and kept until dispose2 releases it.
	 */
	public PdfCanvas2 getFontRef() {
		if (fontRef == null)
        {
            fontRef = PdfCanvas2.of(bitmap);
        }
		return fontRef;
	}
	public int getWordSpacing() {
		int wordSpacing = 0;
		return wordSpacing;
	}
	public void setTextState(Point4 state) {
		
	}
	public Point4 getTextState() {
		Point4 state = null;
		return state;
	}
	/**
	 * True only when the clipping flag is on and a pattern is set.
	 */
	public boolean hasClipping() {
		return clipping && getPattern() != null;
	}
	public Point4 getPageSetting() {
		return pageSetting;
	}
	public void setCharSpacing(int charSetting) {
		
	}
	public GraphicsRenderMode getRenderMode() {
		if(renderMode == GraphicsRenderMode.EMPTY) {
		}
		return renderMode;
	}
	/**
	 * A negative count pops that many snapshots, capped at the stack size; a non-negative count
	 * pops until count remain. Only the last snapshot popped is copied back. With five saved,
	 * restore(-2) pops two and applies the fourth one saved; restore(1) pops four and applies the
	 * second one saved, leaving the first.
	 */
	public void restore(int count) {
		int iterations = 0;
		if (count < 0)
        {
            iterations = Math.min(-count, getStateStack().size());
        }
        else
        {
            iterations = Math.max(getStateStack().size() - count, 0);
        }
        if (iterations > 0)
        {
            GraphicsState3 saved = null;
            while (iterations-- != 0)
            {
                saved = (GraphicsState3)getStateStack().pop();
            }
            saved.copyTo(this);
        }
	}
	public void addPath(PdfColor path) {
		ColorUtil.packRgb(path);
	}
	public Pen getPen() {
		if (pen == null)
        {
            pen = TypeUtil.tryCast(getResources().getObject(DefaultObjectKeys.PEN), Pen.class);
        }
		return pen;
	}
	public PdfColor getPathState() {
		PdfColor state = null;
		return state;
	}
	public PdfPath2 getPattern() {
		return pattern;
	}
	/**
	 * Sends an object to the matching setter by its type: a Brush2 becomes the brush, a FontHandle
	 * sets the font and uses its ascent as line width, and a Pen sets the pen and resets line
	 * width to zero.
	 */
	public void applyObject(Object obj) {
		if (obj != null)
        {
            final Brush2 b = TypeUtil.tryCast(obj, Brush2.class);
            if (b != null)
            {
                setBrush(b);
            }
            else
            {
                final Brush2 i = TypeUtil.tryCast(obj, Brush2.class);
                if (i != null)
                {
                    setImage(i);
                }
                else
                {
                    final FontHandle f = TypeUtil.tryCast(obj, FontHandle.class);
                    if (f != null)
                    {
                        setFont(f.getFont());
                        setLineWidth(f.getAscent());
                    }
                    else
                    {
                        final Pen p = TypeUtil.tryCast(obj, Pen.class);
                        if (p != null)
                        {
                            setPen(p);
                            setLineWidth(0.0f);
                        }
                    }
                }
            }
        }
	}
	public void setWordSpacing(int wordSetting) {
		
	}
}
