package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor7 extends Subscriber {
    public final ChildList visitors;

    public CompositeVisitor7(ChildList visitors) { this.visitors = visitors; }

    @Override
    public void onEvent(Object event, VisitorContext context) {
        for (Subscriber visitor : (List<Subscriber>) ChildList.getEntries(visitors)) {
            visitor.onEvent(event, context);
        }
    }
}
