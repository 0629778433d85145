package com.spire.pdf.packages;

/**
 * The task that runs a computation started to work on its own: a {@link Task3}, whose result it
 * keeps on the owner for the owner's {@code run} to hand back, or an {@link AbstractPdfTask},
 * which it hands the argument and the builder it was started with.
 */
public class TaskInvocation extends Task {
    private final Task3 computation;
    private final AbstractPdfTask process;
    private final Object input;
    private final EnumTypeBuilder builder;

    public TaskInvocation(Task3 owner, MergeableValue value, CompletionCallback callback, Object state, Object input) {
        super(value, callback, state);
        this.computation = owner;
        this.process = null;
        this.input = input;
        this.builder = null;
    }

    public TaskInvocation(AbstractPdfTask owner, MergeableValue value, CompletionCallback callback, Object state,
            Object input, EnumTypeBuilder builder) {
        super(value, callback, state);
        this.computation = null;
        this.process = owner;
        this.input = input;
        this.builder = builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (computation != null) {
            computation.setResult(computation.compute(input));
        } else {
            process.process(input, builder);
        }
    }
}
