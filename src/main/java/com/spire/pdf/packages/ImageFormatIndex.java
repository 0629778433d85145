/*
 * Builds a map from ImageLoader's registered formats to FontEntry records that describe them.
 * buildFormatMap walks ImageLoader.getFormatNames, resolves each entry's document type to a second
 * ByteSource2, and passes both to buildFormatEntry. Subclasses decide which provider describes a
 * format through findProviders and nextProvider. Only entries that have a family name reach the
 * map, and that happens only when a provider was found and listed at least one file suffix.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public abstract class ImageFormatIndex {

	/**
	 * Returns null only when findProviders throws a RuntimeException. Otherwise the entry is
	 * returned even when the iterator is empty, and then only the metrics and base name are set.
	 */
	private FontEntry buildFormatEntry(ByteSource2 name, ByteSource2 file, String image) {
		FontEntry result = null;
		final FontEntry entry = new FontEntry();

		name.CloneTo(entry.getAscentMetrics());
		file.CloneTo(entry.getDescentMetrics());
		entry.setBaseName(image);

		Iterator it = null;
		try {
			it = findProviders(image);
		} catch (RuntimeException ex) {
			// no entry when the provider lookup fails
			return result;
		}

		if (it.hasNext()) {
			final FormatProvider imageDescriptor = nextProvider(it);
			entry.setFontFile(imageDescriptor.getDescription(Locale.getDefault()));
			// The first suffix is prefixed with the PatternPrefixStrings text, and each later one
			// is appended after the ListSeparatorStrings separator. For suffixes a and b this
			// gives prefix, a, separator, b.
			for (String suffix : imageDescriptor.getFileSuffixes()) {
				if (entry.getFamilyName() != null) {
					entry.setFamilyName(entry.getFamilyName() + ListSeparatorStrings.decodeString("") + suffix);
				} else {
					entry.setFamilyName(PatternPrefixStrings.decodeString("") + suffix);
				}
			}

			// The weight starts at 0x00010004. PageSourceOptions adds 0x2 and WriterConfig adds
			// 0x1, so a provider of both types ends at 0x00010007.
			entry.setWeight(0x00010004);

			if (imageDescriptor instanceof PageSourceOptions) {
				entry.setWeight(entry.getWeight() | 0x00000002);
			}

			if (imageDescriptor instanceof WriterConfig) {
				entry.setWeight(entry.getWeight() | 0x00000001);
			}

			ValueHolder5<byte[][]> holder1 = new ValueHolder5<byte[][]>(null);
			ValueHolder5<byte[][]> holder2 = new ValueHolder5<byte[][]>(null);
			ImageLoader.fillCodecBytes(ImageLoader.getDocType(name), holder1, holder2);
			entry.setGlyphData(holder1.value);
			entry.setWidths(holder2.value);
			entry.setStyle(StringUtils2.joinWith(";", imageDescriptor.getFormatNames()));

			try {
				// The flags are the value DataConverter.parseDouble returns, truncated by the int
				// cast, so 2.5 becomes 2. Any RuntimeException sets the flags to 1 instead.
				entry.setFlags((int)DataConverter.parseDouble(imageDescriptor.getVersion()));
				result = entry;
			} catch (RuntimeException ex) {
				entry.setFlags(0x1);
				result = entry;
			}
		}

		result = entry;
		return result;
	}

	public HashMap buildFormatMap() {
		final HashMap result = new HashMap(10);

		Iterator iterator = ImageLoader.getFormatNames().iterator();
		while (iterator.hasNext()) {
			KeyValuePair de = (KeyValuePair) iterator.next();
			final ByteSource2 name = (ByteSource2) de.getValue();
			ByteSource2 file = ImageLoader.getDocType(name.Clone()).resolve();

			FontEntry entry = buildFormatEntry(name, file, (String) de.getKey());
			if ((entry != null) && (entry.getFamilyName() != null)) {
				// The map key is name.Clone() rather than the name object read from the iterator.
				result.put(name.Clone(), entry);
			}
		}

		return result;
	}

	public abstract Iterator findProviders(String imageType);
	
	public abstract FormatProvider nextProvider(Iterator it);

}
