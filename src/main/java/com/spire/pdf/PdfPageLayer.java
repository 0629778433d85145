/*
 * Wraps one drawing layer of a PDF page: a content stream plus a canvas that draws into it and is
 * built only when first asked for. getGraphics builds the canvas through initCanvas, which saves
 * graphics state, may write an operator prefix, sets the text matrix or page clip, applies page
 * rotation and clips new section pages. finishLayer restores that saved state and marks the canvas
 * invalid, so the next getGraphics call runs initCanvas again on the same canvas. For an existing
 * stream (newContent false), loadContent parses its bytes into items, and setContent with
 * flushContent writes the item text back.
 */
package com.spire.pdf;

import android.util.SizeF;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfGraphicsState;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Alias;
import com.spire.pdf.packages.CanvasOwner;
import com.spire.pdf.packages.CodePageEncoding;
import com.spire.pdf.packages.ColorSpaceType;
import com.spire.pdf.packages.ColorSpaceType3;
import com.spire.pdf.packages.PdfContentParser;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.EventArgs;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.PageLayerStreamListener;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfObject3;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.StringHelper2;
import com.spire.pdf.packages.StringResources;
import com.spire.pdf.packages.StringTable;
import com.spire.pdf.packages.StringUtil;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.widget.PdfDocumentWidget;

public class PdfPageLayer implements IPdfWrapper {

    /**
     * Set by finishLayer; makes getGraphics re-run initCanvas on its next call.
     */
    private boolean canvasInvalid;
    private PdfStream contentStream;
    private PdfPageBase page;
    private String resourceName;
    private boolean useMediaBox;
    private PdfCanvas canvas;
    private PdfPageLayerCollection layers;
    /**
     * State captured by initCanvas or resetPageState; finishLayer restores it and sets it to null,
     * which restoreIfSaved uses as its test.
     */
    private PdfGraphicsState savedState;
    private ColorSpaceType3 colorspace = ColorSpaceType3.RGB;
    private String streamPrefix;
    private boolean visible = true;
    public boolean autoFlush = false;
    /**
     * When false, the stream holds existing content: loadContent parses it and flushContent may
     * rewrite it.
     */
    public boolean newContent = true;
    private ItemList5 content = null;
    /**
     * Set only by setContent; flushContent writes nothing until it is true.
     */
    private boolean hasContent = false;
    /**
     * Media-box mode with a fresh empty stream.
     */
    public PdfPageLayer(PdfPageBase page) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        this.page = page;
        this.useMediaBox = true;
        this.contentStream = new PdfStream();
    }

    /**
     * Wraps an existing stream; useMediaBox stays false, so new section pages clip through
     * beginClipRect using margins.
     */
    public PdfPageLayer(PdfPageBase page,PdfStream stream) {
        if (page == null) {
            throw new NullPointerException("page");
        }
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        this.page = page;
        this.contentStream = stream;
    }

    public PdfPageLayer(PdfPageBase page, boolean useMediaBox) {
        this(page);
        this.useMediaBox = useMediaBox;
    }

    // Gives other classes access to the private finishLayer handler.
    public static void finishLayerOf(PdfPageLayer layer, Object sender, EventArgs e) {
        layer.finishLayer(sender, e);
    }

    /**
     * On a widget document with a non-empty prefix, the decoded string is written before the saved
     * state is restored; the invalid flag then makes the next getGraphics set the layer up again.
     */
    private void finishLayer(Object sender, EventArgs e) {
        if (page.getDocument() instanceof PdfDocumentWidget && streamPrefix != null
                && !"".equals(streamPrefix)) {
            String q = StringResources.decode("");
            contentStream.writeString(q);
        }
        if (savedState != null) {
            getGraphics().restore(savedState);
            savedState = null;
        }

        canvasInvalid = true;
    }

    /**
     * The canvas, its size, colour space and stream listener are set up only when canvas is null;
     * later calls after invalidation reuse them and only re-save state and re-apply matrix,
     * prefix, rotation and clip.
     */
    private void initCanvas(PdfPageBase page) {
        PdfNewPage newPage = TypeUtil.cast(page, PdfNewPage.class);
        PdfPageWidget stPage = TypeUtil.cast(page, PdfPageWidget.class);
        canvasInvalid = false;
        if (canvas == null) {
            CanvasOwner canvasOwner = new CanvasOwner(this, new PdfCanvas());
            // With no MediaBox all four coordinates are 0, so the negative-box branch below is not
            // taken.
            PdfArray2 mb = TypeUtil.cast(page.getPageDictionary().getInheritedValue("MediaBox", "Parent"), PdfArray2.class);
            float x1 = mb != null ? TypeUtil.cast(mb.getItem(0), PdfNumber2.class).floatValue() : 0;
            float y1 = mb != null ? TypeUtil.cast(mb.getItem(1), PdfNumber2.class).floatValue() : 0;
            float x2 = mb != null ? TypeUtil.cast(mb.getItem(2), PdfNumber2.class).floatValue() : 0;
            float y2 = mb != null ? TypeUtil.cast(mb.getItem(3), PdfNumber2.class).floatValue() : 0;
            // A box with a negative corner whose floored |y1| equals the page height and floored
            // |x2| equals the page width sizes the canvas from the box extent. Example: box (0,
            // -792, 612, 0) on a 612 by 792 page gives width 612 - 0 = 612 and height 0 - (-792) =
            // 792.
            if ((x1 < 0 || y1 < 0 || x2 < 0 || y2 < 0) &&
                    Math.floor(Math.abs(y1)) == Math.floor(SizeVector.fromSizeF(page.getSize()).getHeight()) &&
                    Math.floor(Math.abs(x2)) == Math.floor(SizeVector.fromSizeF(page.getSize()).getWidth())) {
                // the layer's box, from its corners (x1, y1) and (x2, y2)
                float layerWidth = Math.max(x1, x2) - Math.min(x1, x2);
                float layerHeight = Math.max(y1, y2) - Math.min(y1, y2);
                canvas = new PdfCanvas(new SizeF((int) layerWidth, (int) layerHeight), canvasOwner, contentStream);
            } else {
                canvas = new PdfCanvas(page.getSize(), canvasOwner, contentStream);
            }
             // Only pages of a section collection take the document colour space, applied to both
             // the canvas and this layer.
             if (newPage != null) {
                PdfSectionCollection collection = newPage.getSection().getParent();
                if (collection != null) {
                         canvas.setColorSpace((collection.getDocument().getColorSpace()));
                         setColorspace(collection.getDocument().getColorSpace());
                 }
             }
            // Registered inside the null-canvas block, so the stream gets one listener per layer.
            contentStream.listeners.add((new PageLayerStreamListener(this)));
        }
        // Saved before any prefix or transform is written so finishLayer can undo them in one
        // restore.
        this.savedState = this.canvas.save();
        // The prefix is written only when a resource name is set; copyLayer sets an empty name, so
        // copies skip it.
        if (!StringUtil.isNullOrEmpty(resourceName)) {
             String str =  StringResources.decode("") + (getStreamPrefix() + StringTable.decode(""));
             contentStream.writeBytes(CodePageEncoding.getOperatorEncoding().getBytes(str));
        }

        // Non-negative left and top margins start a text matrix; otherwise the canvas clips to the
        // page.
        if(page.getMargins2().getLeft() >=0&& page.getMargins2().getTop()>=0)
            this.canvas.initTextMatrix();
        else
            this.canvas.initClipForPage(page);
        // Rotate may be a number or a reference to one; only exactly 90, 180 or 270 change
        // anything. The translate and rotate go to the page canvas, not this layer's canvas.
        // Example: at 90 the origin is moved down by the page height, then rotated by -90.
        if (page.getPageDictionary().containsKey("Rotate")) {
            PdfObject3 e = page.getPageDictionary().get("Rotate");
            if (e != null) {
                if (e instanceof PdfReference2 || e instanceof PdfNumber2) {
                    PdfNumber2 num = TypeUtil.cast(e instanceof PdfReference2
                            ? TypeUtil.cast(e, PdfReference2.class).getTarget() : e, PdfNumber2.class);
                    if (num != null) {
                        if (num.floatValue() == 90) {
                            page.getCanvas().translateBy(0,
                                    SizeVector.fromSizeF(page.getSize()).getHeight());
                            page.getCanvas().rotateTransform(-90);// Change the origin.
                        } else if (num.floatValue() == 180) {
                            page.getCanvas().translateBy(
                                    SizeVector.fromSizeF(page.getSize()).getWidth(),
                                    SizeVector.fromSizeF(page.getSize()).getHeight());
                            page.getCanvas().rotateTransform(-180);// Change the origin.
                        } else if (num.floatValue() == 270) {
                            page.getCanvas().translateBy(
                                    SizeVector.fromSizeF(page.getSize()).getWidth(), 0);
                            page.getCanvas().rotateTransform(-270);// Change the origin.
                        }
                    }
                }
            }
        }
        // Section pages clip to their bounds: in media-box mode only when left and top margins are
        // non-negative, otherwise by bounds together with the section margins.
        if (newPage != null) {
            PdfRectangle2 bounds = PdfRectangle2.fromRectF(newPage.getSection().getPageBounds(newPage, true));
            PdfMargins margins = newPage.getSection().getPageSettings().getMargins();
            if (useMediaBox) {
                if(page.getMargins2().getLeft() >=0&& page.getMargins2().getTop()>=0){
                    this.canvas.beginClip(PdfRectangle2.toRectF(bounds));
                }

            } else {
                this.canvas.beginClipRect(bounds.getLeft(), bounds.getTop(), margins.getLeft(),
                        margins.getTop(), margins.getRight(), margins.getBottom());
            }
        }
        this.canvas.setPageLayer(this);
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * Replaces the stream bytes with the content text. Loaded content with zero items counts as
     * empty, so a list emptied to nothing is not written.
     */
    public void flushContent(){
        if(hasContent && !newContent && !isEmpty()){
            contentStream.setContent(CodePageEncoding.getContentEncoding().getBytes(content.getText()));
        }

    }

    /**
     * Does nothing before the canvas exists. Otherwise restores the last saved state and saves a
     * new one, then repeats the prefix, matrix and clip steps of initCanvas without rotation or
     * colour space.
     */
    public void resetPageState(PdfPageBase page) {
        if (canvas != null) {

            PdfNewPage newPage = TypeUtil.cast(page, PdfNewPage.class);
            PdfPageWidget stPage = TypeUtil.cast(page, PdfPageWidget.class);
            canvas.restore();
            savedState = canvas.save();
            if (!StringUtil.isNullOrEmpty(resourceName)) {
                String str = StringResources.decode("") + (getStreamPrefix() + StringTable.decode(""));
                contentStream.writeBytes(CodePageEncoding.getOperatorEncoding().getBytes(str));
            }
            if(page.getMargins2().getLeft() >=0&& page.getMargins2().getTop()>=0)
                canvas.initTextMatrix();
            else
                canvas.initClipForPage(page);
            if (newPage != null) {
                PdfRectangle2 bounds = PdfRectangle2.fromRectF(newPage.getSection().getPageBounds(newPage, true));
                PdfMargins margins = newPage.getSection().getPageSettings().getMargins();
                if (useMediaBox) {
                    if (page.getMargins2().getLeft() >= 0 && page.getMargins2().getTop() >= 0) {
                        canvas.beginClip(PdfRectangle2.toRectF(bounds));
                    }
                } else {
                    canvas.beginClipRect(bounds.getLeft(), bounds.getTop(), margins.getLeft(),
                            margins.getTop(), margins.getRight(), margins.getBottom());
                }
            }
        }
    }

    /**
     * Writes through at once when flushContent's conditions hold.
     */
    public void setContent(ItemList5 content) {
        this.content = content;
        hasContent = true;
        flushContent();
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getStreamPrefix() {
        return streamPrefix;
    }

    public void setStreamPrefix(String streamPrefix) {
        this.streamPrefix = streamPrefix;
    }

    @Alias
    @Override
    @Deprecated
    public PdfObject3 getPrimitive() {
        return this.contentStream;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public ColorSpaceType3 getColorspace() {
        return colorspace;
    }

    /**
     * Builds the canvas on first use and rebuilds its state after finishLayer.
     */
    public PdfCanvas getGraphics() {
        if (canvas == null || canvasInvalid) {
            initCanvas(getPage());
        }
        return canvas;
    }

    /**
     * Created on first call; the prepend flag is set to true on every call.
     */
    public PdfPageLayerCollection getLayers() {
        if (layers == null) {
            layers = new PdfPageLayerCollection(getPage());
        }
        layers.prepend = true;
        return layers;
    }

    public PdfPageBase getPage() {
        return page;
    }

    public ItemList5 getContent() {
        return this.content;
    }
    /**
     * The copy gets a new empty stream and an empty resource name; prefix, content and visibility
     * are not carried over.
     */
    public PdfPageLayer copyLayer() {
        PdfPageLayer pageLayer =  new PdfPageLayer(page);
        pageLayer.setResourceName("");
        return pageLayer;
    }

    public void setColorspace(ColorSpaceType3 colorspace) {
        this.colorspace = colorspace;
    }

    /**
     * New layers keep their content unchanged; only an existing stream is parsed from its raw
     * bytes.
     */
    public void loadContent(){
        if (!this.newContent) {
            this.content = new PdfContentParser(contentStream.getRawBytes()).parse();
        }
    }

    /**
     * True only for loaded content with zero items; new layers and layers with null content report
     * false.
     */
    public boolean isEmpty(){
        return !newContent && content != null && content.count() == 0;
    }

    /**
     * finishLayer clears savedState, so calling this again does not restore twice.
     */
    public  void restoreIfSaved(){
        if (savedState != null) {
            finishLayer(null, null);
        }
    }
}
