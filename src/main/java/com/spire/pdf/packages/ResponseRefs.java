/*
 * Mutable holder for one entry's type, a hidden flag and four links (parent, sibling, child and
 * next) to SizedFont nodes. It has plain getters and setters with no validation, so keeping the
 * links consistent is up to the callers.
 */
package com.spire.pdf.packages;

public class ResponseRefs {

	private TypedEntry entryType;
	private SizedFont parentRef;
	private SizedFont siblingRef;
	private SizedFont childRef;
	private SizedFont nextRef;
	private boolean hidden;
	
	public void setParentRef(SizedFont parentRef) {
		this.parentRef = parentRef;
	}
	public SizedFont getParentRef() {
		return parentRef;
	}
	public void setEntryType(TypedEntry entryType) {
		this.entryType = entryType;
	}
	public void setSiblingRef(SizedFont siblingRef) {
		this.siblingRef = siblingRef;
	}
	public SizedFont getNextRef() {
		return nextRef;
	}
	public boolean isHidden() {
		return hidden;
	}
	public void setChildRef(SizedFont childRef) {
		this.childRef = childRef;
	}
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	public SizedFont getSiblingRef() {
		return siblingRef;
	}
	public void setNextRef(SizedFont nextRef) {
		this.nextRef = nextRef;
	}
	public TypedEntry getEntryType() {
		return entryType;
	}
	public SizedFont getChildRef() {
		return childRef;
	}
	
	
}
