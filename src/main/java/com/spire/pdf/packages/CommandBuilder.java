/*
 * Segment container of kind INTEGER whose content is a PathValue built from the first validated
 * token. createEmpty5 returns an instance that holds an empty PathValue, while createEmpty returns
 * a bare instance from the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class CommandBuilder extends SegmentContainer<PathValue> {
	private CommandBuilder() {
		super();
	}
	
	public CommandBuilder(Token3 inListStart, IGenericList<Token3> inSegmentedTokens) {
		super(ListKind.INTEGER, inListStart, inSegmentedTokens);
	}

	private CommandBuilder(PathValue inListContent) {
		super(ListKind.INTEGER, inListContent);
	}

	public static CommandBuilder createEmpty5() {
		return new CommandBuilder(PathValue.createEmptyValue());
	}

	@Override
	public SegmentContainer<PathValue> createEmpty() {
		return new CommandBuilder();
	}

	@Override
	public PathValue buildContent(IGenericList<Token3> inSegmentedTokens) {
		PathValue pathValue = null;
		SequenceValidator sequenceValidator = new SequenceValidator(getHead(), inSegmentedTokens);
		
		// Only a first token of kind 177 yields content. For any other kind, the ChainException is
		// printed here and the method returns null instead of throwing, so callers must handle a
		// null result.
		switch(sequenceValidator.getFirst().getKind()) {
		case 177:
			pathValue = new PathValue(sequenceValidator.getFirst());
			break;
		default:
			try {
				throw new ChainException(sequenceValidator.getFirst());
			} catch (ChainException e) {
				pathValue = null;
				e.printStackTrace();
			}
		}
		
		return pathValue;
	}
}
