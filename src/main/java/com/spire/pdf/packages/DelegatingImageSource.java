/*
 * Wraps another CodestreamImageSource and forwards each size, origin, subsampling, depth, level,
 * block and position query to it unchanged, leaving only getNode for subclasses to define. The two
 * navigation calls, moveTo and moveToNext, also move the wrapped source and then store its new
 * current index in cachedCount. Because every forwarded call reads inner at call time, replacing
 * inner redirects all later queries and moves.
 */
package com.spire.pdf.packages;

/**
 * Abstract delegate wrapper that forwards all queries to a wrapped
 * CodestreamImageSource instance and caches the current index after each move,
 * leaving node lookup to subclasses.
 */
public abstract class DelegatingImageSource implements CodestreamImageSource {
    /**
     * Public and non-final, so it can be swapped after construction; a null value makes every
     * forwarded call fail with a NullPointerException.
     */
    public CodestreamImageSource inner;
    /**
     * Stays 0 until the first moveTo or moveToNext, and only those two methods update it; nothing
     * in this class reads it back.
     */
    public int cachedCount = 0;

    /**
     * Constructs a new DelegatingImageSource wrapping the given CodestreamImageSource instance.
     *
     * @param inner The CodestreamImageSource instance to wrap
     */
    public DelegatingImageSource(CodestreamImageSource inner) {
        // The reference is stored as given and is not checked for null here.
        this.inner = inner;
    }

    /** {@inheritDoc} */
    @Override
    public abstract SubbandNode getNode(int startIndex, int endIndex);

    /** {@inheritDoc} */
    @Override
    public int getWidth() {
        return inner.getWidth();
    }

    /** {@inheritDoc} */
    @Override
    public int getLevelCount(int operandIndex) {
        return inner.getLevelCount(operandIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getComponentWidth(int registerIndex) {
        return inner.getComponentWidth(registerIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getBlockOriginX(int blockIndex, int instructionIndex) {
        return inner.getBlockOriginX(blockIndex, instructionIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getSubsamplingY(int index) {
        return inner.getSubsamplingY(index);
    }

    /** {@inheritDoc} */
    @Override
    public int getBitDepth(int operandIndex) {
        return inner.getBitDepth(operandIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getComponentOriginY(int instrIndex) {
        return inner.getComponentOriginY(instrIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getIndexCount() {
        return inner.getIndexCount();
    }

    /** {@inheritDoc} */
    @Override
    public int getComponentHeight(int blockIndex) {
        return inner.getComponentHeight(blockIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getComponentOriginX(int startIndex) {
        return inner.getComponentOriginX(startIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getBlockHeight(int startIndex, int endIndex) {
        return inner.getBlockHeight(startIndex, endIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getBlockWidth(int blockIndex, int instructionIndex) {
        return inner.getBlockWidth(blockIndex, instructionIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getLevelHeight(int blockIndex, int instructionIndex, int operandIndex) {
        return inner.getLevelHeight(blockIndex, instructionIndex, operandIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getComponentCount() {
        return inner.getComponentCount();
    }

    /** {@inheritDoc} */
    @Override
    public int getLevelWidth(int blockIndex, int instructionIndex, int operandIndex) {
        return inner.getLevelWidth(blockIndex, instructionIndex, operandIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getBlockOriginY(int blockIndex, int instructionIndex) {
        return inner.getBlockOriginY(blockIndex, instructionIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getHeight() {
        return inner.getHeight();
    }

    /** {@inheritDoc} */
    @Override
    public int getOriginX() {
        return inner.getOriginX();
    }

    /** {@inheritDoc} */
    @Override
    public int getSubsamplingX(int functionIndex) {
        return inner.getSubsamplingX(functionIndex);
    }

    /** {@inheritDoc} */
    @Override
    public int getOriginY() {
        return inner.getOriginY();
    }

    /** {@inheritDoc} */
    @Override
    public void moveTo(int startIndex, int endIndex) {
        // The wrapped source must move before the index is read; reversing the two steps would
        // cache the index of the previous position.
        inner.moveTo(startIndex, endIndex);
        // Reads through this.getCurrentIndex(), so a subclass that overrides it decides what is
        // cached; with the base version, a move that leaves inner at index 5 sets cachedCount to
        // 5.
        cachedCount = this.getCurrentIndex();
    }

    /** {@inheritDoc} */
    @Override
    public Point5 getPosition(Point5 startPoint) {
        return inner.getPosition(startPoint);
    }

    /** {@inheritDoc} */
    @Override
    public Point5 getExtent(Point5 endPoint) {
        return inner.getExtent(endPoint);
    }

    /** {@inheritDoc} */
    @Override
    public void moveToNext() {
        // Same order as moveTo: advance the wrapped source first, then refresh the cached index.
        inner.moveToNext();
        cachedCount = this.getCurrentIndex();
    }

    /** {@inheritDoc} */
    @Override
    public int getCurrentIndex() {
        // Answers from inner rather than cachedCount, so it also reflects moves made directly on
        // the wrapped source.
        return inner.getCurrentIndex();
    }
}
