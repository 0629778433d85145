package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/** The delegates a combined delegate calls, in order. */
public class DelegateHolder {
    private final List delegates;

    public DelegateHolder(List delegates) {
        this.delegates = new ArrayList(delegates);
    }

    public static List getList(DelegateHolder holder) {
        return holder.delegates;
    }
}
