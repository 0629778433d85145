/*
 * Extracts family and style names from a font's name table. parse stores the file and calls
 * parseNameTable. parseNameTable reads the offset table, scans the table directory for the name
 * table and walks its records, keeping the first non-empty family and style string per language.
 * readNameString decodes each string with a charset chosen by platform and encoding, then puts the
 * reader back so the record walk continues. The collected names are wrapped in two
 * NameTableBuilders and stored in fontResult, which parse returns.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.pdf.PdfPaddings;

import java.io.EOFException;
import java.util.Iterator;

public class FontNameTableParser implements FontParser {
    private DataSource fontFile;
    private FontEntry3 fontResult;

    private void prepare() {
    }

    private String readNameString(ByteReader reader, long tableOffset, int platformId, int languageId, int encodingId, int storageOffset, int recordOffset, int length) throws Exception {
        String name = "";
        // Only records whose platform equals the SettingsHolder default level are decoded; every
        // other record yields an empty string, which the caller skips.
        if ((65535 & platformId) == SettingsHolder.getInstance().getDefaultLevel()) {
            long position = reader.position();
            String charsetName;
            if ((platformId & 65535) == PlatformId.UNICODE_PLATFORM.getValue()) {
                charsetName = PdfPaddings.decodeString("");
            } else if ((platformId & 65535) == PlatformId.ISO_PLATFORM.getValue()) {
                // ISO-8859-1 is the fallback for unlisted platforms and for Macintosh encodings
                // other than 0 and 1.
                charsetName = "ISO-8859-1";
            } else if ((platformId & 65535) == PlatformId.MICROSOFT_PLATFORM.getValue()) {
                charsetName = CertificateSigner3.decodeString("");
            } else if ((65535 & platformId) == PlatformId.MACINTOSH_PLATFORM.getValue()) {
                if ((65535 & encodingId) == 0) {
                    charsetName = PdfPaddings.decodeString("");
                } else if ((encodingId & 65535) == 1) {
                    charsetName = CertificateSigner3.decodeString("");
                } else {
                    charsetName = "ISO-8859-1";
                }
            } else {
                charsetName = "ISO-8859-1";
            }
            // A string starts at table start + storage offset + record offset; for example, a
            // table at 0x1000 with storage 0x50 and record offset 0x10 reads from 0x1060.
            reader.seek((4294967295L & tableOffset) + ((long)(65535 & storageOffset)) + recordOffset);
            name = reader.readEncodedString(length, charsetName, true);
            // Restoring the saved position lets the caller go on reading the next 12-byte record.
            reader.seek(position);
        }
        return name;
    }

    private void parseNameTable() throws Exception {
        ByteReader reader = new ByteReader(this.fontFile);
        try {
            TableDirectoryBuilder directory = TableDirectoryBuilder.create();
            reader.seek(this.fontFile.getTableOffset());
            // The offset table is one 32-bit value followed by four 16-bit values; only the table
            // count is read back here.
            directory.setOffsetTable(new SfntOffsetTable(reader.readUInt32(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16(), reader.readUInt16()));
            Hashtable primaryByLanguage = new Hashtable();
            Hashtable secondaryByLanguage = new Hashtable();
            int tableIndex = 0;
            while (tableIndex < (directory.getOffsetTable().getNumTables() & 65535)) {
                // Each directory record holds a tag, checksum, offset and length; only the tag and
                // offset are kept.
                String tag = reader.readTag(4);
                reader.readUInt32();
                long tableOffset = reader.readUInt32();
                reader.readUInt32();
                // Tags are compared trimmed and lower-cased, so a padded or upper-case "name" tag
                // still matches; any other table is skipped.
                if (!"name".equals(StringUtils2.trimWhitespace(tag.toLowerCase()))) {
                    tableIndex++;
                    continue;
                }
                // The name table header holds a format value, which is ignored, then the record
                // count and the storage offset relative to the table start.
                reader.seek(4294967295L & tableOffset);
                reader.readUInt16();
                int recordCount = reader.readUInt16();
                int storageOffset = reader.readUInt16();
                int recordIndex = 0;
                while (recordIndex < (65535 & recordCount)) {
                    int platformId = reader.readUInt16();
                    int encodingId = reader.readUInt16();
                    int languageId = reader.readUInt16();
                    int nameId = reader.readUInt16();
                    int length = reader.readUInt16() & 65535;
                    int offset = 65535 & reader.readUInt16();
                    if (nameId == NameId.FAMILY.getValue()) {
                        String value = readNameString(reader, tableOffset, platformId, languageId, encodingId, storageOffset, offset, length);
                        // Only the first non-empty string for each language is kept; later strings
                        // for the same language are dropped.
                        if (!StringUtils2.equalsNullSafe(value, "") && !primaryByLanguage.containsKey(languageId)) {
                            primaryByLanguage.addItem(languageId, value);
                        }
                    } else if (nameId == NameId.STYLE.getValue()) {
                        String value = readNameString(reader, tableOffset, platformId, languageId, encodingId, storageOffset, offset, length);
                        if (!StringUtils2.equalsNullSafe(value, "") && !secondaryByLanguage.containsKey(languageId)) {
                            secondaryByLanguage.addItem(languageId, value);
                        }
                    }
                    recordIndex++;
                }
                // Stops after the first name table, leaving any later directory entries unread.
                break;
            }
            NameTableBuilder primaryNames = new NameTableBuilder();
            NameTableBuilder secondaryNames = new NameTableBuilder();
            // Family names are added with addEncoded and style names with addUnicode, each tied to
            // the culture found from its 16-bit language ID.
            Iterator it = primaryByLanguage.keySet().iterator();
            while (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                primaryNames.addEncoded((String) primaryByLanguage.get(intValue), CultureInfo.getCultureById(intValue & 65535), true);
            }
            Iterator it2 = secondaryByLanguage.keySet().iterator();
            while (it2.hasNext()) {
                int intValue = ((Integer) it2.next()).intValue();
                secondaryNames.addUnicode((String) secondaryByLanguage.get(intValue), CultureInfo.getCultureById(intValue & 65535));
            }
            this.fontResult = new FontEntry3(primaryNames, secondaryNames, FontCatalog.getInstance(), new FontTableSource(this.fontFile));
        } finally {
            // The reader is closed both on success and on every exception.
            if (reader != null) {
                reader.close();
            }
        }
    }

    @Override // com.spire.pdf.packages.FontParser
    public FontEntry3 parse(DataSource file) {
        this.fontFile = file;
        try {
            prepare();
            parseNameTable();
        } catch (EOFException e) {
            // In lenient mode a truncated font is tolerated and parse returns the current
            // fontResult, which is null if no parse on this instance has finished.
            if (SettingsHolder.getInstance().getMode() != HolderMode.LENIENT) {
                throw new FontParseException("Font parsing exception", e);
            }
        } catch (FontException e) {
            // FontException passes through unchanged; every other failure is wrapped in
            // FontParseException.
            throw e;
        } catch (Exception e) {
            throw new FontParseException("Font parsing exception", e);
        }
        return this.fontResult;
    }
}
