package com.spire.pdf.packages;

/**
 * One path of an identity-constraint selector or field (XML Schema, a restricted XPath): its
 * steps in document order, and whether it may start below the context node ("//"). Each step
 * is a {@link ConversionOptions}: namespace wildcard {@code encoding}, local name {@code fontName},
 * namespace {@code language}, any name {@code subset}, the current node {@code bold}, and an
 * attribute step {@code embedded}.
 */
public class MatchRule {
    public ConversionOptions[] steps;
    public boolean allowDeeper;

    public MatchRule(ConversionOptions[] steps, boolean allowDeeper) {
        this.steps = steps;
        this.allowDeeper = allowDeeper;
    }

    /** Whether the path ends on an attribute: its last step is an attribute step. */
    public boolean isAttribute() {
        return steps.length != 0 && steps[steps.length - 1].embedded;
    }
}
