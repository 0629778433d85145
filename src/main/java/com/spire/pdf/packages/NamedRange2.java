package com.spire.pdf.packages;

public final class NamedRange2 {
    //region Methods

    public boolean hasName() {
        return !StringUtils2.isNullOrEmpty(name);
    }

    //endregion

    //region Properties

    public int startIndex;

    public int count;

    public String name;

    //endregion

}
