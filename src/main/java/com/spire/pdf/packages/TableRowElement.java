/*
 * Table row model that holds a border, a background and a list of cells. getNodes exposes them as
 * named attributes, and renderRow turns the row into a table-row element appended to a parent
 * table.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TableRowElement implements AnnotationSource {
	private XpsPageResources border;
	private MetadataBlock background;
	private ArrayList children = new ArrayList();
	
    @Override
    public Attribute2[] getNodes() {
        // Order is background, border, then one node per cell; both come first even when null.
        java.util.ArrayList result = new java.util.ArrayList();
        msArrayList.add(result, new Attribute2(StringDecoderA2.decodeString(""), background));
        msArrayList.add(result, new Attribute2(RenderContext2.decodeText(""), border));
        // Elements of children are cast to TableCell, so any other type fails with
        // ClassCastException.
        for (TableCell cc: (Iterable<TableCell>) children) {
            msArrayList.add(result, new Attribute2(StringDecoderA2.decodeString(""), cc));
        }
        return (Attribute2[]) msArrayList.toArray(result, Attribute2.class);
    }

    /**
     * Returns the field itself, so changes to it affect later rendering.
     */
    public ArrayList getChildren() {
		return children;
	}

	public XpsPageResources getBorder() {
		return border;
	}

	public MetadataBlock getBackground() {
		return background;
	}
	
	public void renderRow(BlockElement table, Context4 context, Entry properties, ShapeNode style) {
		BlockElement tr = new BlockElement("table-row");
		table.appendChild(BlockElement.toNode(tr));
		// Height is written, in points, only when the border's root node has the SPECIFIED height
		// rule.
		if (border != null && border.getRootNode() != null && border.getRootNode().getHeightRule() == ResourceFlag.SPECIFIED) {
			LongValue2 border2 = border.getRootNode().getHeight();
			XslFoElement haa = new XslFoElement("height", LengthFormatter.format(border2.getPoints()));
			tr.addAttribute(haa);
		}
		// Styling runs in this order: context default style, row style, background, border; then
		// each cell renders into tr with this row passed along.
		if (context.getDefaultStyle() != null) context
                .getDefaultStyle()
                .applyStyle(tr, context);
		if (style != null) style.applyStyle(tr, context);
		if (background != null) background.writeTo(tr);
		if (border != null) border.writeTo(tr);
		for (TableCell cell1: (Iterable<TableCell>) getChildren()) {
				cell1.render(tr, context, properties, this, style);
		}
	}

	public void setChildren(ArrayList children) {
		this.children = children;
	}

	public void setBorder(XpsPageResources border) {
		this.border = border;
	}

	public void setBackground(MetadataBlock background) {
		this.background = background;
	}

	@Override
	public Annotation3[] getAttributes() {
		// Always an empty array.
		return new Annotation3[0];
	}
}
