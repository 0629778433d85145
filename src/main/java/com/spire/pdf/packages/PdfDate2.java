/*
 * Wraps a CrlDistributionPoint whose distribution point holds a date and whose reasons field holds
 * an optional number.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class PdfDate2 implements DatedValue {
    public CrlDistributionPoint entry;

    public PdfDate2(CrlDistributionPoint crlDistributionPoint) {
        this.entry = crlDistributionPoint;
    }

    /**
     * Wraps the date in a DateValue and maps the int through PrefixType.valueOf before building
     * the entry.
     */
    public PdfDate2(Date date, int i) {
        this.entry = new CrlDistributionPoint(new DateValue(date), PrefixType.valueOf(i));
    }

    /**
     * Throws IllegalStateException when reasons is null, so callers should check hasSeconds first.
     */
    public int getSeconds() {
        if (this.entry.getReasons() == null) {
            throw new IllegalStateException(ConstantKeyOne.decrypt(""));
        }
        return this.entry.getReasons().getValue().intValue();
    }

    public Date getDate() {
        return DateHelper.toDate(this.entry.getDistributionPoint());
    }

    public boolean hasSeconds() {
        return this.entry.getReasons() != null;
    }
}
