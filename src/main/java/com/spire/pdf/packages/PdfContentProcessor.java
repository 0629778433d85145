/*
 * Replays metafile drawing records onto a canvas, keeping the drawing state in a DrawState
 * (current point, selected objects, clip, extents and world transform) and pushing to the canvas
 * only what each call needs. A logical point passes through the world transform (lineTransform),
 * then the mapping in defaultMatrix built from the pen and pageSize origins and extents, then the
 * canvas's starting transform (baseMatrix); applyMatrix recomputes that chain and rebuilds the
 * clip after each change. Between startPath and endPath, drawing calls add geometry to state.font,
 * already mapped into base space; outside a path each call draws at once. Selected objects, colors
 * and the raster-operation composite reach the canvas lazily, with pathState and renderMode
 * recording what is already set so that a new selection only clears them. saveState and
 * restoreState push and pop whole DrawState objects, and restoreGraphicsState hands the canvas
 * back as the constructor found it.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Map;
import java.util.Stack;

public final class PdfContentProcessor {
	/**
	 * Values for pathState, which records the paint last pushed to the canvas: 0 none, 1 the
	 * gradientRef object (beginText), 2 the fillShape object (enterPathMode), 3 outlineColorRef
	 * (applyTextColor), 4 fillPaint (applyFillColor). STATE_BORDER is also the render mode that
	 * setRenderMode stores for mode 1.
	 */
	private static final int STATE_BORDER = 2;
	public static final int LEVEL_ONE = 2;
	private static final int STATE_CLIP_COLOR = 1;
	public static final int LEVEL_TWO = 4;
	private static final int LEVEL_ONE_ALT = 1;
	private static final int STATE_TEXT_COLOR = 3;
	private static final int STATE_NONE = 0;
	public static final int UNIT_OTHER = 5;
	public static final int UNIT_CM = 3;
	public static final int SCALE_ONE = 1;
	public static final int DEFAULT_UNIT = 1;
	private static final int LEVEL_TWO_ALT = 2;
	public static final int UNIT_POINT = 4;
	public static final int TEXT_ALIGN_CENTER = 3;
	public static final int UNIT_INCH = 2;
	public static final int DEFAULT_FILL_COLOR = 15728673;
	public static final int LINE_JOIN_ROUND = 2;
	public static final int DEFAULT_BG_COLOR = 13369376;
	private static final int STATE_FILL_COLOR = 4;

	/**
	 * Preset objects, reached through selectObject with a negative id whose low 31 bits index this
	 * 20-entry array; null entries select nothing. selectObject sorts each entry by its type into
	 * the stroking, fill or font selection.
	 */
	public static final Object[] PRESET_OBJECTS = {new NamedOperator(ColorInfo.WHITE), new NamedOperator(ColorInfo.LIGHT_GRAY),
			new NamedOperator(ColorInfo.GRAY), new NamedOperator(ColorInfo.DARK_GRAY),
			new NamedOperator(ColorInfo.BLACK), new NamedOperator(null),
			new GradientRef(GradientRef.createOffset(0, 0), ColorInfo.WHITE),
			new GradientRef(GradientRef.createOffset(0, 0), ColorInfo.BLACK),
			new GradientRef(GradientRef.createOffset(5, 0), null), null,
			new FontSpec(PbeCryptoUtil.decode(""), 0, 12),
			new FontSpec(BitReader.decode(""), 0, 12),
			new FontSpec(PbeCryptoUtil.decode(""), 0, 12),
			new FontSpec(BitReader.decode(""), 1, 12),
			new FontSpec(PbeCryptoUtil.decode(""), 0, 12), null,
			new FontSpec(BitReader.decode(""), 0, 12),
			new FontSpec(PbeCryptoUtil.decode(""), 0, 12), null, null};

	/**
	 * Font names compared case-insensitively in drawTextRuns; a match moves single-byte characters
	 * into the 0xF000 range before the glyphs are built.
	 */
	public static final String[] SYMBOL_FONT_NAMES = {BitReader.decode(""), PbeCryptoUtil.decode(""),
			BitReader.decode(""), "", PbeCryptoUtil.decode(""), BitReader.decode("")};

	public static final String NAME_PREFIX = SharedStrings.TOKEN.substring(0, 4);

	/**
	 * Composite factories for the raster-operation slots of OP_TABLE; drawOperator also picks some
	 * of them directly from an operation code.
	 */
	public static final Paint2 OP_ALPHA_FILTER = new ReflectiveInstanceFactory(AlphaBlendFilter.class);
	public static final Paint2 OP_FILL_GRAY = new ReflectiveInstanceFactory(FillGrayOp.class);
	public static final Paint2 OP_TEXT_BEGIN = new ReflectiveInstanceFactory(TextBeginOp.class);
	public static final Paint2 OP_PATTERN = new ReflectiveInstanceFactory(PatternOp.class);
	public static final Paint2 OP_TEXT_SHOW = new ReflectiveInstanceFactory(TextShowOp.class);
	public static final Paint2 OP_ALPHA_BLEND = new ReflectiveInstanceFactory(AlphaBlendOperation.class);
	public static final Paint2 OP_ALPHA_BLEND3 = new ReflectiveInstanceFactory(AlphaBlendOperation3.class);
	public static final Paint2 OP_CLIP_END = new ReflectiveInstanceFactory(AlphaBlender.class);
	public static final Paint2 OP_LINE_CAP = new ReflectiveInstanceFactory(LineCapOp.class);
	public static final Paint2 OP_FILL_RULE = new ReflectiveInstanceFactory(FillRuleOp.class);
	public static final Paint2 OP_SHADING = new ReflectiveInstanceFactory(ShadingOp.class);
	public static final Paint2 OP_FORM_XOBJECT = new ReflectiveInstanceFactory(AlphaCompositeOp.class);
	public static final Paint2 OP_TEXT_SPACING = new ReflectiveInstanceFactory(NoOpVisitor.class);
	public static final Paint2 OP_NONE = AlphaPaint.DEFAULT;
	public static final Paint2 OP_NULL = null;

	/**
	 * Composite per raster-operation index, looked up with state.tabWidth as set by setFontIndex.
	 * The constructor fills slots 1 and 16 per instance; index 0 and anything outside 1 to 16 fall
	 * back to OP_NONE in applyFontMode.
	 */
	private static final Paint2[] OP_TABLE = {
			null,
			null,
			OP_TEXT_BEGIN,
			OP_CLIP_END,
			OP_FILL_GRAY,
			OP_TEXT_SHOW,
			OP_FILL_RULE,
			OP_ALPHA_BLEND,
			OP_LINE_CAP,
			OP_PATTERN,
			OP_SHADING,
			OP_TEXT_SPACING,
			OP_ALPHA_FILTER,
			OP_NONE,
			OP_FORM_XOBJECT,
			OP_ALPHA_BLEND3,
			null,
	};

	/**
	 * Parallel to OP_TABLE, 17 entries each: true marks indexes whose composite is used with both
	 * smoothing hints switched off.
	 */
	private static final boolean[] OP_HAS_ARGS = {false, false, true, true, false, true, true, true, true, true, true, false, true, false, true, true, true};

	public static byte[][] EMPTY_BYTES = {};

	/**
	 * With pageWidth, gives the scale for unit types 2 to 6 in updateScaleMatrix; the y scale is
	 * always the negated height term.
	 */
	public double pageHeight;
	public Object auxiliaryValue;
	public boolean pathOpen;
	public Object auxiliaryTag;
	public KeyedValueMap2 hints;
	public double pageWidth;
	/**
	 * Unit type 7 sets the pen extent to ten times this size.
	 */
	public IntPoint physicalSize;
	/**
	 * Unit type 7 takes the pageSize extent from this size with y negated; combineClip uses a
	 * rectangle of this size at the origin in place of a missing clip for XOR and difference.
	 */
	public IntPoint defaultSize;
	/**
	 * Collects a PositionedText for each glyph run drawn; stays null unless the canvas is a
	 * TextCanvas.
	 */
	public ArrayList spanList = null;
	/**
	 * The live drawing state: setters write here, and saveState pushes this object while drawing
	 * goes on in a clone.
	 */
	public DrawState state = new DrawState();
	public Stack stateStack = new Stack<>();
	/**
	 * Current position in logical coordinates, before any transform; line, curve and text calls
	 * read and advance it.
	 */
	public Vertex currentPoint = new Vertex(0, 0);
	public float fitScale = 1.0F;
	/** Logical units per device pixel: the metafile's units per inch over the device resolution. */
	public float unitScale = 1.0F;
	/**
	 * When set, setUnitType keeps the existing extents, and drawTextRuns uses font render mode 2
	 * and draws through a uniform mapping scale.
	 */
	public boolean fastMode = false;
	/**
	 * Cache of which paint is on the canvas; 0 makes the next draw, fill or text call push its
	 * paint again.
	 */
	private int pathState = 0;
	/**
	 * Last value stored by setRenderMode: 0 forces the font to be applied again, otherwise 1 or 2.
	 */
	private int renderMode = 0;
	/**
	 * Color substitution table that every ColorInfo passes through before it reaches the canvas.
	 */
	private ColorSubstitutions options = null;
	/**
	 * Per-instance copy of OP_TABLE, so the color slots set in the constructor stay out of the
	 * shared array.
	 */
	private Paint2[] opTable = null;
	private FontMetrics context;
	/**
	 * Object table addressed by non-negative ids; a null entry is a free slot that addObjectSlot
	 * reuses.
	 */
	public ArrayList objectSlots;
	public EncodingSet encodings;
	/**
	 * These fields hold the canvas transform, clip, stroke, paint, font, composite and hints as
	 * the constructor found them; baseMatrix is the outermost factor of every transform, clipPath
	 * is intersected into every clip, and restoreGraphicsState puts the rest back.
	 */
	public AffineMatrix baseMatrix;
	public GraphicsCanvas clipPath;
	public Stroke transformer;
	public RenderSettings3 renderSettings;
	public FontFace2 fontFace;
	public Paint2 savedOp;
	public KeyedValueMap2 settings;
	/**
	 * defaultFontValue and defaultFontSize hold the canvas smoothing and text-smoothing hint
	 * values at construction, or the SmoothingHints defaults; applyFontMode restores them for
	 * composites that keep smoothing.
	 */
	public Object defaultFontValue;
	public Object defaultFontSize;

	/**
	 * Wraps parentContext: reads the color, encoding and smoothing settings from its hints,
	 * records its state for later restoring, then selects the starting objects and colors.
	 */
	public PdfContentProcessor(FontMetrics parentContext) {
		this.context = parentContext;
		this.objectSlots = new ArrayList<>();
		// To determine if the Canvas implements the TextCanvas interface
		if (this.context instanceof TextCanvas) {
			this.spanList = new ArrayList<>();
		}
		// The hint may hold a ColorSubstitutions directly or a Map to build one from; a Map
		// rejected with PlaybackException, or no hint at all, leaves the table built from
		// DEFAULT_UNIT.
		Object value = this.context.getHint(ColorSubstitutions.defaultMap);
		if (value != null) {
			if (value instanceof ColorSubstitutions) {
				this.options = (ColorSubstitutions) value;
			} else if (value instanceof Map) {
				try {
					this.options = new ColorSubstitutions((Map) value);
				} catch (PlaybackException e) {
					this.options = null;
				}
			}
		}
		if (this.options == null) {
			this.options = new ColorSubstitutions(DEFAULT_UNIT);
		}

		// Cloned before slots 1 and 16 are replaced, so colors resolved through this instance's
		// substitution table never reach other instances.
		this.opTable = (Paint2[]) OP_TABLE.clone();
		this.opTable[1] = new KeyedOperator(this.resolveKey(ColorInfo.DEEP_BLACK));
		this.opTable[16] = new KeyedOperator(this.resolveKey(ColorInfo.BRIGHT_WHITE));
		this.encodings = EncodingSet.DEFAULT_ENCODING;

		// A hint that is not an EncodingSet is ignored and the default encodings stay.
		Object o = this.context.getHint(EncodingSet.ENCODING_KEY);
		if (o != null && o instanceof EncodingSet) {
			this.encodings = (EncodingSet) o;
		}
		// Recorded before any record changes the canvas, since applyMatrix multiplies every later
		// transform onto it.
		this.baseMatrix = toAffineMatrix(parentContext.getTransform());
		this.clipPath = parentContext.getClip();
		this.transformer = parentContext.getStroke();
		this.renderSettings = parentContext.getPaint();
		this.fontFace = parentContext.getFont();
		this.savedOp = parentContext.getComposite();
		this.settings = parentContext.getHints();

		// A missing hint is replaced by its default so applyFontMode always has a value to
		// restore.
		this.defaultFontValue = this.settings.get(SmoothingHints.SMOOTHING_KEY);
		if (this.defaultFontValue == null) {
			this.defaultFontValue = SmoothingHints.SMOOTHING_DEFAULT;
		}

		this.defaultFontSize = this.settings.get(SmoothingHints.TEXT_SMOOTHING_KEY);
		if (this.defaultFontSize == null) {
			this.defaultFontSize = SmoothingHints.TEXT_SMOOTHING_DEFAULT;
		}

		// Select the preset brush, pen and font
		this.selectObject(Integer.MIN_VALUE);
		// Ids with the sign bit set address PRESET_OBJECTS: MIN_VALUE gives entry 0, -2147483641
		// entry 7 and -2147483635 entry 13.
		this.selectObject(-2147483641);
		this.selectObject(-2147483635);
		// outlineColorRef starts white and fillPaint black; drawTextRuns uses them as the
		// background and glyph paints.
		this.setStrokeKey(ColorInfo.WHITE);
		this.setFillKey(ColorInfo.BLACK);

		// Set after savedOp has recorded the canvas composite, so restoreGraphicsState can still
		// return the original one.
		parentContext.setComposite(OP_NONE);
	}

	/**
	 * Picks the composite for state.tabWidth from opTable: indexes outside 1 to 16 get OP_NONE
	 * with the recorded smoothing hints, indexes flagged in OP_HAS_ARGS get both hints off, and
	 * the rest get the recorded hints. Unlike applyFontMode it does not consult the selected font.
	 */
	private void applyFontState() {
		if ((this.state.tabWidth <= 0) || (this.state.tabWidth >= this.opTable.length)) {
			this.context.setComposite(OP_NONE);
			this.context.setHint(SmoothingHints.SMOOTHING_KEY, this.defaultFontValue);
			this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, this.defaultFontSize);
		} else {
			Paint2 op = this.opTable[(this.state.tabWidth)];
			this.context.setComposite(op);
			if (OP_HAS_ARGS[this.state.tabWidth]) {
				this.context.setHint(SmoothingHints.SMOOTHING_KEY, SmoothingHints.SMOOTHING_OFF);
				this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, SmoothingHints.TEXT_SMOOTHING_OFF);
			} else {
				this.context.setHint(SmoothingHints.SMOOTHING_KEY, this.defaultFontValue);
				this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, this.defaultFontSize);
			}
		}
	}

	/**
	 * Makes newTransform the world transform and derives the rest: textTransform is the world
	 * transform followed by defaultMatrix, and the canvas gets that followed by baseMatrix. Null
	 * means identity. Example: a world scale of 2 and a mapping translation of 10 send logical x 5
	 * to 20 before baseMatrix.
	 */
	private void applyMatrix(AffineMatrix newTransform) {
		if (newTransform == null) {
			newTransform = new AffineMatrix();
		}
		this.state.lineTransform = newTransform;
		AffineMatrix matrix = newTransform.copy();
		if (this.state.defaultMatrix != null) {
			matrix.preConcatenate(this.state.defaultMatrix);
		}
		this.state.textTransform = new AffineMatrix(matrix);
		if (this.baseMatrix != null) {
			matrix.preConcatenate(this.baseMatrix);
		}
		this.context.setTransform(toAffineMatrix3(matrix));
		// The device-space clip depends on the transform, so it is rebuilt
		this.state.textColor = null;
		this.applyClipPath();
	}

	/**
	 * Re-runs applyMatrix on the stored world transform; needed whenever defaultMatrix or the
	 * state object changes, so that textTransform, the canvas transform and the clip follow.
	 */
	private void reapplyCtm() {
		this.applyMatrix(this.state.lineTransform);
	}

	/**
	 * Pushes fillPaint only when the cache shows another paint; setFillKey clears the cache so
	 * that a new color goes out on the next text call. A null fillPaint leaves the current paint
	 * in place.
	 */
	private void applyFillColor() {
		if (this.pathState != STATE_FILL_COLOR) {
			this.pathState = STATE_FILL_COLOR;
			if (this.state.fillPaint != null) {
				this.context.setPaint(this.state.fillPaint);
			}
		}
	}

	/**
	 * Builds defaultMatrix so that a point p maps to (p - pen origin) × scale + pageSize origin,
	 * then reapplies the world transform. Types 2 to 6 derive the scale from the page size and
	 * flip y; types 7 and 8 divide the pageSize extent by the pen extent; unknown types return
	 * with defaultMatrix unchanged. Example: type 8, pageSize width 800 at x 0, pen width 400 at x
	 * 10: logical x 15 maps to (15 - 10) × 2 = 10.
	 */
	private void updateScaleMatrix() {
		double yScale;
		double xScale;
		switch (this.state.unitType) {
			// Type 1 keeps unit scale but still applies both origin offsets.
			case 1: {
				yScale = 1.0;
				xScale = 1.0;
				break;
			}
			case 2: {
				xScale = this.pageWidth / 10.0;
				yScale = -this.pageHeight / 10.0;
				break;
			}
			case 3: {
				xScale = this.pageWidth / 100.0;
				yScale = -this.pageHeight / 100.0;
				break;
			}
			case 4: {
				xScale = this.pageWidth * 25.4 / 100.0;
				yScale = 25.4 * -this.pageHeight / 100.0;
				break;
			}
			case 5: {
				xScale = this.pageWidth * 25.4 / 1000.0;
				yScale = 25.4 * -this.pageHeight / 1000.0;
				break;
			}
			case 6: {
				xScale = this.pageWidth * 25.4 / 1440.0;
				yScale = 25.4 * -this.pageHeight / 1440.0;
				break;
			}
			case 7:
			case 8: {
				xScale = this.state.pageSize.getWidth() / this.state.pen.getWidth();
				yScale = this.state.pageSize.getHeight() / this.state.pen.getHeight();
				break;
			}
			default: {
				return;
			}
		}
		// The translation includes the scale, so the pen origin lands exactly on the pageSize
		// origin.
		AffineMatrix scale = AffineMatrix.getTranslateInstance(-this.state.pen.x * xScale + this.state.pageSize.x,
				-this.state.pen.y * yScale + this.state.pageSize.y);
		scale.scale(xScale, yScale);
		this.state.defaultMatrix = scale;
		this.reapplyCtm();
	}

	/**
	 * Maps mode 1 to 2 and any other mode to 1, and only when that value changes applies the
	 * selected font with the raw mode and refreshes the composite and hints. Example: modes 3 then
	 * 0 both map to 1, so the second call does nothing.
	 */
	private void setRenderMode(int mode) {
		int mode2 = 1;
		if (mode == 1) {
			mode2 = STATE_BORDER;
		}
		if (this.renderMode != mode2) {
			this.renderMode = mode2;
			if (this.state.borders != null) {
				this.state.borders.applyTo(this, mode);
			}
			this.applyFontMode();
		}
	}

	/**
	 * Takes each character as a glyph code and builds the run from the selected font's face rather
	 * than from the canvas font; used for runs flagged GLYPH_INDEX.
	 */
	private GlyphVector encodeGlyphString(String string) {
		int[] codes = new int[string.length()];
		int i = 0;
		while (i < string.length()) {
			codes[i] = string.charAt(i);
			i++;
		}
		return this.state.borders.fontFace.createGlyphRun(this.context.getRenderContext(), codes);
	}

	/**
	 * Sets the canvas clip from the user-space clip cached in state.textColor, or clears it when
	 * neither a record clip (outlineColor) nor a starting canvas clip exists. Otherwise it caches
	 * in fillColor the intersection of the two, or the one present, in base space, and maps that
	 * back through the inverse of textTransform to fit the current canvas transform. Example: with
	 * textTransform scaling by 2, a base clip (0,0,100,100) becomes (0,0,50,50). A non-invertible
	 * textTransform leaves the clip unmapped.
	 */
	private void applyClipPath() {
		if ((this.state.textColor != null) || ((this.clipPath == null) && (this.state.outlineColor == null))) {
			this.context.setClip(this.state.textColor);
		} else {
			if (this.state.fillColor == null) {
				if (this.clipPath != null) {
					if (this.state.outlineColor != null) {
						PathShape2 combo = new PathShape2(this.state.outlineColor);
						combo.intersect(new PathShape2(this.clipPath));
						this.state.fillColor = combo;
					} else {
						this.state.fillColor = this.clipPath;
					}
				} else {
					this.state.fillColor = this.state.outlineColor;
				}
			}
			if (this.state.textTransform != null) {
				try {
					AffineMatrix inv = this.state.textTransform.createInverse();
					this.state.textColor = inv.createTransformedShape(this.state.fillColor);
				} catch (NonInvertibleMatrixException lle) {
					this.state.textColor = this.state.fillColor;
				}
			} else {
				this.state.textColor = this.state.fillColor;
			}
			this.context.setClip(this.state.textColor);
		}
	}

	/**
	 * Pushes the gradientRef object, which drawShape strokes with, once per change and refreshes
	 * the composite and hints; selecting another GradientRef clears this cache.
	 */
	private void beginText() {
		if (this.pathState != STATE_CLIP_COLOR) {
			this.pathState = STATE_CLIP_COLOR;
			if (this.state.gradientRef != null) {
				this.state.gradientRef.applyTo(this);
			}
			this.applyFontMode();
		}
	}

	private int getCurrentY() {
		return this.currentPoint.y;
	}

	/**
	 * Like applyFontState, but for indexes without the OP_HAS_ARGS flag it checks the selected
	 * font: bold turns only text smoothing off, italic or outline leave both hints as they are,
	 * and otherwise the recorded hints return. It reads state.borders, so a font must be selected
	 * before an in-range index is used.
	 */
	private void applyFontMode() {
		if ((this.state.tabWidth <= 0) || (this.state.tabWidth >= this.opTable.length)) {
			this.context.setComposite(OP_NONE);
			this.context.setHint(SmoothingHints.SMOOTHING_KEY, this.defaultFontValue);
			this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, this.defaultFontSize);
		} else {
			Paint2 op = this.opTable[(this.state.tabWidth)];
			this.context.setComposite(op);
			if (OP_HAS_ARGS[this.state.tabWidth]) {
				this.context.setHint(SmoothingHints.SMOOTHING_KEY, SmoothingHints.SMOOTHING_OFF);
				this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, SmoothingHints.TEXT_SMOOTHING_OFF);
			} else if (this.state.borders.boldEnabled) {
				this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, SmoothingHints.TEXT_SMOOTHING_OFF);
			} else if (!this.state.borders.italicEnabled && !this.state.borders.outlineEnabled) {
				this.context.setHint(SmoothingHints.SMOOTHING_KEY, this.defaultFontValue);
				this.context.setHint(SmoothingHints.TEXT_SMOOTHING_KEY, this.defaultFontSize);
			}
		}
	}

	/**
	 * NaN yields 0.
	 */
	private static double signum(double value) {
		double result = 0.0;
		if (value < 0.0) {
			result = -1.0;
		} else if (value > 0.0) {
			result = 1.0;
		}
		return result;
	}

	/**
	 * For unit type 7 only, reduces the larger pageSize/pen ratio to the smaller one in magnitude
	 * while keeping each axis's sign, so both axes scale alike. Example: pageSize 800 × -300 and
	 * pen 400 × 100 give ratios 2 and -3; with ratio 2, pageSize becomes 800 × -200. Callers run
	 * it before updateScaleMatrix.
	 */
	private void updateFitScale() {
		if (this.state.unitType == 7) {
			double xRatio = this.state.pageSize.getWidth() / this.state.pen.getWidth();
			double yRatio = this.state.pageSize.getHeight() / this.state.pen.getHeight();
			double xSign = signum(xRatio);
			double ySign = signum(yRatio);
			double ratio = Math.min(Math.abs(xRatio), Math.abs(yRatio));
			this.state.pageSize.setSize((int) Math.floor(xSign * (this.state.pen.width * ratio) + 0.5),
					(int) Math.floor(ratio * this.state.pen.height * ySign + 0.5));
		}
	}

	/**
	 * Pushes the fillShape object, used for area fills, once per change and refreshes the
	 * composite; selecting another ContentOperator clears this cache.
	 */
	private void enterPathMode() {
		if (this.pathState != LEVEL_TWO_ALT) {
			this.pathState = LEVEL_TWO_ALT;
			if (this.state.fillShape != null) {
				this.state.fillShape.applyTo(this);
			}
			this.applyFontMode();
		}
	}

	/**
	 * Multiplies the rect's width by w/v and its height by h/v1, rounding half up; the origin is
	 * unchanged. Example: width 100 with w 3 and v 2 becomes 150.
	 */
	private void transformBounds(IntRect rect, int w, int v, int h, int v1) {
		IntPoint size = rect.getSize();
		rect.setSize((int) Math.floor(size.getWidth() * w / v + 0.5), (int) Math.floor(size.getHeight() * h / v1 + 0.5));
	}

	/**
	 * Fills shape with the paint pushed last: the shape is mapped by textTransform into base space
	 * and filled while the canvas transform is just baseMatrix, then the previous transform is
	 * restored.
	 */
	private void appendClip(GraphicsCanvas shape) {
		GraphicsCanvas paintShape = (this.state.textTransform != null ? this.state.textTransform : new AffineMatrix())
				.createTransformedShape(shape);
		AffineMatrix3 g2dTransform = this.context.getTransform();
		this.context.setTransform(toAffineMatrix3(this.baseMatrix));
		this.context.fill(paintShape);
		this.context.setTransform(g2dTransform);
	}

	/**
	 * Divides each coordinate by the page-based scale that updateScaleMatrix uses for units 2 to
	 * 6; the y factor is negative, so y and height change sign. Units without such a scale return
	 * null. Example: UNIT_CM with scaleX 2 gives a factor of 0.02, so x values grow fifty-fold.
	 */
	public static FloatRectangle cellRect(IntRect rect, int unit, double scaleX, double scaleY) {
		double x;
		double y;

		switch (unit) {
			case UNIT_INCH:
				x = scaleX / 10.0;
				y = -scaleY / 10.0;
				break;
			case UNIT_CM:
				x = scaleX / 100.0;
				y = -scaleY / 100.0;
				break;
			case UNIT_POINT:
				x = scaleX * 25.4 / 100.0;
				y = 25.4 * -scaleY / 100.0;
				break;
			case UNIT_OTHER:
				x = scaleX * 25.4 / 1000.0;
				y = 25.4 * -scaleY / 1000.0;
				break;
			case 6:
				x = scaleX * 25.4 / 1440.0;
				y = 25.4 * -scaleY / 1440.0;
				break;
			default:
				return null;
		}
		return new FloatRectangle((float) (rect.getX() / x + 0.5), (float) (rect.getY() / y + 0.5),
				(float) (rect.getWidth() / x + 0.5), (float) (rect.getHeight() / y + 0.5));
	}

	private void updateCurrentPoint(int x, int y) {
		this.currentPoint.moveTo(x, y);
	}

	/**
	 * Turns each pair of bytes into one character: a running value is XORed with the next 16-bit
	 * word from ByteCodec.readShort and with a key from the recurrence below, and the character is
	 * that value's low 16 bits. An odd trailing byte is ignored.
	 */
	public static String doDecode(byte[] input) {
		char[] chars = new char[input.length / 2];
		int accumulator = 0;
		int trig_out = 12365603;
		int trig_last = 1193107;
		int gene = 5669970;
		for (int i = 0; i < chars.length; i++) {
			// Each key is the key from three steps back plus the previous key, modulo 27340737;
			// all three seeds are below that modulus, so the sum fits in an int.
			int key = (trig_out + gene) % 27340737;
			// The key is shifted right four bits and cut to a short, so it sign-extends; the
			// accumulator's high bits never matter because only its low 16 bits become the
			// character.
			accumulator ^= (short) (key >> 4 & 0xffff) ^ ByteCodec.readShort(input, i + i);
			chars[i] = (char) accumulator;
			trig_out = trig_last;
			trig_last = gene;
			gene = key;
		}
		return new String(chars);
	}

	/**
	 * Makes clip the record clip in base space and drops both cached forms before recomputing;
	 * null removes the record clip, leaving only the starting canvas clip.
	 */
	private void resetClip(GraphicsCanvas clip) {
		this.state.textColor = null;
		this.state.fillColor = null;
		this.state.outlineColor = clip;
		this.applyClipPath();
	}

	/**
	 * Strokes shape with the gradientRef object. A cosmetic one draws under the full canvas
	 * transform; otherwise the geometry is mapped by textTransform and drawn under baseMatrix
	 * alone, so the stroke does not pass through the world and mapping transforms.
	 */
	private void drawShape(GraphicsCanvas shape) {
		this.beginText();
		if (this.state.gradientRef.isCosmetic()) {
			this.context.draw(shape);
		} else {
			AffineMatrix m;
			if (this.state.textTransform != null) {
				m = this.state.textTransform;
			} else {
				m = new AffineMatrix();
			}
			// Mirroring transforms: normalize the rectangle to a positive size
			if ((m.getType() & 0x40) != 0 && shape instanceof IntRect) {
				IntRect rect = (IntRect) ((IntRect) shape).clone();
				// Example: x 10 and width 20 under a negative x scale become x 30 and width -20.
				if (m.getScaleX() < 0.0) {
					rect.x += rect.width;
					rect.width = -rect.width;
				}
				if (m.getScaleY() < 0.0) {
					rect.y += rect.height;
					rect.height = -rect.height;
				}
				shape = rect;
			}
			GraphicsCanvas paintShape = m.createTransformedShape(shape);
			AffineMatrix3 g2dTransform = this.context.getTransform();
			this.context.setTransform(toAffineMatrix3(this.baseMatrix));
			this.context.draw(paintShape);
			this.context.setTransform(g2dTransform);
		}
	}

	private int getCurrentX() {
		return this.currentPoint.x;
	}

	/**
	 * Pushes outlineColorRef once per change; drawTextRuns uses it for the background box and
	 * opaque text backgrounds.
	 */
	private void applyTextColor() {
		if (this.pathState != STATE_TEXT_COLOR) {
			this.pathState = STATE_TEXT_COLOR;
			if (this.state.outlineColorRef != null) {
				this.context.setPaint(this.state.outlineColorRef);
			}
		}
	}

	/**
	 * Adds each non-empty polygon to the open path as a closed figure, mapping its points by
	 * textTransform first because the path is kept in base space; null or empty polygons are
	 * skipped. The path's final current point is then mapped back and truncated to set
	 * currentPoint.
	 */
	public void appendPolyPolygon(Vertex[][] polygons) {
		for (int i = 0; i < polygons.length; i++) {
			Vertex[] pts = polygons[i];
			if (pts != null && pts.length >= 1) {
				if (this.state.textTransform != null) {
					FloatPoint[] convertedPoints = new FloatPoint[pts.length];
					this.state.textTransform.transformPoints(pts, 0, convertedPoints, 0, pts.length);
					this.state.font.moveTo((float) convertedPoints[0].getX(), (float) convertedPoints[0].getY());
					for (int j = 1; j < pts.length; j++) {
						this.state.font.lineTo((float) convertedPoints[j].getX(), (float) convertedPoints[j].getY());
					}
					this.state.font.closePath();
				} else {
					this.state.font.moveTo(pts[0].x, pts[0].y);
					for (int j = 1; j < pts.length; j++) {
						this.state.font.lineTo(pts[j].x, pts[j].y);
					}
					this.state.font.closePath();
				}
			}
		}
		Point cp = this.state.font.getCurrentPoint();
		if (cp != null) {
			if (this.state.textTransform != null) {
				try {
					this.state.textTransform.inverseTransform(cp, cp);
				} catch (NonInvertibleMatrixException lle) {}
			}
			// If the transform could not be inverted, the point stays in base space.
			this.updateCurrentPoint((int) cp.getX(), (int) cp.getY());
		}
	}

	/**
	 * Adds a figure that starts at pts[0] with one cubic segment per following group of three
	 * points, so it expects 1 + 3n points. It then moves the path back to its previous current
	 * point so that later path calls continue from there; with no previous point the path ends at
	 * the last curve point. currentPoint is not changed.
	 */
	public void appendPolyBezier(Vertex[] pts) {
		Point cp = this.state.font.getCurrentPoint();
		if (this.state.textTransform != null) {
			Point[] convertedPoints = new Point[pts.length];
			this.state.textTransform.transformPoints(pts, 0, convertedPoints, 0, pts.length);
			this.state.font.moveTo((float) convertedPoints[0].getX(), (float) convertedPoints[0].getY());
			for (int i = 1; i < pts.length; i += 3) {
				this.state.font.curveTo((float) convertedPoints[i].getX(), (float) convertedPoints[i].getY(),
						(float) convertedPoints[i + 1].getX(), (float) convertedPoints[i + 1].getY(),
						(float) convertedPoints[i + 2].getX(), (float) convertedPoints[i + 2].getY());
			}
		} else {
			this.state.font.moveTo(pts[0].x, pts[0].y);
			for (int i = 1; i < pts.length; i += 3) {
				this.state.font.curveTo(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y, pts[i + 2].x, pts[i + 2].y);
			}
		}
		if (cp != null) {
			this.state.font.moveTo((float) cp.getX(), (float) cp.getY());
		}
	}

	/**
	 * Copies start into pageSize and rebuilds the mapping.
	 */
	public void applyOffset(Vertex start) {
		this.state.pageSize.assignFrom(start);
		this.updateScaleMatrix();
	}

	/**
	 * From here until endPath, drawing calls add to state.font instead of drawing; the new path
	 * takes the state's winding rule and starts at the current point mapped into base space.
	 */
	public void startPath() {
		this.pathOpen = true;
		this.state.font = new GeneralPath(this.state.getWindingRule());
		this.setPathPoint(this.getCurrentX(), this.getCurrentY());
	}

	/**
	 * Runs the isotropic adjustment before rebuilding the matrix, so the mapping uses the adjusted
	 * pageSize.
	 */
	public void setPenSize(int width, int height) {
		this.state.pen.setSize(width, height);
		this.updateFitScale();
		this.updateScaleMatrix();
	}

	/**
	 * Returns a copy so callers cannot change the stored world transform.
	 */
	public AffineMatrix getWorldTransform() {
		return this.state.lineTransform.copy();
	}

	/**
	 * Adds a line to the open path with the point mapped by textTransform; currentPoint is left to
	 * the caller.
	 */
	public void lineToPoint(int x, int y) {
		if (this.state.textTransform != null) {
			FloatPoint p = new FloatPoint(x, y);
			this.state.textTransform.transformPoint(p, p);
			this.state.font.lineTo(p.x, p.y);
		} else {
			this.state.font.lineTo(x, y);
		}
	}

	public void drawPolyPolyline(Vertex[][] polylines) {
		for (int i = 0; i < polylines.length; i++) {
			this.drawPolyline(polylines[i]);
		}
	}

	/**
	 * Fills the collected path with the fillShape object; getPathShape maps it back to user space
	 * and appendClip maps it forward again. With no path nothing is drawn.
	 */
	public void applyPathClip() {
		if (this.state.font != null) {
			this.enterPathMode();
			this.appendClip(this.getPathShape());
		}
	}

	/**
	 * Fills shape with the fillShape object under composite op, then puts the canvas's previous
	 * composite back.
	 */
	public void drawWithOp(Paint2 op, GraphicsCanvas shape) {
		this.enterPathMode();
		Paint2 savedOp = this.context.getComposite();
		this.context.setComposite(op);
		this.appendClip(shape);
		this.context.setComposite(savedOp);
	}

	/**
	 * Resolves id to an object and makes it current according to its type: GradientRef,
	 * ContentOperator, FontSpec, or a ShadingRef that becomes the clip. Out-of-range ids and null
	 * entries change nothing, so selecting a deleted slot keeps the previous selection. Only the
	 * matching paint cache is cleared.
	 */
	public void selectObject(int objectID) {
		Object o;
		if (objectID < 0) {
			// Negative ids address the preset objects
			int id = 0x7fffffff & objectID;
			// Example: Integer.MIN_VALUE masks to 0 and -2147483641 to 7; masked ids of 20 or more
			// select nothing.
			if (id < PRESET_OBJECTS.length) {
				o = PRESET_OBJECTS[id];
			} else {
				o = null;
			}
		} else {
			if (objectID >= this.objectSlots.size()) {
				return;
			}
			o = this.objectSlots.get(objectID);
		}
		if (o != null) {
			if (o instanceof GradientRef) {
				this.state.gradientRef = (GradientRef) o;
				if (this.pathState == STATE_CLIP_COLOR) {
					this.pathState = STATE_NONE;
				}
			} else if (o instanceof ContentOperator) {
				this.state.fillShape = (ContentOperator) o;
				if (this.pathState == LEVEL_TWO_ALT) {
					this.pathState = STATE_NONE;
				}
			} else if (o instanceof FontSpec) {
				this.state.borders = (FontSpec) o;
				// A new font clears renderMode, so the next text call applies it even when the
				// mode is the same.
				this.renderMode = 0;
			} else if (o instanceof ShadingRef) {
				this.setClip((ShadingRef) o);
			}
		}
	}

	/**
	 * Adds one open figure of the points, mapped by textTransform, then moves the path back to its
	 * previous current point; needs at least one point and leaves currentPoint unchanged.
	 */
	public void appendPolyline(Vertex[] pts) {
		Point cp = this.state.font.getCurrentPoint();
		if (this.state.textTransform != null) {
			Point[] convertedPoints = new Point[pts.length];
			this.state.textTransform.transformPoints(pts, 0, convertedPoints, 0, pts.length);
			this.state.font.moveTo((float) convertedPoints[0].getX(), (float) convertedPoints[0].getY());
			for (int i = 1; i < convertedPoints.length; i++) {
				this.state.font.lineTo((float) convertedPoints[i].getX(), (float) convertedPoints[i].getY());
			}
		} else {
			this.state.font.moveTo(pts[0].x, pts[0].y);
			for (int i = 1; i < pts.length; i++) {
				this.state.font.lineTo(pts[i].x, pts[i].y);
			}
		}
		if (cp != null) {
			this.state.font.moveTo((float) cp.getX(), (float) cp.getY());
		}
	}

	public void setClip(GraphicsCanvas shape) {
		this.resetClip(shape);
	}

	/**
	 * Moves currentPoint and, while a path is open, also starts a new figure there.
	 */
	public void setPoint(int x, int y) {
		if (this.pathOpen) {
			this.setPathPoint(x, y);
		}
		this.updateCurrentPoint(x, y);
	}

	/**
	 * Scales the pen extent by value0/value1 and value2/value3, then rebuilds the mapping.
	 */
	public void transformRectArea(int value0, int value1, int value2, int value3) {
		this.transformBounds(this.state.pen, value0, value1, value2, value3);
		this.updateFitScale();
		this.updateScaleMatrix();
	}

	/**
	 * Shifts the record clip by the offset in base space; with no record clip nothing happens.
	 */
	public void translateClip(int xOffset, int yOffset) {
		if (this.state.outlineColor != null) {
			this.resetClip(AffineMatrix.getTranslateInstance(xOffset, yOffset).createTransformedShape(this.state.outlineColor));
		}
	}

	/**
	 * Moves the pageSize origin by the offset.
	 */
	public void translateOrigin(int xOffset, int yOffset) {
		this.setPositionOffset(this.state.pageSize.x + xOffset, this.state.pageSize.y + yOffset);
	}

	public void scalePageSize(int value0, int value1, int value2, int value3) {
		this.transformBounds(this.state.pageSize, value0, value1, value2, value3);
		this.updateFitScale();
		this.updateScaleMatrix();
	}

	/**
	 * On a real change outside fastMode, types 7 and 8 reset the extents first: 7 sets pageSize to
	 * defaultSize with y negated and pen to ten times physicalSize, and 8 sets both to 1 × 1.
	 * Example: physicalSize 210 × 297 gives a pen extent of 2100 × 2970. The type is stored even
	 * when it has not changed.
	 */
	public void setUnitType(int type) {
		if (type != this.state.unitType && !this.fastMode) {
			switch (type) {
				case 7: {
					this.state.pageSize.setSize(this.defaultSize.x, -this.defaultSize.y);
					this.state.pen.setSize(this.physicalSize.x * 10, this.physicalSize.y * 10);
					break;
				}
				case 8: {
					this.state.pageSize.setSize(1, 1);
					this.state.pen.setSize(1, 1);
					break;
				}
				default: {
					break;
				}
			}
		}
		this.state.unitType = type;
		this.updateFitScale();
		this.updateScaleMatrix();
	}

	/**
	 * Stores the raster-operation index used to pick from opTable and clears both caches, so the
	 * next drawing call pushes its paint, composite and hints again.
	 */
	public void setFontIndex(int index) {
		this.state.tabWidth = index;
		this.pathState = STATE_NONE;
		this.renderMode = 0;
	}

	/**
	 * Closes the current figure only while a path is open; any exception from the path is ignored.
	 */
	public void closePath() {
		if (this.pathOpen) {
			try {
				this.state.font.closePath();
			} catch (Exception e) {}
		}
	}

	/**
	 * Copies start into pen and rebuilds the mapping.
	 */
	public void setStrokeOffset(Vertex start) {
		this.state.pen.assignFrom(start);
		this.updateScaleMatrix();
	}

	/**
	 * Stores 2 for an argument of 2 and 1 for anything else, then updates the winding rule of any
	 * existing path so later fills follow it.
	 */
	public void setSavedOp(int opNew) {
		int op_new = 1;
		if (opNew == 2) {
			op_new = 2;
		}
		this.state.savedOp = op_new;
		if (this.state.font != null) {
			this.state.font.setWindingRule(this.state.getWindingRule());
		}
	}

	/**
	 * Replaces the path with a copy made only of lines; the flatness tolerance is a thousandth of
	 * its bounds' width plus height, so 400 × 600 gives 1.0. Any exception keeps the original
	 * path.
	 */
	public void flattenPath() {
		if (this.state.font != null) {
			try {
				GeneralPath flat = new GeneralPath(this.state.font.getWindingRule());
				IntRect bounds = this.state.font.getBounds();
				double flatness = (bounds.getWidth() + bounds.getHeight()) / 1000.0;
				flat.appendIterator(this.state.font.getFlatPathIterator(null, flatness), false);
				this.state.font = flat;
			} catch (Exception e) {}
		}
	}

	/**
	 * Clips the source rectangle clip to the image and shrinks the destination bounds by the same
	 * fractions cut from each side, returning the image or sub-image with the bounds. Example:
	 * image width 100, clip x -20 width 200: 0.1 is cut on the left and 0.4 on the right, so
	 * bounds x 0 width 400 become x 40 width 200. A clip wholly outside gives {null, null}; a null
	 * clip returns the image and bounds untouched.
	 */
	public Object[] clipGlyphBounds(RasterImage image, IntRect bounds, IntRect clip) {
		float wPercent = 0.0F;
		float yPercent = 0.0F;
		float hPercent = 0.0F;
		IntPoint imgDim = new IntPoint(image.getWidth(), image.getHeight());
		float xPercent;
		if (clip != null) {
			int clipX = clip.x;
			int clipMaxX = clip.x + clip.width;
			int clipY = clip.y;
			int clipMaxY = clip.y + clip.height;
			if (clipX >= imgDim.x || clipY >= imgDim.y || clipMaxX < 0 || clipMaxY < 0) {
				return new Object[]{null, null};
			}
			if (clipX < 0) {
				xPercent = (float) (-clipX / clip.getWidth());
				clipX = 0;
			} else {
				xPercent = 0.0F;
			}
			if (clipY < 0) {
				yPercent = (float) (-clipY / clip.getHeight());
				clipY = 0;
			}
			if (clipMaxX > imgDim.x) {
				wPercent = (float) ((clipMaxX - imgDim.x) / clip.getWidth());
				clipMaxX = imgDim.x;
			}
			if (clipMaxY > imgDim.y) {
				hPercent = (float) ((clipMaxY - imgDim.y) / clip.getHeight());
				clipMaxY = imgDim.y;
			}
			clip = new IntRect(clipX, clipY, clipMaxX - clipX, clipMaxY - clipY);
		} else {
			xPercent = 0.0F;
		}
		// Bounds are rebuilt only when something was cut, so an uncut clip keeps the exact bounds.
		if (xPercent + wPercent + yPercent + hPercent > 1e-06) {
			bounds = new IntRect((int) Math.floor(bounds.x + bounds.width * xPercent + 0.5), (int) Math.floor(bounds.y + bounds.height * yPercent + 0.5),
					(int) Math.floor(bounds.width - (xPercent + wPercent) * bounds.width + 0.5),
					(int) Math.floor(bounds.height - (yPercent + hPercent) * bounds.height + 0.5));
		}
		// A sub-image is taken only when the clipped rectangle is smaller than the image.
		return clip != null && (clip.x != 0 || clip.y != 0 || clip.width < imgDim.x || clip.height < imgDim.y)
				? new Object[]{image.getSubimage(clip.x, clip.y, clip.width, clip.height), bounds}
				: new Object[]{image, bounds};
	}

	/**
	 * Uses the whole array as curves, three points per curve.
	 */
	public void drawPolyBezierTo(Vertex[] pts) {
		this.drawPolyBezierToRange(pts, 0, pts.length / 3);
	}

	/**
	 * Adds cubic segments from the path's current point using the points from offset to endOffset
	 * in groups of three, mapped by textTransform; the whole array is mapped even when only part
	 * of it is used. currentPoint becomes the last point used, in logical coordinates.
	 */
	public void appendPolyBezierTo(Vertex[] pts, int offset, int endOffset) {
		if (this.state.textTransform != null) {
			Point[] convertedPoints = new Point[pts.length];
			this.state.textTransform.transformPoints(pts, 0, convertedPoints, 0, pts.length);
			for (int i = offset; i < endOffset; i += 3) {
				this.state.font.curveTo((float) convertedPoints[i].getX(), (float) convertedPoints[i].getY(),
						(float) convertedPoints[i + 1].getX(), (float) convertedPoints[i + 1].getY(),
						(float) convertedPoints[i + 2].getX(), (float) convertedPoints[i + 2].getY());
			}
		} else {
			for (int i = offset; i < endOffset; i += 3) {
				this.state.font.curveTo(pts[i].x, pts[i].y, pts[i + 1].x, pts[i + 1].y, pts[i + 2].x, pts[i + 2].y);
			}
		}
		if (offset < endOffset) {
			this.updateCurrentPoint(pts[endOffset - 1].x, pts[endOffset - 1].y);
		}
	}

	/**
	 * Trims the range to whole triples. Example: 10 points with offset 0 and count 4 ask for 12,
	 * so endOffset becomes 9 and three curves are drawn.
	 */
	public void drawPolyBezierToRange(Vertex[] pts, int offset, int count) {
		int endOffset = count * 3 + offset;
		if (endOffset > pts.length) {
			int available = pts.length - offset;
			endOffset = offset + available - available % 3;
		}
		if (this.pathOpen) {
			this.appendPolyBezierTo(pts, offset, endOffset);
		} else {
			// Outside a path the curves start at currentPoint and are stroked at once.
			GeneralPath line = new GeneralPath(this.state.getWindingRule());
			line.moveTo(this.getCurrentX(), this.getCurrentY());
			while (offset < endOffset) {
				Vertex p1 = pts[offset];
				Vertex p2 = pts[offset + 1];
				Vertex p3 = pts[offset + 2];
				line.curveTo(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
				offset += 3;
				this.updateCurrentPoint(p3.x, p3.y);
			}
			this.drawShape(line);
		}
	}

	/**
	 * Strokes the collected path with the gradientRef object; with no path nothing happens.
	 */
	public void fillPathIfAny() {
		if (this.state.font != null) {
			this.drawShape(this.getPathShape());
		}
	}

	/**
	 * Appends further joined to the current figure, then sets currentPoint from the path's end;
	 * because the path is open, setPoint also starts a new figure there.
	 */
	public void appendPath(GraphicsCanvas further) {
		GraphicsCanvas app;
		if (this.state.textTransform != null) {
			app = this.state.textTransform.createTransformedShape(further);
		} else {
			app = further;
		}
		this.state.font.appendPathWith(app, true);
		Point cp = this.state.font.getCurrentPoint();
		if (this.state.textTransform != null) {
			try {
				this.state.textTransform.inverseTransform(cp, cp);
			} catch (NonInvertibleMatrixException lle) {}
		}
		this.setPoint((int) cp.getX(), (int) cp.getY());
	}

	/**
	 * Sets the pen origin and rebuilds the mapping.
	 */
	public void setClipTranslate(int x, int y) {
		this.state.pen.setLocation(x, y);
		this.updateScaleMatrix();
	}

	/**
	 * Clamps to the range 1 to 100: 0.5 becomes 1 and 250 becomes 100; NaN fails both tests and is
	 * stored unchanged.
	 */
	public void clampPercent(float value) {
		float clamped = (value < 1.0f) ? 1.0f : ((value > 100.0f) ? 100.0f : value);
		this.state.fontSize = clamped;
	}

	/**
	 * Pops one saved state for each step of a negative level, stopping early if the stack empties;
	 * zero or a positive level pops nothing. Both caches are cleared because the restored state
	 * may hold other objects, and reapplyCtm pushes its transform and clip to the canvas. Example:
	 * level -2 with three saved states leaves one.
	 */
	public void restoreState(int level) {
		this.pathState = 0;
		this.renderMode = 0;
		// A negative level pops that many saved states
		while (level < 0 && !this.stateStack.isEmpty()) {
			this.state = (DrawState) this.stateStack.pop();
			level++;
		}
		this.reapplyCtm();
	}

	/**
	 * Outside a path, the segment from currentPoint to (x, y) is stroked at once; in both cases
	 * the point becomes current.
	 */
	public void lineTo(int x, int y) {
		if (this.pathOpen) {
			this.lineToPoint(x, y);
		} else {
			this.drawShape(new Rectangle2(this.getCurrentX(), this.getCurrentY(), x, y));
		}
		this.updateCurrentPoint(x, y);
	}

	/**
	 * Returns the lowest free slot, or appends. Example: [a, null, b] stores the value at 1 and
	 * returns 1.
	 */
	public int addObjectSlot(Object value) {
		for (int i = 0; i < this.objectSlots.size(); i++) {
			if (this.objectSlots.get(i) == null) {
				this.objectSlots.set(i, value);
				return i;
			}
		}
		this.objectSlots.add(value);
		return this.objectSlots.size() - 1;
	}

	/**
	 * Uses the encoding with the given number from the current set.
	 */
	public final String decodeText(int encoding, byte[] bytes) {
		return this.encodings.encodingFor(encoding).decodeString(bytes);
	}

	/**
	 * Moves the pen origin by the offset.
	 */
	public void translateBy(int dx, int dy) {
		this.setClipTranslate(this.state.pen.x + dx, this.state.pen.y + dy);
	}

	/**
	 * Null unless the slot holds a ShadingRef.
	 */
	public ShadingRef getFormObject(int id) throws PlaybackException {
		Object o = this.getObjectSlot(id);
		return o instanceof ShadingRef ? (ShadingRef) o : null;
	}

	/**
	 * Fewer than two points draws nothing. Outside a path it strokes the line and moves
	 * currentPoint to the last point; inside one it only adds to the path.
	 */
	public void drawPolyline(Vertex[] pts) {
		if (pts.length >= 2) {
			if (this.pathOpen) {
				this.appendPolyline(pts);
			} else {
				GeneralPath line = new GeneralPath(this.state.getWindingRule());
				line.moveTo(pts[0].x, pts[0].y);
				for (int i = 1; i < pts.length; i++) {
					line.lineTo(pts[i].x, pts[i].y);
				}
				this.setPoint(pts[pts.length - 1].x, pts[pts.length - 1].y);
				this.drawShape(line);
			}
		}
	}

	/**
	 * The path is kept in base space, so it is mapped back through the inverse of textTransform; a
	 * non-invertible transform returns the stored path.
	 */
	public GraphicsCanvas getPathShape() {
		if (this.state.textTransform != null) {
			try {
				return this.state.textTransform.createInverse().createTransformedShape(this.state.font);
			} catch (NonInvertibleMatrixException e) {}
		}
		return this.state.font;
	}

	/**
	 * Replaces an entry in range; otherwise pads with nulls up to id and appends. Example: size 2
	 * and id 5 add nulls at 2 to 4, then the value at 5. A negative id appends at the end.
	 */
	public void setObjectSlot(int id, Object value) {
		if (id >= 0 && id < this.objectSlots.size()) {
			this.objectSlots.set(id, value);
		} else {
			this.objectSlots.ensureCapacity(id + 1);
			for (int i = this.objectSlots.size(); i < id; i++) {
				this.objectSlots.add(null);
			}
			this.objectSlots.add(value);
		}
	}

	/**
	 * Resolves the color through the substitution table; the cache is cleared only when the fill
	 * paint is the one currently set.
	 */
	public void setFillKey(ColorInfo fillKey) {
		this.state.fillPaint = this.resolveKey(fillKey);
		if (this.pathState == STATE_FILL_COLOR) {
			this.pathState = STATE_NONE;
		}
	}

	public void setWordSpacing(int spacing) {
		this.state.wordSpacing = spacing;
	}

	/**
	 * Stops collecting but keeps state.font for a later fill, stroke, clip or flatten.
	 */
	public void endPath() {
		this.pathOpen = false;
	}

	/**
	 * Adds a line to each point from offset up to endOffset, with the two counters stepping
	 * together and the points mapped by textTransform; currentPoint becomes the last point in
	 * logical coordinates.
	 */
	public void addLineSegments(Vertex[] pts, int offset, int endOffset) {
		int i;
		int i2;
		if (this.state.textTransform != null) {
			Point[] convertedPoints = new Point[pts.length];
			this.state.textTransform.transformPoints(pts, 0, convertedPoints, 0, pts.length);
			i2 = offset;
			i = offset;
			while (i2 < endOffset) {
				this.state.font.lineTo((float) convertedPoints[i].getX(), (float) convertedPoints[i++].getY());
				++i2;
			}
		} else {
			i2 = offset;
			i = offset;
			while (i2 < endOffset) {
				this.state.font.lineTo(pts[i].x, pts[i++].y);
				++i2;
			}
		}
		if (offset < endOffset) {
			this.updateCurrentPoint(pts[endOffset - 1].x, pts[endOffset - 1].y);
		}
	}

	/** META_POLYLINE: the polyline of the record's points. */
	public void addPolyline(Point7[] pts) {
		this.drawPolyline(toVertices(pts));
	}

	/** META_POLYGON and EMR_POLYGON16: the polygon of the record's points. */
	public void addSinglePolyline(Point7[] pts) {
		this.drawPolygon(toVertices(pts));
	}

	/** EMR_POLYLINETO16: lines from the current point through the record's points. */
	public void addLinePoints(Point7[] pts) {
		this.drawPolylineTo(toVertices(pts));
	}

	/** EMR_POLYBEZIER16: the Bezier curves of the record's points. */
	public void addCubicPath(Point7[] pts) {
		this.drawPolyBezier(toVertices(pts));
	}

	/** EMR_POLYBEZIERTO16: Bezier curves from the current point through the record's points. */
	public void addTriangleList(Point7[] pts) {
		this.drawPolyBezierTo(toVertices(pts));
	}

	/** EMR_POLYPOLYLINE16: the polylines of the record's points. */
	public void addPolylines(Point7[][] polylines) {
		Vertex[][] lines = new Vertex[polylines.length][];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = toVertices(polylines[i]);
		}
		this.drawPolyPolyline(lines);
	}

	/** EMR_POLYPOLYGON16: the polygons of the record's points. */
	public void drawPolyPolygon(Point7[][] polygons) {
		Vertex[][] figures = new Vertex[polygons.length][];
		for (int i = 0; i < figures.length; i++) {
			figures[i] = toVertices(polygons[i]);
		}
		this.drawPolyPolygon(figures);
	}

	/**
	 * Copies each x and y into a new Vertex in the same order.
	 */
	private static Vertex[] toVertices(Point7[] pts) {
		Vertex[] vertices = new Vertex[pts.length];
		for (int i = 0; i < pts.length; i++) {
			vertices[i] = new Vertex(pts[i].x, pts[i].y);
		}
		return vertices;
	}

	public void drawPolylineTo(Vertex[] pts) {
		this.drawPolylineToRange(pts, 0, pts.length);
	}

	public FontMetrics getContext() {
		return this.context;
	}

	/**
	 * Inside a path it appends; outside one it strokes the path and then walks it to find the last
	 * end point for currentPoint.
	 */
	public void drawPath(GraphicsCanvas path) {
		if (this.pathOpen) {
			this.appendPath(path);
		} else {
			this.drawShape(path);
			NumericSink pi = path.getPathIterator(null);
			if (!pi.isClosed()) {
				float x = this.getCurrentX();
				float y = this.getCurrentY();
				float[] coordinates = new float[6];
				while (!pi.isClosed()) {
					// Segment types 0 and 1 end at the first coordinate pair, 2 at the second and
					// 3 at the third; other types leave the point unchanged.
					switch (pi.writeFloats(coordinates)) {
						case 0:
						case 1: {
							x = coordinates[0];
							y = coordinates[1];
							break;
						}
						case 2: {
							x = coordinates[2];
							y = coordinates[3];
							break;
						}
						case 3: {
							x = coordinates[4];
							y = coordinates[5];
							break;
						}
						default: {
							break;
						}
					}
					pi.reset();
				}
				// A path whose walk is finished from the start leaves currentPoint unchanged.
				this.updateCurrentPoint((int) x, (int) y);
			}
		}
	}

	public void drawPolygon(Vertex[] pts) {
		this.drawPolyPolygon(new Vertex[][]{pts});
	}

	public void setPageExtent(int width, int height) {
		this.state.pageSize.setSize(width, height);
		this.updateFitScale();
		this.updateScaleMatrix();
	}

	public void setPositionOffset(int x, int y) {
		this.state.pageSize.setLocation(x, y);
		this.updateScaleMatrix();
	}

	public void drawText(ContentContext contentContext, ValueKeyDecoder runs, int renderMode, float rotation, float intersetX) {
		drawTextRuns(contentContext, new ValueKeyDecoder[]{runs}, renderMode, rotation, intersetX);
	}

	/**
	 * For each run it decodes the text if needed, paints the optional box and clip, rotates the
	 * world transform about the run's reference point, places the glyphs from the advance array or
	 * word spacing, aligns them by the render flags, draws them, and restores the world transform
	 * and clip. The renderMode argument 2 also corrects the rotation for mirrored extents;
	 * fastMode draws through a uniform mapping scale and restores the mapping after the loop.
	 */
	public void drawTextRuns(ContentContext shape, ValueKeyDecoder[] runs, int renderMode, float posRotation, float intersetX) {
		if (runs != null) {
			// fastMode always applies the font with mode 2, while the choice of transform below
			// still follows the renderMode argument.
			this.setRenderMode(this.fastMode ? 2 : renderMode);
			boolean symbolFont = false;
			if (this.state.borders != null && this.state.borders.fontName != null) {
				for (int i2 = 0; i2 < SYMBOL_FONT_NAMES.length; ++i2) {
					if (SYMBOL_FONT_NAMES[i2].compareToIgnoreCase(this.state.borders.fontName) == 0) {
						symbolFont = true;
						break;
					}
				}
			}
			// Kept so each run's rotation can be undone with applyMatrix at the end of that run.
			AffineMatrix baseTransform = this.state.lineTransform;
			FloatPoint offset = new FloatPoint();
			AffineMatrix rotation = null;
			FontMetrics font = this.context.getFontMetrics();
			// Read once, before the loop, from the canvas font; y is the ascent, used as the
			// baseline offset.
			int y = font.getAscent();
			int height = font.getHeight();
			for (int i3 = 0; i3 < runs.length; ++i3) {
				ValueKeyDecoder run = runs[i3];
				String s = run.text;
				int bytesPerChar = 1;
				// Without text, the bytes are decoded with the selected font's encoding, or
				// encoding 1 when no font is selected; bytesPerChar is kept for matching advances
				// to characters.
				if (s == null) {
					int k;
					if (this.state.borders != null) {
						k = this.state.borders.fontIndex;
					} else {
						k = 1;
					}
					s = this.encodings.encodingFor(k).decodeString(run.rawBytes);
					bytesPerChar = this.encodings.encodingFor(k).bytesPerChar;
				}
				// Option bits 2 and 4 need the box, normalized to a positive size. Example: x 50
				// with width -30 gives x 20, width 30.
				IntRect box = (run.options & 6) == 0 ? null : new IntRect(Math.min(run.bounds.x, run.bounds.x + run.bounds.width),
						Math.min(run.bounds.y, run.bounds.y + run.bounds.height), Math.abs(run.bounds.width), Math.abs(run.bounds.height));
				// Bit 2 paints the box with the background paint before the empty-text check, so
				// an empty run still paints it.
				if ((run.options & 2) != 0) {
					this.applyTextColor();
					this.appendClip(box);
				}
				if (s == null || s.length() == 0) continue;
				GraphicsCanvas shape2;
				// Bit 4 clips drawing to the box; the previous clip returns at the end of the run.
				if ((run.options & 4) != 0) {
					shape2 = this.context.getClip();
					this.context.clip(box);
				} else {
					shape2 = null;
				}
				double x = run.reference.x;
				double bl3 = run.reference.y;
				if (renderMode == STATE_BORDER) {
					AffineMatrix lineTransform = baseTransform != null ? baseTransform.copy() : new AffineMatrix();
					// When the pageSize and pen extents have opposite signs on an axis, an extra
					// mirror about the reference point is applied, and the rotation's sign flips
					// when exactly one axis is mirrored.
					if ((float) this.state.pageSize.width * this.state.pen.width < 0.0F
							|| (float) this.state.pageSize.height * this.state.pen.height < 0.0F) {
						lineTransform.translate(run.reference.x, run.reference.y);
						double xScaling = (float) this.state.pageSize.width * this.state.pen.width < 0.0F ? -1.0 : 1.0;
						double yScaling = (float) this.state.pageSize.height * this.state.pen.height < 0.0F ? -1.0 : 1.0;
						lineTransform.scale(xScaling, yScaling);
						// The font rotation is taken as degrees: divided by 180, multiplied by pi
						// and negated.
						lineTransform.rotate(-this.state.borders.rotation / 180.0F * 3.141592653589793
								* ((float) this.state.pageSize.width * this.state.pen.width * this.state.pageSize.height
										* this.state.pen.height < 0.0F ? -1 : 1));
						lineTransform.translate(-run.reference.x, -run.reference.y);
					}
					lineTransform.translate(run.reference.x, run.reference.y);
					lineTransform.rotate(-this.state.borders.rotation / 180.0F * 3.141592653589793);
					lineTransform.translate(-run.reference.x, -run.reference.y);
					this.applyMatrix(lineTransform);
				} else {
					// Rotates about the reference point; nonzero posRotation and intersetX also
					// scale x by posRotation / |intersetX| and y by the sign of intersetX.
					// Example: 2 and -4 give scale(0.5, -1).
					double angle = 3.141592653589793 * (-this.state.borders.rotation / 180.0F);
					AffineMatrix lineTransform = baseTransform == null ? new AffineMatrix() : baseTransform.copy();
					lineTransform.translate(run.reference.x, run.reference.y);
					lineTransform.rotate(angle);
					if (Math.abs(posRotation) > 0.0F && Math.abs(intersetX) > 0.0F) {
						lineTransform.scale(posRotation / Math.abs(intersetX), intersetX < 0.0F ? -1.0 : 1.0);
					}
					lineTransform.translate(-run.reference.x, -run.reference.y);
					this.applyMatrix(lineTransform);
				}
				float aspectRatio;
				float oChanged;
				// In fastMode, unless the page content locks its scale, the mapping keeps its
				// translation and takes its y scale on both axes; aspectRatio then carries the old
				// x scale into the glyph positions and x. Example: scales 2 and 3 become 3 and 3,
				// with aspectRatio 2/3 and oChanged 1.
				if (this.fastMode && !(shape instanceof PdfPageContent && ((PdfPageContent) shape).isScaleLocked())) {
					rotation = this.state.defaultMatrix;
					double increaseRatio = Math.min(rotation.getScaleY(), rotation.getScaleY());
					this.state.defaultMatrix = AffineMatrix.getTranslateInstance(rotation.getTranslateX(), rotation.getTranslateY());
					this.state.defaultMatrix.scale(increaseRatio, increaseRatio);
					this.setWorldTransform(this.state.lineTransform);
					aspectRatio = (float) (rotation.getScaleX() / this.state.defaultMatrix.getScaleX());
					oChanged = (float) (rotation.getScaleY() / this.state.defaultMatrix.getScaleY());
				} else {
					oChanged = 1.0F;
					aspectRatio = 1.0F;
				}
				if (symbolFont) {
					// Map single-byte characters into the symbol private-use range
					char[] ca = s.toCharArray();
					for (int i4 = 0; i4 < ca.length; ++i4) {
						// Example: 'A' (0x41) becomes 0xF041; characters at 0x100 or above stay as
						// they are.
						if ((ca[i4] & 0xff00) == 0) {
							ca[i4] |= 0xf000;
						}
					}
					s = new String(ca);
				}
				GlyphVector glyphStr;
				if ((run.options & TextOptions.GLYPH_INDEX) != 0) {
					glyphStr = this.encodeGlyphString(s);
				} else {
					glyphStr = this.context.getFont().createGlyphVector(this.context.getRenderContext(), s);
				}
				float overRideWidth;
				// Advances from run.offsets replace the font's glyph positions: each glyph gets
				// the running sum of the advances of the characters before it, and characters
				// above 0x7F use bytesPerChar entries. Example: single-byte "abc" with offsets 10,
				// 12, 11 places the glyphs at 0, 10 and 22.
				if (run.offsets != null) {
					int[] offsets = run.offsets;
					float wAll = 0.0F;
					int index = glyphStr.getNumGlyphs();
					float wDiff = 0.0F;
					int[] charIndices = glyphStr.getGlyphCharIndices(0, index, null);
					// Right-to-left runs list their character indices in descending order;
					// reversing them makes the ranges between glyphs ascend.
					if (charIndices[0] > charIndices[charIndices.length - 1]) {
						for (int i = 0; i < charIndices.length / 2; ++i) {
							int n3 = charIndices[i];
							charIndices[i] = charIndices[charIndices.length - 1 - i];
							charIndices[charIndices.length - 1 - i] = n3;
						}
					}
					int k = 0;
					for (int j = 0; j < index - 1; ++j) {
						float wPel = 0.0F;
						for (int n = charIndices[j]; n < charIndices[j + 1]; ++n) {
							int bytesStringUnicode = s.charAt(n) > '\u007f' ? bytesPerChar : 1;
							for (int l = 0; l < bytesStringUnicode; ++l) {
								if (k < offsets.length) {
									wPel += (float) offsets[k];
								}
								++k;
							}
						}
						float wGlyph = (float) glyphStr.getGlyphPosition(j + 1).getX();
						// Once the advances run out, positions keep the font's spacing, shifted by
						// the last difference between the advance-based and font positions.
						if (k < offsets.length + 1) {
							wAll = wPel * 1.0F + wAll;
							wDiff = wAll - wGlyph;
						} else {
							wAll = wGlyph + wDiff;
						}
						glyphStr.setGlyphPosition(j + 1, new FloatPoint(wAll, 0.0F));
					}
					if (rotation != null) {
						for (int j = 1; j < index; ++j) {
							glyphStr.setGlyphPosition(j, new FloatPoint((float) glyphStr.getGlyphPosition(j).getX() * aspectRatio, 0.0F));
						}
						wAll *= aspectRatio;
					}
					// The width is the last glyph's position plus that glyph's own bounds width.
					overRideWidth = wAll + (float) glyphStr.getGlyphMetrics(index - 1).getBounds().getWidth();
				} else {
					// Without advances, wordSpacing is added once per preceding glyph: with 2,
					// glyph 3 moves right by 6.
					if (this.state.wordSpacing != 0) {
						int n = glyphStr.getNumGlyphs();
						float wordSpace = this.state.wordSpacing;
						for (int i = 1; i < n; ++i) {
							glyphStr.setGlyphPosition(i, new FloatPoint(i * wordSpace + (float) glyphStr.getGlyphPosition(i).getX(), 0.0F));
						}
					}
					overRideWidth = -1.0F;
				}
				int flags = this.state.renderFlags;
				ClipBounds rectangle = glyphStr.getLogicalBounds();
				// Width rounds the logical bounds half up unless the advances fixed it; height is
				// the font height.
				IntPoint textDim = new IntPoint((int) (overRideWidth >= 0.0F ? overRideWidth : rectangle.getWidth() + 0.5), height);
				// Bit 0: draw at and advance the current position
				if ((flags & 1) == 1) {
					x = this.getCurrentX();
					bl3 = this.getCurrentY();
				}
				if (rotation != null) {
					x *= (double) aspectRatio;
					bl3 *= (double) oChanged;
				}
				// Flag value 2 puts the reference at the right end, 6 at the middle using integer
				// half width (101 gives 50), anything else at the left.
				switch (flags & 6) {
					case 2: {
						x -= (double) textDim.x;
						break;
					}
					case 6: {
						x -= (double) (textDim.x / 2);
						break;
					}
					default: {
						break;
					}
				}
				// Flag value 8 puts the reference at the bottom, 24 on the baseline (the ascent),
				// anything else at the top; the glyphs are then drawn one ascent lower.
				switch (flags & 0x18) {
					case 8: {
						bl3 -= (double) textDim.y;
						break;
					}
					case 24: {
						bl3 -= (double) y;
						break;
					}
					default: {
						break;
					}
				}
				// Opaque text mode fills the text box with the background paint first.
				if (this.state.textMode) {
					this.applyTextColor();
					this.context.fill(new DoubleRect(x, bl3, textDim.x, textDim.y));
				}
				this.applyFillColor();
				this.context.drawGlyphs(glyphStr, (float) x, (float) bl3 + y);
				if (this.spanList != null) {
					this.spanList.add(new PositionedText((float) x, (float) bl3 + y, s, this.context.getFont(),
							this.context.getColor(), this.context.getTransform()));
				}
				if (this.state.borders.underline || this.state.borders.strikeout) {
					// Line width is the font height over 22 (44 gives 2); the underline sits one
					// line width above the box bottom, the strike-out half the ascent above it.
					float lineWidth = height / 22.0F;
					this.context.setStroke(new WidthStroke(lineWidth));
					if (this.state.borders.underline) {
						this.context.draw(new Rectangle2((float) x + lineWidth, (float) bl3 + textDim.y - lineWidth,
								(float) x + textDim.x - lineWidth, (float) bl3 + textDim.y - lineWidth));
					}
					if (this.state.borders.strikeout) {
						this.context.draw(new Rectangle2((float) x + lineWidth, (float) bl3 + textDim.y - y / 2.0F,
								(float) x + textDim.x - lineWidth, (float) bl3 + textDim.y - y / 2.0F));
					}
				}
				// The current position advances to the rounded x plus the text width; y is
				// unchanged.
				if ((flags & 1) == 1) {
					this.updateCurrentPoint((int) Math.round(x) + textDim.x, this.getCurrentY());
				}
				this.applyMatrix(baseTransform);
				if ((run.options & 4) != 0) {
					this.context.setClip(shape2);
				}
			}
			// Restores the mapping replaced in fastMode and reapplies the world transform.
			if (rotation != null) {
				this.state.defaultMatrix = rotation;
				this.applyMatrix(this.state.lineTransform);
			}
		}
	}

	/**
	 * Combines the path into the clip with the given mode and discards it; the path is already in
	 * base space, so it goes straight to combineClip. With no path nothing happens.
	 */
	public void finishPath(int windingrule) throws PlaybackException {
		if (this.state.font != null) {
			this.combineClip(this.state.font, windingrule);
			this.state.font = null;
		}
	}

	/**
	 * Starts a new figure at the point mapped by textTransform; currentPoint is untouched.
	 */
	public void setPathPoint(int x, int y) {
		if (this.state.textTransform != null) {
			FloatPoint p = new FloatPoint(x, y);
			this.state.textTransform.transformPoint(p, p);
			this.state.font.moveTo(p.x, p.y);
		} else {
			this.state.font.moveTo(x, y);
		}
	}

	public Object getObjectSlot(int id) {
		return id >= 0 && id < this.objectSlots.size() ? this.objectSlots.get(id) : null;
	}

	/**
	 * False only when the fill object is a NamedOperator whose color equals the gradientRef
	 * object's color; an exception during the comparison is printed and counts as a difference.
	 */
	public boolean isFontChanged() {
		ContentOperator brush = this.state.fillShape;
		if (brush instanceof NamedOperator) {
			try {
				return !((NamedOperator) brush).color.equals(this.state.gradientRef.color);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/** EMR_SETWORLDTRANSFORM: the record's transform becomes the world transform. */
	public void setTransform(AffineMatrix3 transform) {
		this.setWorldTransform(toAffineMatrix(transform));
	}

	/** EMR_MODIFYWORLDTRANSFORM: the world transform combined with the record's, as its mode says. */
	public void applyMatrixWithMode(AffineMatrix3 transform, int mode) {
		this.modifyWorldTransform(toAffineMatrix(transform), mode);
	}

	// The canvas keeps its transform as an AffineMatrix3: the same six entries.
	private static AffineMatrix3 toAffineMatrix3(AffineMatrix m) {
		return m == null ? null : new AffineMatrix3(m.getScaleX(), m.getShearY(), m.getShearX(),
				m.getScaleY(), m.getTranslateX(), m.getTranslateY());
	}

	/**
	 * Narrows each entry to float, so large translations lose precision.
	 */
	private static AffineMatrix toAffineMatrix(AffineMatrix3 m) {
		return new AffineMatrix((float) m.getScaleX(), (float) m.getShearY(), (float) m.getShearX(),
				(float) m.getScaleY(), (float) m.getTranslateX(), (float) m.getTranslateY());
	}

	/**
	 * Mode 1 resets to identity and ignores transform; mode 2 concatenates transform on the right
	 * of the current world transform and mode 3 on its left; any other mode replaces it. With no
	 * current transform, modes 2 and 3 use transform alone.
	 */
	public void modifyWorldTransform(AffineMatrix transform, int mode) {
		AffineMatrix result;
		switch (mode) {
			case 1:
				result = new AffineMatrix();
				break;
			case 2:
				if (this.state.lineTransform != null) {
					result = this.state.lineTransform.copy();
					result.concatenate(transform);
					break;
				}
				result = transform.copy();
				break;
			case 3:
				result = transform.copy();
				if (this.state.lineTransform != null) {
					result.concatenate(this.state.lineTransform);
				}
				break;
			default:
				result = transform.copy();
				break;
		}
		this.applyMatrix(result);
	}

	/**
	 * Flag bits read by drawTextRuns for current-position use and alignment.
	 */
	public void setRenderFlags(int flags) {
		this.state.renderFlags = flags;
	}

	/**
	 * Mode 2 turns on the opaque background; clearing the cache makes the next paint go out again.
	 */
	public void setTextMode(int mode) {
		this.state.textMode = (mode == 2);
		this.pathState = STATE_NONE;
	}

	/**
	 * Copies the matrix so later changes to the caller's matrix cannot reach the state; null means
	 * identity.
	 */
	public void setWorldTransform(AffineMatrix transform) {
		if (transform != null) {
			this.applyMatrix(transform.copy());
		} else {
			this.applyMatrix(new AffineMatrix());
		}
	}

	/**
	 * Outside a path, strokes the curve from currentPoint through (value0, value1) and (value2,
	 * value3) to (value4, value5); in both cases the end point becomes current.
	 */
	public void addCurveTo(int value0, int value1, int value2, int value3, int value4, int value5) {
		if (this.pathOpen) {
			this.curveToRaw(value0, value1, value2, value3, value4, value5);
		} else {
			this.drawShape(new QuadPoints(this.getCurrentX(), this.getCurrentY(), value0, value1, value2, value3, value4, value5));
		}
		this.updateCurrentPoint(value4, value5);
	}

	public void setPageSizeFrom(IntPoint size) {
		this.state.pageSize.assignSize(size);
		this.updateScaleMatrix();
	}

	/**
	 * Fewer than four points does nothing; outside a path it strokes 1 + 3n points and moves
	 * currentPoint to the last one.
	 */
	public void drawPolyBezier(Vertex[] pts) {
		if (pts.length >= 4) {
			if (this.pathOpen) {
				this.appendPolyBezier(pts);
			} else {
				GeneralPath line = new GeneralPath(this.state.getWindingRule());
				line.moveTo(pts[0].x, pts[0].y);
				for (int i = 1; i < pts.length; i += 3) {
					Vertex p1 = pts[i];
					Vertex p2 = pts[i + 1];
					Vertex p3 = pts[i + 2];
					line.curveTo(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
				}
				this.setPoint(pts[pts.length - 1].x, pts[pts.length - 1].y);
				this.drawShape(line);
			}
		}
	}

	public void setPenSizeFrom(IntPoint size) {
		this.state.pen.assignSize(size);
		this.updateScaleMatrix();
	}

	/**
	 * Fills shape with the fillShape object, but only when no path is open.
	 */
	public void fillOutline(GraphicsCanvas shape) {
		if (!this.pathOpen) {
			this.enterPathMode();
			this.appendClip(shape);
		}
	}

	/**
	 * Lines from currentPoint through the points from offset to offset + count, trimmed to the
	 * array; outside a path they are stroked and the last point becomes current.
	 */
	public void drawPolylineToRange(Vertex[] pts, int offset, int count) {
		int endOffset = offset + count;
		if (endOffset > pts.length) {
			endOffset = pts.length;
		}
		if (this.pathOpen) {
			this.addLineSegments(pts, offset, endOffset);
		} else {
			GeneralPath line = new GeneralPath(this.state.getWindingRule());
			line.moveTo(this.getCurrentX(), this.getCurrentY());
			while (offset < endOffset) {
				Vertex p = pts[offset];
				offset++;
				line.lineTo(p.x, p.y);
			}
			this.setPoint(pts[endOffset - 1].x, pts[endOffset - 1].y);
			this.drawShape(line);
		}
	}

	/**
	 * The high 16 bits choose how the image and bounds meet the canvas; 0x00CC0020, for example,
	 * gives 204, which takes the default case. 0 and 255 fill the bounds with resolved black or
	 * white, 85 fills with white under OP_ALPHA_BLEND, and 90 and 240 fill with the fillShape
	 * object, all without drawing the image; 192 and 251 fill first and then draw the image.
	 */
	public void drawOperator(int assetKey, RasterImage stream, IntRect bounds, IntRect inputBounds) {
		// The high word holds the raster operation code
		int opCode = assetKey >> 16;
		RasterImage img = null;
		Paint2 savedOp = this.context.getComposite();
		switch (opCode) {
			case 0:
			case 255: {
				RenderSettings3 renderSettings = this.context.getPaint();
				this.context.setComposite(OP_NONE);
				this.context.setPaint(this.resolveKey(opCode == 0 ? ColorInfo.BLACK : ColorInfo.WHITE));
				this.context.fill(bounds);
				this.context.setPaint(renderSettings);
				stream = null;
				break;
			}
			case 17: {
				this.context.setComposite(OP_TEXT_BEGIN);
				img = stream;
				break;
			}
			case 51: {
				this.context.setComposite(OP_FILL_GRAY);
				img = stream;
				break;
			}
			case 68: {
				this.context.setComposite(OP_TEXT_SHOW);
				img = stream;
				break;
			}
			case 85: {
				RenderSettings3 renderSettings = this.context.getPaint();
				this.context.setComposite(OP_ALPHA_BLEND);
				this.context.setPaint(ColorInfo.WHITE);
				this.context.fill(bounds);
				this.context.setPaint(renderSettings);
				stream = null;
				break;
			}
			case 90: {
				this.drawWithOp(OP_ALPHA_BLEND, bounds);
				stream = null;
				break;
			}
			case 102: {
				this.context.setComposite(OP_ALPHA_BLEND);
				img = stream;
				break;
			}
			case 136: {
				this.context.setComposite(OP_PATTERN);
				img = stream;
				break;
			}
			case 192: {
				this.drawWithOp(OP_NONE, bounds);
				this.context.setComposite(OP_PATTERN);
				img = stream;
				break;
			}
			case 187: {
				this.context.setComposite(OP_ALPHA_FILTER);
				img = stream;
				break;
			}
			case 238: {
				this.context.setComposite(OP_ALPHA_BLEND3);
				img = stream;
				break;
			}
			case 240: {
				this.drawWithOp(OP_NONE, bounds);
				stream = null;
				break;
			}
			case 251: {
				this.drawWithOp(OP_ALPHA_BLEND3, bounds);
				this.context.setComposite(OP_ALPHA_FILTER);
				img = stream;
				break;
			}
			default: {
				this.context.setComposite(OP_NONE);
				img = stream;
				break;
			}
		}
		// The fill-only cases set stream to null, so the image step is skipped.
		if (stream != null) {
			try {
				Object[] clippedVals = this.clipGlyphBounds(img, bounds, inputBounds);
				RasterImage clippedImage = (RasterImage) clippedVals[0];
				IntRect clippedBounds = (IntRect) clippedVals[1];
				if (clippedImage != null) {
					// Maps the image onto the bounds by translating to their origin and scaling by
					// bounds size over image size; 50 × 50 into 100 × 200 scales by 2 and 4.
					AffineMatrix orientation = AffineMatrix.getTranslateInstance(clippedBounds.x * 1.0, clippedBounds.y * 1.0);
					orientation.scale(clippedBounds.getWidth() / clippedImage.getWidth(), clippedBounds.getHeight() / clippedImage.getHeight());
					try {
						this.context.drawImage(clippedImage, orientation);
					} catch (ImageDrawException ex) {
						// Only a failure with this one message is retried, with the clip widened
						// to its bounding rectangle and put back afterwards; any other failure
						// goes to the outer handler.
						if (!ex.getMessage().equals(BitReader.decode(""))) {
							throw ex;
						}
						GraphicsCanvas clipTemp = this.context.getClip();
						this.context.setClip(this.context.getClipBounds());
						try {
							this.context.drawImage(clippedImage, orientation);
						} finally {
							this.context.setClip(clipTemp);
						}
					}
				}
			} catch (Exception ex) {}
		}
		// Reached after a failed image step as well, since the catch above swallows exceptions.
		this.context.setComposite(savedOp);
	}

	/**
	 * Frees the slot without shrinking the list, so other ids stay valid; out-of-range ids are
	 * ignored.
	 */
	public void clearObjectSlot(int value) {
		if (value >= 0 && value < this.objectSlots.size()) {
			this.objectSlots.set(value, null);
		}
	}

	/**
	 * Appends further as separate figures, not joined, then moves the path back to its previous
	 * current point.
	 */
	public void appendPathShape(GraphicsCanvas further) {
		Point cp = this.state.font.getCurrentPoint();
		GraphicsCanvas app;
		if (this.state.textTransform != null) {
			app = this.state.textTransform.createTransformedShape(further);
		} else {
			app = further;
		}
		this.state.font.appendPathWith(app, false);
		if (cp != null) {
			this.state.font.moveTo((float) cp.getX(), (float) cp.getY());
		}
	}

	/**
	 * Puts back the canvas transform, clip, stroke, paint, font and composite recorded by the
	 * constructor.
	 */
	public void restoreGraphicsState() {
		this.context.setTransform(toAffineMatrix3(this.baseMatrix));
		this.context.setClip(this.clipPath);
		this.context.setStroke(this.transformer);
		this.context.setPaint(this.renderSettings);
		this.context.setFont(this.fontFace);
		this.context.setComposite(this.savedOp);
	}

	/**
	 * Adds a cubic segment to the open path, mapping all three points in one call; currentPoint is
	 * left to the caller.
	 */
	public void curveToRaw(int x1, int y1, int x2, int y2, int x3, int y3) {
		if (this.state.textTransform != null) {
			float[] coeffs = new float[]{x1, y1, x2, y2, x3, y3};
			this.state.textTransform.transformCoords(coeffs, 0, coeffs, 0, 6);
			this.state.font.curveTo(coeffs[0], coeffs[1], coeffs[2], coeffs[3], coeffs[4], coeffs[5]);
		} else {
			this.state.font.curveTo(x1, y1, x2, y2, x3, y3);
		}
	}

	/**
	 * Unlike setFillKey, clears the cache whichever paint is current.
	 */
	public void setStrokeKey(ColorInfo strokeKey) {
		this.state.outlineColorRef = this.resolveKey(strokeKey);
		this.pathState = STATE_NONE;
	}

	public void emitOp(Paint2 op) {
		this.context.setComposite(op);
	}

	public void setTextPosition(int x, int y) {
		this.state.textPositionX = x;
		this.state.textPositionY = y;
	}

	public final ColorInfo resolveKey(ColorInfo key) {
		return this.options.mapColor(key);
	}

	/**
	 * Inside a path, adds shape as separate figures; otherwise strokes it.
	 */
	public void strokeOrFillShape(GraphicsCanvas shape) {
		if (this.pathOpen) {
			this.appendPathShape(shape);
		} else {
			this.drawShape(shape);
		}
	}

	/**
	 * Combines shape into the record clip: 1 intersects, 2 unites, 3 takes the XOR, 4 subtracts
	 * shape from the clip, 5 replaces; any other mode throws. With no record clip, 1 takes shape
	 * and 2 changes nothing; for 3 and 4 a missing side becomes the rectangle of defaultSize at
	 * the origin.
	 */
	public void combineClip(GraphicsCanvas shape, int windingrule) throws PlaybackException {
		GraphicsCanvas a = this.state.outlineColor;
		GraphicsCanvas b = shape;
		switch (windingrule) {
			case 1: {
				if (a != null) {
					// A null shape with an existing clip leaves the clip as it is.
					if (b != null) {
						PathShape2 co = new PathShape2(a);
						co.intersect(new PathShape2(b));
						this.resetClip(co);
					}
					break;
				}
				this.resetClip(b);
				break;
			}
			case 2: {
				if (a != null) {
					if (b == null) {
						// A null shape in a union removes the record clip.
						this.resetClip(null);
						break;
					}
					PathShape2 co = new PathShape2(a);
					co.union(new PathShape2(b));
					this.resetClip(co);
				}
				break;
			}
			case 3: {
				GraphicsCanvas first = a == null ? new IntRect(new Vertex(0, 0), this.defaultSize) : a;
				GraphicsCanvas second = b == null ? new IntRect(new Vertex(0, 0), this.defaultSize) : b;
				PathShape2 co = new PathShape2(first);
				co.exclusiveOr(new PathShape2(second));
				this.resetClip(co);
				break;
			}
			case 4: {
				GraphicsCanvas first = a == null ? new IntRect(new Vertex(0, 0), this.defaultSize) : a;
				GraphicsCanvas second = b == null ? new IntRect(new Vertex(0, 0), this.defaultSize) : b;
				PathShape2 co = new PathShape2(first);
				co.subtract(new PathShape2(second));
				this.resetClip(co);
				break;
			}
			case 5: {
				this.resetClip(b);
				break;
			}
			default: {
				throw new PlaybackException(PbeCryptoUtil.decode(""));
			}
		}
	}

	/**
	 * Draws the image under t with OP_NONE, then restores the composite.
	 */
	public void renderTransform(Image image, AffineMatrix t) {
		Paint2 savedOp = this.context.getComposite();
		this.context.setComposite(OP_NONE);
		this.context.drawImage(image, toAffineMatrix3(t), null);
		this.context.setComposite(savedOp);
	}

	/**
	 * Pushes the current state object, which restoreState later brings back, and goes on drawing
	 * in its clone.
	 */
	public void saveState() {
		this.stateStack.push(this.state);
		this.state = (DrawState) this.state.clone();
	}

	public void resetPath() {
		this.pathOpen = false;
		this.state.font = null;
	}

	/**
	 * Outside a path, builds closed figures from the non-empty polygons, sets currentPoint to the
	 * path's end, then fills with the fillShape object and strokes with the gradientRef object,
	 * fill first so the outline lies on top.
	 */
	public void drawPolyPolygon(Vertex[][] polygons) {
		if (this.pathOpen) {
			this.appendPolyPolygon(polygons);
		} else {
			GeneralPath line = new GeneralPath(this.state.getWindingRule());
			for (int i = 0; i < polygons.length; i++) {
				Vertex[] pts = polygons[i];
				if (pts != null && pts.length >= 1) {
					line.moveTo(pts[0].x, pts[0].y);
					for (int j = 1; j < pts.length; j++) {
						line.lineTo(pts[j].x, pts[j].y);
					}
					line.closePath();
				}
			}
			Point cp = line.getCurrentPoint();
			if (cp != null) {
				this.updateCurrentPoint((int) cp.getX(), (int) cp.getY());
			}
			this.enterPathMode();
			this.appendClip(line);
			this.drawShape(line);
		}
	}

	public void setDrawMode(int mode) {
		this.state.drawMode = mode;
	}

	/**
	 * Maps shape from user space into base space first, because the record clip is stored there.
	 */
	public void combineTransformedClip(GraphicsCanvas shape, int windingrule) throws PlaybackException {
		if (this.state.textTransform != null) {
			this.combineClip(this.state.textTransform.createTransformedShape(shape), windingrule);
		} else {
			this.combineClip(shape, windingrule);
		}
	}

	/**
	 * Solves tx = a·sx + c·sy + e and ty = b·sx + d·sy + f from the three point pairs. Example:
	 * sources (0,0), (1,0), (0,1) mapped to (10,20), (12,20), (10,23) give scales 2 and 3 with
	 * translation 10, 20. Collinear source points make the systems singular, and the image is not
	 * drawn.
	 */
	public void applyAffineMatrix(Image image, Point[] target, Point[] source) {
		// Solve for the affine transform mapping the three source points onto the target points
		LinearSolver xSystem = new LinearSolver(3);
		LinearSolver ySystem = new LinearSolver(3);
		for (int i = 0; i < 3; i++) {
			double sx = source[i].getX();
			double sy = source[i].getY();
			xSystem.coefficients[i][0] = sx;
			xSystem.coefficients[i][1] = sy;
			xSystem.coefficients[i][2] = 1.0;
			xSystem.values[i] = target[i].getX();
			ySystem.coefficients[i][0] = sx;
			ySystem.coefficients[i][1] = sy;
			ySystem.coefficients[i][2] = 1.0;
			ySystem.values[i] = target[i].getY();
		}
		try {
			xSystem.solve();
			ySystem.solve();
			// The solvers leave their results in values: entries 0, 1 and 2 are the coefficients
			// of sx, sy and the constant term.
			AffineMatrix m = new AffineMatrix((float) xSystem.values[0], (float) ySystem.values[0], (float) xSystem.values[1],
					(float) ySystem.values[1], (float) xSystem.values[2], (float) ySystem.values[2]);
			this.renderTransform(image, m);
		} catch (SingularMatrixException e) {}
	}
}
