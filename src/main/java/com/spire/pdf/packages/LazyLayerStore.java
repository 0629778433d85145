/*
 * A Base built over a ByteSink that wraps a fresh BasicEncoder.
 */
package com.spire.pdf.packages;

public class LazyLayerStore extends Base {

    public LazyLayerStore() {
        super(new ByteSink(new BasicEncoder()));
    }

}
