/*
 * Binds StreamBase to a new StreamCodecEngine at construction.
 */
package com.spire.pdf.packages;

public class DefaultStreamCodec extends StreamBase {

	public DefaultStreamCodec() {
		super(new StreamCodecEngine());
	}
}
