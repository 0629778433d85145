package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Registry of code mappings read line by line from a bundled resource.
 */
public class CMapRegistry extends GlyphNameTable5 {

	private static CMapRegistry instance = new CMapRegistry();

	private CMapRegistry() {

		try {
			String mapfile = IndexRange2.decodeText("");
			ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
			InputStream stream = classLoader.getResourceAsStream(mapfile);
			DecodingLineReader dlr = new DecodingLineReader(InputSource.fromStream(stream));

			String line;
			while ((line = dlr.readLine()) != null) {
				// Each line holds a name followed by one or two hexadecimal codes.
				String k[] = line.split("");
				if (!k[1].contains(" ")) {
					addMapping(k[0], Integer.parseInt(k[1], 16));
				} else {
					String code[] = k[1].split(" ");
					String baseGlyph = k[0];

					addMapping(baseGlyph, Integer.parseInt(code[0], 16),
							Integer.parseInt(code[1], 16));

				}
			}
			stream.close();
			dlr.closeReader();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static CMapRegistry getInstance() {
		return instance;
	}

	/** The names of the glyphs that the character maps to. */
	public String[] getGlyphNames(char c) {
		return getNames(c);
	}

}
