package com.spire.pdf.packages;

/**
 * A delegate as the task that runs it asynchronously holds it: the call it stands for is run by
 * the task, which hands the delegate on as its value. The class also looks up the library's
 * hidden strings; they stay hidden: each lookup returns its argument as it is.
 */
public abstract class AsyncScheduler extends MergeableValue {

    public static String decodeString(String text) {
        return text;
    }
}
