/*
 * Builds Base on an EncodeStage that writes into a fresh ByteSinkTarget.
 */
package com.spire.pdf.packages;

public class AlternatePipeline extends Base {
    public AlternatePipeline() {
        super(new EncodeStage(new ByteSinkTarget()));
    }
}
