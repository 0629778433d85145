/*
 * Runs two invokers on the same argument in a fixed order: apply hands it to first, then to
 * second.
 */
package com.spire.pdf.packages;

public class BinaryPairAction extends Task2
{
    public final MethodInvoker first;

    public final MethodInvoker second;

    public BinaryPairAction(MethodInvoker action1, MethodInvoker action2)
    {
        first = action1;
        second = action2;
    }


    @Override
    public void apply(Object argument)
    {
    	MethodInvoker.invoke(first, argument);
    	MethodInvoker.invoke(second, argument);
    }
}
