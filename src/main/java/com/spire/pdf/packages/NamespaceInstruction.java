/*
 * Compiles an instruction element whose name attribute and optional child content later set a
 * variable in the evaluation context. compile must run before evaluate, because evaluate reads the
 * name and value expressions that compile stores.
 */
package com.spire.pdf.packages;

public class NamespaceInstruction extends DebuggableExpression {
    private Body valueExpr;
    private MessagePattern nameExpr;

    public NamespaceInstruction(ExpressionContext context) {
        super(context);
    }

    @Override
    public void init() {
    }

    @Override
    public void compile(ExpressionContext context) {
        if (context.getTracer() != null)
            context.getTracer().traceCompile(getDebugInput());
        context.checkAttribute(PdfGraphicsUtils.decodeString(""), "name");
        this.nameExpr = context.compileAttribute("name");
        // Child content is compiled with mode 7 only when present; the cursor is moved back so
        // compilation continues from this element.
        if (context.getCursor().moveToFirstChild()) {
            this.valueExpr = context.compileValue(7);
            context.getCursor().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 context) {
        if (context.getTracer() != null)
            context.getTracer().traceEvaluate(context, getDebugInput());
        String name = this.nameExpr.format(context);
        // A name comparing equal to xml through the invariant culture is rejected with a
        // CompileError at the current position.
        if (StringUtils2.compareCulture(name, "xml", true, InvariantCultures.getCachedInvariant()) == 0)
            throw new CompileError(XsltMessages.decodeString(""), null, context.getPosition());
        // Names containing a colon are skipped without error; otherwise, with no value expression,
        // the variable is set to an empty string.
        if (StringUtils2.indexOfChar(name, ':') < 0)
            context.getVariables().set(name, (this.valueExpr == null) ? StringUtils2.EMPTY : this.valueExpr.evaluateAsString(context));
    }
}
