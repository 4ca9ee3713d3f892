package com.dtyunxi.huieryun.oss.api;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the platform's object storage.
 */
public interface IObjectStorageService {

    void put(String bucket, String key, InputStream in);

    boolean exists(String bucket, String key);

    /** The object at "bucket/key", or null when there is none. */
    OutputStream get(String path);
}
