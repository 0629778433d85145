package com.spire.pdf.packages;

/**
 * A step of work that a deferred task runs. Steps give their work under one of several names;
 * each name hands on to the next, so whichever one a step overrides is the one that runs.
 */
public abstract class Step {
    public void run() {
        execute();
    }

    public void execute() {
        flush();
    }

    public void flush() {
        fire();
    }

    /**
     * Starts the step's work on a thread of its own, as a delegate begun asynchronously;
     * the callback, when given, is told when the work has ended.
     */
    public void execute(final CompletionCallback callback, Object state) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Step.this.run();
                if (callback != null) {
                    callback.invoke(null);
                }
            }
        });
        worker.setDaemon(true);
        worker.start();
    }

    // The last name: a step that overrides none of them has no work.
    public void fire() {
    }
}
