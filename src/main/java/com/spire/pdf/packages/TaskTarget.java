package com.spire.pdf.packages;

/**
 * A call that handles a keyed layouter entry (its key, layouter, label and whether it is
 * enabled), run at once or started on a task thread.
 */
public abstract class TaskTarget extends AbstractNumber {

    public abstract void handle(String key, PdfTextLayouter handler, String label, boolean enabled);
}
