/*
 * Maps names to SymbolEntry records in a Hashtable, and getOrCreate creates an entry with count 0
 * on demand. putEntry always replaces an existing entry. copy builds an independent table from
 * each entry's copy(), keyed by entry.getKey().
 */
package com.spire.pdf.packages;

import java.util.Collection;
import java.util.Hashtable;

public class SymbolTable2 {
	private Hashtable<String, SymbolEntry> entries = new Hashtable<String, SymbolEntry>();
	
	/**
	 * return Symbol table copy
	 */
	public  SymbolTable2 copy(){
		SymbolTable2 t=new SymbolTable2();
		t.entries = new Hashtable<String, SymbolEntry>();
		for (SymbolEntry entry : entries.values()) {
			t.entries.put(entry.getKey(),entry.copy());
		}	
		return t;
	}
	
	public void putEntry(String key, int count) {
		entries.put(key, new SymbolEntry(key, count));
	}
       
	public void addEntry(String key) {
		putEntry(key, 0);
	}
   
	public boolean containsName(String name) {
		return entries.containsKey(name);
	}
      
	public SymbolEntry lookup(String name) {
		return entries.get(name);
	}
    
	public SymbolEntry getOrCreate(String name) {
		if (!containsName(name)) {
			addEntry(name);
		}
		return lookup(name);
	}

	/**
	 * Hashtable.values() is a live view, so removals made through it change this table.
	 */
	public Collection<SymbolEntry> values() {
		return entries.values();
	}
}
