package com.spire.pdf.packages;

/**
 * An entry of a font's naming table: the text of one name, for one platform, encoding and
 * language. Entries sort by platform, encoding, language, then name id.
 */
public class NameRecord implements DeepCloneable {
    private final int platformId;
    private final int encodingId;
    private final int languageId;
    private final int nameId;
    private final String text;

    public NameRecord(int platformId, int encodingId, int languageId, int nameId, String text) {
        this.platformId = platformId;
        this.encodingId = encodingId;
        this.languageId = languageId;
        this.nameId = nameId;
        this.text = text;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getNameId() {
        return nameId;
    }

    public String getText() {
        return text;
    }

    /**
     * -1, 0 or 1 as this entry sorts before, with or after an entry of the given key.
     */
    public int compareKey(int platformId, int encodingId, int languageId, int nameId) {
        int[] mine = { this.platformId, this.encodingId, this.languageId, this.nameId };
        int[] other = { platformId, encodingId, languageId, nameId };
        for (int i = 0; i < mine.length; i++) {
            if (mine[i] != other[i]) {
                return mine[i] < other[i] ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public Object deepClone() {
        return new NameRecord(platformId, encodingId, languageId, nameId, text);
    }
}
