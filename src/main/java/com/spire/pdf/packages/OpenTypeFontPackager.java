/*
 * Writes a font's data to a memory stream, XORs its first 32 bytes with key bytes derived from the
 * font's file name, and stores the result in a FontPart with a fixed content type.
 */
package com.spire.pdf.packages;

public class OpenTypeFontPackager {

	public static FontPart createFontPart(GlyphWidthCache input, String fontName) throws Exception {
		byte[] bytes = null;
        ByteArrayStream os = new ByteArrayStream();
        try {
            input.applySetting(os);
            bytes = ByteCodec3.readAllBytes(os);
        } catch(Exception ex) {

            ex.printStackTrace();
        } finally {

            if (os != null) {

                os.close();
            }
        }
        return buildPart(bytes, fontName);
	}

	private static byte[] applyKeyXor(byte[] content, String fontName) throws Exception {

		byte[] key = deriveKeyBytes(fontName);
		for (int index = 0; index < 32; ++index) {

			// Key bytes are taken from the end backwards: with a 16-byte key, content byte 0 uses
			// key[15], byte 15 uses key[0], and byte 16 wraps to key[15]. The content must hold at
			// least 32 bytes and the key must not be empty.
			int keyIndex = key.length - index % key.length - 1;
			content[index] = (byte) (key[keyIndex] ^ content[index]);
		}
		return content;
	}

	private static FontPart buildPart(byte[] content, String fontName) throws Exception {

		content = applyKeyXor(content, fontName);
		FontPart part = new FontPart(fontName, "application/vnd.ms-package.obfuscated-opentype");
		part.getContentStream().write(content, 0, content.length);
		return part;
	}

	private static byte[] deriveKeyBytes(String fontName) throws Exception {

		// Directory and extension are dropped first, so only the bare file name affects the key.
		String name = FilePathResolver.getFileNameWithoutExtension(fontName);
		ByteSource2 body = new ByteSource2(name);
		return ByteCodec3.fixHeaderBytes(body);
	}

}
