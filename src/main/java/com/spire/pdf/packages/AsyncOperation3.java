package com.spire.pdf.packages;

public abstract class AsyncOperation3 extends AbstractNumber {
    /**
     * Runs the operation with the given arguments.
     */
    public abstract void run(int a, int b, int c, LongWrapper v);

    /**
     * Registers this operation with the given task.
     * @param state the task
     */
    public final void register(TaskHandle state) {
    	 TaskRunner2.register(this, state);
    }

    /**
     * Schedules this operation.
     * @param callback the callback to run when the operation completes
     * @param state the state passed to the callback
     * @return the task handle of the scheduled operation
     */
    public final TaskHandle schedule(int a, int b, int c, LongWrapper v, CompletionCallback callback, Object state) {
        ScheduledRunArgsCall operation = new ScheduledRunArgsCall(this, this, callback, state, a, b, c, v);
        return TaskRunner2.schedule(operation);
    }
    
}
