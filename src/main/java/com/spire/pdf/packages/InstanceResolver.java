package com.spire.pdf.packages;

/**
 * Fills in an object that deserialization made for a type with a surrogate: given the object,
 * the values read for it, the streaming context and the surrogate selector, it gives the object
 * to use (the one given, filled in, or another).
 */
public interface InstanceResolver {

    Object resolve(Object instance, SerializationInfo values, TaggedValue4 context, ChainNode3 selector);
}
