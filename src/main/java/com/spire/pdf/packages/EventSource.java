package com.spire.pdf.packages;

public abstract class EventSource extends AbstractNumber {
    public abstract void handleEvent(short s, long j, long j2);

    public final TaskHandle scheduleEvent(short s, long j, long j2, CompletionCallback completionCallback, Object obj) {
        return TaskRunner2.submit(new EventTask(this, this, completionCallback, obj, s, j, j2));
    }

    public final void cancelEvent(TaskHandle taskHandle) {
        TaskRunner2.cancel(this, taskHandle);
    }
}
