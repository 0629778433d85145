/*
 * Parses a measure string into a number and a unit name using a regular expression, then converts
 * the number to points. The conversion factor comes from the page unit in the owning document's
 * page settings.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfGraphicsUnit;

public class PageMeasure {

    private PdfPageBase page;

    private double length;

    private String unitName;

    public PageMeasure(PdfPageBase page, String measure) {
        this.page = page;
        BarcodeValidator regex = new BarcodeValidator(DocumentInfoWrapper.xorDecode(""));
        RegexPattern regexPattern = regex.match(measure);
        // If there is no match, length stays 0, so toPoints returns 0.
        if (regexPattern.getCaptures().size() > 0) {
            // Group 1 holds the number and group 3 the unit. Parsing with the invariant culture
            // keeps the decimal separator independent of the locale.
            length = DataConverter.parseDoubleWithContext(regexPattern.getGroups().get(1).getValue(), CultureInfo.getCachedInvariant());
            unitName = regexPattern.getGroups().get(3).getValue();
        }
    }

    // Scales the parsed length by the points per unit of the document's page unit
    public double toPoints() {
        double result = 72.0d;
        if (page.getDocument().getPageSettings().getUnit() == PdfGraphicsUnit.Millimeter) {
            // There are 72 / 25.4 ≈ 2.835 points per millimetre, so 10 mm gives about 28.35.
            result = (72.0d / 25.4d);
        } else if (page.getDocument().getPageSettings().getUnit() == PdfGraphicsUnit.Inch) {
            result = 72.0d;
        } else {
            // Any unit other than millimetres and inches is taken as already in points.
            result = 1.0d;
        }
        return result * length;
    }
}
