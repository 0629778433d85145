package com.spire.pdf.packages;

/** Hands each region of pixels on to a region handler; a pipeline stage (RegionFilter) as well as a callback. */
public class ForwardingCallback implements RegionCallback, RegionFilter {

	private final RegionHandler target;
	
	@Override
	public void dispatch(Rectangle aabb, int[] dims, IntPoint4 stride, IntPoint4 origin) {
		target.handle(dims, aabb.Clone(), stride.Clone(), origin.Clone());
	}
	
	@Override
	public void apply(Rectangle region, int[] pixels, IntPoint4 from, IntPoint4 to) {
		dispatch(region, pixels, from, to);
	}

	public ForwardingCallback(RegionHandler target) {
		this.target = target;
	}
}
