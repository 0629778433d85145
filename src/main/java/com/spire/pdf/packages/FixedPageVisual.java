/*
 * Renders and serializes a page whose content is one visual: either a raster built from an
 * ImagePaint's bytes or a vector symbol built from a HatchFill's style and colors. renderContent
 * draws that visual at the origin at its own size, then lets the base class and fonts render, all
 * between saving and restoring the bookmark state. writeContent writes nested elements that hold
 * the content's bounds, width and height, then the font content, then the layers. The affine
 * matrix taken from the image paint is returned as the resource key.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedPage;

public class FixedPageVisual extends PageVisualBase
{

    private ImageBase pageContent;

    private AffineMatrix3 resources;

    private static final int ROOT_LEVEL = 1;

    private static final int LAYER_COUNT = 2;

    public FixedPageVisual(ContextAccessor context, ImagePaint imagePaint){
        super(context);
        RasterImage image = new RasterImage(new ByteArrayStream(imagePaint.getImageData()));
        pageContent = new RasterVisual(image);
        resources = imagePaint.getCore().toAffine();
    }

    public FixedPageVisual(ContextAccessor context, HatchFill geometry){
        super(context);
        ImageSymbol vector = new ImageSymbol(geometry.getStyle(), geometry.getForegroundColor().toPdfColor(), geometry.getBackgroundColor().toPdfColor());
        // This constructor never sets resources, so getResourceKey returns null for hatch-filled
        // pages.
        pageContent = new VectorVisual(vector);
    }

    @Override
    public void renderContent(ArrayWriter wr){
        // The state is saved before anything is drawn and restored last, so drawing the page, the
        // base content and the fonts leaves the bookmarks as they were.
        KxaKind state = context.getBookmarks().saveState();
        nestingDepth.drawPage(pageContent, Point4.origin(), new SizeVector(pageContent.getWidth(), pageContent.getHeight()));
        super.renderContent(wr);
        fontBytes.renderFonts(wr, false);
        context.getBookmarks().restoreState(state);
    }

    @Override
    public void writeContent(ArrayWriter wr){
        super.writeContent(wr);
        wr.beginElement(FixedPage.decodeString(""), ROOT_LEVEL);
        {
            wr.beginElement(BitStream.decodeString(""), LAYER_COUNT);
            {
                // The bounds rectangle starts at 0,0 and takes its size from the content visual.
                wr.emptyElement(FixedPage.decodeString(""), new PdfRectangle2(0.0F, 0.0F, pageContent.getWidth(), pageContent.getHeight()));
                wr.beginElement(BitStream.decodeString(""), pageContent.getWidth());
                wr.beginElement(FixedPage.decodeString(""), pageContent.getHeight());
                wr.endElement(BitStream.decodeString(""));
            }
            // Font content is written between pushState and popState, so writer state it changes
            // is undone before the layers are written.
            wr.pushState();
            fontBytes.writeContent(wr);
            wr.popState();
            writeLayers(wr);
        }
    }

    @Override
    public int getLayerCount(){
        return ROOT_LEVEL;
    }

    @Override
    public AffineMatrix3 getResourceKey(){
        return resources;
    }
}
