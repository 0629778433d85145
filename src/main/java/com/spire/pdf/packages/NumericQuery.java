/*
 * Reads a property node's value as a duration, integer or length, each by resolving with its list
 * kind and a default fallback and then unwrapping the nested value holders.
 */
package com.spire.pdf.packages;

public class NumericQuery extends ObjectResolverBase {

    public NumericQuery(PropertyNode item) {
        super(item);
    }

    public CssDuration getDurationValue() {
        return CssDuration.fromValue(this.resolve(ListKind.DURATION, DefaultDuration.createDefault()).getValue().getValue().getValue());
    }

    public int getIntValue() {
        // The cast to int narrows whatever numeric value the holders contain.
        return (int) this.resolve(ListKind.INTEGER, CommandBuilder.createEmpty5()).getValue().getValue().getValue();
    }

    public CssLength getNumberValue() {
        return CssLength.fromLength(this.resolve(ListKind.LENGTH, ResultList.createDefault()).getValue().getValue());
    }
}
