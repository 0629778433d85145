/*
 * A Task that captures a TreeNode, a LongQuad and an AffineAccumulator when built. When invoked,
 * it hands them in that order to builder.computeResult. All the fields are final, so the call uses
 * exactly the references given to the constructor.
 */
package com.spire.pdf.packages;

public class DeferredTripleAction extends Task {

	public final DeferredTask builder;
	public final TreeNode pageRef;
	public final LongQuad styleRef;
	public final AffineAccumulator colorRef;

	public DeferredTripleAction(DeferredTask builder, MergeableValue options, CompletionCallback callback, Object state,
			TreeNode pageRef, LongQuad styleRef, AffineAccumulator colorRef) {
		super(options, callback, state);
		
		this.builder = builder;

		this.pageRef = pageRef;
		this.styleRef = styleRef;
		this.colorRef = colorRef;
	}

	@Override
	public void invoke() {
		builder.computeResult(pageRef, styleRef, colorRef);
	}
}
