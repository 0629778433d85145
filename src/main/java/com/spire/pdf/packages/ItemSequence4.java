/*
 * Presents the nodes under an owner XmlNode2 that a filter source selects. Each constructor builds
 * that source as either an EnumerableSource or a ConditionalRule from names, a dictionary or an
 * enumerable, always adding "*" to the owner document's name table. getCount, getItem and iterator
 * each start a fresh FilteredNodeIterator over owner and source and walk it through getFooter.
 * Nothing is cached, so each call walks the nodes again. clear drops both the owner and the
 * source.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.IDictionary;

public class ItemSequence4 extends IndexedCollection {
	private XmlNode2 owner;
	private EnumerableSource source;

	public ItemSequence4(XmlNode2 paramXmlNode2) {
		this.owner = paramXmlNode2;
		this.source = null;
	}

	public ItemSequence4(XmlNode2 paramXmlNode2,
			IGenericEnumerable paramIGenericEnumerable) {
		this.owner = paramXmlNode2;
		// Calls getOwnerDocument on the node, so a null owner throws NullPointerException here and
		// in every constructor after this one.
		this.source = new EnumerableSource(paramIGenericEnumerable,
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public ItemSequence4(
			XmlNode2 paramXmlNode2, IGenericEnumerable<KeyValuePair<String, String>> paramIGenericEnumerable,
			RuleMode paramRuleMode) {
		this.owner = paramXmlNode2;
		// The enumerable is cast to IDictionary, so it must also implement that interface or a
		// ClassCastException is thrown.
		this.source = new ConditionalRule((IDictionary) paramIGenericEnumerable, paramRuleMode,
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public ItemSequence4(XmlNode2 paramXmlNode2, IDictionary paramIDictionary,
			RuleMode paramRuleMode) {
		this.owner = paramXmlNode2;
		this.source = new ConditionalRule(paramIDictionary, paramRuleMode,
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public ItemSequence4(XmlNode2 paramXmlNode2, String paramString) {
		this.owner = paramXmlNode2;
		// The single name is upper-cased before use, while the two-string constructor passes both
		// names unchanged.
		this.source = new EnumerableSource(paramString.toUpperCase(),
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public ItemSequence4(XmlNode2 paramXmlNode2, String paramString,
			Iterable paramIterable, RuleMode paramRuleMode) {
		this.owner = paramXmlNode2;
		this.source = new ConditionalRule(paramString.toUpperCase(),
				paramIterable, paramRuleMode,
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public ItemSequence4(XmlNode2 paramXmlNode2, String paramString1,
			String paramString2) {
		this.owner = paramXmlNode2;
		this.source = new EnumerableSource(paramString1, paramString2,
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public ItemSequence4(XmlNode2 paramXmlNode2, String paramString1,
			String paramString2, Iterable paramIterable, RuleMode paramRuleMode) {
		this.owner = paramXmlNode2;
		this.source = new ConditionalRule(paramString1, paramString2,
				paramIterable, paramRuleMode,
				paramXmlNode2.getOwnerDocument().getNameTable().add("*"));
	}

	public void clear() {
		this.owner = null;
		this.source = null;
	}

	@Override
	public int getCount() {
		ShapeContext localShapeContext1 = new FilteredNodeIterator(this.owner,
				1, this.source, false);
		int i = 0;
		// The count is the number of non-null results that getFooter returns before its first
		// null.
		while (localShapeContext1.getFooter() != null) {
			i++;
		}

		return i;
	}

	@Override
	public XmlNode2 getItem(int paramInt) {
		XmlNode2 localXmlNode2 = null;
		// getItem runs one full walk inside getCount before its own walk, so each lookup costs two
		// passes over the nodes.
		if ((paramInt < 0) || (paramInt > getCount())) {
			return null;
		}
		ShapeContext localShapeContext1 = new FilteredNodeIterator(this.owner,
				1, this.source, false);
		while (true) {
			ShapeContext localShapeContext2 = localShapeContext1;
			localXmlNode2 = localShapeContext2.getFooter();
			if (paramInt == 0) {
				break;
			}
			paramInt--;
		}

		return localXmlNode2;
	}

	@Override
	public IGenericEnumerator<XmlNode2> iterator() {
		ShapeContext localShapeContext1 = new FilteredNodeIterator(this.owner,
				1, this.source, false);
		return new NodeEnumerator(localShapeContext1);
	}

	@Override
	public IGenericEnumerator<XmlNode2> getEnumerator() {
		return null;
	}
}
