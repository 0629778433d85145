/*
 * A content node of type 4 that draws its points as one polyline and then runs the base class's
 * rendering.
 */
package com.spire.pdf.packages;

public final class ContentRunNode extends ContentNodeBase {
    public ContentRunNode() {
        // 默认构造函数
    }

    public ContentRunNode(Point7[] points, IntRect context) {
        super();
        items = points;
        this.context = context;
    }

    @Override
    public int getNodeType() {
        return 4;
    }

    @Override
    public void render(PdfContentProcessor context, ContentContext ctx, int index) throws PdfException9 {
        // The polyline is drawn before super.render, so whatever the base class renders comes
        // after it.
        context.drawPolyline(toVertices(items));
        super.render(context, ctx, index);
    }
}
