package com.spire.pdf.packages;

/**
 * It is used to iterator nodes.
 * 
 */
public class NodeIterator implements NodeCursor 
{
	/**
	 * Root node.
	 */
	private XmlNode2 root;

	/**
	 * Node filter.
	 */
	private NodeFilter filter;

	/**
	 * Value passed to the node matcher.
	 */
	private int depth;

	/**
	 * Whether the iterator is disposed.
	 */
	private boolean disposed;
	
	/**
	 * Whether iterates all nodes recursively.
	 */
	private boolean recursive;
	
	/**
	 * Internal cursor.
	 */
	private XmlNode2 cursor;

	/**
	 * Initiate a new node iterator.
	 * 
	 * @param root
	 *            Root node.
	 * @param depth
	 *            Value passed to the node matcher.
	 * @param filter
	 *            Node filter.
	 * @param recursive
	 *            The iterator is recursive or not.
	 */
	public NodeIterator(XmlNode2 root, int depth, NodeFilter filter,
			boolean recursive) {
		if (root == null)
			throw new NullPointerException("root");
		this.root = root;
		this.depth = depth;
		this.filter = filter;
		this.recursive = recursive;
	}

	/**
	 * Reports an error if disposed.
	 */
	private void checkNotDisposed() {
		if (this.disposed) {
	         ErrorReporter.raise( ErrorCodes.OBJECT_DISPOSED );

		}
	}

	/**
	 * Get the next matching node.
	 * 
	 * @return If found, returns next matching node; otherwise returns null.
	 */
	@Override
	public XmlNode2 nextMatching() {
		checkNotDisposed();

		XmlNode2 matNode = null;
		if (cursor == null) {
			// first move, retrieve root node
			matNode = root;
		} else {
			// traverse next sibling
			matNode = cursor.getNextSibling();
		}

		// distinct target items
		while (matNode != null) {
			if (NodeTypeMask.matches(matNode, depth)) {
				if (filter == null) {
					cursor = matNode;
					return matNode;
				} else {
					int result = filter.accept(matNode);
					if (result == 1) {
						cursor = matNode;
						return matNode;
					}
				}
			}

			matNode = matNode.getNextSibling();
		}

		return matNode;
	}

	/**
	 * Gets depth of the iterator.
	 */
	@Override
	public int getDepth() {
		return this.depth;
	}

	/**
	 * Closes node iterator.
	 */
	public void close() {
		this.dispose();
	}

	/**
	 * Marks the iterator as disposed and clears its cursor.
	 */
	@Override
	public void dispose() {
		this.disposed = true;
		this.cursor = null;
	}

	/**
	 * Gets iterator's filter.
	 */
	@Override
	public NodeFilter getFilter() {
		return this.filter;
	}

	/**
	 * Gets root node of iterator.
	 */
	@Override
	public XmlNode2 getRoot() {
		return this.root;
	}

	/**
	 * Get the previous matched node.
	 * 
	 * @return If found, returns previous matched node; otherwise returns null.
	 */
	@Override
	public XmlNode2 previousMatching() {
		checkNotDisposed();

		XmlNode2 matNode = null;
		if (cursor == null) {
			// first move, retrieve root node
			matNode = root;
		} else {
			// traverse previous sibling
			matNode = cursor.getPreviousSibling();
		}

		// distinct target items
		while (matNode != null) {
			if (NodeTypeMask.matches(matNode, depth)) {
				if (filter == null) {
					cursor = matNode;
					return matNode;
				} else {
					int result = filter.accept(matNode);
					if (result == 1) {
						cursor = matNode;
						return matNode;
					}
				}
			}

			matNode = matNode.getPreviousSibling();
		}

		return matNode;
	}

	/**
	 * Indicates whether the iterator is recursive.
	 * 
	 * @return Whether iterates all nodes recursively.
	 */
	@Override
	public boolean isRecursive() {
		return this.recursive;
	}
}
