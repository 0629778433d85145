package com.spire.pdf.packages;

/**
 * The literal text of a stylesheet, a text node of a template's content or an xsl:text
 * element: written to the output as it stands. Whitespace that the stylesheet keeps is written
 * the same way.
 */
public class LiteralTextNode extends InstructionNode {
    private String text;

    public LiteralTextNode(ExpressionContext context, boolean whitespace) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public void compile(ExpressionContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().onCompile(getDebugInput());
        }
        this.text = context.getNavigator().getValue();
    }

    @Override
    public void evaluate(EvalContext2 context) {
        if (context.getDebugger() != null) {
            context.getDebugger().onEvaluate(context, getDebugInput());
        }
        context.getOutput().writeString(this.text);
    }
}
