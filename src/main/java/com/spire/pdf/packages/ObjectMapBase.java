package com.spire.pdf.packages;

/**
 * The map of how the objects of a type are serialized to XML; a class's map of its members
 * is one kind.
 */
public abstract class ObjectMapBase {
}
