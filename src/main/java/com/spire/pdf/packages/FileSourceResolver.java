/*
 * Scans a directory path for font files and turns each one into FontEntry3 objects. Two listings
 * at depth 1, with two decoded arguments, are merged, and each file is then sent on by its
 * extension. The primary single and alternate extensions go to FontNameTableParser, the collection
 * extension to a provider from the layout service that may yield several entries, and the two
 * secondary extensions to FontFileParser. Other files are ignored.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FileSourceResolver implements FontProvider {
    private String path;

    public FileSourceResolver(String str) {
        this.path = str;
    }

    @Override
    public FontEntry3[] resolveAll() {
        try {
            String[] listEntriesDepth = FileUtils3.listEntriesDepth(this.path, PathSimplifier2.decodeText(""), 1);
            String[] listEntriesDepth2 = FileUtils3.listEntriesDepth(this.path, ErrorReporter.decode(""), 1);
            // The listings are joined with the first one's names first, and that becomes the
            // processing order.
            String[] strArr = new String[listEntriesDepth.length + listEntriesDepth2.length];
            System.arraycopy(listEntriesDepth, 0, strArr, 0, listEntriesDepth.length);
            System.arraycopy(listEntriesDepth2, 0, strArr, listEntriesDepth.length, listEntriesDepth2.length);
            int length = strArr.length;
            // With no files at all, an empty array is returned, never null.
            if (length < 1) {
                return new FontEntry3[0];
            }
            ArrayList arrayList = new ArrayList(length);
            int length2 = strArr.length;
            int i3 = 0;
            while (i3 < length2) {
                String str = strArr[i3];
                try {
                    // The extension is the text after the last dot: a name ending in a dot gives
                    // an empty extension, and a name with no dot gives the whole name, because
                    // lastIndexOf returns -1 and the substring starts at 0.
                    int iLastIndexOf = str.lastIndexOf('.');
                    String strSubstring = "";
                    if (iLastIndexOf < str.length() - 1) {
                        strSubstring = str.substring(iLastIndexOf + 1, ((str.length() - iLastIndexOf) - 1) + (iLastIndexOf + 1));
                    }
                    if (StringUtils2.compareInvariantCase(strSubstring, FontCatalog.getPrimaryExtensions().getSingleFontExtension(), true) == 0 || StringUtils2.compareInvariantCase(strSubstring, FontCatalog.getPrimaryExtensions().getAlternateFontExtension(), true) == 0) {
                        TextValue2 textValue2 = new TextValue2(str);
                        FontEntry3 fontEntry = new FontNameTableParser().parse(textValue2);
                        // A parser result of null is skipped, so only parsed entries are
                        // collected.
                        if (fontEntry != null) {
                            msArrayList.add(arrayList, fontEntry);
                        }
                    } else {
                        if (StringUtils2.compareInvariantCase(strSubstring, FontCatalog.getPrimaryExtensions().getCollectionExtension(), true) == 0) {
                            // A collection file adds every entry its provider resolves, in the
                            // order returned.
                            for (FontEntry3 fontEntry3 : ServiceRegistry.getInstance().getLayoutService().getProvider(str).resolveAll()) {
                                msArrayList.add(arrayList, fontEntry3);
                            }
                        } else if (StringUtils2.compareInvariantCase(strSubstring, FontCatalog.getSecondaryExtensions().getSecondaryFontExtension(), true) == 0 || StringUtils2.compareInvariantCase(strSubstring, FontCatalog.getSecondaryExtensions().getSecondaryAlternateExtension(), true) == 0) {
                            TextValue2 textValue22 = new TextValue2(str);
                            FontEntry3 secondaryEntry = new FontFileParser().parse(textValue22);
                            if (secondaryEntry != null) {
                                msArrayList.add(arrayList, secondaryEntry);
                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println(PathSimplifier2.decodeText("") + str);
                }
                i3++;
            }
            return (FontEntry3[]) arrayList.toArray(new FontEntry3[0]);
        } catch (FontException e2) {
            throw e2;
        } catch (Exception e3) {
            throw new FontException("", e3);
        }
    }
}
