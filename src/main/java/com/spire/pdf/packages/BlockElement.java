package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * An element of an XSL-FO tree that is being built: its name, its attributes in the order they
 * were added, its child elements and its text. An element is its own node in its parent's list.
 */
public class BlockElement {
    private String name;
    private String text;
    private final List<Attribute3> attributes = new ArrayList<Attribute3>();
    private final List<BlockElement> children = new ArrayList<BlockElement>();

    public BlockElement(String name) {
        this.name = name;
    }

    /**
     * The node under which the element stands in its parent: the element itself.
     */
    public static BlockElement toNode(BlockElement element) {
        return element;
    }

    public static BlockElement wrap(BlockElement element) {
        return element;
    }

    public static BlockElement wrapAsChild(BlockElement element) {
        return element;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void addAttribute(Attribute3 attribute) {
        attributes.add(attribute);
    }

    public void addElement(Attribute3 attribute) {
        attributes.add(attribute);
    }

    public void add(Attribute3 attribute) {
        attributes.add(attribute);
    }

    public void append(Attribute3 attribute) {
        attributes.add(attribute);
    }

    public Attribute3[] getAttributes() {
        return attributes.toArray(new Attribute3[0]);
    }

    public void addNode(BlockElement child) {
        children.add(child);
    }

    public void appendChild(BlockElement child) {
        children.add(child);
    }

    public void addChild(BlockElement child) {
        children.add(child);
    }

    public void append(BlockElement child) {
        children.add(child);
    }

}
