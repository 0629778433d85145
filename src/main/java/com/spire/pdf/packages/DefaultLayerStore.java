/*
 * A Base built over a ByteSink that wraps a fresh ToolState.
 */
package com.spire.pdf.packages;

public class DefaultLayerStore extends Base {

    public DefaultLayerStore() {
        super(new ByteSink(new ToolState()));
    }

}
