/*
 * A type map built from the two given classes and preloaded with three named entries, mapped to
 * 0L, 1L and 2L in that order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.CollectionsUtil;

public final class NamedLiteralMap extends TypeMapBase {
    public NamedLiteralMap(Class t, Class u) {
        super(t, u);
        addValue("", 0L);
        addValue(LiteralNames.decode(""), 1L);
        addValue(CollectionsUtil.decode(""), 2L);
    }
}
