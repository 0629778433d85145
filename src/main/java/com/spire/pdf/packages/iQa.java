package com.spire.pdf.packages;

/**
 * Base of an XMP entity that stands as one element under a node of the metadata: the node it
 * lives under, and the prefix, local name and namespace of its element. A subclass finds its
 * element ({@link #Qrb()}) and creates it ({@link #COb()}); the element is created the first
 * time the entity is set up ({@link #ym()}) or used ({@link #srb()}) without one.
 */
public abstract class iQa {
    private final XmlNode parent;
    private final String prefix;
    private final String localName;
    private final String namespaceUri;

    public iQa(XmlNode parent, String prefix, String localName, String namespaceUri) {
        this.parent = parent;
        this.prefix = prefix;
        this.localName = localName;
        this.namespaceUri = namespaceUri;
    }

    /** Creates the entity's element. */
    public abstract void COb();

    /** The entity's element, or null when it is not there. */
    public abstract XfaRootNode Qrb();

    /** Creates the element; subclasses that write more with it override this. */
    public void process() {
        COb();
    }

    /** Sets the entity up: creates its element when it is not there. */
    public void ym() {
        if (Qrb() == null) {
            process();
        }
    }

    /** The entity's element, created when it is not there yet. */
    public XfaRootNode srb() {
        XfaRootNode node = Qrb();
        if (node == null) {
            process();
            node = Qrb();
        }
        return node;
    }

    /** The node the element lives under. */
    public XmlNode EOb() {
        return this.parent;
    }

    /** The prefix of the element's name. */
    public String kOb() {
        return this.prefix;
    }

    /** The local name of the element. */
    public String gZA() {
        return this.localName;
    }

    /** The namespace of the element. */
    public String wQb() {
        return this.namespaceUri;
    }
}
