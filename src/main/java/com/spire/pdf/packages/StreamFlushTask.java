package com.spire.pdf.packages;

/**
 * Flushes the library's standard output and error streams, so that what was
 * written to them is not lost when the program ends.
 */
public final class StreamFlushTask implements Runnable {
    @Override
    public void run() {
        StandardStreams.stdout.flush();
        StandardStreams.stderr.flush();
    }
}
