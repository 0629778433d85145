/*
 * Collects a page's drawing as content-stream operators, in the order a recorder calls the record
 * methods. Start and end calls come in pairs, recordShading with recordShadingOp and recordLine
 * with recordCurve, so that each q has its Q. Path segments share pendingMove and lastPoint: the
 * first point of a figure writes m, and a later segment start writes l only when it leaves the
 * current point. Images, opacity states and the fonts used are collected while drawing and become
 * the page's resources in finish, or in writeTo if finish was not called. writeTo then writes the
 * page dictionary, its content stream and each image, and releases their bytes.
 */
package com.spire.pdf.packages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

/**
 * A page of a written document that a content recorder draws into: the page object (PDF 7.7.3.3)
 * of the given size, its content stream, and the image objects and graphics states its content
 * names. The recorder hands it the content tree's items as it walks them: canvases (a saved state
 * with their transform and clip), paths (their figures' moves, lines, curves and arcs, then
 * filled with their brush and stroked with their pen), lines, text runs (in the standard
 * Helvetica faces) and images. The content is written in the tree's own coordinates, the origin
 * at the page's top left and y growing down.
 */
public class PageContent extends PdfObjectStream {
    /**
     * The factor in k = 4/3 tan(step / 4), the distance of a cubic's control points along the
     * tangent. For a quarter turn, k = 4/3 * tan(pi/8), about 0.5523 of the radius.
     */
    private static final float KAPPA_QUARTER = 4.0F / 3.0F;
    /**
     * Indexed by bold (1) plus italic (2); resource /F(n) names entry n - 1.
     */
    private static final String[] FONT_NAMES = { "Helvetica", "Helvetica-Bold", "Helvetica-Oblique",
            "Helvetica-BoldOblique" };

    private final float width;
    private final float height;
    private final PdfContentWriter2 contents;
    /**
     * imageNames.get(i) is the resource name of images.get(i), in drawing order: Im1, Im2, ...
     */
    private final List<String> imageNames = new ArrayList<String>();
    private final List<PdfObjectStream> images = new ArrayList<PdfObjectStream>();
    /**
     * stateNames.get(i) names states.get(i), an inline graphics-state dictionary that holds one
     * opacity.
     */
    private final List<String> stateNames = new ArrayList<String>();
    private final List<String> states = new ArrayList<String>();
    /**
     * Set by recordClip; resourcesText lists a font only where its flag is set.
     */
    private final boolean[] fontsUsed = new boolean[FONT_NAMES.length];
    private final List<String> destinations = new ArrayList<String>();
    /**
     * True until the current figure's first point is written with m, so the next point starts the
     * figure instead of drawing to it.
     */
    private boolean pendingMove;
    /**
     * The current point after the last m, l or c, used to skip a line to the point already
     * reached; null at a figure's start.
     */
    private Point4 lastPoint;
    /**
     * Set by recordAnnotation and taken by addLink for the next image that is drawn.
     */
    private PageResource pendingLink;
    /**
     * Each entry is a complete inline annotation dictionary, joined into the Annots array.
     */
    private final List<String> annotations = new ArrayList<String>();
    /**
     * Fixed by finish; while it is null, writeTo builds it at write time.
     */
    private String resources;

    public PageContent(ContextAccessor context, float width, float height) {
        super(context);
        this.width = width;
        this.height = height;
        this.contents = new PdfContentWriter2(context) {
            @Override
            public boolean isPageLevel() {
                return true;
            }
        };
        // the content tree's space: origin at the top left, y down
        this.contents.writeMatrixOperator(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, height, "cm");
    }

    // canvases

    /** Starts a canvas: saves the state, then applies its transform and clip. */
    public void recordShading(PdfContentNode node) {
        // The q is undone by recordShadingOp, so the canvas's transform and clip end with it.
        this.contents.writeOperator("q");
        AffineMatrix8 transform = node.getTransform();
        if (transform != null && !transform.isIdentity()) {
            this.contents.writeTransformArray(transform.toArray(), "cm");
        }
        DrawItem clip = node.getClip();
        // An empty clip adds nothing, leaving the canvas unclipped.
        if (clip != null && clip.getCount() > 0) {
            writeGeometry(clip);
            // Fill mode 0 gives an even-odd clip, and any other mode a nonzero one; n ends the
            // path without painting it, so the clip shapes only the drawing that follows.
            this.contents.writeOperator(clip.getFillMode() == 0 ? "W* n" : "W n");
        }
    }

    /** Ends a canvas: restores the state it saved. */
    public void recordShadingOp(PdfContentNode node) {
        // Must pair with recordShading; an unmatched Q would pop a state of an outer canvas.
        this.contents.writeOperator("Q");
    }

    // paths

    /** Starts a path: saves the state and applies its transform. */
    public void recordLine(DrawItem path) {
        // The q keeps the path's transform, colours and line style from outlasting it; recordCurve
        // writes the matching Q.
        this.contents.writeOperator("q");
        AffineMatrix8 transform = path.getTransform();
        if (transform != null && !transform.isIdentity()) {
            this.contents.writeTransformArray(transform.toArray(), "cm");
        }
        // The next point written, from whichever segment, becomes an m.
        this.pendingMove = true;
        this.lastPoint = null;
    }

    /** Ends a path: fills it with its brush and strokes it with its pen, then restores the state. */
    public void recordCurve(DrawItem path) {
        // Only a solid brush fills; any other brush gives null, and the path is not filled.
        Color3 fill = solidColor(path.getBrush());
        CellVisitor pen = path.getPen();
        Color3 stroke = penColor(pen);
        boolean filling = !invisible(fill);
        // A null pen gives a null colour, which counts as invisible, so getWidth is not reached
        // for it.
        boolean stroking = !invisible(stroke) && pen.getWidth() >= 0.0F;
        if (filling) {
            writeColor(fill, "rg", "ca");
        }
        if (stroking) {
            writeColor(stroke, "RG", "CA");
            this.contents.writeOperator(LocaleTextB.formatNumber(pen.getWidth()) + " w");
            writeLineStyle(pen);
        }
        // Fill mode 0 fills even-odd, as in the clip.
        boolean evenOdd = path.getFillMode() == 0;
        if (filling && stroking) {
            this.contents.writeOperator(evenOdd ? "B*" : "B");
        } else if (filling) {
            this.contents.writeOperator(evenOdd ? "f*" : "f");
        } else if (stroking) {
            this.contents.writeOperator("S");
        } else {
            // With nothing to paint, n still ends the path, so its segments do not join the next
            // one.
            this.contents.writeOperator("n");
        }
        this.contents.writeOperator("Q");
    }

    /** Starts a figure of a path: its first segment moves to where it starts. */
    public void recordTextRun(NodeFactory2 figure) {
        this.pendingMove = true;
        this.lastPoint = null;
    }

    /** Ends a figure of a path, closing it where the figure is closed. */
    public void recordRect(NodeFactory2 figure) {
        // A figure that wrote no point leaves pendingMove set and gets no h, since there is
        // nothing to close.
        if (!this.pendingMove && figure.isClosed()) {
            this.contents.writeOperator("h");
        }
    }

    /** The straight lines of a figure. */
    public void recordTextState(PathPointOp lines) {
        // The points are copied into a typed list before they are written.
        ArrayList<Point4> points = new ArrayList<Point4>();
        for (int i = 0; i < lines.getPoints().size(); i++) {
            points.add((Point4) lines.getPoints().get(i));
        }
        for (int i = 0; i < points.size(); i++) {
            Point4 point = points.get(i);
            if (this.pendingMove) {
                moveTo(point);
            } else if (i > 0 || this.lastPoint == null || !Point4.areEqual(this.lastPoint, point)) {
                lineTo(point);
            }
        }
    }

    /** The straight lines of a figure, for a layout that keeps every point as it is given. */
    public void recordTextStateWithLayout(PathPointOp lines) {
        // No point is skipped here, so a repeated point still writes its own l.
        for (int i = 0; i < lines.getPoints().size(); i++) {
            Point4 point = (Point4) lines.getPoints().get(i);
            if (this.pendingMove) {
                moveTo(point);
            } else {
                lineTo(point);
            }
        }
    }

    /** A cubic curve of a figure. */
    public void recordFont(ColorOperation curve) {
        CubicBezier3 bezier = curve.getSegment();
        // Connects to the curve's start with l only if the figure is not already there.
        startSegmentAt(bezier.getStart());
        curveTo(bezier.getControl1(), bezier.getControl2(), bezier.getEnd());
    }

    /** An elliptical arc of a figure, drawn as cubic curves of at most a quarter turn each. */
    public void recordPath(ArcSegment2 arc) {
        SizeVector radii = arc.getRadii();
        float rx = radii.getWidth();
        float ry = radii.getHeight();
        // A zero or negative radius draws nothing, not even a move to the arc.
        if (rx <= 0.0F || ry <= 0.0F) {
            return;
        }
        float cx = arc.getCenter().getX();
        float cy = arc.getCenter().getY();
        // The sweep is clamped to one turn either way.
        float sweep = Math.max(-360.0F, Math.min(360.0F, arc.getSweepAngle()));
        // The angles are turned into ellipse parameters, so the ends lie on the rays of the given
        // angles; see parametricAngle.
        double t1 = parametricAngle(Math.toRadians(arc.getStartAngle()), rx, ry);
        double t2 = parametricAngle(Math.toRadians(arc.getStartAngle() + sweep), rx, ry);
        // A full turn would give t2 equal to t1, so it is set to exactly one turn from t1.
        if (Math.abs(sweep) >= 360.0F) {
            t2 = t1 + Math.signum(sweep) * 2.0 * Math.PI;
        } else if (sweep > 0.0F && t2 < t1) {
            t2 += 2.0 * Math.PI;
        } else if (sweep < 0.0F && t2 > t1) {
            t2 -= 2.0 * Math.PI;
        }
        startSegmentAt(new Point4((float) (cx + rx * Math.cos(t1)), (float) (cy + ry * Math.sin(t1))));
        // Uses one cubic per quarter turn or part of one; the 1e-6 keeps an exact quarter from
        // rounding up to an extra piece. A sweep of 180 gives 2 pieces, and 200 gives 3.
        int pieces = Math.max(1, (int) Math.ceil(Math.abs(t2 - t1) / (Math.PI / 2.0) - 1e-6));
        double step = (t2 - t1) / pieces;
        // The step's sign carries into k, so for a negative sweep the tangents point the way the
        // arc runs.
        double k = KAPPA_QUARTER * Math.tan(step / 4.0);
        for (int i = 0; i < pieces; i++) {
            double a = t1 + i * step;
            double b = a + step;
            // The first control is the piece's start pushed k along the tangent (-sin a, cos a),
            // and the second is its end pulled back along the tangent at b; both are scaled by the
            // radii.
            Point4 c1 = new Point4((float) (cx + rx * (Math.cos(a) - k * Math.sin(a))),
                    (float) (cy + ry * (Math.sin(a) + k * Math.cos(a))));
            Point4 c2 = new Point4((float) (cx + rx * (Math.cos(b) + k * Math.sin(b))),
                    (float) (cy + ry * (Math.sin(b) - k * Math.cos(b))));
            Point4 end = new Point4((float) (cx + rx * Math.cos(b)), (float) (cy + ry * Math.sin(b)));
            curveTo(c1, c2, end);
        }
    }

    /** The styled segments of a figure: lines and curves through their points. */
    public void recordGroup(ImageOp2 group) {
        for (int i = 0; i < group.getStyles().size(); i++) {
            PathStyle style = (PathStyle) group.getStyles().get(i);
            Point4 first = style.getFirstPoint();
            // While a move is pending, the first style with a point only moves there and draws
            // nothing.
            if (this.pendingMove && first != null) {
                moveTo(first);
                continue;
            }
            switch (style.getKind()) {
                case PathStyle.CUBIC:
                    curveTo(first, style.getSecondPoint(), style.getThirdPoint());
                    break;
                // A quadratic is written as a cubic whose controls lie 2/3 of the way from each
                // end to the control point: from (0, 0), control (3, 3) and end (6, 0), they are
                // (2, 2) and (4, 2).
                case PathStyle.QUADRATIC: {
                    // The curve starts at the current point, or at its own control point when
                    // there is none.
                    Point4 from = this.lastPoint != null ? this.lastPoint : first;
                    Point4 control = first;
                    Point4 end = style.getSecondPoint();
                    curveTo(new Point4(from.getX() + 2.0F / 3.0F * (control.getX() - from.getX()),
                                    from.getY() + 2.0F / 3.0F * (control.getY() - from.getY())),
                            new Point4(end.getX() + 2.0F / 3.0F * (control.getX() - end.getX()),
                                    end.getY() + 2.0F / 3.0F * (control.getY() - end.getY())), end);
                    break;
                }
                // Any other kind is a straight line to the style's first point.
                default:
                    lineTo(first);
                    break;
            }
        }
    }

    /** A straight line stroked with its pen. */
    public void recordImage(FontResourceRef line) {
        // A line is drawn in its own q...Q with its pen's colour and style, and leaves the path
        // state as it was.
        CellVisitor pen = line.pen;
        Color3 color = penColor(pen);
        if (invisible(color)) {
            return;
        }
        this.contents.writeOperator("q");
        writeColor(color, "RG", "CA");
        this.contents.writeOperator(LocaleTextB.formatNumber(pen.getWidth()) + " w");
        writeLineStyle(pen);
        this.contents.writeOperator(pointText(line.start) + " m");
        this.contents.writeOperator(pointText(line.end) + " l");
        this.contents.writeOperator("S");
        this.contents.writeOperator("Q");
    }

    // text

    /** A text run, in the Helvetica face of its weight and slant, filled with its colour. */
    public void recordClip(PdfTextRun text) {
        Color3 color = text.getFillColor();
        // Hidden runs, invisible colours and empty text draw nothing and mark no font as used.
        if (text.isHidden() || invisible(color) || text.getText() == null
                || text.getText().length() == 0) {
            return;
        }
        FontSizedMetrics font = text.getFont();
        // Bold italic gives 1 + 2 = 3, so the run is set in /F4, Helvetica-BoldOblique.
        int face = (font != null && font.isBold() ? 1 : 0) + (font != null && font.isItalic() ? 2 : 0);
        this.fontsUsed[face] = true;
        // A run with no font is set at 12 points in plain Helvetica.
        float size = font != null ? font.getSize() : 12.0F;
        this.contents.writeOperator("q");
        AffineMatrix8 transform = text.getTransform();
        if (transform != null && !transform.isIdentity()) {
            this.contents.writeTransformArray(transform.toArray(), "cm");
        }
        writeColor(color, "rg", "ca");
        Point4 origin = text.getLocation();
        this.contents.writeOperator("BT");
        this.contents.writeOperator("/F" + (face + 1) + " " + LocaleTextB.formatNumber(size) + " Tf");
        // Tc is written only when the run has extra spacing.
        if (text.getSpacing() != 0.0F) {
            this.contents.writeOperator(LocaleTextB.formatNumber(text.getSpacing()) + " Tc");
        }
        // glyphs upright in the page's y-down space
        this.contents.writeMatrixOperator(1.0F, 0.0F, 0.0F, -1.0F, origin.getX(), origin.getY(), "Tm");
        // Characters outside the encoding become '?' before the text is escaped into the string.
        this.contents.writeEscapedText(toWinAnsi(text.getText()));
        this.contents.writeOperator(" Tj");
        this.contents.writeOperator("ET");
        this.contents.writeOperator("Q");
    }

    /** A place of the page that links may name. */
    public void recordNode(PdfName2 name) {
        this.destinations.add(name.getValue() + " " + pointText(name.getLocation()));
    }

    /** A bookmarked place of the page: its name, at its point. */
    public void recordStroke(ContentElement element) {
        if (!element.isHidden() && element.getName() != null) {
            this.destinations.add(element.getName() + " " + pointText(element.getMatrix()));
        }
    }

    /** The link of the image the recorder goes on to draw: the image's area becomes a link annotation. */
    public void recordAnnotation(PageResource annotation) {
        // Only the next image to get an image object takes the link; a second call before that
        // replaces it.
        this.pendingLink = annotation;
    }

    // images

    /** A raster image, drawn into its bounds. */
    public void recordCommand(PdfImage2 image) {
        byte[] data = image.getBytes();
        // Empty image data draws nothing and leaves any pending link for a later image.
        if (data == null || data.length == 0) {
            return;
        }
        // JPEG data is embedded as it is; any other data is decoded to pixels.
        PdfObjectStream object = image.getFormat() == Rect3.JpegMarker || image.isJpegData() ? jpegObject(data)
                : pixelObject(data);
        // Data that cannot be decoded draws nothing, and the pending link stays pending.
        if (object == null) {
            return;
        }
        // Names follow the image count, so the third image becomes Im3.
        String name = "Im" + (this.images.size() + 1);
        this.imageNames.add(name);
        this.images.add(object);
        PdfRectangle2 bounds = image.getBounds();
        // The link is added before the image is drawn, so it covers the image's bounds.
        addLink(bounds);
        this.contents.writeOperator("q");
        // Maps the image's unit square onto the bounds with y flipped against the page's y-down
        // space, so the image's top row lands at bounds.getY().
        this.contents.writeMatrixOperator(bounds.getWidth(), 0.0F, 0.0F, -bounds.getHeight(), bounds.getX(),
                bounds.getY() + bounds.getHeight(), "cm");
        this.contents.writeOperator("/" + name + " Do");
        this.contents.writeOperator("Q");
    }

    private PdfObjectStream jpegObject(byte[] data) {
        // Only the header is read for the size; no pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // A JPEG whose size cannot be read gives no object.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new ImageObject(this.context, options.outWidth, options.outHeight, jpegColorSpace(data), "DCTDecode",
                data, null);
    }

    /** The colour space of a JPEG's samples, from the component count of its frame header. */
    private static String jpegColorSpace(byte[] data) {
        // Scans the markers from index 2, just past the start-of-image marker.
        int i = 2;
        // The bound keeps the component count at i + 9 inside the data.
        while (i + 9 < data.length) {
            int marker = data[i + 1] & 0xFF;
            // Bytes that are not a marker, and fill bytes of 0xFF, are stepped over one at a time.
            if ((data[i] & 0xFF) != 0xFF || marker == 0xFF) {
                i++;
                continue;
            }
            // The start-of-frame markers are 0xC0 to 0xCF except 0xC4, 0xC8 and 0xCC, which are
            // not frame headers.
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                // After the marker come the length (2 bytes), precision (1), height (2) and width
                // (2), so i + 9 holds the component count.
                int components = data[i + 9] & 0xFF;
                return components == 1 ? "DeviceGray" : components == 4 ? "DeviceCMYK" : "DeviceRGB";
            }
            // These markers stand alone without a length field.
            if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD9)) {
                i += 2;
                continue;
            }
            // The length field counts itself but not the 2 marker bytes.
            i += 2 + (((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF));
        }
        return "DeviceRGB";
    }

    private PdfObjectStream pixelObject(byte[] data) {
        // The bitmap's pixels are read as 32-bit ARGB ints, row after row.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The bitmap is freed once its pixels have been copied out.
        bitmap.recycle();
        byte[] rgb = new byte[w * h * 3];
        byte[] alpha = new byte[w * h];
        boolean transparent = false;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[i * 3] = (byte) (p >> 16);
            rgb[i * 3 + 1] = (byte) (p >> 8);
            rgb[i * 3 + 2] = (byte) p;
            alpha[i] = (byte) (p >>> 24);
            // A soft mask is made only when at least one pixel is not fully opaque.
            transparent |= (p >>> 24) != 0xFF;
        }
        ImageObject mask = transparent
                ? new ImageObject(this.context, w, h, "DeviceGray", "FlateDecode", deflate(alpha), null) : null;
        return new ImageObject(this.context, w, h, "DeviceRGB", "FlateDecode", deflate(rgb), mask);
    }

    private static byte[] deflate(byte[] data) {
        // Deflater writes zlib data by default, the format that FlateDecode reads.
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 64);
        byte[] chunk = new byte[8192];
        // Loops until all input is compressed, since each deflate call fills at most one chunk.
        while (!deflater.finished()) {
            int n = deflater.deflate(chunk);
            out.write(chunk, 0, n);
        }
        // end() frees the deflater's native memory at once.
        deflater.end();
        return out.toByteArray();
    }

    // writing

    /** Ends the page's content: its resources are those named so far. */
    public void finish() {
        // Fixes the resources text now, so writeTo lists what was drawn up to this call.
        this.resources = resourcesText();
    }

    /** Writes the page object, then its content stream and the objects its content names. */
    @Override
    public void writeTo(ArrayWriter writer) {
        writer.addItem(this);
        writer.beginDictionary();
        writer.writePair("Type", "Page");
        // The page's Parent is the reference held by the context's resources.
        writer.writeReference("Parent", this.context.getResources().getReference());
        writer.emptyElement("MediaBox", new PdfRectangle2(0.0F, 0.0F, this.width, this.height));
        writer.writeEntry("Resources", this.resources != null ? this.resources : resourcesText());
        writer.writeReference("Contents", this.contents.getReference());
        if (!this.annotations.isEmpty()) {
            StringBuilder annots = new StringBuilder("[");
            for (String annotation : this.annotations) {
                annots.append(annotation);
            }
            writer.writeEntry("Annots", annots.append("]").toString());
        }
        writer.endDictionary();
        writer.endSection();
        // The content stream follows the page dictionary, and then the images, each of which
        // writes its own mask after it.
        this.contents.writeTo(writer);
        for (PdfObjectStream image : this.images) {
            image.writeTo(writer);
            // Each image's bytes are dropped once written, and so are the content stream's.
            image.releaseResources();
        }
        this.contents.releaseResources();
    }

    private String resourcesText() {
        // Only the resource kinds that were used get an entry: a page with plain and bold text and
        // no images lists /F1 and /F2 under /Font, with no /XObject or /ExtGState.
        StringBuilder sb = new StringBuilder("<< /ProcSet [/PDF /Text /ImageB /ImageC]");
        boolean anyFont = false;
        for (int i = 0; i < FONT_NAMES.length; i++) {
            if (!this.fontsUsed[i]) {
                continue;
            }
            // The /Font dictionary opens before the first used face; later faces are joined with a
            // space.
            sb.append(anyFont ? " " : " /Font << ");
            anyFont = true;
            sb.append("/F").append(i + 1).append(" << /Type /Font /Subtype /Type1 /BaseFont /")
                    .append(FONT_NAMES[i]).append(" /Encoding /WinAnsiEncoding >>");
        }
        if (anyFont) {
            sb.append(" >>");
        }
        if (!this.images.isEmpty()) {
            sb.append(" /XObject <<");
            for (int i = 0; i < this.images.size(); i++) {
                sb.append(" /").append(this.imageNames.get(i)).append(' ').append(this.images.get(i).getReference());
            }
            sb.append(" >>");
        }
        if (!this.states.isEmpty()) {
            sb.append(" /ExtGState <<");
            for (int i = 0; i < this.states.size(); i++) {
                sb.append(" /").append(this.stateNames.get(i)).append(' ').append(this.states.get(i));
            }
            sb.append(" >>");
        }
        return sb.append(" >>").toString();
    }

    // helpers

    /**
     * Makes the area, in the content tree's space, a link to the pending link's target: a named
     * place of the document where the name has no URI scheme, else the URI.
     */
    private void addLink(PdfRectangle2 bounds) {
        // The link is cleared first, so it goes to one image at most, even when its name is empty.
        PageResource link = this.pendingLink;
        this.pendingLink = null;
        if (link == null || link.getName() == null || link.getName().length() == 0) {
            return;
        }
        String target = link.getName();
        StringBuilder sb = new StringBuilder("<< /Type /Annot /Subtype /Link /Border [0 0 0] /Rect [");
        // Rect is in PDF's y-up space: on a 792-high page, bounds at y 100 with height 50 give a y
        // range of 642 to 692.
        sb.append(LocaleTextB.formatNumber(bounds.getX())).append(' ')
                .append(LocaleTextB.formatNumber(this.height - bounds.getY() - bounds.getHeight())).append(' ')
                .append(LocaleTextB.formatNumber(bounds.getX() + bounds.getWidth())).append(' ')
                .append(LocaleTextB.formatNumber(this.height - bounds.getY())).append("] ");
        // For a local target, the text after '#' names the destination: "doc#intro" gives (intro);
        // with no '#' the whole name is used.
        if (link.isLocalResource()) {
            int hash = target.indexOf('#');
            sb.append("/Dest ").append(literal(hash >= 0 ? target.substring(hash + 1) : target));
        } else {
            sb.append("/A << /S /URI /URI ").append(literal(target)).append(" >>");
        }
        this.annotations.add(sb.append(" >>").toString());
    }

    private static String literal(String text) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Parentheses and backslashes are escaped so the literal string stays balanced.
            if (c == '(' || c == ')' || c == '\\') {
                sb.append('\\');
            }
            // Characters outside ASCII become '?'.
            sb.append(c < 0x80 ? c : '?');
        }
        return sb.append(')').toString();
    }

    private static boolean invisible(Color3 color) {
        // A null colour, a transparent one or one with zero alpha draws nothing.
        return color == null || color.isTransparent() || color.getA() == 0;
    }

    private static Color3 penColor(CellVisitor pen) {
        if (pen == null) {
            return null;
        }
        // A solid brush's colour wins over the pen's own colour.
        Color3 color = solidColor(pen.getBrush());
        return color != null ? color : pen.getColor();
    }

    /** The pen's cap and join, from their GDI+ values (flat, square, round; miter, bevel, round) to PDF's. */
    private void writeLineStyle(CellVisitor pen) {
        // GDI+ round (2) becomes PDF round cap 1, square (1) becomes projecting cap 2, and
        // anything else becomes butt cap 0. Joins map the same way: round 2 to 1, bevel 1 to 2,
        // otherwise miter 0.
        int cap = pen.getLineCap() == 2 ? 1 : pen.getLineCap() == 1 ? 2 : 0;
        int join = pen.getLineJoin() == 2 ? 1 : pen.getLineJoin() == 1 ? 2 : 0;
        this.contents.writeOperator(cap + " J");
        this.contents.writeOperator(join + " j");
        // The miter limit is written only for a miter join, the only join that uses it.
        if (join == 0) {
            this.contents.writeOperator(LocaleTextB.formatNumber(pen.getMiterLimit()) + " M");
        }
    }

    private static Color3 solidColor(GStateData brush) {
        // Only a non-empty solid brush yields a colour.
        if (brush instanceof ColoredAnnotation && !brush.isEmpty()) {
            return ((ColoredAnnotation) brush).getColor();
        }
        return null;
    }

    /** Sets the colour with the operator, and its opacity through a graphics state where it is not opaque. */
    private void writeColor(Color3 color, String operator, String alphaKey) {
        // Channels from 0 to 255 are written from 0 to 1: 128 gives about 0.502.
        this.contents.writeOperator(LocaleTextB.formatNumber(color.getR() / 255.0) + " "
                + LocaleTextB.formatNumber(color.getG() / 255.0) + " " + LocaleTextB.formatNumber(color.getB() / 255.0)
                + " " + operator);
        // Opaque colours need no graphics state.
        if (color.getA() < 255) {
            String state = "<< /" + alphaKey + " " + LocaleTextB.formatNumber(color.getA() / 255.0) + " >>";
            // An equal opacity reuses its state, so two fills at alpha 128 share GS1.
            int index = this.states.indexOf(state);
            if (index < 0) {
                this.states.add(state);
                this.stateNames.add("GS" + this.states.size());
                index = this.states.size() - 1;
            }
            this.contents.writeOperator("/" + this.stateNames.get(index) + " gs");
        }
    }

    /**
     * Clip geometry is written through the same figure and segment methods as paths, so it uses
     * and changes pendingMove and lastPoint too.
     */
    private void writeGeometry(DrawItem path) {
        for (int i = 0; i < path.getChildCount(); i++) {
            ContainerOp child = path.getChild(i);
            if (!(child instanceof NodeFactory2)) {
                // Only figures are written; other children of the path are skipped.
                continue;
            }
            NodeFactory2 figure = (NodeFactory2) child;
            recordTextRun(figure);
            for (int j = 0; j < figure.getChildCount(); j++) {
                ContainerOp segment = figure.get(j);
                if (segment instanceof PathPointOp) {
                    recordTextState((PathPointOp) segment);
                } else if (segment instanceof ColorOperation) {
                    recordFont((ColorOperation) segment);
                } else if (segment instanceof ArcSegment2) {
                    recordPath((ArcSegment2) segment);
                } else if (segment instanceof ImageOp2) {
                    recordGroup((ImageOp2) segment);
                }
            }
            recordRect(figure);
        }
    }

    /**
     * The m or l that brings the pen to a segment's start; no l is written when the pen is already
     * there.
     */
    private void startSegmentAt(Point4 start) {
        if (this.pendingMove) {
            moveTo(start);
        } else if (this.lastPoint == null || !Point4.areEqual(this.lastPoint, start)) {
            lineTo(start);
        }
    }

    private void moveTo(Point4 point) {
        this.contents.writeOperator(pointText(point) + " m");
        // Later points of the figure now draw lines.
        this.pendingMove = false;
        this.lastPoint = point;
    }

    private void lineTo(Point4 point) {
        this.contents.writeOperator(pointText(point) + " l");
        this.lastPoint = point;
    }

    private void curveTo(Point4 c1, Point4 c2, Point4 end) {
        this.contents.writeOperator(pointText(c1) + " " + pointText(c2) + " " + pointText(end) + " c");
        this.lastPoint = end;
    }

    private static String pointText(Point4 point) {
        return LocaleTextB.formatNumber(point.getX()) + " " + LocaleTextB.formatNumber(point.getY());
    }

    /**
     * Returns the parameter t of the ellipse point (rx cos t, ry sin t) on the ray at the given
     * angle, between -pi and pi. For rx 2, ry 1 and 45 degrees, t is about 63.4 degrees, giving
     * the point (0.894, 0.894).
     */
    private static double parametricAngle(double angle, float rx, float ry) {
        return Math.atan2(Math.sin(angle) / ry, Math.cos(angle) / rx);
    }

    /** The text in the Windows ANSI encoding the standard fonts are given: what it lacks becomes "?". */
    private static String toWinAnsi(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Characters from 0x20 to 0xFF, except 0x7F, keep their code; so "é" (0xE9) stays,
            // while "€" and a tab become "?".
            sb.append(c >= 0x20 && c <= 0xFF && c != 0x7F ? c : '?');
        }
        return sb.toString();
    }

    /** An image object of the page: its samples as a filter gives them, with a soft mask where it has one. */
    private static final class ImageObject extends PdfObjectStream {
        private final int width;
        private final int height;
        private final String colorSpace;
        private final String filter;
        private byte[] data;
        /**
         * The soft mask of this image, or null; a mask has none of its own.
         */
        private final ImageObject mask;

        ImageObject(ContextAccessor context, int width, int height, String colorSpace, String filter, byte[] data,
                ImageObject mask) {
            super(context);
            this.width = width;
            this.height = height;
            this.colorSpace = colorSpace;
            this.filter = filter;
            this.data = data;
            this.mask = mask;
        }

        @Override
        public void writeTo(ArrayWriter writer) {
            writer.addItem(this);
            writer.beginDictionary();
            writer.writePair("Type", "XObject");
            writer.writePair("Subtype", "Image");
            writer.writeIntEntry("Width", this.width);
            writer.writeIntEntry("Height", this.height);
            writer.writePair("ColorSpace", this.colorSpace);
            // Both the colour and mask images made here have 8 bits per component.
            writer.writeIntEntry("BitsPerComponent", 8);
            writer.writePair("Filter", this.filter);
            if (this.mask != null) {
                writer.writeReference("SMask", this.mask.getReference());
            }
            // Length is the byte count of the filtered data written between stream and endstream.
            writer.writeIntEntry("Length", this.data.length);
            writer.endDictionary();
            writer.write("stream\r\n");
            writer.write(this.data, 0, this.data.length);
            writer.write("\r\nendstream");
            writer.endSection();
            if (this.mask != null) {
                // The mask object is written right after the image that names it.
                this.mask.writeTo(writer);
            }
        }

        @Override
        public void releaseResources() {
            super.releaseResources();
            // Drops the sample bytes, so the object cannot be written again after this.
            this.data = null;
        }
    }
}
