package com.spire.pdf.packages;

/**
 * What a {@link ProcessTask} works for: it gives the item that is due and processes it,
 * on the task's own thread.
 */
public abstract class TaskProcessor {

    /** The item that is due to be processed. */
    public abstract Object getCurrentItem();

    /** Processes the item. */
    public abstract void processItem(Object item);

    /** Has the processor process the item. */
    public static void processItem(TaskProcessor processor, Object item) {
        processor.processItem(item);
    }
}
