/*
 * Wraps one color as a brush and writes color operators to a content stream only when that color
 * is not already in effect. The PdfComplexColor constructor maps colors from several color spaces
 * onto a PdfRGBColor, while the PdfRGBColor constructors take the color directly. The four write
 * methods share one decision path: reject a null content writer or resources; write
 * unconditionally when there is no current brush; reset with the current brush's default, then
 * write, when the current brush is not a solid brush; write when the current solid brush differs
 * in color or color space; otherwise return false, meaning nothing was written.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.colorspace.PdfComplexColor;
import com.spire.pdf.colorspace.PdfSeparationColor;
import com.spire.pdf.packages.CalRgbColorSpace;
import com.spire.pdf.packages.CalRgbColorSpace2;
import com.spire.pdf.packages.CalibrationColorSpace;
import com.spire.pdf.packages.CanvasTask;
import com.spire.pdf.packages.ColorSpaceHolder;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.ContextBase;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.DoubleArrayColor;
import com.spire.pdf.packages.GrayComplexColor;
import com.spire.pdf.packages.IndexedComplexColor;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.PdfLabColor;
import com.spire.pdf.packages.PdfNullMessages;
import com.spire.pdf.packages.RgbColor;
import com.spire.pdf.packages.TypeUtil;

public final class PdfSolidBrush extends PdfBrush implements Cloneable
{

	/**
	 * Set only by the complex-color constructor and setComplexColor; getColor never re-derives its
	 * result from this field.
	 */
	private PdfComplexColor complexColor;
    /**
     * Serves as the starting value when no constructor branch replaces it; the separation and
     * indexed branches change this default instance in place.
     */
    private PdfRGBColor color = new PdfRGBColor();
    /**
     * Compared against the caller's colorSpace argument in the write methods, so a differing color
     * space forces the color to be written again.
     */
    private ColorSpaceType3 colorSpace = ColorSpaceType3.RGB;

    /**
     * When true, setColor throws instead of replacing the color.
     */
    private boolean readOnly = false;

    private PdfSolidBrush()
    {
        // Three zero bytes give black.
        this(new PdfRGBColor((byte)0,(byte)0,(byte)0));
    }

    public PdfSolidBrush(PdfComplexColor color) {
    	// Dereferences the argument first, so a null color fails here before any field is
    	// assigned.
    	color.getColorSpace();
    	this.complexColor = color;
        if (color instanceof RgbColor) {
            RgbColor rgbColor = TypeUtil.cast(color, RgbColor.class);
            // Java narrows each component to a signed byte, so a component of 200 is stored as
            // -56.
            this.color = new PdfRGBColor((byte)rgbColor.getRed(),(byte)rgbColor.getGreen(),(byte)rgbColor.getBlue());
        }else if (color instanceof GrayComplexColor){
            GrayComplexColor grayComplexColor = TypeUtil.cast(color, GrayComplexColor.class);
            // Gray is kept twice: as a byte passed to the constructor and as a float through
            // setGray.
            this.color = new PdfRGBColor((byte)grayComplexColor.getGray());
            this.color.setGray(DataConverter.doubleToFloat(grayComplexColor.getGray()));
        }else if(color instanceof PdfLabColor){
            PdfLabColor labColor = TypeUtil.cast(color, PdfLabColor.class);
            // Lab lightness and a/b values are cast straight to bytes with no conversion to RGB.
            this.color = new PdfRGBColor((byte)labColor.getLightness(),(byte)labColor.getA(),(byte)labColor.getB());
        }else if(color instanceof DoubleArrayColor){
            DoubleArrayColor doubleArrayColor = TypeUtil.cast(color, DoubleArrayColor.class);
            // Dispatch depends on the base color space of the value's space info; under
            // CalRgbColorSpace only the first value is read, as gray.
            if (doubleArrayColor.getSpaceInfo().getBaseColorSpace() instanceof CalRgbColorSpace){
                this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0]);
                this.color.setGray(DataConverter.doubleToFloat(doubleArrayColor.getValues()[0]));
            }else if(doubleArrayColor.getSpaceInfo().getBaseColorSpace() instanceof CalibrationColorSpace){
                this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0],(byte)doubleArrayColor.getValues()[1],(byte)doubleArrayColor.getValues()[2]);
            }else if(doubleArrayColor.getSpaceInfo().getBaseColorSpace() instanceof CalRgbColorSpace2){
                this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0],(byte)doubleArrayColor.getValues()[1],(byte)doubleArrayColor.getValues()[2]);
            }else if(doubleArrayColor.getSpaceInfo().getBaseColorSpace() instanceof ColorSpaceHolder){
                ColorSpaceHolder colorSpaceBase = TypeUtil.cast(doubleArrayColor.getSpaceInfo().getBaseColorSpace(), ColorSpaceHolder.class);
                String value=null;
                // The type name of the color space selects how many values are read: three for
                // "RGB", one for the decoded name below, and four floats in the last branch.
                value = colorSpaceBase.getColorSpaceType().getName();

                if ("RGB".equals(value)){
                    this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0],(byte)doubleArrayColor.getValues()[1],(byte)doubleArrayColor.getValues()[2]);
                }else if (ContextBase.decodeString("").equals(value)){
                    this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0]);
                    this.color.setGray(DataConverter.doubleToFloat(doubleArrayColor.getValues()[0]));
                }else if ("".equals(value)){
                  this.color = new PdfRGBColor((float) doubleArrayColor.getValues()[0],(float) doubleArrayColor.getValues()[1],(float) doubleArrayColor.getValues()[2],(float)doubleArrayColor.getValues()[3]);
                }
            }else
                this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0],(byte)doubleArrayColor.getValues()[1],(byte)doubleArrayColor.getValues()[2]);
        }else if (color instanceof PdfSeparationColor){
            PdfSeparationColor pdfSeparationColor = TypeUtil.cast(color, PdfSeparationColor.class);
            // The separation tint becomes the gray value of the default color.
            this.color.setGray(pdfSeparationColor.getTint());
        }else if(color instanceof IndexedComplexColor){
            IndexedComplexColor indexedComplexColor = TypeUtil.cast(color, IndexedComplexColor.class);
            // The palette index is stored in the green channel.
            this.color.setG((byte)indexedComplexColor.getIndex());
        }
    }
    
    public PdfSolidBrush(final PdfRGBColor color) {
        this.color = color;
    }

    /**
     * @param color
     * @param readOnly
     */
    public PdfSolidBrush(final PdfRGBColor color, final boolean readOnly)
    {
        this(color);
        this.readOnly = readOnly;
    }

    public void setColor(final PdfRGBColor value) {
        if (readOnly) {
            // A read-only brush rejects any change of color.
            throw new IllegalArgumentException(PdfNullMessages.decodeString(""));
        }
        this.color = value;
    }
    
	@Override
	public PdfBrush deepClone() {
		// Nothing is copied beyond what clone() returns, so the copy shares whatever objects that
		// call leaves shared.
		return TypeUtil.cast(cloneObject(), PdfSolidBrush.class);
	}
    
	@Override
	public boolean writeFill(final PdfBrush current, final ContentWriter2 content,
			final CanvasTask resources, final boolean force,
			final ColorSpaceType3 colorSpace, final boolean convert) {

		if (null == content)
		    throw new NullPointerException(ContextBase.decodeString(""));
		if (null == resources)
		    throw new NullPointerException(PdfNullMessages.decodeString(""));
		else if (null == current) {
			// With no brush in effect, the color is always written and true is returned.
			content.writeStrokeColorN(color, colorSpace, false, false);
		    return true;
		} else {
		    if (current != this) {
		        PdfSolidBrush solidBrush = TypeUtil.cast(current, PdfSolidBrush.class);
		        if (null == solidBrush) {
		            // If the cast yields null, the current brush is not solid, so its default
		            // output is written before this brush's color.
		            current.writeDefault(content);
		            content.writeStrokeColor(color, colorSpace, false);
		            return true;
		        }
		        // Equal color and the same color space mean the stream already shows this color;
		        // false lets the caller skip output.
		        if (PdfRGBColor.isNotEqual(solidBrush.getColor(), getColor()) || solidBrush.colorSpace != colorSpace) {
		        	content.writeStrokeColorN(color, colorSpace, false, false);
		            return true;
		        }
		    }
		    // Reached when current is this very brush or matches it, so nothing is written.
		    return false;
		}
	}

    @Override
    public void writeDefault(ContentWriter2 contentWriter)
    {
    	// Writes black in RGB as the reset value used when another brush replaces this one.
    	contentWriter.writeStrokeColor(new PdfRGBColor((byte)0,(byte)0,(byte)0), ColorSpaceType3.RGB, false);
    }

	@Override
	public boolean writeStroke(final PdfBrush current, final ContentWriter2 content,
			final CanvasTask resources, final boolean force,
			final ColorSpaceType3 colorSpace) {

		if (null == content)
		    throw new NullPointerException(ContextBase.decodeString(""));
		if (null == resources)
		    throw new NullPointerException(PdfNullMessages.decodeString(""));
		else if (null == current) {
		    // Same decision path as writeFill, but every branch writes through writeStrokeColor.
		    content.writeStrokeColor(color, colorSpace, false);
		    return true;
		} else {
		    if (current != this) {
		        PdfSolidBrush solidBrush = TypeUtil.cast(current, PdfSolidBrush.class);
		        if (null == solidBrush) {
		            current.writeDefault(content);
		            content.writeStrokeColor(color, colorSpace, false);
		            return true;
		        }
		        if (PdfRGBColor.isNotEqual(solidBrush.getColor(), getColor()) || solidBrush.colorSpace != colorSpace) {
		            content.writeStrokeColor(color, colorSpace, false);
		            return true;
		        }
		    }
		    return false;
		}
	}

	@Override
	public boolean writeClipped(final PdfBrush current, final ContentWriter2 content,
			final CanvasTask resources, final boolean force,
			final ColorSpaceType3 colorSpace, final boolean strokeOperator,
			final boolean forceInternal) {
        // Unlike the sibling methods, this one collects the outcome in one variable and returns
        // once, so a matching current brush leaves it false.
        boolean result = false;
		if (null == content)
		    throw new NullPointerException(ContextBase.decodeString(""));
		if (null == resources)
		    throw new NullPointerException(PdfNullMessages.decodeString(""));
		else if (null == current) {
		    // A fill color is written here, while a non-solid current brush leads to a stroke
		    // color below.
		    content.writeFillColorN(color, colorSpace, false, false, false);
		    result = true;
		} else {
		    if (current != this) {
		        PdfSolidBrush solidBrush = TypeUtil.cast(current, PdfSolidBrush.class);
		        if (null == solidBrush) {
		            current.writeDefault(content);
		            content.writeStrokeColor(color, colorSpace, false);
		            result = true;
		        }
		        else if (PdfRGBColor.isNotEqual(solidBrush.getColor(), getColor()) || solidBrush.colorSpace != colorSpace) {
		        	content.writeFillColorN(color, colorSpace, false, false, false);
		        	result = true;
		        }
		    }
		}
		return result;
	}

	@Override
	public boolean writeCombined(final PdfBrush current, final ContentWriter2 content,
			final CanvasTask resources, final boolean force,
			final ColorSpaceType3 colorSpace, final boolean strokeOperator,
			final boolean forceInternal, final boolean convert) {

		if (null == content)
		    throw new NullPointerException(ContextBase.decodeString(""));
		if (null == resources)
		    throw new NullPointerException(PdfNullMessages.decodeString(""));
		else if (null == current) {
		    // Uses the six-argument writeFillColor; the non-solid branch still writes a stroke
		    // color after the reset.
		    content.writeFillColor(color, colorSpace, false, false, false, false);
		    return true;
		} else {
		    if (current != this) {
		        PdfSolidBrush solidBrush = TypeUtil.cast(current, PdfSolidBrush.class);
		        if (null == solidBrush) {
		            current.writeDefault(content);
		            content.writeStrokeColor(color, colorSpace, false);
		            return true;
		        }
		        if (PdfRGBColor.isNotEqual(solidBrush.getColor(), getColor()) || solidBrush.colorSpace != colorSpace) {
		        	content.writeFillColor(color, colorSpace, false, false, false, false);
		            return true;
		        }
		    }
		    return false;
		}
	}
	
    public PdfComplexColor getComplexColor() {
        return complexColor;
    }


    public PdfRGBColor getColor() {
        return color;
    }

	public Object cloneObject() {
		try {
			// Delegates to clone() and turns the checked CloneNotSupportedException into an
			// unchecked IllegalStateException.
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

    public void setComplexColor(PdfComplexColor complexColor) {
        // Replaces only the stored complex color; the color written by the write methods stays
        // unchanged.
        this.complexColor = complexColor;
    }
}
