package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class CellBorders2 implements FieldSource {
	
	/**
     * Border at top of cell.
     */
    private CellBorder top;
    
    /**
     * Border at left side of cell.
     */
    private CellBorder left;

    
    /**
     * Border at bottom of cell.
     */
    private CellBorder bottom;

		
    /**
     * Border at right side of a cell.
     */
    private CellBorder right;

	@Override
	public Attribute2[] getBorders() {
		ArrayList CellBorder = new ArrayList<>();
		msArrayList.add(CellBorder, new Attribute2("top", this.top));
		msArrayList.add(CellBorder, new Attribute2("left", this.left));
		msArrayList.add(CellBorder, new Attribute2("bottom", this.bottom));
		msArrayList.add(CellBorder, new Attribute2("right", this.right));
		return (Attribute2[])(Attribute2[])msArrayList.toArray(CellBorder, Attribute2.class);
	}

	@Override
	public Attribute3[] getSubElements() { 
			return new Attribute3[0];
	}


}
