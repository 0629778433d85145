/*
 * A Base bound to a new DefaultSource, created for each DefaultContext.
 */
package com.spire.pdf.packages;

public class DefaultContext extends Base {
	public DefaultContext() {
		super(new DefaultSource());
	}
}
