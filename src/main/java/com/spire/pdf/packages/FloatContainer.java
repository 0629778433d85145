/*
 * A tree node that, on accept, opens a container on the handler with its value, attributes and
 * flag, has each child accept the same handler in iteration order, and then closes the container.
 * remove is overridden to do nothing.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class FloatContainer extends ElementList3 {
	
    private float value;
    
    private boolean flag;
    
	public FloatContainer(float value, boolean flag) {
		this.value = value;
		this.flag = flag;
	}

	@Override
	public void accept(ContentHandler2 c) {
		c.beginContainer(value, getAttributes(), flag);
		for (Iterator iterator = iterator(); iterator.hasNext();) {
			ElementList3 treeElement = (ElementList3) iterator.next();
			treeElement.accept(c);
		}
		c.endContainer();
	}

	@Override
	public void remove() {
		
	}
}
