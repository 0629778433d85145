package com.spire.pdf;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.Point4;
import com.spire.pdf.packages.TypeUtil;
import com.spire.pdf.packages.SizeVector;
import com.spire.pdf.packages.PdfResource;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfArray2;
import com.spire.pdf.packages.PdfKeyLookup;
import com.spire.pdf.packages.BufferCursor2;
import com.spire.pdf.packages.PdfRectangle2;
import com.spire.pdf.packages.PdfResourceCollector;
import com.spire.pdf.packages.ItemList5;
import com.spire.pdf.packages.PdfNumber2;
import com.spire.pdf.packages.PdfDictionary5;

public abstract class PdfPageBase implements IPdfWrapper {

    private PdfResourceCollector resourceMerger = new PdfResourceCollector();

    private void mergePageResources(String[] cmdParts, PdfKeyLookup merged) {
        String[] key = {cmdParts[0] + BufferCursor2.decodeString("")};

        if (merged.containsKey(stripSlash(key[0]))) {
            PdfResource plotStream = TypeUtil.castTo(merged.get(stripSlash(key[0])), PdfResource.class);
            ItemList5 ops = TypeUtil.castTo(merged.get(stripSlash(key[0])), PdfResource.class).getOperations();
            PdfDictionary5 plotStreamDict = TypeUtil.castTo(merged.get(stripSlash(key[0])), PdfResource.class).getDictionary();
            PdfKeyLookup plotResources = new PdfKeyLookup();
            PdfDictionary5 plotPageResources = new PdfDictionary5();
            if (plotStreamDict.containsKey("Resources")) {
                PdfDictionary5 plotPageResourcesDict;
                // The resources entry may be an indirect reference
                if (plotStreamDict.get("Resources") instanceof PdfReference2)
                {
                    plotPageResourcesDict = TypeUtil.castTo(TypeUtil.castTo(plotStreamDict.get("Resources"), PdfReference2.class).getObject(), PdfDictionary5.class);
                }
                else
                {
                    plotPageResourcesDict = TypeUtil.castTo(plotStreamDict.get("Resources"), PdfDictionary5.class);
                }

                plotResources = this.resourceMerger.mergeInto(plotResources, this.resourceMerger.collectXObjects(plotPageResourcesDict));
                plotResources = this.resourceMerger.mergeInto(plotResources, this.resourceMerger.collectPageFonts(plotPageResourcesDict));
            }
            this.applyContentOperators(ops, plotResources, true);
        }
    }

    private PdfRectangle2 getInheritedBounds() {
        PdfRectangle2 bounds = this.getCropBox2();
        if (this.getPageDictionary().containsKey("")) {
            PdfArray2 plotBoundsArray = TypeUtil.castTo(this.getPageDictionary().getInheritedValue(this.getObjectResolver(), "", "Parent"), PdfArray2.class);
            float plotWidth = TypeUtil.castTo(plotBoundsArray.getItem(2), PdfNumber2.class).getFloatValue();
            // Fall back to the second entry when the fourth is zero
            float plotHeight = TypeUtil.castTo(plotBoundsArray.getItem(3), PdfNumber2.class).getFloatValue() != 0.0F ? TypeUtil.castTo(plotBoundsArray.getItem(3), PdfNumber2.class).getFloatValue() : TypeUtil.castTo(plotBoundsArray.getItem(1), PdfNumber2.class).getFloatValue();
            float x = TypeUtil.castTo(plotBoundsArray.getItem(0), PdfNumber2.class).getFloatValue();
            float y = TypeUtil.castTo(plotBoundsArray.getItem(1), PdfNumber2.class).getFloatValue();
            bounds = new PdfRectangle2(new Point4(x, y), new SizeVector(plotWidth, plotHeight));
        }

        return bounds;
    }
}
