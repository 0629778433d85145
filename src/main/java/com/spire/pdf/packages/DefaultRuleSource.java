/*
 * Delegates colour and rule lookups to the rule source stored in the context's settings, falling
 * back to ColorValue.Transparent or DefaultRule.createDefault() when that source is null. The
 * class has no fields, so copy just returns a new instance, and visit does nothing.
 */
package com.spire.pdf.packages;

public class DefaultRuleSource extends RuleSource {

    @Override
    public ColorValue resolveColor(GraphicsContext4 context) {
        RuleSource source = context.getSettings().getSource();
        return source == null ? ColorValue.Transparent : source.resolveColor(context);
    }

    @Override
    public DefaultRule resolveRule(GraphicsContext4 gc) {
        RuleSource source = gc.getSettings().getSource();
        return source == null ? DefaultRule.createDefault() : source.resolveRule(gc);
    }

    @Override
    public RuleSource copy() {
        return new DefaultRuleSource();
    }

    @Override
    public void visit(RuleVisitor visitor) {
    }

}
