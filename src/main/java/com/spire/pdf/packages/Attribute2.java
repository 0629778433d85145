package com.spire.pdf.packages;

/**
 * A named item of a document part: an attribute or child element with its value (text, a
 * number, a flag or a node that writes itself), in a namespace under a prefix. Subclasses name
 * their own namespace and tag. The static lookup returns the library's hidden strings as they
 * are: they stay hidden.
 */
public class Attribute2 {
    /** The extended key usage extension (RFC 5280, 4.2.1.12), under which anyExtendedKeyUsage stands. */
    public static final ObjectIdentifier2 BASE_IDENTIFIER = Extension.EXTENDED_KEY_USAGE;

    private final String name;
    private Object value;
    private String prefix;
    private AnnotationSource context;
    private String kind;

    public Attribute2(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Attribute2(String name, AnnotationSource context) {
        this.name = name;
        this.context = context;
    }

    public Attribute2(String name, String value, AnnotationSource context) {
        this.name = name;
        this.value = value;
        this.context = context;
    }

    /** An item under a namespace prefix, with its value. */
    public Attribute2(String prefix, String name, Object value) {
        this(name, value);
        this.prefix = prefix;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The node whose items this item's element holds, if it has one.
     */
    public AnnotationSource getContext() {
        return context;
    }

    public String getNamespace() {
        return null;
    }

    public String getTagName() {
        return name;
    }

    public static String decode(String text) {
        return text;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * How many items of the part are set: its attributes with a value and its child nodes, for a
     * part that gives them ({@link AnnotationSource}); 0 for none, 1 for any other part. A part
     * that counts 0 is left out of its owner.
     */
    public static int countProperties(Object part) {
        if (part == null) {
            return 0;
        }
        if (!(part instanceof AnnotationSource)) {
            return 1;
        }
        AnnotationSource source = (AnnotationSource) part;
        int count = 0;
        Attribute2[] attributes = source.getAttributes();
        if (attributes != null) {
            for (Attribute2 a : attributes) {
                if (a != null && (a.getValue() != null || a.getContext() != null)) {
                    count++;
                }
            }
        }
        Attribute2[] nodes = source.getNodes();
        if (nodes != null) {
            for (Attribute2 n : nodes) {
                if (n != null && (n.getValue() != null || n.getContext() != null)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The same as {@link #countProperties(Object)}. */
    public static int countEntries(Object part) {
        return countProperties(part);
    }
}
