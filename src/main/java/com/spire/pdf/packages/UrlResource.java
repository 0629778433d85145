/*
 * Loads data from a URL as a StreamLoader, checking connection permissions against any installed
 * SecurityManager both at construction and when asked whether the data may be cached. openStream
 * opens a new connection on each call and reports failure as null.
 */
package com.spire.pdf.packages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 从URL加载数据的加载器
 *
 */
public class UrlResource extends StreamLoader {


    // 用于加载内容
    public URL url;

    /**
     * 初始化，存在安全管理器时检查连接权限
     * @param url 要加载的URL
     */
    public UrlResource(URL url) {
        // A denied connect check throws SecurityException out of the constructor. An IOException
        // while opening the connection for its permission only skips that second check.
        SecurityManager security = System.getSecurityManager();
        if (security != null) {
            security.checkConnect(url.getHost(), url.getPort());
            try {
                security.checkPermission(url.openConnection().getPermission());
            } catch (IOException ioe) {
                // 无法打开连接时跳过权限检查
            }
        }
        this.url = url;
    }


    /**
     * 打开一个从URL读取数据的InputStream
     * @return InputStream, 或者null出现任何错误
     */
    @Override
    public InputStream openStream() {
        InputStream is = null;
        try {
            // Each call opens a fresh connection, and the caller owns the returned stream and must
            // close it.
            URLConnection conn = url.openConnection();
            is = new BufferedInputStream(conn.getInputStream());
        } catch (IOException e) {
            // 出错时返回null
        }
        return is;
    }


    /**
     * 没有安全管理器或安全管理器允许连接到URL的主机时返回true
     * @return 布尔类型
     */
    @Override
    public boolean isCacheable() {
        boolean isCacheable = true;
        SecurityManager security = System.getSecurityManager();
        if (security != null) {
            try {
                // Only a SecurityException from the connect check makes the result false.
                security.checkConnect(url.getHost(), url.getPort());
            } catch (SecurityException se) {
                isCacheable = false;
            }
        }
        return isCacheable;
    }

}
