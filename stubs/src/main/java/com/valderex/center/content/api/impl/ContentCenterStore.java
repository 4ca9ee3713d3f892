package com.valderex.center.content.api.impl;

import com.valderex.center.content.eo.AnnouncementEo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the content centre's database, shared by its API stand-ins: announcements written
 * through the APIs.
 */
public class ContentCenterStore {

    final Map<Long, AnnouncementEo> announcements = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(9000);
}
