package com.spire.pdf.packages;

/**
 * The measures of a font (ascent, descent, leading and the widths of its
 * characters), and, made over an image, the surface that draws on it: a
 * transform, a colour, filled rectangles and images drawn on, each source
 * pixel laid over the one beneath by its alpha.
 */
public class FontMetrics {
    public final FontFace2 owner;
    public int leading;
    public int ascent;
    public int descent;

    public int flags;


    public int width;
    public int height;
    public long size;

    public int capHeight;


    /** The image this draws on, when it is a drawing surface rather than a font's measures. */
    public final Image target;
    private AffineMatrix3 transform = new AffineMatrix3();
    private int color = 0xFF000000;
    private KeyedValueMap2 settings;
    /** The paint shapes are filled with when it is not a plain colour, handed back as it was set. */
    private RenderSettings3 paint;
    /**
     * The rule pixels are laid down by: source over (the default), source, or
     * another composite (a raster operation), whose processor mixes each pixel with the one beneath.
     */
    private Paint2 composite = AlphaPaint.DEFAULT;
    /** The shape drawing is clipped to, in the image's pixels, or null for the whole image. */
    private GraphicsCanvas clip;
    /** The stroke outlines are drawn with. */
    private Stroke stroke = new WidthStroke(1.0F);
    /** The font text is set in on the surface. */
    private FontFace2 font;
    /** The glyph font the measures are read from, looked up when asked for. */
    protected final transient ProgramRef scanCount = new ProgramRef();

    /** Looks up the glyph font of the font measured. */
    protected final class ProgramRef {
        public Object resolve() {
            FontFace2 face = getFont();
            return face == null ? null : face.getFontProgram();
        }
    }

    public FontMetrics(FontFace2 font) {
        owner = font;
        target = null;
        if (font != null) {
            RectF2 line = font.measureChars(new char[0], 0, 0, null);
            ascent = Math.round(-line.getY());
            descent = Math.round(line.getY() + line.getHeight());
            leading = Math.round(font.getHeight() - line.getHeight());
        }
    }

    public FontMetrics(Image target) {
        owner = null;
        this.target = target;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    // The font's measures.

    /** The font measured, or on a surface the font text is set in. */
    public FontFace2 getFont() {
        return font != null ? font : owner;
    }

    public int getAscent() {
        return ascent;
    }

    public int getDescent() {
        return descent;
    }

    public int getLeading() {
        return leading;
    }

    public int getLineGap() {
        return getLeading();
    }

    /** The distance from one line's baseline to the next: ascent, descent and leading. */
    public int getHeight() {
        return getAscent() + getDescent() + getLeading();
    }

    public float getAscentValue() {
        return getAscent();
    }

    public float getDescentValue() {
        return getDescent();
    }

    public int getCapHeight() {
        return capHeight;
    }

    /** The height of the lower-case x of the font measured: the box of its glyph; 0 with no font. */
    public int getXHeight() {
        FontFace2 face = getFont();
        if (face == null) {
            return 0;
        }
        return (int) Math.round(face.getFontProgram().getGlyph('x').getMetrics().getCanvas().getHeight());
    }

    public int getMaxAscent() {
        return getAscent();
    }

    public int getMaxDescent() {
        return getDescent();
    }

    public int getMaxDecent() {
        return getMaxDescent();
    }

    /** The advance of a character, as the font measures it; 0 with no font. */
    public int getCharWidth(char ch) {
        FontFace2 face = getFont();
        return face == null ? 0 : Math.round(face.measureChars(new char[] {ch}, 0, 1, null).getWidth());
    }

    public int indexOf(char ch) {
        return getCharWidth(ch);
    }

    public int getGlyphWidth(int code) {
        return getCharWidth((char) code);
    }

    /** The advances of the first 256 characters; a font's measures give them. */
    public int[] getCharWidths() {
        int[] widths = new int[256];
        for (char ch = 0; ch < 256; ch++) {
            widths[ch] = getCharWidth(ch);
        }
        return widths;
    }

    public int[] getEncodingTable() {
        return getCharWidths();
    }

    public int getStringWidth(String text) {
        int total = 0;
        for (int i = 0; i < text.length(); i++) {
            total += getCharWidth(text.charAt(i));
        }
        return total;
    }

    // The drawing surface.

    /** A copy of the transform from user space to the image's pixels. */
    public AffineMatrix3 getTransform() {
        return new AffineMatrix3(transform);
    }

    public AffineMatrix3 getCurrentMatrix() {
        return getTransform();
    }

    public void setTransform(AffineMatrix3 transform) {
        this.transform = new AffineMatrix3(transform);
    }

    public void setColor(ColorInfo color) {
        this.color = color.toArgb();
    }

    public void setPaint(ColorInfo paint) {
        this.paint = null;
        setColor(paint);
    }

    public void setPaint(RenderSettings3 paint) {
        this.paint = paint;
    }

    /** Takes a paint operation's paint (a shading or pattern fill) as the paint shapes are filled with. */
    public void add(RenderSettings3 paint) {
        setPaint(paint);
    }

    /** The paint last set that is not a plain colour, or null where a colour was set after it. */
    public RenderSettings3 getPaint() {
        return paint;
    }

    /** The hints the drawing was asked to follow. */
    public void setSettings(KeyedValueMap2 settings) {
        this.settings = settings;
    }

    /** The part of the image that can be drawn on: all of it. */
    public IntRect getClipRect() {
        return new IntRect(0, 0, target.getWidth(), target.getHeight());
    }

    /** Sets the rule pixels are laid down by: {@link AlphaPaint#SRC} replaces what is beneath. */
    public void setComposite(Paint2 composite) {
        this.composite = composite;
    }

    /** Fills the rectangle, as the transform places it, with the colour. */
    public void fill(FloatRectangle rect) {
        double x = rect.getX(), y = rect.getY(), width = rect.getWidth(), height = rect.getHeight();
        double[] corners = {x, y, x + width, y, x, y + height, x + width, y + height};
        for (int[] pixel : coveredPixels(corners)) {
            double ux = pixel[4] / 1024.0, uy = pixel[5] / 1024.0;
            if (ux >= x && ux < x + width && uy >= y && uy < y + height) {
                blend(pixel[0], pixel[1], color);
            }
        }
    }

    /** Fills the shape, as the transform places it, with the colour. */
    public void fill(GraphicsCanvas shape) {
        fillShape(shape);
    }

    /** Fills the rectangle, as the transform places it, with the colour. */
    public void fillRect(int x, int y, int width, int height) {
        double[] corners = {x, y, x + width, y, x, y + height, x + width, y + height};
        for (int[] pixel : coveredPixels(corners)) {
            if (pixel[2] >= x && pixel[2] < x + width && pixel[3] >= y && pixel[3] < y + height) {
                blend(pixel[0], pixel[1], color);
            }
        }
    }

    public boolean drawImage(Sampler image, int x, int y, Predicate observer) {
        return drawImage((Image) image, x, y, observer);
    }

    public boolean drawImage(Image image, int x, int y, Predicate observer) {
        return drawImage(image, x, y, image.getWidth(), image.getHeight(), null, observer);
    }

    public boolean drawRaster(Image image, int x, int y, Predicate observer) {
        return drawImage(image, x, y, observer);
    }

    /** Draws the image through the given transform first, then through the surface's own. */
    public boolean drawImage(Image image, AffineMatrix3 imageTransform, Predicate observer) {
        AffineMatrix3 saved = transform;
        AffineMatrix3 combined = new AffineMatrix3(transform);
        if (imageTransform != null) {
            combined.preConcatenate(imageTransform);
        }
        transform = combined;
        try {
            return drawImage(image, 0, 0, observer);
        } finally {
            transform = saved;
        }
    }

    /** Draws the decoded image through the given transform first, then through the surface's own. */
    public boolean drawImage(RasterImage image, AffineMatrix imageTransform) {
        return drawImage(image.getBufferedImage(), imageTransform == null ? null : imageTransform.getBuilder(), null);
    }

    /**
     * Draws the image scaled into the rectangle, over the background colour
     * where one is given; each pixel takes the source pixel nearest its centre.
     */
    public boolean drawImage(Image image, int x, int y, int width, int height, ColorInfo background,
                             Predicate observer) {
        if (width <= 0 || height <= 0) {
            return true;
        }
        double[] corners = {x, y, x + width, y, x, y + height, x + width, y + height};
        double scaleX = image.getWidth() / (double) width;
        double scaleY = image.getHeight() / (double) height;
        for (int[] pixel : coveredPixels(corners)) {
            double ux = pixel[4] / 1024.0 - x;
            double uy = pixel[5] / 1024.0 - y;
            if (ux < 0 || uy < 0 || ux >= width || uy >= height) {
                continue;
            }
            if (background != null) {
                blend(pixel[0], pixel[1], background.toArgb());
            }
            int sx = Math.min(image.getWidth() - 1, (int) (ux * scaleX));
            int sy = Math.min(image.getHeight() - 1, (int) (uy * scaleY));
            blend(pixel[0], pixel[1], image.getPixel(sx, sy));
        }
        return true;
    }

    /** The transform from user space to the image's pixels, as a transformer of the plane. */
    public Transformer getTransformer() {
        final AffineMatrix3 current = getTransform();
        return new Transformer() {
            @Override
            public Matrix5 createMatrix() {
                return new Matrix5(current.getScaleX(), current.getShearY(), current.getShearX(),
                        current.getScaleY(), current.getTranslateX(), current.getTranslateY());
            }
        };
    }

    public void setTransformer(Transformer transformer) {
        setTransform(transformer.createMatrix().getNativeMatrix());
    }

    /** The box the characters from {@code begin} to before {@code limit} take on a line. */
    public RectF2 getStringBounds(String text, int begin, int limit, Object context) {
        if (owner != null) {
            return owner.measureChars(text.toCharArray(), begin, limit - begin, null);
        }
        return new RectF2(0f, -getAscent(), getStringWidth(text.substring(begin, limit)), getHeight());
    }

    /** The shape drawing is clipped to, or null where the whole image can be drawn on. */
    public GraphicsCanvas getFontRef() {
        return clip;
    }

    public void setFontRef(GraphicsCanvas clip) {
        this.clip = clip;
    }

    /** Adds the matrix to the transform; it applies before the transform that was there. */
    public void applyAffine(AffineMatrix3 matrix) {
        transform.concatenate(matrix);
    }

    /** Makes the matrix the transform. */
    public void applyMatrix(AffineMatrix3 matrix) {
        setTransform(matrix);
    }

    public AffineMatrix3 getMatrix() {
        return getTransform();
    }

    public void setRenderingHint(MapKey key, Object value) {
        if (settings == null) {
            settings = new KeyedValueMap2(key, value);
        } else {
            settings.put(key, value);
        }
    }

    /** The measures of the font. */
    public FontMetrics getMetrics(FontFace2 font) {
        return new FontMetrics(font);
    }

    /** The context text is measured in: the transform, and the text hints that were set. */
    public TextContext getFontRenderContext() {
        return new TextContext(getTransform(),
                settings != null && KeyedValueMap2.TEXT_ANTIALIAS_ON.equals(settings.get(KeyedValueMap2.TEXT_ANTIALIAS_KEY)),
                settings != null && KeyedValueMap2.FRACTIONAL_METRICS_ON.equals(settings.get(KeyedValueMap2.FRACTIONAL_METRICS_KEY)));
    }

    // The surface's drawing state under the names the metafile player reads and sets it by.

    /** The value the drawing hints hold for the key, or null. */
    public Object getHint(Object key) {
        return settings == null ? null : settings.get(key);
    }

    /** Sets the drawing hint. */
    public void setHint(Object key, Object value) {
        if (settings == null) {
            settings = new KeyedValueMap2(new java.util.HashMap<MapKey, Object>());
        }
        settings.put(key, value);
    }

    /** The drawing hints that were set: none while none was (never null; the metafile player reads them). */
    public KeyedValueMap2 getHints() {
        return settings != null ? settings : new KeyedValueMap2(new java.util.HashMap<MapKey, Object>());
    }

    /** The shape drawing is clipped to, in user space, or null for the whole image. */
    public GraphicsCanvas getClip() {
        try {
            return clip == null ? null : transform.createInverse().createTransformedShape(clip);
        } catch (NonInvertibleException e) {
            return clip;
        }
    }

    /** Clips drawing to the shape, given in user space and kept where the transform places it now. */
    public void setClip(GraphicsCanvas clip) {
        this.clip = transform.createTransformedShape(clip);
    }

    /** Clips drawing further to the shape: the new clip is what the old one and the shape share. */
    public void clip(GraphicsCanvas shape) {
        if (clip == null) {
            setClip(shape);
        } else {
            PathShape2 shared = new PathShape2(clip);
            shared.intersect(new PathShape2(transform.createTransformedShape(shape)));
            clip = shared;
        }
    }

    /**
     * Clips drawing to the parts of a clip segment. A segment knows only how many parts it has,
     * not their outline, so it narrows nothing itself: the frame given to {@link #applyBounds} after it clips.
     */
    public void applySegment(Segment clip) {
    }

    /** Clips drawing further to the rectangle, as {@link #clip} does. */
    public void applyBounds(FloatRectangle bounds) {
        clip(bounds);
    }

    /** The box of the clip, or of the whole image where there is none. */
    public GraphicsCanvas getClipBounds() {
        return clip == null ? getClipRect() : getClip().getTransform();
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    /** The Porter-Duff rule pixels are laid down by. */
    public Paint2 getComposite() {
        return composite;
    }

    /** The state text is drawn in: the colour, as one ARGB value. */
    public RenderState getRenderState() {
        return new RenderState(this.color);
    }

    /** The drawing state a glyph renderer reads: the colour's ARGB value. */
    public static final class RenderState {
        private final int colorKey;

        RenderState(int colorKey) {
            this.colorKey = colorKey;
        }

        public int getColorKey() {
            return this.colorKey;
        }
    }

    /** The colour shapes are drawn with. */
    public ColorInfo getColor() {
        return new ColorInfo((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, color >>> 24);
    }

    public void setFont(FontFace2 font) {
        this.font = font;
    }

    /** The measures of the font text is set in. */
    public FontMetrics getFontMetrics() {
        return new FontMetrics(getFont());
    }

    /** The context text is measured in, as {@link #getFontRenderContext()} gives it. */
    public TextContext getRenderContext() {
        return getFontRenderContext();
    }

    /** Fills the laid-out glyphs' outline with the colour, the run's origin at (x, y). */
    public void drawGlyphs(StringLookupA glyphs, float x, float y) {
        fillShape(glyphs.getPathAt(x, y));
    }

    /** Fills each glyph of the run with the colour, the run's origin at (x, y). */
    public void drawGlyphs(GlyphVector glyphs, float x, float y) {
        for (int i = 0; i < glyphs.getNumGlyphs(); i++) {
            GraphicsCanvas outline = glyphs.getGlyphOutline(i);
            if (outline != null) {
                FloatPoint position = glyphs.getGlyphPosition(i);
                fillShape(AffineMatrix3.getTranslateInstance(x + position.getX(), y + position.getY())
                        .createTransformedShape(outline));
            }
        }
    }

    /** Draws the outline of the shape with the stroke and the colour. */
    public void draw(GraphicsCanvas shape) {
        fillShape(stroke.apply(shape));
    }

    /** Fills the path with the colour. */
    public void drawPath(PdfPath2 path) {
        fillShape(PdfPath2.unwrap(path));
    }

    /** Fills the shape, as the transform places it, with the colour. */
    public void fillShape(GraphicsCanvas shape) {
        for (int[] pixel : coveredPixels(boundsOf(shape))) {
            double ux = pixel[4] / 1024.0, uy = pixel[5] / 1024.0;
            if (shape.containsPoint(ux, uy) && inClip(pixel)) {
                blend(pixel[0], pixel[1], color);
            }
        }
    }

    /** Draws the outline of the shape one pixel wide: the pixels the outline passes through. */
    public void drawShape(GraphicsCanvas shape) {
        double[] corners = boundsOf(shape);
        corners[0] -= 1;
        corners[1] -= 1;
        corners[3] -= 1;
        corners[4] -= 1;
        corners[6] += 1;
        corners[7] += 1;
        corners[2] += 1;
        corners[5] += 1;
        for (int[] pixel : coveredPixels(corners)) {
            double ux = pixel[4] / 1024.0, uy = pixel[5] / 1024.0;
            boolean inside = shape.containsPoint(ux - 0.5, uy - 0.5);
            if ((inside != shape.containsPoint(ux + 0.5, uy - 0.5) || inside != shape.containsPoint(ux - 0.5, uy + 0.5)
                    || inside != shape.containsPoint(ux + 0.5, uy + 0.5)) && inClip(pixel)) {
                blend(pixel[0], pixel[1], color);
            }
        }
    }

    private boolean inClip(int[] pixel) {
        return clip == null || clip.containsPoint(pixel[0] + 0.5, pixel[1] + 0.5);
    }

    /** The corners of the box that holds the shape, as {@link #coveredPixels} takes them. */
    private static double[] boundsOf(GraphicsCanvas shape) {
        IntRect box = shape.getTransform();
        double x = box.getX(), y = box.getY(), right = x + box.getWidth(), bottom = y + box.getHeight();
        return new double[]{x, y, right, y, x, bottom, right, bottom};
    }

    /** Lets go of nothing: the surface holds no resource beyond the image it draws on. */
    public void dispose() {
    }

    /**
     * The target pixels inside the transformed box of the user-space corners,
     * each with the user-space point its centre maps back to: target x and y,
     * user x and y rounded down, and user x and y in 1/1024ths.
     */
    private java.util.List<int[]> coveredPixels(double[] corners) {
        java.util.List<int[]> pixels = new java.util.ArrayList<int[]>();
        double[] device = new double[corners.length];
        transform.transform(corners, 0, device, 0, corners.length / 2);
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int i = 0; i < device.length; i += 2) {
            minX = Math.min(minX, device[i]);
            maxX = Math.max(maxX, device[i]);
            minY = Math.min(minY, device[i + 1]);
            maxY = Math.max(maxY, device[i + 1]);
        }
        int left = Math.max(0, (int) Math.floor(minX));
        int top = Math.max(0, (int) Math.floor(minY));
        int right = Math.min(target.getWidth(), (int) Math.ceil(maxX));
        int bottom = Math.min(target.getHeight(), (int) Math.ceil(maxY));
        double[] point = new double[2];
        for (int py = top; py < bottom; py++) {
            for (int px = left; px < right; px++) {
                point[0] = px + 0.5;
                point[1] = py + 0.5;
                try {
                    transform.inverseTransform(point, 0, point, 0, 1);
                } catch (NonInvertibleException e) {
                    return pixels;
                }
                pixels.add(new int[]{px, py, (int) Math.floor(point[0]), (int) Math.floor(point[1]),
                        (int) Math.round(point[0] * 1024), (int) Math.round(point[1] * 1024)});
            }
        }
        return pixels;
    }

    /**
     * Lays the ARGB colour over the target pixel by its alpha, in its place under the source rule,
     * or mixed with it by a composite's processor.
     */
    private void blend(int x, int y, int argb) {
        if (!(composite instanceof AlphaPaint)) {
            Image source = new Image(1, 1, 2);
            source.setPixel(0, 0, argb);
            BlockCallback pixel = target.getRaster().createWritableChild(x, y, 1, 1, 0, 0, null);
            composite.createProcessor(source.getColorModel(), target.getColorModel(), getHints()).process(source.getRaster(), pixel, pixel);
            return;
        }
        if (composite instanceof AlphaPaint && ((AlphaPaint) composite).getMode() == AlphaPaint.SRC.getMode()) {
            target.setPixel(x, y, argb);
            return;
        }
        int alpha = argb >>> 24;
        if (alpha == 0) {
            return;
        }
        if (alpha == 255) {
            target.setPixel(x, y, argb);
            return;
        }
        int under = target.getPixel(x, y);
        int underAlpha = under >>> 24;
        int outAlpha = alpha + underAlpha * (255 - alpha) / 255;
        int result = outAlpha << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int src = argb >> shift & 0xFF;
            int dst = under >> shift & 0xFF;
            int value = outAlpha == 0 ? 0 : (src * alpha + dst * underAlpha * (255 - alpha) / 255) / outAlpha;
            result |= Math.min(255, value) << shift;
        }
        target.setPixel(x, y, result);
    }
}
