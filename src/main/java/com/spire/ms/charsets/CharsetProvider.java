/*
 * Gathers several single-charset providers behind one java.nio CharsetProvider. loadProviders
 * creates five sub-providers, records each one, and copies every charset it reports into a shared
 * list. charsetForName and charsets both load on first use, checking charsetList for null. A name
 * lookup asks each sub-provider in the order they were added and returns the first non-null
 * answer. Both collections are static, so all instances share them, and each call to loadProviders
 * replaces them.
 */
package com.spire.ms.charsets;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CharsetProvider extends java.nio.charset.spi.CharsetProvider
{
	private static Collection providers;
	private static Collection charsetList;
	/**
	 * Add a provider
	 */
	private void addProvider(java.nio.charset.spi.CharsetProvider charsetsProv) {
		// Both lists must already exist; loadProviders creates them before its first call here.
		providers.add(charsetsProv);
		Iterator iterator = charsetsProv.charsets();
		while (iterator.hasNext()) {
			Charset charset = (Charset)iterator.next();
			charsetList.add(charset);
		}
	}
	/**
	 * Load the charset providers
	 */
	public void loadProviders() {
		charsetList = new ArrayList();
		providers = new ArrayList();
		addProvider(new com.spire.ms.charsets.utf_7.CharsetProvider());
		addProvider(new com.spire.ms.charsets.euc_kr.CharsetProvider());
		addProvider(new com.spire.ms.charsets.ms_936.CharsetProvider());
		addProvider(new com.spire.ms.charsets.iso_8859_8.CharsetProvider());
		addProvider(new com.spire.ms.charsets.iso_8859_1.CharsetProvider());
	}
	/**
	 * Get charset for name
	 */
	@Override
	public Charset charsetForName(String name) {
		if (charsetList==null) {
			loadProviders();
		}
		// Registration order decides which provider answers when two recognise the same name.
		for (Iterator iterator = providers.iterator();iterator.hasNext();) {
			java.nio.charset.spi.CharsetProvider charsetsProv = (java.nio.charset.spi.CharsetProvider)iterator.next();
			Charset charset = charsetsProv.charsetForName(name);
			if (charset!=null)
				return charset;
		}
		return null;
	}
	/**
	 * Get iterator of charsets
	 */
	@Override
	public Iterator charsets() {
		if (charsetList==null) {
			loadProviders();
		}
		return charsetList.iterator();
	}
}
