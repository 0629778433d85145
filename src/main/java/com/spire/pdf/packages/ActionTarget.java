package com.spire.pdf.packages;

/**
 * Work that a task runs when its turn comes: called with an argument and the
 * handler to call back, or with two numbers and a value.
 */
public interface ActionTarget {

    void invoke(Object argument, ActionHandler callback);

    void invoke(int first, int second, Object data);
}
