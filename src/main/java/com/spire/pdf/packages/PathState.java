package com.spire.pdf.packages;

/**
 * PathState class to store grahics path data.
 */
public class PathState {
	private ColumnLayoutGroup group;
	private float x = 0.0f;
	private float y = 0.0f;
	private ElementList3 element;
	public boolean stroked = false;
	public boolean filled = false;
	public BaseIterator cursor;
	public LayoutMode mode = LayoutMode.DEFAULT;

	public PathState(ColumnLayoutGroup group) {
		this.group = group;
	}

	public void setElement(ElementList3 element) {
		this.element = element;
	}

	public ColumnLayoutGroup getGroup() {
		return this.group;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public ElementList3 getElement() {
		return element;
	}

	public ElementList3 lastSegment() {
		SubPath lastSPath = lastSubPath();
		ElementList3 value = lastSPath.elementAt(lastSPath.size() - 1);
		return value;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getX() {
		return x;
	}

	public SubPath lastSubPath() {
		return (SubPath) group.elementAt(group.size() - 1);
	}

}
