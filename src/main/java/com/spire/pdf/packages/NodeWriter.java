/*
 * Singleton XsltTemplate that writes the current node's value to the context output. Nodes of type
 * 6 are written with writeAtomic, and only while the context is collecting. Every other node type
 * is written with writeValue regardless of collecting.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class NodeWriter extends XsltTemplate
{
    public static  NodeWriter INSTANCE = new NodeWriter();
    private NodeWriter()
    {
       super(null);
    }
    public static XsltTemplate getInstance()
    {
        return INSTANCE;
    }
    @Override
    public  void executeWithParams(EvalContext2 ctx, Hashtable message)
    {
        if (ctx.getCurrentNode().getNodeType() == 6)
        {
            if (ctx.isCollecting())
            {
                ctx.getOutput().writeAtomic(ctx.getCurrentNode().getValue());
            }
        }
        else
        {
            ctx.getOutput().writeValue(ctx.getCurrentNode().getValue());
        }
    }
}
