/*
 * Forwards each visit to every Visitor3 that TableEvent2.getListeners lists for the held registry,
 * in list order, with the same object and context.
 */
package com.spire.pdf.packages;

import java.util.List;

public class RegistryVisitor extends Visitor3
{
    public final TableEvent2 registry;

    public RegistryVisitor(TableEvent2 tableEvent) {
        registry = tableEvent;
    }

    @Override
    public void visit(Object o, Context4 context) {
        for (Visitor3 listener : (List<Visitor3>) TableEvent2.getListeners(registry)) {
            listener.visit(o, context);
        }
    }
}
