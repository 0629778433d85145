/*
 * Holds seventeen state objects, all built from the same capacity and fontA2SRefKey, plus an
 * optional pen. Ten are built with byte 2 and seven with byte 1. copyState starts from deepClone
 * and then gives the copy its own copies of six of them and of pen. The other eleven keep whatever
 * deepClone put in the copy.
 */
package com.spire.pdf.packages;

/**
 * Bundle of state objects that can be deep-copied with {@link #copyState()}.
 */
public class GraphicsState7 implements DeepCloneable {
    public GridPatternSpec fontState;

    public RunLengthCodec strokeBrush;

    public SpanPatternParser pathState;

    public BiaPairGrid textState;

    public ConstraintMatrix primaryTransform;
    public BaseArray lineState;
    public BaseArray clipState;
    public TileLayout matrixState;
    public ConstraintMatrix secondaryTransform;
    public ConstraintMatrix tertiaryTransform;
    public BaseArray alphaState;
    public BaseArray opacityState;
    public BaseArray widthState;
    public BaseArray flagState;

    public ContextFilter shadingState;

    public NonZeroChecker colorState;

    public BaseArray paintState;

    /** Optional; only copied by {@link #copyState()} when set. */
    public RoiShiftSpec pen;

    public GraphicsState7(int capacity,int fontA2SRefKey) {
        this.fontState = new GridPatternSpec(capacity, fontA2SRefKey, (byte)2);
        this.strokeBrush = new RunLengthCodec(capacity, fontA2SRefKey, (byte)2);
        this.pathState = new SpanPatternParser(capacity, fontA2SRefKey, (byte)2);
        this.textState = new BiaPairGrid(capacity, fontA2SRefKey, (byte)2);
        this.primaryTransform = new ConstraintMatrix(capacity, fontA2SRefKey, (byte)2);
        this.colorState = new NonZeroChecker(capacity, fontA2SRefKey, (byte)2);
        this.lineState = new BaseArray(capacity, fontA2SRefKey, (byte)2);
        this.clipState = new BaseArray(capacity, fontA2SRefKey, (byte)2);
        this.matrixState = new TileLayout(capacity, fontA2SRefKey, (byte)2);
        // Must run after primaryTransform is assigned, since it receives that instance. copyState
        // later replaces primaryTransform but not shadingState.
        this.shadingState = new ContextFilter(capacity, fontA2SRefKey, (byte)2, this.primaryTransform);
        this.secondaryTransform = new ConstraintMatrix(capacity, fontA2SRefKey, (byte)1);
        this.tertiaryTransform = new ConstraintMatrix(capacity, fontA2SRefKey, (byte)1);
        this.alphaState = new BaseArray(capacity, fontA2SRefKey, (byte)1);
        this.opacityState = new BaseArray(capacity, fontA2SRefKey, (byte)1);
        this.widthState = new BaseArray(capacity, fontA2SRefKey, (byte)1);
        this.flagState = new BaseArray(capacity, fontA2SRefKey, (byte)1);
        this.paintState = new BaseArray(capacity, fontA2SRefKey, (byte)1);
        // flagState is the only member that starts disabled.
        this.flagState.setEnabled(false);
    }

    /**
     * Returns a copy of this state made by {@link #deepClone()}, with some of
     * its state objects copied as well.
     */
    public GraphicsState7 copyState() {
        GraphicsState7 copyState = null;
        // Any exception from deepClone surfaces as CloneFailedException.
        try {
            copyState = (GraphicsState7) this.deepClone();
        } catch (Exception e) {
            throw new CloneFailedException(ByteBufferHolder.decryptString(""));
        }
        // Only these six and pen are replaced with their own copyState results. The remaining
        // fields come unchanged from deepClone.
        copyState.fontState = (GridPatternSpec) this.fontState.copyState();
        copyState.strokeBrush = (RunLengthCodec) this.strokeBrush.copyState();
        copyState.pathState = (SpanPatternParser) this.pathState.copyState();
        copyState.textState = (BiaPairGrid) this.textState.copyState();
        copyState.primaryTransform = (ConstraintMatrix) this.primaryTransform.copyState();
        copyState.colorState = (NonZeroChecker) this.colorState.copyState();
        // pen stays null in the copy when this state has none, because the constructor never sets
        // it.
        if (null != this.pen) {
            copyState.pen = (RoiShiftSpec) this.pen.copyState();
        }

        return copyState;
    }

    @Override
    public Object deepClone() {
        return null;
    }
}
