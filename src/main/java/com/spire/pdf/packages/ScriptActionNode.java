/*
 * A parser node for a script action that sets its match patterns and two child nodes. It collects
 * trackers from child notifications into a RawCollectionHolder tree. reset must run, or setTree be
 * called, before any notification arrives, because onNotify adds to the tree.
 */
package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfJavaScript;

public class ScriptActionNode extends SourcedParser {
	private RawCollectionHolder tree;

	public ScriptActionNode(BufferConfig pattern, SourcedParser parent) {
		super(pattern, parent);
		setLast(true);
		this.alternatives = new byte[][] {
				CodePageEncoding.asciiEncoding().encodeString(PdfJavaScript.decodeString("")) };
		this.patterns = new byte[][] {
				CodePageEncoding.asciiEncoding().encodeString(TransformState2.decodeString("")),
				CodePageEncoding.asciiEncoding().encodeString(PdfJavaScript.decodeString("")),
				CodePageEncoding.asciiEncoding().encodeString(TransformState2.decodeString("")),
				CodePageEncoding.asciiEncoding().encodeString(PdfJavaScript.decodeString("")),
				CodePageEncoding.asciiEncoding().encodeString(TransformState2.decodeString("")),
				CodePageEncoding.asciiEncoding().encodeString(PdfJavaScript.decodeString("")) };
		// The child order matters, because onNotify casts child 0 to ScriptStatementNode.
		super.setChildren(new FilterNode[] { new ScriptStatementNode(pattern, this),
				new StackTrackingFilter(pattern, this) });
	}

	@Override
	public void reset() {
		// A new holder replaces the old one, so trackers from an earlier run are dropped before
		// the base reset.
		this.tree = new RawCollectionHolder();
		super.reset();
	}

	@Override
	public void onNotify(Object notification) {
		StackTrackingFilter mat = TypeUtil.asType(notification, StackTrackingFilter.class);
		if (mat != null) {
			((ScriptStatementNode) super.getChildren()[0]).setEnabled(false);
			this.tree.getItems().add(mat.getTracker());
		} else {
			ScriptStatementNode node = TypeUtil.asType(notification, ScriptStatementNode.class);

			if (node != null) {
				this.tree.getItems().add(node.getTracker());
			}
		}
		// Every notification, whether matched or not, is then passed on to the base class.
		super.onNotify(notification);
	}

	public void setTree(RawCollectionHolder tree) {
		this.tree = tree;
	}

	public RawCollectionHolder getTree() {
		return this.tree;
	}

	@Override
	public void incrementDepth(int count) {
		super.incrementDepth(count);
	}
}
