/*
 * A keyed node holding one of three variants chosen by the inherited index: 1 a SingleChannelNode,
 * 2 a ChannelSetNode, 3 a TripleCursor. Each variant is built from the same settings, key and
 * orientation. Only the chosen variant's field is set, and the other two stay null. Accessors
 * return null for a variant that lacks the requested part, while the require methods throw
 * IllegalArgumentException instead.
 */
package com.spire.pdf.packages;

public class TypedNode extends AbstractKeyedNode {
    private final SingleChannelNode left;
    private final ChannelSetNode right;
    public final TripleCursor third;

    public TypedNode(AnnotationSettings ds, int inner, boolean vertical)
    {
        super(ds, inner, vertical);
        // index comes from the base class, so it is read only after super returns; any value
        // outside 1 to 3 throws IllegalStateException and no node is built.
        switch (index) {
            case 1:
                left = new SingleChannelNode(ds, getKey(), vertical);
                right = null;
                third = null;
                break;

            case 2:
                left = null;
                right = new ChannelSetNode(ds, getKey(), vertical);
                third = null;
                break;

            case 3:
                left = null;
                right = null;
                third = new TripleCursor(ds, getKey(), vertical);
                break;

            default:
                throw new IllegalStateException(EntryListBuilder.unmaskString("") + index + NodeMessages.decode(""));
        }
    }

    public static SingleChannelNode leftOf(TypedNode node) {
        // Reads the field with no index check, so it gives null unless index is 1.
        return node.left;
    }

    public ChannelData primaryStart() {
        // The three channel accessors read channelD, channelC and channelB of the ChannelSetNode
        // and give null for any other variant.
        return index == 2 ? right.channelD : null;
    }

    public TripleCursor requireThird() {
        switch (index) {
            case 3:
                return third;
            default:
                throw new IllegalArgumentException(EntryListBuilder.unmaskString("") + index);
        }
    }

    public ChannelData primaryEnd() {
        return index == 2 ? right.channelB : null;
    }

    public NodeItem getChild(int index) {
        NodeItem result;
        // The parameter shadows the inherited index, so the variant is read as this.index; the
        // cursor variant has no children and gives null.
        switch (this.index) {
            case 2:
                result = right.getChild(index);
                break;

            case 1:
                result = left.getChild(index);
                break;

            default:
                result = null;
        }
        return result;
    }

    public ChannelSetNode requireRight() {
        switch (index) {
            case 2:
                return right;
            default:
                throw new IllegalArgumentException(NodeMessages.decode("") + index);
        }
    }

    public SummaryInfo getTable() {
        SummaryInfo result;
        // The table is channelA for variant 2 and the summary for variant 1; variant 3 gives null.
        switch (index) {
            case 2:
                result = right.channelA;
                break;

            case 1:
                result = left.summary;
                break;
            default:
                result = null;
        }
        return result;
    }

    public SingleChannelNode requireLeft() {
        switch (index) {
            case 1:
                return left;
            default:
                throw new IllegalArgumentException(EntryListBuilder.unmaskString("") + index);
        }
    }

    public GlyphTableEncoder secondary() {
        GlyphTableEncoder result;
        // Both list variants carry an encoder, while the cursor variant gives null.
        switch (index) {
            case 2:
                result = right.encoder;
                break;
            case 1:
                result = left.encoder;
                break;
            default:
                result = null;
        }
        return result;
    }

    public ChannelData secondaryStart() {
        return index == 2 ? right.channelC : null;
    }
}
