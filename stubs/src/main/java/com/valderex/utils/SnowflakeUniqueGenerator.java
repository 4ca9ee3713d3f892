package com.valderex.utils;

/**
 * Stand-in for the shared library's id generator: snowflake ids of 41 bits of milliseconds, 5 of
 * data centre, 5 of worker and 12 of sequence.
 */
public class SnowflakeUniqueGenerator {

    private static final long EPOCH = 1546300800000L;

    private final long workerId;
    private final long dataCenterId;
    private long lastTime = -1L;
    private long sequence;

    public SnowflakeUniqueGenerator(long workerId, long dataCenterId) {
        this.workerId = workerId;
        this.dataCenterId = dataCenterId;
    }

    public synchronized long nextId() {
        long now = System.currentTimeMillis();
        if (now < lastTime) {
            now = lastTime;
        }
        if (now == lastTime) {
            sequence = (sequence + 1) & 0xFFF;
            if (sequence == 0) {
                while ((now = System.currentTimeMillis()) <= lastTime) {
                    Thread.onSpinWait();
                }
            }
        } else {
            sequence = 0;
        }
        lastTime = now;
        return ((now - EPOCH) << 22) | (dataCenterId << 17) | (workerId << 12) | sequence;
    }
}
