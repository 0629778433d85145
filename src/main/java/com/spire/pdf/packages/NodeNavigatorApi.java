package com.spire.pdf.packages;

/**
 * A reader of markup that can tell the parser context it reads in: the name table, the namespaces
 * in scope, the base address, the language and the white-space handling of where it stands.
 */
public interface NodeNavigatorApi {
    NavigatorContext getContext();
}
