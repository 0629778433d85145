/*
 * Keeps a table of InstanceResolver objects keyed by a type's full name joined with a tag's text,
 * and acts as one node in a singly linked chain of ChainNode3 lookups. register and remove change
 * only this node's table. bind looks in this node first, then passes the query to the next node,
 * and reports through a one-slot array which node answered.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ChainedLookup implements ChainNode3
{
    private Hashtable entries = new Hashtable();
    private ChainNode3 next = null;

    public void remove(RuntimeType2 type, TaggedValue4 tag)
    {
        if (type == null) {
            throw new NullValueException(CounterFlags.decode(""));
        }

        // The key must be built exactly as in register and bind, or the entry will not be found.
        String table_token = StringUtils2.concatAll(type.getFullName(), "", tag.toString());

        this.entries.removeItem(table_token);
    }

    @Override
    public void attach(ChainNode3 other)
    {
        if (other == null) {
            throw new NullValueException(CounterFlags.decode(""));
        }

        // Puts other directly after this node; the old successor is attached to other first, so
        // nodes already in the chain stay reachable behind it.
        if (this.next != null) {
            other.attach(this.next);

        }

        this.next = other;
    }

    public void register(RuntimeType2 type, TaggedValue4 tag, InstanceResolver o)
    {
        if (type == null || o == null) {
            throw new NullValueException(ParseContext2.decode(""));
        }
        String table_token = StringUtils2.concatAll(type.getFullName(), "", tag.toString());

        // A key that is already present is rejected, not overwritten.
        if (this.entries.containsKey(table_token)) {
            throw new ArgumentException(StringUtils2.concatAll(CounterFlags.decode(""), type.getFullName(), ParseContext2.decode("")));
        }

        this.entries.addItem(table_token, o);
    }

    @Override
    public ChainNode3 duplicate() {
        // Returns the following node in the chain, or null at the end of the chain.
        return this.next;
    }

    @Override
    public InstanceResolver bind(RuntimeType2 type, TaggedValue4 tag, ChainNode3[] copy) {
        if (type == null) {
            throw new NullValueException(ParseContext2.decode(""));
        }

        InstanceResolver rslt = null;
        String table_token = StringUtils2.concatAll(type.getFullName(), "", tag.toString());

        rslt = (InstanceResolver)this.entries.get_Item(table_token);

        // copy[0] gets the node whose table held the match, or null at the end of the chain after
        // a miss; in between, a later node fills it, so callers must pass an array of at least one
        // element.
        if (rslt != null) {
            copy[0] = this;
        } else if (this.next != null) {
            rslt = this.next.bind(type, tag.Clone(), copy);
        } else {
            copy[0] = null;
        }

        return rslt;
    }
}
