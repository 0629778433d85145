package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;

/**
 * <p> This class represents a collection of SignerOptions attributes.</p>
 *
 */
public final class AttributeCollection2 implements ICollection, IEnumerable {
        /**
         * The list of attributes.
         */
        private ArrayList attributes = new ArrayList();
        /**
         * Initializes a new, empty collection.
         */
        public AttributeCollection2() {
        }
        /**
         * Initializes a new collection holding one attribute.
         * @param attribute An attribute.
         */
        public AttributeCollection2(SignerOptions attribute) {
            attributes.addItem(attribute);
        }
        /**
         * Obtains the attribute at the given index.
         * @param index Index value.
         * @return The attribute at the index.
         */
        public SignerOptions getAttribute(int index) {
            return (SignerOptions)attributes.get_Item(index);
        }
        /**
         * Obtains an enumerator that iterates through the collection.
         * @return Return an enumerator that can be used to iterate though the collection.
         */
        @Override
        public AttributeIterator iterator() {
            return new AttributeIterator(attributes);
        }
        /**
         * Adds or merges attributes.
         * @param attribute An attribute.
         * @return Return the index of the added or merged attribute.
         */
        public int addOrMergeAttribute(SignerOptions attribute) {
            if (attribute == null) {
                throw new NullValueException("attribute");
            }
            int index = -1;
            String category = attribute.getConfig().getContent();
            for (int i = 0; i < attributes.size(); i++) {
                String strcategory = TypeUtil.cast(attributes.get_Item(i), SignerOptions.class).
                        getConfig().getContent();
                if (StringUtils2.equalsNullSafe(strcategory, category)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                SignerOptions ac = getAttribute(index);
                for (RawExtension value : (Iterable<RawExtension>) attribute.getOptions()) {
                    ac.getOptions().add(value);
                }
            } else {
                index = attributes.addItem(attribute);
            }
            return index;
        }
        /**
         * Removes the specified attribute from this collection.
         * @param attribute An attribute.
         */
        public void removeAttribute(SignerOptions attribute) {
            if (attribute == null) {
                throw new NullValueException("attribute");
            }
            attributes.removeItem(attribute);
            return;
        }
        /**
         * Copies the elements of the collection to an Array, starting at a 
         * particular Array index.
         * @param array The target array.
         * @param idx The zero-based index in the array at which copying begins.
         */
        @Override
        public void copyTo(ArrayBase2 array, int idx) {
            attributes.copyTo(array, idx);
        }
        /**
         * Obtains the object used to synchronize access to the collection.
         * @return This collection.
         */
        @Override
        public Object getSyncRoot() {
            return this;
        }
        /**
         * Copies the elements of the collection to an array, starting at a 
         * particular array index.
         * @param array The target array of attributes.
         * @param idx The zero-based index in the array at which copying begins.
         */
        public void copyAttributesTo(SignerOptions[] array, int idx) {
            attributes.copyTo(ArrayBase2.asVector(array), idx);
        }
        /**
         * Obtains a value indicating whether access to the collection
         * is synchronized (thread-safe).
         * @return Return true if access is synchronized.
         */
        @Override
        public boolean isSynchronized() {
            return attributes.isSynchronized();
        }
        /**
         * Wraps a raw attribute and adds or merges it into this collection.
         * @param rawAttribute Raw attribute.
         * @return Return the index of the added attribute.
         */
        public int addAttribute(RawExtension rawAttribute) {
            int index = -1;
            if (rawAttribute == null) {
                throw new NullValueException(PrimaryDecoder.decodeString(""));
            }
            SignerSettings coll = new SignerSettings(rawAttribute);
            index = addOrMergeAttribute(new SignerOptions(rawAttribute.getOid(),
                coll));
            return index;
        }
        /**
         * Obtains the number of items contained in the collection.
         * @return The number of items contained in the collection.
         */
        @Override
        public int size() {
            return attributes.size();
        }
    }
