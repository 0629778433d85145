package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of text in the content tree a page's drawing is read into: the text, the sized font
 * it is shown with, its fill and stroke colours, where it starts and the transform it is
 * drawn through. Layout joins neighbouring runs through next/previous and appends their
 * text and advance to the first one.
 */
public class PdfTextRun extends ContainerOp implements KeyPairHolder {

    private FontSizedMetrics font;
    private Color3 fillColor = Color3.Transparent;
    private Color3 strokeColor = Color3.Transparent;
    private Color3 overrideColor;
    private Point4 position = new Point4();
    private String text = "";
    private String fragment = "";
    private SizeVector size;
    private float advance;
    private float spacing;
    private float wordSpacing;
    private float opacity = 1.0f;
    private AffineMatrix8 transform;
    private PdfRectangle2 bounds;
    private DrawItem clip;
    private PageResource resource;
    private SnapshotArrays runs;
    private boolean hidden;
    private PdfTextRun next;
    private PdfTextRun previous;

    /** A run in the given sized font, with no colour of its own. */
    public PdfTextRun(FontInfo font, float fontSize, float spacing, Point4 origin, String text, SizeVector size, float opacity) {
        this.font = sized(font, fontSize);
        init(origin, text, size);
        this.spacing = spacing;
        this.opacity = opacity;
    }

    /** A copy-like run: the font, colour, spacing, start, text, size and opacity of another. */
    public PdfTextRun(FontInfo font, ColorValue color, float spacing, Point4 origin, String text, SizeVector size, float opacity) {
        this.font = sized(font, font.getFontSize());
        this.fillColor = toColor(color);
        init(origin, text, size);
        this.spacing = spacing;
        this.opacity = opacity;
    }

    /** A run read from a content stream: stroke (background) and fill (foreground) colours, char and word spacing. */
    public PdfTextRun(FontInfo font, ColorValue background, ColorValue foreground, Point4 origin, String text, SizeVector size,
                      float charSpacing, float wordSpacing) {
        this.font = sized(font, font.getFontSize());
        this.strokeColor = toColor(background);
        this.fillColor = toColor(foreground);
        init(origin, text, size);
        this.spacing = charSpacing;
        this.wordSpacing = wordSpacing;
        this.opacity = this.fillColor.getAlpha() / 255.0f;
    }

    /** A run drawn in the given font at the given size and colour. */
    public PdfTextRun(FontInfo font, float fontSize, Color3 color, Point4 origin, String text, float spacing) {
        this.font = sized(font, fontSize);
        this.fillColor = color;
        init(origin, text, null);
        this.spacing = spacing;
    }

    /** A run painted with the given fill (a solid fill gives its colour). */
    public PdfTextRun(FontSizedMetrics font, DefaultRule fill, Point4 origin, String text, float spacing) {
        this.font = font;
        if (fill instanceof ColoredAnnotation && ((ColoredAnnotation) fill).getColor() != null) {
            this.fillColor = ((ColoredAnnotation) fill).getColor();
        }
        init(origin, text, null);
        this.spacing = spacing;
    }

    private void init(Point4 origin, String text, SizeVector size) {
        this.position = origin == null ? new Point4() : origin;
        this.text = text == null ? "" : text;
        this.size = size != null ? size : this.font.measureStringBounds(this.text);
        this.advance = this.size.getWidth();
    }

    private static FontSizedMetrics sized(FontInfo font, float fontSize) {
        if (font instanceof FontSizedMetrics && font.getFontSize() == fontSize) {
            return (FontSizedMetrics) font;
        }
        return new FontSizedMetrics(fontSize, font.getStyleFlags(), font.getFontData());
    }

    private static Color3 toColor(ColorValue color) {
        if (color == null) {
            return Color3.Transparent;
        }
        return color instanceof Color3 ? (Color3) color : new Color3(color.toArgb());
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visitTextRun(this);
    }

    // font

    public FontSizedMetrics getFont() {
        return font;
    }

    public FontSizedMetrics getMetrics() {
        return font;
    }

    public FontSizedMetrics getFontInfo() {
        return font;
    }

    public FontSizedMetrics getFontState() {
        return font;
    }

    public FontSizedMetrics getStyle() {
        return font;
    }

    /** The font's own matrix: a slant for an italic the font itself lacks. */
    public AffineMatrix8 getFontMatrix() {
        if (font.isSyntheticItalic()) {
            return new AffineMatrix8(1.0f, 0.0f, (float) Math.tan(FontInfo.ITALIC_ANGLE), 1.0f, 0.0f, 0.0f);
        }
        return new AffineMatrix8();
    }

    /** From the top of the run down to its baseline. */
    public float getBaselineOffset() {
        return font.getAscent();
    }

    // text

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The characters the run shows, glyph by glyph. */
    public String getGlyphRun() {
        return text;
    }

    public String getContent() {
        return text;
    }

    public String getName() {
        return text;
    }

    public void setPrefix(String prefix) {
        this.text = prefix + this.text;
    }

    public void setSuffix(String suffix) {
        this.text = this.text + suffix;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    /** Appends text to the run, widening it by the given advance. */
    public void assign(String text, float width) {
        this.text = this.text + text;
        this.advance += width;
    }

    /** Appends a merged run's text and width. */
    public void setNameWidth(String text, float width) {
        assign(text, width);
    }

    public float getAdvance() {
        return advance;
    }

    public SnapshotArrays getFontProgram() {
        return runs;
    }

    public SnapshotArrays getGlyphData() {
        return runs;
    }

    /** Each glyph's advance, as the glyph positions give it, or none without them. */
    public float[] getAdvances() {
        if (runs == null) {
            return null;
        }
        Float[] values = SnapshotArrays.getPrimaryFloats(runs);
        float[] advances = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            advances[i] = values[i];
        }
        return advances;
    }

    public void setRuns(SnapshotArrays runs) {
        this.runs = runs;
    }

    // colour

    public Color3 getColor() {
        return fillColor;
    }

    public Color3 getFillColor() {
        return fillColor;
    }

    public Color3 getStrokeColor() {
        return strokeColor;
    }

    public Color3 getOutline() {
        return strokeColor;
    }

    /** A colour set over the run's own one, none until set. */
    public Color3 getOverrideColor() {
        return overrideColor;
    }

    public void setColor(ColorValue color) {
        this.overrideColor = toColor(color);
    }

    /** The colour the run shows: the one set over it, else its fill. */
    public ColorValue getOwner() {
        return overrideColor != null ? overrideColor : fillColor;
    }

    public float getOpacity() {
        return opacity;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setTransparentText(boolean transparent) {
        this.hidden = transparent;
    }

    // place and spacing

    public Point4 getPosition() {
        return position;
    }

    public void setPosition(Point4 position) {
        this.position = position;
    }

    /** A pure translation of the run, kept as its start. */
    public void setTranslation(Point4 offset) {
        this.position = offset;
    }

    public Point4 getOrigin() {
        return position;
    }

    public Point4 getLocation() {
        return position;
    }

    public Point4 getDocState() {
        return position;
    }

    public Point4 getAnchor() {
        return position;
    }

    public float getOriginX() {
        return position.getX();
    }

    public float getOriginY() {
        return position.getY();
    }

    public SizeVector getSize() {
        return size;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public float getCharSpacing() {
        return spacing;
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    /** The box the run covers: the one set on it, else its start and size. */
    public PdfRectangle2 getBounds() {
        if (bounds != null) {
            return bounds;
        }
        return new PdfRectangle2(position, size);
    }

    public float getBoundsHeight() {
        return getBounds().getHeight();
    }

    public void setMatrix(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    /** Empties a run that another holds (merged into it, or drawn over it again): no box, no text. */
    public void clearMatrix() {
        this.text = "";
        this.bounds = new PdfRectangle2();
    }

    // transform, clip and link

    public AffineMatrix8 getTransform() {
        return transform;
    }

    public AffineMatrix8 getMatrix() {
        return transform;
    }

    public AffineMatrix8 getResources() {
        return transform;
    }

    public AffineMatrix8 getPublicKey() {
        return transform;
    }

    public void setMatrix(AffineMatrix8 transform) {
        this.transform = transform;
    }

    public void setExtraData(AffineMatrix8 transform) {
        this.transform = transform;
    }

    public DrawItem getClip() {
        return clip;
    }

    public DrawItem getPrivateKey() {
        return clip;
    }

    public PageResource getResource() {
        return resource;
    }

    /** A text run holds no other nodes. */
    public List getChildren() {
        return new ArrayList();
    }

    // neighbours joined by layout

    public PdfTextRun getNext() {
        return next;
    }

    public void setNext(PdfTextRun next) {
        this.next = next;
    }

    public void setPrevious(PdfTextRun previous) {
        this.previous = previous;
    }
}
