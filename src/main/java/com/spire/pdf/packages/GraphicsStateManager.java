/*
 * Tracks the current point and a stack of document contexts for content written through a
 * ContentWriter4. The constructor builds the base ResourceMap, either from defaults or from the
 * reader's settings, and then the first context over it. pushFrame and popFrame then move between
 * contexts and must be called in pairs.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

/**
 * Graphics state manager.
 */
@Experimental
public class GraphicsStateManager {
    private Stack stateStack = new Stack();
    private Point4 currentPosition = Point4.origin();

    /**
     * Returns the base state.
     */
    public ResourceMap getBaseState() {
        return baseState;
    }

    private ResourceMap baseState;
    private DocumentContext currentFrame;
    private ContentWriter4 writer;

    /**
     * Instantiates a new GraphicsStateManager.
     * @param readerIn the provider input.
     * @param writerIn the writer.
     * @param create whether the base state starts from defaults.
     */
    public GraphicsStateManager(ParserInput readerIn, ContentWriter4 writerIn, boolean create) {
        baseState = new ResourceMap(create);

        if (create) {
            getBaseState().initDefaults();
        } else {
            getBaseState().initFrom(readerIn.getSettings());
        }

        this.currentFrame = new DocumentContext(getBaseState(), readerIn, create);
        this.writer = writerIn;
    }

    public void applyPosition(Point4 point) {
        // Sends the point to the writer before recording it, so the writer and getCurrentPoint
        // agree.
        this.writer.applyPosition(point);
        this.setCurrentPoint(point);
    }

    public void setCurrentPoint(Point4 point) {
        this.currentPosition = point;
    }

    public Point4 getCurrentPoint() {
        return this.currentPosition;
    }

    /**
     * Records the point without writing it; the writer flushes its node only when isFlush is true.
     */
    public void setPositionWithFlush(Point4 targetPosition, boolean isFlush) {
        setCurrentPoint(targetPosition);
        if (isFlush) {
            this.writer.flushNode(false);
        }
    }

    public void pushFrame() {
        this.stateStack.push(this.currentFrame);
        // Saves the current context and moves to its parent; popFrame restores the saved one.
        this.currentFrame = this.currentFrame.getParent();
    }

    public void popFrame() {
        this.currentFrame = (DocumentContext) this.stateStack.pop();
    }


    public DocumentContext getDocumentContext() {
        return this.currentFrame;
    }

    public DocumentContext getState() {
        return this.currentFrame;
    }

}
