/*
 * Enumerates Token3 values over the text of a NamedItem, keeping the text's characters, a list of
 * TokenPattern items and a strict flag. The enumeration itself is done by a TextRunEnumerator
 * created on first use and given this object, and the static accessors expose the private state by
 * instance. reset drops that enumerator so the next call starts a fresh one, and dispose also
 * disposes it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;

public class TokenEnumerator implements IGenericEnumerator<Token3> {

    /**
     * Checks the registered patterns' kinds, not the tokens of the text.
     */
    public boolean contains(int type) {
        for (TokenPattern item : items) {
            if (item.getKind() == type)
                return true;
        }
        return false;
    }

    public void setStrict(boolean value) {
        strict = value;
    }

    public void removeToken(TokenPattern item) {
        items.removeItem(item);
    }

    public boolean hasNextToken(boolean ignoreWhiteSpace) {
        while (getEnumerator().hasNext()) {
            // tokens of kind 23, 24 and 7 are skipped when ignoreWhiteSpace is set
            if (ignoreWhiteSpace && (next().getKind() == 23 || next().getKind()==24||next().getKind()==7))
                continue;
            return true;
        }
        return false;
    }

    public void clearItems() {
        items.clear();
    }

    public void addToken(TokenPattern token) {
        items.addItem(token);
    }

    private char[] chars;
    private NamedItem source;

    public NamedItem getSourceObject() {
        return source;
    }

    public TokenEnumerator(NamedItem item) {
        this.chars = item.getText().toCharArray();
        this.source = item;
    }

    /**
     * Wraps raw text in a StringOperand so both constructors share the NamedItem path.
     */
    public TokenEnumerator(String text){ this(new StringOperand(text)); }

    private boolean strict;
    /**
     * Starts empty; setItems either replaces it or appends to it, depending on whether it is
     * empty.
     */
    private IGenericList<TokenPattern> items = new List<TokenPattern>();

    private IEnumerator<Token3> getEnumerator() {
        if (innerEnumerator == null) {
            innerEnumerator = new TextRunEnumerator(this);
        }
        return innerEnumerator;
    }

    private IGenericEnumerator<Token3> innerEnumerator;

    @Override
    public Token3 next() {
        return getEnumerator().next();
    }

    @Override
    public void dispose() {

        if (innerEnumerator != null) {
            innerEnumerator.dispose();
        }

        innerEnumerator = null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        // Unlike dispose, the current enumerator is dropped without being disposed.
        innerEnumerator = null;
    }

    @Override
    public boolean hasNext() {
        return hasNextToken(false);
    }

    /**
     * Consumes tokens until one of the given kinds is found, leaving the enumerator just past it;
     * when none matches it is exhausted, so call reset before scanning again.
     */
    public boolean containsAnyType(int... types) {
        IGenericList<Integer> list = new List<Integer>();
        for (int type : types) {
            list.addItem(type);
        }

        while (hasNext()) {
            if (list.containsItem(next().getKind())) {
                return true;
            }
        }
        return false;
    }

    public boolean isStrictMode() {
        return strict;
    }

    public void setItems(IGenericList<TokenPattern> list) {
        // An empty list is replaced by a new List copied from the argument; otherwise each
        // argument item is appended, so duplicates are kept.
        if (items.size() == 0) {
            items = new List<TokenPattern>(list);
        } else {
            for (TokenPattern item : list) {
                items.addItem(item);
            }
        }
    }

    public static IGenericList getItems(TokenEnumerator enumerator) {
        return enumerator.items;
    }

    public static boolean isStrict(TokenEnumerator enumerator) {
        return enumerator.strict;
    }

    public static NamedItem getSource(TokenEnumerator enumerator) {
        return enumerator.source;
    }

    public static char[] getChars(TokenEnumerator enumerator) {
        return enumerator.chars;
    }
}
