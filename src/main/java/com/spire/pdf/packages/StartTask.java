package com.spire.pdf.packages;

/**
 * The task executor's start-up task: it marks the executor started and drops the futures of the
 * tasks that have already finished from the pending list.
 */
public class StartTask implements Runnable {

    @Override
    public void run() {
        synchronized (TaskExecutor.getLock()) {
            TaskExecutor.getStarted().set(true);
            TaskExecutor.getPendingFutures().removeAll(new FutureCompletionChecker(this));
        }
    }
}
