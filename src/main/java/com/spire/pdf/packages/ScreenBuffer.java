/*
 * Builds its base on a ByteSink sized 256 by 224 and adds nothing else.
 */
package com.spire.pdf.packages;

public class ScreenBuffer extends Base
{
	public ScreenBuffer() {
		super(new ByteSink(new Size22(256, 224)));
	}
}
