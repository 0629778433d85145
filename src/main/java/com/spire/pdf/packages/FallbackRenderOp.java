package com.spire.pdf.packages;

/**
 * The image placement of a picture that is not tiled: the image is stretched over the whole
 * area it is drawn in, its width and height each scaled to the area's (the tiled placement,
 * with its alignment, offset and scale, is {@link ShapeRenderOp}).
 */
public class FallbackRenderOp implements RenderOp {

    @Override
    public RenderOp copy() {
        return new FallbackRenderOp();
    }

    @Override
    public void render(AlphaEffect vector, GraphicsContext4 graphicsContext, KeyType key) {
        PdfRectangle2 area = graphicsContext.getBounds();
        AffineMatrix8 stretch = new AffineMatrix8();
        stretch.setScale((float) MathUtil2.divide(area.getWidth(), key.getWidth()),
                (float) MathUtil2.divide(area.getHeight(), key.getHeight()));
        vector.getTransform().concatenate(stretch, 1);
    }
}
