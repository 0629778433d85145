/*
 * Reads a set of JVM system properties once, when the class is loaded, into public static string
 * fields, then derives public static boolean flags by testing those strings against prefixes. The
 * static block calls initialize, which must assign the strings before the flags, because every
 * flag helper reads osNameValue, tmpValue or appValue. A property that is missing or refused
 * leaves its field null, and a null value never matches a prefix, so the flags built on it come
 * out false. The File-returning methods instead read properties at call time, and getDataDirectory
 * picks its base directory through reflection when useReflectionFlag is set.
 */
package com.spire.pdf.packages;

import java.io.File;

/**
 * class contains set of system properties and paths.
 */
public final class SystemPaths {
    /**
     * Every public field below is assigned in initialize: string fields hold raw property values,
     * or null when unreadable, and boolean fields hold prefix tests on three of those strings; the
     * fields are not final, so any later assignment overrides the startup values.
     */
    public static boolean winPathMatch;
    public static String userHomePath;
    public static boolean tempPathMatch;
    public static boolean unixPathMatch;
    public static boolean rootFlag;
    public static String rootValue;
    public static String classDirValue;
    public static String classDirValueB;
    public static boolean localPrefixFlag;
    public static String localValue;
    public static boolean stdPrefixFlag;
    public static String stdValue;
    public static boolean cachePathMatch;
    public static String osNameValue;
    public static String javaHomeValue;
    public static String jarPathValue;
    public static boolean cachePathFlag;
    public static boolean tempDirFlag;
    public static boolean userDirFlag;
    public static boolean configDirFlag;
    public static boolean dataDirFlag;
    public static String vendorValue;
    public static boolean versionFlag;
    public static boolean cacheFlagB;
    public static String libPathValue;
    public static String fileSepValue;
    public static String lineSepValue;
    public static String lineSepValueB;
    public static boolean sizeMatch;
    public static String vendorPrefixValue;
    public static boolean classpathMatch;
    public static String userNameValue;
    public static boolean jreFlag;
    private static final String emptyDefaultA = "";
    public static boolean dirCheckA;
    private static final String emptyDefaultB = "";
    public static boolean bundleFlag;
    private static final String emptyDefaultC = "";
    public static boolean legacyFlag;
    public static String userDirValue;
    public static boolean modeFlag;
    public static String appDataValue;
    public static boolean xdgFlag;
    public static String localeValue;
    public static boolean nativeFlag;
    public static String homeDirValue;
    public static boolean useReflectionFlag;
    private static final String emptyDefaultD = "";
    public static boolean osFlagA;
    public static boolean osFlagB;
    public static String cacheDirValue;
    public static boolean fontDirFlag;
    public static String tmpValue;
    public static boolean caseFlag;
    public static String supportValue;
    public static String installValue;
    public static String sepValue;
    public static boolean windowsFlag;
    public static String windowsValue;
    public static boolean macFlag;
    private static final String emptyDefaultE = "";
    public static boolean hasPrefixFlag;
    public static String prefixValue;
    public static boolean tmpFlag;
    public static String tmpValueB;
    public static boolean appFlag;
    public static String appValue;
    public static boolean sharedFlag;
    public static String sharedValue;
    public static boolean prefixFlagC;
    public static String prefixValueC;
    public static boolean prefixFlagD;
    public static String prefixValueD;
    public static boolean jarFlag;
    public static String jarValue;
    public static boolean extraFlag;
    public static boolean fallbackFlag;
    /** The path-list separator of the running system. */
    public static String pathSeparator;
    /** The oldest Windows release the platform check tells apart (name and version both match). */
    public static boolean platformFlagA;
    /** Operating-system families the platform check tells apart by name. */
    public static boolean platformFlagB;
    /**
     * Set in initialize by an OS-name prefix test, the same way as platformFlagB.
     */
    public static boolean platformFlagC;

    static {
        // Runs once at class load, so the fields are filled before any other member is used;
        // initialize is public and a later call re-reads every property and recomputes every flag.
        initialize();
    }

    /**
     * Order matters: osNameValue, tmpValue and appValue are assigned in the first block, before
     * any flag is computed, because the flag helpers read them; a flag line moved above them would
     * test a null and yield false.
     */
    public static void initialize() {
        homeDirValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        userDirValue = readSystemProperty(ExceptionMessages.decodeString(""));
        userHomePath = readSystemProperty("");
        localeValue = readSystemProperty("");
        prefixValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        windowsValue = readSystemProperty(ExceptionMessages.decodeString(""));
        stdValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        lineSepValueB = readSystemProperty(ExceptionMessages.decodeString(""));
        cacheDirValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        appValue = readSystemProperty(ExceptionMessages.decodeString(""));
        vendorPrefixValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        classDirValueB = readSystemProperty(ExceptionMessages.decodeString(""));
        sepValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        sharedValue = readSystemProperty(ExceptionMessages.decodeString(""));
        tmpValueB = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        appDataValue = readSystemProperty(ExceptionMessages.decodeString(""));
        userNameValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        supportValue = readSystemProperty(ExceptionMessages.decodeString(""));
        fileSepValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        localValue = readSystemProperty(ExceptionMessages.decodeString(""));
        rootValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        jarPathValue = readSystemProperty(ExceptionMessages.decodeString(""));
        jarValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        osNameValue = readSystemProperty(ExceptionMessages.decodeString(""));
        tmpValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        classDirValue = readSystemProperty(ExceptionMessages.decodeString(""));
        vendorValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        // Falls back to a second property only when the first is null; when it is non-null, the
        // first property is read again instead of reusing the earlier result.
        javaHomeValue = readSystemProperty(ExceptionMessages.decodeString("")) == null ? readSystemProperty(PdfGraphicsUtils.decodeString("")) : readSystemProperty(ExceptionMessages.decodeString(""));
        prefixValueD = readSystemProperty("");
        libPathValue = readSystemProperty("");
        prefixValueC = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        lineSepValue = readSystemProperty(ExceptionMessages.decodeString(""));
        installValue = readSystemProperty(PdfGraphicsUtils.decodeString(""));
        pathSeparator = readSystemProperty(ExceptionMessages.decodeString(""));
        // This group tests appValue alone against each prefix, so a null appValue makes all of
        // them false.
        cachePathFlag = matchesLocalPrefix("");
        localPrefixFlag = matchesLocalPrefix("");
        cachePathMatch = matchesLocalPrefix("");
        configDirFlag = matchesLocalPrefix(ExceptionMessages.decodeString(""));
        userDirFlag = matchesLocalPrefix(PdfGraphicsUtils.decodeString(""));
        dataDirFlag = matchesLocalPrefix(ExceptionMessages.decodeString(""));
        versionFlag = matchesLocalPrefix(PdfGraphicsUtils.decodeString(""));
        tempDirFlag = matchesLocalPrefix(ExceptionMessages.decodeString(""));
        // This group tests osNameValue alone; fallbackFlag is true when either of its two prefixes
        // matches.
        osFlagA = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        cacheFlagB = matchesOsPrefix(ExceptionMessages.decodeString(""));
        rootFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        unixPathMatch = matchesOsPrefix(ExceptionMessages.decodeString(""));
        fallbackFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString("")) || matchesOsPrefix(ExceptionMessages.decodeString(""));
        stdPrefixFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        legacyFlag = matchesOsPrefix(ExceptionMessages.decodeString(""));
        macFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        extraFlag = matchesOsPrefix(ExceptionMessages.decodeString(""));
        classpathMatch = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        modeFlag = matchesOsPrefix("");
        nativeFlag = matchesOsPrefix(ExceptionMessages.decodeString(""));
        jreFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        // True when any of the listed OS flags, or either of two further prefix tests, is true, so
        // it depends on all those flags being assigned above it.
        prefixFlagD = osFlagA || cacheFlagB || unixPathMatch || fallbackFlag || legacyFlag || nativeFlag || jreFlag || macFlag || extraFlag || classpathMatch
                || matchesOsPrefix(ExceptionMessages.decodeString("")) || matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        // Reduces to fallbackFlag && (decoded string equals classDirValueB); String.equals returns
        // false for a null argument, so an unreadable property turns the flag off, and this flag
        // alone decides whether getDataDirectory uses reflection.
        useReflectionFlag = !fallbackFlag || !ExceptionMessages.decodeString("").equals(classDirValueB) ? false : true;
        bundleFlag = matchesOsPrefix("");
        // Each flag in this group needs both osNameValue and tmpValue to be non-null and to start
        // with their own prefixes.
        caseFlag = matchesEnvPair("", PdfGraphicsUtils.decodeString(""));
        xdgFlag = matchesEnvPair("", ExceptionMessages.decodeString(""));
        dirCheckA = matchesEnvPair(PdfGraphicsUtils.decodeString(""), ExceptionMessages.decodeString(""));
        fontDirFlag = matchesEnvPair(PdfGraphicsUtils.decodeString(""), ExceptionMessages.decodeString(""));
        winPathMatch = matchesEnvPair(PdfGraphicsUtils.decodeString(""), ExceptionMessages.decodeString(""));
        prefixFlagC = matchesEnvPair(PdfGraphicsUtils.decodeString(""), ExceptionMessages.decodeString(""));
        sharedFlag = matchesEnvPair(PdfGraphicsUtils.decodeString(""), ExceptionMessages.decodeString(""));
        windowsFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        hasPrefixFlag = matchesEnvPair("", ExceptionMessages.decodeString(""));
        appFlag = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        tempPathMatch = matchesEnvPair("", "");
        osFlagB = matchesEnvPair("", ExceptionMessages.decodeString(""));
        jarFlag = matchesEnvPair("", PdfGraphicsUtils.decodeString(""));
        tmpFlag = matchesEnvPair("", ExceptionMessages.decodeString(""));
        sizeMatch = matchesEnvPair("", PdfGraphicsUtils.decodeString(""));
        platformFlagA = matchesEnvPair("", ExceptionMessages.decodeString(""));
        platformFlagB = matchesOsPrefix(PdfGraphicsUtils.decodeString(""));
        platformFlagC = matchesOsPrefix(ExceptionMessages.decodeString(""));
    }

    /**
     * Like startsWithNonNull, it returns false for a null value; a null prefix with a non-null
     * value would throw NullPointerException from startsWith.
     */
    private static boolean startsWithOrNull(String value, String prefix) {
        return value != null && value.startsWith(prefix);
    }

    private static boolean startsWithNonNull(String value, String prefix) {
        return value != null && value.startsWith(prefix);
    }

    /**
     * Pairs the OS name with tmpValue, so a match on only one of the two still gives false.
     */
    private static boolean matchesEnvPair(String osPrefix, String tmpPrefix) {
        return matchesBothPrefixes(osNameValue, tmpValue, osPrefix, tmpPrefix);
    }

    private static boolean matchesOsPrefix(String osPrefix) {
        return startsWithNonNull(osNameValue, osPrefix);
    }

    /**
     * Reads the property on each call instead of using the fields set by initialize, and it
     * catches none of the exceptions readSystemProperty absorbs; an unset property passes null to
     * the File constructor, which throws NullPointerException.
     */
    public static File getHomeDirectory() {
        return new File(System.getProperty(""));
    }

    /**
     * Shares the null-tolerant test with the first flag group, all of which read appValue.
     */
    private static boolean matchesLocalPrefix(String prefix) {
        return startsWithOrNull(appValue, prefix);
    }

    /**
     * Never throws for a single key: a SecurityException is reported on standard error and an
     * IllegalArgumentException is dropped silently, and both give null, so initialize always
     * finishes and callers must expect null values.
     */
    private static String readSystemProperty(String key) {
        String property;
        try {
            property = System.getProperty(key);
        } catch (SecurityException e) {
            // Prints the refused key between two decoded text pieces, then execution continues
            // with a null value.
            System.err.println(PdfGraphicsUtils.decodeString("") + key + ExceptionMessages.decodeString(""));
            property = null;
        } catch (IllegalArgumentException e) {
            // an empty key names no property
            property = null;
        }
        return property;
    }

    public static File getTempDirectory() {
        return new File(System.getProperty(""));
    }

    public static File getConfigDirectory() {
        return new File(System.getProperty(""));
    }

    /**
     * Checks both values for null before either startsWith call, so a missing property yields
     * false instead of an exception.
     */
    private static boolean matchesBothPrefixes(String osName, String other, String osPrefix, String otherPrefix) {
        return osName != null && other != null && osName.startsWith(osPrefix) && other.startsWith(otherPrefix);
    }

    /**
     * Any failure, such as a missing class or method or an exception from the invoked method,
     * propagates to getDataDirectory, and a result that is not a File throws ClassCastException at
     * the cast.
     */
    private static File invokePlatformDir() throws Exception {
        PdfGraphicsUtils.decodeString("");
        ExceptionMessages.decodeString("");
        // Loads a class by name, finds a public no-argument method on it and invokes it with a
        // null target, which only works for a static method.
        return (File) Class.forName(PdfGraphicsUtils.decodeString("")).getMethod(ExceptionMessages.decodeString("")).invoke(null);
    }

    /**
     * Uses a reflectively resolved base directory when enabled, otherwise a
     * directory taken from a system property.
     */
    public static File getDataDirectory() {
        // Assigned on every path below, so the method never returns null.
        File dataDir;
        // Only when useReflectionFlag was true at initialize time is the reflective base directory
        // tried.
        if (useReflectionFlag) {
            try {
                File baseDir = invokePlatformDir();
                dataDir = new File(baseDir, ExceptionMessages.decodeString(""));
                // mkdir returns false both when creation fails and when the subdirectory already
                // exists, and in either case the base directory itself is returned.
                if (!dataDir.mkdir()) {
                    dataDir = baseDir;
                }
            } catch (Exception e) {
                // Any exception thrown by the reflective lookup is caught here, and the directory
                // is then built from a system property read at call time.
                dataDir = new File(System.getProperty(""));
            }
        } else {
            dataDir = new File(System.getProperty(""));
        }
        return dataDir;
    }
}
