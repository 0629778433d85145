/*
 * Compiles an element by recording its local name and wrapping each qualifying child element in a
 * NestedElement, then evaluates those children in document order. compile must run before
 * evaluate, which relies on the list and the name that compile sets.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class XmlElementNode extends DebuggableExpression
{
    private ArrayList children;
    private String localName;

    public XmlElementNode(ExpressionContext context)
    {
        super(context);
    }

    @Override
    public void init()
    {
    }

    @Override
    public void compile(ExpressionContext context)
    {
        if (context.getDebugger() != null)
        {
            context.getDebugger().debugCompile(getDebugInput());
        }
        
        this.localName = context.getInput().getLocalName();
        
        if (context.getInput().moveToFirstChild())
        {
            do
            {
                // In a do-while, continue jumps to the moveToNext condition, so skipped nodes
                // still advance the cursor.
                if (context.getInput().getNodeType() != 1)
                {
                    continue;
                }

                if (ObjectWrapper.decodeString("").equals(context.getInput().getLocalName()) && "".equals(context.getInput().getNamespaceURI()))
                {
                    if (this.children == null)
                    {
                        this.children = new ArrayList();
                    }
                    
                    // Each NestedElement is built while the input sits on that child, and the list
                    // is only created on the first match.
                    this.children.addItem(new NestedElement(context));
                }
            }
            while (context.getInput().moveToNext());
            
            // Restores the input position so the caller's traversal resumes from this element.
            context.getInput().moveToParent();
        }
    }

    @Override
    public void evaluate(EvalContext2 context)
    {
        if (context.getDebugger() != null)
        {
            context.getDebugger().debugExecute(context, getDebugInput());
        }

        // If compile found no matching child the list is still null, so evaluation fails with a
        // CompileError carrying the local name.
        if (this.children == null)
        {
            throw new CompileError(StringUtils2.format(StringDecoder20.decodeString(""), this.localName), null);
        }

        for (Iterator iterator = this.children.iterator(); iterator.hasNext(); )
        {
            ((NestedElement)iterator.next()).evaluate(context);
        }
    }
}
