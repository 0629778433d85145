package com.spire.pdf.packages;

public class CombinedLayoutEngine extends LayoutEngineBase<AbstractKeyedNode> {
	private final FirstPassEngine firstPass;
	private final SecondPassEngine secondPass;
	
	public CombinedLayoutEngine () {
		firstPass = new FirstPassEngine();
		secondPass = new SecondPassEngine();
	}

	public CombinedLayoutEngine (AbstractKeyedNode child) {
		DualCmsHolder combinedChild = (DualCmsHolder) child;
		firstPass = new FirstPassEngine(DualCmsHolder.packedReaderOf(combinedChild));
		secondPass = new SecondPassEngine(DualCmsHolder.fallbackReaderOf(combinedChild));
	}

	public CombinedLayoutEngine (AnnotationSettings settings, boolean checkNested) {
		super(settings, checkNested);
		
		firstPass = new FirstPassEngine(settings, checkNested);
		secondPass = new SecondPassEngine(settings, checkNested);
	}
	
	@Override
	public int measure() {
		return firstPass.measure() + secondPass.measure();
	}

	@Override
	public void reset() {
		firstPass.reset();
		secondPass.reset();
	}
	
	@Override
	public int layout (ByteBuffer3 resources) {
		int result1 = firstPass.layout(resources);
		
		ByteBuffer3 tail = resources.slice(result1);
		int result2 = secondPass.layout(tail);
		
		return result1 + result2;
	}

	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	public DualCmsHolder createResult (AnnotationSettings parms) {
		return new DualCmsHolder(parms, 0, true);
	}
}
