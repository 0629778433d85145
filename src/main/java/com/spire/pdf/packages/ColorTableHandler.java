/*
 * Colors drawn nodes with one palette. When a node starts, it gets a ColoredAnnotation in its
 * child list and as its rule, where each is present. When drawing finishes, a matrix built from
 * the palette is applied to the canvas transform stack.
 */
package com.spire.pdf.packages;

public class ColorTableHandler extends EmptyListener {
    private AffineMatrix2 colorTable;
    private ColorValue palette;

    public ColorTableHandler(ColorValue palette) {
        this.palette = palette;
    }

    private void buildColorTable() {
        colorTable = new AffineMatrix2();
        
        // Initialize the color table matrix
        colorTable.set(0, 0, 0.0f);
        colorTable.set(4, 0, palette.red());
        colorTable.set(1, 1, 0.0f);
        colorTable.set(4, 1, palette.green());
        colorTable.set(2, 2, 0.0f);
        colorTable.set(4, 2, palette.blue());
        colorTable.set(3, 3, 0.0f);
        colorTable.set(4, 3, palette.alpha());
        
        colorTable.set(4, 0, 0.01f);
        colorTable.set(4, 1, 0.01f);
        colorTable.set(4, 2, 0.01f);
    }

    @Override
    public void onStarted(DrawItem blockNode) {
        // Each branch makes its own ColoredAnnotation, so a node with both children and content
        // receives two separate instances.
        if (blockNode.getChildren() != null) {
            blockNode.getChildren().add(new ColoredAnnotation(palette));
        }
        if (blockNode.getContent() != null) {
            blockNode.setRule(new ColoredAnnotation(palette));
        }
    }

    @Override
    public void onFinished(RenderCanvas canvas) {
        // The matrix is built on the first finish and reused for every later canvas.
        if (colorTable == null) {
            buildColorTable();
        }
        canvas.getTransformStack().apply(colorTable);
    }
}
