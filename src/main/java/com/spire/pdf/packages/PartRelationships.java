package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The relationships of a package or of one of its parts: each has an id
 * (rId1, rId2, ...), a type, a target and whether the target lies outside
 * the package.
 */
public class PartRelationships {

    private final List<String[]> relationships = new ArrayList<String[]>();

    /** Adds a relationship and returns the id it is given. */
    public String addRelationship(String type, String target, boolean external) {
        String id = "rId" + (relationships.size() + 1);
        relationships.add(new String[]{id, type, target, external ? "External" : "Internal"});
        return id;
    }

    /** The relationships in the order they were added: each its id, type, target and target mode. */
    public List<String[]> getItems() {
        return relationships;
    }
}
