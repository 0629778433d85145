package com.spire.pdf.packages;

/**
 * An action that takes one argument, handed to a task to run when the task is applied.
 */
public interface MethodInvoker {

    void invoke(Object argument);

    /** Runs the action on the argument; a missing action does nothing. */
    static void invoke(MethodInvoker action, Object argument) {
        if (action != null) {
            action.invoke(argument);
        }
    }
}
