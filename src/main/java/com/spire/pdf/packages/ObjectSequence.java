/*
 * Segment container of sequence kind over a SequenceValue; createEmpty uses the private
 * no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectSequence extends SegmentContainer<SequenceValue>
{
	private ObjectSequence()
	{
	}

	public ObjectSequence(SequenceValue buffer)
	{
		super(ListKind.SEQUENCE, buffer);
	}
	
	public ObjectSequence(Token3 head, IGenericList<Token3> tail)
	{
		super(ListKind.SEQUENCE, head, tail);
	}
		
	public static ObjectSequence createDefault()
	{
		return new ObjectSequence(SequenceValue.empty());
	}

	@Override
	public SegmentContainer createEmpty()
	{
		return new ObjectSequence();
	}

	/**
	 * The tokens are checked against this container's list kind first. Only then is the content
	 * built from the validator's first element.
	 */
	@Override
	public SequenceValue buildContent(IGenericList<Token3> tokens)
	{
        SequenceValidator iterator = new SequenceValidator(getListKind(), tokens);

        // Validate that we're in the rules of our object
        iterator.validate();
       
        return new SequenceValue(iterator.getFirst());
	}
}
