package com.spire.pdf.packages;

public abstract class AbstractCloneableNode implements Cloneable {
	private AbstractCloneableNode() {
	}

	// delegates to the private constructor; the argument is not used
	public AbstractCloneableNode(NodeAccess access) {
		this();
	}

	@Override
	public AbstractCloneableNode clone() {
		try {
			return (AbstractCloneableNode) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
