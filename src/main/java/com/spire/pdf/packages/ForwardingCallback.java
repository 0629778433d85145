package com.spire.pdf.packages;

public class ForwardingCallback implements RegionCallback {

	private final RegionHandler target;
	
	@Override
	public void dispatch(Rectangle aabb, int[] dims, IntPoint4 stride, IntPoint4 origin) {
		target.handle(dims, aabb.Clone(), stride.Clone(), origin.Clone());
	}
	
	public ForwardingCallback(RegionHandler target) {
		this.target = target;
	}
}
