package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// What a parsed directive gives: its kind, label, settings and entries.
public interface MetadataSource {

    IGenericList getEntries();

    String getLabel();

    ValueWithMode getSettings();

    DocumentKind getKind();
}
