package com.spire.pdf.packages;

/**
 * The operand stack of a font program as its handler sees it: the reader's own
 * stack (numbers pushed as the program is read), with the handler's names for
 * pushing, popping and dropping them.
 */
public class PostScriptOperands extends OperandStack {

    private final OperandStack stack;

    public PostScriptOperands(OperandStack stack) {
        this.stack = stack;
    }

    public void push(double value) {
        stack.pushNumber(value);
    }

    @Override
    public void push(int value) {
        stack.push(value);
    }

    public double pop() {
        if (stack.size() == 0) {
            throw new IllegalStateException("The operand stack is empty.");
        }
        return stack.popNumber();
    }

    /** Takes the top number off the stack. */
    public double readNumber() {
        return pop();
    }

    /** Drops the top number, if there is one. */
    public void skip() {
        if (stack.size() > 0) {
            stack.popNumber();
        }
    }

    public void clear() {
        stack.reset();
    }

    @Override
    public void pushNumber(double value) {
        stack.pushNumber(value);
    }

    @Override
    public double popNumber() {
        return pop();
    }

    @Override
    public double popDouble() {
        return pop();
    }

    @Override
    public int popInt() {
        return (int) pop();
    }

    @Override
    public String popString() {
        return stack.popString();
    }

    @Override
    public OperandKind peekType() {
        return stack.peekType();
    }

    @Override
    public OperandKind peekObject(int depth) {
        return stack.peekObject(depth);
    }

    @Override
    public int size() {
        return stack == null ? 0 : stack.size();
    }

    @Override
    public void reset() {
        if (stack != null) {
            stack.reset();
        }
    }
}
