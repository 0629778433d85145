/*
 * A parser whose patterns are the line breaks CR LF, CR and LF, with no alternatives. Its children
 * are a PatternNode followed by two TextAccumulator2 nodes. As they notify it, onNotify appends
 * matched patterns and collected text to the current EmptyValueFactory, marking text with
 * ValueKind.TEXT. reset or setBuilder must run before the first notification, since the builder
 * starts out null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Stack;

public class NewlineSplitter extends SourcedParser implements StackAware
{
	private Stack stack;
	private EmptyValueFactory builder;

	public NewlineSplitter(final BufferConfig qsa, final SourcedParser nta)
	{
		super(qsa, nta);
		alternatives = new byte[0][];
		patterns = new byte[][] { CodePageEncoding.asciiEncoding().encodeString("\r\n"), CodePageEncoding.asciiEncoding().encodeString("\r"), CodePageEncoding.asciiEncoding().encodeString("\n") };
		ArrayList nodes = new ArrayList();

		PatternNode patternNode = new PatternNode(this, qsa.getData());
		// The pattern node must stay first, because reset casts getChildren()[0] to PatternNode.
		FilterNode[] pairA = new FilterNode[] { patternNode, new TextAccumulator2(qsa, this) };
		nodes.addRange(pairA);
		nodes.add(new TextAccumulator2(qsa, this));
		final FilterNode[] array_nodes = (FilterNode[]) nodes.toArray(new FilterNode[0]);
		super.setChildren(array_nodes);
	}

	@Override
	public void reset()
	{
		// Replaces any builder given through setBuilder and any stack given through setStack with
		// fresh ones, and re-enables the pattern node.
		builder = new EmptyValueFactory();
		stack = new Stack();
		((PatternNode) super.getChildren()[0]).setEnabled(true);
		super.reset();
	}

	public void setBuilder(final EmptyValueFactory builder)
	{
		this.builder = builder;
	}

	@Override
	public void setStack(final Stack stack)
	{
		this.stack = stack;
	}

	@Override
	public void incrementDepth(final int depth)
	{
		super.incrementDepth(depth);
	}

	/**
	 * Senders of neither node type add nothing but still reach the base onNotify.
	 */
	@Override
	public void onNotify(final Object sender)
	{
		final PatternNode patternNode = TypeUtil.tryCast(sender, PatternNode.class);
		if (patternNode != null)
			this.builder.appendPattern(patternNode.getPattern());
		else
		{
			final TextAccumulator2 textNode = TypeUtil.tryCast(sender, TextAccumulator2.class);
			if (textNode != null)
			{
				this.builder.appendText(textNode.getText());
				this.builder.setValueKind(ValueKind.TEXT);
			}
		}
		super.onNotify(sender);
	}

	/**
	 * Always succeeds with an empty match: max[0] stays at offset and bytes[0] is empty, so no
	 * input is consumed.
	 */
	@Override
	public boolean matchAlternative(int offset, final byte[][] bytes, final int[] max)
	{
		max[0] = offset;
		bytes[0] = new byte[0];
		return true;
	}

	@Override
	public Stack getStack()
	{
		return this.stack;
	}

	public EmptyValueFactory getBuilder()
	{
		return this.builder;
	}
}
