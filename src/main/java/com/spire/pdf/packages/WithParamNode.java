package com.spire.pdf.packages;

/**
 * A child instruction of an extension element the processor does not implement (XSLT 1.0, 15,
 * fallback): its content is compiled, and run in the extension element's place.
 */
public class WithParamNode extends DebuggableExpression {
    private Body content;

    public WithParamNode(ExpressionContext c) {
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
            this.content = c.compileBody();
            c.getInput().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 c) {
        if (c.getDebugger() != null) {
            c.getDebugger().debugExecute(c, getDebugInput());
        }
        if (this.content != null) {
            this.content.evaluate(c);
        }
    }
}
