package com.spire.pdf.packages;

/**
 * Plain holder of mutable decoder state.
 */
public final class DecoderState2 {
    public SectorList sectors = new SectorList();

    public ByteRecord record = new ByteRecord();

    public LongWrapper cursor;

    public LongWrapper first;

    public LongWrapper key;

    public LongWrapper pivot;

    public byte tag;

    public int level;

    public PdfRectangle3 rect = new PdfRectangle3();

    public int limit;
    public long length;

    public long offset;
    public long start;
    public long end;
    public int flags;

    public int width;
    public int height;
    public int depth;
    public int stride;
    public int mask;
    public int shift;
    public long total;
    public long checksum;
    public int slot;

    public long min;
    public long max;
    public long bias;
    public long seed;

    public StateBlock stateA = new StateBlock();
    public StateBlock stateB = new StateBlock();
    public StateBlock stateC = new StateBlock();
    public StateBlock stateD = new StateBlock();
}
