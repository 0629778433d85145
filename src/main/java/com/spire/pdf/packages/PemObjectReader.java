/*
 * Finds one PEM-style block in a byte stream and decodes it into an ASN.1 sequence. Markers built
 * from the type name bound the block, and readLine supplies non-empty lines. readObject joins the
 * body lines, Base64-decodes them and parses the result. Each marker has a main and an alternate
 * accepted form. reverseXor is a separate character transform that no other member calls.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class PemObjectReader {
   private final String beginMarker;
   private final String altBeginMarker;
   private final String endMarker;
   private final String altEndMarker;

   /**
    * Begin and end markers each get a main and an alternate form around the type name; matching
    * uses startsWith, so text after a marker is allowed.
    */
   public PemObjectReader(String type) {
      this.beginMarker = "" + type + ContextHolder2.decode("");
      this.altBeginMarker = RecordFileReader.decodeString("") + type + ContextHolder2.decode("");
      this.endMarker = "" + type + RecordFileReader.decodeString("");
      this.altEndMarker = ContextHolder2.decode("") + type + RecordFileReader.decodeString("");
   }

   // Reads the next non-empty line; returns null at end of stream.
   private String readLine(InputStream in) throws IOException {
      StringBuffer l = new StringBuffer();

      while(true) {
         int ch = in.read();
         // CR and LF both end a line, so in CRLF the CR ends the line and the LF that follows is
         // skipped as an empty line.
         if(ch == 13 || ch == 10 || ch < 0) {
            if(ch >= 0 && l.length() == 0) {
               continue;
            }

            String line;
            if(ch < 0) {
               line = null;
            } else {
               line = l.toString();
            }

            return line;
         }

         if(ch != 13) {
            l.append((char)ch);
         }
      }
   }

   public SequenceReader readObject(InputStream in) throws IOException {
      StringBuffer buf = new StringBuffer();

      String curL;
      // Skips every line up to the first begin marker; at end of stream it stops, and the body
      // loop below then finds nothing.
      do {
         curL = this.readLine(in);
         if(curL == null) {
            break;
         }
      } while(!curL.startsWith(this.beginMarker) && !curL.startsWith(this.altBeginMarker));

      SequenceReader o;
      while((curL = this.readLine(in)) != null) {
         if(curL.startsWith(this.endMarker) || curL.startsWith(this.altEndMarker)) {
            break;
         }

         // Body lines are joined without separators before Base64 decoding.
         buf.append(curL);
      }

      // An empty body, or no block at all, returns null instead of throwing.
      if(buf.length() != 0) {
         AsnObject aObj = new ParserStream(Base64Codec2.decode(buf.toString())).readObject();
         // Any parsed object other than a sequence is rejected with an IOException.
         if(!(aObj instanceof SequenceReader)) {
            throw new IOException(ContextHolder2.decode(""));
         }

         o = (SequenceReader)aObj;
      } else {
         o = null;
      }

      return o;
   }

   // XORs characters from the end backwards, alternating between 39 and 32.
   public static String reverseXor(Object paramObj) {
      String str = (String) paramObj;
      int len = str.length();
      char[] buf = new char[len];
      // Example for a 3-character string: index 2 is XORed with 39, index 1 with 32 and index 0
      // with 39, while even lengths end with 32 at index 0. Applying the method twice restores the
      // input, and an argument that is not a String fails the cast.
      int i = len - 1;
      while (i >= 0) {
         buf[i] = (char) (str.charAt(i) ^ 39);
         int next = i - 1;
         if (next < 0) {
            break;
         }
         buf[next] = (char) (str.charAt(next) ^ 32);
         i = next - 1;
      }
      return new String(buf);
   }
}
