/*
 * Indexes the XSLT templates of one Stylesheet in two tables: by name in resolvedItems, and per
 * mode in entriesByKey as an XPathRuleList of templates that have a match pattern. register fills
 * both tables. resolve and findItem search this sheet first, then walk the owner's imports from
 * last to first, recursing into each import's own index. A later import therefore wins over an
 * earlier one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

public class ResourceIndex {
	private Stylesheet owner;

	public ResourceIndex(Stylesheet sheet) {
		this.owner = sheet;
	}

	/**
	 * A second list for the same context raises InvalidStateException; register avoids this by
	 * calling findEntry before adding.
	 */
	public void addEntry(XPathRuleList pl) {
		if (this.findEntry(pl.getContext()) != null)
			throw new InvalidStateException(
					StringUtils2.concatObjects(StringDecoderA3.decodeString(""), pl.getContext(), CrlReader.unscramble("")));

		this.entriesByKey.addItem(pl.getContext(), pl);
	}

	public void register(XsltTemplate item) {
		// Templates named QualifiedName.EMPTY are left out of the name table. Registering a second
		// template under an existing name throws.
		if (QualifiedName.notEquals(item.getName2(), QualifiedName.EMPTY)) {
			if (this.resolvedItems.get_Item(item.getName2()) != null)
				throw new InvalidStateException(StringUtils2.concatObjects(StringDecoderA3.decodeString(""), item.getName2(),
						CrlReader.unscramble("")));

			this.resolvedItems.set_Item(item.getName2(), item);
		}

		// Only templates with a match pattern join the per-mode lists, and a list is created the
		// first time its mode is seen.
		if (item.getMatch() != null) {
			QualifiedName mode = new QualifiedName(item.getMode().getLocalPart(), item.getMode().getNamespaceUri());
			XPathRuleList pl = this.findEntry(mode);
			if (pl == null) {
				pl = new XPathRuleList(mode);
				this.addEntry(pl);
			}

			pl.addEntry(item);
		}
	}

	public XPathRuleList findEntry(QualifiedName context) {
		Object v = this.entriesByKey.get_Item(context);
		// Returns null both for an unknown mode and for a value that is not an XPathRuleList.
		return (v instanceof XPathRuleList) ? (XPathRuleList) v : null;
	}

	public XsltTemplate resolve(XPathNavigator nav, QualifiedName mode, EvalContext2 ctx) {
		if (this.findEntry(mode) != null) {
			XsltTemplate match = this.findEntry(mode).findMatch(nav, ctx);
			if (match != null)
				return match;
		}

		// Fall back to the imported sheets, the last one first.
		for (int i = this.owner.getImports().size() - 1; i >= 0; --i) {
			XsltTemplate match = ((Stylesheet) this.owner.getImports().get_Item(i)).getResourceIndex().resolve(nav, mode, ctx);
			if (match != null)
				return match;
		}

		return null;
	}

	public Hashtable getEntries() {
		return this.entriesByKey;
	}

	public XsltTemplate findItem(QualifiedName name) {
		XsltTemplate item = (XsltTemplate) this.resolvedItems.get_Item(name);
		// A name defined locally hides the same name in every import.
		if (item == null) {
			for (int i = this.owner.getImports().size() - 1; i >= 0; --i) {
				item = ((Stylesheet) this.owner.getImports().get_Item(i)).getResourceIndex().findItem(name);
				if (item != null)
					return item;
			}

			return null;
		} else {
			return item;
		}
	}

	private Hashtable entriesByKey = new Hashtable();
	private Hashtable resolvedItems = new Hashtable();

}
