package com.spire.pdf.packages;

/** Converts the CSS clip-rule keywords. */
public class ClipRuleConverter extends ValueKeywordConverter<ClipRuleKind> {
    public ClipRuleConverter() {
        super(ClipRuleKind.class, "nonzero", "evenodd");
    }
}
