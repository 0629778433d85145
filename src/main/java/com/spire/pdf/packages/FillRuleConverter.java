package com.spire.pdf.packages;

/** Converts the CSS fill-rule keywords. */
public class FillRuleConverter extends ValueKeywordConverter<FillRuleKind> {
    public FillRuleConverter() {
        super(FillRuleKind.class, "nonzero", "evenodd");
    }
}
