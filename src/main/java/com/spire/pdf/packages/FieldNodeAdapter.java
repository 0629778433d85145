/*
 * Adapts an image-key source into typed access and a flat snapshot. Getters resolve an element
 * from the source and cast it to the wanted chunk type, and the copy steps treat a null result as
 * absent. Create and write methods build a new element under the source's owner and hand it to
 * commit, which removes matching entries from the writable collection before adding the new one. A
 * source that is not an ItemCollection6 makes every commit throw. toRecord copies each present
 * element into a fresh FieldSnapshot, and createNode and populate both work through that snapshot.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

public class FieldNodeAdapter extends ElementBase {
   /**
    * Element store that every getter reads and every commit writes into; its owner becomes the
    * owner of each element created here.
    */
   private final ImageKeyLookup source;
   // set when the source is not a writable collection; commit() then refuses changes
   private final boolean readOnly;

   /**
    * Only an ItemCollection6 container can be written; any other container makes the adapter
    * read-only.
    */
   public FieldNodeAdapter(ImageKeyLookup container) {
      this.source = container;
      if (container instanceof ItemCollection6) {
         this.readOnly = false;
      } else {
         this.readOnly = true;
      }
   }

   /**
    * Appends one value to each list per item, so index i in keys, flags, reservedBytes, payloads,
    * extras and values always describes the same item.
    */
   private void copyItems(FieldSnapshot snapshot) {
      Iterator iterator = this.getItems().iterator();

      while (iterator.hasNext()) {
         InternationalTextEntry entry = (InternationalTextEntry) iterator.next();
         snapshot.keys.add(entry.getKey());
         snapshot.flags.add(Boolean.valueOf(entry.isFlagged()));
         snapshot.reservedBytes.add(Integer.valueOf(entry.getReservedByte()));
         snapshot.payloads.add(entry.getPayload());
         snapshot.extras.add(entry.getExtra());
         snapshot.values.add(entry.getValue());
      }

   }

   /**
    * Copies the eight colour components through toFixed5; hasColor stays false when there is no
    * colour data.
    */
   private void copyAppearance(FieldSnapshot snapshot) {
      ColorData sample = this.getColorData();
      if (sample != null) {
         snapshot.color0 = PngStreamUtils.toFixed5(sample.getComponent0());
         snapshot.color1 = PngStreamUtils.toFixed5(sample.getComponent1());
         snapshot.color2 = PngStreamUtils.toFixed5(sample.getComponent2());
         snapshot.color3 = PngStreamUtils.toFixed5(sample.getComponent3());
         snapshot.color4 = PngStreamUtils.toFixed5(sample.getComponent4());
         snapshot.color5 = PngStreamUtils.toFixed5(sample.getComponent5());
         snapshot.color6 = PngStreamUtils.toFixed5(sample.getComponent6());
         snapshot.color7 = PngStreamUtils.toFixed5(sample.getComponent7());
         snapshot.hasColor = true;
      }

   }

   /**
    * Keeps ids and labels parallel, since both grow by exactly one per name entry.
    */
   private void copyNames(FieldSnapshot snapshot) {
      Iterator iterator = this.getNames().iterator();

      while (iterator.hasNext()) {
         TextChunkEntry entry = (TextChunkEntry) iterator.next();
         snapshot.ids.add(entry.getKey());
         snapshot.labels.add(entry.getValue());
      }

   }

   /**
    * Copies the six date and time fields and sets hasDate only when a style exists.
    */
   private void copyTextStyle(FieldSnapshot snapshot) {
      DateTimeObject style = this.getStyle();
      if (style != null) {
         snapshot.year = style.getYear();
         snapshot.month = style.getMonth();
         snapshot.day = style.getDay();
         snapshot.hour = style.getHour();
         snapshot.minute = style.getMinute();
         snapshot.second = style.getSecond();
         snapshot.hasDate = true;
      }

   }

   /**
    * Text, reserved byte and data are copied together and flagged by hasText.
    */
   private void copyMetrics(FieldSnapshot snapshot) {
      UnicodeStringObject obj = this.getHeader2();
      if (obj != null) {
         snapshot.text = obj.getText();
         snapshot.reservedByte = obj.getReservedByte();
         snapshot.data = obj.getData();
         snapshot.hasText = true;
      }

   }

   /**
    * Narrows each int to a char, keeping only its low 16 bits: 65 becomes 'A', and 65601 also
    * becomes 'A'.
    */
   private void copyCharData(FieldSnapshot snapshot) {
      IntArrayValue3 charData = this.getCharData();
      if (charData != null) {
         int[] vals = charData.getValues();
         snapshot.chars = new char[vals.length];

         for (int index = 0; index < vals.length; ++index) {
            snapshot.chars[index] = (char) vals[index];
         }

         snapshot.hasChars = true;
      }

   }

   private void copyOptions(FieldSnapshot snapshot) {
      Iterator iterator = this.getOptions().iterator();

      while (iterator.hasNext()) {
         OptionEntry entry = (OptionEntry) iterator.next();
         snapshot.optionKeys.add(entry.getKey());
         snapshot.optionFlags.add(Integer.valueOf(entry.getReservedByte()));
         snapshot.optionValues.add(entry.getValue());
      }

   }

   /**
    * Width and height are truncated to int, so a width of 12.9 is stored as 12.
    */
   private void copyBounds(FieldSnapshot snapshot) {
      PageSize obj = this.getRect();
      if (obj != null) {
         snapshot.width = (int) obj.getWidth();
         snapshot.height = (int) obj.getHeight();
         snapshot.flag = obj.getFlag();
         snapshot.hasSize = true;
      }

   }

   /**
    * Must run before copyIndexes, copyPoints and copySettings, because they branch on the mode
    * stored here.
    */
   private void copyLayout(FieldSnapshot snapshot) {
      ImageHeaderChunk layout = this.getLayout();
      if (layout != null) {
         snapshot.hasLayout = true;
         snapshot.odd = layout.getWidth();
         snapshot.leading = layout.getHeight();
         snapshot.trailing = layout.getBitDepth();
         snapshot.mode = layout.getColorType();
         snapshot.gapBefore = layout.getCompressionMethod();
         snapshot.gapAfter = layout.getFilterMethod();
         snapshot.padding = layout.getInterlaceMethod();
      }

   }

   /**
    * Expects toPlanes to yield at least three planes and keeps the first three.
    */
   private void copyKeyBytes(FieldSnapshot snapshot) {
      PaletteChunk obj = this.getKeyData();
      if (obj != null) {
         byte[][] vals = obj.toPlanes();
         snapshot.hasPalette = true;
         snapshot.palette0 = vals[0];
         snapshot.palette1 = vals[1];
         snapshot.palette2 = vals[2];
      }

   }

   /**
    * Picks fields from the mode copied from the layout: modes 0 and 4 store the scalar; 2, 3 and 6
    * store the three values; 1, 5 and any other mode store none of them. Modes 4 and 6 also store
    * delta, while valueMode and hasValues are set for every mode.
    */
   private void copyIndexes(FieldSnapshot snapshot) {
      IntTriple3 spacing = this.getSpacing();
      if (spacing != null) {
         int mode = snapshot.mode;
         switch (mode) {
            case 0:
            case 4:
               snapshot.scalar = spacing.getScalar();
               break;
            case 1:
            case 5:
            default:
               break;
            case 2:
            case 3:
            case 6:
               int[] vals = spacing.getValues();
               snapshot.valueA = vals[0];
               snapshot.valueB = vals[1];
               snapshot.valueC = vals[2];
         }

         if (mode == 4 || mode == 6) {
            snapshot.delta = spacing.getDelta();
         }

         snapshot.valueMode = mode;
         snapshot.hasValues = true;
      }

   }

   /**
    * Sets kind from the mode: mode 3 keeps the count, modes 0 and 4 keep a single value as kind 0,
    * and every other mode keeps three coordinates as kind 2, so modes 2 and 6 both give kind 2.
    */
   private void copyPoints(FieldSnapshot snapshot) {
      PointSet obj = this.getPoints();
      if (obj != null) {
         int mode;
         int[] vals;
         if (snapshot.mode == 3) {
            snapshot.kind = 3;
            snapshot.countValue = obj.getCount();
         } else {
            mode = snapshot.mode;
            switch (mode) {
               case 0:
               case 4:
                  snapshot.kind = 0;
                  snapshot.pointValue = obj.getValue();
                  break;
               case 1:
               case 5:
               default:
                  snapshot.kind = 2;
                  vals = obj.getIntTriple();
                  snapshot.pointX = vals[0];
                  snapshot.pointY = vals[1];
                  snapshot.pointZ = vals[2];
            }
         }

         snapshot.hasPoints = true;
      }

   }

   /**
    * Stores the factor scaled by 100000 and rounded half up for positive values: 1.234567 gives
    * 123456.7 plus 0.5, truncated to 123457.
    */
   private void copyScale(FieldSnapshot snapshot) {
      ScaleValue scale = this.getScale();
      if (scale != null) {
         double val = scale.getFactor();
         snapshot.scale = (int) (val * 100000.0D + 0.5D);
         snapshot.hasScale = true;
      }

   }

   /**
    * Splits the samples into five parallel arrays sized by getSampleCount; with ten values there
    * are two entries, A taking indexes 0 and 5, B taking 1 and 6, and so on.
    */
   private void copyTable(FieldSnapshot snapshot) {
      SampledDataBlock obj = this.getTable();
      if (obj != null) {
         snapshot.name = obj.getName();
         snapshot.bitDepth = obj.getBitDepth();
         int[] vals = obj.getSamples();
         int count = obj.getSampleCount();
         snapshot.sampleA = new int[count];
         snapshot.sampleB = new int[count];
         snapshot.sampleC = new int[count];
         snapshot.sampleD = new int[count];
         snapshot.sampleE = new int[count];
         int sourceIndex = 0;

         // samples are stored interleaved, five values per entry
         for (int sampleIndex = 0; sourceIndex < vals.length; ++sampleIndex) {
            snapshot.sampleA[sampleIndex] = vals[sourceIndex++];
            snapshot.sampleB[sampleIndex] = vals[sourceIndex++];
            snapshot.sampleC[sampleIndex] = vals[sourceIndex++];
            snapshot.sampleD[sampleIndex] = vals[sourceIndex++];
            snapshot.sampleE[sampleIndex] = vals[sourceIndex++];
         }

         snapshot.hasSamples = true;
      }

   }

   /**
    * Only modes 3, 0 and 2 record anything, with type set equal to the mode: 3 keeps the raw
    * bytes, 0 keeps one value and 2 keeps three values. Other modes leave hasData false even when
    * the action exists.
    */
   private void copySettings(FieldSnapshot snapshot) {
      IntegerArrayValue obj = this.getAction();
      if (obj != null) {
         int mode = snapshot.mode;
         if (mode == 3) {
            snapshot.type = 3;
            snapshot.byteData = obj.toByteArray();
            snapshot.hasData = true;
         } else if (mode == 0) {
            snapshot.type = 0;
            snapshot.intValue = obj.getValue();
            snapshot.hasData = true;
         } else if (mode == 2) {
            snapshot.type = 2;
            int[] vals = obj.getIntTriple();
            snapshot.tripleA = vals[0];
            snapshot.tripleB = vals[1];
            snapshot.tripleC = vals[2];
            snapshot.hasData = true;
         }
      }

   }

   /**
    * Only the rendering intent is kept.
    */
   private void copyCounter(FieldSnapshot snapshot) {
      SRgbColorSpace counter = this.getCounters();
      if (counter != null) {
         snapshot.rendering = counter.getRenderingIntent();
         snapshot.hasRendering = true;
      }

   }

   /**
    * Casts the source to the collection type that commit writes to; this only matches the source
    * when readOnly is false.
    */
   private ItemCollection6 getWritableSource() {
      return (ItemCollection6) this.source;
   }

   /**
    * Builds a palette chunk under the source's owner and commits it, replacing matching entries,
    * before returning it.
    */
   public PaletteChunk createBlob() {
      PaletteChunk blob = new PaletteChunk(this.source.owner);
      this.writeTo(blob);
      return blob;
   }

   /**
    * Returns {-1, -1} when the source finds no entry; otherwise returns the entry's size, read as
    * a PageSize.
    */
   public double[] getBounds() {
      RegisteredElement entry = this.source.findEntry("", true);
      return entry == null ? new double[]{-1.0D, -1.0D} : ((PageSize) entry).getSize();
   }

   @Override
   public void prepare() {
   }

   public ColorData getColorData() {
      return (ColorData) this.source.resolve("");
   }

   public ImageKeyLookup getSource() {
      return this.source;
   }

   public PointSet getPoints() {
      return (PointSet) this.source.resolve("");
   }

   /**
    * Writes a new size element through commit, replacing the matching entry.
    */
   public void writeSize(double width, double height) {
      PageSize roundRect = new PageSize(this.source.owner);
      roundRect.setSize(width, height);
      this.writeTo(roundRect);
   }

   public PaletteChunk getKeyData() {
      return (PaletteChunk) this.source.resolve("");
   }

   public UnicodeStringObject getHeader2() {
      return (UnicodeStringObject) this.source.resolve("");
   }

   /**
    * Both flags are false, so this always makes an InternationalTextEntry with its key set.
    */
   public DocumentInfo2 addEntry(String key, String value) {
      return this.createEntry(key, value, false, false);
   }

   public PageSize getRect() {
      return (PageSize) this.source.resolve("");
   }

   public SampledDataBlock getTable() {
      return (SampledDataBlock) this.source.resolve("");
   }

   public DateTimeObject getStyle() {
      return (DateTimeObject) this.source.resolve("");
   }

   public IntArrayValue3 getCharData() {
      return (IntArrayValue3) this.source.resolve("");
   }

   /**
    * Order matters: copyLayout runs first because copyIndexes, copyPoints and copySettings read
    * the mode it stores, while every other step only fills its own fields and flag.
    */
   public FieldSnapshot toRecord() {
      FieldSnapshot record = new FieldSnapshot();
      this.copyLayout(record);
      this.copyKeyBytes(record);
      this.copyPoints(record);
      this.copyAppearance(record);
      this.copyScale(record);
      this.copyCharData(record);
      this.copyMetrics(record);
      this.copyItems(record);
      this.copyBounds(record);
      this.copyIndexes(record);
      this.copyTable(record);
      this.copyCounter(record);
      this.copyNames(record);
      this.copyTextStyle(record);
      this.copySettings(record);
      this.copyOptions(record);
      return record;
   }

   public List<OptionEntry> getOptions() {
      return (List) this.source.resolveList("");
   }

   public ImageHeaderChunk getLayout() {
      return (ImageHeaderChunk) this.source.resolve("");
   }

   /**
    * Builds a time element from a relative amount through setTimeAgo and commits it;
    * createDefaultStyle passes 0.
    */
   public DateTimeObject createTextStyle(int yAgo) {
      DateTimeObject style = new DateTimeObject(this.source.owner);
      style.setTimeAgo(yAgo);
      this.writeTo(style);
      return style;
   }

   /**
    * Always replaces matching entries, since fit is true.
    */
   public void writeTo(RegisteredElement desired) {
      this.commit(desired, true);
   }

   /**
    * Appends each match's value followed by a newline, then trims, so values a and b give "a\nb";
    * with no matches the result is an empty string.
    */
   public String joinEntries(String key) {
      List matches = this.collectMatches(key);
      String result;
      if (matches.isEmpty()) {
         result = "";
      } else {
         StringBuilder sb = new StringBuilder();

         DocumentInfo2 match;
         for (Iterator iterator = matches.iterator(); iterator.hasNext(); sb.append(match.getValue()).append("\n")) {
            match = (DocumentInfo2) iterator.next();
         }

         result = sb.toString().trim();
      }

      return result;
   }

   public void writeSquare(double side) {
      this.writeSize(side, side);
   }

   public IntegerArrayValue getAction() {
      return (IntegerArrayValue) this.source.resolve("");
   }

   /**
    * Builds a fresh snapshot on each call, so the node reflects the source's elements at that
    * moment.
    */
   @Override
   public Node createNode(String resolver) {
      return this.toRecord().createNode(resolver);
   }

   @Override
   public boolean isValid() {
      return false;
   }

   /**
    * Commits in the same way as writeTo, but builds the time element from explicit date and time
    * parts.
    */
   public DateTimeObject createStyledRect(int year, int month, int date,
         int hour, int minute, int second) {
      DateTimeObject style = new DateTimeObject(this.source.owner);
      style.setDateTime(year, month, date, hour, minute, second);
      this.commit(style, true);
      return style;
   }

   public ScaleValue getScale() {
      return (ScaleValue) this.source.resolve("");
   }

   public IntTriple3 getSpacing() {
      return (IntTriple3) this.source.resolve("");
   }

   public List<InternationalTextEntry> getItems() {
      return (List) this.source.resolveList("");
   }

   /**
    * Returns an empty string when no style is present, else the style's display text.
    */
   public String getText() {
      DateTimeObject style = this.getStyle();
      return style == null ? "" : style.toDisplayString();
   }

   /** The transparency (tRNS) chunk, as the colour decoders read it; null where the image has none. */
   public IntegerArrayValue getTransparency() {
      return this.getAction();
   }

   /** The transparency chunk of a palette image: the alpha of its palette entries. */
   public IntegerArrayValue getIndexedData() {
      return this.getAction();
   }

   /** The palette (PLTE) chunk. */
   public PaletteChunk getPalette() {
      return this.getKeyData();
   }

   public IntegerArrayValue createAction() {
      IntegerArrayValue data = new IntegerArrayValue(this.source.owner);
      this.writeTo(data);
      return data;
   }

   public List<? extends DocumentInfo2> collectMatches(String type) {
      List entries = new ArrayList();
      entries.addAll(this.source.resolveMatches("", type));
      entries.addAll(this.source.resolveMatches("", type));
      entries.addAll(this.source.resolveMatches("", type));
      return entries;
   }

   public List<TextChunkEntry> getNames() {
      return (List) this.source.resolveList("");
   }

   public SRgbColorSpace getCounters() {
      return (SRgbColorSpace) this.source.resolve("");
   }

   /**
    * Every create and write helper here passes fit as true; with false the candidate is appended
    * and nothing is removed. Throws when the source is read-only.
    */
   public void commit(RegisteredElement candidate, boolean fit) {
      ItemCollection6 target = this.getWritableSource();
      if (this.readOnly) {
         throw new PdfRuntimeException5(SignedDataVerifier.decodeString(""));
      } else {
         // drop existing entries matching the candidate before adding it
         if (fit) {
            Hex.removeMatching(target.getItems(), new CommitMatcher(this, candidate));
         }

         target.add(candidate);
      }
   }

   public DateTimeObject createDefaultStyle() {
      return this.createTextStyle(0);
   }

   /**
    * Delegates to a snapshot built by toRecord at call time.
    */
   @Override
   public void populate(String tag, Node metadata) throws XmlParseException {
      this.toRecord().populate(tag, metadata);
   }

   /**
    * The flags pick the entry type: forward and extended give OptionEntry, forward alone gives
    * TextChunkEntry, and neither gives InternationalTextEntry with classCode as its key. Extended
    * without forward throws before anything is created.
    */
   public DocumentInfo2 createEntry(String classCode, String fileName,
         boolean isForwardContainer, boolean isExtended) {
      if (isExtended && !isForwardContainer) {
         throw new PdfRuntimeException5(CipherBuilder3.decodeString(""));
      } else {
         DocumentInfo2 entry;
         if (isForwardContainer) {
            if (isExtended) {
               entry = new OptionEntry(this.source.owner);
            } else {
               entry = new TextChunkEntry(this.source.owner);
            }
         } else {
            entry = new InternationalTextEntry(this.source.owner);
            ((InternationalTextEntry) entry).setKey(classCode);
         }

         // Key and value are set for every entry type, then the entry is committed, replacing
         // matching entries.
         entry.setEntry(classCode, fileName);
         this.commit(entry, true);
         return entry;
      }
   }
}
