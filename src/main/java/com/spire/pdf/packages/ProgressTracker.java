package com.spire.pdf.packages;

/**
 * Hears how far an encoder has come: the stage of the work it has reached. The caller of the
 * encoder hands it in.
 */
public interface ProgressTracker {

    /** The encoder has reached the stage. */
    void setStage(int stage);
}
