/*
 * Accepts directory entries whose names match a regular expression built from the constructor's
 * expression, admitting either regular files or directories according to the files flag.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public class RegexFilenameFilter implements FilenameFilter {
    private Pattern pattern;
    private boolean matchFiles;

    public RegexFilenameFilter(String expr, boolean files) {
        if (expr == "") {
            pattern = Pattern.compile(AltDecoder.decode(""));
        } else {
            // The expression goes through a series of replacements, is wrapped in fixed prefix and
            // suffix text, and is compiled case-insensitive.
            String pathExpr = expr.replace("", ExceptionMessages.decode(""));
            pathExpr = pathExpr.replace("", "");
            pathExpr = pathExpr.replace("", "");
            pathExpr = new StringBuilder()
                    .insert(0, AltDecoder.decode(""))
                    .append(pathExpr)
                    .append(ExceptionMessages.decode("")).toString();
            pattern = Pattern.compile(pathExpr, Pattern.CASE_INSENSITIVE);
        }

        matchFiles = files;
    }

    @Override
    public boolean accept(File pDir, String pName) {
        File currentFile = new File(FilePathResolver.resolvePath(pDir.getAbsolutePath(), pName));
        boolean isMatched = false;
        // With matchFiles true only regular files reach matching; with it false, anything that is
        // not a directory is rejected. Directories, and names StringUtils2.contains accepts, are
        // matched against the compiled pattern by file name using find().
        if (!matchFiles || currentFile.isFile()) {
            if (!matchFiles && !currentFile.isDirectory()) {
                isMatched = false;
            } else if (!currentFile.isFile() || StringUtils2.contains(pName, "")) {
                isMatched = pattern.matcher(currentFile.getName()).find();
            } else {
                // Other files use the pattern text with its ending adjusted, recompiled without
                // the case-insensitive flag and matched against pName.
                String patternString = pattern.pattern();
                if (patternString.endsWith(AltDecoder.decode(""))) {
                    patternString = StringUtils2.replaceText(patternString, ExceptionMessages.decode(""), AltDecoder.decode(""));
                }

                if (patternString.endsWith(ExceptionMessages.decode(""))) {
                    patternString = StringUtils2.replaceText(patternString, AltDecoder.decode(""), ExceptionMessages.decode(""));
                }

                isMatched = Pattern.compile(patternString).matcher(pName).find();
            }
        }

        return isMatched;
    }
}
