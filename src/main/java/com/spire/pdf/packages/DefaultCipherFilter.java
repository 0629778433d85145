/*
 * Stream whose sink is a byte sink over a new default namespace resolver; it adds no behavior of
 * its own.
 */
package com.spire.pdf.packages;

public class DefaultCipherFilter extends StreamBase {
    public DefaultCipherFilter() {
        super(new ByteSink(new DefaultNamespaceResolver()));
    }
}
