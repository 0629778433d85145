/*
 * A sequence-kind segment container of layer values, built from one value or from a token type
 * with operands, that turns segment tokens into a layer value after checking them against its own
 * segments.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class LayerGroup extends SegmentContainer<LayerValue> {
	
    private LayerGroup()
    {
        super();
    }
    
    public LayerGroup(LayerValue shape) {
    	super(ListKind.SEQUENCE, shape);
	}
    
    public LayerGroup(Token3 type, IGenericList<Token3> operands) {
    	super(ListKind.SEQUENCE, type, operands);
	}
    
    public static LayerGroup createDefault()
    {
        return new LayerGroup(LayerValue.createDefault());
    }

    @Override
	public SegmentContainer<LayerValue> createEmpty() {
        return new LayerGroup();

	}

	@Override
	public LayerValue buildContent(IGenericList<Token3> segments) {
		// The container's own segments and the given tokens are validated together first; the
		// result wraps the validator's first element.
		SequenceValidator sequenceValidator = new SequenceValidator(getSegments(), segments);
		 sequenceValidator.validate();
	     return new LayerValue(sequenceValidator.getFirst());
	}
}
