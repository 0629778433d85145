/*
 * Reads and writes a connector's settings kept in its inherited property map under fixed integer
 * keys; each getter casts the stored value, so an entry of another type throws ClassCastException,
 * and a null Integer or Boolean throws NullPointerException when unboxed.
 */
package com.spire.pdf.packages;

public class PathConnector extends GraphicsNode implements Connectable {
	@Override
	public LayoutNode getStartNode() {
		// Property 0 holds the start node's id, which the style's findNode resolves; property 1
		// holds the end node's id.
		return this.getStyle().findNode((Integer) this.getProperties()
				.get(0));
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public LayoutNode getEndNode() {
		return this.getStyle().findNode((Integer) this.getProperties()
				.get(1));
	}

	public int getWidth() {
		return ((Integer) this.getProperties().get(11)).intValue();
	}

	/**
	 * Autoboxed into key 11, the same key getWidth reads.
	 */
	public void setWidth(int aWidth) {
		this.getProperties().put(11, aWidth);
	}

	public PageResources getFillStyle() {
		return (PageResources) this.getProperties().get(4);
	}

	public PageResources getBorderStyle() {
		return (PageResources) this.getProperties().get(6);
	}

	public boolean isHidden() {
		return ((Boolean) this.getProperties().get(5))
				.booleanValue();
	}

	public boolean isFixed() {
		return ((Boolean) this.getProperties().get(7)).booleanValue();
	}

	public void setEnabled(boolean aEnabled) {
		this.getProperties().put(23, aEnabled);
	}

	public boolean isEnabled() {
		return ((Boolean) this.getProperties().get(23))
				.booleanValue();
	}

	/**
	 * Whether the group smooths the lines of all its series: a line group does not (each series
	 * says whether its own line is smooth); a scatter group's style may.
	 */
	public boolean isSmooth() {
		// Always false, whatever the properties hold.
		return false;
	}

	public PageSettings2 getTextFormat() {
		return (PageSettings2) this.getProperties().get(25);
	}

	public void setLocked(boolean aLocked) {
		this.getProperties().put(24, aLocked);
	}

	public boolean isLocked() {
		return ((Boolean) this.getProperties().get(24)).booleanValue();
	}
}
