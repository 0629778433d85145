package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The XPath division ("div"): the left operand's number divided by the right one's. Made for a
 * HandlerEvent2, it is the change tracker's listener that runs each operation added to the event
 * on the copy of the tracked state it is handed.
 */
public class GroupNode extends BinaryExpr implements ChangeListener
{
    private HandlerEvent2 event;

    public GroupNode(XPathExpr l, XPathExpr r)
    {
        super(l, r);
    }

    public GroupNode(HandlerEvent2 event)
    {
        super(null, null);
        this.event = event;
    }

    /** Runs the event's operations; the state goes along as a cloned object's context (64). */
    @Override
    public void execute(StateSnapshot state)
    {
        for (Object operation : new ArrayList<Object>(HandlerEvent2.getHandlers(this.event)))
        {
            ((ScheduledOperation2) operation).execute(new TaggedValue4(64, state));
        }
    }

    @Override
    public double evaluate()
    {
        return this.hasValue() ? this.left.numberValue() / this.right.numberValue() : 0;
    }

    @Override
    public String symbol()
    {
        return " div ";
    }

    @Override
    public double evaluateIn(AbstractNodeIterator it)
    {
        return this.left.evaluateNumber(it) / this.right.evaluateNumber(it);
    }
}
