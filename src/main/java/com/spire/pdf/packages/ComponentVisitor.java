package com.spire.pdf.packages;

import java.util.ArrayList;

/** The glyphs that composite glyphs refer to, collected once each while a font subset is closed over its components. */
public class ComponentVisitor extends ArrayList<Object> {
    private static final long serialVersionUID = 1L;
}
