package com.spire.pdf.packages;

/**
 * An XSLT instruction that compiles itself when it is made: its own fields are set up in init,
 * which runs first (field initialisers of a subclass would only run after this constructor),
 * then compile reads the instruction from the stylesheet; evaluate runs it.
 */
public abstract class InstructionNode extends DebuggableExpression {

    protected InstructionNode(ExpressionContext context) {
        super(context);
        init();
        compile(context);
    }

    public abstract void init();

    public abstract void evaluate(EvalContext2 context);
}
