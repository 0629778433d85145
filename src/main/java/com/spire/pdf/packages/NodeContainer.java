package com.spire.pdf.packages;

import java.io.IOException;

public interface NodeContainer extends Asn1Encodable, Countable {

	/**
	 * Get the child object at index
	 */
	Asn1Encodable getChild(int index, boolean httpIndexing) throws IOException;

	int getCount();

}
