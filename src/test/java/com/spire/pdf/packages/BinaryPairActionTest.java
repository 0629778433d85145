/*
 * Two invokers append to one shared log, so a single apply with "x" must leave both entries in
 * order.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A task that runs two actions on the same argument, the first one first. */
public class BinaryPairActionTest {

    @Test
    public void applyRunsTheFirstActionThenTheSecond() {
        final StringBuilder log = new StringBuilder();
        MethodInvoker first = new MethodInvoker() {
            public void invoke(Object argument) {
                log.append("first:").append(argument).append(' ');
            }
        };
        MethodInvoker second = new MethodInvoker() {
            public void invoke(Object argument) {
                log.append("second:").append(argument);
            }
        };

        // Both actions receive the same argument.
        new BinaryPairAction(first, second).apply("x");

        assertEquals("first:x second:x", log.toString());
    }
}
