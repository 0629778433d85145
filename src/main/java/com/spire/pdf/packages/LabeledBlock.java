package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

/**
 * A block of a text-armoured file: the label its boundary line names, the
 * "name: value" header lines that open it and the content its base-64 body
 * decodes to.
 */
public class LabeledBlock {

    public final String label;
    public final IList headers;
    public final byte[] content;

    public LabeledBlock(String label, IList headers, byte[] content) {
        this.label = label;
        this.headers = headers;
        this.content = content;
    }
}
