/*
 * Models one node of a tree of named nodes, each holding attribute tables, a parent link, a depth
 * and child nodes. Every constructor seeds the defaults table with one entry. mergeDefaults later
 * copies default values into attributes wherever a key is not already present, either directly or
 * through an attribute that lists key/value pairs. copy makes a new node with the same tables and
 * deep copies of the children, but keeps the same parent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;
import java.util.Set;

/**
 * Represents one node in a tree of named nodes carrying attributes.
 */
public class SettingsNode
{
	public SettingsNode parent = null;
	public int depth = 0;
	public Hashtable attributes = new Hashtable();
	public Hashtable defaults = new Hashtable();
	public Hashtable overrides = new Hashtable();
	public Hashtable extras = new Hashtable();
	public Hashtable children = new Hashtable();
	public String name = "";
	public String value = "";
	public ArrayList tokens = new ArrayList();
	public ArrayList sizes = new ArrayList();
	public ArrayList ranges = new ArrayList();
	public ArrayList refs = new ArrayList();
	public ArrayList marks = new ArrayList();
	public ArrayList bounds = new ArrayList();
	private NodeKind kind = NodeKind.None;
	private PdfPath2 context = null;
	public int index = -1;
	public ArrayList items = new ArrayList();
	public ArrayList stack = new ArrayList();
	public ArrayList queue = new ArrayList();
	public ArrayList buffer = new ArrayList();
	public ArrayList pending = new ArrayList();
	public ArrayList history = new ArrayList();
	public Hashtable cache = new Hashtable();

	public SettingsNode()
	{
		initDefaults();
	}

	/**
	 * The attributes table is kept by reference, so mergeDefaults changes the caller's table as
	 * well.
	 */
	public SettingsNode(String name, Hashtable attributes, SettingsNode parent)
	{
		this.name = name;
		this.parent = parent;
		this.attributes = attributes;
		initDefaults();
	}

	/**
	 * Same as the previous constructor, but also records the depth in the tree.
	 */
	public SettingsNode(String name, Hashtable attributes, SettingsNode parent, int level)
	{
		this.name = name;
		this.parent = parent;
		this.attributes = attributes;
		this.depth = level;
		initDefaults();
	}

	/**
	 * Reads one attribute and splits its value into entries, then splits each entry into a key and
	 * a value, trimming both. An entry that yields fewer than two parts is skipped. With no such
	 * attribute the result is empty.
	 */
	private static Hashtable parseConfig(SettingsNode node)
	{
		Hashtable result = new Hashtable();

		if (node.attributes.containsKey(""))
		{
			String[] entries = StringUtils2.splitOnAny(node.attributes.get("").toString(), new String[] { "" }, 1);

			for (String entry : entries)
			{
				String[] pair = StringUtils2.splitOnAny(entry, new String[] { "" }, 1);

				if (pair.length >= 2)
				{
					result.addItem(StringUtils2.trimWhitespace(pair[0]), StringUtils2.trimWhitespace(pair[1]));
				}
			}
		}

		return result;
	}

	/**
	 * Called by every constructor, so each node, including each clone made by copy, starts with
	 * this one default entry.
	 */
	private void initDefaults()
	{
		defaults.addItem(KeyNameResolver.decodeString(""), XorStringDecoder4.decodeString(""));
	}

	public Object copy()
	{
		// The clone already holds its own seeded default. The containsKey checks below therefore
		// skip that key, so the clone keeps the seeded value rather than this node's.
		SettingsNode clone = new SettingsNode();

		for (DictionaryEntry entry : (Set<DictionaryEntry>)attributes.entrySet())
		{
			if (!clone.attributes.containsKey(entry.getKey()))
			{
				// Values are shared between the two nodes, not copied.
				clone.attributes.addItem(entry.getKey(), entry.getValue());
			}
		}

		for (DictionaryEntry entry : (Set<DictionaryEntry>)defaults.entrySet())
		{
			if (!clone.defaults.containsKey(entry.getKey()))
			{
				clone.defaults.addItem(entry.getKey(), entry.getValue());
			}
		}

		for (DictionaryEntry entry : (Set<DictionaryEntry>)overrides.entrySet())
		{
			if (!clone.overrides.containsKey(entry.getKey()))
			{
				clone.overrides.addItem(entry.getKey(), entry.getValue());
			}
		}

		for (DictionaryEntry entry : (Set<DictionaryEntry>)extras.entrySet())
		{
			if (!clone.extras.containsKey(entry.getKey()))
			{
				clone.extras.addItem(entry.getKey(), entry.getValue());
			}
		}

		clone.name = this.name;
		clone.value = this.value;
		// The parent is shared, not copied. kind, context, index and the list fields are not
		// carried over, so the clone has kind None.
		clone.parent = this.parent;
		clone.depth = this.depth;

		for (DictionaryEntry entry : (Set<DictionaryEntry>)children.entrySet())
		{
			// Children are re-keyed by insertion count as 0, 1, 2 and so on, so the original child
			// keys are lost. Each child copy keeps the parent of the original child, not this
			// clone.
			clone.children.addItem(clone.children.size(), ((SettingsNode)entry.getValue()).copy());
		}

		return clone;
	}

	public void mergeDefaults()
	{
		Hashtable extraDefs = parseConfig(this);
		boolean hasKey = attributes.containsKey(KeyNameResolver.decodeString(""))
				|| extraDefs.containsKey(XorStringDecoder4.decodeString(""));

		if (hasKey && !attributes.containsKey(KeyNameResolver.decodeString(""))
				&& !extraDefs.containsKey(XorStringDecoder4.decodeString("")))
		{
			attributes.addItem(KeyNameResolver.decodeString(""), "");
		}

		// Each default key is added to attributes only when attributes lacks it and the parsed
		// config does not list it. For example, defaults {k: v} with neither source naming k add
		// k=v. An existing value is never overwritten.
		Iterator allDefs = defaults.getKeys().iterator();

		while (allDefs.hasNext())
		{
			Object key = allDefs.next();
			boolean keyExists = false;

			if (attributes.containsKey(key))
			{
				keyExists = true;
			}
			else if (attributes.containsKey("") && extraDefs.containsKey(key))
			{
				keyExists = true;
			}

			if (!keyExists)
			{
				attributes.addItem(key, defaults.get(key));
			}
		}
	}

	public SettingsNode getParent()
	{
		return parent;
	}

	public PdfPath2 getContext()
	{
		return context;
	}

	public boolean hasChildren()
	{
		// Only direct children are counted. An empty children table gives false.
		return children.size() > 0;
	}

	public NodeKind getKind()
	{
		return kind;
	}
}
