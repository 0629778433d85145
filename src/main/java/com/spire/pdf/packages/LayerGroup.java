package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class LayerGroup extends SegmentContainer<ShapeNode> {
	
    private LayerGroup()
    {
        super();
    }
    
    public LayerGroup(ShapeNode shape) {
    	super(ListKind.SEQUENCE, shape);
	}
    
    public LayerGroup(Token3 type, IGenericList<Token3> operands) {
    	super(ListKind.SEQUENCE, type, operands);
	}
    
    public static LayerGroup createDefault()
    {
        return new LayerGroup(ShapeNode.createDefault());
    }

    @Override
	public SegmentContainer<ShapeNode> createEmpty() {
        return new LayerGroup();

	}

	@Override
	public ShapeNode buildContent(IGenericList<Token3> segments) {
		SequenceValidator sequenceValidator = new SequenceValidator(getSegments(), segments);
		 sequenceValidator.validate();
	     return new ShapeNode(sequenceValidator.getFirst());
	}
}
