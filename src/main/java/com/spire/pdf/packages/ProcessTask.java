/*
 * A task that, when executed, hands the processor's current item to TaskProcessor.processItem; the
 * item is read at execution time, not when the task is built.
 */
package com.spire.pdf.packages;

public class ProcessTask extends Task {
    public final TaskProcessor processor;

    public ProcessTask(TaskProcessor processor, MergeableValue scheduler, CompletionCallback callback, Object state)
    {
        super(scheduler, callback, state);
        this.processor = processor;
    }

    @Override
    public void execute() {
        TaskProcessor.processItem(processor, processor.getCurrentItem());
    }
}
