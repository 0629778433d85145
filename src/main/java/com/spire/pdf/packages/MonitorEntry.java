package com.spire.pdf.packages;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The monitor of one object: the lock that is held while a thread is in it, and the threads
 * that wait in it until another pulses it.
 */
public class MonitorEntry {
    private final ReentrantLock lock;
    private Waiters waiters;

    public MonitorEntry(ReentrantLock lock, Waiters waiters) {
        this.lock = lock;
        this.waiters = waiters;
    }

    public ReentrantLock getLock() {
        return lock;
    }

    /** The monitor's waiting threads, made when first asked for. */
    public synchronized Waiters getWaiters() {
        if (waiters == null) {
            waiters = new Waiters();
        }
        return waiters;
    }

    /** Threads waiting to be pulsed. */
    public static class Waiters {
        private long pulses;
        private int waiting;

        /** Waits to be pulsed, at most the timeout in milliseconds (-1: no limit); false when it ran out. */
        public synchronized boolean await(int timeout) {
            long ticket = pulses;
            long deadline = timeout < 0 ? 0 : System.currentTimeMillis() + timeout;
            waiting++;
            try {
                while (pulses == ticket) {
                    long left = timeout < 0 ? 0 : deadline - System.currentTimeMillis();
                    if (timeout >= 0 && left <= 0) {
                        return false;
                    }
                    try {
                        wait(left);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return false;
                    }
                }
                return true;
            } finally {
                waiting--;
            }
        }

        /** Releases one waiting thread. */
        public synchronized void signal() {
            if (waiting > 0) {
                pulses++;
                notify();
            }
        }

        /** Releases every waiting thread. */
        public synchronized void signalAll() {
            if (waiting > 0) {
                pulses++;
                notifyAll();
            }
        }
    }
}
