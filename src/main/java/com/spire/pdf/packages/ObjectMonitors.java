/*
 * Emulates per-object monitors with a static table from each object to a MonitorEntry holding a
 * ReentrantLock and its waiters. Every method looks up or changes that table inside
 * synchronized(locks). enter and the tryEnter methods create an entry on first use. exit releases
 * one hold and drops the entry once the lock is free with no queued threads. await and signal
 * require the calling thread to hold the object's lock; otherwise a SynchronizationLockException
 * is thrown.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class ObjectMonitors {
    /**
     * Keys use the objects' own equals and hashCode, so two equal objects share one lock.
     */
    private static final Hashtable<Object, MonitorEntry> locks = new Hashtable<>(20);

    public static boolean await(Object obj) {
        return awaitMillis(obj, -1, false);
    }

    public static boolean awaitTimed(Object obj, CallbackHandle timeout) {
        // The double is truncated toward zero, so 1500.7 ms becomes 1500 and -1.5 becomes -1,
        // which passes the range check.
        long millis = (long) timeout.getTotalMilliseconds();
        // Values above Integer.MAX_VALUE are refused so the int cast cannot wrap.
        if (millis < -1 || millis > 2147483647L) {
            throw new CalendarException(Separators.decode(""));
        }
        return awaitMillis(obj, (int) millis, false);
    }

    public static void signal(Object obj) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        try {
            synchronized (locks) {
                if (!locks.containsKey(obj)) {
                    throwNotOwner();
                } else {
                    MonitorEntry ph = locks.get(obj);
                    if (ph.getLock().isHeldByCurrentThread()) {
                        ph.getWaiters().signal();
                    } else {
                        throwNotOwner();
                    }
                }
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    public static boolean awaitTimedOrWake(Object obj, CallbackHandle timeout, boolean wakeup) {
        long millis = (long) timeout.getTotalMilliseconds();
        if (millis < -1 || millis > 2147483647L) {
            throw new CalendarException(Separators.decode(""));
        }
        return awaitMillis(obj, (int) millis, wakeup);
    }

    /**
     * For an object whose lock the caller holds, this releases the lock, waits up to timeout ms on
     * the entry's waiters, re-locks and returns the waiters' result.
     */
    public static boolean awaitMillis(Object obj, int timeout, boolean wakeup) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        // -1 is the smallest timeout accepted, and it is the value await passes.
        if (timeout < -1) {
            throw new CalendarException(Polynomial.decode(""));
        }
        try {
            boolean success = true;
            synchronized (locks) {
                if (!locks.containsKey(obj)) {
                    ReentrantLock lock = new ReentrantLock();
                    lock.lock();
                    locks.put(obj, new MonitorEntry(lock, null));
                } else {
                    MonitorEntry ph = locks.get(obj);
                    ReentrantLock lock = ph.getLock();
                    if (lock.isHeldByCurrentThread()) {
                        lock.unlock();
                        success = ph.getWaiters().await(timeout);
                        lock.lock();
                    } else {
                        throwNotOwner();
                    }
                }
            }
            return success;
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    public static boolean tryEnter(Object obj) {
        return tryEnterFor(obj, 0);
    }

    public static boolean awaitFor(Object obj, int timeout) {
        return awaitMillis(obj, timeout, false);
    }

    public static void exit(Object obj) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        try {
            synchronized (locks) {
                if (!locks.containsKey(obj)) {
                    throwNotOwner();
                } else {
                    // unlock drops one hold. After two enters, the first exit leaves the lock held
                    // so the entry stays; the second removes it when no thread is queued.
                    ReentrantLock lock = locks.get(obj).getLock();
                    if (lock.isHeldByCurrentThread()) {
                        lock.unlock();
                        if (!lock.hasQueuedThreads() && !lock.isLocked()) {
                            locks.remove(obj);
                        }
                    } else {
                        throwNotOwner();
                    }
                }
            }
        } catch (IllegalMonitorStateException e) {
            // Unlock failures here surface as the not-owner error rather than with the exception's
            // message.
            throwNotOwner();
        }
    }

    public static boolean tryEnterTimed(Object obj, CallbackHandle timeout) {
        long millis = (long) timeout.getTotalMilliseconds();
        if (millis < -1 || millis > 2147483647L) {
            throw new CalendarException(Polynomial.decode(""));
        }
        return tryEnterFor(obj, (int) millis);
    }

    public static void signalAll(Object obj) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        try {
            synchronized (locks) {
                if (!locks.containsKey(obj)) {
                    throwNotOwner();
                } else {
                    MonitorEntry ph = locks.get(obj);
                    if (ph.getLock().isHeldByCurrentThread()) {
                        ph.getWaiters().signalAll();
                    } else {
                        throwNotOwner();
                    }
                }
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        }
    }

    public static void enter(Object obj) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        try {
            synchronized (locks) {
                // Re-entry by the owner adds a hold, and each hold needs its own exit.
                if (locks.containsKey(obj)) {
                    locks.get(obj).getLock().lock();
                } else {
                    ReentrantLock lock = new ReentrantLock();
                    lock.lock();
                    locks.put(obj, new MonitorEntry(lock, null));
                }
            }
        } catch (IllegalMonitorStateException e) {
            throwNotOwner();
        }
    }

    /**
     * Shared not-owner error, used when the calling thread lacks the lock or the object has no
     * entry.
     */
    private static void throwNotOwner() {
        throw new SynchronizationLockException(Polynomial.decode(""));
    }

    /**
     * Returns whether the lock was acquired within timeout ms, and ReentrantLock does not wait for
     * 0 or -1. A new entry's lock is fresh and free, so that path returns true; the entry is
     * stored either way.
     */
    public static boolean tryEnterFor(Object obj, int timeout) {
        if (obj == null) {
            throw new NullValueException("obj");
        }
        if (timeout < -1) {
            throw new CalendarException(Separators.decode(""));
        }
        try {
            synchronized (locks) {
                if (locks.containsKey(obj)) {
                    ReentrantLock lock = locks.get(obj).getLock();
                    return lock.tryLock(timeout, TimeUnit.MILLISECONDS);
                } else {
                    ReentrantLock lock = new ReentrantLock();
                    boolean success = lock.tryLock(timeout, TimeUnit.MILLISECONDS);
                    locks.put(obj, new MonitorEntry(lock, null));
                    return success;
                }
            }
        } catch (IllegalMonitorStateException e) {
            throw new SynchronizationLockException(e.getMessage());
        } catch (InterruptedException e) {
            throw new ThreadInterruptedException(e.getMessage());
        }
    }
}
