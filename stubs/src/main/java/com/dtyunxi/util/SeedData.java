package com.dtyunxi.util;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * Stand-in helper: reads the seed records of a centre stand-in from a JSON array in
 * classpath:seed/.
 */
public final class SeedData {

    private SeedData() {
    }

    public static <T> List<T> load(String fileName, Class<T> type) {
        try (InputStream in = new ClassPathResource("seed/" + fileName).getInputStream()) {
            return JSON.parseArray(StreamUtils.copyToString(in, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
