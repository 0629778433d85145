/*
 * accept brackets the children, visited in iteration order, between beginStyleSet with its
 * attributes and endStyleSet. copyTo accepts only a ScaledGroup and carries over the group key and
 * a nonzero scale before the base copy; remove does nothing.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class SequenceNode2 extends ElementList3 {
	@Override
	public void accept(ContentHandler2 handler) {
		handler.beginStyleSet(attributes());
		Iterator iterator = iterator();
		while (iterator.hasNext()) {
			ElementList3 o = (ElementList3) iterator.next();
			o.accept(handler);
		}
		handler.endStyleSet();
	}

	@Override
	public void copyTo(ElementList3 attributes) {
		if (!(attributes instanceof ScaledGroup)) {
			throw new IllegalArgumentException(XmlHelper.decodeString(""));
		}
		if (this.attributes().containsKey(AttrKey.GROUP_KEY)) {
			attributes.attributes().put(AttrKey.GROUP_KEY,
					this.attributes().get(AttrKey.GROUP_KEY));
		}
		if (this.attributes().containsKey(AttrKey.SCALE_KEY)) {
			Object o = this.attributes().get(AttrKey.SCALE_KEY);
			float f = ((Float) o).floatValue();
			// A zero scale is not passed on.
			if (f != 0.0F) {
				FloatContainer fc = new FloatContainer(f, false);
				attributes.copyTo(fc);
			}
		}
		super.copyTo(attributes);
	}

	@Override
	public void remove() {

	}

}
