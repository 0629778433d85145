package com.spire.pdf.packages;

/** Told by a filter node when it is about to match. */
public interface MatchListener {

    void onPrepare(FilterNode node);
}
