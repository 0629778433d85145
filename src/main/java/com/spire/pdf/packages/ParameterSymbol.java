package com.spire.pdf.packages;

/**
 * One XML form a mapped member can take: the element name and namespace it is written
 * under, the type of value it holds, its order and nesting level, and, for a member that
 * chooses between forms, the choice value that selects this one.
 */
public class ParameterSymbol {

    private final String elementName;
    private final String namespace;
    private final TypeData valueType;
    private String typeNamespace;
    private ObjectMapBase mappedType;
    private TypeData optionalType;
    private Object key;
    private boolean nullable;
    private boolean flagged;
    private int explicitOrder = -1;
    private int rank;

    public ParameterSymbol(String elementName, String namespace, TypeData valueType) {
        this.elementName = elementName;
        this.namespace = namespace;
        this.valueType = valueType;
    }

    public String getElementName() {
        return elementName;
    }

    public String getNamespace() {
        return namespace;
    }

    /** The element name without a namespace prefix. */
    public String getShortName() {
        int colon = elementName == null ? -1 : elementName.indexOf(':');
        return colon < 0 ? elementName : elementName.substring(colon + 1);
    }

    public TypeData getValueType() {
        return valueType;
    }

    public String getTypeName() {
        return valueType == null ? "" : valueType.getDeclaredName();
    }

    /** The type's full name, for a member whose optional type is not given. */
    public String getFallbackTypeName() {
        return valueType == null ? "" : valueType.getFullName();
    }

    public TypeData getOptionalType() {
        return optionalType;
    }

    public String getTypeNamespace() {
        return typeNamespace;
    }

    public boolean hasMappedType() {
        return mappedType != null;
    }

    public ObjectMapBase getMappedType() {
        return mappedType;
    }

    /** The choice value that selects this form. */
    public Object getKey() {
        return key;
    }

    public boolean requiresNullable() {
        return nullable;
    }

    /** An any-element form with no name of its own: it takes every element. */
    public boolean isWildcard() {
        return elementName == null || elementName.length() == 0;
    }

    /** Whether the form is the member's text rather than an element. */
    public boolean isFlagged() {
        return flagged;
    }

    public int getExplicitOrder() {
        return explicitOrder;
    }

    public int getRank() {
        return rank;
    }
}
