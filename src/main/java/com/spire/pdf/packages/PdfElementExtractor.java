/*
 * Walks a page's drawing operations as a visitor and turns them into positioned elements (text
 * runs, images, rules and shapes), which an ElementCollector gathers for getElementsByPage to
 * return. addClip starts the walk: visitClipHandler records the page height and opens collection,
 * and visitClipEnd closes it. Clipping content nodes push rectangles onto a stack whose top clips
 * every element produced inside them. Path callbacks accumulate lines in currentPath, which
 * visitDrawItemEnd classifies and onEndItem replaces. When invertY is set, text positions and
 * matrices are flipped with (1,0,0,-1,0,pageHeight) so y is measured from the page top, and clear
 * resets the gathered state between uses.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.util.Stack;

public class PdfElementExtractor extends ElementVisitor {

    /**
     * When true, text positions, single-image node matrices and draw-item matrices are flipped
     * about pageHeight; when false, visitTextRun sets no X or Y on its text elements.
     */
    public boolean invertY;

    public void setInvertY(boolean invertY) {
        this.invertY = invertY;
    }

    public boolean getInvertY() {
        return invertY;
    }
    private int sequence = 0;

    private int nextSequence() {
        sequence++;
        return sequence;
    }

    /**
     * Handed to processFormat when visitImage resolves an image.
     */
    private PdfResources resources;
    /**
     * Converts measurements in points into the base units stored on every element, always through
     * toBaseUnits with PdfGraphicsUnit.Point.
     */
    private PdfUnitConvertor unitConvertor = new PdfUnitConvertor();

    /**
     * The element being built. visitContentNode creates an ImageState here for single-image nodes,
     * and visitImage then casts and fills that same object, so the node must be visited before its
     * image.
     */
    private PdfElement2 currentElement = null;

    /**
     * Nested clip rectangles: a clipping node pushes on entry and visitContentEnd pops, so the top
     * is the innermost active clip.
     */
    private Stack<PdfRectangle2> clipBoundsStack = new Stack<PdfRectangle2>();

    /**
     * Returns PdfRectangle2.EMPTY rather than failing when no clip is open; callers compare
     * against EMPTY to choose between clipping helpers and a plain addElement.
     */
    public PdfRectangle2 currentClipBounds() {
        return clipBoundsStack.size() > 0 ? clipBoundsStack.peek() : PdfRectangle2.EMPTY;
    }

    /**
     * Set per page in visitClipHandler and used as the translation in every y flip; with a height
     * of 792, a point at y = 100 maps to 692.
     */
    private float pageHeight;

    /**
     * Must run before the page's content is visited, because every flip below reads pageHeight and
     * every addElement goes to the collection opened here.
     */
    @Override
    public void visitClipHandler(ClipHandler clipHandler) {
        pageHeight = clipHandler.getPageHeight();
        elementCollector.beginCollect();
    }

    /**
     * Replaced by a fresh collector in clear, which discards all gathered pages.
     */
    private ElementCollector elementCollector = new ElementCollector();

    @Override
    public void visitClipEnd(ClipHandler clipHandler) {
        elementCollector.endCollect();
    }

    /**
     * Does two things: prepares an ImageState for a node that holds exactly one image, and pushes
     * the node's clip bounds when it carries one.
     */
    @Override
    public void visitContentNode(PdfContentNode target) {

        // Only with invertY, an existing matrix and a sole PdfImage2 child; other nodes skip the
        // image preparation.
        if (getInvertY() && (target.getMatrix() != null) && (target.getChildCount() == 1 && (target.getChild(0) instanceof PdfImage2))) {
            PdfImage2 imageOp = TypeUtil.cast(target.getChild(0), PdfImage2.class);
            // The first matrix scales by the inverse of the image size and mirrors y with an
            // offset of 1; for a 200 by 100 image its entries are 0.005 and -0.01, so the image's
            // own size is divided out of the node matrix.
            target.getMatrix().concatenate(new AffineMatrix8(1.0f / imageOp.getSettings().getWidth(), 0, 0, -1.0f / imageOp.getSettings().getHeight(), 0, 1.0f), 0);
            // Then the page flip about pageHeight is combined with the node matrix, using order
            // argument 1 where the previous call used 0.
            target.getMatrix().concatenate(new AffineMatrix8(1, 0, 0, -1, 0, pageHeight), 1);
            // The translation of the combined matrix becomes the provisional position; visitImage
            // overwrites X and Y from the node matrix later.
            currentElement = new ImageState();
            currentElement.setX(target.getMatrix().getTx());
            currentElement.setY(target.getMatrix().getTy());
        }

        // Only nodes for which hasSecondaryValue holds contribute a clip rectangle.
        if (KeyPairPredicates.hasSecondaryValue(target)) {
            if (target.getOutline() != null && target.getOutline().getSegments().size() > 0) {
                // Only the start point of the first outline segment is tested against the 1E07
                // limit; on that early return nothing is pushed.
                NodeFactory2 segment = (NodeFactory2) target.getOutline().getSegments().get(0);
                // ignore clip paths with out-of-range coordinates
                if (Math.abs(segment.getStartPoint().getX()) > 1E07 || Math.abs(segment.getStartPoint().getY()) > 1E07)
                    return;
            }
            // parsePathData reduces the clip outline to a rectangle, which becomes the active clip
            // until visitContentEnd.
            clipBoundsStack.push(TableConstants.parsePathData(target.getOutline()));
        }
    }

    @Override
    public void visitContentEnd(PdfContentNode target) {
        // The size check keeps an empty stack from throwing when an end arrives with nothing
        // pushed.
        if (clipBoundsStack.size() > 0)
            clipBoundsStack.pop();
    }

    @Override
    public void visitContainer(ContainerOp target) {
        // Hands control back to the container, which then visits its children with this same
        // extractor.
        target.accept(this);
    }

    @Override
    public void beginFigure(NodeFactory2 start) {
        // Starting a figure only resets the path's first point; lines from earlier figures of the
        // same draw item stay in currentPath until onEndItem.
        currentPath.resetFirst();
    }

    /**
     * Lines of the draw item being visited, read by visitDrawItemEnd and replaced with an empty
     * path by onEndItem.
     */
    private PdfPath2 currentPath = new PdfPath2();

    @Override
    public void visitPathPoints(PathPointOp target) {
        // Joins consecutive points, so n points add n - 1 lines and a single point adds none.
        for (int i = 1; i < target.getPoints().size(); i++) {
            currentPath.addLineBetween((Point4) target.getPoints().get(i - 1), (Point4) target.getPoints().get(i));
        }
    }

    @Override
    public void visitArc(ArcSegment2 target) {
    }

    @Override
    public void endFigure(NodeFactory2 target) {
        // Closes the current figure in the path before the next beginFigure or the end of the
        // item.
        currentPath.finishPath();
    }

    /**
     * Classifies the finished path. More than five points gives a PdfTextFormatOptions shape
     * holding the path; with no border and a CellVisitor pen the rounded bounds give a horizontal
     * rule, a vertical rule or four edge rules; with a border, a path at least 3 by 3 becomes a
     * HorizontalRule and a smaller one a single thin rule.
     */
    @Override
    public void visitDrawItemEnd(DrawItem target) {
        PdfColor color = new PdfColor();
        PdfRectangle2 bounds = PdfRectangle2.EMPTY;
        // Paths with more than five points are kept as a whole shape instead of being split into
        // rules.
        if ((currentPath.getPointCount()) > 5) {
            // The path is flipped before its bounds are taken, so the rectangle's top is measured
            // from the page top.
            currentPath.transform(new AffineMatrix(1, 0, 0, -1, 0, pageHeight));
            PdfRectangle2 rect = pathBounds();
            // Each edge and extent is converted to base units and passed through roundUp
            // separately, and the four results are then rebuilt into a rectangle.
            float left = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getLeft(), PdfGraphicsUnit.Point));
            float top = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getTop(), PdfGraphicsUnit.Point));
            float width = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getWidth(), PdfGraphicsUnit.Point));
            float height = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getHeight(), PdfGraphicsUnit.Point));
            rect = new PdfRectangle2(left, top, width, height);

            currentElement = new PdfTextFormatOptions();
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setX(rect.getLeft());
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setY(rect.getTop());
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setWidth(rect.getWidth());
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setHeight(rect.getHeight());

            // The line width is the pen width rounded up, so a 0.5 pen gives 1 and a 2.2 pen gives
            // 3; pens that are not CellVisitor use 1 and keep the default colour.
            int lineWidth;
            if (target.getPen() instanceof CellVisitor) {
                color = TypeUtil.cast(target.getPen(), CellVisitor.class).getColor().toPdfColor();
                lineWidth = (int) Math.ceil(target.getPen().getWidth());
            } else {
                lineWidth = 1;
            }
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setTextFormat(color);
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setLineWidth(lineWidth);
            // The current path is stored on the element as its background brush through deepClone.
            TypeUtil.cast(currentElement, PdfTextFormatOptions.class).setBackgroundBrush((PdfPath2) currentPath.deepClone());
            elementCollector.addElement(currentElement);
        } else {
            // No border: the item is treated as a stroke, and only a CellVisitor pen produces an
            // element; any other pen emits nothing.
            if (target.getBorder() == null) {
                if (target.getPen() instanceof CellVisitor) {
                    color = TypeUtil.cast(target.getPen(), CellVisitor.class).getColor().toPdfColor();

                    int lineWidth = (int) Math.ceil(target.getPen().getWidth());

                    // Flipped like the shape branch, so the rules share the same top-down
                    // coordinates.
                    currentPath.transform(new AffineMatrix(1, 0, 0, -1, 0, pageHeight));
                    PdfRectangle2 rect = pathBounds();
                    float left = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getLeft(), PdfGraphicsUnit.Point));
                    float top = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getTop(), PdfGraphicsUnit.Point));
                    float width = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getWidth(), PdfGraphicsUnit.Point));
                    float height = TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getHeight(), PdfGraphicsUnit.Point));
                    rect = new PdfRectangle2(left, top, width, height);
                    // Wider than one unit and at most one tall is a horizontal line; its height
                    // becomes the pen's line width, so a 100 by 0 path with a 0.5 pen yields a 100
                    // by 1 rule.
                    if (rect.getWidth() > 1 && rect.getHeight() <= 1) {
                        currentElement = new VerticalRule();
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect.getLeft());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect.getTop());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(rect.getWidth());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(lineWidth);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect.getLeft(), rect.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        // An empty dash pattern gives style 5 and any dash pattern gives style 1.
                        if (target.getPen().getDashPattern().length == 0) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);
                        } else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(1);
                        // Inside an active clip the element goes through clipAndDrawInPoints with
                        // the clip attached; otherwise it is added unchanged.
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);
                    } else if (rect.getWidth() <= 1 && rect.getHeight() > 1) {
                        currentElement = new VerticalRule();
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect.getLeft());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect.getTop());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(lineWidth);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(rect.getHeight());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect.getLeft(), rect.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        // Same style choice as the horizontal case: 5 when solid, 1 when dashed.
                        if (target.getPen().getDashPattern().length == 0) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);

                        } else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(1);
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);
                    } else if (rect.getWidth() > 1 && rect.getHeight() > 1) {
                        // a filled rectangle becomes its four edges
                        currentElement = new VerticalRule();
                        // First edge: the top, spanning the full width at the rectangle's top with
                        // the line width as its height.
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect.getLeft());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect.getTop());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(rect.getWidth());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(lineWidth);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect.getLeft(), rect.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        // For the edges, a dashed pen gives style 1 below a line width of 3 and
                        // style 11 from 3 up; solid stays 5.
                        if (target.getPen().getDashPattern().length == 0) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);
                        } else if (lineWidth < 3)
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(1);
                        else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(11);
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);

                        // Second edge: the left side, full height at the rectangle's left.
                        currentElement = new VerticalRule();
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect.getLeft());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect.getTop());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(lineWidth);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(rect.getHeight());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect.getLeft(), rect.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        if (target.getPen().getDashPattern().length == 0) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);
                        } else if (lineWidth < 3)
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(1);
                        else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(11);
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);

                        // Third edge: the right side, placed at left plus width.
                        currentElement = new VerticalRule();
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect.getLeft() + rect.getWidth());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect.getTop());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(lineWidth);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(rect.getHeight());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect.getLeft(), rect.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        if (target.getPen().getDashPattern().length == 0) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);
                        } else if (lineWidth < 3)
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(1);
                        else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(11);
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);

                        // Fourth edge: the bottom, placed at top plus height.
                        currentElement = new VerticalRule();
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect.getLeft());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect.getTop() + rect.getHeight());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(rect.getWidth());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(lineWidth);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect.getLeft(), rect.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect.getLeft() + rect.getWidth(), rect.getTop() + rect.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        if (target.getPen().getDashPattern().length == 0) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);
                        } else if (lineWidth < 3)
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(1);
                        else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(11);
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);
                    }
                }
            } else {
                // With a bordered item, a ColoredAnnotation border supplies the colour, and a
                // colour equal to a default PdfColor stops the method with nothing emitted.
                if (target.getBorder() instanceof ColoredAnnotation) {
                    color = TypeUtil.cast(target.getBorder(), ColoredAnnotation.class).getColor().toPdfColor();
                    if (color.equals(new PdfColor()))
                        return;
                }

                // Unlike the other branches these bounds are taken before any flip, so the 3 by 3
                // test below is in unflipped points.
                PdfRectangle2 rect = pathBounds();

                // Both sides of at least 3 points make a filled box element instead of a rule.
                if (rect.getWidth() >= 3 && rect.getHeight() >= 3) {
                    currentElement = new HorizontalRule();
                    TypeUtil.cast(currentElement, PdfBitmapElement.class).setX(TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getLeft(), PdfGraphicsUnit.Point)));
                    // The flip is done arithmetically here: on a 792 page, a box with bottom-up
                    // top 100 and height 50 gets y = 792 - 100 - 50 = 642 before conversion.
                    TypeUtil.cast(currentElement, PdfBitmapElement.class).setY(TableConstants.roundUp(unitConvertor.toBaseUnits(pageHeight - rect.getTop() - rect.getHeight(), PdfGraphicsUnit.Point)));
                    currentElement.setWidth(TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getWidth(), PdfGraphicsUnit.Point)));
                    currentElement.setHeight(TableConstants.roundUp(unitConvertor.toBaseUnits(rect.getHeight(), PdfGraphicsUnit.Point)));
                    TypeUtil.cast(currentElement, PdfBitmapElement.class).setBorderColor(color);
                    // The line width is fixed at 1 for boxes, whatever the path size.
                    TypeUtil.cast(currentElement, PdfBitmapElement.class).setLineWidth((int) 1);
                    TypeUtil.cast(currentElement, PdfBitmapElement.class).setBackgroundBrush(TypeUtil.cast(currentPath.deepClone(), PdfPath2.class));
                    // The clip, which may be EMPTY, is only attached; the box is added directly
                    // without the clipping helpers.
                    currentElement.setClipBounds(currentClipBounds());
                    elementCollector.addElement(currentElement);
                } else {
                    // Boxes under 3 points in some direction are reduced to a single rule, in
                    // flipped coordinates like the stroke branch.
                    currentPath.transform(new AffineMatrix(1, 0, 0, -1, 0, pageHeight));
                    PdfRectangle2 rect1 = pathBounds();
                    float left = TableConstants.roundUp(unitConvertor.toBaseUnits(rect1.getLeft(), PdfGraphicsUnit.Point));
                    float top = TableConstants.roundUp(unitConvertor.toBaseUnits(rect1.getTop(), PdfGraphicsUnit.Point));
                    float width = TableConstants.roundUp(unitConvertor.toBaseUnits(rect1.getWidth(), PdfGraphicsUnit.Point));
                    float height = TableConstants.roundUp(unitConvertor.toBaseUnits(rect1.getHeight(), PdfGraphicsUnit.Point));
                    rect1 = new PdfRectangle2(left, top, width, height);
                    // thin strokes are widened to at least one unit
                    if (rect1.getWidth() > 1 && rect1.getHeight() < 1)
                        rect1 = new PdfRectangle2(rect1.getLeft(), rect1.getTop(), rect1.getWidth(), 1);

                    if (rect1.getWidth() < 1 && rect1.getHeight() > 1)
                        rect1 = new PdfRectangle2(rect1.getLeft(), rect1.getTop(), 1, rect1.getHeight());
                    // After widening, a path below one unit in both directions still emits
                    // nothing.
                    if (rect1.getWidth() >= 1 && rect1.getHeight() >= 1) {
                        currentElement = new VerticalRule();
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setX(rect1.getLeft());
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setY(rect1.getTop());
                        int lineWidth;
                        // The longer side decides orientation and the shorter side, rounded up,
                        // becomes the line width: an 80 by 2.4 box gives an 80 by 1 rule with line
                        // width 3.
                        if (rect1.getWidth() >= rect1.getHeight()) {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(rect1.getWidth());
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(1);
                            lineWidth = (int) Math.ceil(rect1.getHeight());
                        } else {
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setWidth(1);
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setHeight(rect1.getHeight());
                            lineWidth = (int) Math.ceil(rect1.getWidth());
                        }
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setStart(new Point4(rect1.getLeft(), rect1.getTop()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setEnd(new Point4(rect1.getLeft() + rect1.getWidth(), rect1.getTop() + rect1.getHeight()));
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setColor(color);
                        TypeUtil.cast(currentElement, PdfShapeElement.class).setLineWidth(lineWidth);
                        // These rules are styled by thickness, not by any pen: below 3 is style 5,
                        // 3 and above is style 11.
                        if (lineWidth < 3)
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(5);
                        else
                            TypeUtil.cast(currentElement, PdfShapeElement.class).setStyle(11);
                        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                            currentElement.setClipBounds(currentClipBounds());
                            TableConstants.clipAndDrawInPoints(elementCollector, currentElement);
                        } else
                            elementCollector.addElement(currentElement);
                    }
                }
            }
        }
    }

    @Override
    public void onEndItem(DrawItem target) {
        // With invertY, a missing matrix is first set to identity through setExtraData so that
        // getMatrix below has a matrix to flip about pageHeight.
        if (getInvertY()) {
            if (target.getMatrix() == null)
                target.setExtraData(new AffineMatrix8(1, 0, 0, 1, 0, 0));
            target.getMatrix().concatenate(new AffineMatrix8(1, 0, 0, -1, 0, pageHeight), 1);
        }

        // A fresh path keeps the next draw item's lines apart from this one's.
        currentPath = new PdfPath2();
    }

    @Override
    public void recordGroup(ImageOp2 target) {
    }

    @Override
    public void visitColorOperation(ColorOperation target) {
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public void visitFontResource(FontResourceRef fza) {
    }

    /**
     * Builds a TextSettings element for one run: position, font name and style bits, clipping of
     * characters to the active clip, size, and a vertical visibility test before collection.
     */
    @Override
    public void visitTextRun(PdfTextRun target) {
        float visibleWidth = 0;
        currentElement = new TextSettings();
        TypeUtil.cast(currentElement, TextSettings.class).setText(target.getText());

        if (getInvertY()) {
            if (target.getTransform() == null) {
                // Without a transform, the position itself is flipped: on a 792 page, y = 700
                // becomes 92.
                target.setPosition(new Point4(target.getPosition().getX(), pageHeight - target.getPosition().getY()));
                currentElement.setX(TableConstants.roundUp(unitConvertor.toBaseUnits(target.getPosition().getX(), PdfGraphicsUnit.Point)));
                currentElement.setY(TableConstants.roundUp(unitConvertor.toBaseUnits(target.getPosition().getY(), PdfGraphicsUnit.Point)));
            } else {
                // With a transform, a pure y mirror is combined first and then the page flip, and
                // the resulting translation gives the position.
                target.getTransform().concatenate(new AffineMatrix8(1, 0, 0, -1, 0, 0), 0);
                target.getTransform().concatenate(new AffineMatrix8(1, 0, 0, -1, 0, pageHeight), 1);
                currentElement.setX(TableConstants.roundUp(unitConvertor.toBaseUnits(target.getTransform().getTx(), PdfGraphicsUnit.Point)));
                currentElement.setY(TableConstants.roundUp(unitConvertor.toBaseUnits(target.getTransform().getTy(), PdfGraphicsUnit.Point)));
            }
        }

        if (target.getFont() != null && !StringUtils2.isNullOrEmpty(target.getFont().getFontName())) {
            // extractFontName derives the name stored on the element from the run's font name.
            String text = TableConstants.extractFontName(target.getFont().getFontName());

            // When nothing can be extracted, a fallback name is used and the font's style flags
            // alone become the alignment.
            if (StringUtils2.isNullOrEmpty(text)) {
                TypeUtil.cast(currentElement, TextSettings.class).setFontName(NameDecoder.decodeName(""));
                TypeUtil.cast(currentElement, TextSettings.class).setAlignment(target.getFont().getStyleFlags());
            } else {
                TypeUtil.cast(currentElement, TextSettings.class).setFontName(text);
                // Bit 0x1 and then bit 0x2 are OR-ed in when the full font name contains the
                // corresponding decoded marker, and the font's style flags are OR-ed in after both
                // tests.
                if (target.getFont().getFontName().contains(StringDecoder.decodeString("")))
                    TypeUtil.cast(currentElement, TextSettings.class).setAlignment(TypeUtil.cast(currentElement, TextSettings.class).getAlignment() | 0x00000001);
                if (target.getFont().getFontName().contains(NameDecoder.decodeName("")))
                    TypeUtil.cast(currentElement, TextSettings.class).setAlignment(TypeUtil.cast(currentElement, TextSettings.class).getAlignment() | 0x00000002);
                TypeUtil.cast(currentElement, TextSettings.class).setAlignment(TypeUtil.cast(currentElement, TextSettings.class).getAlignment() | target.getFont().getStyleFlags());
            }
        } else {
            // With no font name a fallback name is stored; the style flags are still read from the
            // run's font here.
            TypeUtil.cast(currentElement, TextSettings.class).setFontName(StringDecoder.decodeString(""));
            TypeUtil.cast(currentElement, TextSettings.class).setAlignment(target.getFont().getStyleFlags());
        }
        // text collects only the characters that survive clipping, and size is measured from it
        // when a clip is active.
        SizeVector size = SizeVector.zero;
        String text = "";

        if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
            // The clip is converted to base units first and each of its values rounded with
            // roundUp in the next step, so the comparisons below use the same units as X.
            currentElement.setClipBounds(new PdfRectangle2(unitConvertor.toBaseUnits(currentClipBounds().getLeft(), PdfGraphicsUnit.Point),
                    unitConvertor.toBaseUnits(currentClipBounds().getTop(), PdfGraphicsUnit.Point),
                    unitConvertor.toBaseUnits(currentClipBounds().getWidth(), PdfGraphicsUnit.Point),
                    unitConvertor.toBaseUnits(currentClipBounds().getHeight(), PdfGraphicsUnit.Point)));

            currentElement.setClipBounds(new PdfRectangle2(TableConstants.roundUp(currentElement.getClipBounds().getLeft()),
                    TableConstants.roundUp(currentElement.getClipBounds().getTop()),
                    TableConstants.roundUp(currentElement.getClipBounds().getWidth()),
                    TableConstants.roundUp(currentElement.getClipBounds().getHeight())));

            // Walks the characters accumulating their widths; a character counts once its right
            // edge passes the clip's left, and the walk stops once the visible width would exceed
            // the clip width. With X 10, clip left 20 and width 30 and 8-unit characters, the
            // first is hidden and the next three are kept.
            if (currentElement.getClipBounds().getLeft() >= currentElement.getX()) {
                // text starts left of the clip: keep only the characters inside it
                float width = 0;
                for (int i = 0; i < target.getText().length(); i++) {
                    char curr = target.getText().charAt(i);
                    float w = unitConvertor.toBaseUnits(target.getFont().measureStringBounds(Character.toString(curr)).getWidth(), PdfGraphicsUnit.Point);
                    width += w;
                    if (currentElement.getX() + width > currentElement.getClipBounds().getLeft()) {
                        visibleWidth += w;
                        if (!(currentElement.getClipBounds().getLeft() + visibleWidth <= currentElement.getClipBounds().getLeft() + currentElement.getClipBounds().getWidth())) {
                            // The element is moved to the clip's left edge, since the hidden
                            // leading characters are dropped.
                            currentElement.setX(currentElement.getClipBounds().getLeft());
                            break;
                        }
                        text += curr;
                        currentElement.setX(currentElement.getClipBounds().getLeft());
                    }
                }
            } else if (currentElement.getX() < currentElement.getClipBounds().getLeft() + currentElement.getClipBounds().getWidth()) {
                // text starts inside the clip: keep characters up to its right edge
                text = "";
                float width = 0;
                for (int i = 0; i < target.getText().length(); i++) {
                    char curr = target.getText().charAt(i);
                    width += unitConvertor.toBaseUnits(target.getFont().measureStringBounds(Character.toString(curr)).getWidth(), PdfGraphicsUnit.Point);
                    if (!(currentElement.getX() + width <= currentElement.getClipBounds().getLeft() + currentElement.getClipBounds().getWidth()))
                        break;
                    text += curr;
                }
            }
            // No visible characters means no element for this run.
            if (StringUtils2.isNullOrEmpty(text))
                return;

            TypeUtil.cast(currentElement, TextSettings.class).setText(text);
            // Width comes from measuring only the kept characters, so a trimmed run is narrower
            // than its source.
            size = target.getFont().measureStringBounds(text);
        } else
            size = target.getFont().measureStringBounds(target.getText());

        TypeUtil.cast(currentElement, TextSettings.class).setWidth(unitConvertor.toBaseUnits(size.getWidth(), PdfGraphicsUnit.Point));
        // The numeric test uses the original, untrimmed run text, not the clipped text.
        if (TableConstants.isNumericValue(StringUtils2.trimWhitespace(target.getText())))
            TypeUtil.cast(currentElement, TextSettings.class).setItalic(true);
        // The element's height is the font size converted to base units.
        TypeUtil.cast(currentElement, TextSettings.class).setHeight(unitConvertor.toBaseUnits(target.getFont().getFontSize(), PdfGraphicsUnit.Point));

        // Y moves up by the height, so y = 100 with a height of 12 becomes 88 before rounding.
        currentElement.setY(TableConstants.roundUp(currentElement.getY() - TypeUtil.cast(currentElement, TextSettings.class).getHeight()));

        // With no clip the run is always kept; otherwise its bottom must lie below the clip top
        // and at most 0.8 of its height past the clip bottom. For a clip at 50 with height 100 and
        // text height 10, bottoms in (50, 158] pass.
        if (currentClipBounds().equals(PdfRectangle2.EMPTY) || (currentElement.getY() + currentElement.getHeight()) > currentElement.getClipBounds().getTop() &&
                (currentElement.getY() + currentElement.getHeight()) <= (currentElement.getClipBounds().getTop() + currentElement.getClipBounds().getHeight() + currentElement.getHeight() * 0.8f)) {
            // Font sizes below 1 are raised to 1 so no kept element has a smaller size.
            if (target.getFont().getFontSize() < 1)
                TypeUtil.cast(currentElement, TextSettings.class).setFontSize(1);
            else
                TypeUtil.cast(currentElement, TextSettings.class).setFontSize(target.getFont().getFontSize());
            TypeUtil.cast(currentElement, TextSettings.class).setColor(target.getColor().toPdfColor());
            // Line spacing is taken from the measured width of a single space in the run's font.
            TypeUtil.cast(currentElement, TextSettings.class).setLineSpacing(unitConvertor.toBaseUnits(target.getFont().measureStringBounds(Character.toString(' ')).getWidth(), PdfGraphicsUnit.Point));
            elementCollector.addElement(currentElement);
        }
    }

    @Override
    public void visitImage(PdfImage2 image) {
        // processFormat resolves the image against resources; a null result means nothing is
        // emitted.
        PdfImage2 resolved = image.processFormat(this, resources);
        if (resolved != null) {
            PdfContentNode node = TypeUtil.cast(resolved.getParent(), PdfContentNode.class);
            // Under invertY, a negative height in the image settings is undone by mirroring the
            // node matrix.
            if (getInvertY() && resolved.getSettings().getHeight() < 0.0f) {
                node.getMatrix().multiply(new AffineMatrix8(1, 0, 0, -1, 0, 0));
            }
            Image2 bitmap = resolved.getDecoder();
            // The position comes from the node matrix's translation and the size from the bitmap's
            // pixel dimensions, replacing the provisional values from visitContentNode.
            TypeUtil.cast(currentElement, ImageState.class).setX(node.getMatrix().getTx());
            TypeUtil.cast(currentElement, ImageState.class).setY(node.getMatrix().getTy());
            TypeUtil.cast(currentElement, ImageState.class).setWidth(bitmap.getWidth());
            TypeUtil.cast(currentElement, ImageState.class).setHeight(bitmap.getHeight());
            TypeUtil.cast(currentElement, ImageState.class).setImage(bitmap);
            TypeUtil.cast(currentElement, ImageState.class).setImageInfo(resolved.getImageInfo());
            // negative vertical scale: flip the image and move its origin accordingly
            if (node.getMatrix().getM22() < 0.0f) {
                TypeUtil.cast(currentElement, ImageState.class).getImage().rotateFlip(6);
                // m22 is negative here, so the origin moves by height times m22: a 100-pixel image
                // with m22 = -0.5 at y = 400 moves to 350.
                TypeUtil.cast(currentElement, ImageState.class).setY(TypeUtil.cast(currentElement, ImageState.class).getY() + bitmap.getHeight() * node.getMatrix().getM22());
            }
            // The stored matrix elements are in the order m00, m12, m21, m22, tx, ty.
            TypeUtil.cast(currentElement, ImageState.class)
                    .setMatrixElements(new float[]{node.getMatrix().getM00(), node.getMatrix().getM12(), node.getMatrix().getM21(), node.getMatrix().getM22(), node.getMatrix().getTx(), node.getMatrix().getTy()});
            boolean added;
            // Inside a clip, clipAndDrawScaled is tried first and reports whether it added the
            // element; without a clip nothing is added yet.
            if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                currentElement.setClipBounds(currentClipBounds());
                added = TableConstants.clipAndDrawScaled(elementCollector, currentElement);
            } else {
                added = false;
            }
            // The fallback scales the pixel size by the matrix diagonal and truncates to int, so
            // 640 pixels at m00 = 0.5 give a width of 320.
            if (!added) {
                TypeUtil.cast(currentElement, ImageState.class).setWidth((int) (bitmap.getWidth() * node.getMatrix().getM00()));
                TypeUtil.cast(currentElement, ImageState.class).setHeight((int) (bitmap.getHeight() * node.getMatrix().getM22()));
                if (!currentClipBounds().equals(PdfRectangle2.EMPTY)) {
                    currentElement.setClipBounds(currentClipBounds());
                    TableConstants.clipAndDrawImage(elementCollector, currentElement);
                } else
                    elementCollector.addElement(currentElement);
            }
        }
    }

    /** The bounds of the current path, as the elements take them. */
    private PdfRectangle2 pathBounds() {
        // The bounds reflect any transform already applied to the path, so callers that flip first
        // get top-down bounds and the border branch gets unflipped ones.
        RectF2 bounds = currentPath.getBoundsWithTransform(null);
        return new PdfRectangle2(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /** Visits a page's content, gathering its elements. */
    public void addClip(ClipHandler page) {
        // The page's accept drives this extractor's callbacks, and the resulting elements go into
        // the current collector.
        page.accept(this);
    }

    /** Drops what was gathered, so that the extractor can start afresh. */
    public void clear() {
        // A new collector drops every page gathered so far, so getElementsByPage must be read
        // before clear; invertY and pageHeight are left as they were.
        elementCollector = new ElementCollector();
        clipBoundsStack.clear();
        currentElement = null;
        currentPath = new PdfPath2();
        sequence = 0;
    }

    public Dictionary<Integer, List<PdfElement2>> getElementsByPage() {
        // Returns the current collector's map from integer key to element list; after clear this
        // is the map of the new, empty collector.
        return elementCollector.getElementsByPage();
    }
}
