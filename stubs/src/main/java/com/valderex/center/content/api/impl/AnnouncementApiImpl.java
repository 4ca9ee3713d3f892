package com.valderex.center.content.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.content.api.IAnnouncementApi;
import com.valderex.center.content.dto.AnnouncementDto;
import com.valderex.center.content.eo.AnnouncementEo;

import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the content centre's announcement service over ContentCenterStore: adds an
 * announcement with a new id; an update takes the given fields (the target type and level ids
 * always, so they can be cleared); a status change sets the status. Each write sets the update
 * time. Writes to an unknown id change nothing.
 */
public class AnnouncementApiImpl implements IAnnouncementApi {

    private final ContentCenterStore store;

    public AnnouncementApiImpl(ContentCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<Long> addAnnouncement(AnnouncementDto announcementDto) {
        AnnouncementEo eo = new AnnouncementEo();
        BeanUtils.copyProperties(announcementDto, eo);
        eo.setId(store.ids.incrementAndGet());
        eo.setUpdateTime(new Date());
        store.announcements.put(eo.getId(), eo);
        return ResponseDto.success(eo.getId());
    }

    @Override
    public void updateAnnouncement(AnnouncementDto announcementDto) {
        AnnouncementEo eo = store.announcements.get(announcementDto.getId());
        if (eo != null) {
            BeanWrapper source = new BeanWrapperImpl(announcementDto);
            String[] unset = Arrays.stream(source.getPropertyDescriptors()).map(PropertyDescriptor::getName)
                    .filter(name -> source.getPropertyValue(name) == null && !name.equals("customerTypeIds") && !name.equals("customerLevelIds"))
                    .toArray(String[]::new);
            BeanUtils.copyProperties(announcementDto, eo, unset);
            eo.setUpdateTime(new Date());
        }
    }

    @Override
    public void updateAnnouncementStatus(AnnouncementDto announcementDto) {
        AnnouncementEo eo = store.announcements.get(announcementDto.getId());
        if (eo != null) {
            eo.setStatus(announcementDto.getStatus());
            eo.setUpdateTime(new Date());
        }
    }
}
