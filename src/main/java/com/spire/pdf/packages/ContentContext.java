package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;

/**
 * Page content made of drawing records, as a metafile holds it: its records can be counted, played
 * one by one or all at once onto a drawing surface, and written back. Each record's own playing
 * step is handed the content it belongs to. The two forms of the records (the older and the
 * enhanced metafile) each give their own way of collecting the images of their records and of
 * writing themselves; each of those steps goes under two names, the one handing on to the other,
 * so that a call under either name reaches the one a form gives.
 */
public abstract class ContentContext {

    /**
     * The rendering hint that asks for hard-edged drawing: a Boolean under this key makes the
     * compositing steps keep or drop each pixel by its alpha instead of blending it.
     */
    public static final MapKey flagAttribute = new MapKey(10) {
        @Override
        public boolean matches(Object value) {
            return value instanceof Boolean;
        }
    };

    /** The document, page and page resources the content is drawn on, when it is placed on a page. */
    public PdfDocumentBase document;

    public PdfPageBase page;

    public PdfPageResources resources;

    /** The state of the element the content is drawn in. */
    public ContentState contextState = new ContentState(ElementType.DEFAULT);

    /** The frame of the content on the device. */
    public FloatRectangle operandCount;

    /** The rendering hints drawing starts from (the enhanced form's name for them). */
    public KeyedValueMap2 operandStack;

    /** The rendering hints drawing starts from (the older form's name for them). */
    public KeyedValueMap2 defaultSettings;

    /** The clip drawing is held to, if any (the enhanced form's). */
    public Segment nestingDepth;

    /** The clip drawing is held to, if any (the older form's). */
    public ColorInfo clipSegment;

    /** The images the records of the enhanced form hold, once collected. */
    public PdfContentChunk[] chunks;

    /** The images the records of the older form hold, once collected. */
    public ImageResource[] images;

    /** The texts the records place, once the content was played. */
    public PositionedText[] positionedText;

    /** Plays all records onto the surface. */
    public abstract void renderTo(FontMetrics surface) throws PdfException9;

    /** Plays all records onto the surface under the transform. */
    public abstract void renderWithTransform(FontMetrics surface, AffineMatrix3 transform) throws PdfException9;

    /** Readies the surface for playing records one by one. */
    public abstract void beginRender(FontMetrics surface);

    /** Plays one record, the index-th, during a partial render. */
    public abstract void renderElement(int index, Sample element, FontMetrics surface);

    /** Ends a partial render on the surface. */
    public abstract void finish(FontMetrics surface);

    /** Whether the records draw nothing that needs more than one layer. */
    public abstract boolean isFlattened();

    public abstract int getElementCount();

    public abstract Sample getElement(int index);

    /** Drops a record from the content. */
    public abstract void rejectElement(Sample element);

    /** The bounds of the page in the content's own units. */
    public abstract Rectangle getPageBounds();

    public abstract float getWidthInPoints();

    public abstract float getHeightInPoints();

    /** References to the records that hold form fields. */
    public abstract FormFieldReference[] getFormFields();

    /** Collects the images the records hold. */
    public void collectImages() {
        buildChunks();
    }

    public void buildChunks() {
        collectImages();
    }

    /** Writes the content in its own format. */
    public void writeBytes(InputSource target) {
        writeBytes((ByteSink2) target);
    }

    public void writeBytes(ByteSink2 target) {
        writeBytes((InputSource) target);
    }

    /** The width of the page bounds. */
    public int getWidth() {
        return getPageBounds().getWidth();
    }

    /** The height of the page bounds. */
    public int getHeight() {
        return getPageBounds().getHeight();
    }

    /** The left of the page bounds. */
    public float getPadding() {
        return getPageBounds().getX();
    }

    /** The top of the page bounds. */
    public float getX() {
        return getPageBounds().getY();
    }

    /** The area drawing is held to: the page bounds. */
    public FloatRectangle getClipBounds() {
        Rectangle page = getPageBounds();
        return new FloatRectangle(page.getX(), page.getY(), page.getWidth(), page.getHeight());
    }

    public PdfDocumentBase getDocument() {
        return document;
    }

    public PdfPageBase getPage() {
        return page;
    }

    public PdfPageResources getResources() {
        return resources;
    }

    public ContentState getContextState() {
        return contextState;
    }
}
