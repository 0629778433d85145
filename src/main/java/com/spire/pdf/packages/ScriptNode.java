/*
 * An instruction node. compile notifies any debugger, checks the element's attributes, reads a
 * boolean attribute (default false) into throwsOnEvaluate, and compiles the first child's content
 * into a body. evaluate notifies any debugger, writes the body's string value to DebugLog, and
 * then throws CompileError when the flag is set, so the text is logged before the failure.
 */
package com.spire.pdf.packages;

public class ScriptNode extends InstructionNode {
    private static final KeywordTable emptyName = new KeywordTable("", XsltNames.decodeString(""));
    private Body childNode;
    private boolean throwsOnEvaluate;

    public ScriptNode(ExpressionContext context) {
        super(context);
    }

    @Override
    public void compile(ExpressionContext context) {
        if (context.getDebugger() != null) {
            context.getDebugger().onCompile(getDebugInput());
        }
        context.checkAttributes(XsltNames.decodeString(""), EngineFactory.decodeText(""));
        this.throwsOnEvaluate = context.getBooleanAttribute(XsltNames.decodeString(""), false);
        if (context.getNavigator().moveToFirstChild()) {
            this.childNode = context.compileBody();
            // Moves the navigator back to this element after the child body is compiled, so the
            // caller continues from the same place.
            context.getNavigator().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 evalContext2) {
        if (evalContext2.getDebugger() != null) {
            evalContext2.getDebugger().onEvaluate(evalContext2, getDebugInput());
        }
        // Without children the body stays null and nothing is logged.
        if (this.childNode != null) {
            DebugLog.logLine(this.childNode.evaluateAsString(evalContext2));
        }
        if (this.throwsOnEvaluate) {
            throw new CompileError(EngineFactory.decodeText(""), null, evalContext2.getCurrentNode());
        }
    }

    @Override
    public void init() {
    }

}
