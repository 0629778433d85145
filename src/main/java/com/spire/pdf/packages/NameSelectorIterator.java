package com.spire.pdf.packages;

/**
 * Iterator that returns the name of a node or a path.
 *
 */
public class NameSelectorIterator extends BaseValue {
    private XPathExpr baseSelector;

    /**
     * Initializes a new instance of the {@link NameSelectorIterator} class with the given {@link ExpressionNode}.
     * @param expression is the {@link ExpressionNode} to calculate the name of the node or path.
     */
    public NameSelectorIterator(ExpressionNode expression) {
        super(expression);
        if (expression != null) {
            this.baseSelector = expression.getArgument();
            if (expression.getNext() != null) {
                throw new PdfRuntimeException4(ScheduleFuture.decode(""));
            }
        }

    }

    @Override
    public int getResultType() {
        return 1;
    }

    @Override
    public boolean isConstant() {
        return this.baseSelector != null ? this.baseSelector.isConstant() : true;
    }

    /**
     * Evaluates the iterator and returns the name of a node or path.
     * @param context the {@link AbstractNodeIterator} object to calculate the name.
     * @return the name of the {@link AbstractNodeIterator}.
     */
    @Override
    public Object evaluate(AbstractNodeIterator context) {
        String name;
        if (this.baseSelector == null) {
            name = context.getCurrent().getName();
        } else {
            AbstractNodeIterator nodeIterator = this.baseSelector.evaluateNodes(context);
            name = nodeIterator != null && nodeIterator.moveNext() ? nodeIterator.getCurrent().getName() : "";
        }

        return name;
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(JpegDecoder.decode(""), this.baseSelector != null ? this.baseSelector.toString() : StringUtils2.EMPTY, ScheduleFuture.decode(""));
    }
}
