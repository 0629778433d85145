package com.spire.pdf.packages;

/**
 * A piece of work that {@link TaskRunner2} runs on a thread of its own: the value
 * it works for, the callback told when it ends, and the caller's state.
 * Subclasses put the work in {@link #execute()} or in one of the hooks it calls.
 */
public abstract class Task implements Runnable {
    private final Object value;
    private final Object callback;
    private final Object tag;

    protected Task(Object value, CompletionCallback callback, Object tag) {
        this.value = value;
        this.callback = callback;
        this.tag = tag;
    }

    protected Task(Object value, AsyncOptions options, Object tag) {
        this.value = value;
        this.callback = options;
        this.tag = tag;
    }

    public Object getValue() {
        return value;
    }

    /** The callback told when the work ends, where one was given. */
    public CompletionCallback getCallback() {
        return callback instanceof CompletionCallback ? (CompletionCallback) callback : null;
    }

    public Object getTag() {
        return tag;
    }

    /** Runs the work. */
    @Override
    public void run() {
        execute();
    }

    /** The work; by default the hooks below, each of which a subclass may fill. */
    public void execute() {
        invoke();
        runTask();
        fire();
        render();
        perform();
        onExecute();
        notifyOwner();
        invokeTarget();
        flushWriter();
        dispatch();
        commit();
        apply();
        onFinish();
    }

    public void invoke() {
    }

    public void runTask() {
    }

    public void fire() {
    }

    public void render() {
    }

    public void perform() {
    }

    public void onExecute() {
    }

    public void notifyOwner() {
    }

    public void invokeTarget() {
    }

    public void flushWriter() {
    }

    public void dispatch() {
    }

    public void commit() {
    }

    public void apply() {
    }

    public void onFinish() {
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
