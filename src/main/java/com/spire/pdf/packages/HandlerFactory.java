/*
 * Creates TextHolder3 instances that carry the namespace and type name fixed at construction;
 * createInstance ignores all three of its arguments.
 */
package com.spire.pdf.packages;

public class HandlerFactory implements EntryCollection {

    private String namespace;
    private String typeName;
    public HandlerFactory(String namespace, String typeName) {
        super();
        this.namespace = namespace;
        this.typeName = typeName;
    }
    @Override
    public TextHolder3 createInstance(String cl, int types, String att) {
        return new TextHolder3(namespace, typeName);
    }
}
