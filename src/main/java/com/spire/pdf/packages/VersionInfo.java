/*
 * Adapts a DataInput into an InputStream through DataInputStreamAdapter, and holds two fixed name
 * and version strings.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class VersionInfo {
	public final static String vendorName="Apache Harmony";
	public final static String specVersion="1.0";
	public static InputStream openStream(final DataInput in){
		return new DataInputStreamAdapter(in);
	}

}
