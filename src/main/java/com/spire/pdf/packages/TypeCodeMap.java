/*
 * Builds a fixed lookup table by registering keys against numeric codes in its constructor, with
 * the key and value types handed to TypeMapBase. The codes are added in increasing order from 1 to
 * 0x90. Apart from the first key, which is used as written, each key is produced by calling
 * LinkedListNode.eQ or TextDecoder.decode, and the two alternate from one call to the next. The
 * map has no members of its own beyond this constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

public final class TypeCodeMap
    extends TypeMapBase {
        public TypeCodeMap(Class keyType, Class valueType) {
                super(keyType, valueType);
                // The only key that is not passed through a decoder call.
                addMapping("", 1L);
                addMapping(LinkedListNode.eQ(""), 6L);
                addMapping(TextDecoder.decode(""), 9L);
                addMapping(LinkedListNode.eQ(""), 15L);
                addMapping(TextDecoder.decode(""), 20L);
                addMapping(LinkedListNode.eQ(""), 0x15L);
                addMapping(TextDecoder.decode(""), 0x17L);
                addMapping(LinkedListNode.eQ(""), 0x18L);
                addMapping(TextDecoder.decode(""), 0x1aL);
                addMapping(LinkedListNode.eQ(""), 0x1cL);
                addMapping(TextDecoder.decode(""), 0x25L);
                addMapping(LinkedListNode.eQ(""), 
                    0x30L);
                addMapping(TextDecoder.decode(""), 0x3eL);
                addMapping(LinkedListNode.eQ(""), 
                    0x3fL);
                addMapping(TextDecoder.decode(""), 0x45L);
                addMapping(LinkedListNode.eQ(""), 
                    0x47L);
                addMapping(TextDecoder.decode(""), 0x5eL);
                addMapping(LinkedListNode.eQ(""), 0x5fL);
                addMapping(TextDecoder.decode(""), 0x60L);
                addMapping(LinkedListNode.eQ(""), 0x61L);
                addMapping(TextDecoder.decode(""), 0x72L);
                addMapping(LinkedListNode.eQ(""), 0x75L);
                addMapping(TextDecoder.decode(""), 0x83L);
                addMapping(LinkedListNode.eQ(""), 0x8fL);
                addMapping(TextDecoder.decode(""), 0x90L);
            }
}
