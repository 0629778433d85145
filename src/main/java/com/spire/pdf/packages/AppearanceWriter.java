/*
 * Writes a page's vector content as markup through an AttributeWriter. writePageHeader opens the
 * page and a scaled content element, the shape, glyph-run, text and image methods add elements
 * inside it, and finish closes both levels. The embedded flag, fixed at construction, chooses
 * between a root element with extra header attributes and a plain element for the page, and picks
 * the name format for local resources. useLegacyEncoder is read by every path-writing method to
 * choose between PathMarkupEncoder and PathTextExtractor. writeShape leaves its element open for a
 * later endBlock, and beginPath records in cleanupNeeded whether cleanup must close a shape
 * element.
 */
package com.spire.pdf.packages;

public class AppearanceWriter {
    /**
     * Supplies options, resource ids and font lookups, and is also passed to ImageDataWriter and
     * ShapeXmlWriter.
     */
    private WriterContext document;
    private AttributeWriter writer;
    private int pageIndex;
    /**
     * Chosen at construction; decides whether the page is a root or a plain element and which
     * format string getResourceName uses.
     */
    private boolean embedded;
    /**
     * Holds the result of the last beginPath; cleanup closes the shape element only while it is
     * true.
     */
    private boolean cleanupNeeded;
    private static final double minimumValue = 48.0d;
    /**
     * Public switch read on each write; true selects PathMarkupEncoder and false selects
     * PathTextExtractor for clip and rectangle paths.
     */
    public boolean useLegacyEncoder;

    public AppearanceWriter(WriterContext document, AttributeWriter writer, boolean embedded) {
        this.document = document;
        this.writer = writer;
        this.embedded = embedded;
    }

    /**
     * Must be called first. It opens two elements: the page (a root element when embedded) and an
     * inner content element, and finish later closes them in reverse order. Width and height go
     * through clampSize, so neither is written below 48. The page index is formatted into an
     * attribute. Header text from the document options is written raw only when it is non-empty
     * and the writer is embedded.
     */
    public void writePageHeader(int pageIndex, float width, float height) {
        this.pageIndex = pageIndex;
        if (this.embedded) {
            this.writer.startRootElement(StringTable.getString(""));
        } else {
            this.writer.startElement(StringLookupE.getString(""));
        }
        if (this.embedded) {
            this.writer.writeAttribute("", "");
            this.writer.writeAttribute(StringTable.getString(""), "");
        }
        this.writer.writeAttribute(StringLookupE.getString(""), StringTable.getString(""));
        this.writer.addDoubleAttribute("", clampSize(width));
        this.writer.addDoubleAttribute("", clampSize(height));
        this.writer.writeAttribute("", StringUtils2.format(StringLookupE.getString(""), pageIndex));
        if (ByteCodec3.isNonEmpty(this.document.getOptions().getHeaderText()) && this.embedded) {
            this.writer.getOutput().writeRaw(StringUtils2.format(StringTable.getString(""), this.document.getOptions().getHeaderText()));
        }
        this.writer.startElement(StringLookupE.getString(""));
        // The inner element's matrix scales both axes by 4/3 (1.3333334), so everything written
        // afterwards is drawn at that scale.
        AffineMatrix8 transform = new AffineMatrix8();
        transform.scale(1.3333334f, 1.3333334f, 0);
        this.writer.addMatrixAttribute(StringTable.getString(""), transform);
    }

    /**
     * Opens an element that this method never closes; the caller ends it with endBlock after
     * writing any children. Resource, transform and clip attributes are each written only when
     * present, and the clip only when KeyPairPredicates.hasSecondaryValue accepts the entry.
     */
    public void writeShape(PdfContentNode entry) {
        this.writer.startElement(StringLookupE.getString(""));
        if (entry.getResource() != null) {
            ignoreAction(entry.getResource());
            this.writer.writeAttribute(StringTable.getString(""), getResourceName(entry.getResource()));
        }
        if (entry.getTransform() != null) {
            // Groups whose first child uses a tile fill get their horizontal offset shifted
            if (entry.getTransform().getM01() != 0.0f && (entry instanceof PdfContentNode)) {
                PdfContentNode group = TypeUtil.safeCast(entry, PdfContentNode.class);
                if (group != null && group.getChildCount() > 0 && (group.getChild(0) instanceof DrawItem)
                        && TypeUtil.safeCast(group.getChild(0), DrawItem.class).getFill() instanceof AlphaEffect) {
                    // Copies the transform with tx moved by the x of boundsOffset(m01) and stores
                    // the copy through setExtraData. For example, tx 10 with an offset x of 5
                    // gives 15, while m00, m01, m10, m11 and ty are kept.
                    AffineMatrix8 transform = entry.getTransform();
                    Point4 contentOffset = transform.boundsOffset(transform.getM01());
                    entry.setExtraData(new AffineMatrix8(transform.getM00(), transform.getM01(), transform.getM10(), transform.getM11(), transform.getTx() + contentOffset.getX(), transform.getTy()));
                }
            }
            this.writer.addMatrixAttribute(StringLookupE.getString(""), entry.getTransform());
        }
        if (KeyPairPredicates.hasSecondaryValue(entry)) {
            // A clip whose first figure starts more than 1e7 from the origin on either axis is
            // dropped: the method returns with no clip attribute, but the element stays open.
            if (entry.getClip() != null && entry.getClip().getFigures().size() > 0) {
                NodeFactory2 firstFigure = (NodeFactory2) entry.getClip().getFigures().get(0);
                if (Math.abs(firstFigure.getStartPoint().getX()) > 1.0E7d || Math.abs(firstFigure.getStartPoint().getY()) > 1.0E7d) {
                    return;
                }
            }
            // The legacy branch returns at once, so only one path attribute is ever written for
            // the clip.
            if (this.useLegacyEncoder) {
                PathMarkupEncoder encoder = new PathMarkupEncoder();
                this.writer.writeAttribute(StringTable.getString(""), encoder.encode(entry.getClip(), true));
                return;
            }
            PathTextExtractor pathTextExtractor = new PathTextExtractor();
            this.writer.writeAttribute(StringLookupE.getString(""), pathTextExtractor.toPathData(entry.getClip()));
        }
    }

    /**
     * Writes one glyph run as a closed element, or nothing at all when the font lookup gives an
     * empty encoding. The encoding comes from resolveFontReference on the run's glyph string, and
     * the width definition from resolveGlyphMapping on that encoding, so the second lookup depends
     * on the first. Origin, encoded text, color, font size and font URI are always written;
     * advances, text, widths, style flags, transform, clip and resource are written only when
     * present or non-empty.
     */
    public void writeLink(PdfTextRun semg) {
        // the characters the glyphs show; written as the UnicodeString where the font maps them all
        String fontDefinition = semg.getGlyphRun();
        String encoding = this.document.resolveFontReference(semg.getMetrics().getFontData(), fontDefinition);
        String widthDefinition = this.document.resolveGlyphMapping(semg.getMetrics().getFontData(), encoding);
        if (ByteCodec3.isNonEmpty(encoding)) {
            // An encoding that begins with the marker string gets a second fixed string put in
            // front of it before it is written.
            if (encoding.startsWith(StringLookupE.getString(""))) {
                encoding = new StringBuilder().insert(0, StringTable.getString("")).append(encoding).toString();
            }
            this.writer.startElement(StringLookupE.getString(""));
            this.writer.addFloatAttribute(StringTable.getString(""), semg.getOrigin().getX());
            this.writer.addFloatAttribute(StringLookupE.getString(""), semg.getOrigin().getY());
            this.writer.writeTextAttribute(StringTable.getString(""), encoding, false);
            if (semg.getAdvances() != null) {
                AdvanceFormatter operatorData = new AdvanceFormatter(semg.getAdvances());
                this.writer.writeAttribute(StringLookupE.getString(""), operatorData.format(semg.getMetrics().getFontSize()));
            }
            if (!"".equals(semg.getText())) {
                this.writer.writeAttribute(StringTable.getString(""), semg.getText());
            }
            if (ByteCodec3.isNonEmpty(widthDefinition)) {
                this.writer.writeAttribute(StringLookupE.getString(""), widthDefinition);
            }
            // The override color wins. Otherwise the run's own color is used unless it is
            // transparent, in which case Color3.Fallback replaces it, so a transparent run with no
            // override is still written visibly.
            Color3 resultColor = semg.getOverrideColor() == null ? semg.getColor().isTransparent() ? Color3.Fallback : semg.getColor() : semg.getOverrideColor();
            this.writer.addColorAttribute(StringTable.getString(""), resultColor);
            this.writer.addFloatAttribute(StringLookupE.getString(""), semg.getMetrics().getFontSize());
            this.writer.writeTextAttribute(StringTable.getString(""), this.document.resolveFontUri(semg.getMetrics().getFontData()), false);
            // An empty result, meaning neither synthetic bold nor synthetic italic, suppresses the
            // style attribute.
            String flagsString = getFlagsString(semg.getMetrics());
            if (ByteCodec3.isNonEmpty(flagsString)) {
                this.writer.writeTextAttribute(StringLookupE.getString(""), flagsString, false);
            }
            if (semg.getTransform() != null) {
                this.writer.addMatrixAttribute(StringTable.getString(""), semg.getTransform());
            }
            if (semg.getClip() != null) {
                if (this.useLegacyEncoder) {
                    this.writer.writeTextAttribute(StringLookupE.getString(""), new PathMarkupEncoder().encode(semg.getClip(), true), false);
                } else {
                    this.writer.writeTextAttribute(StringTable.getString(""), new PathTextExtractor().toPathData(semg.getClip()), false);
                }
            }
            if (semg.getResource() != null) {
                ignoreAction(semg.getResource());
                this.writer.writeTextAttribute(StringLookupE.getString(""), getResourceName(semg.getResource()), false);
            }
            this.writer.endElement();
        }
    }

    /**
     * Closes the innermost open element, such as the one writeShape leaves open.
     */
    public void endBlock() {
        this.writer.endElement();
    }

    /**
     * Closes the content element opened by writePageHeader, then the page element with the call
     * that matches how it was opened: endRootElement when embedded, endElement otherwise.
     */
    public void finish() {
        this.writer.endElement();
        if (this.embedded) {
            this.writer.endRootElement();
        } else {
            this.writer.endElement();
        }
    }

    /**
     * Writes a closed element holding the text and a point formatted from its two coordinates,
     * always with a transparent color.
     */
    public void writeText(String text, Point4 point) {
        this.writer.startElement(StringTable.getString(""));
        this.writer.writeAttribute("", text);
        this.writer.writeAttribute("", StringUtils2.format(StringLookupE.getString(""), HexFormat.formatNumber(point.getX()), HexFormat.formatNumber(point.getY())));
        this.writer.addColorAttribute(StringTable.getString(""), Color3.Transparent);
        this.writer.endElement();
    }

    /**
     * Writes an image as an element whose path is a rectangle built from the image's document
     * state and settings, filled by a nested element holding the image data. When the image has a
     * mask, writeTemplate first writes a masked copy in its own element. The image's own bytes are
     * then written through ImageDataWriter, and both opened elements are closed before returning.
     */
    public void writeAnnotation(PdfImage2 image) throws Exception {
        this.writer.startElement(StringTable.getString(""));
        if (image.getContext() != null) {
            ignoreAction(image.getContext());
            this.writer.writeAttribute(StringLookupE.getString(""), getResourceName(image.getContext()));
        }
        DrawItem rectangle = DrawItem.fromRectangle(new PdfRectangle2(image.getDocState(), image.getSettings()));
        if (this.useLegacyEncoder) {
            this.writer.writeAttribute("", new PathMarkupEncoder().encode(rectangle, false));
        } else {
            this.writer.writeAttribute("", new PathTextExtractor().toPathData(rectangle));
        }
        if (image.getMask() != null) {
            writeTemplate(image);
        }
        this.writer.startElement(StringTable.getString(""));
        ImageDataWriter.writeImage(this.writer, this.document, image.getBytes(), image.getColorSpace(), image.createEncoder(), 4, null);
        this.writer.endElement();
        this.writer.endElement();
    }

    /**
     * Decodes the image bytes into a bitmap, applies the mask, re-encodes the result into an
     * in-memory stream and writes those bytes inside its own element. The try/finally blocks close
     * the stream and the bitmap even when writing throws; the element itself is closed only when
     * no exception occurs.
     */
    private void writeTemplate(PdfImage2 image) throws Exception {
        this.writer.startElement(StringTable.getString(""));
        PdfBitmap2 bitmap = new PdfBitmap2(image.getBytes());
        try {
            bitmap.applyMask(image.getMask());
            ByteArrayStream stream = new ByteArrayStream();
            try {
                // writeAs's own names: Bmp is its PNG writer (writeToStream), the format that keeps the alpha
                bitmap.writeAs(stream, Rect3.Bmp);
                ImageDataWriter.writeImage(this.writer, this.document, stream.toByteArray(), image.getColorSpace(), image.createEncoder(), 4, null);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.close();
            }
        }
        this.writer.endElement();
    }

    private void ignoreAction(PageResource resource) {
    }

    /**
     * Local resources are renamed with a format string, chosen by embedded, that is filled with
     * the document's id for the resource name; other resources keep their own name.
     */
    private String getResourceName(PageResource resource) {
        return resource.isLocalResource() ? StringUtils2.format(this.embedded ? StringTable.getString("") : StringLookupE.getString(""), this.document.getResourceId(resource.getName())) : resource.getName();
    }

    /**
     * Closes the element written by the most recent beginPath, and only when that call reported
     * that it needs closing.
     */
    public void cleanup() {
        if (this.cleanupNeeded) {
            ShapeXmlWriter.closeElement(this.writer);
        }
    }

    /**
     * Maps synthetic bold and italic to one of three flag strings. The combined case is tested
     * first, so a font that is both does not fall into the bold-only branch. With neither, the
     * empty result makes writeLink skip the attribute.
     */
    private static String getFlagsString(FontSizedMetrics descriptor) {
        if (descriptor.isSyntheticBold() && descriptor.isSyntheticItalic()) {
            return StringLookupE.getString("");
        }
        if (descriptor.isSyntheticBold()) {
            return StringTable.getString("");
        }
        if (descriptor.isSyntheticItalic()) {
            return StringLookupE.getString("");
        }
        return "";
    }

    /**
     * Hands the whole shape to ShapeXmlWriter and keeps its result, which decides whether a later
     * cleanup closes an element; a second call before cleanup overwrites the flag.
     */
    public void beginPath(DrawItem entry) throws Exception {
        this.cleanupNeeded = ShapeXmlWriter.writeShapeElement(this.writer, this.document, entry, this.useLegacyEncoder);
    }

    // Converts to pixels, never returning less than 48
    private static double clampSize(float size) {
        // The negated comparison also sends NaN to 48, since NaN > 48 is false; a converted value
        // of 48 stays 48 and 60 stays 60.
        double pointsToPixels = StringFormatter2.pointsToPixels(size);
        return !(pointsToPixels > 48.0d) ? 48.0d : pointsToPixels;
    }
}
