package com.spire.pdf.packages;

/**
 * A source of the fill that a drawing context paints with: it resolves the colour and the rule
 * for a context, copies itself, and lets a visitor see it.
 */
public abstract class RuleSource {
    public abstract ColorValue resolveColor(GraphicsContext4 context);

    public abstract DefaultRule resolveRule(GraphicsContext4 context);

    public abstract RuleSource copy();

    public abstract void visit(RuleVisitor visitor);
}
