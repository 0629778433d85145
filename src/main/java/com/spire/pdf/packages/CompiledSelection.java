package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A selection that xsl:sort elements order (XSLT 1.0, 10): the nodes the expression selects, each
 * with its sort keys evaluated with the node as the current node, ordered by the first key, ties
 * by the next, and nodes that tie on every key kept in document order.
 */
public class CompiledSelection {

    private final XPathExpr select;
    private final SelectionSpec[] sorts;

    public CompiledSelection(XPathExpr select, SelectionSpec[] sorts) {
        this.select = select;
        this.sorts = sorts;
    }

    public XPathNodeIterator iterate(EvalContext2 context) {
        AbstractNodeIterator nodes = (AbstractNodeIterator) context.select(select);
        List<Object[]> items = new ArrayList<Object[]>();
        context.pushNodeSet(nodes);
        try {
            while (context.moveNextNode(nodes)) {
                Object[] item = new Object[sorts.length + 1];
                item[0] = nodes.getCurrent().deepClone();
                for (int i = 0; i < sorts.length; i++) {
                    item[i + 1] = sorts[i].evaluateKey(context);
                }
                items.add(item);
            }
        } finally {
            context.popNodeSet();
        }
        Collections.sort(items, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] a, Object[] b) {
                for (int i = 0; i < sorts.length; i++) {
                    int c = sorts[i].compareKeys(a[i + 1], b[i + 1]);
                    if (c != 0) {
                        return c;
                    }
                }
                return 0;
            }
        });
        List<Object> sorted = new ArrayList<Object>(items.size());
        for (Object[] item : items) {
            sorted.add(item[0]);
        }
        return new NodeListIterator(nodes, sorted);
    }
}
