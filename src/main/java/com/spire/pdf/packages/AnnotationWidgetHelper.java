package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.exporting.PdfImageInfo;
import com.spire.ms.System.Collections.Generic.List;

import java.io.ByteArrayOutputStream;

/**
 * A page as its renderers see it: the page object, its crop box, rotation and size
 * (in points, and as bounds in pixels at 96 dpi), the resources its content names,
 * and the operators of its content streams, read when asked for. It renders the page
 * into an image it keeps until it is disposed of or the cache is cleared; the
 * document draws its evaluation mark on the image as on any page it renders.
 */
public class AnnotationWidgetHelper {
    /** The page rendered last, kept until disposed of. */
    public Image2 cachedImage;

    /** The page context the page's images were last taken out through, until the page lets it go. */
    public PageContext renderContext;

    private PdfPageBase page;
    /** The page's resources and its annotations under "Annots", taken when the helper is initialized. */
    public ResourceDictionary3 treeRoot;
    /** The operators of the page's content streams, read when asked for. */
    public ItemList5 widgetList;
    /** Whether the page is having its content rebuilt from the operators. */
    private boolean building;

    public AnnotationWidgetHelper(PdfPageBase page) {
        this.page = page;
    }

    public void setBuilding(boolean building) {
        this.building = building;
    }

    /**
     * Takes the page, its resources (its nearest page tree node's where it has none, Table 30) and its
     * annotations; reads its content streams too when asked.
     */
    public void initialize(PdfPageBase page, boolean loadContents) {
        this.page = page;
        PdfDictionary5 holder = page.getDictionary();
        while (holder != null && !holder.containsKey("Resources")) {
            holder = TypeUtil.asType(PdfDocumentWriter2.dereference(holder.get("Parent")), PdfDictionary5.class);
        }
        this.treeRoot = XObjectRenderer.collectResources(page, holder);
        PdfArray2 annots = page.getAnnotArray();
        if (annots != null) {
            this.treeRoot.add("Annots", annots);
        }
        if (loadContents) {
            this.widgetList = readContents();
        }
    }

    // The operators of all the page's content streams, in order.
    private ItemList5 readContents() {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        appendStream(page.getDictionary().get("Contents"), data);
        return new PdfContentParser(data.toByteArray()).parse();
    }

    private static void appendStream(PdfObject3 entry, ByteArrayOutputStream data) {
        if (entry instanceof PdfReference2) {
            entry = ((PdfReference2) entry).getObject();
        }
        if (entry instanceof PdfStream) {
            PdfStream stream = (PdfStream) entry;
            stream.applyFilters();
            byte[] bytes = stream.getBuffer().toArray();
            data.write(bytes, 0, bytes.length);
            data.write('\n');
        } else if (entry instanceof PdfArray2) {
            for (PdfObject3 item : ((PdfArray2) entry).getItems()) {
                appendStream(item, data);
            }
        }
    }

    public PdfPageBase getPageObject() {
        return page;
    }

    public ItemList5 getContents() {
        return widgetList;
    }

    /** The page's resources, which an XObject drawn on the page falls back to. */
    public ResourceDictionary3 getPageResources() {
        return getResources();
    }

    public ResourceDictionary3 getResources() {
        return treeRoot;
    }

    /** The page's crop box, in points: a corner as the box gives it, and its signed size. */
    public PdfRectangle2 getCropBox() {
        RectF box = page.getCropBox();
        return new PdfRectangle2(box.left, box.top, box.width() - box.left, box.height() - box.top);
    }

    public float getPageHeight() {
        return page.getCropBox().height();
    }

    /** Where the crop box starts, in points. */
    public Point4 getOffset() {
        RectF box = page.getCropBox();
        return new Point4(box.left, box.top);
    }

    public PdfPageRotateAngle getRotation() {
        return page.getRotation();
    }

    public PdfPageRotateAngle getPageRotation() {
        return getRotation();
    }

    /** The page's size in pixels at 96 dpi, as the canvases it is drawn on are scaled from. */
    public Rectangle3 getBounds() {
        return new Rectangle3(0, 0, getWidth(), getHeight());
    }

    // The page as it is shown: a quarter turn either way shows the crop box's height across.
    public int getWidth() {
        return Math.round((quarterTurned() ? getCropBox().getHeight() : getCropBox().getWidth()) * 96f / 72f);
    }

    public int getHeight() {
        return Math.round((quarterTurned() ? getCropBox().getWidth() : getCropBox().getHeight()) * 96f / 72f);
    }

    private boolean quarterTurned() {
        return getRotation() == PdfPageRotateAngle.Rotate_Angle_90 || getRotation() == PdfPageRotateAngle.Rotate_Angle_270;
    }

    /** Whether the page's content draws nothing. */
    public boolean isEmptyPage() {
        if (widgetList == null) {
            widgetList = readContents();
        }
        return widgetList.count() == 0;
    }

    /** Renders the page at the resolution given into the image kept in cachedImage. */
    public void renderImage(boolean antialias, float scale, int dpiX, int dpiY) {
        if (treeRoot == null) {
            initialize(page, true);
        } else if (widgetList == null) {
            widgetList = readContents();
        }
        PdfBitmap4 image = new PdfBitmap4(Math.max(1, (int) (getWidth() * scale * dpiX / 96.0)),
                Math.max(1, (int) (getHeight() * scale * dpiY / 96.0)));
        PdfCanvas2 canvas = PdfCanvas2.of(image);
        try {
            canvas.setPageUnit(2);
            canvas.setSmoothingMode(antialias ? 4 : 3);
            canvas.scaleTransform(scale * dpiX / 96F, scale * dpiY / 96F);
            canvas.fillRectangle(ClonedTemplateCache.getCachedTemplate92(), getBounds());
            PageContext renderer = new PageContext(widgetList, treeRoot, canvas, this, true);
            try {
                renderer.render(false);
            } finally {
                renderer.dispose();
            }
            canvas.setTransform(new Matrix5());
            canvas.scaleTransform(scale * dpiX / 96F, scale * dpiY / 96F);
            PdfDocumentBase document = page.getDocument();
            if (document != null) {
                document.drawEvaluationMark(canvas, getBounds());
            }
        } finally {
            canvas.dispose();
        }
        cachedImage = image;
    }

    /**
     * Takes out the images that the page's content draws, form XObjects looked into: each with the
     * name of its resource. Where the page shows each one goes into bounds[0], in points.
     * Annotation appearances are not looked into.
     */
    public List<PdfImageInfo> exportImages(boolean showAnnotations, List<PdfRectangle2>[] bounds) {
        if (treeRoot == null) {
            initialize(page, true);
        } else if (widgetList == null) {
            widgetList = readContents();
        }
        PdfCanvas2 canvas = PdfCanvas2.of(new PdfBitmap4(Math.max(1, getWidth()), Math.max(1, getHeight())));
        canvas.setPageUnit(2);
        renderContext = new PageContext(widgetList, treeRoot, canvas, this, true);
        List<PdfImageInfo> images = renderContext.extractImages(false, true, bounds, false);
        return images != null ? images : new List<PdfImageInfo>();
    }

    /** Renders the page at 96 dpi, scaled. */
    public void renderImageAt(boolean antialias, float scale, boolean keepContents) {
        renderImage(antialias, scale, 96, 96);
        if (!keepContents) {
            widgetList = null;
        }
    }

    public void renderDefault() {
        renderImage(true, 1F, 96, 96);
    }

    public void clearImageCache() {
        cachedImage = null;
    }

    /** Lets go of the page's operators and resources; the rendered image stays with its taker. */
    public void dispose() {
        widgetList = null;
        treeRoot = null;
    }

    /**
     * The image a page is rendered on, as PdfPageBase makes it: a 96-dpi bitmap of the size, at
     * least one pixel each way.
     */
    public static Image2 createCanvas(InputSource stream, int width, int height) {
        width = (width > 0) ? width : 1;
        height = (height > 0) ? height : 1;
        PdfBitmap4 canvas = new PdfBitmap4(width, height, 925707);
        canvas.setResolution(96, 96);
        return canvas;
    }
}
