package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Holds a default message sink, digest and progress listener, with overrides per context key.
 */
public class CryptoProviderRegistry {

	private static MessageSink defaultStore = new DefaultSink(
			LogFacade.createStdoutWriter(), LogFacade.createStderrWriter(), 78);
	private static Hashtable mdByKey = new Hashtable();
	private static Digest defaultMd = null;
	private static Hashtable storeByKey = new Hashtable();
	private static Hashtable listenerByKey = new Hashtable();
	private static ProgressListener defaultListener = null;

	/**
	 * Returns the message sink of the current context key.
	 */
	public static MessageSink getCurrentStore() {
		MessageSink store = (MessageSink) storeByKey.get(ContextKey.current());

		if (store == null) {
			store = defaultStore;
		}

		return store;
	}

	/**
	 * Sets the message sink for the given key, or the default one when the key
	 * is null.
	 */
	public static void setStore(ContextKey key, MessageSink s) {
		if (s == null) {
			throw new RuntimeException();
		}
		if (key == null) {
			defaultStore = s;
		} else {
			storeByKey.put(key, s);
		}
	}

	/**
	 * Gets the message sink for the given key.
	 */
	public static MessageSink getStore(ContextKey key) {
		MessageSink store = (MessageSink) storeByKey.get(key);
		if (store == null) {
			store = defaultStore;
		}
		return store;
	}

	/**
	 * @return The message digest of the current context key.
	 */
	public static Digest getCurrentMd() {
		Digest md = (Digest) mdByKey.get(ContextKey.current());

		if (md == null) {
			md = defaultMd;
		}

		return md;
	}

	/**
	 * Sets the message digest for the given key, or the default one when the
	 * key is null.
	 */
	public static void setMd(ContextKey key, Digest m) {
		if (m == null) {
			throw new RuntimeException();
		}

		if (key == null) {
			defaultMd = m;
		} else {
			mdByKey.put(key, m);
		}
	}

	/**
	 * @return The progress listener of the current context key; null where none was set.
	 */
	public static ProgressListener getProgressListener() {
		ProgressListener listener = (ProgressListener) listenerByKey.get(ContextKey.current());

		if (listener == null) {
			listener = defaultListener;
		}

		return listener;
	}

}
