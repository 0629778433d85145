/*
 * Answers a ContentProvider's queries for one ContentContext. Colors and metrics are resolved
 * through the ResourceProvider's resolvers on every call, so each call reflects the context's
 * current data. The state object is built once, in the constructor.
 */
package com.spire.pdf.packages;

public class ContentSession implements ContentProvider {

	public ContentSession(ContentContext context, ResourceProvider provider) {
		this.context = context;
		this.provider = provider;
		// The state is built from the context's state data at construction, so every later
		// getState call returns this same object rather than reading the context again.
		this.buffer = new ContentStateCopy(context.getContextState().getStateData());
	}

	@Override
	public Color3 getPrimaryColor() {
		return this.provider.getColorResolver().resolvePrimaryColor(this.context);
	}

	@Override
	public ContentState getState() {
		return this.buffer;
	}

	/**
	 * Each call makes a new ContainerOpBuilder from the context's document, page and resources
	 * plus the provider, then builds the operation for the given text run.
	 */
	public ContainerOp openStream(PdfTextRun view) {
		return new ContainerOpBuilder(context.getDocument(), context.getPage(), context.getResources(),
				provider).build(view);
	}

	@Override
	public Color3 getSecondaryColor() {
		return this.provider.getColorResolver().resolveSecondaryColor(this.context);
	}

	@Override
	public FontSizedMetrics getMetrics() {
		return provider.getMetricsResolver().resolveMetrics(context);
	}

	public ContentContext getContext() {
		return context;
	}

	private ContentContext context;
	private ContentState buffer;
	private ResourceProvider provider;
}
