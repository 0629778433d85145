/*
 * Function node over one node-set argument: evaluate returns how many nodes the argument yields as
 * a double, and evaluateBoolean reports whether it yields any. Constancy is taken from the
 * argument.
 */
package com.spire.pdf.packages;

public class NodeSetCountFunction extends BaseValue {

	private XPathExpr nodeSet;

	public NodeSetCountFunction(ExpressionNode args) {
		super(args);
		
		// Exactly one argument is accepted: a null list or a second argument throws
		// PdfRuntimeException4.
		if( args==null || args.getNextArgument()!=null)
			throw new PdfRuntimeException4(FontMetrics.decodeString(""));
		this.nodeSet = args.getArgument();
	}

	@Override
	public int getResultType() {

		return 0;
	}

	@Override
	public boolean isConstant() {

		return nodeSet.isConstant();
	}

	@Override
	public boolean evaluateBoolean(AbstractNodeIterator nsManager) {
		// For context type 3 the argument's own boolean result is used; otherwise the result is
		// true as soon as the node iterator can advance once, so empty sets give false.
		if (nodeSet.getContextType(nsManager) == 3) {
			return nodeSet.evaluateBoolean(nsManager);
		}

		return nodeSet.evaluateNodes(nsManager).moveNext();
	}

	@Override
	public Object evaluate(AbstractNodeIterator nsManager) {
		// The count is boxed as a double, for example three matching nodes give 3.0.
		return (double) nodeSet.evaluateNodes(nsManager).getCount();
	}

	@Override
	public String toString() {
		return StringUtils2.concatAll(PdfFlagName.decodeString(""), nodeSet.toString(),
				FontMetrics.decodeString(""));
	}

}
