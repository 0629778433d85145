/*
 * An XML processing-instruction node holding a target and a data string. The target also serves as
 * the node's name and local name, and the data as its value and inner text. writeTo emits both
 * through the writer, and type 7 is the DOM code for processing instructions.
 */
package com.spire.pdf.packages;

public class ProcessingInstructionNode extends LinkedDomNode {

	private String target;

	private String data;

	public ProcessingInstructionNode(String target, String data, EventSource2 ownerDoc) {
		super(ownerDoc);
		// The target must pass name verification, and null data becomes the empty string.
		XmlConvertHelper.verifyName(target);
		data = data == null ? StringUtils2.EMPTY : data;
		this.target = target;
		this.data = data;
	}

	@Override
	public XmlNode cloneNode(boolean deep) {
		// The clone copies target and data and keeps the same owner document; the deep flag is not
		// used.
		ProcessingInstructionNode cloneNode = new ProcessingInstructionNode(this.target, this.data, (getOwnerDocument()));
		return cloneNode;
	}

	@Override
	public String getInnerText() {
		return getData();
	}

	@Override
	public String getLocalName() {
		return this.target;
	}

	@Override
	public String getName() {
		return this.target;
	}

	@Override
	public int getNodeType() {
		return 7;
	}

	@Override
	public String getValue() {
		return this.data;
	}

	@Override
	public int getXPathNodeType() {
		return 7;
	}

	public String getTarget() {
		return this.target;
	}

	public String getData() {
		return this.data;
	}

	@Override
	public void setInnerText(String _value) {
		this.data = (_value);
	}

	@Override
	public void setValue(String _value) {
		if(isReadOnly()) {
			throw new ArgumentException(Label2.decodeString(""));
		}
		this.data = (_value);
	}

	@Override
	public void writeContentTo(XmlWriter w) {

	}

	@Override
	public void writeTo(XmlWriter w) {
		w.writeProcessingInstruction(this.target, this.data);
	}

	public void setData(String data) {
		this.data = data;
	}

}
