/*
 * Holds the four children of a DER sequence node, the first wrapped as TaggedValue3 and the rest
 * as DerNode. The node constructor throws ParseException2 for any child count other than four. The
 * other constructor stores its arguments without checks, and the getters return the stored
 * references.
 */
package com.spire.pdf.packages;

public final class QuadSequence {

    private TaggedValue3 first;

    private DerNode second;

    private DerNode third;

    private DerNode fourth;

    public QuadSequence(DerNode seq)
            throws Exception
    {
        if (seq.getChildCount() != 4)
        {
            throw new ParseException2(SequenceMessages.decodeString(""));
        }

        this.first = new TaggedValue3(seq.getChildAt(0));
        this.second = new DerNode(seq.getChildAt(1));
        this.third = new DerNode(seq.getChildAt(2));
        this.fourth = new DerNode(seq.getChildAt(3));
    }

    public QuadSequence(TaggedValue3 first, DerNode second, DerNode third, DerNode fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth  = fourth;

    }

    public TaggedValue3 getFirst()
    {
        return first;
    }

    public DerNode getSecond()
    {
        return second;
    }

    public DerNode getThird()
    {
        return third;
    }

    public DerNode getFourth()
    {
        return fourth;
    }
}
