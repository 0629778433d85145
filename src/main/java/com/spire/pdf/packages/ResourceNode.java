/*
 * Base class for nodes that hold a parent, a name, a value and a description, and that run their
 * own process step only when they are neither deferred nor holding a child. Subclasses supply
 * process and getChildNode. isDeferred, hasChildren and getChild all route through isOptional and
 * getChildNode, so overriding those two changes what runIfPending decides.
 */
package com.spire.pdf.packages;

public abstract class ResourceNode
{
    private XmlNode parent;
    private String name;
    private String value;
    private String description;

    /**
     * The parent and the value must not be null; the name and the description may be null.
     */
    public ResourceNode(XmlNode parentNode, String nodeName, String nodeValue, String nodeDescription)
    {
        if (parentNode == null)
        {
            throw new NullPointerException("parent");
        }
        else if (nodeValue == null)
        {
            throw new NullPointerException(BlockSource.decrypt(""));
        }
        else
        {
            this.parent = parentNode;
            this.name = nodeName;
            this.value = nodeValue;
            this.description = nodeDescription;
        }
    }

    public abstract void process();

    public XmlNode getParent()
    {
        return this.parent;
    }

    public boolean isDeferred()
    {
        return this.isOptional();
    }

    public boolean hasChildNode()
    {
        return this.getChildNode() != null;
    }

    public abstract XfaRootNode getChildNode();

    public boolean isOptional()
    {
        return false;
    }

    /**
     * Applies the same non-null rule as the constructor, so the parent can be replaced but never
     * cleared.
     */
    public void setParent(XmlNode value)
    {
        if (value == null)
        {
            throw new NullPointerException("parent");
        }
        else
        {
            this.parent = value;
        }
    }

    public String getValue()
    {
        return this.value;
    }

    public String getName4()
    {
        return this.name;
    }

    public boolean hasChildren()
    {
        return this.hasChildNode();
    }

    public XfaRootNode getChild()
    {
        return this.getChildNode();
    }

    public String getDescription()
    {
        return this.description;
    }

    /**
     * Calls process only when isDeferred is false and getChildNode returns null. With the defaults
     * here, isDeferred is false, so the deciding question is whether the node has a child.
     */
    public void runIfPending()
    {
        if (!this.isDeferred() && !this.hasChildren())
        {
            this.process();
        }

    }
}
