/*
 * Computes the accumulated bounding rectangle of visited content. computeMatrix resets the result,
 * lets the container walk this visitor, and returns the union of every rectangle reported by the
 * visit methods. Content nodes, text runs and draw items each open a level holding a clip
 * rectangle (matrices) and a transform (clipStates); each reported rectangle is padded by the
 * current stroke half-width, then clipped and transformed through all open levels from the
 * innermost out before being merged. The two lists and depth must stay in step, so every push
 * needs a matching pop.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

public class ContentStateTracker extends ElementVisitor {
    private boolean started;
    /**
     * Number of open levels; matrices and clipStates each hold one entry per level, indexed 0 to
     * depth - 1.
     */
    private int depth;
    private ArrayList matrices = new ArrayList();
    /**
     * Stack of stroke half-widths, one per open draw item; its top pads every rectangle.
     */
    private Stack fontSizes = new Stack();
    private ArrayList clipStates = new ArrayList();
    /**
     * Running union; EMPTY until the first rectangle arrives.
     */
    private PdfRectangle2 currentMatrix;
    private BezierBoundsCalculator resourceCache;

    public ContentStateTracker() {
        this.currentMatrix = PdfRectangle2.EMPTY;
    }

    private void pushState(KeyPairHolder holder) {
        this.saveMatrix(holder);
        this.saveClip(holder);
        ++this.depth;
    }

    private void appendTransform(PdfRectangle2 rect) {
        // Example: a stroke of width 4 pushes 2, so each rectangle is inflated by 2 in x and y
        // before clipping.
        if (this.fontSizes.size() > 0) {
            float size = (Float)this.fontSizes.peek();
            rect = PdfRectangle2.inflate(rect, size, size);
        }

        this.mergeTransform(rect);
    }

    private void appendShape(Point4 point) {
        // A point becomes a zero-size rectangle located at it.
        this.appendTransform(new PdfRectangle2(point, new SizeVector()));
    }

    private void mergeTransform(PdfRectangle2 rect) {
        int level = this.depth;

        // Applies every saved level, from the innermost to the outermost.
        do {
            int previous;
            // With depth 2 the loop combines level 1, then level 0, and stops when the index would
            // go below 0.
            if ((previous = level - 1) < 0) {
                break;
            }

            int current = previous;
            rect = this.combineWithLevel(rect, current);
            level = current;
        } while(true);

        // The first rectangle after a reset replaces the result outright; later ones are unioned
        // in, and an EMPTY rectangle is ignored unless the result is itself still EMPTY.
        if (this.started) {
            if (PdfRectangle2.areEqual(this.currentMatrix, PdfRectangle2.EMPTY)) {
                this.currentMatrix = rect;
            } else if (!PdfRectangle2.areEqual(rect, PdfRectangle2.EMPTY)) {
                this.currentMatrix = PdfRectangle2.union(this.currentMatrix, rect);
            }
        } else {
            this.currentMatrix = rect;
            this.started = true;
        }

    }

    private PdfRectangle2 combineWithLevel(PdfRectangle2 rect, int level) {
        PdfRectangle2 saved = (PdfRectangle2)this.matrices.get(level);
        // An EMPTY clip rectangle means no clipping at that level; otherwise the rectangle is cut
        // to it before that level's transform is applied.
        rect = PdfRectangle2.areEqual(saved, PdfRectangle2.EMPTY) ? rect : PdfRectangle2.intersect(rect, saved);
        saved = ((AffineMatrix8)this.clipStates.get(level)).transformRect(rect);
        return saved;
    }

    private BezierBoundsCalculator getResourceCache() {
        // Created on first use and kept for later color operations.
        if (this.resourceCache == null) {
            this.resourceCache = new BezierBoundsCalculator();
        }

        return this.resourceCache;
    }

    @Override
    public void visitName(PdfName2 name) {
        this.appendShape(name.getLocation());
    }

    @Override
    public void visitMultiLineLabel(MultiLineLabel label) {
        this.appendTransform(label.buildNode());
    }

    @Override
    public void enterNodeFactory(NodeFactory2 factory) {
    }

    @Override
    public boolean accepts(VisitTarget target) {
        return true;
    }

    private void saveMatrix(KeyPairHolder holder) {
        ContentStateTracker tracker = new ContentStateTracker();
        // The clip rectangle is the bounds of the holder's private key content, computed by a
        // separate tracker so this one's running state is not reset; no private key gives EMPTY.
        PdfRectangle2 matrix = holder.getPrivateKey() == null ? PdfRectangle2.EMPTY : tracker.computeMatrix(holder.getPrivateKey());
        msArrayList.add(this.matrices, matrix);
    }

    @Override
    public void visitTextRun(PdfTextRun run) {
        // A text run opens its own level just for its bounds and closes it straight away.
        this.pushState(run);
        this.appendTransform(run.getBounds());
        this.popState();
    }

    @Override
    public void visitColorOperation(ColorOperation operation) {
        this.appendTransform(this.getResourceCache().getBounds(operation));
    }

    @Override
    public void leaveContentNode(PdfContentNode node) {
        this.popState();
    }

    public PdfRectangle2 computeMatrix(ContainerOp container) {
        PdfRectangle2 result = PdfRectangle2.EMPTY;
        // Clearing started makes the first rectangle of this walk replace, rather than union with,
        // any earlier result.
        this.currentMatrix = result.Clone();
        this.started = false;
        PdfRectangle2 matrix;
        if (container == null) {
            // A null container yields EMPTY without visiting anything.
            matrix = PdfRectangle2.EMPTY.Clone();
        } else {
            container.accept(this);
            matrix = this.currentMatrix;
        }

        return matrix;
    }

    @Override
    public void enterClipHandler(ClipHandler handler) {
    }

    @Override
    public void leaveClipHandler(ClipHandler handler) {
    }

    @Override
    public void visitContentElement(ContentElement element) {
        this.appendShape(element.getMatrix());
    }

    @Override
    public void visitTextFieldWidget(TextFieldWidget widget) {
        RectF2 bounds = widget.buildNode();
        this.appendTransform(new PdfRectangle2(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight()));
    }

    private void popState() {
        this.removeMatrix();
        this.removeClip();
        --this.depth;
    }

    private void saveClip(KeyPairHolder holder) {
        AffineMatrix8 clip;
        if ((clip = holder.getPublicKey()) == null) {
            // A missing public key stores a new AffineMatrix8, so every level has a transform
            // entry.
            clip = new AffineMatrix8();
        }

        msArrayList.add(this.clipStates, clip);
    }

    @Override
    public void visitPathPointOp(PathPointOp operation) {
        // The operation's points are turned into an array so RectFactory can span them with one
        // rectangle.
        this.appendTransform(RectFactory.fromPoints((Point4[])ArrayList.toJava(operation.getPoints()).toArray(new Point4[0])));
    }

    @Override
    public void enterContentNode(PdfContentNode node) {
        this.pushState(node);
    }

    @Override
    public void visitSizedText(SizedText text) {
        this.appendTransform(text.buildNode());
    }

    @Override
    public void leaveNodeFactory(NodeFactory2 factory) {
    }

    private void removeMatrix() {
        // Both removals target the innermost level's entry; popState runs them before it decreases
        // depth.
        if (this.depth > 0) {
            this.matrices.remove(this.depth - 1);
        }

    }

    private void removeClip() {
        if (this.depth > 0) {
            this.clipStates.remove(this.depth - 1);
        }

    }

    @Override
    public void leaveDrawItem(DrawItem item) {
        // Pops the half-width before the level, reversing the order used by enterDrawItem.
        this.fontSizes.pop();
        this.popState();
    }

    @Override
    public void enterDrawItem(DrawItem item) {
        this.pushState(item);
        // Half the stroke width is added around every shape drawn inside this item.
        if (item.getStroke() != null) {
            this.fontSizes.push(item.getStroke().getWidth() / 2.0F);
        } else {
            this.fontSizes.push(0.0F);
        }

    }

    @Override
    public void visitImage(PdfImage2 image) {
        this.appendTransform(image.getBounds());
    }
}
