package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The chunks of an image file as they were read or written, each with the
 * group it came in, found by the name of their type.
 *
 * Also holds the way back to hidden strings. They stay hidden: each method
 * hands back the text it is given, as it is.
 */
public class ImageKeyLookup {

    /** The layout of the image the chunks belong to. */
    public final ImageLayout owner;
    /** The chunks read or written, in their order. */
    public final List<RegisteredElement> matched = new ArrayList<RegisteredElement>();

    public ImageKeyLookup(ImageLayout owner) {
        this.owner = owner;
    }

    public static String decodeString(String value) {
        return value;
    }

    /** The chunks of the list whose type is the name or, where one is given, the alternative. */
    protected static List<RegisteredElement> checkPrefixes(List<RegisteredElement> list, String name, String alt) {
        List<RegisteredElement> found = new ArrayList<RegisteredElement>();
        for (RegisteredElement element : list) {
            if (element.name.equals(name) || alt != null && element.name.equals(alt)) {
                found.add(element);
            }
        }
        return found;
    }

    public List<RegisteredElement> getElements() {
        return matched;
    }

    /** Adds a chunk read in the given group. */
    public void addChunk(RegisteredElement chunk, int group) {
        chunk.setIndex(group);
        matched.add(chunk);
    }

    public List<? extends RegisteredElement> resolveList(String name) {
        return checkPrefixes(matched, name, null);
    }

    public List<? extends RegisteredElement> resolveMatches(String name, String alt) {
        return checkPrefixes(matched, name, alt);
    }

    /**
     * The chunk of the type, or null; more than one is an error where dup
     * says so or where the first has no content of its own.
     */
    public RegisteredElement findEntry(String name, boolean dup) {
        List<? extends RegisteredElement> all = resolveList(name);
        if (all.isEmpty()) {
            return null;
        }
        if (all.size() > 1 && (dup || !all.get(0).hasContent())) {
            throw new IllegalStateException("more than one " + name + " chunk");
        }
        return all.get(0);
    }

    public RegisteredElement resolve(String name) {
        return findEntry(name, false);
    }

    /** The chunks of the same type as the given one. */
    public List<RegisteredElement> findSimilar(RegisteredElement chunk) {
        return checkPrefixes(matched, chunk.name, null);
    }

    /** The chunks, one a line, each with its group. */
    public String describe() {
        StringBuilder sb = new StringBuilder(toString());
        for (RegisteredElement element : matched) {
            sb.append('\n').append(element.name).append(' ').append(element.getIndex());
        }
        return sb.toString();
    }
}
