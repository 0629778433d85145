package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

/**
 * A parser that keeps the operands it reads on a stack that can be handed in
 * and read back.
 */
public interface StackAware {
    Stack getStack();

    void setStack(Stack stack);
}
