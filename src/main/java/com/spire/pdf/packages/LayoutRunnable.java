/*
 * Packs a layout engine and one request into a Runnable so the layout can be handed to an executor
 * or thread. run passes both final fields to the static performLayout.
 */
package com.spire.pdf.packages;

/**
 * Runnable implementation which wraps execution of layout task
 *
 */
public class LayoutRunnable implements  Runnable{

    public final PageLayoutEngine layout;
    public final LzBuffer request;

    public LayoutRunnable(final PageLayoutEngine layout, final LzBuffer request) {
        this.layout = layout;
        this.request = request;
    }

    @Override
    public void run() {
        PageLayoutEngine.performLayout(layout, request);
    }
}
