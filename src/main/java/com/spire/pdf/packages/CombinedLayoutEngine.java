/*
 * Runs two layout engines as one: their counts are added, a change notice resets both, and
 * fillBuffer lets the first pass write into the buffer before the second pass writes into the
 * slice that begins where the first stopped.
 */
package com.spire.pdf.packages;

public class CombinedLayoutEngine extends TwoPartBase<AbstractKeyedNode> {
	private final FirstPassEngine firstPass;
	private final SecondPassEngine secondPass;
	
	public CombinedLayoutEngine () {
		super((AnnotationSettings) null);
		firstPass = new FirstPassEngine();
		secondPass = new SecondPassEngine();
	}

	public CombinedLayoutEngine (AbstractKeyedNode child) {
		super((AnnotationSettings) null);
		// The child must be a DualCmsHolder, or the cast throws; its packed reader feeds the first
		// pass and its fallback reader the second.
		DualCmsHolder combinedChild = (DualCmsHolder) child;
		firstPass = new FirstPassEngine(DualCmsHolder.packedReaderOf(combinedChild));
		secondPass = new SecondPassEngine(DualCmsHolder.fallbackReaderOf(combinedChild));
	}

	public CombinedLayoutEngine (AnnotationSettings settings, boolean checkNested) {
		super(settings);
		
		firstPass = new FirstPassEngine(settings, checkNested);
		secondPass = new SecondPassEngine(settings, checkNested);
	}
	
	@Override
	public int getCount() {
		return firstPass.measure() + secondPass.measure();
	}

	@Override
	public void notifyChanged() {
		firstPass.reset();
		secondPass.reset();
	}
	
	@Override
	public int fillBuffer (ByteBuffer3 resources) {
		int result1 = firstPass.layout(resources);
		
		// Starting the second pass at result1 keeps it from overwriting the first; a first pass of
		// 40 and a second of 25 return 65.
		ByteBuffer3 tail = resources.slice(result1);
		int result2 = secondPass.layout(tail);
		
		return result1 + result2;
	}

	@Override
	public boolean hasCapacity() {
		return true;
	}

	@Override
	public DualCmsHolder createItem (AnnotationSettings parms) {
		return new DualCmsHolder(parms, 0, true);
	}
}
