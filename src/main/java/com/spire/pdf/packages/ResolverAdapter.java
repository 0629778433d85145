/*
 * Adapts a Describer to BaseOperation by forwarding each describe call for a RegexPattern to the
 * wrapped describer.
 */
package com.spire.pdf.packages;

public class ResolverAdapter extends BaseOperation {
    public final Describer describer;
    public ResolverAdapter(Describer describer){
        this.describer = describer;
    }
    @Override
    public String describe(RegexPattern pattern) {
        return this.describer.describe(pattern);
    }
}
