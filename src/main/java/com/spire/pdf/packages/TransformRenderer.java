/*
 * Turns a tree of content groups, draw items, path figures and images into a list of recoloured,
 * reprojected copies. prepareResults seeds the transforms from the root's bounds and the settings,
 * then walks the tree with this visitor. Group and item callbacks push and pop a stack of
 * accumulated matrices, and each draw item or image gets one target item, or two when
 * settings.getCount() is 1. Each point handled passes through the stacked matrix, pageOffset, a
 * divide by a value linear in x and y, and currentTransform, and is then shifted by the settings
 * x/y values for its copy index. Finished targets are cloned into results in reverse index order,
 * filled or stroked with the settings colour for that index.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class TransformRenderer extends ElementVisitor {
    /**
     * prepareResults builds this from four elements of the root transform with zero translation.
     * It stays null when the root has no transform, and updateTransform then skips it.
     */
    private AffineMatrix8 pageMatrix;
    /**
     * Each entry is the entry below it concatenated with a group or item transform. Pushes in
     * onBeginGroup and onBeginItem are matched by pops in onEndGroup and onEndItem.
     */
    private Stack matrixStack = new Stack();
    private AffineMatrix8 currentTransform;
    private AffineMatrix8 baseTransform;
    /**
     * This translation moves the reference point computed in initTransforms to the origin before
     * the divide in transformPoint.
     */
    private AffineMatrix8 pageOffset;
    private ChartSeriesBase settings;
    /**
     * The flag reflects only the most recently begun group, because checkNestedElements resets it
     * each time. When it is true and a figure is open, onBeginCopies creates no copies.
     */
    private boolean hasNestedElements;
    /**
     * Holds the copies for the current figure, one per copy index. When it is empty, the path and
     * shape callbacks for that figure do nothing.
     */
    private ArrayList copies;
    private ArrayList drawItems;
    private ArrayList results;

    public TransformRenderer(ChartSeriesBase settings) {
        this.settings = settings;
    }

    /**
     * An identity matrix is pushed when the stack is empty, so callers before any group still get
     * a matrix.
     */
    private AffineMatrix8 currentMatrix() {
        if (matrixStack.size() == 0) {
            matrixStack.push(new AffineMatrix8());
        }

        return (AffineMatrix8)matrixStack.peek();
    }

    /**
     * A group with zero or one child always clears the flag. Otherwise the flag is set at the
     * first DrawItem child that has a brush, and children for which tryCast gives null are
     * skipped.
     */
    private void checkNestedElements(ContentGroup node) {
        hasNestedElements = false;
        if (node.getChildCount() > 1) {
            for (int i = 0; i < node.getChildCount(); i++) {
                DrawItem child = TypeUtil.tryCast(node.getChild(i), DrawItem.class);

                if (child != null && child.getBrush() != null) {
                    hasNestedElements = true;
                    break;
                }
            }
        }
    }

    private void pushMatrix(AffineMatrix8 m) {
        // The current matrix is copied before concatenating, so the entry below on the stack stays
        // unchanged. A null transform is treated as identity.
        AffineMatrix8 next = currentMatrix().copy();
        next.concatenate(m != null ? m : new AffineMatrix8(), 0);
        matrixStack.push(next);
    }

    private Point4 offsetPoint(Point4 point, int index) {
        // Copy i is moved by the settings x and y values for index i. For example, index 1 with
        // values 5 and -3 turns (10, 10) into (15, 7).
        return new Point4(point.getX() + (float)settings.getXValue(index), point.getY() + (float)settings.getYValue(index));
    }

    private PdfRectangle2 computeBoundsWithMargin(ContentGroup node) {
        // The group's bounds are inset by half the first child's pen width on each side. For
        // example, x 0, width 100 and pen 4 become x 2, width 96. With no pen, or a first child
        // that is not a DrawItem, the bounds are unchanged.
        PdfRectangle2 bounds = new ContentStateTracker().computeMatrix(node);
        DrawItem first = node.getChildCount() > 0 ? TypeUtil.tryCast(node.getChild(0), DrawItem.class) : null;
        float penWidth = first != null && first.getPen() != null ? first.getPen().getWidth() : 0.0F;
        return new PdfRectangle2(bounds.getX() + penWidth / 2.0F, bounds.getY() + penWidth / 2.0F, bounds.getWidth() - penWidth, bounds.getHeight() - penWidth);
    }

    private void updateTransform(DrawItem item) {
        float w;
        // Only a draw item with a brush and a pen wider than 1 gets the extra scale. Images pass
        // null and always take the else branch.
        if (item != null && item.getPen() != null && item.getBrush() != null && !(item.getPen().getWidth() <= 1)) {
            w = item.getPen().getWidth();
            PdfRectangle2 r = this.transformBounds(item);
            Point4 p = new Point4(r.getLeft() + r.getWidth() / 2.0F, r.getTop() + r.getHeight() / 2.0F);
            float f1;
            float f2;
            if (r.getWidth() <= w) {
                f1 = 1.0F;
            } else {
                // The factor equals width / (width - w). For width 100 and pen 10 it is 10/90 + 1,
                // about 1.111. A width not larger than the pen keeps factor 1, so the divisor is
                // never zero or negative.
                f1 = w / (r.getWidth() - w) + 1.0F;
            }

            if (r.getHeight() <= w) {
                f2 = 1.0F;
            } else {
                f2 = w / (r.getHeight() - w) + 1.0F;
            }

            // scale around the center so the stroke stays inside the bounds
            this.currentTransform = new AffineMatrix8();
            this.currentTransform.setTranslation(-p.getX(), -p.getY(), 1);
            this.currentTransform.scale(f1, f2, 1);
            this.currentTransform.setTranslation(p.getX(), p.getY(), 1);
            // The scaled matrix is a new object combined with baseTransform, so baseTransform
            // itself is unchanged on this path.
            this.currentTransform.concatenate(this.baseTransform, 0);
        } else {
            // Here currentTransform is the same object as baseTransform, so concatenating
            // pageMatrix also changes baseTransform.
            this.currentTransform = this.baseTransform;
            if (this.pageMatrix != null) {
                this.currentTransform.concatenate(this.pageMatrix, 1);
            }
        }

    }

    private void initTransforms(ContentGroup root) {
        PdfRectangle2 bounds = this.computeBoundsWithMargin(root);
        this.pageOffset = new AffineMatrix8();
        // The reference point sits at a fraction of the bounds set by the min and max values plus
        // 0.5, so with both values 0 it is the centre. For example, width 200 at x 10 gives w 100
        // and a point at x 110.
        float w = bounds.getWidth() * ((float)settings.getMinValue() + 0.5F);
        float h = bounds.getHeight() * ((float)settings.getMaxValue() + 0.5F);
        // pageOffset moves the reference point to the origin, and baseTransform, after its linear
        // part built from settings, moves it back. transformPoint therefore divides and applies
        // that linear part around this point.
        this.pageOffset.setTranslation(-w - bounds.getX(), -h - bounds.getY(), 1);
        this.baseTransform = new AffineMatrix8((float)settings.getScale(), (float)settings.getXMin(), (float)settings.getXMax(), (float)settings.getYMax(), 0.0F, 0.0F);
        this.baseTransform.setTranslation(bounds.getX() + w, bounds.getY() + h, 1);
    }

    private PdfRectangle2 transformBounds(DrawItem item) {
        PdfRectangle2 bounds = (new ContentStateTracker()).computeMatrix(item);
        // The bounds are taken in the item's own space and mapped by the stacked matrix, which
        // onBeginItem has already pushed for this item.
        return this.currentMatrix().transformRect(bounds);
    }

    private DrawItem cloneItem(int index) {
        // This is the fill variant: the deep clone drops its pen and gets a brush made from the
        // settings colour for this copy index.
        DrawItem cloned = (DrawItem)((DrawItem)this.drawItems.get(index)).deepClone();
        cloned.setPen(null);
        cloned.setBrush(new ColoredAnnotation(this.settings.getItem(index)));
        return cloned;
    }

    private Point4 transformPoint(Point4 point) {
        AffineMatrix8 m = this.currentMatrix();
        Point4 p1 = m.transformPoint(point);
        Point4 p2 = this.pageOffset.transformPoint(p1);
        // perspective divide
        float w = (float)(10 * p2.getX() * settings.getOffset() + 10 * p2.getY() * settings.getYMin() + 1.0);
        Point4 p3 = new Point4(p2.getX() / w, p2.getY() / w);
        return this.currentTransform.transformPoint(p3);
    }

    private void popMatrix() {
        this.matrixStack.pop();
    }

    private DrawItem cloneItemAt(int index) {
        // This is the stroke variant: the brush is removed and a duplicated pen is coloured
        // instead, so the source pen object is not altered. The source item must carry a pen.
        DrawItem source = (DrawItem)this.drawItems.get(index);
        DrawItem cloned = (DrawItem)source.deepClone();
        cloned.setBrush(null);
        cloned.setPen(source.getPen().duplicate());
        cloned.getPen().setBrush(new ColoredAnnotation(this.settings.getItem(index)));
        return cloned;
    }

    @Override
    public void onBeginCopies(NodeFactory2 node) {
        // A new list is made for each figure. It gets one copy when the current group has no
        // brushed DrawItem children or the figure is closed, plus a deep-cloned second copy when
        // settings.getCount() is 1; otherwise it stays empty.
        this.copies = new ArrayList();
        NodeFactory2 origin;
        if (!this.hasNestedElements || node.isClosed()) {
            origin = new NodeFactory2();
            // The copy takes the same resource reference and closed flag but none of the figure's
            // children; the path and shape callbacks add those.
            origin.resource = node.resource;
            origin.setClosed(node.isClosed());
            msArrayList.add(this.copies, origin);
        }

        if (this.settings.getCount() == 1 && this.copies.size() > 0) {
            origin = (NodeFactory2)((NodeFactory2)this.copies.get(0)).deepClone();
            msArrayList.add(this.copies, origin);
        }

        super.onBeginCopies(node);
    }

    @Override
    public void onCopyPath(ColorOperation node) {
        if (this.copies.size() != 0) {
            // All four points are transformed once and then shifted per copy. The new segment is
            // built as start, control1, control2, end.
            Point4 pt0 = this.transformPoint(node.getBezier().getStart());
            Point4 pt1 = this.transformPoint(node.getBezier().getEnd());
            Point4 pt2 = this.transformPoint(node.getBezier().getControl1());
            Point4 pt3 = this.transformPoint(node.getBezier().getControl2());

            for (int i = 0; i < this.copies.size(); i++) {
                ColorOperation pathNode = new ColorOperation(offsetPoint(pt0, i), offsetPoint(pt2, i), offsetPoint(pt3, i), offsetPoint(pt1, i));
                ((NodeFactory2)this.copies.get(i)).addChild(pathNode);
            }

            super.onCopyPath(node);
        }
    }

    @Override
    public void onEndGroup(ContentGroup node) {
        this.popMatrix();
        super.onEndGroup(node);
    }

    public ArrayList prepareResults(ContentGroup root) {
        // Only four elements of the root transform are taken and the translation is zeroed, so
        // root translation never reaches pageMatrix.
        if (root.getTransform() != null) {
            this.pageMatrix = new AffineMatrix8(root.getTransform().getM00(), root.getTransform().getM12(), root.getTransform().getM21(), root.getTransform().getM22(), 0.0F, 0.0F);
        }

        this.results = new ArrayList();
        // The transforms must be set before accept, because the first callbacks already read
        // pageOffset and baseTransform.
        this.initTransforms(root);
        root.accept(this);
        return this.results;
    }

    @Override
    public void onCopyShape(PathPointOp node) {
        if (this.copies.size() != 0) {
            PathPointOp[] paths = new PathPointOp[this.copies.size()];

            int i;
            // The increment sits in the loop body, so the update clause fills paths[i - 1]. This
            // gives one new path for each index from 0 to copies.size() - 1.
            for (i = 0; i < this.copies.size(); paths[i - 1] = new PathPointOp()) {
                ++i;
            }

            for (i = 0; i < node.getPoints().size(); ++i) {
                Point4 point = this.transformPoint((Point4)node.getPoints().get(i));

                for (int j = 0; j < this.copies.size(); ++j) {
                    msArrayList.add(paths[j].getPoints(), offsetPoint(point, j));
                }
            }

            // The same pattern attaches each filled path to the copy at the same index.
            for (i = 0; i < this.copies.size(); ((NodeFactory2)this.copies.get(i - 1)).addChild(paths[i - 1])) {
                ++i;
            }

            super.onCopyShape(node);
        }
    }

    @Override
    public void onBeginGroup(ContentGroup node) {
        this.pushMatrix(node.getTransform());
        this.checkNestedElements(node);
        super.onBeginGroup(node);
    }

    @Override
    public void onEndCopies(NodeFactory2 node) {
        if (this.copies.size() != 0) {
            // Copy i goes into target item i. Both lists hold two entries when settings.getCount()
            // is 1 and one otherwise, unless copies is empty.
            for (int i = 0; i < this.copies.size(); i++) {
                ((DrawItem)this.drawItems.get(i)).addChild((NodeFactory2)this.copies.get(i));
            }

            super.onBeginCopies(node);
        }
    }

    @Override
    public void onEndItem(DrawItem drawItem) {
        // The pop matches the push in onBeginItem and happens whether or not this item produces
        // output.
        this.popMatrix();
        // Output is produced when the settings are not stacked, or when the item has a non-empty
        // brush, or when its pen has a non-empty brush.
        if (this.drawItems.size() != 0 && (!this.settings.isStacked() || drawItem.getBrush() != null && !drawItem.getBrush().isEmpty() || drawItem.getPen() != null && drawItem.getPen().getBrush() != null && !drawItem.getPen().getBrush().isEmpty())) {
            // Walking down from the last index puts higher copy indices first in results, and
            // targets that received no children are skipped. Items with a brush yield filled
            // clones; all others yield stroked clones.
            for (int i = this.drawItems.size() - 1; i >= 0; --i) {
                if (((DrawItem)this.drawItems.get(i)).getChildCount() != 0) {
                    msArrayList.add(this.results, drawItem.getBrush() != null ? this.cloneItem(i) : this.cloneItemAt(i));
                }
            }

        }
    }

    @Override
    public void onBeginItem(DrawItem drawItem) {
        this.pushMatrix(drawItem.getTransform());
        // A fresh target list is made for each item, with every target starting from the item's
        // pen.
        this.drawItems = new ArrayList();
        msArrayList.add(this.drawItems, new DrawItem(drawItem.getPen()));
        if (this.settings.getCount() == 1) {
            msArrayList.add(this.drawItems, new DrawItem(drawItem.getPen()));
        }

        // This runs after the push, so transformBounds measures the item through its own
        // transform.
        this.updateTransform(drawItem);
        super.onBeginItem(drawItem);
    }

    @Override
    public void onDrawPage(PdfImage2 node) {
        this.updateTransform((DrawItem)null);
        int copyCount = this.settings.getCount() == 1 ? 2 : 1;
        PdfRectangle2 b = node.getBounds();
        float dx = b.getX();
        float dy = b.getY();
        float cy = (float)this.settings.getYValue(0);
        float cx = (float)this.settings.getXValue(0);
        // The first x and y values shift the stored position only when they reach 6350. For
        // example, x 10 with an x value of 7000 gives 7010, but with 100 it stays 10.
        dx = cx >= 6350.0F ? dx + cx : dx;
        dy = cy >= 6350.0F ? dy + cy : dy;
        node.setDocState(new Point4(dx, dy));
        // The corners are taken in the order left-top, right-top, right-bottom, left-bottom. Each
        // copy becomes a closed four-point outline offset by that copy's values.
        Point4[] corners = new Point4[]{this.transformPoint(new Point4(b.getLeft(), b.getTop())), this.transformPoint(new Point4(b.getRight(), b.getTop())), this.transformPoint(new Point4(b.getRight(), b.getBottom())), this.transformPoint(new Point4(b.getLeft(), b.getBottom()))};
        this.drawItems = new ArrayList();

        for (int i = 0; i < copyCount; i++) {
            PathPointOp path = new PathPointOp();

            for (int j = 0; j < corners.length; j++) {
                msArrayList.add(path.getPoints(), this.offsetPoint(corners[j], i));
            }

            NodeFactory2 factory = new NodeFactory2();
            factory.addChild(path);
            factory.setClosed(true);
            DrawItem di = new DrawItem();
            di.addChild(factory);
            msArrayList.add(this.drawItems, di);
        }

        // As in onEndItem, targets are added from the last index down, but always as filled
        // clones.
        for (int i = this.drawItems.size() - 1; i >= 0; --i) {
            if (((DrawItem)this.drawItems.get(i)).getChildCount() != 0) {
                msArrayList.add(this.results, this.cloneItem(i));
            }
        }

        super.onDrawPage(node);
    }
}
