/*
 * Collects metadata entries from every classpath resource that a subclass names under
 * com/spire/metadata/, and merges duplicates. loadAll asks the context class loader for all
 * matching resources and has the subclass parse each URL. It then folds entries that share group,
 * name and version into one entry whose values are the union of both. Subclasses supply only the
 * resource name and the per-URL parser.
 */
package com.spire.pdf.packages;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MetadataLoader {
    public static final String metadataPath = "com/spire/metadata/";

    /**
     * Keeps the first entry for each group, name and version key, in encounter order. A later
     * duplicate adds its values to that first entry, changing it in place, and is then dropped.
     * Each lookup scans the result linearly, so the merge takes time quadratic in the number of
     * entries.
     */
    private static Set<MetadataEntry> mergeDuplicates(Set<MetadataEntry> set) {
        LinkedHashSet<MetadataEntry> linkedHashSet = new LinkedHashSet<>();
        Iterator<MetadataEntry> it = set.iterator();
        while (it.hasNext()) {
            MetadataEntry next = it.next();
            MetadataEntry existing = findDuplicate(linkedHashSet, next);
            if (existing == null) {
                linkedHashSet.add(next);
            } else {
                Set<MetadataValue> merged = mergeSources(existing, next);
                existing.values = (MetadataValue[]) merged.toArray(new MetadataValue[merged.size()]);
            }
        }
        return linkedHashSet;
    }

    private static MetadataEntry findDuplicate(Set<MetadataEntry> set, MetadataEntry entry) {
        MetadataEntry match = null;
        Iterator<MetadataEntry> it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            MetadataEntry next = it.next();
            if (next.key.group.equals(entry.key.group) && next.key.name.equals(entry.key.name) && next.key.version.equals(entry.key.version)) {
                match = next;
                break;
            }
        }
        return match;
    }

    /**
     * Values from first come before those from second, and a value already present by equals is
     * not added again.
     */
    private static Set<MetadataValue> mergeSources(MetadataEntry first, MetadataEntry second) {
        LinkedHashSet<MetadataValue> linkedHashSet = new LinkedHashSet<>();
        Collections.addAll(linkedHashSet, first.values);
        Collections.addAll(linkedHashSet, second.values);
        return linkedHashSet;
    }

    public abstract String getResourceName();

    public abstract Set<MetadataEntry> loadFromUrl(URL url) throws Exception;

    /**
     * Errors while listing or reading resources are logged rather than thrown, so an empty array
     * comes back when nothing loads.
     */
    public final MetadataEntry[] loadAll() {
        LinkedHashSet<MetadataEntry> linkedHashSet = new LinkedHashSet<>();
        try {
            // getResources returns every resource with this path across the classpath, for example
            // one from each jar that contains metadataPath plus the resource name.
            Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources(new StringBuilder().insert(0, metadataPath).append(getResourceName()).toString());
            while (resources.hasMoreElements()) {
                try {
                    linkedHashSet.addAll(loadFromUrl(resources.nextElement()));
                } catch (Exception e) {
                    Logger.log(e.toString());
                }
            }
        } catch (Exception e2) {
            Logger.log(e2.toString());
        }
        // The set from the loop has already dropped entries that are equal by their own equals;
        // mergeDuplicates then joins the entries that match only by key.
        Set<MetadataEntry> merged = mergeDuplicates(linkedHashSet);
        return (MetadataEntry[]) merged.toArray(new MetadataEntry[merged.size()]);
    }
}
