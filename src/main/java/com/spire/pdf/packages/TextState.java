/*
 * Carries text-drawing state fields with no behavior of their own, and separately implements RC4
 * encryption keyed through MD5 in the PDF standard security style. generateEncryptionKeys derives
 * the 32-byte owner and user values and the document key; computeObjectKey then derives a
 * per-object key, and every encrypt method reschedules RC4 from it before transforming bytes in
 * place. validatePassword re-derives the user value from a candidate password and compares it with
 * the stored one. One MD5 instance and one RC4 state array are shared by all methods, so calls
 * must not overlap.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.ms.System.Security.Cryptography.MD5;
import com.spire.ms.System.Security.Cryptography.MD5CryptoServiceProvider;

public class TextState extends PdfObjectStream {
    public TextState() {
    }

	public int charSpacing = 0;
    public int wordSpacing = 0;
    public int horizontalScale = 0;
    public int leading = 0;

    public RenderMode renderMode = RenderMode.NORMAL;

    public boolean knockout = false;

    public boolean italic = false;
    public boolean bold = false;
    public byte fontFlags = 0;
    public byte fontWeight = 0;
    public byte underlineMode = 0;
    public byte strikeMode = 0;
    public byte alignment = 0;
    public String fontName = null;
    /** The font a metafile's font record selects: face name, height, weight and decorations. */
    public String faceName;
    public float size;
    public FontWeightLevel weight;
    public boolean underline;
    public boolean strikeout;
    // ---- from TextState.2 ----


    public PdfDocumentWriter document = null;
    /**
     * Supplies both passwords and the permission switches; the user password lives in its text and
     * the owner password in its name.
     */
    private EncryptionSettings settings;
    private int keyLength;
    private MD5 md5;
    private byte[] rc4State;
    /**
     * Set by computeObjectKey and read by resetRc4State; only the first keyLength bytes of the
     * hash form the RC4 key.
     */
    private byte[] objectKeyBuffer;
    public int permissions;
    /**
     * 16 bytes when derived with noDocID true, otherwise 5.
     */
    private byte[] encryptionKey;
    private byte[] ownerKey;
    private byte[] userKey;
    // ISO 32000-1 7.6.3.3, Algorithm 2: the 32 bytes a password is padded with
    public static byte[] PAD_BYTES = new byte[] { 0x28, (byte) 0xBF, 0x4E, 0x5E, 0x4E, 0x75, (byte) 0x8A, 0x41,
            0x64, 0x00, 0x4E, 0x56, (byte) 0xFF, (byte) 0xFA, 0x01, 0x08, 0x2E, 0x2E, 0x00, (byte) 0xB6,
            (byte) 0xD0, 0x68, 0x3E, (byte) 0x80, 0x2F, 0x0C, (byte) 0xA9, (byte) 0xFE, 0x64, 0x53, 0x69, 0x7A };



    public TextState(PdfDocumentWriter document, EncryptionSettings settings)
    {
        super(document.getObjectRegistry());
        this.md5 = new MD5CryptoServiceProvider();
        this.rc4State = new byte[256];
        this.ownerKey = new byte[32];
        this.userKey = new byte[32];
        this.document = document;
        this.settings = settings;
    }

    private boolean checkUserKey(byte[] userKey, int len)
    {
        // Compare first len bytes of userKey with this.userKey
        boolean result = false;
        int i;
        // Stops at the first differing byte; reaching len means a match, so len 0 always matches.
        for (i = 0; i < len && this.userKey[i] == userKey[i]; i++)
        {
            // just count
        }
        if (i == len)
        {
            result = true;
        }
        return result;
    }

    private int buildPermissionFlags()
    {
        int permissions = PermissionFlag.None.getValue();
        if (this.settings.isHidden())
        {
            permissions |= PermissionFlag.Hidden.getValue();
        }
        if (this.settings.isEditable())
        {
                permissions |= PermissionFlag.Editable.getValue();
        }
        if (this.settings.isExpanded())
        {
            permissions |= PermissionFlag.Expanded.getValue();
        }
        if (this.settings.isSelected())
        {
                permissions |= PermissionFlag.Expanded.getValue();
        }
        if (this.settings.isReadOnly())
        {
                permissions |= PermissionFlag.ReadOnly.getValue();
        }
        if (this.settings.isRequired())
        {
            permissions |= PermissionFlag.Required.getValue();
        }
        if (this.settings.isEnabled())
        {
            permissions |= PermissionFlag.Enabled.getValue();
        }
        if (this.settings.isVisible())
        {
            permissions |= PermissionFlag.Visible.getValue();
        }
        return permissions;
    }



    private byte[] computeEncryptionKey(byte[] ownerKey, byte[] paddedPassword, boolean noDocID)
    {
        // The first argument is the 32 bytes that get encrypted and the second is hashed into the
        // key; generateEncryptionKeys passes the padded user password first and the padded owner
        // password second.
        byte[] m_encryptionKey = new byte[32];
        // MD5 hash of the padded password.
        byte[] hash = this.md5.computeHash(paddedPassword);
        // With noDocID the hash is re-hashed 50 times, then ownerKey is RC4-encrypted in 20
        // passes, pass i keyed by every hash byte XORed with i, so pass 3 uses hash[j] ^ 3.
        // ownerKey must hold at least 32 bytes.
        if (noDocID)
        {
            byte[] hash2 = new byte[16];
            for (int i = 0; i < 50; ++i)
            {
                hash = this.md5.computeHash(hash);
            }
            System.arraycopy(ownerKey, 0, m_encryptionKey, 0, 32);
            for (int i = 0; i < 20; ++i)
            {
                for (int j = 0; j < hash2.length; j++)
                {
                    hash2[j] = (byte)((hash[j] & 0xff) ^ i);
                }
                initRc4Key(hash2);
                rc4EncryptAll(m_encryptionKey);
            }
        }
        else
        {
            // Otherwise a single RC4 pass keyed by the first five hash bytes transforms ownerKey
            // into the result.
            rc4KeySchedule(hash, 0, 5);
            rc4TransformTo(ownerKey, m_encryptionKey);
        }
        return m_encryptionKey;
    }


    private void computeUserKeyAndCheck(byte[] documentID, String userPassword, byte[] ownerKey, int permissions,boolean noDocID)
    {
        // Unlike computeKeyWithHash, the password is first run through computeEncryptionKey with
        // the stored owner value, and that 32-byte result replaces the padded password.
        deriveObjectKey(documentID, computeEncryptionKey(ownerKey, padPassword(userPassword), noDocID), ownerKey,permissions, noDocID);
        computeUserKey(documentID);
    }

    private void initRc4Key(byte[] key)
    {
        rc4KeySchedule(key, 0, key.length);
    }


    private void rc4EncryptRange(byte[] buff, int offs, int length)
    {
        rc4Process(buff, offs, length, buff);
    }


    /**
     * RC4 key schedule: the state starts as the identity permutation and each step swaps in a
     * position picked by the running sum of state and key bytes, cycling through length key bytes
     * from offset; length 0 throws ArithmeticException at the modulo.
     */
    private void rc4KeySchedule(byte[] data, int offset, int length)
    {
        int i = 0;
        int j = 0;
        int k = 0;
        int temp;
        while (i < 256)
        {
            rc4State[i] = (byte) i;
            i++;
        }
        for (i = 0; i < 256; i++)
        {
            j = 0xFF & (((int)(data[k + offset])) & 0xFF) + (rc4State[i] & 0xFF) + j;
            temp = rc4State[i];
            rc4State[i] = rc4State[j];
            rc4State[j] = (byte) temp;
            k = (k + 1) % length;
        }
    }

    /**
     * Generates one keystream byte per position and XORs it into dest at the same index, so
     * passing one array as data and dest works in place. i and j restart at zero on each call
     * while rc4State keeps its swaps, which is why the encrypt methods reschedule before every
     * call.
     */
    private void rc4Process(byte[] data, int offs, int length, byte[] dest)
    {
        int i = 0;
        int j = 0;
        int temp;
        int l = offs + length;
        for (int k = offs; k < l; k++)
        {
            i++;
            i &= 0xFF;
            j = 0xFF & ((rc4State[i] & 0xFF) + j);
            temp = rc4State[i];
            rc4State[i] = rc4State[j];
            rc4State[j] = (byte) temp;
            byte local1 = rc4State[((rc4State[i] & 0xFF) + (rc4State[j] & 0xFF)) & 0xFF];
            dest[k] = (byte) (data[k] ^ local1);
        }
    }

    private byte[] padPassword(String originalPassword)
    {
        // Always 32 bytes: null gives the pad bytes alone; otherwise up to 32 password bytes come
        // first and the pad fills the rest, so "abc" keeps 3 bytes and takes the first 29 pad
        // bytes.
        byte[] newPassword = new byte[32];
        if (originalPassword == null)
        {
            System.arraycopy(PAD_BYTES, 0, newPassword, 0, 32);
        }
        else
        {
            int len = originalPassword.length();
            // The copy length uses the character count, which assumes the ASCII encoding yields
            // one byte per character.
            System.arraycopy(AsciiEncoding.asciiEncoding().encodeString(originalPassword), 0, newPassword, 0, Math.min(len, 32));
            if (len < 32)
            {
                System.arraycopy(PAD_BYTES, 0, newPassword, len, 32 - len);
            }
        }
        return newPassword;
    }


    private void resetRc4State()
    {
        // Requires computeObjectKey to have run; it rebuilds the state from the current object's
        // key.
        rc4KeySchedule(this.objectKeyBuffer, 0, this.keyLength);
    }

    private void rc4EncryptAll(byte[] buff)
    {
        rc4Process(buff, 0, buff.length, buff);
    }

    private void computeUserKey(byte[] documentID)
    {
        // A 16-byte key builds the user value from MD5 of the pad bytes and documentID: 16 hash
        // bytes then 16 zeros, the first 16 RC4-encrypted in 20 passes, pass i keyed by each key
        // byte XORed with i.
        if (this.encryptionKey.length == 16)
        {
            this.md5.transformBlock(TextState.PAD_BYTES, 0, TextState.PAD_BYTES.length, TextState.PAD_BYTES, 0);
            this.md5.transformFinalBlock(documentID, 0, documentID.length);
            byte[] hash = this.md5.getHash();
            this.md5.initialize();
            System.arraycopy(hash, 0, this.userKey, 0, 16);
            for (int i = 16; i < 32; ++i)
            {
                this.userKey[i] = 0;
            }
            byte[] hash2 = hash;
            for (byte i = 0; i < 20; ++i)
            {
                for (int j = 0; j < this.encryptionKey.length; j++)
                {
                    hash2[j] = (byte)(this.encryptionKey[j] & 0xff ^ i);
                }
                rc4KeySchedule(hash2, 0, this.encryptionKey.length);
                this.rc4EncryptRange(this.userKey, 0, 16);
            }
        }
        else
        {
            // A 5-byte key instead RC4-encrypts the 32 pad bytes into userKey.
            this.initRc4Key(this.encryptionKey);
            this.rc4TransformTo(TextState.PAD_BYTES, this.userKey);
        }
    }

    private void rc4TransformTo(byte[] data, byte[] outBuf)
    {
        rc4Process(data, 0, data.length, outBuf);
    }

    private byte[] escapeStringBytes(byte[] _stringBytes)
    {
        // Puts a backslash before the bytes 40, 41 and 92, so the bytes of (a) become \(a\); byte
        // 13 is replaced by what Strings.decodeString returns.
        ArrayList bytes = new ArrayList();
        for (byte stringByte : _stringBytes) {
            byte b = stringByte;
            switch (b) {
                case 13:

                    msArrayList.add(bytes, Strings.decodeString(""));
                    break;
                case 40:
                case 41:
                case 92:
                    msArrayList.add(bytes,(Byte)((byte)92));
                    msArrayList.add(bytes,(Byte)b);
                    break;

                default:
                    msArrayList.add(bytes,(Byte)b);
            }
        }
        byte[] result = new byte[bytes.size()];
        int i = 0;
        for (int j = 0; j < result.length; )
        {
            result[j] = ((Byte)bytes.get(i)).byteValue();
            j++;
            i++;
        }
        return result;
    }

    private void computeKeyWithHash(byte[] documentID, String userPassword, byte[] ownerKey, int permissions, boolean noDocID)
    {
        // Derives the document key straight from the padded password, then recomputes userKey from
        // it.
        deriveObjectKey(documentID, padPassword(userPassword), ownerKey, permissions, noDocID);
        computeUserKey(documentID);
    }

    private void deriveObjectKey(byte[] documentID, byte[] paddedPassword, byte[] ownerKey, int permissions,boolean noDocID)
    {
        // Overwrites the stored owner value; the key length is chosen here, 16 with noDocID and 5
        // without.
        this.ownerKey = ownerKey;
        this.encryptionKey = new byte[noDocID ? 16 : 5];

        this.md5.initialize();
        this.md5.transformBlock(paddedPassword, 0, paddedPassword.length, paddedPassword, 0);
        this.md5.transformBlock(ownerKey, 0, ownerKey.length, ownerKey, 0);
        // Permissions are hashed as four little-endian bytes: 0xFFFFF0C0 goes in as C0 F0 FF FF.
        byte[] permArray = new byte[] { (byte)permissions, (byte)(permissions >> 8), (byte)(permissions >> 16), (byte)(permissions >> 24) };
        this.md5.transformBlock(permArray, 0, 4, permArray, 0);
        this.md5.transformBlock(documentID, 0, documentID.length, documentID, 0);
        this.md5.transformFinalBlock(permArray, 0, 0);
        byte[] hash = this.md5.getHash();
        this.md5.initialize();
        // Only the 16-byte key gets 50 extra MD5 rounds; the key is then the leading bytes of the
        // final hash.
        if (this.encryptionKey.length == 16)
        {
            for (int i = 0; i < 50; ++i)
            {
                hash = this.md5.computeHash(hash);
                this.md5.initialize();
            }
        }
        System.arraycopy(hash, 0, this.encryptionKey, 0, this.encryptionKey.length);
    }

    public String getUserPassword()
    {
        return this.settings.getText();
    }

    public int getPermissions()
    {
        return this.permissions;
    }

    public void computeObjectKey(PdfObjectStream currentObj)
    {
        // Hash input is the document key, then the low three bytes of the object number
        // little-endian, then two zero bytes; object 300 adds 2C 01 00 00 00.
        byte[] newKey = new byte[5];
        this.md5.initialize();
        newKey[0] = (byte)currentObj.getObjectNumber();
        newKey[1] = (byte)(currentObj.getObjectNumber() >> 8);
        newKey[2] = (byte)(currentObj.getObjectNumber() >> 16);
        newKey[3] = 0;
        newKey[4] = 0;
        this.md5.transformBlock(this.encryptionKey, 0, this.encryptionKey.length, this.encryptionKey, 0);
        this.md5.transformFinalBlock(newKey, 0, newKey.length);
        this.objectKeyBuffer = this.md5.getHash();
        this.md5.initialize();
        // The RC4 key length is the document key length plus 5, capped at 16: a 5-byte key gives
        // 10, a 16-byte key gives 16.
        this.keyLength = this.encryptionKey.length + 5;
        if (this.keyLength > 16)
        {
            this.keyLength = 16;
        }
    }

    public void setUserPassword(String userPassword)
    {

        this.settings.setText(userPassword);
    }

    public byte[] encrypt(byte[] data)
    {
        // Encrypts in place and returns the same array; null or empty input comes back unchanged
        // without touching the RC4 state.
        if (data != null && data.length != 0)
        {
            this.resetRc4State();
            this.rc4EncryptAll(data);
        }
        return data;
    }

    /**
     * Returns 1 when the first derivation reproduces the stored user value, 2 when the derivation
     * through computeUserKeyAndCheck does, and 0 otherwise; only the first 16 bytes are compared.
     */
    public int validatePassword(String userPassword, byte[] documentID)
    {
        int result = 1;
        Strings.decodeString("");
        // Snapshots are needed because each derivation overwrites ownerKey and userKey; the last
        // attempt's keys remain in the fields afterwards.
        byte[] m_ownerKey = (byte[])this.ownerKey.clone();
        byte[] m_userKey = (byte[])this.userKey.clone();
        int m_permissions = this.permissions;

        if (userPassword == null) {
            userPassword = "";  // 等同于 string.Empty
        }
        AsciiEncoding.asciiEncoding().encodeString(userPassword);
        this.computeKeyWithHash(documentID, userPassword, m_ownerKey, m_permissions,true);
        if (!this.checkUserKey(m_userKey, 16))
        {
            AsciiEncoding.asciiEncoding().encodeString(userPassword);
            this.computeUserKeyAndCheck(documentID, userPassword, m_ownerKey, m_permissions,true);
            if (!this.checkUserKey(m_userKey, 16))
            {
                this.computeKeyWithHash(documentID, userPassword, m_ownerKey, m_permissions,true);
                if (!this.checkUserKey(m_userKey, 16))
                {
                    result = 0;
                }
            }
            else
            {
                result = 2;
            }
        }

        return result;
    }

    public void setPermissions(int permissions)
    {
        this.permissions = permissions;
    }


    public byte[] encryptRange(byte[] data, int offset, int length)
    {
        // The null and empty guard looks at the whole array, not at the requested range.
        if (data != null && data.length != 0)
        {
            this.resetRc4State();
            this.rc4EncryptRange(data, offset, length);
        }
        return data;
    }

    public byte[] encryptUnicodeString(String text)
    {
        // Prefixes the encoded text with the bytes FE FF and encrypts prefix and text together;
        // text that encodes to nothing returns the two prefix bytes unencrypted.
        byte[] bytes = CodePageEncoding.utf8Bom().encodeString(text);
        byte[] outBytes = new byte[bytes.length + 2];
        System.arraycopy(bytes, 0, outBytes, 2, bytes.length);
        outBytes[0] = (byte)0xfe;
        outBytes[1] = (byte)0xff;
        if (bytes != null && bytes.length != 0)
        {
            this.resetRc4State();
            this.rc4EncryptRange(outBytes, 0, outBytes.length);
        }
        return outBytes;
    }



    public void setOwnerPassword(String ownerPassword)
    {

        this.settings.setName(ownerPassword);
    }
    public byte[] encryptPdfString(String text)
    {
        // Same layout as encryptUnicodeString, with the text encoded as UTF-16BE.
        byte[] bytes =  CodePageEncoding.utf16BE().encodeString(text);
        byte[] outBytes = new byte[bytes.length + 2];
        System.arraycopy(bytes, 0, outBytes, 2, bytes.length);
        outBytes[0] = (byte)0xfe;
        outBytes[1] = (byte)0xff;
        if (bytes != null && bytes.length != 0)
        {
            this.resetRc4State();
            this.rc4EncryptRange(outBytes, 0, outBytes.length);
        }
        return outBytes;
    }




    public String getOwnerPassword()
    {
        return this.settings.getName();
    }



    public void generateEncryptionKeys()
    {
        if (this.permissions == 0)
        {
            this.permissions = this.buildPermissionFlags();
        }
        if (this.getUserPassword() == null || this.getUserPassword().length() == 0)
        {
            this.setUserPassword("");
        }
        // An empty owner password falls back to the user password, so with both empty the owner
        // password is still empty when the assertion checks it.
        if (this.getOwnerPassword() == null || this.getOwnerPassword().length() == 0)
        {
            this.setOwnerPassword(this.getUserPassword());
        }

        // Forces the high bits and bits 6 and 7 on and clears bits 0 and 1: 0x00000004 becomes
        // 0xFFFFF0C4.
        this.permissions |= (int)0xFFFFF0C0L;
        this.permissions &= -4;
        DebugLog.assertOrFail(this.getOwnerPassword().length() > 0, StyleHolder.decodeString(""));
        byte[] userKey = this.padPassword(this.getUserPassword());
        byte[] ownerKey = this.padPassword(this.getOwnerPassword());
        this.md5.initialize();
        // The owner value is the padded user password encrypted under a key from the padded owner
        // password; it then feeds the document key and user value along with the first document
        // ID.
        this.ownerKey = this.computeEncryptionKey(userKey, ownerKey,true);
        this.computeKeyWithHash(this.document.getFirstId(), this.getUserPassword(), this.ownerKey, this.permissions,true);
        this.ownerKey = this.ownerKey;
        this.userKey = this.userKey;
    }

    public void encryptStream(ByteArrayStream sourceStream)
    {
        // Buffer access is switched on only long enough to fetch the array, then restored; the
        // first getSize bytes of that array are encrypted in place.
        if (sourceStream != null && sourceStream.getSize() != 0L)
        {
            this.resetRc4State();
            boolean isBufferAccessible = sourceStream.isBufferAccessible();
            sourceStream.setBufferAccessible(true);
            byte[] buff = sourceStream.getBuffer();
            sourceStream.setBufferAccessible(isBufferAccessible);
            this.rc4EncryptRange(buff, 0, (int)sourceStream.getSize());
        }
    }

    public byte[] encryptLatinString(String text)
    {

        byte[] bytes = AsciiEncoding.asciiEncoding().encodeString(text);

        if (bytes != null && bytes.length != 0)
        {
            this.resetRc4State();
            this.rc4EncryptRange(bytes, 0, bytes.length);
        }
        return bytes;
    }

    @Override
    public void writeTo(ArrayWriter writer) {
        try {
            // Registers this object with the writer before opening the dictionary, then writes the
            // owner value, user value and permissions between decoded entries; any exception is
            // printed and not rethrown.
            writer.addItem(this);
            writer.beginDictionary();
            writer.writePair(Strings.decodeString(""), StyleHolder.decodeString(""));
            writer.writePair(Strings.decodeString(""), StyleHolder.decodeString(""));
            writer.writeName(Strings.decodeString(""));
            writer.writeBytes(this.ownerKey);
            writer.writeName("");
            writer.writeName(StyleHolder.decodeString(""));
            writer.writeBytes(this.userKey);
            writer.writeName("");
            writer.writeIntEntry(Strings.decodeString(""), this.permissions);
            writer.writePair(StyleHolder.decodeString(""), "");
            writer.writePair(Strings.decodeString(""), StyleHolder.decodeString(""));
            writer.endDictionary();
            writer.endSection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
