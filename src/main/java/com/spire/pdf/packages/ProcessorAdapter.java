/*
 * Gives the base stream a BlockMac built on a new AesEngine.
 */
package com.spire.pdf.packages;

public class ProcessorAdapter extends StreamBase {
	public ProcessorAdapter() {
		super(new BlockMac(new AesEngine()));
	}
}
