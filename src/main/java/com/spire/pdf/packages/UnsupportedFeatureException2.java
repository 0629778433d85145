/*
 * Expression value that can only be built without a context, since a non-null context makes the
 * constructor throw. Evaluating it treats the iterator's source as a context stack and returns a
 * new node iterator that starts from that stack's current node.
 */
package com.spire.pdf.packages;

public class UnsupportedFeatureException2 extends BaseValue {
	public UnsupportedFeatureException2(ExpressionNode context) {
		super(context);
		if (context != null) {
			throw new PdfRuntimeException4(ExceptionText.decodeString(""));
		}
	}

	@Override
	public int getResultType() {
		return 3;
	}

	@Override
	public boolean isConstant() {
		return false;
	}

	@Override
	public Object evaluate(AbstractNodeIterator iterator) {
		XPathContextStack baseIterator = (XPathContextStack) iterator.getSource();
		return new NodeIteratorBase(baseIterator.getContext().getCurrent(), baseIterator);
	}

	public String toString() {
		return StringDecoder18.decodeString("");
	}
}
