package com.spire.pdf.packages;

/**
 * Writes a Word binary document whose streams were rebuilt: the storage the pipeline put out,
 * with the main, table and data streams read back from the buffers they were written to, is
 * saved to the output.
 */
public final class DocumentWriter {
    private DocumentWriter() {
    }

    public static void writeDocument(Pipeline pipeline, InputSource output) throws Exception {
        pipeline.getStore().writeTo(output);
    }
}
