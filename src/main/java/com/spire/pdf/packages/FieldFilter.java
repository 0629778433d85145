/*
 * A Selector2 whose match depends on a stored NodeValueType: OPAQUE and FIXED never match, Link
 * checks the node's name, and every other kind matches.
 */
package com.spire.pdf.packages;

public class FieldFilter extends Selector2
{
	private NodeValueType kind;

    public FieldFilter(Token3 token, NodeValueType kind)
    {
        super(token);

        this.kind = kind;
    }

    @Override
    public boolean matchesImpl(RenderContext2 context)
    {
    	boolean result;

        switch (getKind())
        {
        	case OPAQUE:
        	case FIXED:
                result = false;
                break;

            case Link:
                // Only the Link case uses the context: it passes the node name to
                // StringUtils2.equalsOption with option value 5.
                result = StringUtils2.equalsOption(context.getNode().getName(), "", (short) 5);
                break;

            default:
                result = true;
                break;
        }

        return result;
    }

    public NodeValueType getKind()
    {
    	NodeValueType kind_inlined = this.kind;
        return kind_inlined;
    }

}
