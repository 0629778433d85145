/*
 * Turns a path into a font provider: a directory gives a FileSourceResolver, an existing file
 * whose extension matches the catalog's collection extension gives a TrueTypeCollectionParser, and
 * anything else gives null.
 */
package com.spire.pdf.packages;

public class ResourceResolver implements LayoutService {
    @Override
    public FontProvider resolve(String str) {
        if (FileUtils3.isDirectory2(str)) {
            return new FileSourceResolver(str);
        }
        // The extension is lowercased and stripped of leading dots before the comparison, so
        // ".ABC" is compared as "abc".
        if (FileUtil.isExistingFile(str) && StringUtils2.equalsNullSafe(StringUtils2.trimStart(FilePathResolver.getExtension(str).toLowerCase(), '.'), FontCatalog.getInstance().getCollectionExtension())) {
            return new TrueTypeCollectionParser(new TextValue2(str));
        }
        return null;
    }
}
