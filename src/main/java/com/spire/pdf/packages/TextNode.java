/*
 * Text node in an XML-style tree whose value is its buffered text. Setting the content replaces
 * the node rather than editing it: assignText detaches this node and, for non-empty text, inserts
 * a new text node made by the owner document, returning that node or null. splitAt keeps the head
 * of the text in this node and moves the tail into a new node inserted before it.
 */
package com.spire.pdf.packages;

public class TextNode extends TextBuffer {

	/** An empty text node, whose text is set after it is made. */
	public TextNode() {
		this("");
	}

	public TextNode(String data) {
		this(data, null);

	}

	public TextNode(String data, DocumentContext4 doc) {
		super(data, doc);

	}

	public TextNode assignText(String text) {
		removeAllChildren();
		XmlNode2 parent = getParentNode();
		XmlNode2 precedingSibling = getPreviousSibling();
		// A node without a parent fails here with NullPointerException, after its children have
		// already been removed.
		getParentNode().removeChild(this);
		TextNode replacementText = null;
		if (StringUtils2.isNullOrEmpty(text)) {
		} else {
			replacementText = parent.getOwnerDocument().createText(text);
			if (precedingSibling != null) {
				// The new node goes before the former previous sibling, or at the end of the
				// parent when there was none.
				parent.insertBefore(replacementText, precedingSibling);
			} else {
				parent.appendChild(replacementText);
			}
		}
		return replacementText;
	}

	@Override
	public void setTextContent(String textContent) {
		assignText(textContent);
	}

	@Override
	public String getTextContent() {
		return getNodeValue();
	}

	public boolean isNumeric() {
		boolean returnValue = false;

		// Empty text counts as numeric because the loop never runs.
		for (int i = 0, len = getText().length(); i < len; i++) {
			if (!CharClassifier.isDigit(getText().charAt(i))) {
				return returnValue;
			}
		}

		returnValue = true;
		return returnValue;
	}

	public String getDisplayText() {
		String txt = getTextContent();

		return txt;
	}

	@Override
	public ReferenceKind getNodeType() {
		return ReferenceKind.Text;
	}

	@Override
	public String getNodeName() {
		return getOwnerDocument().nodeName;
	}

	@Override
	public String getNamespaceUri() {
		return getNodeName();
	}

	@Override
	public String getNodeValue() {
		return getText();
	}

	@Override
	public String toString() {
		String returnValue = "";
		returnValue = super.toString();
		return returnValue;
	}

	public TextNode splitAt(int pos) {
		// For example, with 6 characters and pos 2 the length is 4, so the four characters from
		// index 2 move into the new node.
		int length = this.length2() - pos;
		String splittedText = this.substringOf(pos, length);
		this.deleteRange(pos, length);
		TextNode newTextNode = getOwnerDocument().createText(splittedText);
		this.getParentNode().insertBefore(newTextNode, this);
		return newTextNode;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep) {
		// The copy is a new text node with the same text, and the deep flag makes no difference.
		return getOwnerDocument().createText(getText());
	}
}
