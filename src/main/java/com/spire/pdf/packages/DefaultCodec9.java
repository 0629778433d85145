/*
 * Configures Base with a MacBuffer built around a new BlockEngine.
 */
package com.spire.pdf.packages;

public class DefaultCodec9 extends Base {

	public DefaultCodec9() {
		super(new MacBuffer(new BlockEngine()));
	}
}
