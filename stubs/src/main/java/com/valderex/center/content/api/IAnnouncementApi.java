package com.valderex.center.content.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.content.dto.AnnouncementDto;

/**
 * Stand-in for the content centre's announcement service.
 */
public interface IAnnouncementApi {

    ResponseDto<Long> addAnnouncement(AnnouncementDto announcementDto);

    void updateAnnouncement(AnnouncementDto announcementDto);

    void updateAnnouncementStatus(AnnouncementDto announcementDto);
}
