package com.spire.pdf.packages;

/**
 * A delegate that a pending invocation runs on a task thread: it is called with the argument and
 * the layout binding to report to.
 */
public abstract class InvocationTarget extends AbstractNumber {

    public abstract void invoke(Object argument, PageLayoutBinding callback);
}
