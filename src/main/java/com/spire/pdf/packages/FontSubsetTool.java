/*
 * A command-line tool that reads a font file, can subset it to a set of characters and filter its
 * tables, then writes it in one of three output forms. main parses arguments into the tool's
 * fields, rejects conflicting option pairs and a missing input or output path, and turns a
 * character pattern into an explicit character list. It then calls processFile, which loads the
 * first font from the file and repeats the transform-and-write pass repeatCount times.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontSubsetTool {
    private File inputFile;
    private File outputFile;
    /**
     * A pattern and an explicit character list exclude each other: main rejects having both, and
     * it replaces the pattern with the characters it matches.
     */
    private Pattern charPattern;
    /**
     * How many times processFile runs its pass; this is one unless an option sets it to 10000.
     */
    private int repeatCount = 1;
    private String charList;
    private boolean retainHints;
    /**
     * stripMetadata and useCompressedFormat exclude each other, and main rejects them together.
     * compressOutput only matters on the compressed path, where it is passed to FontFileWriter.
     */
    private boolean stripMetadata;
    private boolean useCompressedFormat;
    private boolean compressOutput;

    // Collects every code point that the pattern matches on its own.
    private static String collectMatchingChars(Pattern pattern) {
        StringBuilder sb = new StringBuilder();
        Matcher matcher = pattern.matcher("");
        // Tests all 1,114,112 code points from 0 through 0x10FFFF, so each call scans the whole
        // Unicode range.
        for (int cp = 0; cp <= 1114111; cp++) {
            // One Matcher is reused for each single-code-point string. matches() needs the whole
            // string to match, so a pattern that requires two or more characters never matches.
            matcher.reset(new String(new int[]{cp}, 0, 1));
            if (matcher.matches()) {
                sb.appendCodePoint(cp);
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        FontSubsetTool tool = new FontSubsetTool();
        Iterator<String> iter = Arrays.asList(args).iterator();
        while (iter.hasNext()) {
            String arg = ((String) iter.next());
            if (arg.startsWith("")) {
                // An argument taken as an option has its first character dropped, and the rest is
                // compared with the option names.
                String name = arg.substring(1);
                if (name.equals("") || name.equals("")) {
                    printUsage();
                    System.exit(0);
                } else if (name.equals("") || name.equals(KeyB.decodeString(""))) {
                    tool.repeatCount = 10000;
                } else if (name.equals("") || name.equals(Messages3.decodeString(""))) {
                    tool.retainHints = true;
                } else if ((name.equals("") || name.equals(KeyB.decodeString(""))) && iter.hasNext()) {
                    tool.charPattern = Pattern.compile(iter.next());
                } else if ((name.equals("") || name.equals(Messages3.decodeString(""))) && iter.hasNext()) {
                    tool.charList = iter.next();
                } else if (name.equals("") || name.equals(KeyB.decodeString(""))) {
                    tool.stripMetadata = true;
                } else if (name.equals(Messages3.decodeString("")) || name.equals(KeyB.decodeString(""))) {
                    tool.useCompressedFormat = true;
                } else if (name.equals("") || name.equals(Messages3.decodeString(""))) {
                    tool.compressOutput = true;
                } else {
                    FontSubsetTool.printUsage();
                    System.exit(1);
                }
                continue;
            }
            // An argument not taken as an option fills the input path first, then the output path;
            // any further one prints usage and exits with status 1.
            if (tool.inputFile == null) {
                tool.inputFile = new File(arg);
                continue;
            }
            if (tool.outputFile == null) {
                tool.outputFile = new File(arg);
                continue;
            }
            FontSubsetTool.printUsage();
            System.exit(1);
        }
        // These checks run only after all arguments are read, so the order of options does not
        // affect them.
        if (tool.stripMetadata && tool.useCompressedFormat) {
            System.err.println(KeyB.decodeString(""));
            System.exit(1);
        }
        if (tool.charPattern != null && tool.charList != null) {
            System.err.println(Messages3.decodeString(""));
            System.exit(1);
        }
        // Each of these errors exits with status 1, while the help branch above exits with 0.
        if (tool.inputFile == null || tool.outputFile == null) {
            printUsage();
            System.exit(1);
        }
        // The pattern is expanded here, before processFile, so processFile only deals with
        // charList. An expansion that finds no characters is an error exit.
        if (tool.charPattern != null) {
            tool.charList = collectMatchingChars(tool.charPattern);
            if (tool.charList.isEmpty()) {
                System.err.println(KeyB.decodeString(""));
                System.exit(1);
            }
        }
        tool.processFile();
    }

    private static void printUsage() {
        System.out.println(Messages3.decodeString(""));
        System.out.println(KeyB.decodeString(""));
        System.out.println(Messages3.decodeString(""));
        System.out.println(KeyB.decodeString(""));
        System.out.println(Messages3.decodeString(""));
        System.out.println(KeyB.decodeString(""));
        System.out.println(Messages3.decodeString(""));
        System.out.println(KeyB.decodeString(""));
        System.out.println(Messages3.decodeString(""));
        System.out.println(KeyB.decodeString(""));
    }

    public void processFile() throws IOException {
        FontFileFactory builder = FontFileFactory.getInstance();
        try (FileInputStream fis = new FileInputStream(inputFile)) {
            // The array is sized from the file length cast to int.
            byte[] data = new byte[(int) inputFile.length()];
            fis.read(data);
            // Only the first font returned by readFonts is used.
            Document2 doc = builder.readFonts(data)[0];
            List<CmapKey> cmapTypes = new ArrayList<>();
            // The subset keeps a single cmap, the Windows Unicode one, which setCmapKeys receives
            // along with 1 as its second argument.
            cmapTypes.add(CmapKey.WINDOWS_UNICODE);
            // Each pass starts again from the originally loaded font.
            for (int i = 0; i < repeatCount; i++) {
                Document2 result;
                if (charList != null) {
                    // The subset pass keeps the glyphs that GlyphClosure finds for charList, and
                    // only the tables listed below.
                    FontTransform subset = new SubsetTransform(doc, builder);
                    subset.setCmapKeys(cmapTypes, 1);
                    subset.setGlyphs(GlyphClosure.glyphIdsFor(doc, charList));
                    Set<Integer> keepTables = new HashSet<>();
                    keepTables.add(TableTags.SUBSET_FIRST);
                    keepTables.add(TableTags.SUBSET_SECOND);
                    keepTables.add(TableTags.SUBSET_THIRD);
                    keepTables.add(TableTags.SUBSET_FOURTH);
                    keepTables.add(TableTags.SHARED_FIRST);
                    keepTables.add(TableTags.SUBSET_FIFTH);
                    keepTables.add(TableTags.SHARED_SECOND);
                    keepTables.add(TableTags.SHARED_THIRD);
                    keepTables.add(TableTags.SHARED_FOURTH);
                    keepTables.add(TableTags.SHARED_FIFTH);
                    keepTables.add(TableTags.fromBytes(new byte[]{}));
                    keepTables.add(TableTags.fromBytes(new byte[]{}));
                    subset.setTables(keepTables);
                    // takeValue pulls the transformed font out of the transform's result.
                    result = subset.transform().takeValue();
                } else {
                    // Without a character list, the loaded font goes on to the later steps
                    // unchanged.
                    result = doc;
                }
                // When retainHints is set, a second pass filters result, whether subset or not,
                // down to its own table list. That list shares five SHARED tags with the subset
                // list.
                if (retainHints) {
                    FontTransform hintStrip = new TableFilterTransform(result, builder);
                    Set<Integer> keepTables = new HashSet<>();
                    keepTables.add(TableTags.FILTER_FIRST);
                    keepTables.add(TableTags.FILTER_SECOND);
                    keepTables.add(TableTags.FILTER_THIRD);
                    keepTables.add(TableTags.SHARED_FIRST);
                    keepTables.add(TableTags.SHARED_SECOND);
                    keepTables.add(TableTags.SHARED_THIRD);
                    keepTables.add(TableTags.SHARED_FOURTH);
                    keepTables.add(TableTags.SHARED_FIFTH);
                    hintStrip.setTables(keepTables);
                    result = hintStrip.transform().takeValue();
                }
                // The output file is opened again on each pass, so with a repeat count above one,
                // each pass overwrites the previous output.
                try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                    // There are three output paths, checked in this order: TableWriter,
                    // FontFileWriter with the compressOutput flag, or the factory's own writeFont.
                    // The first two build into a memory buffer and then copy it to the file.
                    if (stripMetadata) {
                        TableWriter ttfWriter = new TableWriter();
                        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                        ttfWriter.build(result).writeTo(bytes);
                        bytes.writeTo(fos);
                    } else if (useCompressedFormat) {
                        FontFileWriter woffWriter = new FontFileWriter(compressOutput);
                        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                        woffWriter.buildFont(result).writeTo(bytes);
                        bytes.writeTo(fos);
                    } else {
                        builder.writeFont(result, fos);
                    }
                }
            }
        }
    }
}
