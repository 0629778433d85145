package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * An operator of a PostScript calculator function: a compiled program is a sequence of them,
 * each taking its operands from the stack and pushing its results back.
 */
public abstract class Operator {

    public abstract void apply(Stack<Object> operandStack);
}
