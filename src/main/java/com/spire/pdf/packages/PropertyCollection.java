/*
 * Exposes a title, two alignments and two margins as named Attribute3 entries and reports no child
 * nodes. The alignments default to LEFT and TOP. The title and both margins have no initializer,
 * so they start as null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.graphics.PdfCanvas;

import java.util.ArrayList;

public class PropertyCollection implements AnnotationSource
{
	private Key3 title;

    private HorizontalAlign horizontalAlignment = HorizontalAlign.LEFT;
    private VerticalAlign verticalAlignment = VerticalAlign.TOP;
    private FlagValue leftMargin;
    private FlagValue rightMargin;

    
    @Override
    public Attribute3[] getAttributes() {
        // Entries are added in a fixed order, starting with the title, then copied into an
        // Attribute3 array of the same length.
        final ArrayList r = new ArrayList();

        msArrayList.add(r, new Attribute3("", title));
        msArrayList.add(r, new Attribute3(StringConstants3.decodeString(""), horizontalAlignment));
        msArrayList.add(r, new Attribute3(PdfCanvas.decryptString(""), verticalAlignment));
        msArrayList.add(r, new Attribute3(StringConstants3.decodeString(""), leftMargin));
        msArrayList.add(r, new Attribute3(PdfCanvas.decryptString(""), rightMargin));

        final Attribute3[] pair = (Attribute3[]) msArrayList.toArray(r, Attribute3.class);
        return pair;
	}

	@Override
	public Attribute2[] getNodes() {
		// Returns an empty array, never null.
		return new Attribute2[0];
	}

 

}
