package com.spire.pdf.graphics;

import android.graphics.RectF;

import com.spire.pdf.packages.AbstractDeflater;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.ByteBufferHolder;
import com.spire.pdf.packages.ColorBlendProvider;
import com.spire.pdf.packages.ColorShading;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfShadingType;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.ShadingExtend;
import com.spire.pdf.packages.TypeUtil;

/**
* Represents Radial Gradient Brush.
*/
public class PdfRadialGradientBrush extends PdfGradientBrush implements Cloneable
{

    //region fields
	private ColorShading colorStops;
	private ColorBlendProvider pattern;
	private PdfRGBColor[] colors;
	private PdfRectangle2 bounds;
    private Float[] positions;
    private Point4 startPoint;
    private Point4 endPoint;
    private float startRadius;
    private float endRadius;
    //endregion

    //region Ctor
    /**
     * Initializes a new instance of the PdfRadialGradientBrush class with the specified two points, radius 
     * and two colors. 
     * @param start
     * @param startRadius
     * @param end
     * @param endRadius
     * @param startColor
     * @param endColor
     */
    public PdfRadialGradientBrush(final android.graphics.PointF start, final double startRadius,
    		final android.graphics.PointF end, final double endRadius,
    		final PdfRGBColor startColor, final PdfRGBColor endColor)
	{
        this(Point4.fromPointF(start), (float)startRadius,Point4.fromPointF(end), (float)endRadius,startColor, endColor);

	}

    /**
     * Initializes a new instance of the PdfRadialGradientBrush class with the specified two points, radius
     * and colors.
     * @param start
     * @param startRadius
     * @param end
     * @param endRadius
     * @param colors
     * @param positions
     */
    public PdfRadialGradientBrush(final android.graphics.PointF start, final double startRadius,
    							  final android.graphics.PointF end, final double endRadius,
    							  final PdfRGBColor[] colors, final Float[] positions){
        this(Point4.fromPointF(start), (float)startRadius, Point4.fromPointF(end), (float)endRadius, colors,positions);
	}

    /**
     * Initializes a new instance of the PdfRadialGradientBrush class with start and end colors.
     * @param startColor
     * @param endColor
     */
    private PdfRadialGradientBrush(PdfRGBColor startColor, PdfRGBColor endColor)
	{
        super(new PdfDictionary5());

        colors = new PdfRGBColor[] { startColor, endColor };

        colorStops = new ColorShading(2);
        colorStops.setPositions(new float[] { 0, 1 });
        colorStops.setColors(colors);

        initShading(0);
	}

    /**
     * Initializes a new instance of the PdfRadialGradientBrush class with the specified two points, radius and two colors.
     * @param start
     * @param startRadius
     * @param end
     * @param endRadius
     * @param startColor
     * @param endColor
     */
    public PdfRadialGradientBrush(Point4 start, float startRadius,
                                  Point4 end, float endRadius,
                                  PdfRGBColor startColor, PdfRGBColor endColor)
	{
        this(startColor, endColor);

        if(startRadius < 0)
            throw new IllegalArgumentException(AbstractDeflater.unscramble(""));
        if(endRadius < 0)
            throw new IllegalArgumentException(ByteBufferHolder.decryptString(""));

        startPoint = start;
        this.startRadius = startRadius;

        endPoint = end;
        this.endRadius = endRadius;

        float endR = this.endRadius;
        float startR = this.startRadius;
        float center[] = {startR};
        float end2[] = {endR};
		clampRadii(startPoint, endPoint, center, end2);
		endR = end2[0];
		startR = center[0];
		this.startRadius = startR;
		this.endRadius = endR;

        this.setCoords(startPoint, endPoint, startR, endR);
	}
    
    /**
     * Initializes a new instance of the PdfRadialGradientBrush class with the specified two points, radius 
     * and colors at the given positions.
     * @param start
     * @param startRadius
     * @param end
     * @param endRadius
     * @param colors
     * @param positions
     */
    public PdfRadialGradientBrush(Point4 start, float startRadius,
                                  Point4 end, float endRadius, PdfRGBColor[] colors, Float[] positions){

        super(new PdfDictionary5());

        if(startRadius < 0)
            throw new IllegalArgumentException(AbstractDeflater.unscramble(""));
        if(endRadius < 0)
            throw new IllegalArgumentException(ByteBufferHolder.decryptString(""));

        startPoint = start;
        endPoint = end;


        this.endRadius = Math.max(startRadius, endRadius);
        setCoords(startPoint, endPoint,0, this.endRadius);

        this.colors = colors;
        this.colorStops = new ColorShading(colors.length);
        this.positions = positions;
        colorStops.setPositions(ArrayUtil.toFloatArray(positions, null));
        colorStops.setColors(colors);


        //Initialize Shading
        initShading(3);
    }

	
	
	//endregion

    //region Save
    private void setCoords(Point4 start, Point4 end, float startR, float endR)
	{
		PdfArray2 arr = new PdfArray2();
		arr.add(new PdfNumber2(start.getX()));
		arr.add(new PdfNumber2(PdfCanvas.negate(start.getY())));
		arr.add(new PdfNumber2(startR));
		arr.add(new PdfNumber2(end.getX())); 
		arr.add(new PdfNumber2(PdfCanvas.negate(end.getY())));
		arr.add(new PdfNumber2(endR)); 

		getShadingDict().setProperty("Coords", arr);
	} 
    //endregion

    //region Paint

    /**
     * Sets the color space, the shading function for the given kind and the shading type.
     * @param shadingType kind of function to create: 0 sampled, 2 exponential, 3 stitching
     */
    private void initShading(int shadingType)
    {
        setColorSpace(super.getColorSpace());

        switch (shadingType){
            case 0:
                setFunction(colorStops.toSampledFunction(getColorSpace()));
                break;
            case 2:
                setFunction(colorStops.toExponentialFunction(colors[0], colors[1]));
                break;
            case 3:
                setFunction(colorStops.toStitchingFunction(colors,positions));
                break;
            default:
                break;
        }

        getShadingDict().setProperty("ShadingType", new PdfNumber2(PdfShadingType.RADIAL.getValue()));

    }

    @Override
	public PdfBrush deepClone() {

        PdfRadialGradientBrush brush = TypeUtil.cast(cloneObject(), PdfRadialGradientBrush.class);
        brush.setPatternDict(new PdfDictionary5(getPatternDict()));
        brush.setShading(new PdfDictionary5());

        PdfNumber2 shadingType = TypeUtil.cast(getFunction().getShadingType(), PdfNumber2.class) ;
        brush.initShading(shadingType.intValue());
        brush.setCoords(startPoint,endPoint,startRadius,endRadius);
        if(getMatrix() != null)
            brush.setMatrix(getMatrix().deepClone());

        if(colors != null)
            brush.colors = TypeUtil.cast(colors.clone(), PdfRGBColor[].class);

        if(getPattern() != null)
            brush.setPattern(getPattern().deepCopy());
        else if (getColorStops() != null)
            brush.setColorStops(getColorStops().deepCopy());

        brush.setExtend(getExtend());
        copyBackgroundTo(brush);
        copyAntiAliasTo(brush);
        return brush;
	}
    
    //endregion

    //region Properties

    /**
     * Gets the colors of the gradient.
     */
    public PdfRGBColor[] getColors()
	{
        return colors;
	}

    /**
     * Adjusts the start and end radii according to the direction between the two points.
     * @param startPoint
     * @param endPoint
     * @param center
     * @param radius
     */
    public void computeRadii(android.graphics.PointF startPoint, android.graphics.PointF endPoint,
                             float [] center, float radius[]){
        clampRadii(Point4.fromPointF(startPoint), Point4.fromPointF(endPoint), center, radius);
	}

    
	public RectF getBoundsRect()
	{
		return PdfRectangle2.toRectF(this.getBounds());
	} 
    
    @Override
    public  void updatePattern(){
        this.setFunction(colorStops.toSampledFunction(getColorSpace()));
    }

    /**
     * Sets the color stops.
     * @param value
     */
    public void setColorStops(ColorShading value){
        if (value == null)
            throw new NullPointerException(AbstractDeflater.unscramble(""));

        colorStops = value;
    }
    public void setColors(PdfRGBColor[] value) {
        if (value == null)
            throw new NullPointerException(ByteBufferHolder.decryptString(""));

        if (value.length < 2)
            throw new IllegalArgumentException(AbstractDeflater.unscramble(""));


        if (colors == null) {
            colors = new PdfRGBColor[]{value[0], value[1]};
        } else {
            colors[0] = value[0];
            colors[1] = value[1];
        }
        if (pattern == null) {
            colorStops = new ColorShading(2);
            colorStops.setColors(colors);
            colorStops.setPositions(new float[] { 0, 1 });
        } else {
            colorStops = pattern.createColorStops(colors, this.getColorSpace());
        }

        updatePattern();
    }

    /**
     * Adjusts the start and end radii according to the direction between the two points.
     * @param startPoint
     * @param endPoint
     * @param center
     * @param radius
     */
    public void clampRadii(Point4 startPoint, Point4 endPoint, float[] center,  float[] radius)
	{

        float deltaX = endPoint.getX() - startPoint.getX();
        float deltaY = endPoint.getY() - startPoint.getY();
        float distance = (float)Math.sqrt(deltaX*deltaX + deltaY*deltaY);
        if (distance == 0)
            center[0] = 0;
        else if (deltaX < 0 && deltaY > 0)
        {
            if(radius[0] < center[0]) {
                center[0] = radius[0];
            }
            radius[0] = 0;
        }
        else if (deltaX < 0 && deltaY < 0)
        {
            if(center[0] > radius[0]) {
                radius[0] = center[0];
            }
            center[0]  = 0;
        }
        else if (deltaX > 0 && deltaY < 0)
        {
            if(center[0] > radius[0]) {
                radius[0] = center[0];
            }
            center[0] = 0;
        }
        else if (deltaX > 0 && deltaY > 0)
        {
            if(radius[0] < center[0]) {
                center[0] = radius[0];
            }
            radius[0] = 0;
        }

    }
    
	/**
	 * Sets the two PdfBoolean values that specify whether to extend the blend
	 * past the starting and ending blend points.
	 */
    public void setExtend(ShadingExtend value)
	{
    	PdfBoolean start;
        PdfBoolean end;

        PdfArray2 extend = TypeUtil.cast(getShadingDict().getProperty("Extend"), PdfArray2.class);

        if (extend == null)
        {
            start = new PdfBoolean(false);
            end = new PdfBoolean(false);
            extend = new PdfArray2();
            extend.add(start);
            extend.add(end);

            getShadingDict().setProperty("Extend", extend);
        }
        else
        {
            start = TypeUtil.cast(extend.getItem(0), PdfBoolean.class);
            end = TypeUtil.cast(extend.getItem(1), PdfBoolean.class);
        }

        start.setValue((value.getValue() & ShadingExtend.START.getValue()) > 0);
        end.setValue((value.getValue() & ShadingExtend.END.getValue()) > 0);
	} 
    
    public ShadingExtend  getExtend()
    {
        ShadingExtend value;

            value = ShadingExtend.None;
            PdfArray2 extend = TypeUtil.cast(getShadingDict().getProperty("Extend"), PdfArray2.class);

            if (extend != null)
            {
            	PdfBoolean start = TypeUtil.cast(extend.getItem(0), PdfBoolean.class);
            	PdfBoolean end = TypeUtil.cast(extend.getItem(1), PdfBoolean.class);

                if (start.getValue())
                    value = ShadingExtend.fromValue(value.getValue() | ShadingExtend.START.getValue());
                if (end.getValue())
                    value = ShadingExtend.fromValue(value.getValue() | ShadingExtend.END.getValue());
            }

            return value;
    } 

    /**
	 * Sets the geometric bounds for a GradientBrush object.
	 */
    public void setBounds(final PdfRectangle2 value)
	{
    	bounds = value;
        setBBox(PdfArray2.fromFloatRect(bounds));
	} 
    
    public PdfRectangle2 getBounds()
	{
    	return bounds;
	}

    /**
     * Gets the color stops.
     */
    public ColorShading getColorStops(){
        return colorStops;
    }
    public void setPattern(ColorBlendProvider value){
        if (value == null)
            throw new NullPointerException(AbstractDeflater.unscramble(""));
        if (colors == null)
            throw new UnsupportedOperationException(ByteBufferHolder.decryptString(""));

            pattern = value;
            colorStops = pattern.createColorStops(colors, getColorSpace());
            updatePattern();


    }
    public ColorBlendProvider getPattern(){
        return pattern;
    }
    //endregion

    /**
     * Creates a lightweight copy of a object using an implementation-dependent method.
     * @return
     */
    public Object cloneObject()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setBoundsRect(RectF value) {
        setBounds(PdfRectangle2.fromRectF(value));
    }
}
