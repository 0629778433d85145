/*
 * Forwards each apply call to every binding registered on the owning ListChangeEvent, in list
 * order.
 */
package com.spire.pdf.packages;

public class CompositeVisitor extends ObservableBinding {

	public final ListChangeEvent owner;

	public CompositeVisitor(ListChangeEvent owner) {
		this.owner = owner;
	}

	@Override
	public void apply(Object t, PdfObjectHolder u) {
		// The loop bound comes from getSubscribers while the elements come from getObservers, so
		// both lists must have the same length.
		for (int index = 0; index < ListChangeEvent.getSubscribers(this.owner).size(); ++index) {
			ObservableBinding binding = (ObservableBinding) ListChangeEvent.getObservers(this.owner).get(index);
			binding.apply(t, u);
		}

	}
}
