/*
 * Wraps the dictionary enumerator of a ConstraintContext's items and narrows keys to QName and
 * values to XsltNode by casting. hasNext and reset forward to the wrapped enumerator, next returns
 * its current entry, and remove is not supported.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;

public class RecordDictionaryEnumerator implements IDictionaryEnumerator {
    private IEnumerable source;
    private IDictionaryEnumerator enumerator;

    public RecordDictionaryEnumerator(ConstraintContext source) {
        // The items are fetched once here, and enumeration then walks this captured source.
        this.source = ConstraintContext.getItems(source);
        // The cast requires the items' iterator to be a dictionary enumerator; otherwise
        // construction fails with a ClassCastException.
        this.enumerator = (IDictionaryEnumerator) this.source.iterator();
    }

    @Override
    public QName getKey() {
        // A key that is not a QName throws ClassCastException here.
        return (QName) enumerator.getKey();
    }

    @Override
    public DictionaryEntry getEntry() {
        return enumerator.getEntry();
    }

    @Override
    public boolean hasNext() {
        return enumerator.hasNext();
    }

    @Override
    public Object next() {
        return enumerator.getEntry();
    }

    @Override
    public XsltNode getValue() {
        // A value that is not an XsltNode throws ClassCastException here.
        return (XsltNode) enumerator.getValue();
    }

    @Override
    public void remove() {
        throw new NotImplementedException();
    }

    @Override
    public void reset() {
        enumerator.reset();
    }

}
