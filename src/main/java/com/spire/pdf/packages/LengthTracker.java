/*
 * Reports and writes a byte length for the current source, either through a pair of codecs laid
 * out over that source or by copying the source directly. The codecs are built when the settings
 * constructor runs with addBarcode false; notifyChanged discards both, after which counting and
 * writing fall back to the source. Within this class, length is set only by getCount, so
 * fillBuffer writes nothing until getCount has produced a nonzero length.
 */
package com.spire.pdf.packages;

public abstract class LengthTracker<T extends PdfCompositeWriter>
        extends NodeVisitor<T>
{
    public int length;
    public IntValueOpList primaryCodec;
    public SrcCollection secondaryCodec;

    public LengthTracker()
    {
    }

    /**
     * Shares the other tracker's codec objects rather than copying them; length is not carried
     * over and starts at 0.
     */
    public LengthTracker(LengthTracker<T> other)
    {
        primaryCodec = other.primaryCodec;
        secondaryCodec = other.secondaryCodec;
    }

    public LengthTracker(PdfCompositeWriter target)
    {
        // Passes depth 0 and addBarcode false, so codecs are built immediately.
        this(target.getSequence(), 0, false);
    }

    public LengthTracker(
            AnnotationSettings settings,
            int depth,
            boolean addBarcode)
    {
        super(settings);
        // With addBarcode true no codecs are built, so counts and writes go straight through the
        // source.
        if (!addBarcode)
        {
            initAndRefresh();
        }
    }

    private void initCodecs(AnnotationSettings stringOut)
    {
        // If either codec is missing, both are rebuilt together.
        if (primaryCodec == null || secondaryCodec == null)
        {
            primaryCodec = new IntValueOpList(stringOut, 1, 0, 4);
            // The secondary region starts exactly where the primary ends, so the two are
            // contiguous.
            secondaryCodec = new SrcCollection(stringOut, 2, primaryCodec.getEndOffset());
        }
    }

    private int measureWith(ByteBuffer3 output)
    {
        AnnotationSettings target = currentSource();
        target.copyTo(output);
        // The source's size is reported as the number of bytes written.
        return target.size();
    }

    private void initAndRefresh()
    {
        initCodecs(currentSource());
        activate();
    }

    private void loadLength(AnnotationSettings target)
    {
        // A missing source counts as zero length.
        length = (target != null) ? target.size() : 0;
    }

    @Override
    public int getCount()
    {
        // Because the secondary codec follows the primary, its end offset is the total length.
        if (secondaryCodec != null)
            length = secondaryCodec.endOffset();
        else
            loadLength(currentSource());
        return length;
    }

    @Override
    public void notifyChanged()
    {
        // Clearing both makes getCount and fillBuffer use the source directly until codecs are
        // rebuilt.
        primaryCodec = null;
        secondaryCodec = null;
    }

    @Override
    public int fillBuffer(ByteBuffer3 output)
    {
        if (length == 0)
            return 0;
        // Without both codecs the current node writes itself
        return (primaryCodec != null && secondaryCodec != null) ? primaryCodec.write(output) + secondaryCodec.write(output) : measureWith(output);
    }

    @Override
    public boolean hasCapacity()
    {
        // Never reports a shortage of capacity.
        return true;
    }
}
