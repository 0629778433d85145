package com.spire.pdf.packages;

/**
 * The comment instruction of a stylesheet: writes a comment to the output whose text is the
 * string value of the instruction's content.
 */
public class CommentNode extends InstructionNode {
    private Body content;

    public CommentNode(ExpressionContext context) {
        super(context);
    }

    @Override
    public void compile(ExpressionContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().onCompile(getDebugInput());
        }
        if (context.getNavigator().moveToFirstChild()) {
            this.content = context.compileBody();
            context.getNavigator().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 evalContext2) {
        if (evalContext2.getDebugger() != null) {
            evalContext2.getDebugger().onEvaluate(evalContext2, getDebugInput());
        }
        evalContext2.getOutput().writeComment(this.content == null ? "" : this.content.evaluateAsString(evalContext2));
    }

    @Override
    public void init() {
    }
}
