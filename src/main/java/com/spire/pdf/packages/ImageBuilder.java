package com.spire.pdf.packages;

/**
 * A fill that an element is painted with (a picture fill is one): for a drawing context it gives
 * the colour that stands for it and the rule that paints it; it copies itself and lets a visitor
 * see it. The colour it is given is the one a plain fill takes. It is a fill source as an
 * element's resources give one (RuleSource): its colour and rule are the ones it resolves to.
 */
public abstract class ImageBuilder extends RuleSource {
    private LayoutNode2 color;

    /** The colour that stands for the fill in the context. */
    public abstract Color3 getColor(GraphicsContext4 context);

    /** The rule that paints the fill in the context. */
    public abstract GStateData createRule(GraphicsContext4 context);

    public abstract ImageBuilder copy();

    public abstract void visit(LayoutNode2 node);

    /** Sets the colour the fill takes. */
    public void setColor(LayoutNode2 color) {
        this.color = color;
    }

    /** The rule that paints the fill in the context, where it is a fill rule; else null. */
    public DefaultRule createElement(GraphicsContext4 context) {
        GStateData rule = createRule(context);
        return rule instanceof DefaultRule ? (DefaultRule) rule : null;
    }

    @Override
    public ColorValue resolveColor(GraphicsContext4 context) {
        return getColor(context);
    }

    @Override
    public DefaultRule resolveRule(GraphicsContext4 context) {
        return createElement(context);
    }

    @Override
    public void visit(RuleVisitor visitor) {
    }
}
