package com.spire.pdf.packages;

// Told when the filter node before it has matched.
public interface MatchNotifiable {

    void onNotify(Object parameter);
}
