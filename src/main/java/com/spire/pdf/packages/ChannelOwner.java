package com.spire.pdf.packages;

/**
 * The owner of work that a ChannelTask runs on a thread of its own: it works out the result,
 * and the task keeps that result on it for whoever ends the work.
 */
public abstract class ChannelOwner {
    private Object completedResult;

    /** Works out the result of the owner's work. */
    public abstract Object getResult();

    /** Keeps the result that a task worked out on the owner. */
    public static void complete(ChannelOwner owner, Object result) {
        synchronized (owner) {
            owner.completedResult = result;
        }
    }
}
