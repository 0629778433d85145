package com.spire.pdf.packages;

public final class EncodedBytes {
   private ConfigData name;
   private byte[] data;
   private int flags;

   public EncodedBytes() {
      this.name = new ConfigData("", "");
      this.data = new byte[0];
   }

   public EncodedBytes(ConfigData name) {
      this.name = name;
      this.data = new byte[0];
   }

   public EncodedBytes(ConfigData name, int flags) {
      this.name = name;
      this.flags = flags;
      this.data = new byte[0];
   }

   // Decodes a string by XOR-ing its characters, from the end, with two alternating keys.
   public static String decodeString(Object value) {
      String text = (String)value;
      char[] chars = new char[text.length()];
      int index = chars.length - 1;

      while(index >= 0) {
         int current = index--;
         chars[current] = (char)(text.charAt(current) ^ 24);
         if (index < 0) {
            break;
         }

         current = index--;
         chars[current] = (char)(text.charAt(current) ^ 117);
      }

      return new String(chars);
   }

   public int getFlags() {
      return this.flags;
   }

   public byte[] getData() {
      return this.data;
   }

   public ConfigData getName() {
      return this.name;
   }

   public void setData(byte[] data) {
      this.data = data;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   public void setName(ConfigData name) {
      this.name = name;
   }

   /**
    * The content as CMS writes it (ContentInfo): a SEQUENCE of the content type's OID and, where
    * there is content, the content as an OCTET STRING under the explicit tag [0].
    */
   public DerNode2 toAsn1() {
      DerNode2 contentInfo = new DerNode2((byte) 0x30);
      contentInfo.addChild(DumpLabels.encodeOid(this.name.getValue()));
      if (this.data != null && this.data.length > 0) {
         DerNode2 content = new DerNode2((byte) 0xA0);
         content.addChild(new DerNode2((byte) 0x04, this.data));
         contentInfo.addChild(content);
      }
      return contentInfo;
   }
}
