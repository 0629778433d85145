package com.spire.pdf.packages;

/**
 * The detail of a licence's product entry ({@link LicenseEntry#getDetail()}), as the licence
 * records copy it: two numbers, its page and its index.
 */
public class EntryDetail {

    private int page;

    private int index;

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
