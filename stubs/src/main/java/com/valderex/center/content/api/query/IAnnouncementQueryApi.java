package com.valderex.center.content.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.content.dto.AnnouncementDto;
import com.valderex.center.content.eo.AnnouncementEo;

import java.util.List;

/**
 * Stand-in for the content centre's announcement query service.
 */
public interface IAnnouncementQueryApi {

    ResponseDto<PageInfo<AnnouncementEo>> queryAnnouncementPage(AnnouncementDto announcementDto, Integer pageNum, Integer pageSize);

    ResponseDto<AnnouncementDto> queryAnnouncementById(Long id);

    ResponseDto<Integer> queryAnnouncementByCode(AnnouncementDto announcementDto);

    ResponseDto<List<AnnouncementEo>> queryCustomerAnnouncements(AnnouncementDto announcementDto);
}
