/*
 * Pair of ints whose format writes major, then minor, then their sum major + minor, each after a
 * decoded text piece.
 */
package com.spire.pdf.packages;

public final class PairDescriptor extends SortableDescriptor {

    public PairDescriptor (
    	int x,            	
    	int y                  	
    ) {
        super(x, y);
    }

    @Override
    public String format(boolean halfspace) {
		return new StringBuilder().insert(0, ServiceLoaderUtil.decodeString("")).append(major)
				.append(DecodeBuffer.decodeString("")).append(minor)
				.append(ServiceLoaderUtil.decodeString("")).append(major + minor).append("").toString();
    }

}
