package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

/** Builds the table of attributes that goes into a signed structure, from what the signer gives. */
public interface AttributeTableBuilder {

    MultiValueTable buildEntries(IDictionary args);
}
