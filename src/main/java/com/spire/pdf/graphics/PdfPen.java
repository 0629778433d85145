/*
 * Describes how PDF lines are stroked: width, a color or a non-solid brush, an optional complex
 * color, dash settings, line cap, line join and miter limit. Constructors and setters fill this
 * state, and every public setter passes through checkMutable, so a pen built with the immutable
 * flag rejects later changes. A solid brush is turned into the pen's color, while other brushes
 * are deep-cloned and marked for stroking. The two applyStrokeDelta methods compare this pen with
 * the previously applied one and write only the operators that differ, in a fixed order: dash,
 * width, join, cap, miter limit, then color or brush.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.colorspace.PdfComplexColor;
import com.spire.pdf.colorspace.PdfSeparationColor;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.CalRgbColorSpace;
import com.spire.pdf.packages.CalRgbColorSpace2;
import com.spire.pdf.packages.CalibrationColorSpace;
import com.spire.pdf.packages.CanvasTask;
import com.spire.pdf.packages.ColorSpaceHolder;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.DataConverter;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.DoubleArrayColor;
import com.spire.pdf.packages.GraphicsTransform;
import com.spire.pdf.packages.GrayComplexColor;
import com.spire.pdf.packages.IndexedComplexColor;
import com.spire.pdf.packages.LineCapStyle;
import com.spire.pdf.packages.LineJoinStyle;
import com.spire.pdf.packages.ContentWriter2;
import com.spire.pdf.packages.PdfLabColor;
import com.spire.pdf.packages.RgbColor;
import com.spire.pdf.packages.StringLookup;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.XorStringDecoder4;

public class PdfPen implements DeepCloneable, Cloneable
{
	/**
	 * Leaves every field at its initializer: width 1, solid dash with an empty pattern, the empty
	 * color and no brush.
	 */
	private PdfPen()
	{
	}

	/**
	 * Lets deepClone use Object.clone without a checked exception; Object.clone copies fields by
	 * reference, so the clone shares the dash array and brush with this pen.
	 */
	public Object cloneUnchecked() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}

	/**
	 * Derives the plain RGB color from the kind of complex color. The double-to-byte casts drop
	 * the fraction and keep the low eight bits, so a component of 200.7 is stored as the signed
	 * byte -56.
	 */
	public PdfPen(PdfComplexColor complexColor)
	{
		complexColor.validate();
		this.complexColor = complexColor;
		complexColor.validate();
		this.complexColor = complexColor;

		if (complexColor instanceof RgbColor) {
			RgbColor rgbColor = TypeUtil.tryCast(complexColor,RgbColor.class);
			this.color = new PdfRGBColor((byte)rgbColor.getRed(), (byte)rgbColor.getGreen(), (byte)rgbColor.getBlue());
		} else if (complexColor instanceof GrayComplexColor) {
			GrayComplexColor grayColor = TypeUtil.tryCast(complexColor,GrayComplexColor.class);
			this.color = new PdfRGBColor((byte)grayColor.getGray());
			// Gray colors also keep their level as a float through setGray, beside the byte form.
			this.color.setGray(DataConverter.doubleToFloat(grayColor.getGray()));
		} else if (complexColor instanceof PdfLabColor) {
			PdfLabColor labColor = TypeUtil.tryCast(complexColor,PdfLabColor.class);
			this.color = new PdfRGBColor((byte)labColor.getLightness(), (byte)labColor.getA(), (byte)labColor.getB());
		} else if (complexColor instanceof DoubleArrayColor) {
			DoubleArrayColor doubleArrayColor = TypeUtil.tryCast(complexColor,DoubleArrayColor.class);
			// Values in this color space are read as one gray component from the first value,
			// unlike the three-component branches below.
			if(doubleArrayColor.getSpaceInfo().getColorSpace() instanceof CalRgbColorSpace){
				this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0]);
				this.color.setGray(DataConverter.doubleToFloat(doubleArrayColor.getValues()[0]));
			} else if(doubleArrayColor.getSpaceInfo().getColorSpace() instanceof CalibrationColorSpace) {
				this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0], (byte)doubleArrayColor.getValues()[1], (byte)doubleArrayColor.getValues()[2]);
			} else if(doubleArrayColor.getSpaceInfo().getColorSpace() instanceof CalRgbColorSpace2){
				this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0], (byte)doubleArrayColor.getValues()[1], (byte)doubleArrayColor.getValues()[2]);
			} else if(doubleArrayColor.getSpaceInfo().getColorSpace() instanceof ColorSpaceHolder) {
				// The branch here depends on the name of the holder's color space type: "RGB"
				// reads three values, and the other names read one or four values. When no name
				// matches, the color stays at its default.
				String colorSpaceName = TypeUtil.tryCast(doubleArrayColor.getSpaceInfo().getColorSpace(),ColorSpaceHolder.class).getColorSpaceType().getName();
				if ("RGB".equals(colorSpaceName)) {
					this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0], (byte)doubleArrayColor.getValues()[1], (byte)doubleArrayColor.getValues()[2]);
				} else if (XorStringDecoder4.decodeString("").equals(colorSpaceName)) {
					this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0]);
					this.color.setGray(DataConverter.doubleToFloat(doubleArrayColor.getValues()[0]));
				}else if ("".equals(colorSpaceName)) {
					this.color = new PdfRGBColor((float)doubleArrayColor.getValues()[0], (float)doubleArrayColor.getValues()[1], (float)doubleArrayColor.getValues()[2], (float)doubleArrayColor.getValues()[3]);
				}
			} else {
				// Any other color space falls back to reading the first three values as RGB.
				this.color = new PdfRGBColor((byte)doubleArrayColor.getValues()[0], (byte)doubleArrayColor.getValues()[1], (byte)doubleArrayColor.getValues()[2]);
			}
		} else if (complexColor instanceof PdfSeparationColor) {
			PdfSeparationColor separationColor = TypeUtil.tryCast(complexColor,PdfSeparationColor.class);
			this.color.setGray(separationColor.getTint());
		} else if (complexColor instanceof IndexedComplexColor) {
			IndexedComplexColor indexedColor = TypeUtil.tryCast(complexColor,IndexedComplexColor.class);
			this.color.setG((byte)indexedColor.getIndex());
		}
	}

	public PdfPen(PdfBrush brush)
	{
		// A null brush is rejected before setBrushInternal, which would otherwise dereference it.
		if (brush == null) {
			throw new NullPointerException(StringLookup.decodeString(""));
		}
		setBrushInternal(brush);
	}

	public PdfPen(PdfBrush brush, float width)
	{
		this(brush);
		// Width is applied after the brush so it overrides the default of 1.
		setWidth(width);
	}

	public PdfPen(PdfBrush brush, double width)
	{
		this(brush, (float) width);
	}

	public PdfPen(PdfRGBColor color)
	{
		setColor(color);
	}

	public PdfPen(PdfRGBColor color, float width)
	{
		this(color);
		setWidth(width);
	}

	public PdfPen(PdfRGBColor color, double width)
	{
		this(color, (float) width);
	}

	public PdfPen(PdfRGBColor color, boolean immutable)
	{
		this(color);
		// The flag is set only after this(color) has returned, because setColor inside that
		// constructor calls checkMutable and would throw if immutable were already true.
		this.immutable = immutable;
	}

	/**
	 * Marks a brush for stroke use. Tiling brushes get setStroking(true), gradients get
	 * setTransparent(true) and solid brushes pass unchanged. Any other brush type throws.
	 */
	private void setBrushStroking(PdfBrush brush)
	{
		PdfTilingBrush tilingBrush = TypeUtil.tryCast(brush,PdfTilingBrush.class);
		PdfGradientBrush gradientBrush = TypeUtil.tryCast(brush,PdfGradientBrush.class);

		if (tilingBrush != null) {
			tilingBrush.setStroking(true);
		} else if (gradientBrush != null) {
			gradientBrush.setTransparent(true);
		} else if (!(brush instanceof PdfSolidBrush)) {
			throw new IllegalArgumentException(StringLookup.decodeString(""));
		}
	}

	/**
	 * Undoes the stroking mark on the pen's stored brush. Any brush that is neither tiling nor
	 * gradient throws, so callers only reach this with a non-null brush.
	 */
	private void clearBrushStroking(PdfBrush brush)
	{
		PdfTilingBrush tilingBrush = TypeUtil.tryCast(this.brush,PdfTilingBrush.class);
		PdfGradientBrush gradientBrush = TypeUtil.tryCast(this.brush,PdfGradientBrush.class);

		if (tilingBrush != null) {
			tilingBrush.setStroking(false);
		} else if (gradientBrush != null) {
			gradientBrush.setTransparent(false);
		} else {
			throw new IllegalArgumentException(XorStringDecoder4.decodeString(""));
		}
	}

	// Rejects changes to a pen created as immutable.
	private void checkMutable(String methodName)
	{
		if (immutable) {
			throw new IllegalArgumentException(StringLookup.decodeString("") + methodName);
		}
	}

	/**
	 * A solid brush is not kept: its color, and its complex color when present, become the pen's
	 * own, so brush stays null and output takes the color path. Other brushes are deep-cloned so
	 * later changes by the caller do not reach the pen, then marked for stroking.
	 */
	private void setBrushInternal(PdfBrush brush)
	{
		PdfSolidBrush solid = TypeUtil.tryCast(brush,PdfSolidBrush.class);

		if (solid != null) {
			this.setColor(solid.getColor());
			if (solid.getComplexColor() != null) {
				setComplexColor(solid.getComplexColor());
			}
		} else {
			this.brush = brush.deepClone();
			setBrushStroking(this.brush);
		}
	}

	/**
	 * Returns true when anything was written. A null oldPen forces every setting to be written.
	 * For example, with the old width at 1 and the new width at 2, updateDashState rewrites the
	 * dash array scaled to 2 and setLineWidth writes 2; join and cap stay untouched if they match.
	 */
	public boolean applyStrokeDelta(PdfPen oldPen, ContentWriter2 writer, CanvasTask hooks, boolean isFirstPen, ColorSpaceType3 colorSpace, GraphicsTransform matrix, boolean debug)
	{
		boolean modified = false;
		if (oldPen == null) {
			isFirstPen = true;
		}

		// Dash handling runs first and seeds modified. A width change alone also rewrites the
		// dash, because the pattern is scaled by width.
		modified = updateDashState(oldPen, isFirstPen, writer);

		if (isFirstPen || this.getWidth() != oldPen.getWidth()) {
			writer.setLineWidth(this.getWidth());
			modified = true;
		}
		if (isFirstPen || this.getLineJoin() != oldPen.getLineJoin()) {
			writer.writeIntOperand(this.getLineJoin().getValue());
			modified = true;
		}
		if (isFirstPen || this.getLineCap() != oldPen.getLineCap()) {
			writer.writeIntLine(this.getLineCap().getValue());
			modified = true;
		}
		// The miter limit is written only when it is positive. With its default of 0 it is never
		// emitted until setMiterLimit stores a positive value.
		if ((isFirstPen || this.getMiterLimit() != oldPen.getMiterLimit()) && this.getMiterLimit() > 0) {
			writer.writeFloatOperand(this.getMiterLimit());
			modified = true;
		}
		
		// Brushes are compared by reference. colorSpace is the pen's own field, which starts as
		// RGB and is changed by no setter in this class.
		if (isFirstPen || PdfRGBColor.isNotEqual(this.getColor(), oldPen.getColor()) || (this.getBrush() != oldPen.getBrush()) || (this.colorSpace != colorSpace)) {
			if (brush != null) {
				// The stored brush is cloned again before writing, so merging the gradient's
				// matrix affects only the clone. concatenate is called on the caller's matrix
				// object, which is then set on the clone.
				PdfBrush clone = brush.deepClone();
				setBrushStroking(clone);
				PdfGradientBrush gr = TypeUtil.tryCast(clone,PdfGradientBrush.class);
				if (gr != null) {
					GraphicsTransform mat = gr.getMatrix();
					if (mat != null) {
						matrix.concatenate(mat);
					}
					gr.setMatrix(matrix);
				}
				modified = modified | clone.writeStroke(oldPen != null ? oldPen.getBrush() : null, writer, hooks, isFirstPen, colorSpace);
			} else {
				// The declared type is PdfComplexColor, so this test is true only when no complex
				// color is set. In that case the plain stroke color is written. Indexed colors
				// take writeFillColor and every other complex color takes writeFillColorN.
				if (!(this.getComplexColor() instanceof PdfComplexColor)) {
					writer.writeStrokeColor(this.getColor(), colorSpace, true);
				} else if (this.getComplexColor() instanceof IndexedComplexColor) {
					writer.writeFillColor(this.getColor(), colorSpace, true, true, true, true);
				} else {
					writer.writeFillColorN(this.getColor(), colorSpace, true, true, true);
				}
				modified = true;
			}
		}
		return modified;
	}

	@Override
	public PdfPen deepClone() {
		return TypeUtil.tryCast(cloneUnchecked(),PdfPen.class);
	}

	/**
	 * Follows the same order and change tests as applyStrokeDelta but takes no debug flag. It
	 * writes every non-null complex color with writeStrokeColorN instead of the fill-color calls.
	 */
	public boolean applyStrokeDeltaSimple(PdfPen oldPen, ContentWriter2 writer, CanvasTask hooks, boolean isFirstPen, ColorSpaceType3 colorSpace, GraphicsTransform matrix) {
		boolean modified = false;
		if (oldPen == null) {
			isFirstPen = true;
		}

		modified = updateDashState(oldPen, isFirstPen, writer);

		if (isFirstPen || this.getWidth() != oldPen.getWidth()) {
			writer.setLineWidth(this.getWidth());
			modified = true;
		}
		if (isFirstPen || this.getLineJoin() != oldPen.getLineJoin()) {
			writer.writeIntOperand(this.getLineJoin().getValue());
			modified = true;
		}
		if (isFirstPen || this.getLineCap() != oldPen.getLineCap()) {
			writer.writeIntLine(this.getLineCap().getValue());
			modified = true;
		}
		if ((isFirstPen || this.getMiterLimit() != oldPen.getMiterLimit()) && this.getMiterLimit() > 0) {
			writer.writeFloatOperand(this.getMiterLimit());
			modified = true;
		}
		if (isFirstPen || PdfRGBColor.isNotEqual(this.getColor(), oldPen.getColor()) || (this.getBrush() != oldPen.getBrush()) || (this.colorSpace != colorSpace)) {
			if (brush != null) {

				PdfBrush clone = brush.deepClone();
				setBrushStroking(clone);
				PdfGradientBrush gr = TypeUtil.tryCast(clone,PdfGradientBrush.class);
				if (gr != null) {
					GraphicsTransform mat = gr.getMatrix();
					if (mat != null) {
						matrix.concatenate(mat);
					}
					gr.setMatrix(matrix);
				}
				// modified is placed after the call so writeStroke always runs, then both results
				// are combined.
				modified = clone.writeStroke(oldPen != null ? oldPen.getBrush() : null, writer, hooks, isFirstPen, colorSpace) | modified;
			} else {
				if (!(this.getComplexColor() instanceof PdfComplexColor)) {
					writer.writeStrokeColor(this.getColor(), colorSpace, true);
				} else {
					writer.writeStrokeColorN(this.getColor(), colorSpace, true, true);
				}
				modified = true;
			}
		}
		return modified;
	}

	@Alias
	@Deprecated
	public Object deepCloneObject() {
		return this.deepClone();
	}

	private ColorSpaceType3 colorSpace=ColorSpaceType3.RGB;

	public PdfComplexColor getComplexColor() {
		return complexColor;
	}

	@Override
	public void finalize()
	{
		// Drops the brush and dash references when the pen is collected.
		brush = null;
		dashPattern = null;
	}

	/**
	 * Returns the stored brush itself, or null when the pen strokes with a plain color.
	 */
	public PdfBrush getBrush()
	{
		PdfBrush myClone = brush != null ? brush.deepClone() : null;
		if (brush != null)
			clearBrushStroking(myClone);
		return brush;
	}

	public PdfRGBColor getColor()
	{
		return color;
	}

	public float getDashOffset()
	{
		return dashOffset;
	}

	public float[] getDashPattern()
	{
		return dashPattern;
	}

	public PdfDashStyle getDashStyle()
	{
		return dashStyle;
	}

	public LineCapStyle getLineCap()
	{
		return lineCap;
	}

	public LineJoinStyle getLineJoin()
	{
		return lineJoin;
	}

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public float getWidth()
	{
		return width;
	}

	/**
	 * Dash entries are stored in units of line width, so each is multiplied by the width: Dash {3,
	 * 1} at width 2 gives {6, 2}. The work is done on a clone, which keeps the stored pattern
	 * unchanged.
	 */
	public float[] getScaledDashPattern()
	{
		float[] scaledPattern = TypeUtil.tryCast(getDashPattern().clone(),float[].class);
		for (int i = 0; i < scaledPattern.length; i++) {
			scaledPattern[i] = getWidth() * scaledPattern[i];
		}
		return scaledPattern;
	}

	public void setBrush(PdfBrush brush)
	{
		if (brush == null) {
			throw new NullPointerException(StringLookup.decodeString(""));
		}
		checkMutable(XorStringDecoder4.decodeString(""));
		setBrushInternal(brush);
	}

	public void setColor(PdfRGBColor color)
	{
		checkMutable(StringLookup.decodeString(""));
		this.color = color;
	}

	public void setDashOffset(float dashOffset)
	{
		checkMutable(XorStringDecoder4.decodeString(""));
		this.dashOffset = dashOffset;
	}

	/**
	 * Throws while the style is Solid, so a caller must first choose a non-solid style such as
	 * Custom. The array is stored as given.
	 */
	public void setDashPattern(float[] dashPattern)
	{
		if (getDashStyle() == PdfDashStyle.Solid) {
			throw new IllegalArgumentException(StringLookup.decodeString(""));
		}
		checkMutable(XorStringDecoder4.decodeString(""));
		this.dashPattern = dashPattern;
	}

	/**
	 * Acts only when the value differs. Dot, Dash, Dash_Dot and Dash_Dot_Dot install their preset
	 * patterns, while Custom keeps the current pattern. Any other value, Solid included, ends as
	 * Solid with an empty pattern. For example, going from Dash to Custom keeps {3, 1} and makes
	 * setDashPattern allowed.
	 */
	public void setDashStyle(PdfDashStyle value)
	{
		checkMutable(StringLookup.decodeString(""));
		if (dashStyle != value) {
			dashStyle = value;
			switch (dashStyle) {
			default:
				dashStyle = PdfDashStyle.Solid;
				dashPattern = new float[]{ };
				break;
			case Dot:
				dashPattern = new float[]{ 1, 1 };
				break;
			case Dash:
				dashPattern = new float[]{ 3, 1 };
				break;
			case Dash_Dot:
				dashPattern = new float[]{ 3, 1, 1, 1 };
				break;
			case Dash_Dot_Dot:
				dashPattern = new float[]{ 3, 1, 1, 1, 1, 1 };
				break;
			case Custom:
				break;
			}
		}
	}

	public void setLineCap(LineCapStyle lineCap)
	{
		checkMutable(XorStringDecoder4.decodeString(""));
		this.lineCap = lineCap;
	}

	public void setLineJoin(LineJoinStyle value)
	{
		checkMutable(StringLookup.decodeString(""));
		lineJoin = value;
	}

	public void setMiterLimit(float value)
	{
		checkMutable(XorStringDecoder4.decodeString(""));
		miterLimit = value;
	}

	public void setWidth(float value)
	{
		checkMutable("");
		width = value;
	}

	// Writes the scaled dash pattern when it or the width differs from the previous pen.
	private boolean updateDashState(PdfPen oldPen, boolean isFirstPen, ContentWriter2 writer)
	{
		if (oldPen != null) {
			isFirstPen |= getDashOffset() != oldPen.getDashOffset() | getDashPattern() != oldPen.getDashPattern();
			isFirstPen |= (getDashStyle() != oldPen.getDashStyle());
			isFirstPen |= (getWidth() != oldPen.getWidth());
		}
		if (isFirstPen) {
			float width = this.getWidth();
			writer.writeDashArray(getScaledDashPattern(), width * this.getDashOffset());
		}
		return isFirstPen;
	}

	public void setComplexColor(PdfComplexColor complexColor) {
		this.complexColor = complexColor;
	}

	/**
	 * Set by the complex-color constructor or by setBrushInternal. Its kind chooses which color
	 * operator applyStrokeDelta writes.
	 */
	private PdfComplexColor complexColor;

	/**
	 * Only non-solid brushes are kept here; when it is non-null, the stroke is written by the
	 * brush instead of by color.
	 */
	private PdfBrush brush;

	private PdfRGBColor color = PdfRGBColor.getEmpty();

	private float dashOffset;
    /**
     * Dash lengths in units of line width; getScaledDashPattern turns them into absolute lengths.
     */
    private float[] dashPattern = new float[]{};
	private PdfDashStyle dashStyle = PdfDashStyle.Solid;

	private LineCapStyle lineCap = LineCapStyle.Default;

	private LineJoinStyle lineJoin = LineJoinStyle.Default;

	private float width = 1.0f;

	private float miterLimit = 0;

	/**
	 * When true, every setter throws through checkMutable. Only the constructor that takes a
	 * boolean sets it.
	 */
	private boolean immutable = false;

}
