/*
 * Looks up entries in an ElementCollection, scoped to the root of a parent chain node, and fills a
 * SymbolTable2 from that store at construction. The constructor copies the SYMBOLS entry's ranges
 * into the listener as values and the STATES entry's ranges as states, adding unknown names first,
 * and then takes a result from the node source. Every lookup passes parentScope, which stays null
 * when no parent is given.
 */
package com.spire.pdf.packages;

import java.util.Collection;

public abstract class ScopedEntryStore implements EntryProvider {

    private ElementCollection elements;
    private ChainNode parentScope;
    private ChainNode parent;
    private ResultValue result;
    private SymbolTable2 listener;

    public ScopedEntryStore(ElementCollection elements, NodeSource  source, ChainNode parent, SymbolTable2 listener)
    {
        this.elements = elements;
        this.parent = parent;
        // parentScope is the root of the parent chain, not the parent itself. getEntryOrDefault
        // still checks parent to decide how to treat inherited entries.
        if(this.parent != null)
        {
            this.parentScope = this.parent.getRoot();
        }
        this.listener = listener;
        //SYMBOLS
        PageRangeSpecifier symbols = findEntryOrDefault(ListKind.SYMBOLS, SymbolsEntry.empty()).getValue();
        if(!symbols.isNone())
        {
            for (ContentEntry symbol : symbols.getRanges())
            {
                // Unknown names are added first so that lookup finds an entry for the setValue or
                // clearValue call below.
                if(listener.containsName(symbol.getName()) == false)
                {
                    listener.addEntry(symbol.getName());
                }
                if(symbol.hasValue())
                {
                    listener.lookup(symbol.getName()).setValue(symbol.getValue());
                }
                else
                {
                    listener.lookup(symbol.getName()).clearValue();
                }
            }
        }
        //STATES
        PageRangeSpecifier states = findEntryOrDefault(ListKind.STATES, StatesEntry.empty()).getValue();
        if(!states.isNone())
        {
            for (ContentEntry state : states.getRanges())
            {
                if(listener.containsName(state.getName()) == false)
                {
                    listener.addEntry(state.getName());
                }
                if(state.hasValue())
                {
                    listener.lookup(state.getName()).setState(state.getValue());
                }
                else
                {
                    listener.lookup(state.getName()).clearState();
                }
            }
        }
        //RESULT
        if(source != null)
        {
            // Unlike the exact lookups above, the result entry goes through getEntryOrDefault, so
            // an inherited entry is redirected.
            PermissionSet   resultSymbol = getEntryOrDefault(ListKind.RESULT, ResultEntry.createDefault()).getValue();
            if(!resultSymbol.isNone())
            {
                //only grab first result
                for (ResultSourceItem item : source.getItems())
                {
                    if(StringUtils2.equalsObject(resultSymbol.getStringValue(),(short)5))
                    {
                        // The loop stops at the first item that passes the check, so later items
                        // never replace the result. With a null source the result stays null.
                        this.result = item.getResultValue();
                        break;
                    }
                }
            }
        }
    }

    public Collection<KeyedValue> getAllEntries(){
        return getStore().toList();
    }




    public<T extends KeyedValue> T getEntry(ListKind entryId)
    {
        return (T)getStore().findInScope(entryId, this.parentScope);
    }

    public SymbolTable2 getListener()
    {
        return this.listener;
    }

    public boolean hasEntry(ListKind entryId)
    {
        return getStore().containsKeyIn(entryId, this.parentScope);
    }

    public ElementCollection getStore(){
        return elements;
    }

    public<T extends KeyedValue> T getDefaultEntry(T defaultValue)
    {
        // The lookup ignores entry ids and returns whatever findMatching gives for the scope, or
        // the supplied default.
        KeyedValue rvd = this.getStore().findMatching(this.parentScope);
        if (rvd != null)
        {
            return (T)rvd;
        }
        return defaultValue;
    }

    public<T extends KeyedValue> T getEntryOrDefault(ListKind entryId, T defaultValue)
    {
        KeyedValue result = this.getStore().findInScope(entryId, this.parentScope);
        if (result != null)
        {
            // When the scoped match is marked inherited and a parent exists, the first entry
            // stored under the id is returned instead of the scoped match.
            return (result.isInherited() && this.parent != null) ?
                    (T)this.getStore().getFirst(entryId) :
                    (T)result;
        }
        return defaultValue;
    }

    public<T extends KeyedValue> T findEntryOrDefault(ListKind entryId, T defaultValue)
    {
        // findExact does not apply the inherited redirect that getEntryOrDefault applies.
        KeyedValue result = this.getStore().findExact(entryId, this.parentScope);
        if (result != null)
        {
            return (T)result;
        }
        return defaultValue;
    }

    public<T extends KeyedValue> T findEntry(ListKind entryId)
    {
        return (T)this.getStore().findExact(entryId, this.parentScope);
    }

    public ChainNode getParent(){
        return parent;
    }

    public ResultValue getResult()
    {
        return result;
    }

}
