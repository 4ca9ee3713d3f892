/*
 * Declares seven endpoint methods returning RestResponse, each taking exactly one request DTO; no
 * id is passed as a bare value, so every lookup key travels inside a DTO.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.announcement.AnnouncementAddReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementModifyReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementPageQueryReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryByCustomerReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryDetailReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementStatusModifyReqDto;

/**
 * 公告管理接口
 */
public interface IAnnouncementController {

    RestResponse getPageList(AnnouncementPageQueryReqDto announcementPageQueryReqDto);

    RestResponse add(AnnouncementAddReqDto announcementAddReqDto);

    RestResponse modifyAnnouncement(AnnouncementModifyReqDto announcementModifyReqDto);

    /**
     * Status changes use a DTO type separate from the one modifyAnnouncement takes, so the two
     * updates keep independent request fields.
     */
    RestResponse modifyAnnouncementStatus(AnnouncementStatusModifyReqDto announcementStatusModifyReqDto);

    RestResponse getDetailById(AnnouncementQueryDetailReqDto announcementQueryDetailReqDto);

    RestResponse queryCustomerAnnouncements(AnnouncementQueryByCustomerReqDto announcementQueryByCustomerReqDto);

    /**
     * Takes the same AnnouncementPageQueryReqDto as getPageList, so a field added to that DTO
     * reaches both queries.
     */
    RestResponse queryAnnouncementsByDealer(AnnouncementPageQueryReqDto announcementPageQueryReqDto);
}
