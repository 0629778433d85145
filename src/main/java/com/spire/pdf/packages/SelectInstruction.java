/*
 * Compiles and runs an instruction that evaluates one select expression and writes the resulting
 * string to the output, as plain text or as attribute text depending on a boolean attribute read
 * at compile time. compile must run before evaluate, because it sets both fields that evaluate
 * reads.
 */
package com.spire.pdf.packages;

public class SelectInstruction extends DebuggableExpression {
    private boolean asAttribute;
    private XPathExpr selectExpr;

    public SelectInstruction(ExpressionContext container) {
        super(container);
    }

    @Override
    public void compile(ExpressionContext compiledStyle) {
        if (compiledStyle.getDebugger() != null) {
            compiledStyle.getDebugger().onCompile(getDebugInput());
        }
        // The attribute check is followed by checkRequired, so select is both permitted and
        // mandatory; the boolean attribute defaults to false, which gives plain text output.
        compiledStyle.validateAttributes(Messages8.decode(""),
                "select", ResourcePackageIndex.flipChars(""));
        compiledStyle.checkRequired("select");
        String select = compiledStyle.getAttribute("select");
        this.selectExpr = compiledStyle.compileExpression(select);
        this.asAttribute = compiledStyle.getBooleanAttribute(
                Messages8.decode(""), false);
        // Child nodes are scanned to reject content: a type 1 child in the XSLT namespace and any
        // type 4 or 5 child raise PdfXmlException, while other children are passed over.
        if (compiledStyle.getNavigator().moveToFirstChild()) {
            do {
                switch (compiledStyle.getNavigator().getNodeType()) {
                case 1:
                    if ("http://www.w3.org/1999/XSL/Transform"
                            .equals(compiledStyle.getNavigator().getNamespaceURI())) {
                        throw new PdfXmlException(ResourcePackageIndex.flipChars(""),
                                null,
                                compiledStyle.getNavigator());
                    }
                    break;
                case 4:
                case 5:
                    throw new PdfXmlException(Messages8.decode(""),
                                    null, compiledStyle.getNavigator());
                }
            } while (compiledStyle.getNavigator().moveToNext());
        }
    }

    @Override
    public void evaluate(EvalContext2 trace) {
        if (trace.getDebugger() != null) {
            trace.getDebugger().onEvaluate(trace, getDebugInput());
        }
        if (!this.asAttribute) {
            trace
                    .getOutput()
                    .appendText(
                            trace.evaluateToString(this.selectExpr));
        } else {
            trace
                    .getOutput().appendAttributeText(
                            trace.evaluateToString(this.selectExpr));
        }
    }

    @Override
    public void init() {
    }
}
