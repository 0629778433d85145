package com.spire.pdf.packages;

/** Told by a {@link ContentRecorder} each time it has finished recording a form. */
public interface RecorderListener {
    void onFormFinished(ContentRecorder sender, FormFinishEvent event);
}
