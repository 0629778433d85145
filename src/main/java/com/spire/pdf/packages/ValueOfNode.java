/*
 * Compiles a value-of element into its select expression and an escaping flag. On evaluation, it
 * writes the string value of that expression to the result writer. compile must run before
 * evaluate, because evaluate reads the select expression and the flag that compile sets.
 */
package com.spire.pdf.packages;

/**
 * The value-of instruction of a stylesheet (XSLT 1.0, 7.6.1): writes the string value of its
 * select expression as text, unescaped where disable-output-escaping is "yes".
 */
public class ValueOfNode extends DebuggableExpression {
    private XPathExpr select;
    private boolean disableOutputEscaping;

    public ValueOfNode(ExpressionContext c) {
        super(c);
    }

    @Override
    public void init() {
    }

    @Override
    public void compile(ExpressionContext c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugCompile(c.getInput());
        }
        c.checkAttributes("select", "disable-output-escaping");
        c.requireAttribute("select");
        this.select = c.compileExpression(c.getAttribute("select"));
        // An absent attribute gives false, so the output is escaped by default.
        this.disableOutputEscaping = c.getBooleanAttribute("disable-output-escaping", false);
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        ResultWriter out = c.getOutput();
        if (this.disableOutputEscaping) {
            // Saves the writer's current setting so that only this one write is unescaped; that
            // setting, whatever it was, is put back afterwards.
            boolean escaping = out.isEscaping();
            out.setEscaping(false);
            out.writeString(c.evaluateToString(this.select));
            out.setEscaping(escaping);
        } else {
            out.writeString(c.evaluateToString(this.select));
        }
    }
}
