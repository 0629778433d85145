package com.spire.pdf.packages;

/**
 * The state of laying out a page's content for a flowing document: the root group whose children
 * are the page sections (each with its size and insets as attributes), the current section, the
 * current position and the settings copied from the viewer settings. A content processor keeps
 * its path under construction here too: the current point, the transform and the points so far.
 */
public class PathState {
	private ColumnLayoutGroup group;
	private float x = 0.0f;
	private float y = 0.0f;
	private ElementList3 element;
	private PageSection currentSection;
	public boolean locked = false;
	public boolean bold = false;
	public BaseIterator cursor;
	public LayoutMode alignment = LayoutMode.DEFAULT;
	private ConfigHolder3 config = new ConfigHolder3();
	/** The bounds the last laid-out subtree clips its content to. */
	private PdfRectangle2 clipBounds;

	public PathState() {
	}

	public PathState(ColumnLayoutGroup group) {
		this.group = group;
	}

	/** The path under construction: current point, transform and the points added so far. */
	public ConfigHolder3 getConfig() {
		return this.config;
	}

	public void setElement(ElementList3 element) {
		this.element = element;
	}

	public ColumnLayoutGroup getGroup() {
		return this.group;
	}

	/** The root group the layout writes into. */
	public ColumnLayoutGroup getSettings() {
		return this.group;
	}

	/** The page sections laid out so far: the children of the root group. */
	public ColumnLayoutGroup getSections() {
		return this.group;
	}

	/** The section content is being added to, the last one started. */
	public PageSection getCurrentSection() {
		return this.currentSection;
	}

	/** Starts adding to the section: it is the element the layouters push their groups into. */
	public void setCurrentSection(PageSection section) {
		this.currentSection = section;
		this.element = section;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/** Moves the current position down by the given distance. */
	public void shiftBase(float distance) {
		this.y += distance;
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

	/** Where the floating shapes (ShapeInfo) are placed, apart from the text: the current section. */
	public ElementList3 getShapes() {
		return this.currentSection;
	}

	public void setClipBounds(PdfRectangle2 bounds) {
		this.clipBounds = bounds;
	}

	/** The vertical position content is laid out from: the current position. */
	public float getOriginY() {
		return this.y;
	}

	/** The page section content goes to, whose attributes give the page's size and insets. */
	public PageSection getPageContext() {
		return this.currentSection;
	}

	/** The laid-out tree, which elements are taken out of again. */
	public PathState getCache() {
		return this;
	}

	/** Takes a laid-out element out of the tree again. */
	public void removeElement(ElementList3 element) {
		element.remove();
	}

	public SubPath lastSubPath() {
		return (SubPath) group.elementAt(group.size() - 1);
	}

}
