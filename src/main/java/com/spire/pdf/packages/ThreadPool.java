package com.spire.pdf.packages;

/**
 * A simple pool of worker threads. A task is run on an idle thread taken from
 * the pool; the thread returns itself to the pool when the task is done.
 * */
public class ThreadPool
{

    /** Maximum number of allowed threads */
    private static final int MAX_THREADS = 4;

    /** Name of the system property for the available concurrency */
    public static final String CONCURRENCY_PROPERTY = "jj2000.j2k.util.ThreadPool.concurrency";

    /** The worker threads; the first 'idleCount' entries are the idle ones */
    private WorkerThread[] threads;

    /** The number of idle threads */
    private int idleCount;

    /** The maximum number of used threads */
    private int maxThreads;

    /** The name of this thread pool */
    private String name;

    /** The pending exception, null if none */
    private volatile ThreadException pendingException;

    private volatile PdfException2 pendingError;

    /**
     * Creates a new thread pool.
     * 
     * @param nth
     *            The number of threads to use
     * @param maxThreads
     *            the maximum number of threads to use, capped at MAX_THREADS.
     *            If less than 0 the processor count reported by ProcessorInfo
     *            is used.
     * @param name
     *            The name of this thread pool
     * 
     */
    public ThreadPool(int nth, int maxThreads, String name)
    {

        if (nth <= 0)
            throw new RuntimeException(ThreadPoolMessages.decode(""));

        if (maxThreads < 0) { // undefined, use the processor count
            this.maxThreads = ProcessorInfo.getInstance()
                    .getProcessorCount();
        } else { // defined, cap to MAX_THREADS if needed
            this.maxThreads = maxThreads >= MAX_THREADS ? MAX_THREADS
                    : maxThreads;
        }

        if (name == null)
            this.name = "Anonymous ThreadPool";
        else
            this.name = name;

        this.threads = new WorkerThread[nth];
        this.idleCount = 0;

        for (int i = 0; i < nth; i++)
        {
            new WorkerThread(this, i, this.name + "-" + i).start();
        }
    }

    // Static accessors for the pool's state
    public static String getName(ThreadPool pool)
    {
        return pool.name;
    }

    public static int getMaxThreads(ThreadPool pool)
    {
        return pool.maxThreads;
    }

    public static void releaseThread(ThreadPool pool, WorkerThread th)
    {
        pool.returnThread(th);
    }


    public static PdfException2 setPendingError(ThreadPool threadPool, PdfException2 e) {
        threadPool.pendingError  = e;
        return e;
    }

    public static ThreadException setPendingException(ThreadPool pool, ThreadException e)
    {
        pool.pendingException = e;
        return e;
    }

    /**
     * Throws the pending exception or, if there is none, the pending error.
     * If neither is set, nothing is done.
     * 
     * */
    public void throwPending()
    {
        if (pendingException != null)
            throw pendingException;
        if (pendingError != null)
            throw pendingError;
    }

    /**
     * Runs the given task with the given argument on an idle thread, waiting
     * until a thread becomes available.
     * 
     * @param task
     *            The task to execute
     * @param arg
     *            The argument passed to the task
     * @return boolean true if task has been accepted for execution.
     * */
    public boolean execute(Task task, Object arg)
    {
        return dispatch(task, arg, false, false);
    }

    /**
     * Runs the given task with the given argument if a thread is idle,
     * otherwise does nothing.
     * 
     * @param task
     *            The task to execute
     * @param arg
     *            The argument passed to the task
     * @param force
     *            passed on to the worker thread
     * 
     * @return boolean true if task has been accepted for execution.
     * */
    public boolean tryExecute(Task task, Object arg, boolean force)
    {
        return dispatch(task, arg, true, force);
    }

    /**
     * Returns the number of threads in this pool.
     * 
     * @return The number of threads in this pool.
     * 
     * */
    public int getThreadCount()
    {
        return threads.length;
    }

    /**
     * Hands the task to an idle thread.
     * 
     * @param task
     *            the task
     * @param arg
     *            the user arguments
     * @param act
     *            if true, does not wait for an idle thread
     * @param force
     *            passed on to the worker thread
     * 
     * @return boolean true if task accepted, false otherwise
     * 
     */
    public boolean dispatch(Task task, Object arg, boolean act, boolean force)
    {

        WorkerThread th;
        if ((th = takeIdleThread(act)) == null) return false;
        else th.runTask(task, arg, force);
        return true;
    }

    /**
     * Returns an idle thread, or null if none is idle and 'act' is true or
     * the wait was interrupted.
     * 
     * @return thread or null.
     * */
    private WorkerThread takeIdleThread(boolean act)
    {
        WorkerThread th = null;

        synchronized (threads)
        {

            if (act == false)
            {
                while (idleCount == 0)
                { // waits for idleCount>0
                    try
                    {
                        MonitorHelper.waitOn(threads);
                    }
                    catch (WaitInterruptedException ibc)
                    {
                        return th; // return null
                    }
                }
            }
            else
            { // just return null if no idle
                if (idleCount == 0) return th;
            }

            // something found, pick it
            idleCount--; // removes idle thread
            th = threads[idleCount];
        }

        return th;
    }

    /**
     * Puts the given thread back into the pool of idle threads.
     * */
    private void returnThread(WorkerThread th)
    {
        synchronized (threads)
        {
            threads[idleCount] = th;
            idleCount++;
            if (idleCount == 1)
            {
                MonitorHelper.notifyOn(threads); // wake a waiting caller
            }
        }
    }

    /**
     * Clears any pending exceptions, if any
     * */
    public void clearPending()
    {
        pendingException = null;

        pendingError = null;
    }

    public static String decode(Object obj) {
        String s = (String)obj;
        int l = s.length();
        char[] buf = new char[l];
        for(int i1 = l - 1; i1 >= 0; i1 = i1 - 1) {
            buf[i1] = (char)(s.charAt(i1) ^ 10);
            if(i1 - 1 < 0) {
                break;
            }
            i1 = i1 - 1;
            buf[i1] = (char)(s.charAt(i1) ^ 23);
        }
        return new String(buf);
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decrypt(String text) {
        return text;
    }
}
