/*
 * Matches a selector made of two parts joined by a combinator against a document node, and prints
 * it back as text. matchesImpl first requires the right selector to match the current node.
 * Depending on the axis, it then tests the left selector on the parent, on each ancestor moving
 * upward, on the node returned by getCurrentPoint, or on every node along the getCurrentPoint
 * chain. For the parent and ancestor axes, only parents whose node type is
 * ReferenceKind.glyphNames count. toText joins the left text, a separator chosen by axis, and the
 * right text.
 */
package com.spire.pdf.packages;

public class AxisExpression extends BinaryRegion
{
    private CombinatorType axis;

    public AxisExpression(Selector2 left, Selector2 right, CombinatorType axis)
    {
        super(left, right);
        this.axis = axis;
    }

    @Override
    public boolean matchesImpl(RenderContext2 context)
    {
        DocumentNode2 xmlNode = context.getNode();
        if (!this.getRight().matches(context))
        {
            return false;
        }

        switch (this.getAxis())
        {
            case Child:
                if (xmlNode.getParentNode() == null || xmlNode.getParentNode().getNodeType() != ReferenceKind.glyphNames)
                {
                    return false;
                }
                return this.getLeft().matches(context.withNode(TypeUtil.<DocumentNode2>cast(xmlNode.getParentNode(), DocumentNode2.class)));

            case DESCENDANT:
                // Stops at the first ancestor that matches the left selector, or when the parent
                // is null or has another node type.
                while (xmlNode.getParentNode() != null && xmlNode.getParentNode().getNodeType() == ReferenceKind.glyphNames)
                {
                    if (this.getLeft().matches(context.withNode(TypeUtil.<DocumentNode2>cast(xmlNode.getParentNode(), DocumentNode2.class))))
                    {
                        return true;
                    }
                    xmlNode = TypeUtil.<DocumentNode2>cast(xmlNode.getParentNode(), DocumentNode2.class);
                }
                return false;

            case ADJACENT:
                if (xmlNode.getCurrentPoint() == null)
                {
                    return false;
                }
                return this.getLeft().matches(context.withNode(xmlNode.getCurrentPoint()));

            case SIBLING:
                // Unlike ADJACENT, this keeps following getCurrentPoint until a match or null, so
                // any node along that chain can satisfy the left selector.
                xmlNode = xmlNode.getCurrentPoint();
                while (xmlNode != null)
                {
                    if (this.getLeft().matches(context.withNode(xmlNode)))
                    {
                        return true;
                    }
                    xmlNode = xmlNode.getCurrentPoint();
                }
                return false;
        }
        // Reached only for an axis value not handled above.
        return false;
    }

    public CombinatorType getAxis()
    {
        return this.axis;
    }

    @Override
    public String toText()
    {
        StringBuilder sb = new StringBuilder();
        StrBuilder.appendObjectTo(sb, this.getLeft());
        switch (this.getAxis())
        {
            case Child:
                StrBuilder.appendIfNotNull(sb, Messages2.decodeString(""));
                break;
            case DESCENDANT:
                // The descendant separator is a single space.
                StrBuilder.appendIfNotNull(sb, " ");
                break;
            case ADJACENT:
                StrBuilder.appendIfNotNull(sb, StringLookupE.decodeString(""));
                break;
            case SIBLING:
                StrBuilder.appendIfNotNull(sb, Messages2.decodeString(""));
                break;
        }

        StrBuilder.appendObjectTo(sb, this.getRight());

        return sb.toString();
    }
}
