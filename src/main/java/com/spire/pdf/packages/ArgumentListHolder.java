/*
 * Holds a mutable list of Argument items, either empty or built from a given list; getItems
 * returns that same list object, so caller changes show through.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ArgumentListHolder {
    private List<Argument> items;

    public ArgumentListHolder() {
        this.items = new List<>();
    }

    public ArgumentListHolder(IGenericList<Argument> args) {
        this.items = new List<>(args);
    }

    public List getItems() {
        return this.items;
    }
}
