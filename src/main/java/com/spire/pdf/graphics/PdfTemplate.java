package com.spire.pdf.graphics;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.SizeF;

import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ByteArrayStream;
import com.spire.pdf.packages.CanvasTask;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfDictionary5;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfPageResources;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.SizeVector;

/**
 * A piece of content drawn once and placed on pages or in appearances as often as wanted: a form
 * XObject (/Type /XObject /Subtype /Form) with its bounding box, its own resources and the
 * content that its graphics write.
 */
public class PdfTemplate implements IPdfWrapper {
    /** The rotation of the page the template was made from. */
    public PdfPageRotateAngle rotation = PdfPageRotateAngle.Rotate_Angle_0;
    public float cropOffsetX;
    public float cropOffsetY;

    private final PdfStream content;
    private final boolean initCoordinates;
    private PdfPageResources resources;
    private PdfCanvas graphics;
    private SizeF size;
    private PointF location = new PointF(0.0f, 0.0f);
    private SizeF actualSize;

    public PdfTemplate(SizeF size) {
        this(size, true);
    }

    /**
     * @param initCoordinates whether the graphics start with the text matrix set up for
     *                        top-down coordinates; appearance builders that set it up themselves
     *                        pass false
     */
    public PdfTemplate(SizeF size, boolean initCoordinates) {
        this(new PdfStream(), initCoordinates);
        setBounds(new PdfRectangle2(0.0f, 0.0f, size.getWidth(), size.getHeight()));
    }

    public PdfTemplate(RectF bounds) {
        this(new PdfStream(), true);
        setBounds(PdfRectangle2.fromRectF(bounds));
    }

    /**
     * A template of the size and place of {@code bounds} whose bounding box is {@code box}.
     */
    public PdfTemplate(RectF bounds, RectF box) {
        this(bounds);
        content.setItem("BBox", boxOf(PdfRectangle2.fromRectF(box)));
    }

    private PdfTemplate(PdfStream content, boolean initCoordinates) {
        this.content = content;
        this.initCoordinates = initCoordinates;
        content.setName("Type", "XObject");
        content.setName("Subtype", "Form");
    }

    /**
     * A template over a form XObject read from a document: its place and size are its bounding
     * box, its resources its own.
     */
    public static PdfTemplate fromStream(PdfStream stream) {
        PdfTemplate template = new PdfTemplate(stream, false);
        PdfObject3 box = PdfDocumentWriter2.resolve(stream.get("BBox"));
        PdfRectangle2 bounds = box instanceof PdfArray2 ? ((PdfArray2) box).toRect() : new PdfRectangle2();
        template.location = new PointF(bounds.getX(), bounds.getY());
        template.size = new SizeF(bounds.getWidth(), bounds.getHeight());
        PdfObject3 own = PdfDocumentWriter2.resolve(stream.get("Resources"));
        if (own instanceof PdfDictionary5) {
            template.resources = new PdfPageResources((PdfDictionary5) own);
            stream.setItem("Resources", template.resources);
        }
        return template;
    }

    /**
     * A template that holds the given content, drawn with the given resources, in the box at
     * {@code location} of {@code size}. The annotations of the page the content comes from are
     * not part of a form XObject and are left where they are.
     */
    public static PdfTemplate fromContent(Point4 location, SizeVector size, ByteArrayStream data,
                                          PdfDictionary5 resources, PdfArray2 annotations) {
        PdfTemplate template = new PdfTemplate(new PdfStream(), false);
        template.setBounds(new PdfRectangle2(location, size));
        template.content.setContent(data.toByteArray());
        if (resources != null) {
            template.resources = new PdfPageResources(resources);
            template.content.setItem("Resources", template.resources);
        }
        return template;
    }

    /**
     * The graphics that draw on the template, made the first time they are asked for.
     */
    public PdfCanvas getGraphics() {
        if (graphics == null) {
            graphics = new PdfCanvas(size, new CanvasTask(null) {
                @Override
                public PdfPageResources createPainter() {
                    return getResources();
                }
            }, content);
            if (initCoordinates) {
                graphics.initTextMatrix();
            }
        }
        return graphics;
    }

    /** The resources of the template, made when first asked for. */
    private PdfPageResources getResources() {
        if (resources == null) {
            resources = new PdfPageResources();
            content.setItem("Resources", resources);
        }
        return resources;
    }

    public float getWidth() {
        return size.getWidth();
    }

    public float getHeight() {
        return size.getHeight();
    }

    public SizeF getSize() {
        return size;
    }

    /** Where the bounding box starts. */
    public PointF getLocation() {
        return location;
    }

    public PointF getMargins2() {
        return location;
    }

    /** The bounding box, or null where the template has none. */
    public PdfRectangle2 getBBox() {
        PdfObject3 box = PdfDocumentWriter2.resolve(content.get("BBox"));
        return box instanceof PdfArray2 ? ((PdfArray2) box).toRect() : null;
    }

    public PdfPageRotateAngle getRotateAngle() {
        return rotation;
    }

    public void setActualSize(SizeF actualSize) {
        this.actualSize = actualSize;
    }

    /** Moves and sizes the template; its bounding box follows. */
    public void setBounds(PdfRectangle2 bounds) {
        location = new PointF(bounds.getX(), bounds.getY());
        size = new SizeF(bounds.getWidth(), bounds.getHeight());
        content.setItem("BBox", boxOf(bounds));
    }

    /** Empties the template: no content, no resources, new graphics when next asked for. */
    public void reset() {
        content.reset();
        content.remove("Resources");
        resources = null;
        graphics = null;
    }

    public void reset(SizeF size) {
        reset();
        setBounds(new PdfRectangle2(location.x, location.y, size.getWidth(), size.getHeight()));
    }

    @Override
    public PdfObject3 getElement() {
        return content;
    }

    private static PdfArray2 boxOf(PdfRectangle2 bounds) {
        return new PdfArray2(new float[]{bounds.getX(), bounds.getY(),
                bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight()});
    }
}
