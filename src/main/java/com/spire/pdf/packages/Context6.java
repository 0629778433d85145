package com.spire.pdf.packages;

/** The daemon thread that runs the task executor's start-up task. */
public class Context6 extends Thread {
    public Context6(Runnable task) {
        super(task);
        setDaemon(true);
    }
}
