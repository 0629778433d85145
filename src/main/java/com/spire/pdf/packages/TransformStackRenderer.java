/*
 * Walks a page's content tree as a visitor, keeping parallel stacks of content states, their
 * transforms and their clip bounds. pushState must come first to seed the root and page height,
 * each beginState is matched by popState, and finishState pops the root into the paint list. Paths
 * go to the paint list, and thin paths and images also go to the clip list, all numbered by one
 * shared counter.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * <p>
 * Walks content elements, tracking transformations and clip regions,
 * and collects the clip list and the paint list.
 * </p>
 */
public class TransformStackRenderer extends ElementVisitor
{
    private WordGroupList clipList = new WordGroupList();

    private DirectiveElement paintList = new DirectiveElement();

    private Stack stateStack = new Stack();

    private Stack matrixStack = new Stack();

    private Stack pathStack = new Stack();

    private float pageHeight = 0;

    /**
     * Helper function to calculate current transformation matrix.
     */
    private AffineMatrix8 currentMatrix()
    {
        // Starts from identity and concatenates every matrix on matrixStack in the stack's
        // iteration order, so an empty stack yields identity.
        AffineMatrix8 mt = new AffineMatrix8(1, 0, 0, 1, 0, 0);
        Iterator iterator = this.matrixStack.iterator();
        while (iterator.hasNext())
        {
            mt.concatenate((AffineMatrix8) iterator.next(), 1);
        }
        return mt;
    }

    /**
     * Helper function to get current clip path region.
     */
    private PdfRectangle2 currentClip()
    {
        // Returns the newest clip bounds, or EMPTY when no enclosing state pushed a clip.
        return this.pathStack.size() > 0
                ? (PdfRectangle2) this.pathStack.peek()
                : PdfRectangle2.EMPTY;
    }

    /**
     * Pop the transformation stack
     */
    @Override
    public void popState(PdfContentNode node)
    {
        if (node.getClip() != null)
        {
            // pop the clip when the state has clipping information
            if (this.pathStack.size() > 0)
                this.pathStack.pop();
        }
        // stateStack and matrixStack are popped once per state to stay in step with beginState.
        this.stateStack.pop();

        if (this.matrixStack.size() > 0)
            this.matrixStack.pop();
    }

    /**
     * Start the root state
     */
    @Override
    public void pushState(ClipHandler root)
    {
        PdfContentNode node = new PdfContentNode();
        this.pageHeight = root.getHeight();

        // set the baseTransform
        node.setExtraData(new AffineMatrix8(1, 0, 0, 1, 0, 0));
        stateStack.push(node);
    }

    /**
     * Finish the root state
     */
    @Override
    public void finishState(ClipHandler root)
    {
        // Pops the root seeded by pushState, so every nested state must already have been popped.
        this.paintList.setRoot(TypeUtil.castTo(stateStack.pop(), PdfContentNode.class));
    }

    public DirectiveElement getPaintList()
    {
        return paintList;
    }

    /**
     * Push the transformation stack
     */
    @Override
    public void beginState(PdfContentNode cState)
    {
        if (cState.getClip() != null)
        {
            VectorPathRecorder calculator = new VectorPathRecorder();
            cState.getClip().accept(calculator);

            if (calculator.getPath() != null)
            {
                // Bounds are taken under the enclosing states' transforms, because this state's
                // own transform is pushed only afterwards.
                PdfRectangle2 rect = calculator.getPath().getBounds(this.currentMatrix()
                        .toMatrix());

                this.pathStack.push(rect);
            }
        }

        // Only states directly under the root are attached to it as children.
        if (stateStack.size() == 1)
        {
            ((PdfContentNode) stateStack.peek()).addChild(cState);
        }

        this.stateStack.push(cState);

        // An identity matrix is pushed when the state has no transform, so popState can always pop
        // one matrix.
        this.matrixStack.push(cState.getTransform() != null ? cState.getTransform()
                : new AffineMatrix8(1, 0, 0, 1, 0, 0));
    }

    public WordGroupList getClipList()
    {
        return clipList;
    }

    /**
     * Record a path and add it to the paint list
     */
    @Override
    public void drawPath(DrawItem fEntity)
    {
        // calculate matrix and clips.
        VectorPathRecorder calculator = new VectorPathRecorder();
        fEntity.accept(calculator);

        AffineMatrix8 mt = this.currentMatrix();
        // Appends a flip that maps y to pageHeight minus y, giving bounds in a top-down coordinate
        // space.
        mt.concatenate(new AffineMatrix8(1, 0, 0, -1, 0, this.pageHeight), 1);
        PdfRectangle2 rect = calculator.getPath()
                .getBounds(mt.toMatrix());

        Color3 color = Color3.EMPTY;

        // Colour comes from the parent DrawItem's fill if that is a ColoredAnnotation, otherwise
        // from the path's own such fill, otherwise it stays EMPTY.
        if (fEntity.getParent() instanceof DrawItem
                && ((DrawItem) fEntity.getParent()).getFill() instanceof ColoredAnnotation)
        {
            color = ((ColoredAnnotation) ((DrawItem) fEntity.getParent()).getFill()).getColor();
        }
        else if (fEntity.getFill() != null
                && fEntity.getFill() instanceof ColoredAnnotation)
        {
            color = ((ColoredAnnotation) fEntity.getFill()).getColor();
        }

        // only thin paths are collected into the clip list
        if (rect.getHeight() <= 5.0f)
        {
            // A zero-height horizontal line is given height 1 so it still counts as an area; a
            // path 3 units tall keeps its height, and one 6 units tall is not collected.
            if (rect.getHeight() == 0)
            {
                rect.setHeight(1.0f);
            }
            PdfRectangle2 clip = this.currentClip();
            if (clip.isEmpty())
            {
                msArrayList.add(this.clipList.getItems(),
                        new ComponentSet(fEntity,
                                new RectF2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight()), color));
            }
            else
            {
                // Inside a clip only the overlapping part is recorded, and a path wholly outside
                // the clip is dropped.
                PdfRectangle2 clipRect = PdfRectangle2
                        .intersect(clip, rect);
                if (!clipRect.isEmpty())
                {
                    msArrayList.add(this.clipList.getItems(),
                            new ComponentSet(fEntity,
                                    new RectF2(clipRect.getX(), clipRect.getY(), clipRect.getWidth(), clipRect.getHeight()), color));
                }
            }
        }

        if (this.stateStack.size() == 1)
        {
            ((PdfContentNode) this.stateStack.peek()).addChild(fEntity);
        }

        this.getPaintList().add(fEntity, ++this.sequence);
    }

    /**
     * Shared by drawPath and drawImage and pre-incremented, so the first item drawn gets 1.
     */
    private int sequence = 0;

    /**
     * Record an image
     */
    @Override
    public void drawImage(PdfImage2 image)
    {
        this.getClipList().addImage(new ImageElement(image, ++this.sequence));
    }
}
