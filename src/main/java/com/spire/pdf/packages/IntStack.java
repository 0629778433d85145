/*
 * A stack of ints over a boxed Stack that already holds 1 when built, so peek and pop work before
 * any push.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class IntStack {
    private Stack stack = new Stack();

    public IntStack() {
        push(1);
    }

    public int peek() {
        return ((Integer) this.stack.peek()).intValue();
    }

    public void push(int intParam) {
        this.stack.push(intParam);
    }

    public int pop() {
        return ((Integer) this.stack.pop()).intValue();
    }
}
