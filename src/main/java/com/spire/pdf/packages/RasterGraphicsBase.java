package com.spire.pdf.packages;

/**
 * The base of the graphics that draw into the raster of an image: the surface's drawing state
 * (transform, colour, paint, composite, clip, stroke and hints, as {@link FontMetrics} holds it
 * over an image), the image's pixels as a surface with the blender that lays pixels over them,
 * and the font whose glyphs text is drawn as. A copy of the graphics starts from this state.
 */
public abstract class RasterGraphicsBase extends FontMetrics {
    /** The pixels of the image drawn on. */
    protected AbstractPdfItem surface;
    /** Lays source pixels over those of the surface. */
    protected ImageBlender blender;
    /** The font text is laid out in as glyphs. */
    protected FontFace2 glyphFactory;

    protected RasterGraphicsBase(Image image) {
        super(image);
    }

    @Override
    public void setFont(FontFace2 font) {
        super.setFont(font);
        this.glyphFactory = font;
    }

    /** The context glyphs are laid out in: the transform and the text hints. */
    public TextContext getGlyphFont() {
        return getFontRenderContext();
    }

    /** Fills the outline of the laid-out glyphs, placed where they were laid out. */
    public void fillPath(StringLookupA glyphs) {
        fillShape(glyphs.getPathAt(0.0F, 0.0F));
    }

    /** Gives the copy the drawing state of this graphics. */
    public void copyStateTo(RasterGraphicsBase target) {
        target.setTransform(getTransform());
        target.setColor(getColor());
        if (getPaint() != null) {
            target.setPaint(getPaint());
        }
        target.setComposite(getComposite());
        target.setClip(getClip());
        target.setStroke(getStroke());
        target.setSettings(getHints());
        target.glyphFactory = this.glyphFactory;
        target.surface = this.surface;
        target.blender = this.blender;
    }

    public abstract void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);

    public abstract void drawString(String text, float x, float y);

    /** Draws the glyphs with their origin moved to (x, y). */
    public abstract void drawShape(StringLookupA glyphs, float x, float y);

    /** A graphics over the same image that starts from this one's state. */
    public abstract RasterGraphicsBase copyGraphics();

    /** The device the graphics draws for, as the library's other graphics give it. */
    public abstract PixelBlockSource getPixelSource();
}
