/*
 * Draws into the raster of one Image, with the clip set to the whole image, a surface built from
 * that image and the shared ImageBlender instance. Text and shapes both become a path that is
 * translated and then passed to the inherited fillPath. A copy draws into the same image and takes
 * over the current state.
 */
package com.spire.pdf.packages;

/**
 * Graphics that draws into the raster of an image.
 */
public class BitmapGraphics2 extends RasterGraphicsBase
{

    private Image image = null;

    private IntRect bounds = null;

    public BitmapGraphics2(Image image)
    {
        super(image);
        this.image = image;
        this.bounds = new IntRect(0, 0, image.getWidth(),
            image.getHeight());

        setClip(this.bounds);

        surface = AbstractPdfItem.createFrom(image);
        blender = ImageBlender.getInstance();
    }

    /*
     * Arcs are not drawn.
     */
    @Override
    public void drawArc(int x,
                        int y,
                        int width,
                        int height,
                        int startAngle,
                        int arcAngle)
    {
    }

    /*
     * An image's raster is drawn for no device.
     */
    @Override
    public PixelBlockSource getPixelSource()
    {

        return null;
    }

    @Override
    public void drawString(String s, float x, float y)
    {
        // Builds glyph outlines for the current glyph font; translating them by (x, y) places them
        // at the drawing position before they are filled.
        StringLookupA glyphsPath = glyphFactory.createGlyphs(getGlyphFont(), s);

        StringLookupA translated = glyphsPath.translate(x,
            y);
        fillPath(translated);
    }

    public BlockCallback getBitmap()
    {
        return this.image.getRaster();
    }

    @Override
    public RasterGraphicsBase copyGraphics()
    {
        // The copy draws into the same image, not a new one; copyStateTo then carries this
        // graphics' state over to it.
        BitmapGraphics2 result = new BitmapGraphics2(image);
        copyStateTo(result);

        return result;
    }

    /*
     * Returns the color model of the image.
     */
    public ColorModel getColorModel()
    {
        return this.image.getColorModel();
    }

    @Override
    public void drawShape(StringLookupA vectorPath, float fillMode, float flags)
    {
        // The two float arguments are used only as the x and y offsets for translate before the
        // path is filled.
        StringLookupA translated = vectorPath.translate(fillMode,
            flags);
        fillPath(translated);
    }
}
