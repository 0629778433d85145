/*
 * Mutable holder for two counters, four state words, a 64-byte buffer and a 16-byte digest.
 */
package com.spire.pdf.packages;

public final class HashState
{
	public long[] bitCounts = new long[2];
	public long[] state = new long[4];
	public byte[] buffer = new byte[64];
	public byte[] digest = new byte[16];
}
