package com.spire.pdf.packages;

/**
 * What the machine offers the process: the processors it may run on.
 */
public final class ProcessorInfo {

    private static final ProcessorInfo instance = new ProcessorInfo();

    private ProcessorInfo() {
    }

    public static ProcessorInfo getInstance() {
        return instance;
    }

    public int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
