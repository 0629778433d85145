/*
 * Reads and writes a packed archive laid out as a signature, an eight-byte size field, a four-byte
 * entry count, then for each entry a four-byte name length, the name, a four-byte payload length
 * and a compressed payload. readArchiveEntries inflates every entry into memory, while findEntry
 * inflates only the first entry whose name matches and skips the payloads before it. Both hand
 * each payload to readBufferedEntry, which copies it with copyExactly and inflates it through
 * pipeStream. writeEntries writes each entry's stream to a file under a folder that
 * resolveEntryPath keeps it inside.
 */
package com.spire.pdf.packages;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ArchiveIo
{

   /**
    * Inflates what inputStream yields through a FlateStream2 in 64 KiB chunks and stops at the
    * first read returning zero or less; the inflating wrapper is closed even if a read or write
    * throws.
    */
   private static void pipeStream(InputSource inputStream, InputSource targetStream)
   {
      InputSource deflateStream = new FlateStream2(inputStream, 1, true);
      try
      {
         int bufferSize = 65536;
         byte[] data = new byte[bufferSize];
         int bytesRead;
         while ((bytesRead = deflateStream.read(data, 0, data.length)) > 0)
         {
            targetStream.write(data, 0, bytesRead);
         }
      }
      finally
      {
         deflateStream.close();
      }
   }

   /**
    * Copying exactly payloadLength bytes first means the inflater sees only this entry's bytes and
    * inputStream is left at the next entry's header. Both buffers are rewound so callers read from
    * the start.
    */
   private static ByteArrayStream readBufferedEntry(InputSource inputStream, int payloadLength)
   {
      ByteArrayStream compressedStream = new ByteArrayStream(payloadLength);
      copyExactly(inputStream, compressedStream, payloadLength);
      compressedStream.setPosition(0L);

      ByteArrayStream decompressedStream = new ByteArrayStream(payloadLength);
      try
      {
         pipeStream(compressedStream, decompressedStream);
      }
      finally
      {
         compressedStream.close();
      }
      decompressedStream.setPosition(0L);
      return decompressedStream;
   }

   /**
    * Returns the entries in stored order, each with an already inflated in-memory stream; a count
    * of zero gives an empty list.
    */
   public static List<PdfEmbeddedEntry> readArchiveEntries(InputSource inputStream)
   {
      // The header is as long as the expected signature, and any mismatch stops parsing with
      // IllegalArgumentException.
      byte[] headerBytes = new byte["".length()];
      inputStream.read(headerBytes, 0, headerBytes.length);
      String magic = CodePageEncoding.asciiEncoding().decodeString(headerBytes);

      if (!StringUtils2.equalsNullSafe("", magic))
      {
         throw new IllegalArgumentException(TripleValue.xorDecode(""));
      }

      // The eight-byte size field is read only to reach the entry count.
      byte[] packageSizeBytes = new byte[8];
      inputStream.read(packageSizeBytes, 0, 8);
      ByteConverter2.bytesToDouble(packageSizeBytes, 0);

      List<PdfEmbeddedEntry> entries = new ArrayList<PdfEmbeddedEntry>();

      byte[] countBytes = new byte[4];
      inputStream.read(countBytes, 0, 4);
      int entryCount = ByteConverter2.bytesToInt(countBytes, 0);
      for (int i = 0; i < entryCount; i++)
      {
         byte[] nameLengthBytes = new byte[4];
         inputStream.read(nameLengthBytes, 0, 4);
         int nameLength = ByteConverter2.bytesToInt(nameLengthBytes, 0);

         byte[] nameBytes = new byte[nameLength];
         inputStream.read(nameBytes, 0, nameBytes.length);
         String entryName = CodePageEncoding.utf8Bom().decodeString(nameBytes);

         byte[] payloadLengthBytes = new byte[4];
         inputStream.read(payloadLengthBytes, 0, 4);
         int payloadLength = ByteConverter2.bytesToInt(payloadLengthBytes, 0);

         ByteArrayStream decompressedStream = readBufferedEntry(inputStream, payloadLength);
         PdfEmbeddedEntry curPackage = new PdfEmbeddedEntry(entryName, decompressedStream);
         entries.add(curPackage);
      }

      return entries;
   }

   /**
    * Walks from the last index down in pairs, XORing the last character of each pair with '\b' and
    * the one before it with '\021'. For length 3, indexes 2 and 0 use '\b' and index 1 uses
    * '\021'. The argument must be a String.
    */
   public static String resolveMessage(Object compressedObj)
   {
      String compressed = (String)compressedObj;
      char[] chars = new char[compressed.length()];
      for (int i = chars.length - 1; i >= 0; i--)
      {
         char d = (char)(compressed.charAt(i) ^ '\b');
         chars[i] = d;
         if (--i >= 0)
         {
            d = (char)(compressed.charAt(i) ^ '\021');
            chars[i] = d;
         }
      }
      return new String(chars);
   }

   /**
    * Returns the first entry whose name equals targetName, leaving inputStream just after its
    * payload; earlier payloads are skipped uninflated, and null means no name matched.
    */
   public static PdfEmbeddedEntry findEntry(InputSource inputStream, String targetName)
   {
      byte[] headerBytes = new byte["".length()];
      inputStream.read(headerBytes, 0, headerBytes.length);
      String magic = CodePageEncoding.asciiEncoding().decodeString(headerBytes);

      if (!StringUtils2.equalsNullSafe("", magic))
      {
         throw new IllegalArgumentException(DsaPublicKeyImpl.xorString(""));
      }

      byte[] packageSizeBytes = new byte[8];
      inputStream.read(packageSizeBytes, 0, 8);
      ByteConverter2.bytesToDouble(packageSizeBytes, 0);

      byte[] countBytes = new byte[4];
      inputStream.read(countBytes, 0, 4);
      int entryCount = ByteConverter2.bytesToInt(countBytes, 0);
      for (int i = 0; i < entryCount; i++)
      {
         byte[] nameLengthBytes = new byte[4];
         inputStream.read(nameLengthBytes, 0, 4);
         int nameLength = ByteConverter2.bytesToInt(nameLengthBytes, 0);

         byte[] nameBytes = new byte[nameLength];
         inputStream.read(nameBytes, 0, nameBytes.length);
         String entryName = CodePageEncoding.utf8Bom().decodeString(nameBytes);

         byte[] payloadLengthBytes = new byte[4];
         inputStream.read(payloadLengthBytes, 0, 4);
         int payloadLength = ByteConverter2.bytesToInt(payloadLengthBytes, 0);

         if (StringUtils2.equalsNullSafe(targetName, entryName))
         {
            ByteArrayStream decompressedStream = readBufferedEntry(inputStream, payloadLength);
            PdfEmbeddedEntry properter = new PdfEmbeddedEntry(entryName, decompressedStream);
            return properter;
         }

         skipEntry(inputStream, payloadLength);
      }

      return null;
   }

   /**
    * Copies getSize() bytes, cast to int, from the current position using one buffer that large.
    * Example: size 10 read as 4 then 6 ends with remaining 0; a read of zero while bytes are still
    * owed throws.
    */
   public static void copyAllBytes(InputSource inputStream, InputSource targetStream)
   {
      int remaining = (int)inputStream.getSize();

      byte[] buffer = new byte[remaining];
      do
      {
         int bytesRead = inputStream.read(buffer, 0, remaining);
         if (bytesRead <= 0)
         {
            if (remaining > 0)
            {
               throw new IllegalArgumentException(TripleValue.xorDecode(""));
            }
            return;
         }
         targetStream.write(buffer, 0, bytesRead);
         remaining -= bytesRead;
      }
      while (remaining > 0);
   }

   /**
    * Each read asks for at most the remaining count, so nothing past size is taken. For size 10,
    * reads of 4 and 6 stop cleanly, while a stream ending after 4 throws IllegalArgumentException.
    */
   public static void copyExactly(InputSource inputStream, InputSource targetStream, int size)
   {
      int remaining = size;

      byte[] buffer = new byte[remaining];
      do
      {
         int bytesRead = inputStream.read(buffer, 0, remaining);
         if (bytesRead <= 0)
         {
            if (remaining > 0)
            {
               throw new IllegalArgumentException(DsaPublicKeyImpl.xorString(""));
            }
            return;
         }
         targetStream.write(buffer, 0, bytesRead);
         remaining -= bytesRead;
      }
      while (remaining > 0);
   }

   private static void skipEntry(InputSource inputStream, int payloadLength)
   {
      inputStream.readFrom(payloadLength, 1);
   }

   /**
    * Writes entries in list order, copying each whole stream through copyAllBytes and flushing it
    * before the next.
    */
   public static void writeEntries(List<PdfEmbeddedEntry> entries, String filePath)
   {
      for (PdfEmbeddedEntry curPackage : entries)
      {
         FileStream fileStream = FileUtil.openBinaryAppend(resolveEntryPath(filePath, curPackage.getName()));
         copyAllBytes(curPackage.getStream(), fileStream);
         fileStream.flush();
      }
   }

   /**
    * Compares absolute normalized paths, so the result must lie below the folder and must not be
    * the folder itself. If combine yields out/../x, it normalizes outside out and throws; an entry
    * of . resolves to out and also throws.
    */
   private static String resolveEntryPath(String filePath, String entryName)
   {
      String combined = FilePathResolver.combine(filePath, entryName);
      Path base = Paths.get(filePath).toAbsolutePath().normalize();
      Path target = Paths.get(combined).toAbsolutePath().normalize();
      if (!target.startsWith(base) || target.equals(base))
      {
         throw new IllegalArgumentException("Entry name resolves outside the target folder: " + entryName);
      }
      return combined;
   }
}
