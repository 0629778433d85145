package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * A chart axis of dates: its points are the sorted series dates (as OLE automation dates), with
 * the point where the other axis crosses, one base unit past the first or last date, added when
 * the axis asks for one. The base unit is days (0), months (1) or years (2).
 */
public class DateAxis extends ChartAxis {

    public DateAxis(LayoutNode node) {
        super(node);
    }

    /** The date the given number of base units after the date. */
    public static DateTime addInterval(DateTime date, double count, int baseUnit) {
        switch (baseUnit) {
            case 1:
                return date.addMonths((int) count);
            case 2:
                return date.addYears((int) count);
            default:
                return date.addDays(count);
        }
    }

    @Override
    public PdfObject4[] formatPoints(PdfObject4[] source) {
        return addCrossingPoint(source);
    }
}
