/*
 * A Base built on a CbcMac wrapping a new MacEngine, with nothing else added.
 */
package com.spire.pdf.packages;

public class DefaultLayout2 extends Base
{
	public DefaultLayout2()
	{
		super(new CbcMac(new MacEngine()));
	}

}
