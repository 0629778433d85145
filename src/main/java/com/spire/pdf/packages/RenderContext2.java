package com.spire.pdf.packages;

public final class RenderContext2 {
    // === Members =============
	/**
	 * -  The source.
	 */
	private ElementSource2 source;
	
	/**
	 * -  The owner.
	 */
	private Options owner;
	
	/**
	 * -  The node.
	 */
	private DocumentNode2 node;

    // === Constructor =========
	/**
	 * Instantiates a new render context2.
	 *
	 * @param node the node
	 * @param source the source
	 * @param owner the owner
	 */
	public RenderContext2(DocumentNode2 node, ElementSource2 source, Options owner) {
        this.source = source;
        this.owner = owner;
        this.node = node;
    }

	/**
	 * Decodes an obfuscated string.
	 *
	 * @param input the input
	 * @return the string
	 */
	public static String decodeText(Object input){
		String string = (String)input;
		int length = string.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char current = string.charAt(i);
			int previous = i - 1;
			chars[i] = (char) (current ^ 0x5a);
			if (previous < 0) {
				break;
			}
			i = previous - 1;
			chars[previous] = (char) (string.charAt(previous) ^ 0x1e);
		}
		return new String(chars);
    }

    // === Public Methods ======

    /**
     * Gets the owner.
     *
     * @return the owner
     */
    public Options getOwner() {
        return owner;
    }

    /**
     * Clear.
     */
    public void clear() {
        source = null;
        owner = null;
        node = null;
    }
    
    /**
     * Gets the node.
     *
     * @return the node
     */
    public DocumentNode2 getNode() {
        return node;
    }

    /**
     * With node.
     *
     * @param node the node
     * @return the render context
     */
    public RenderContext2 withNode(DocumentNode2 node) {
        return new RenderContext2(node, source, owner);
    }

	/**
	 * Gets the source.
	 *
	 * @return the source
	 */
	public ElementSource2 getSource() {
		return source;
	}

	/**
	 * Gets the tree.
	 *
	 * @return the tree
	 */
	public ConfigHolder2 getTree() {
		return getSource().getTree();
	}
}
