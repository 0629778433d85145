/*
 * NodeValueTypeConverter writes these as lower-case names, so Previous and Next read back as
 * PREVIOUS and NEXT.
 */
package com.spire.pdf.packages;

public enum NodeValueType {
    PREVIOUS,
    NEXT,
    First,
    FirstChild,
    Link,
    NextSibling,
    Previous,
    Next,
    Sibling,
    Owner,
    Default,
    Target,
    Parent,
    Body,
    FIXED,
    OPAQUE

}
