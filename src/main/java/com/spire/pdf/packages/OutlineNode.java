/*
 * Node in a tree of outline entries written as PDF dictionaries, each built from an owner and a
 * title that is either given or chosen by nameForType from an integer code. addChild makes this
 * node the child's parent and keeps children in the order they were added. writeChildren walks the
 * tree depth-first, writing each child's subtree before the child itself, and stores child,
 * destination, parent and owner references in the entries table. writeTo builds the dictionary
 * from the title and that table, so writeChildren has to run before writeTo for those references
 * to appear.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class OutlineNode extends PdfObjectStream {
	private OutlineNode parent;
	private OutlineOwner owner;
	private List<OutlineNode> children;
	private Hashtable entries;
	private String title;
	private Forms destination;

	public OutlineNode(OutlineOwner owner, int outlineType) {
		this(owner, nameForType(outlineType));
	}

	public OutlineNode(OutlineOwner owner, String title) {
		super(owner.getDocument());
		this.owner = owner;
		this.title = title;
		initEntries();
	}

	/**
	 * Maps a type code to a name, alternating between two text decoders; codes 27, 30, 34, 36 and
	 * 38, and any code outside 0 to 41, match no case and give an empty string.
	 */
	public static String nameForType(int viewType) {
		String name = "";
		switch (viewType) {
		case 0:
			name = Codes2.decodeText("");
			break;
		case 1:
			name = NullMessages.decodeString("");
			break;
		case 2:
			name = Codes2.decodeText("");
			break;
		case 3:
			name = NullMessages.decodeString("");
			break;
		case 4:
			name = Codes2.decodeText("");
			break;
		case 5:
			name = NullMessages.decodeString("");
			break;
		case 6:
			name = Codes2.decodeText("");
			break;
		case 7:
			name = NullMessages.decodeString("");
			break;
		case 8:
			name = Codes2.decodeText("");
			break;
		case 9:
			name = NullMessages.decodeString("");
			break;
		case 10:
			name = Codes2.decodeText("");
			break;
		case 11:
			name = NullMessages.decodeString("");
			break;
		case 12:
			name = Codes2.decodeText("");
			break;
		case 13:
			name = NullMessages.decodeString("");
			break;
		case 14:
			name = Codes2.decodeText("");
			break;
		case 15:
			name = NullMessages.decodeString("");
			break;
		case 16:
			name = Codes2.decodeText("");
			break;
		case 17:
			name = NullMessages.decodeString("");
			break;
		case 18:
			name = Codes2.decodeText("");
			break;
		case 19:
			name = NullMessages.decodeString("");
			break;
		case 20:
			name = Codes2.decodeText("");
			break;
		case 21:
			name = NullMessages.decodeString("");
			break;
		case 22:
			name = Codes2.decodeText("");
			break;
		case 23:
			name = NullMessages.decodeString("");
			break;
		case 24:
			name = Codes2.decodeText("");
			break;
		case 25:
			name = NullMessages.decodeString("");
			break;
		case 26:
			name = Codes2.decodeText("");
			break;
		case 28:
			name = NullMessages.decodeString("");
			break;
		case 29:
			name = Codes2.decodeText("");
			break;
		case 31:
			name = NullMessages.decodeString("");
			break;
		case 32:
			name = Codes2.decodeText("");
			break;
		case 33:
			name = NullMessages.decodeString("");
			break;
		case 35:
			name = Codes2.decodeText("");
			break;
		case 37:
			name = NullMessages.decodeString("");
			break;
		case 39:
			name = Codes2.decodeText("");
			break;
		case 40:
			name = NullMessages.decodeString("");
			break;
		case 41:
			name = Codes2.decodeText("");
			break;
		}

		return name;
	}

	/**
	 * Runs from the constructor, so the child list and entries table exist before any add or
	 * write; the title is put into entries next to a decoded text value.
	 */
	private void initEntries() {
		children = new List<OutlineNode>();
		entries = new Hashtable();
		entries.put("", Codes2.decodeText(""));
		entries.put("", title);
	}

	/**
	 * Recurses into each child before writing it, so descendants are written before their
	 * ancestors; the reference array is stored only when there is at least one child. The owner
	 * reference is recorded only when a destination or a parent exists, and a destination takes
	 * precedence over the parent.
	 */
	public void writeChildren(ArrayWriter writes) {
		if (children.size() > 0) {
			ReferenceArray nodeArray = new ReferenceArray();

			for (OutlineNode child : children) {
				child.writeChildren(writes);
				msArrayList.add(nodeArray, child.getReference());
				child.writeTo(writes);
			}

			entries.put("", nodeArray);
		}

		if (destination != null) {
			entries.put("", destination.getReference());
			entries.put("", owner.getReference());
		} else if (parent != null) {
			entries.put("", parent.getReference());
			entries.put("", owner.getReference());
		}

	}
	public Forms getDestination() {
		return destination;
	}

	public Hashtable getEntries() {
		return entries;
	}

	public OutlineNode getParent() {
		return parent;
	}
	public List getChildren() {
		return children;
	}
	public void setDestination(Forms destination) {
		this.destination = destination;
	}

	/**
	 * Sets the parent before adding; a node added under two parents keeps only the last as its
	 * parent but stays in both child lists.
	 */
	public void addChild(OutlineNode node) {
		if (node == null) {
			throw new NullPointerException();
		} else {
			node.setParent(this);
			children.add(node);
		}
	}

	/**
	 * Adds each element through addChild, so each one gets this node as parent; a null element
	 * throws partway through and leaves the earlier elements added.
	 */
	public void addChildren(List nodes) {
		if (nodes == null) {
			throw new NullPointerException();
		} else {
			for (Iterator iterator = nodes.iterator(); iterator.hasNext(); addChild((OutlineNode) iterator.next())) {
				;
			}

		}
	}
	public void setParent(OutlineNode parent) {
		this.parent = parent;
	}

	/**
	 * Registers this node with the writer, then writes a dictionary holding a name, the title, and
	 * the optional array and string values from entries when their keys are present, and closes
	 * the dictionary and then the section.
	 */
	@Override
	public void writeTo(ArrayWriter writer) {
		writer.addItem(this);
		writer.beginDictionary();
		writer.writeName(NullMessages.decodeString(""));
		writer.writeEntry(Codes2.decodeText(""), title);
		if (entries.containsKey("")) {
			writer.writeName(NullMessages.decodeString(""));
			TypeUtil.tryCast(entries.get(""), ReferenceArray.class).write(writer);
		}

		if (entries.containsKey("")) {
			writer.writeEntry(Codes2.decodeText(""), (String) entries.get(""));
		}

		if (entries.containsKey("")) {
			writer.writeEntry(NullMessages.decodeString(""), (String) entries.get(""));
		}

		writer.endDictionary();
		writer.endSection();
	}
}
