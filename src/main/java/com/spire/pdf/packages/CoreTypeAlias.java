/*
 * Empty final subclass that exposes CoreValueType under another name.
 */
package com.spire.pdf.packages;

public final class CoreTypeAlias extends CoreValueType
{
}
