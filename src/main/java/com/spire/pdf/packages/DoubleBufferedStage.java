/*
 * Builds a stage from a chunk source after the base constructor has read its header. Only index 1
 * is accepted. Entry 2 names the block that holds the buffer. Three lists are then read back to
 * back from the first block: two feed node factories and the last feeds the tail item.
 */
package com.spire.pdf.packages;

public class DoubleBufferedStage extends AbstractKeyedNode {


    private static final int SECOND_SLOT = 2;
    private static final int FIRST_SLOT = 1;

    public final SummaryInfo buffer;
    public final NodeFactory4 ringA;
    public final NodeFactory4 ringB;
    public final TreeItem tail;

    public DoubleBufferedStage(AnnotationSettings chunks, int cursor, boolean flag) {
        super(chunks, cursor, flag);

        // Any index other than 1 stops construction, with a message that includes the index.
        if (index != FIRST_SLOT) {
            throw new IllegalStateException(LabelText.unscramble("") + index + DetailText.decodeString(""));
        }

        int buffer_size = getEntry(SECOND_SLOT);

        this.buffer = new SummaryInfo(chunks.getBlock(buffer_size), 0, flag);

        IntValueOpList firstNonEmpty = new IntValueOpList(chunks, 0, this.getFirstBlock());
        this.ringA = new NodeFactory4(firstNonEmpty);

        // Each list starts at the end offset of the list before it, so the three must be built in
        // this order.
        IntValueOpList secondNonEmpty = new IntValueOpList(chunks, 0, firstNonEmpty.getEndOffset());
        this.ringB = new NodeFactory4(secondNonEmpty);

        IntValueOpList lastNode = new IntValueOpList(chunks, 0, secondNonEmpty.getEndOffset());
        this.tail = new TreeItem(lastNode);
    }

    @Override
    public int getKind() {
        // Reports one more than the base kind.
        return super.getKind() + 1;
    }


}
