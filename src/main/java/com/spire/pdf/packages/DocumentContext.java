package com.spire.pdf.packages;

import java.util.Stack;

/**
 * The device context of the metafile player: the state its records set and its drawing reads
 * (modes, colours, the selected pen, brush and font, the clip and the mapping of the window
 * onto the viewport). The player keeps one for each saved level; {@link #getParent()} gives the
 * copy that a save opens.
 */
public class DocumentContext {
    public static final int MM_TEXT = 1;
    public static final int MM_ISOTROPIC = 7;
    public static final int MM_ANISOTROPIC = 8;
    public static final int TRANSPARENT = 1;
    public static final int OPAQUE = 2;
    public static final int ALTERNATE = 1;
    public static final int WINDING = 2;
    public static final int TA_RIGHT = 2;
    public static final int TA_CENTER = 6;
    public static final int TA_BOTTOM = 8;
    public static final int TA_BASELINE = 24;
    public static final int RGN_AND = 1;
    public static final int RGN_OR = 2;
    public static final int RGN_XOR = 3;
    public static final int RGN_DIFF = 4;
    public static final int RGN_COPY = 5;
    private static final float DEFAULT_FONT_SIZE = 12.0F;

    private final ResourceMap resources;
    private final ParserInput input;
    private int backgroundMode = OPAQUE;
    private int rasterOperation = 13;
    private int polyFillMode = ALTERNATE;
    private int textAlign;
    private int charExtra;
    private Color3 backgroundColor = new Color3(255, 255, 255);
    private Color3 textColor = Color3.Black;
    private CellVisitor pen = new CellVisitor(Color3.Black);
    private GStateData brush = new ColoredAnnotation(new Color3(255, 255, 255));
    private FontInfo font;
    private DrawItem clip;
    private final Mapping mapping = new Mapping();
    private Stack<AffineMatrix8> transformStack = new Stack<AffineMatrix8>();

    /**
     * @param resources the object table the records create objects in and select them from.
     * @param input the metafile being played.
     * @param create whether the player starts from the default state (the context always does).
     */
    public DocumentContext(ResourceMap resources, ParserInput input, boolean create) {
        this.resources = resources;
        this.input = input;
        this.font = input.getFontFactory().getFont((String) FontInfo.defaultFonts.get(0), DEFAULT_FONT_SIZE, 0);
        this.transformStack.push(this.mapping.toMatrix());
    }

    private DocumentContext(DocumentContext source) {
        this.resources = source.resources;
        this.input = source.input;
        this.backgroundMode = source.backgroundMode;
        this.rasterOperation = source.rasterOperation;
        this.polyFillMode = source.polyFillMode;
        this.textAlign = source.textAlign;
        this.charExtra = source.charExtra;
        this.backgroundColor = source.backgroundColor;
        this.textColor = source.textColor;
        this.pen = source.pen;
        this.brush = source.brush;
        this.font = source.font;
        this.clip = source.clip == null ? null : source.clip.deepCopy();
        this.mapping.copyFrom(source.mapping);
        this.transformStack.push(this.mapping.toMatrix());
    }

    /** A copy of this state, for the level that a save opens on it. */
    public DocumentContext getParent() {
        return new DocumentContext(this);
    }

    // modes and colours

    /** Sets the background mode: transparent (1) or opaque (2). */
    public void setLineCap(int mode) {
        this.backgroundMode = mode;
    }

    /** The background colour, transparent while the background mode leaves the background alone. */
    public Color3 getBackgroundColor() {
        return this.backgroundMode == TRANSPARENT ? Color3.Transparent : this.backgroundColor;
    }

    public void setBackgroundColor(Color3 color) {
        this.backgroundColor = color;
    }

    /** Sets the colour of the text. */
    public void setStrokeColor(Color3 color) {
        this.textColor = color;
    }

    /** Sets the mix of the pen with what is drawn over (the binary raster operation). */
    public void setRenderingIntent(int rasterOperation) {
        this.rasterOperation = rasterOperation;
    }

    public int getPolyFillMode() {
        return this.polyFillMode;
    }

    public void setPolyFillMode(int mode) {
        this.polyFillMode = mode;
    }

    public int getTextAlign() {
        return this.textAlign;
    }

    public void setTextAlign(int align) {
        this.textAlign = align;
    }

    /** Sets the extra space added after each character of the text. */
    public void setFlatness(int extra) {
        this.charExtra = extra;
    }

    // objects

    /** Selects the object at the index of the table: a brush, a pen, a font, or a region that becomes the clip. */
    public void selectObject(int index) {
        Object resource = this.resources.getResource(index);
        if (resource instanceof DataBlockReader) {
            this.brush = ((DataBlockReader) resource).createDecoder(getTransform());
        } else if (resource instanceof PdfPathList) {
            applyClip(regionPath((PdfPathList) resource), RGN_COPY);
        } else if (resource instanceof CellVisitor) {
            this.pen = (CellVisitor) resource;
        } else if (resource instanceof FontInfo) {
            this.font = (FontInfo) resource;
        }
    }

    /** The brush of the object at the index of the table, null when it is none. */
    public GStateData getFont(int index) {
        Object resource = this.resources.getResource(index);
        return resource instanceof DataBlockReader ? ((DataBlockReader) resource).createDecoder(getTransform()) : null;
    }

    public CellVisitor getPen() {
        return this.pen;
    }

    public GStateData getBrush() {
        return this.brush;
    }

    /** The brush that a region is painted with: the selected one. */
    public GStateData getBlend() {
        return getBrush();
    }

    // text

    public FontInfo getFont() {
        return this.font;
    }

    public float getFontSize() {
        return this.font.getFontSize();
    }

    /** The font's height in the mapping's direction: negative where the mapping turns the y axis over. */
    public float getRenderMode() {
        return this.mapping.scaleY() < 0 ? -getFontSize() : getFontSize();
    }

    /** The encoding of the text that the records carry: that of the font's character set, ANSI. */
    public CodePageEncoding getEncoding() {
        return CodePages.encodingByCodePage(1252);
    }

    /** The size of the text in the font, with the extra space after each character. */
    public SizeVector measureString(String text) {
        SizeVector size = this.font.measureStringBounds(text);
        return new SizeVector(size.getWidth() + this.charExtra * text.length(), size.getHeight());
    }

    /** The size of the text, as {@link #measureString}: the name a bounds collector measures by. */
    public SizeVector measureText(String text) {
        return measureString(text);
    }

    /**
     * The transform of a text run: from the run's own space (its baseline through its origin)
     * to the device, placing the reference point as the text alignment says.
     */
    public AffineMatrix8 createTextTransform(Point4 origin, SizeVector span, int options, float fontSize,
            float renderMode) {
        float dx = 0.0F;
        if ((this.textAlign & TA_CENTER) == TA_CENTER) {
            dx = -span.getWidth() / 2;
        } else if ((this.textAlign & TA_RIGHT) != 0) {
            dx = -span.getWidth();
        }
        float dy;
        if ((this.textAlign & TA_BASELINE) == TA_BASELINE) {
            dy = 0.0F;
        } else if ((this.textAlign & TA_BOTTOM) != 0) {
            dy = this.font.getAscent() - span.getHeight();
        } else {
            dy = this.font.getAscent();
        }
        float sx = 1.0F;
        float sy = 1.0F;
        if (fontSize != 0 && renderMode != 0) {
            sx = fontSize / Math.abs(renderMode);
            sy = renderMode < 0 ? -1.0F : 1.0F;
        }
        float x = origin.getX() + dx * sx;
        float y = origin.getY() + dy * sy;
        return new AffineMatrix8(this.mapping.scaleX() * sx, 0.0F, 0.0F, this.mapping.scaleY() * sy,
                this.mapping.mapX(x), this.mapping.mapY(y));
    }

    /** The transform of a text run, as {@link #createTextTransform}. */
    public AffineMatrix8 getTextMatrix(Point4 origin, SizeVector span, int options, float fontSize, float renderMode) {
        return createTextTransform(origin, span, options, fontSize, renderMode);
    }

    /** The transform of one glyph of a run: to its place along the run's baseline. */
    public AffineMatrix8 createGlyphTransform(Point4 cursor, int options, float fontSize, float renderMode) {
        return new AffineMatrix8(1.0F, 0.0F, 0.0F, 1.0F, cursor.getX(), cursor.getY());
    }

    // mapping

    /** The mapping of the window onto the viewport, which the mapping records set. */
    public Mapping getTextState() {
        return this.mapping;
    }

    /** The transform from logical units to the device. */
    public AffineMatrix8 getTransform() {
        return this.transformStack.peek();
    }

    public Stack<AffineMatrix8> getTransformStack() {
        return this.transformStack;
    }

    private void updateTransform() {
        this.transformStack.pop();
        this.transformStack.push(this.mapping.toMatrix());
    }

    // clip

    /** The clip in device units, null while nothing is clipped. */
    public DrawItem getClipPath() {
        return this.clip;
    }

    /** Sets the clip from a region, combined with the clip as the mode says. */
    public void setClip(ClipShape region, int mode) {
        PdfPath2 path = region.getPath();
        DrawItem item = DrawItem.fromPath(path, true);
        item.setExtraData(getTransform().copy());
        applyClip(item, mode);
    }

    /** Intersects the clip with the rectangle. */
    public void concatMatrix(PdfRectangle2 rect) {
        applyClip(rectanglePath(rect), RGN_AND);
    }

    /** Takes the rectangle out of the clip. */
    public void setLineWidth(PdfRectangle2 rect) {
        applyClip(rectanglePath(rect), RGN_DIFF);
    }

    /** Moves the clip by the offset, in logical units. */
    public void setTextRise(SizeVector offset) {
        AffineMatrix8 move = new AffineMatrix8(1.0F, 0.0F, 0.0F, 1.0F, offset.getWidth() * this.mapping.scaleX(),
                offset.getHeight() * this.mapping.scaleY());
        this.clip = this.clip == null ? null : this.clip.deepCopy();
        for (DrawItem item = this.clip; item != null; item = item.getClip()) {
            item.transform(move);
        }
    }

    /**
     * Combines the path with the clip: 1 intersects, 2 joins, 3 keeps what only one of them
     * covers, 4 takes the path out of the clip, 5 replaces the clip.
     */
    public void applyClip(DrawItem path, int mode) {
        DrawItem item = toDevice(path);
        switch (mode) {
        case RGN_AND:
            if (this.clip != null) {
                innermost(item).setClip(this.clip);
            }
            this.clip = item;
            break;
        case RGN_OR:
            if (this.clip != null) {
                this.clip = this.clip.getClip() == null && item.getClip() == null
                        ? merge(this.clip, item, WINDING) : null;
            }
            break;
        case RGN_XOR:
            this.clip = merge(currentArea(), item, ALTERNATE);
            break;
        case RGN_DIFF:
            DrawItem area = currentArea();
            DrawItem difference = merge(area, item, ALTERNATE);
            difference.setClip(area);
            this.clip = difference;
            break;
        default:
            this.clip = item;
        }
    }

    private DrawItem currentArea() {
        return this.clip != null ? this.clip : DrawItem.fromRectangle(this.input.getBounds());
    }

    private DrawItem rectanglePath(PdfRectangle2 rect) {
        DrawItem item = DrawItem.fromRectangle(rect);
        item.setExtraData(getTransform().copy());
        return item;
    }

    private DrawItem regionPath(PdfPathList region) {
        DrawItem item = new DrawItem();
        for (PdfRectangle2 rect : region.getRectangles()) {
            item.addChild(NodeFactory2.fromRectangle(rect));
        }
        item.setExtraData(getTransform().copy());
        return item;
    }

    // the path's points in device units, with no transform of its own
    private static DrawItem toDevice(DrawItem path) {
        DrawItem item = path.deepCopy();
        if (item.getExtraData() != null) {
            item.transform(item.getExtraData());
            item.setExtraData(null);
        }
        return item;
    }

    private static DrawItem innermost(DrawItem item) {
        while (item.getClip() != null) {
            item = item.getClip();
        }
        return item;
    }

    private static DrawItem merge(DrawItem first, DrawItem second, int fillMode) {
        DrawItem result = new DrawItem();
        for (int i = 0; i < first.getChildCount(); i++) {
            result.addChild(first.getChild(i).deepCopy());
        }
        for (int i = 0; i < second.getChildCount(); i++) {
            result.addChild(second.getChild(i).deepCopy());
        }
        result.setFillMode(ErrorMessages.toFillMode(fillMode));
        result.setClip(first.getClip());
        return result;
    }

    /**
     * The mapping of the window (logical units) onto the viewport (device units). Under the
     * text mapping mode, and while the extents are not both set, logical units are device units.
     */
    public final class Mapping {
        private int mapMode = MM_TEXT;
        private float windowX;
        private float windowY;
        private float windowWidth;
        private float windowHeight;
        private float viewportX;
        private float viewportY;
        private float viewportWidth;
        private float viewportHeight;

        private void copyFrom(Mapping source) {
            this.mapMode = source.mapMode;
            this.windowX = source.windowX;
            this.windowY = source.windowY;
            this.windowWidth = source.windowWidth;
            this.windowHeight = source.windowHeight;
            this.viewportX = source.viewportX;
            this.viewportY = source.viewportY;
            this.viewportWidth = source.viewportWidth;
            this.viewportHeight = source.viewportHeight;
        }

        private boolean isScaled() {
            return (this.mapMode == MM_ANISOTROPIC || this.mapMode == MM_ISOTROPIC) && this.windowWidth != 0
                    && this.windowHeight != 0 && this.viewportWidth != 0 && this.viewportHeight != 0;
        }

        // the scale of one axis; the isotropic mode takes the smaller unit both ways, keeping each direction
        private float scale(boolean horizontal) {
            if (!isScaled()) {
                return 1.0F;
            }
            float scaleX = this.viewportWidth / this.windowWidth;
            float scaleY = this.viewportHeight / this.windowHeight;
            float scale = horizontal ? scaleX : scaleY;
            if (this.mapMode == MM_ISOTROPIC) {
                float size = Math.min(Math.abs(scaleX), Math.abs(scaleY));
                return scale < 0 ? -size : size;
            }
            return scale;
        }

        float scaleX() {
            return scale(true);
        }

        float scaleY() {
            return scale(false);
        }

        float mapX(float x) {
            return isScaled() ? (x - this.windowX) * scaleX() + this.viewportX : x;
        }

        float mapY(float y) {
            return isScaled() ? (y - this.windowY) * scaleY() + this.viewportY : y;
        }

        AffineMatrix8 toMatrix() {
            return new AffineMatrix8(scaleX(), 0.0F, 0.0F, scaleY(), mapX(0.0F), mapY(0.0F));
        }

        /** Sets the mapping mode. */
        public void setTextLeading(int mode) {
            this.mapMode = mode;
            updateTransform();
        }

        /** Sets the window's origin. */
        public void setTextSpacing(Point4 origin) {
            this.windowX = origin.getX();
            this.windowY = origin.getY();
            updateTransform();
        }

        /** Sets the window's extent. */
        public void setWordSpacing(SizeVector extent) {
            this.windowWidth = extent.getWidth();
            this.windowHeight = extent.getHeight();
            updateTransform();
        }

        /** Sets the viewport's origin. */
        public void setCharOffset(Point4 origin) {
            this.viewportX = origin.getX();
            this.viewportY = origin.getY();
            updateTransform();
        }

        /** Sets the viewport's extent. */
        public void setExtent(SizeVector extent) {
            this.viewportWidth = extent.getWidth();
            this.viewportHeight = extent.getHeight();
            updateTransform();
        }

        /** Moves the window's origin by the offset. */
        public void setTextScale(SizeVector offset) {
            this.windowX += offset.getWidth();
            this.windowY += offset.getHeight();
            updateTransform();
        }

        /** Moves the viewport's origin by the offset. */
        public void setTextRender(SizeVector offset) {
            this.viewportX += offset.getWidth();
            this.viewportY += offset.getHeight();
            updateTransform();
        }

        /** Scales the window's extent: y denominator, y numerator, x denominator, x numerator. */
        public void setTextAdvance(QuadValue scale) {
            if (scale.getX1() != 0 && scale.getX2() != 0) {
                this.windowWidth = this.windowWidth * scale.getY2() / scale.getX2();
                this.windowHeight = this.windowHeight * scale.getY1() / scale.getX1();
                updateTransform();
            }
        }

        /** Scales the viewport's extent, as {@link #setTextAdvance} the window's. */
        public void setLineHeight(QuadValue scale) {
            if (scale.getX1() != 0 && scale.getX2() != 0) {
                this.viewportWidth = this.viewportWidth * scale.getY2() / scale.getX2();
                this.viewportHeight = this.viewportHeight * scale.getY1() / scale.getX1();
                updateTransform();
            }
        }
    }
}
