package com.spire.pdf.packages;

/**
 * Hears how far a long image job has gone: a tiled decoder reports the tiles it has decoded
 * and when the image is ready, a writer the rows it has written. The application that wants
 * the progress hands in its own listener; the writers count their uses and finished passes in
 * the public counters.
 */
public abstract class ProgressListener {
    /** The writers that have taken this listener. */
    public int usageCount;
    /** The writing passes finished. */
    public int nestingDepth;

    private int completed;
    private int total;

    /** A job starts: its steps done so far, all its steps, and what it is. */
    public abstract void reportStatus(int done, int total, String status);

    /** One more step is done. */
    public abstract void onProgress(int done, Object state);

    /** The image is complete. */
    public abstract void notifyReady();

    /** Reports the counts set by setCompleted and setTotal. */
    public abstract void update();

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
