/*
 * Holds a task's state behind the DocumentHandle2 interface and maps each interface method onto a
 * field. getSize returns the open timestamp, isReadable the canceled flag, isWritable the finished
 * flag and getMode the priority. openStream and openWriter return the wait and completion events,
 * and close and flush forward to the task handle.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class ThreadTask implements DocumentHandle2 {
    private TaskHandle task;
    private long timestamp;
    private String name;
    private boolean finished;
    private boolean canceled;
    private DocumentStream completionEvent;
    private DocumentStream waitEvent;
    private int priority;

    @Override
    public long getSize() {
        return timestamp;
    }

    @Override
    public void open(String taskName, boolean isFinished, boolean isCanceled) {
        name = taskName;
        finished = isFinished;
        canceled = isCanceled;
        // The timestamp is the current tick count passed through DataConverter.longToUnsignedLong.
        timestamp = DataConverter.longToUnsignedLong(DateTime.getNow().getTicks());
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean isReadable() {
        return canceled;
    }

    public void setTask(TaskHandle task) {
        this.task = task;
    }

    public void setWaitEvent(DocumentStream waitEvent) {
        this.waitEvent = waitEvent;
    }

    @Override
    public DocumentStream openStream() {
        return waitEvent;
    }

    @Override
    public boolean isWritable() {
        return finished;
    }

    @Override
    public void close() {
        // setTask must be called before close or flush, since both call through task.
        task.close();
    }

    @Override
    public DocumentStream openWriter() {
        return completionEvent;
    }

    @Override
    public void flush() {
        task.flush();
    }

    @Override
    public int getMode() {
        return priority;
    }

    public TaskHandle getTask() {
        return task;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setCompletionEvent(DocumentStream completionEvent) {
        this.completionEvent = completionEvent;
    }
}
