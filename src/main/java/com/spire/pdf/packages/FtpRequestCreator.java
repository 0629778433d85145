package com.spire.pdf.packages;

/**
 * Makes the request for an address of the ftp: scheme: its response is the file the server
 * sends, fetched through the platform's URL connection as http: requests are.
 */
public class FtpRequestCreator implements WebRequestCreator {

    @Override
    public WebRequest create(ContentStream5 uri) {
        return new HttpWebRequest(uri);
    }
}
