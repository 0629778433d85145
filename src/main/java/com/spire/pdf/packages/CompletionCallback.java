package com.spire.pdf.packages;

/**
 * The callback that work started on its own calls once it has finished, with the
 * handle of that work. Its callers reach it under several names, and its
 * subclasses take the call under one of them: each name hands the call on to the
 * next, so the one that a subclass overrides receives it.
 */
public abstract class CompletionCallback {

    public void invoke(TaskHandle handle) {
        onComplete(handle);
    }

    /** Calls this callback with the handle, then the one given after it, if any. */
    public void invoke(TaskHandle handle, CompletionCallback then, Object state) {
        invoke(handle);
        if (then != null) {
            then.invoke(handle);
        }
    }

    public void onCompleted(TaskHandle handle) {
        invoke(handle);
    }

    public void release(TaskHandle handle) {
        invoke(handle);
    }

    public void onComplete(TaskHandle handle) {
        handle(handle);
    }

    public void handle(TaskHandle handle) {
        forward(handle);
    }

    public void forward(TaskHandle handle) {
        applyTo(handle);
    }

    public void applyTo(TaskHandle handle) {
        write(handle);
    }

    /** The last name of the chain: a callback that overrides none of them has nothing to do. */
    public void write(TaskHandle handle) {
    }
}
