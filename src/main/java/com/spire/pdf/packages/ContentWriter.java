/*
 * A SourcedParser with four child filter nodes that report back through onNotify. Each
 * notification is turned into output for the shared Type1DefinitionContext: a NewlineSplitter's
 * builder is written as it is, while the other three children become named DEFAULT entries. reset
 * swaps in a fresh context and clears the data before the base reset runs. readPayload tries the
 * first alternative and, on a match, continues matching from the index it found.
 */
package com.spire.pdf.packages;

public class ContentWriter extends SourcedParser {
	private byte[] data;
	private Type1DefinitionContext context;
	
	@Override
	public void reset() {
		// The new context and the cleared data are in place before the base reset runs, so no
		// output from an earlier run carries over.
		setContext(new Type1DefinitionContext());
		setData(null);
		super.reset();
	}
	
	public ContentWriter(BufferConfig bufferDefinition) {
		super(bufferDefinition, null);
		// The children are built with the same buffer definition and with this parser as their
		// owner, which is how their notifications reach onNotify.
		super.setChildren(new FilterNode[] {
			new FormActionHandler(bufferDefinition, this),
			new PairedSegment(bufferDefinition, this),
			new SingleSegment(bufferDefinition, this),
			new NewlineSplitter(bufferDefinition, this)
		});
		
		alternatives = new byte[][] {
			TextEncoding.getDefault().getBytes(CertificateSigner3.decodeString(""))
		};
		
		patterns = new byte[][] {
			TextEncoding.getDefault().getBytes(StringDecoderB.decode(""))
		};
	}

	public void setData(byte[] aData) {
		this.data = aData;
	}

	public Type1DefinitionContext getContext() {
		return context;
	}

	@Override
	public void incrementDepth(int depth) {
		super.incrementDepth(depth);
	}

	/**
	 * Dispatches on the sender's runtime type, one branch per child kind, and does nothing of its
	 * own for any other sender.
	 */
	@Override
	public void onNotify(Object sender) {
		NewlineSplitter interpreter = TypeUtil.castTo(sender, NewlineSplitter.class);
		if (interpreter != null) {
			getContext().getOutput().write(interpreter.getBuilder());
		} else {
			FormActionHandler acroForm = TypeUtil.castTo(sender, FormActionHandler.class);
			if (acroForm != null) {
				EmptyValueFactory field = new EmptyValueFactory();
				field.setName(CertificateSigner3.decodeString(""));
				field.setValue(acroForm.getLayoutState());
				field.setKind(EntryKind.DEFAULT);
				getContext().getOutput().write(field);
			} else {
				SingleSegment fontValue = TypeUtil.castTo(sender, SingleSegment.class);
				if (fontValue != null) {
					EmptyValueFactory field = new EmptyValueFactory();
					field.setName(StringDecoderB.decode(""));
					field.setValue(fontValue.getValue());
					field.setKind(EntryKind.DEFAULT);
					getContext().getOutput().write(field);
				} else {
					// A paired segment writes two entries: its first value under the name used for
					// the form handler, then its second value under the name used for the single
					// segment.
					PairedSegment startDefinition = TypeUtil.castTo(sender, PairedSegment.class);
					if (startDefinition != null) {
						EmptyValueFactory field = new EmptyValueFactory();
						field.setName(CertificateSigner3.decodeString(""));
						field.setValue(startDefinition.getFirst());
						field.setKind(EntryKind.DEFAULT);
						getContext().getOutput().write(field);

						field = new EmptyValueFactory();
						field.setName(StringDecoderB.decode(""));
						field.setValue(startDefinition.getSecond());
						field.setKind(EntryKind.DEFAULT);
						getContext().getOutput().write(field);
					}
				}
			}
		}

		// Every notification is passed on to the base class once the output for it has been
		// written.
		super.onNotify(sender);
	}
	
	public void readPayload() {
		byte[][] rawPattern = new byte[][] { null };
		int[] matchIndex = new int[] { 0 };

		// matchAlternative returns the matched pattern and its index through the one-element
		// arrays, starting the search from alternative 0.
		boolean matched = matchAlternative(0, rawPattern, matchIndex);
		byte[] rawPattern1 = rawPattern[0];
		int matchIdx1 = matchIndex[0];

		if (matched) {
			int[] offset = new int[] { 0 };
			// The match length comes back through the offset array.
			super.matchFrom(matchIdx1, offset);
			int matchLen1 = offset[0];
		}
	}

	public byte[] getData() {
		return data;
	}

	public void setContext(Type1DefinitionContext value) {
		context = value;
	}
}
