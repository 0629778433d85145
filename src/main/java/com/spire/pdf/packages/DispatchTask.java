/*
 * Stores the arguments of one drawElement call so it can run later as an Action. execute passes
 * the stored request, source points, target rectangle, flags and settings to the delegate of the
 * stored LockedPdfGraphics.
 */
package com.spire.pdf.packages;

public class DispatchTask implements Action {

	public final LockedPdfGraphics engine;
	public final EnhancedMetafile request;

	public final IntPoint3[] sources;
	public final Rectangle3 sink;
	public final int flags;
	public final DeferredOperation2 settings;

	public DispatchTask(LockedPdfGraphics engine, EnhancedMetafile request, IntPoint3[] sources, Rectangle3 sink,
			int flags, DeferredOperation2 settings) {
		super();
		this.engine = engine;
		this.request = request;
		this.sources = sources;
		this.sink = sink;
		this.flags = flags;
		this.settings = settings;
	}

	@Override
	public void execute() {
		LockedPdfGraphics.getDelegate(engine).drawElement(request, sources, sink, flags, settings);
	}

}
