package com.spire.pdf.packages;

public class ReferenceObject extends TextBuffer
{
	/**
	 * @param sText
	 *            <b>non-null</b>.
	 * @param _ownerDocument
	 *            <b>non-null</b>.
	 */
	public ReferenceObject(String sText, DocumentContext4 _ownerDocument) {
		super(sText, _ownerDocument);
	}

	/**
	 * Returns a new reference with the same text, created by the owner
	 * document. The <code>deep</code> flag is not used.
	 * 
	 * @param deep
	 *            not used.
	 * @return The duplicate node.
	 */
	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		return (getOwnerDocument().createEntityReference(getText()));
	}// cloneNode()

	/**
	 * The name of this node, taken from the owner document.
	 */
	@Override
	public String getNodeName() {
		return (getOwnerDocument().referenceNodeName);
	}// getNodeName()

	/**
	 * A code representing the type of this node.
	 */
	@Override
	public ReferenceKind getNodeType() {
		return (ReferenceKind.ENTITY_REFERENCE);
	}// getNodeType()

}
