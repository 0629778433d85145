/*
 * Walks a tree of content operations as a visitor, counting the operations it meets and keeping
 * the largest absolute coordinate and size values they carry. analyze resets every counter and
 * starts the walk at the given container. Each visit method counts its node and folds its points,
 * rectangles, sizes and stroke widths into maxAbsX. scanChildren sets the nested flag while it
 * visits child lists and restores the outer value afterwards, and several visits skip counting or
 * add to maxAbsY depending on that flag. The getters give the results once analyze returns.
 */
package com.spire.pdf.packages;

public class BoundsCalculator extends ElementVisitor {

    /**
     * Operations seen; some kinds are counted only at the top level, others at every depth.
     */
    private int operatorCount;

    /**
     * Grows only in visitDrawItem, by one for each draw item outside any child list.
     */
    private int textCount;

    /**
     * Largest absolute value folded in so far; it starts at 0, so a tree with no values leaves 0.
     */
    private float maxAbsX;

    /**
     * Grows only from curves and paths visited while nested.
     */
    private float maxAbsY;

    /**
     * 是否进行分析时, 是否正在进入内嵌元素(递归分析)
     */
    private boolean nested;

    private void updateMaxX(float value) {
        // Compares magnitudes, so -250 and 250 count the same: after -250 and then 120 the field
        // holds 250.
        if (Math.abs(value) > maxAbsX) {
            maxAbsX = Math.abs(value);
        }
    }

    private void updateMaxY(float value) {
        if (Math.abs(value) > maxAbsY) {
            maxAbsY = Math.abs(value);
        }
    }

    /**
     * 更新位置
     * 
     * @param point
     */
    private void scanPointBounds(Point4 point) {
        updateMaxX(point.getX());
        updateMaxX(point.getY());
    }

    /**
     * 更新矩阵
     * 
     * @param rect
     */
    private void scanMatrixBounds(PdfRectangle2 rect) {
        updateMaxX(rect.getX());
        updateMaxX(rect.getY());
        updateMaxX(rect.getWidth());
        updateMaxX(rect.getHeight());
    }

    /**
     * 更新矩形
     * 
     * @param size
     */
    private void scanRectBounds(SizeVector size) {
        updateMaxX(size.getWidth());
        updateMaxX(size.getHeight());
    }

    private void scanChildren(java.util.List children) {
        // A null list is ignored. The earlier flag is saved and put back rather than cleared, so
        // returning from a grandchild list still leaves the flag set for the rest of the child
        // list.
        if (children != null) {
            boolean outer = nested;
            nested = true;
            for (int i = 0; i < children.size(); i++) {
                ((ContainerOp) children.get(i)).accept(this);
            }

            nested = outer;
        }
    }

    private void scanContentBounds(GStateData content) {
        if (content != null) {
            // Only leveled contents add bounds; any other content is ignored.
            if (content instanceof LeveledElement) {
                LeveledElement element = (LeveledElement) content;
                scanResourcesBounds(element.getAttributes());
                switch (content.getKind()) {
                case LINEAR_GRADIENT:
                    GradientPaint paint = (GradientPaint) content;
                    scanMatrixBounds(paint.getBounds());
                    break;
                // A path gradient adds its point and then visits its source, which runs without
                // changing the nested flag.
                case PATH_GRADIENT:
                    ItemNode2 node = (ItemNode2) content;
                    scanPointBounds(node.getDefaultValue());
                    node.getSource().accept(this);
                    break;
                default:
                    break;
                }
            }
        }
    }

    private void scanStrokeBounds(CellVisitor stroke) {
        updateMaxX(stroke.getWidth());
    }

    private void scanClipBounds(ClipRegion clip) {
        scanMatrixBounds(clip.getBounds());
    }

    // A link names the resource it leads to and has no extent, so it contributes nothing to the bounds.
    private void scanLinkBounds(PageResource link) {

    }

    // Metrics contribute nothing to the bounds.
    private void scanShadingBounds(FontSizedMetrics metrics) {

    }

    // Resources contribute nothing to the bounds.
    private void scanResourcesBounds(AffineMatrix8 resources) {

    }

    /**
     * The nested flag is not touched here; analyze sets it.
     */
    private void resetBounds() {
        maxAbsX = 0;
        maxAbsY = 0;
        operatorCount = 0;
        textCount = 0;
    }

    @Override
    public void visitDrawItem(DrawItem drawItem) {
        // Counting only outside child lists makes a draw item and all the draw items nested under
        // it count as one operation.
        if (!nested) {
            operatorCount++;
            textCount++;
        }

        if (drawItem.getResources() != null) {
            scanResourcesBounds(drawItem.getResources());
        }

        if (drawItem.getStroke() != null) {
            scanStrokeBounds(drawItem.getStroke());
        }

        if (drawItem.getContent() != null) {
            scanContentBounds(drawItem.getContent());
        }

        // Children are scanned after this item's own values, with nested set while they run.
        scanChildren(drawItem.getChildren());
    }

    @Override
    public void visitClip(ClipHandler clip) {
        // Counted at every depth, unlike draw items and paths.
        operatorCount++;
    }

    @Override
    public void visitColorOperation(ColorOperation canvas) {
        if (!nested) {
            operatorCount++;
        }

        // the curve lies inside the hull of its end and control points
        scanPointBounds(canvas.getCurve().getStartPoint());
        scanPointBounds(canvas.getCurve().getFirstHandle());
        scanPointBounds(canvas.getCurve().getSecondHandle());
        scanPointBounds(canvas.getCurve().getEndPoint());
        // Curves inside a child list also feed maxAbsY; at the top level they reach only maxAbsX.
        if (nested) {
            updateMaxYFromPoint(canvas.getCurve().getStartPoint());
            updateMaxYFromPoint(canvas.getCurve().getFirstHandle());
            updateMaxYFromPoint(canvas.getCurve().getEndPoint());
            updateMaxYFromPoint(canvas.getCurve().getSecondHandle());
        }

    }

    private void updateMaxYFromPoint(Point4 point) {
        updateMaxY(point.getX());
        updateMaxY(point.getY());
    }

    @Override
    public void visitTextRun(PdfTextRun container) {
        operatorCount++;
        // Children are visited before this run's own location and size.
        scanChildren(container.getChildren());

        if (container.getResources() != null) {
            scanResourcesBounds(container.getResources());
        }

        if (container.getMetrics() != null) {
            scanShadingBounds(container.getMetrics());
        }

        scanPointBounds(container.getLocation());
        scanRectBounds(container.getSize());
    }

    @Override
    public void visitContentNode(PdfContentNode pdfText) {
        operatorCount++;
        if (pdfText.getTransform() != null) {
            scanResourcesBounds(pdfText.getTransform());
        }

        if (pdfText.getResource() != null) {
            scanLinkBounds(pdfText.getResource());
        }

        scanChildren(pdfText.getChildren());
    }

    @Override
    public void visitSizedText(SizedText pdfImage) {
        operatorCount++;
        scanPointBounds(pdfImage.getLocation());
        updateMaxX(pdfImage.getSize());
    }

    @Override
    public void visitImage(PdfImage2 image) {
        operatorCount++;

        if (image.getContext() != null) {
            scanLinkBounds(image.getContext());
        }

        scanPointBounds(image.getDocState());
        scanRectBounds(image.getSettings());
    }

    @Override
    public void visitPath(PathPointOp path) {
        if (!nested) {
            operatorCount++;
        }
        // Every point of the path is folded in; an empty list adds nothing, but the path is still
        // counted.
        for (Point4 point : (Iterable<Point4>) path.getPoints()) {
            scanPointBounds(point);
            if (nested) {
                updateMaxYFromPoint(point);
            }
        }

    }

    @Override
    public void visitLabel(MultiLineLabel point) {
        operatorCount++;
        scanPointBounds(point.getLocation());
    }

    @Override
    public void visitContentElement(ContentElement point) {
        operatorCount++;
        scanPointBounds(point.getMatrix());
    }

    @Override
    public boolean visitAnnotation(AnnotationItem anno) {

        // Always returns true after counting; the annotation adds no bounds.
        operatorCount++;
        return true;
    }

    @Override
    public void visitNodeFactory(NodeFactory2 button) {
        // Counted only outside child lists.
        if (!nested) {
            operatorCount++;
        }
    }

    @Override
    public void visitTextField(TextFieldWidget field) {
        operatorCount++;
        scanPointBounds(field.getLocation());
        scanRectBounds(field.getSize());
    }

    @Override
    public void visitName(PdfName2 sig) {
        operatorCount++;
        scanPointBounds(sig.getLocation());
    }

    public void analyze(ContainerOp container) {

        // Resetting first makes each analyze call independent of earlier runs on the same
        // instance, and clearing nested makes the given container count as top level.
        resetBounds();
        nested = false;
        container.accept(this);
    }

    public float getMaxAbsX() {
        return maxAbsX;
    }

    public float getMaxAbsY() {
        return maxAbsY;
    }

    public int getTextCount() {
        return textCount;
    }

    public int getOperatorCount() {
        return operatorCount;
    }

}
