package com.spire.pdf.packages;

/**
 * The call that {@link ScheduledTask2#schedule} runs on a thread of its own: the task's work on
 * the context it was given.
 */
public class ScheduledTaskCall extends Task {
    public final ScheduledTask2 target;
    public final TaskContext runner;

    public ScheduledTaskCall(ScheduledTask2 target, Object value, CompletionCallback callback, Object state, TaskContext runner) {
        super(value, callback, state);
        this.target = target;
        this.runner = runner;
    }

    @Override
    public void execute() {
        this.target.execute(this.runner);
    }
}
