package com.spire.pdf.packages;

/**
 * An xsl:fallback inside an instruction the processor does not support: evaluated in its place,
 * it writes its own content.
 */
public class NestedElement extends DebuggableExpression {
    private Body body;

    public NestedElement(ExpressionContext c) {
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
        if (c.getInput().moveToFirstChild()) {
            this.body = c.compileBody();
            c.getInput().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        if (this.body != null) {
            this.body.evaluate(c);
        }
    }
}
