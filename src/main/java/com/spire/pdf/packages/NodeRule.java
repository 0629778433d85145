package com.spire.pdf.packages;

/**
 * A solid fill of a colour node: the colour is the node resolved in the drawing context, with
 * the brush the context is given laid over it, and the rule paints that colour.
 */
public class NodeRule extends RuleSource {
    private final LayoutNode2 node;

    public NodeRule(LayoutNode2 node) {
        this.node = node;
    }

    @Override
    public ColorValue resolveColor(GraphicsContext4 context) {
        return this.node.createLayout(context.getResources().getTextFormat(), context.getBrush());
    }

    @Override
    public DefaultRule resolveRule(GraphicsContext4 context) {
        return new ColoredAnnotation(resolveColor(context));
    }

    @Override
    public RuleSource copy() {
        return new NodeRule(this.node);
    }

    @Override
    public void visit(RuleVisitor visitor) {
    }
}
