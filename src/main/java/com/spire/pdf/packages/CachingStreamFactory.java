/*
 * Keeps parsed credentials in a shared synchronized table keyed by a combined hash, so later
 * requests can reuse them. createNamedStream parses a header containing "digest", stores or
 * refreshes the entry and builds the request from it. createStream only looks an entry up. Both
 * reach the table through getCache, which first runs evictOldEntries under the table's lock.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;

import java.util.Iterator;

public class CachingStreamFactory implements StreamFactory {

    /**
     * Shared by every instance; keys are boxed int hashes and values are RequestSigner objects.
     */
    public static final Hashtable CACHE = Hashtable.sync(new Hashtable());

    /**
     * Runs only once the table holds at least 10 entries. An entry is marked when its timestamp is
     * earlier than min and its timestamp minus now exceeds 6000000000 ticks. min then drops to
     * that timestamp, so each later entry must be earlier still to be marked.
     */
    public static void evictOldEntries(int size) {
        if (size >= 10) {
            DateTime min = DateTime.MaxValue.Clone();
            DateTime now = DateTime.getNow().Clone();
            ArrayList victims = null;

            Iterator itor = CACHE.getKeys().iterator();
            while (itor.hasNext()) {
                int hashCode = ((Integer) itor.next()).intValue();
                RequestSigner cached = (RequestSigner) CACHE.get_Item(TypeUtil.box(hashCode));
                // 6000000000 ticks = ten minutes
                if (DateTime.op_LessThan(cached.getTimestamp(), min) && DateTime.op_Subtraction(cached.getTimestamp(), now).getTicks() > 6000000000L) {
                    cached.getTimestamp().CloneTo(min);
                    if (victims == null) {
                        victims = new ArrayList();
                    }
                    victims.addItem(TypeUtil.box(hashCode));
                }
            }
            // Keys are removed in a second loop so the table is not changed while its key set is
            // being iterated.
            if (victims != null) {
                Iterator itor2 = victims.iterator();
                while (itor2.hasNext()) {
                    int hashCode = ((Integer) itor2.next()).intValue();
                    CACHE.removeItem(TypeUtil.box(hashCode));
                }
            }
        }
    }

    public static Hashtable getCache() {
        // Eviction iterates all keys, so it runs while holding the table's sync root.
        synchronized (CACHE.getSyncRoot()) {
            evictOldEntries(CACHE.size());
        }
        return CACHE;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return NameDecoder.decode("");
    }

    @Override
    public ParameterSpec createNamedStream(String headerValue, WebRequest request, EntryRegistry algorithms) {

        if (algorithms == null || headerValue == null) {
            return null;
        }

        // The check is case-insensitive and finds "digest" anywhere in the trimmed header, not
        // only at its start.
        String lower = StringUtils2.toLowerInvariant(StringUtils2.trimWhitespace(headerValue));
        int digestIndex = StringUtils2.indexOfString(lower, "digest");
        if (digestIndex == -1) {
            return null;
        }

        AsyncOperation connection = (AsyncOperation) TypeUtil.getAdapter(request, AsyncOperation.class);
        if (connection == null) {
            return null;
        }
        RequestSigner creds = new RequestSigner();
        if (!creds.parseCredentials(headerValue)) {
            return null;
        }

        // XOR of the connection id, algorithms and secondary token hashes, so different inputs can
        // share a key.
        int tokenHash = connection.getId().hashCode() ^algorithms.hashCode() ^ creds.getSecondaryToken().hashCode();

        RequestSigner cached = (RequestSigner) getCache().get_Item(TypeUtil.box(tokenHash));
        boolean needsCaching = cached == null;
        // On a hit the header is parsed again into the cached object, and that object is used so
        // its updated state is kept. A parse failure returns null and leaves the entry in place.
        if (!needsCaching) {
            if (!cached.parseCredentials(headerValue)) {
                return null;
            }
            creds = cached;
        }

        if (needsCaching) {
            getCache().addItem(TypeUtil.box(tokenHash), creds);
        }
        return creds.createRequest(request, algorithms);
    }

    @Override
    public ParameterSpec createStream(WebRequest request, EntryRegistry algorithms) {

        AsyncOperation connection = (AsyncOperation) TypeUtil.getAdapter(request, AsyncOperation.class);
        if (connection == null) {
            return null;
        }
        if (algorithms == null) {
            return null;
        }

        // Only looks up; nothing is added here, so a miss returns null.
        int tokenHash = connection.getId().hashCode()^algorithms.hashCode();
        RequestSigner creds = (RequestSigner) getCache().get_Item(TypeUtil.box(tokenHash));
        return creds == null ? null : creds.createRequest(request, algorithms);
    }
}
