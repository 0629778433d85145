/*
 * A sequence-kind ListBase of AttributeType values, built from a token with extra tokens, from a
 * single attribute, or from AttributeType.DEFAULT. createEmpty returns a new instance made by the
 * private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class AttributeSequence2 extends ListBase<AttributeType>
{
	public AttributeSequence2(Token3 token, IGenericList<Token3> extra) {
		super(ListKind.SEQUENCE,  token, extra);
	}
    public AttributeSequence2(AttributeType attr) {
        super(ListKind.SEQUENCE, attr);
    }
    public static AttributeSequence2 createDefault() {
        return new AttributeSequence2(AttributeType.DEFAULT);
    }

    @Override
    public SegmentContainer<ItemWrapper<AttributeType>> createEmpty() {
        return new AttributeSequence2();
    }

	private AttributeSequence2(){}
}
