/*
 * Applies every visitor held in the children list to the same context and model, one after another
 * in list order.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor9 extends ObservableBinding {

	public final VisitorList children;

	public CompositeVisitor9(VisitorList children) {
		super();
		this.children = children;
	}

	@Override
	public void apply(Object context, PdfObjectHolder model) {
		for (ObservableBinding visitor : (List<ObservableBinding>) VisitorList.getVisitors(children)) {
			visitor.apply(context, model);
		}
	}
}
