/*
 * Runs subclass work as tasks. createEffect wraps this binding, the callback, the user object, the
 * value and the context in a DeferredAction and submits it to TaskRunner2, returning the task
 * handle. bind links this binding to another task through TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class ObservableBinding extends AbstractNumber {

    public final TaskHandle createEffect(
            Object value,
            PdfObjectHolder context,
            CompletionCallback callback,
            Object userObject
    ) {
        DeferredAction effect = new DeferredAction(
                this,
                this,
                callback,
                userObject,
                value,
                context
        );
        return TaskRunner2.submit(effect);
    }

    // Abstract method to be implemented by subclasses
    public abstract void apply(
            Object parameter,
            PdfObjectHolder context
    );

    public final void bind(TaskHandle other) {
        TaskRunner2.link(this, other);
    }
}
