package com.dtyunxi.huieryun.oss.api;

import com.dtyunxi.huieryun.oss.vo.OssRegistryVo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the platform's object storage: buckets are folders under the configured root, and
 * objects are files in them.
 */
public final class ObjectStorageFactory {

    private ObjectStorageFactory() {
    }

    public static IObjectStorageService createObjectStorage(OssRegistryVo settings) {
        Path root = Paths.get(settings.getRootPath());
        return new IObjectStorageService() {
            @Override
            public void put(String bucket, String key, InputStream in) {
                try {
                    Path file = root.resolve(bucket).resolve(key);
                    Files.createDirectories(file.getParent());
                    Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public boolean exists(String bucket, String key) {
                return Files.isRegularFile(root.resolve(bucket).resolve(key));
            }

            @Override
            public OutputStream get(String path) {
                Path file = root.resolve(path);
                if (!Files.isRegularFile(file)) {
                    return null;
                }
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    Files.copy(file, out);
                    return out;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
