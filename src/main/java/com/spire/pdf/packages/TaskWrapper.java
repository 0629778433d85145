package com.spire.pdf.packages;

/** What the executor runs for a queued task: the task applied to the argument it was queued with. */
public class TaskWrapper implements Runnable {
    private final Task2 task;
    private final Object argument;

    public TaskWrapper(Task2 task, Object argument) {
        this.task = task;
        this.argument = argument;
    }

    @Override
    public void run() {
        this.task.apply(this.argument);
    }
}
