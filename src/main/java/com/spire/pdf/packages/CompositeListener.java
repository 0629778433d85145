/*
 * Forwards each write call to every Visitor3 in the ListenerHolder, in list order, with the same
 * value and context.
 */
package com.spire.pdf.packages;

import java.util.List;

/**
 * 将调用转发给所有监听器
 */
public class CompositeListener extends Visitor3 {
	public final ListenerHolder listeners;

	public CompositeListener(ListenerHolder holder) {
		listeners = holder;
	}

	@Override
	public void write(Object value, Context4 context) {
		for (Visitor3 listener : (List<Visitor3>) ListenerHolder.getListeners(listeners)) {
			listener.write(value, context);
		}
	}
}
