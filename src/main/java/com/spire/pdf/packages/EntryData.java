/*
 * A plain mutable record whose fields start as false, zero or null.
 */
package com.spire.pdf.packages;

public class EntryData {
	public boolean enabled = false;
	public long timestamp = 0L;
    public long length = 0L;
	public byte[] payload = null;
	public String label = null;
}
