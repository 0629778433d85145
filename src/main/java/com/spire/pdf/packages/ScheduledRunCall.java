package com.spire.pdf.packages;

/**
 * The call that {@link TaskBase#schedule} runs on a thread of its own: the task's work.
 */
public class ScheduledRunCall extends Task {
    public final TaskBase target;

    public ScheduledRunCall(TaskBase target, Object value, CompletionCallback callback, Object state) {
        super(value, callback, state);
        this.target = target;
    }

    @Override
    public void execute() {
        this.target.run();
    }
}
