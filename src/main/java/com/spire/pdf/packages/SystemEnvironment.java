package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;

public class SystemEnvironment {
    private static int flag = 0;
    private static Hashtable propertyCache = null;

    private static Hashtable settings;
    public static String lineSeparator;
    public static boolean useCommandLookup;

    static {
        settings = new Hashtable();
        lineSeparator = SystemPaths.jarPathValue != null ? SystemPaths.jarPathValue : System.lineSeparator();
        useCommandLookup = SystemPaths.bundleFlag;
    }

    private static ResultDescriptor createPlatform(int platformID, int major, int minor, String path) {
        HttpVersion fallbackValue = new HttpVersion(major, minor);
        HttpVersion finalValue = fallbackValue;

        return newPlatform(platformID, finalValue, path);
    }

    public static String getSystemDirectory() {

        return resolveValue(37);

    }

    public static void setSetting(String name, String value, int io_System_EnvironmentVariableTarget)  {
        if (name == null) {
            throw new NullValueException(SettingsRegistry.decodeString(""));
        }
        if (value == null) {
            throw new NullValueException("");
        }
        if (StringUtils2.equalsNullSafe(name, StringUtils2.EMPTY)) {
            throw new ArgumentException(StreamReader.decryptString(""), SettingsRegistry.decodeString(""));
        }
        if (StringUtils2.indexOfChar(name, '=') != -1) {
            throw new ArgumentException(StreamReader.decryptString(""), SettingsRegistry.decodeString(""));
        }
        if (name.charAt(0) == '\u0000') {
            throw new ArgumentException(StreamReader.decryptString(""), SettingsRegistry.decodeString(""));
        }
        switch (io_System_EnvironmentVariableTarget) {
            case 0:
            case 2:
                putProperty(name, value);
            case 1:
                break;
            default:
                throw new ArgumentException(StreamReader.decryptString(""));
        }

        if (settings.contains(name)) {
            settings.set_Item(name, value);
        } else {
            settings.addItem(name, value);
        }


    }

    public static int getProcessorCount()
    {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String buildCommandLine() {
        StrBuilder builder = new StrBuilder();
        String[] args = getCommandArgs();
        int count = args.length;

        for(int argIndex = 0; argIndex < count; ++argIndex) {
            String arg = args[argIndex];
            String prefix = "";
            boolean hasQuote = false;

            for(int charIndex = 0; charIndex < arg.length(); ++charIndex) {
                if (prefix.length() == 0 && CharClassifier.isDelimiter(arg.charAt(charIndex))) {
                    prefix = "";
                } else if (arg.charAt(charIndex) == '"') {
                    hasQuote = true;
                }
            }

            if (hasQuote && prefix.length() != 0) {
                arg = StringUtils2.replaceText(arg, "", SettingsRegistry.decodeString(""));
            }

            builder.appendFormat(StreamReader.decryptString(""), new Object[]{prefix, arg});
        }

        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }

        return builder.toString();
    }

    public static String getPropertyForMode(String key, int target) {
        String value = null;
        switch (target) {
            case 0:
            case 2:
                value = getProperty(key);
            case 1:
                return value;
            default:
                throw new ArgumentException(StreamReader.decryptString(""));
        }
    }

    public static String getHostName2() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            throw new com.spire.ms.System.Exception(e.getMessage(), e);
        }
    }

    private static String runCommand(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            process.waitFor();
            InputStream inputStream = process.getInputStream();
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String result = new String(buffer);
            //extract the result from the standard output stream
            String[] splitResult = result.split(SettingsRegistry.decodeString(""));
            if (splitResult.length == 0) {
                return "";
            }
            splitResult = splitResult[splitResult.length - 1].split(StreamReader.decryptString(""));
            if (splitResult.length == 0) {
                return "";
            }
            return splitResult[splitResult.length - 1];
        } catch (Exception e) {
            return e.getMessage();
        }

    }
    public static String[] getRootDirectories() {
        File[] roots = File.listRoots();
        String[] names = new String[roots.length];
        for (int i = 0; i < roots.length; i++) {
            names[i] = roots[i].toString();
        }
        return names;
    }


    private static String readConfigValue(String configDir, String baseDir, String key, String defaultName) {
        String value = getProperty(key);
        if (value == null || StringUtils2.equalsNullSafe(value, StringUtils2.EMPTY)) {
            String configFile = FilePathResolver.combine(configDir, StreamReader.decryptString(""));
            if (!FileUtil.isExistingFile(configFile)) {
                value = FilePathResolver.combine(baseDir, defaultName);
            } else {
                try {
                    DecodingLineReader reader = new DecodingLineReader(configFile);
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            String trimmed = StringUtils2.trimWhitespace(line);
                            int separator = StringUtils2.indexOfChar(trimmed, '=');
                            if (separator > 8 && StringUtils2.equalsNullSafe(StringUtils2.substringRange(trimmed, 0, separator), key)) {
                                value = StringUtils2.trimChars(StringUtils2.substringFrom(trimmed, separator + 1), '"');
                                boolean relative;
                                if (StringUtils2.startsWithInvariant(value, SettingsRegistry.decodeString(""))) {
                                    value = StringUtils2.substringFrom(value, 6);
                                    relative = true;
                                } else {
                                    relative = !StringUtils2.startsWithInvariant(value, "");
                                }

                                if (relative) {
                                    value = FilePathResolver.combine(baseDir, value);
                                }
                                return value;
                            }
                        }
                    } finally {
                        reader.dispose();
                    }
                } catch (FileNotFoundFault ignored) {
                }
                value = FilePathResolver.combine(baseDir, defaultName);
            }
        }

        return value;
    }


    public static boolean isUnsupported() {
        throw new NotImplementedException();
    }


    public static String[] getCommandArgs() {

        String value = System.getProperty(SettingsRegistry.decodeString(""));
        if (value == null) {
            return new String[0];
        } else {

            return StringUtils2.splitWhitespace(System.getProperty(StreamReader.decryptString("")));
        }
    }


    public static IDictionary getSettingsMap(int io_System_EnvironmentVariableTarget) {

        IDictionary dictionary = null;
        switch (io_System_EnvironmentVariableTarget) {
            case 0:
            case 2:
                dictionary = getProperties();
                break;
            case 1:
                dictionary = settings;
                break;
            default:
                throw new ArgumentException(SettingsRegistry.decodeString(""));
        }

        return dictionary;

    }

    private static HttpVersion parseVersion(String version) {
        version = new StringBuilder(1000).insert(0, version.trim()).append('.').toString();
        List<String> parts = new List<String>();
        String current = StringUtils2.EMPTY;
        for (char character : version.toCharArray()) {
            if (character == ' ')
                break;
            if (((character == '.') || (character == '-')) && !StringUtils2.isNullOrEmpty(current)) {
                parts.add(current);
                current = StringUtils2.EMPTY;
                continue;
            }
            if ((parts.size() != 0) || (Character.isDigit(character)))
                current = new StringBuilder(900).insert(0, current).append(character).toString();
        }
        int[] numbers = {0, 0, 0, 0};
        int numVersion = parts.size();
        if (numVersion > 4) {
            numVersion = 4;
        }

        for (int i = 0; i < numVersion; i++)
        {
            int val = parseInt((String)parts.get(i));
            numbers[i] = val;
        }
        HttpVersion result = null;
        switch (numVersion) {
            case 0:
                result = new HttpVersion(0, 0);
                break;
            case 1:
            case 2:
                result = new HttpVersion(numbers[0], numbers[1]);
                break;
            case 3:
                result = new HttpVersion(numbers[0], numbers[1], numbers[2]);
                break;
            case 4:
                result = new HttpVersion(numbers[0], numbers[1], numbers[2], numbers[3]);
        }
        return result;

    }

    public static void exitProcess(int status) {
        System.exit(status);
    }


    public  static ResultDescriptor detectPlatform() {
        ResultDescriptor result = null;
        String osname = SystemPaths.osNameValue;
        String osversion = SystemPaths.tmpValue;
        String osarch = SystemPaths.rootValue;
        if (SystemPaths.bundleFlag) {
            if (SystemPaths.platformFlagA)
                result = createPlatform(1, 4, 0, osarch);
            else if (SystemPaths.sharedFlag)
                result = createPlatform(1, 4, 10, osarch);
            else if (SystemPaths.hasPrefixFlag)
                result = createPlatform(1, 4, 90, osarch);
            else if (SystemPaths.windowsFlag)
                result = createPlatform(3, 3, 0, osarch);
            else if (SystemPaths.appFlag) {
                if (osversion.equals(SettingsRegistry.decodeString("")))
                    result = createPlatform(2, 4, 0, osarch);
                else
                    result = createPlatform(2, 3, 51, osarch);
            } else if (SystemPaths.tempPathMatch)
                result = createPlatform(2, 5, 1, osarch);
            else if (SystemPaths.osFlagB)
                result = createPlatform(2, 6, 0, osarch);
            else if (SystemPaths.jarFlag)
                result = createPlatform(2, 6, 1, osarch);
            else if (SystemPaths.tmpFlag)
                result = createPlatform(2, 6, 2, osarch);
            else if (SystemPaths.sizeMatch)
                result = createPlatform(2, 6, 3, osarch);
            else if (SystemPaths.caseFlag)
                result = createPlatform(2, 5, 0, osarch);
            else if (SystemPaths.xdgFlag)
                result = createPlatform(2, 5, 2, osarch);
            else if (SystemPaths.dirCheckA)
                result = createPlatform(2, 6, 0, osarch);
            else if (SystemPaths.fontDirFlag)
                result = createPlatform(2, 6, 1, osarch);
            else if (SystemPaths.winPathMatch)
                result = createPlatform(2, 6, 2, osarch);
            else {
                result = newPlatform(2, parseVersion(osversion), osarch);
            }
        } else if (SystemPaths.legacyFlag)
            result = newPlatform(6, parseVersion(osversion), osarch);
        else if (SystemPaths.platformFlagB)
            result = newPlatform(4, parseVersion(osversion), osarch);
        else if (SystemPaths.platformFlagC)
            result = newPlatform(7, parseVersion(osversion), osarch);
        else if (SystemPaths.modeFlag)
            result = newPlatform(8, parseVersion(osversion), osarch);
        else {

            throw new InvalidStateException(StringUtils2.format(StreamReader.decryptString(""), osname, osversion, osarch));
        }
        return result;
    }



    public static boolean isHeadless() {
        return false;
    }


    public static void putProperty(String name, String property) {
        if (name == null) {
            throw new NullValueException(StreamReader.decryptString(""));
        }
        if (property == null) {
            throw new NullValueException("");
        }
        if (StringUtils2.equalsNullSafe(name, StringUtils2.EMPTY)) {
            throw new ArgumentException(SettingsRegistry.decodeString(""), StreamReader.decryptString(""));
        }
        if (StringUtils2.indexOfChar(name, '=') != -1) {
            throw new ArgumentException(SettingsRegistry.decodeString(""), StreamReader.decryptString(""));
        }
        if (name.charAt(0) == '\u0000') {
            throw new ArgumentException(SettingsRegistry.decodeString(""), StreamReader.decryptString(""));
        }
        name = name.toLowerCase();
        if (loadProperties().containsKey(name)) {
            loadProperties().set_Item(name, property);
        } else {
            loadProperties().addItem(name, property);
        }

    }

    public static long getMaxMemory()
    {
        return 0L;
    }




    public static int getDefaultCode()
    {
        return 0;
    }


    public static HttpVersion getUnavailableVersion() {
        throw new NotImplementedException();
    }


    private static String resolveByTable(int code) {
        String result = StringUtils2.EMPTY;
        String root = SystemPaths.libPathValue;
        String defaultPrefix = FilePathResolver.combine(FilePathResolver.combine(root, StreamReader.decryptString("")),SettingsRegistry.decodeString(""));
        String defaultPath = FilePathResolver.combine(root, StreamReader.decryptString(""));
        boolean recentJava = (SystemPaths.platformFlagC || SystemPaths.legacyFlag);
        switch (code) {
            case 0:
            case 16:
                result = readConfigValue(defaultPath, root, SettingsRegistry.decodeString(""), StreamReader.decryptString(""));
                break;
            case 2:
            case 7:
            case 8:
            case 9:
            case 11:
            case 17:
            case 33:
            case 34:
            case 37:
            case 43:
                result = StringUtils2.EMPTY;
                break;
            case 13:
                if (recentJava)
                    result = FilePathResolver.combine(root, SettingsRegistry.decodeString(""));
                else
                    result = readConfigValue(defaultPath, root, StreamReader.decryptString(""), SettingsRegistry.decodeString(""));
                break;
            case 28:
                result = defaultPrefix;
                break;
            case 32:
                if (recentJava)
                    result = FilePathResolver.combine(FilePathResolver.combine(root, StreamReader.decryptString("")),SettingsRegistry.decodeString(""));
                else
                    result = StringUtils2.EMPTY;
                break;
            case 5:
                result = root;
                break;
            case 6:
                if (recentJava)
                    result = FilePathResolver.combine(
                            FilePathResolver.combine(root, SettingsRegistry.decodeString("")),
                            StreamReader.decryptString(""));
                else
                    result = StringUtils2.EMPTY;
                break;

            case 21:
                result = readConfigValue(defaultPath, root, SettingsRegistry.decodeString(""),StreamReader.decryptString(""));
                break;
            case 35:
                result = SettingsRegistry.decodeString("");
                break;
            case 39:
                if (recentJava)
                    result = FilePathResolver.combine(root, StreamReader.decryptString(""));
                else
                    result = readConfigValue(defaultPath, root, SettingsRegistry.decodeString(""),StreamReader.decryptString(""));
                break;
            case 38:
                if (recentJava)
                    result = StreamReader.decryptString("");
                else
                    result = StringUtils2.EMPTY;
                break;
            case 26:
                result = defaultPath;
                break;
            default:

                result = "";
                break;
        }
        return result;
    }

    public static String getStackTraceText()
    {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] elements = new com.spire.ms.System.Exception().getStackTrace();
        for (StackTraceElement element : elements)
            sb.append(element.toString()).append(getLineSeparator());

        return sb.toString();
    }


    public static void runFinalizers(String value) {
        System.runFinalization();

    }
    public static String getMachineId()
    {
        return FileUtils3.getWorkingDirectory();
    }
    public static String expandProperties(String filename) {
        String result = filename;
        Iterator it = loadProperties().getKeys().iterator();
        while (it.hasNext())
        {
            Object key = it.next();
            String s_key = new StringBuilder(1000).insert(0, "").append(key).append("").toString();
            int idx = StringUtils2.indexOfOption(result, s_key, (short) 3);
            while (idx != -1)
            {
                result = StringUtils2.removeRange(result, idx, s_key.length());
                result = StringUtils2.insertAt(result, idx, (String)loadProperties().get_Item(key));
                idx = StringUtils2.indexOfOption(result, s_key, (short) 3);
            }
        }
        return result;
    }

    private static String resolveByCommand(int code) {
        String result;
        switch (code)
        {
            case 0:
            case 16:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 13:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 28:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 32:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 5:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 6:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 21:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 39:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 38:
                result = getProperty(StreamReader.decryptString(""));
                break;
            case 26:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 2:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 11:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 9:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 8:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 7:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 35:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 43:
                result = getProperty(SettingsRegistry.decodeString(""));
                break;
            case 34:
                result = runCommand(StreamReader.decryptString(""));
                break;
            case 33:
                result = runCommand(SettingsRegistry.decodeString(""));
                break;
            case 17:
                result = "";
                break;
            case 37:
                result = getProperty(SettingsRegistry.decodeString(""));
                break;
            default:
                result = "";
                break;
        }
        return result;
    }
    public static String resolveValue(int code)
    {
        if (useCommandLookup)
            return resolveByCommand(code);
        else
            return resolveByTable(code);
    }

    public static String getHostname()
    {
        return getHostName2();
    }
    private static ResultDescriptor newPlatform(int p, HttpVersion v, String path) {
        return new ResultDescriptor(p, v, path);
    }
    public static void failUnsupported(String code)
    {
        throw new NotImplementedException();
    }
    public static String getLineSeparator()
    {
        return lineSeparator;
    }
    public static String getPathSeparator()
    {
        return SystemPaths.pathSeparator;
    }

    private static int parseInt(String value)
    {
        int[] out = new int[1];
        IntegerHelper.tryParseInt(value, out);
        return out[0];
    }

    public static void setFlag(int value) {
        SystemEnvironment.flag = value;
    }

    public static String getProperty(String key) {
        Hashtable t = loadProperties();
        String value = (String) t.get_Item(key.toLowerCase());
        return value;
    }

    private static synchronized Hashtable loadProperties() {
        if (propertyCache == null)
        {
            Runtime runtime = Runtime.getRuntime();
            String osname = System.getProperty(SettingsRegistry.decodeString("")).toLowerCase();
            propertyCache = new Hashtable();
            try
            {
                Process proc;
                if (osname.contains(StreamReader.decryptString("")))
                {
                    proc = runtime.exec(SettingsRegistry.decodeString(""));
                }
                else if (osname.contains(StreamReader.decryptString("")) || osname.contains(SettingsRegistry.decodeString("")))
                {
                    proc = runtime.exec(StreamReader.decryptString(""));
                }
                else
                {
                    proc = runtime.exec(SettingsRegistry.decodeString(""));
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                while (true)
                {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    else
                    {
                        int index = line.indexOf('=');
                        if (index > 0)
                        {
                            String key = line.substring(0, index);
                            index++;
                            String val = line.substring(index);
                            propertyCache.set_Item(key.toLowerCase(), val);
                        }
                    }
                }
            }
            catch (IOException ex)
            {
                throw new PdfException(ex.getMessage(), ex);
            }
        }

        return propertyCache;
    }


    public static int getFlag() {
        return flag;
    }
    public static IDictionary getProperties()
    {
        return loadProperties();
    }
    }
