package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

import java.util.Hashtable;

public class ContentWriter5 implements IDisposable
{
    //region Fields

    private Stack stateStack = new Stack();

    public String namePrefix = "";

    private int flushThreshold = 4096;

    private Hashtable<String, String> writtenKeys = new Hashtable<>();

    private static final String INDENT = "\t";

    private InputSource output;

    private String path;

    public static CodePageEncoding DEFAULT_SETTINGS = CodePageEncoding.utf8Bom();

    private PageMarkupWriter writer;

    private EntryRegistry3 pageCache;

    private DictKeywords pendingItem;

    private ContentState currentState;

    //endregion

    //region Accessors

    public ContentState getCurrentState() {
        return currentState;
    }

    public void setCurrentState( ContentState value) {
        currentState = value;
    }

    public String getPath() {
        return path;
    }

    //endregion

    /// <summary>
    /// Initializes a new instance of the <see cref="ContentWriter5"/> class.
    /// </summary>
    /// <param name="outputPath">The output path.</param>
    public ContentWriter5(String outputPath) {
        this(outputPath, FilePathResolver.getDirectoryName(outputPath));
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ContentWriter5"/> class.
    /// </summary>
    /// <param name="outputPath">The output path.</param>
    /// <param name="assetDirectory">The asset directory.</param>
    public ContentWriter5(String outputPath, String assetDirectory) {
        this(new FileStream(outputPath, 2, 2,
                1 ),

                assetDirectory);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ContentWriter5"/> class.
    /// </summary>
    /// <param name="io">The I/O.</param>
    /// <param name="mediaDirectory">The media directory.</param>
    public ContentWriter5(InputSource io, String mediaDirectory) {
        WriterSettings writerSettings;

        // Create writer settings
        writerSettings = new WriterSettings();
        writerSettings.setFlatten(true);
        writerSettings.setHandler(new ByteStringDecoder(false));
        writerSettings.setLineWidth(0);

        // Capture the output
        output = io;

        // Create the writer
        writer = PageMarkupWriter.create(output, writerSettings);

        // Configure paths
        path = mediaDirectory;

        // Ensure the directory exists
        if (!FileUtils3.isDirectory2(mediaDirectory))
            FileUtils3.createDirectory(mediaDirectory);

        // Open the initial reference cache
        openNewCache();
    }

    private void openNewCache() {
        Hashtable<String, DictKeywords> entries = null;
        if (pageCache != null) {
            entries = pageCache.getEntries();
            pageCache.release();
            pageCache = null;
        }

        // Open a new page cache
        pageCache = new EntryRegistry3(
                FilePathResolver.combine
                        (path, StringUtils2.format
                                (namePrefix, (EntryRegistry3.getSharedCounter() + 1))));
        if (entries != null)
            pageCache.setEntries(entries);
        // The next id never starts at zero
        pageCache.setNextId((EntryRegistry3.getSharedCounter()) * flushThreshold == 0
                ? 1 : (EntryRegistry3.getSharedCounter()) * flushThreshold);
        EntryRegistry3.setSharedCounter(EntryRegistry3.getSharedCounter() + 1);
    }

    //region Opening Elements
    public void beginPendingItem() {
        pendingItem = new DictKeywords();
    }

    public void addPendingAttribute(DictKey attribute, String value) {
        if (pendingItem == null)
            throw new IllegalStateException(FontSizedMetrics.xorDecode(
                    ""));
        pendingItem.addAttribute(attribute, value);
    }

    public void finishPendingItem() {
        String key;

        if (pendingItem == null)
            throw new IllegalStateException(CompositeRecord.xorDecode(
                    ""));

        // Check if the pending entry is already in the cache
        if (pageCache.containsEntry(pendingItem)) {
            key = pageCache.findKey(pendingItem);
        }
        // Start a new cache if the current one has been flushed
        else if ((pageCache.getNextId()) % (flushThreshold * (EntryRegistry3.getSharedCounter()))
                == 0) {
            openNewCache();
            key = pageCache.addNewEntry(pendingItem);
        }
        // Register entry with cache
        else
            key = pageCache.addNewEntry(pendingItem);

        // Add the key attribute
        addAttribute(HtmlAttribute.Key, key);
        pendingItem = null;
    }

    public void registerResourceOnce
            ( FontSizedMetrics dictionaryLength,
             String key) {
        // Verify if the resource has been previously cached
        if (!writtenKeys.containsKey(key)) {
            writtenKeys.put(key, "");
            pageCache.writeDictionary(dictionaryLength,
                    key);
        }
    }

    public void registerObject(String key, DictKeywords value) {
        // Start a new cache if the current one has been flushed
        if ((pageCache.getNextId()) % (flushThreshold * (EntryRegistry3.getSharedCounter()))
                == 0) {
            openNewCache();
        }
        pageCache.putNamedEntry(key, value);
    }

    public void writeKeyValue
            ( String key,  Object value) {
        // Render the formatted value
        String keyValue = StringUtils2.format(key, value);
        writer.write(keyValue);
    }

    public void writeLine( String text) {
        writer.write(text);
        writeNewline();
    }

    public void writeFormattedLine
            ( String format,  Object firstArg,  Object secondArg,
             Object thirdArg) {
        String line;

        // Render the formatted line
        line = StringUtils2.format(format, firstArg, secondArg, thirdArg);
        writer.write(line);

        writeNewline();
    }

    public void writeFormattedPair
            ( String format,  Object firstArg,  Object secondArg) {
        // Write the formatted pair followed by a newline
        writer.write(StringUtils2.format(format, firstArg, secondArg));
        writeNewline();
    }

    public void writeFormattedNewline
            ( String format,  Object arg0) {
        // Write the formatted argument and append a newline
        writer.write(StringUtils2.format(format, arg0));
        writeNewline();
    }

    public void appendFormatted
            ( String format,  Object... args) {
        writer.write(StringUtils2.format(format, args));
    }

    public void writeFormatted
            ( String format,  Object... args) {
        writer.write(StringUtils2.format(format, args));
        writeNewline();
    }

    public void writeNewline() {
        // Write a system-specific new line sequence
        writer.write(SystemEnvironment.lineSeparator);
    }

    public void appendFormattedLine
            ( String format,  Object arg0,  Object arg1,  Object arg2) {
        // Append formatted output using the supplied arguments
        writer.write(StringUtils2.format(format, arg0, arg1, arg2));
    }

    public void appendFormattedPair
            ( String format,  Object arg0,  Object arg1) {
        writer.write(StringUtils2.format(format, arg0, arg1));
    }
    //endregion

    //region Element Structure

    public void startElementWith
             (ElementType elementType,  String elementName) {
        // Create a new element state
        ContentState localState = new ContentState(elementType);

        // Notify the element hook
        onStartElement(elementType);

        // Create the new element block
        if (elementName == null)
            writer.beginElement(nameOfState(localState));
        else
            writer.beginElementWith(nameOfState(localState), elementName);

        setCurrentState(localState);
        pushState(getCurrentState());
    }

    public void onStartElement( ElementType elementType)
    {

    }

    public void startElement( ElementType elementType) {
        startElementWith(elementType, null);
    }

    private static int countWhitespaceRun( String str,
                                          int start) {
        int index;

        index = start;
        int count = 0;

        // Scan for sequences of consecutive whitespace
        while (index < str.length()) {
            // Break if a non-whitespace character is
            // encountered
            char symbol = str.charAt(index);
            if (!CharClassifier.isWhitespace(symbol))
                break;

            count += 1;
            index += 1;
        }
        return count;
    }

    public void writeText
             (String text)
    {
        int runLength;

        StringBuilder tokenBuilder = new StringBuilder();
        int index = 0;

        // Scan the text buffer while there are characters to process
        while (index < text.length())
        {
            // Capture the character at the current index
            char current = text.charAt(index);
            if (!CharClassifier.isWhitespace(current))
            {
                tokenBuilder.append(current);
            }
            else
            {
                // Count the consecutive whitespace characters
                runLength = countWhitespaceRun(text, index) ;
                if (runLength == 1)
                    tokenBuilder.append(current);
                else
                {
                    // Flush accumulated token text when whitespace follows
                    writer.write(tokenBuilder.toString());
                    tokenBuilder.delete(0, 0 + tokenBuilder.length());

                    // Advance the index beyond the whitespace run
                    index += runLength - 1;

                    // Output the whitespace
                    while (runLength != 0)
                    {
                        writer.writeWhitespace
                                (CompositeRecord.xorDecode(""));
                        runLength -= 1;
                    }
                }
            }
            index += 1;
        }

        // Write any remaining token characters
        if (tokenBuilder.length() != 0)
            writer.write(tokenBuilder.toString());
    }

    private StateEntry popState() {
        return (StateEntry)stateStack.pop();
    }

    private void pushState(ContentState parent) {
        ContentState parentState = null;

        if (stateStack.size() == 0)
            parentState = null;
        else
        {
            // Capture the current element state
            StateEntry currentElement;
            currentElement = (StateEntry)stateStack.peek();

            parentState = currentElement.getParentState();
        }
        // Push a new state entry represent the
        // current state
        StateEntry state = new StateEntry(parent,
                parentState);
        stateStack.push(state);
    }

    private void popAndSetState() {
        // Capture the element state prior to the transition
        StateEntry element;
        element = (StateEntry)popState();

        if (getCurrentState().getElementType() == ElementType.Annotation)
            writeLinkAnnotation();

        // Restore the state stored in the popped entry
        setCurrentState(element.getState());
    }

    public void endBlock() {
        popAndSetState();
        // Close the block
        writer.endElement();
    }

    public void finishBlock() {
        popAndSetState();
        // Print the closing bracket
        writer.finishElement();
    }
    //endregion

    private void writeLinkAnnotation() {
        String qualifiedName;
        String qualifiedPath;

        // Compute the destination path
        qualifiedPath = FilePathResolver.getDirectoryName
                (path);
        qualifiedName = qualifiedPath + "" + StringUtils2.format(namePrefix, (EntryRegistry3.getSharedCounter()));

        new ElementBuilder(this).withType
                (ElementType.Link).addAttribute
                (HtmlAttribute.Href, FontSizedMetrics.xorDecode
                        ("")).addAttribute(HtmlAttribute.Type, CompositeRecord.xorDecode
                (""))
                .addAttribute(HtmlAttribute.Target, qualifiedName)
                .write();
    }

    public String nameOfState( ContentState elementState) {
        String elementName;

        elementName = elementState.getName();
        return elementName;
    }

    public void addAttribute(HtmlAttribute type, String value) {
        String name;


        // Get the attribute name
        name = nameOfAttribute(new AttributeNames

                (type));

        // Write the attribute
        writer.writeAttribute(name, value);
    }

    public String nameOfAttribute(AttributeNames type) {
        String result = null;

        result = type.getName();

        return result;
    }

    public PageMarkupWriter getWriter() {
        return writer;
    }

    public void flushOutput() {
        writer.flush();
    }

    public void close() {
        // Close the cache
        pageCache.close();

        // Close the writer
        writer.close();
    }

    //region Disposable Members
    public void release(boolean disposing) {
        if (disposing) {
            // Release and clear the PDF builder
            if (writer != null) {
                writer.dispose();
                writer = null;
            }

            // Release and clear the reference cache
            if (pageCache != null) {
                pageCache.release();
                pageCache = null;
            }

            // Release and clear the IO
            if (output != null)
            {
                output.dispose();
                output = null;
            }
        }
    }

    @Override
    public void dispose() {
        release(true);
    }
    //endregion
}
