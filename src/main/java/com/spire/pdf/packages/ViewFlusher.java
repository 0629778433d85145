package com.spire.pdf.packages;

public class ViewFlusher extends AsyncOperation5 {
    public final XpsPageWriter view;

    public ViewFlusher(final XpsPageWriter cw) {
        this.view = cw;
    }

    @Override
    public void runTask() {
        this.view.writeItems();
    }
}
