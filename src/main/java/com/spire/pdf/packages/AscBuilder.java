/*
 * A node builder whose build method always returns null; the constructors only set up the base
 * class.
 */
package com.spire.pdf.packages;

public class AscBuilder extends NodeBuilderBase<AbstractKeyedNode> {

	public AscBuilder() {

	}

	public AscBuilder(AnnotationSettings script, boolean hasHotKey) {
		super(script, hasHotKey);
	}

	@Override
	public AbstractKeyedNode build(AnnotationSettings anyKey) {
		return null;
	}

}
