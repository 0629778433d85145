package com.spire.pdf.packages;

/** The graphics node of type 4, the stock chart, as {@link ObjectFactory} makes it; its properties are those of {@link ConnectorNode}. */
public class Node4 extends ConnectorNode {
    @Override
    public int getType() {
        return 4;
    }
}
