/*
 * Encrypts or decrypts one file with a BlockCipherMode built in run. The constructor opens the
 * input and output files. For encryption it generates a fresh key and writes it encoded to the key
 * file; for decryption it reads and decodes the key from that file. Any failure there prints a
 * message and exits with status 1. run then streams the data: encryption writes each piece of
 * cipher output as an encoded text line, and decryption reads those lines back one at a time, so
 * the two modes work as a pair.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;

public class FileEncryptor
{
    private boolean encrypt;
    private BlockCipherMode cipher;
    private BufferedInputStream input;
    private BufferedOutputStream output;
    private byte[] key;

    /**
     * Exactly two arguments mean encrypt with the default key file; a third names the key file and
     * switches to decryption, and further arguments are ignored.
     */
    public static void main(String[] args) {
        boolean encrypt = false;
        String keyFile = ConsoleMessages.decodeText("");

        // With fewer than two arguments the usage line, built around this class's name, is printed
        // and the process exits with status 1.
        if (args.length < 2) {
            FileEncryptor usageTool = new FileEncryptor();
            System.err.println(ConsoleMessages.decodeText("") + usageTool
                    .getClass().getName() + Messages5.decode(""));
            System.exit(1);
        }

        String inFile = args[0];
        String outFile = args[1];
        if (args.length > 2) {
            keyFile = args[2];
        } else {
            encrypt = true;
        }
        FileEncryptor tool = new FileEncryptor(inFile, outFile, keyFile, encrypt);
        tool.run();
    }

    public FileEncryptor()
    {
        this.encrypt = true;

        this.cipher = null;
        this.input = null;
        this.output = null;

        this.key = null;
    }

    /**
     * The no-argument constructor leaves the streams and key null, so only this constructor
     * prepares the state that run needs.
     */
    public FileEncryptor(String inFile, String outFile, String keyFile, boolean encrypt)
    {
        this.encrypt = true;

        this.cipher = null;
        this.input = null;
        this.output = null;

        this.key = null;
        this.encrypt = encrypt;
        try
        {
            this.input = new BufferedInputStream(new FileInputStream(inFile));
        } catch (FileNotFoundException e) {
            System.err.println(Messages5.decode("") + inFile + "");

            System.exit(1);
        }
        try {
            this.output = new BufferedOutputStream(new FileOutputStream(outFile));
        }
        catch (IOException e) {
            System.err.println(ConsoleMessages.decodeText("") + outFile + "");

            System.exit(1);
        }
        // Key file input and output happen here, before run, so a bad key path stops the tool
        // before any data is processed.
        if (encrypt) {
            SecureRandom random = null;
            try {
                try {
                    random = new SecureRandom();
                } catch (Exception e) {
                    System.err.println(ConsoleMessages.decodeText(""));
                    System.exit(1);
                }
                // The key generator is seeded from SecureRandom with a size argument of 192; the
                // encoded key written below is what a later decryption reads back.
                RandomParams2 keyParams = new RandomParams2(random, 192);
                AesKeyGenerator keyGenerator = new AesKeyGenerator();
                keyGenerator.init(keyParams);
                this.key = keyGenerator.generateKey();

                BufferedOutputStream keyStream = new BufferedOutputStream(new FileOutputStream(keyFile));

                byte[] encodedKey = ByteCodec4.encodeToBytes(this.key);
                keyStream.write(encodedKey, 0, encodedKey.length);

                keyStream.flush();
                keyStream.close();
            } catch (IOException e) {
                System.err.println(Messages5.decode("") + keyFile + "");
                System.exit(1);
            }
        } else {
            try {
                BufferedInputStream keyStream = new BufferedInputStream(new FileInputStream(keyFile));
                // The key buffer is sized from available() and filled by a single read before
                // being decoded.
                int available = keyStream.available();
                byte[] encodedKey = new byte[available];
                keyStream.read(encodedKey, 0, available);
                this.key = ByteCodec4.decodeToBytes(encodedKey);
            } catch (IOException e) {
                System.err.println(ConsoleMessages.decodeText("") + keyFile + "");

                System.exit(1);
            }
        }
    }

    /**
     * Each input line is turned into bytes by ByteCodec4.encodeStringToBytes and fed to the
     * cipher; output is written raw, with no line breaks, as soon as the cipher releases it.
     */
    private void decryptLines(byte[] keyBytes) {
        this.cipher.init(false, new KeyParameter(keyBytes));
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.input));
            int length = 0;
            byte[] inBlock = null;
            byte[] outBlock = null;
            String line = null;
            while ((line = reader.readLine()) != null) {
                inBlock = ByteCodec4.encodeStringToBytes(line);
                outBlock = new byte[this.cipher.getOutputSize(inBlock.length)];
                length = this.cipher.processBytes(inBlock, 0, inBlock.length, outBlock, 0);

                if (length > 0) {
                    this.output.write(outBlock, 0, length);
                }
            }

            try
            {
                // doFinal writes into the buffer allocated for the last line, whose size came from
                // getOutputSize for that line's length.
                length = this.cipher.doFinal(outBlock, 0);
                if (length > 0)
                    this.output.write(outBlock, 0, length);
            }
            catch (PdfException3 e)
            {
                // an incomplete final block is dropped
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the input in chunks of at most 47 bytes; outBlock is sized once, before any data, by
     * getOutputSize(47) and reused for every chunk and for doFinal.
     */
    private void encryptBlocks(byte[] keyBytes) {
        this.cipher.init(true, new KeyParameter(keyBytes));

        int outSize = this.cipher.getOutputSize(47);
        byte[] inBlock = new byte[47];
        byte[] outBlock = new byte[outSize];
        int read = 0;
        try {
            while ((read = this.input.read(inBlock, 0, 47)) > 0) {
                int length = this.cipher.processBytes(inBlock, 0, read, outBlock, 0);

                // When the cipher holds back a partial block, processBytes can return fewer bytes
                // than were read, or none, and then nothing is written for that chunk.
                if (length > 0) {
                    byte[] encoded = ByteCodec4.encodeRangeToBytes(outBlock, 0, length);
                    this.output.write(encoded, 0, encoded.length);
                    // Byte 10 is a newline, ending each encoded chunk so decryptLines can read the
                    // chunks back with readLine.
                    this.output.write(10);
                }
            }

            try
            {
                read = this.cipher.doFinal(outBlock, 0);
                if (read > 0) {
                    byte[] encoded = ByteCodec4.encodeRangeToBytes(outBlock, 0, read);
                    this.output.write(encoded, 0, encoded.length);
                    this.output.write(10);
                }
            }
            catch (PdfException3 e)
            {
                // an incomplete final block is dropped
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must follow the four-argument constructor, which opens the streams and loads the key;
     * afterwards the input is closed and the output flushed and closed, with close errors ignored.
     */
    private void run() {
        this.cipher = new BlockCipherMode(new BlockCipherCore(new CipherKeySpec()));

        if (this.encrypt)
            encryptBlocks(this.key);
        else {
            decryptLines(this.key);
        }
        try {
            this.input.close();
            this.output.flush();
            this.output.close();
        }
        catch (IOException e)
        {
        }
    }

    // reverses the alternating XOR mask applied to encoded string literals
    public static String decodeString(Object value) {
        String str = (String)value;
        int i = str.length();
        char[] chars = new char[i];
        i--;
        while (i >= 0) {
            chars[i] = (char)(str.charAt(i) ^ 0xD);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char)(str.charAt(i) ^ 0x16);
            i--;
        }
        return new String(chars);
    }
}
