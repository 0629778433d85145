/*
 * Stores one PropertyNode per DocumentNode2, grouped by the owner carried in a RenderContext2. A
 * null owner selects a single shared table, and any other owner selects its own table. All three
 * methods read the owner and node from the context the same way, so an entry put under one owner
 * is not visible under another or under the null owner.
 */
package com.spire.pdf.packages;

import java.util.Hashtable;

public class KeyedRegistry
{

    /**
     * Entries for contexts whose owner is null.
     */
    private Hashtable<DocumentNode2, PropertyNode> globalEntries;
    /**
     * One table per owner, created on that owner's first putEntry.
     */
    private Hashtable<Options, Hashtable<DocumentNode2, PropertyNode>> scopedEntries;

    public KeyedRegistry()
    {
        globalEntries = new Hashtable<DocumentNode2, PropertyNode>();
        scopedEntries = new Hashtable<Options, Hashtable<DocumentNode2, PropertyNode>>();
    }

    public boolean containsEntry(RenderContext2 pdfRenderContext)
    {
        if(pdfRenderContext.getOwner() == null)
            return globalEntries.containsKey(pdfRenderContext.getNode());
        // An owner with no table has no entries, and this lookup does not create one.
        if(!scopedEntries.containsKey(pdfRenderContext.getOwner()))
            return false;
        else
            return ((Hashtable)scopedEntries.get(pdfRenderContext.getOwner())).containsKey(pdfRenderContext.getNode());
    }

    public void putEntry(RenderContext2 pdfRenderContext, PropertyNode paNodeStatusHandler)
    {
        if(pdfRenderContext.getOwner() == null)
        {
            // Hashtable rejects null keys and values, so a null node or handler throws
            // NullPointerException here.
            globalEntries.put(pdfRenderContext.getNode(),paNodeStatusHandler);
        } else
        {
            // Creates the owner's table lazily. A later put for the same node replaces the earlier
            // handler, as Hashtable.put does.
            if(!scopedEntries.containsKey(pdfRenderContext.getOwner()))
            {
                scopedEntries.put(pdfRenderContext.getOwner(),new Hashtable<DocumentNode2, PropertyNode>());
            }
            ((Hashtable)scopedEntries.get(pdfRenderContext.getOwner())).put(pdfRenderContext.getNode(),paNodeStatusHandler);
        }
    }

    public PropertyNode getEntry(RenderContext2 pdfRenderContext)
    {
        if(pdfRenderContext.getOwner() == null)
            return (PropertyNode)globalEntries.get(pdfRenderContext.getNode());
        if(!scopedEntries.containsKey(pdfRenderContext.getOwner()))
            return null;
        else
            return (PropertyNode)((Hashtable)scopedEntries.get(pdfRenderContext.getOwner())).get(pdfRenderContext.getNode());
    }
}
