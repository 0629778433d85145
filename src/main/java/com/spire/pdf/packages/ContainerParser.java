/*
 * Reads a binary structure made of a fixed header of integer words and skipped byte ranges, then a
 * table of signature, offset and length entries, and returns a ParseResult or null. The parse and
 * checkSignature wrappers turn bytes, files or ByteProvider holders into a source and share
 * parseSource or checkSignatureSource; a null argument yields null. parseStream records every byte
 * it reads and checks the table against the recorded length, and parseSource then fetches each
 * entry's bytes from the source by range. Failures are logged through DebugLog and reported as a
 * null result rather than thrown.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContainerParser extends BaseParser2 implements PdfTagTable {
   public ContainerParser() {
      this.setByteOrder(77);
   }

   /**
    * Linear scan of the tagGroupTwo table: the first segment whose id equals the signature wins,
    * and an unknown signature gives null, which is stored in the entry as is.
    */
   private Segment5 findSegment(int id) {
      Segment5 segment;
      for(int index = 0; index < this.tagGroupTwo.length; index++) {
         if (this.tagGroupTwo[index].id == id) {
            segment = this.tagGroupTwo[index];
            return segment;
         }
      }

      segment = null;
      return segment;
   }

   private ParseResult parseStream(InputStream input) {
      // Wraps the input so every byte consumed, header included, ends up in the recorded copy that
      // becomes the ParseResult's data.
      RecordingInputStream recorder = new RecordingInputStream(input);
      ParseResult result;
      if (this.debugEnabled) {
         DebugLog.logStart();
      }

      try {
         // Kept as the declared total size and checked against the recorded length once the input
         // is drained.
         int profileSize = this.readField(StringDecoder4.decodeString(""), recorder, NamedEntries.decodeString(""));
         int cmmType = this.readField(StringDecoder4.decodeString(""), recorder, NamedEntries.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(StringDecoder4.decodeString(""), cmmType);
         }

         int version = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         int deviceClass = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), deviceClass);
         }

         int colorSpace = this.readField("", recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue("", colorSpace);
         }

         int connectionSpace = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), connectionSpace);
         }

         // Skipped ranges are consumed but not kept; their sizes (12, 8, 12, 16 and 28) fix where
         // each later field sits.
         this.skipBytes(recorder, 12, StringDecoder4.decodeString(""));
         int fileSignature = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), fileSignature);
         }

         int platform = this.readField(StringDecoder4.decodeString(""), recorder, NamedEntries.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(StringDecoder4.decodeString(""), platform);
         }

         int flags = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), flags);
         }

         int manufacturer = this.readField(StringDecoder4.decodeString(""), recorder, NamedEntries.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(StringDecoder4.decodeString(""), manufacturer);
         }

         int model = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), model);
         }

         this.skipBytes(recorder, 8, StringDecoder4.decodeString(""));
         int renderingIntent = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), renderingIntent);
         }

         this.skipBytes(recorder, 12, StringDecoder4.decodeString(""));
         int creator = this.readField(NamedEntries.decodeString(""), recorder, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), creator);
         }

         this.skipBytes(recorder, 16, StringDecoder4.decodeString(""));
         this.skipBytes(recorder, 28, NamedEntries.decodeString(""));
         int tagCount = this.readField(StringDecoder4.decodeString(""), recorder, NamedEntries.decodeString(""));
         // A negative count is rejected before the table loop; a count of zero gives an empty
         // entry table.
         if (tagCount < 0) {
            throw new IOException(StringDecoder4.decodeString(""));
         }

         List<SegmentEntry> entryList = new ArrayList<SegmentEntry>();

         for(int index = 0; index < tagCount; index++) {
            // Each field's debug label is the decoded prefix followed by the entry index.
            int signature = this.readField(new StringBuilder().insert(0, StringDecoder4.decodeString("")).append(index).append("").toString(), recorder, NamedEntries.decodeString(""));
            int offset = this.readField(new StringBuilder().insert(0, StringDecoder4.decodeString("")).append(index).append("").toString(), recorder, NamedEntries.decodeString(""));
            int length = this.readField(new StringBuilder().insert(0, StringDecoder4.decodeString("")).append(index).append("").toString(), recorder, NamedEntries.decodeString(""));
            Segment5 segment = this.findSegment(signature);
            SegmentEntry entry = new SegmentEntry(signature, offset, length, segment);
            entryList.add(entry);
         }

         SegmentEntry[] entries = entryList.toArray(new SegmentEntry[0]);

         // drain the rest so the recorder holds the whole input
         while(recorder.read() >= 0) {
         }

         byte[] recorded = recorder.getRecordedBytes();
         // The recorded input may be longer than the declared size but not shorter.
         if (recorded.length < profileSize) {
            throw new IOException(StringDecoder4.decodeString(""));
         }

         for(int index = 0; index < entries.length; index++) {
            SegmentEntry entry = entries[index];
            // The sum is widened to long so it cannot wrap: offset 2000000000 plus length
            // 500000000 is 2500000000, compared correctly against the recorded length instead of
            // turning negative as an int.
            if (entry.offset < 0 || entry.length < 0 || (long)entry.offset + (long)entry.length > (long)recorded.length) {
               throw new IOException(StringDecoder4.decodeString(""));
            }
         }

         // Entries carry no data yet; parseSource fills each one afterwards from the source.
         ParseResult parsed = new ParseResult(recorded, profileSize, cmmType, version, deviceClass, colorSpace, connectionSpace, fileSignature, platform, flags, manufacturer, model, renderingIntent, creator, (byte[])null, entries);
         result = parsed;
         if (this.debugEnabled) {
            DebugLog.logInfo(new StringBuilder().insert(0, NamedEntries.decodeString("")).append(parsed.summary()).toString());
         }
      } catch (Exception e) {
         result = null;
         DebugLog.logError(e);
      }

      return result;
   }

   /**
    * Returns null for null input or a failed check, otherwise TRUE or FALSE.
    */
   public Boolean checkSignatureBytes(byte[] bytes) {
      Boolean result;
      if (bytes == null) {
         result = null;
      } else {
         result = this.checkSignatureSource(new ByteArraySource(bytes));
      }

      return result;
   }

   public Boolean checkSignatureFile(File file) {
      Boolean result;
      if (file == null) {
         result = null;
      } else {
         result = this.checkSignatureSource(new FileDataSource(file));
      }

      return result;
   }

   public Boolean checkSignatureHolder(ByteProvider holder) {
      Boolean result;
      if (holder == null) {
         result = null;
      } else {
         // Wraps the holder's bytes in the same in-memory source that checkSignatureBytes uses.
         result = this.checkSignatureSource(new ByteArraySource(holder.getBytes()));
      }

      return result;
   }

   /**
    * Reads only enough of the header to reach the manufacturer and model words, passing over the
    * rest with skipFully and skipBytes. The result is TRUE only when both words equal the
    * constants below, FALSE otherwise, and null on any read failure.
    */
   public Boolean checkSignatureSource(AbstractNamedStream source) {
      Boolean result;
      try {
         if (this.debugEnabled) {
            DebugLog.logStart();
         }

         InputStream stream = source.openStream();
         // Read only to advance the stream; its value is dropped.
         this.readField(StringDecoder4.decodeString(""), stream, NamedEntries.decodeString(""));
         this.skipFully(stream, 20);
         this.skipBytes(stream, 12, StringDecoder4.decodeString(""));
         this.skipFully(stream, 12);
         int manufacturer = this.readField(NamedEntries.decodeString(""), stream, StringDecoder4.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(NamedEntries.decodeString(""), manufacturer);
         }

         int model = this.readField(StringDecoder4.decodeString(""), stream, NamedEntries.decodeString(""));
         if (this.debugEnabled) {
            this.logValue(StringDecoder4.decodeString(""), model);
         }

         // the two words are the four-character codes "IEC " and "sRGB"
         boolean matches;
         if (manufacturer == 1229275936 && model == 1934772034) {
            matches = true;
         } else {
            matches = false;
         }

         result = new Boolean(matches);
      } catch (Exception e) {
         result = null;
         DebugLog.logError(e);
      }

      return result;
   }

   public ParseResult parseBytes(byte[] bytes) {
      ParseResult result;
      if (bytes == null) {
         result = null;
      } else {
         result = this.parseSource(new ByteArraySource(bytes));
      }

      return result;
   }

   public ParseResult parseFile(File file) {
      ParseResult result;
      if (file == null) {
         result = null;
      } else {
         result = this.parseSource(new FileDataSource(file));
      }

      return result;
   }

   public ParseResult parseHolder(ByteProvider holder) {
      ParseResult result;
      if (holder == null) {
         result = null;
      } else {
         result = this.parseSource(new ByteArraySource(holder.getBytes()));
      }

      return result;
   }

   /**
    * Works in two passes: parseStream reads the header and table from one opened stream, which is
    * closed before each entry's bytes are fetched by range from the same source.
    */
   public ParseResult parseSource(AbstractNamedStream source) {
      InputStream stream = null;
      try {
         stream = source.openStream();
         ParseResult result = this.parseStream(stream);
         // parseStream has already logged the cause; the finally block still closes the stream.
         if (result == null) {
            return null;
         }

         stream.close();
         // Cleared so the finally block does not close it a second time.
         stream = null;

         for(int index = 0; index < result.entries.length; index++) {
            SegmentEntry entry = result.entries[index];
            // A read that fails for any entry drops the whole result to null through the catch
            // below.
            byte[] data = source.readRange(entry.offset, entry.length);
            entry.setData(data);
         }

         return result;
      } catch (Exception e) {
         DebugLog.logError(e);
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (Exception e) {
               DebugLog.logError(e);
            }
         }
      }

      // Reached only after an exception was caught.
      if (this.debugEnabled) {
         DebugLog.logStart();
      }

      return null;
   }
}
