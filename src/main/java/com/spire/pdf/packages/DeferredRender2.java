/*
 * A task that, on render, has its renderer describe the stored pattern and passes that description
 * to the static dispatch with the same renderer.
 */
package com.spire.pdf.packages;

public class DeferredRender2 extends Task
{
	public final BaseOperation renderer;

	public final RegexPattern item;

	public DeferredRender2(BaseOperation daxRenderer, MergeableValue executor, CompletionCallback callback, Object args, RegexPattern plainText) {
		// The Task base keeps the executor, callback and args; this class keeps only the renderer
		// and the pattern.
		super(executor, callback, args);
		renderer = daxRenderer;
		item = plainText;
	}

	@Override
	public void render() {
		BaseOperation.dispatchValue(renderer, renderer.describe(item));
	}
}
