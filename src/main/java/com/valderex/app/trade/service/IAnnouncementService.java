/*
 * Contract for announcements: paged listing, detail lookup, creation returning the new id, content
 * edits and separate status changes, and a per-customer list. The dealer-facing paged query
 * returns the content center's AnnouncementDto rather than the app's own detail DTO.
 * queryAnnouncementDetailByCode takes the same add request used for creation and returns an
 * Integer; its comment calls it a code check.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.announcement.AnnouncementAddReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementDetailResDto;
import com.valderex.app.trade.dto.announcement.AnnouncementModifyReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementPageQueryReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryByCustomerReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryDetailReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementStatusModifyReqDto;
import com.valderex.center.content.dto.AnnouncementDto;
import com.valderex.dto.BasePageResDto;

import java.util.List;

public interface IAnnouncementService {

    /**
     * 公告列表
     *
     * @param reqDto
     * @return
     */
    BasePageResDto<AnnouncementDetailResDto> getPageList(AnnouncementPageQueryReqDto reqDto);

    /**
     * 公告详情
     * @param reqDto
     * @return
     */
    AnnouncementDetailResDto queryAnnouncementDetailById(AnnouncementQueryDetailReqDto reqDto);

    /**
     * 新增公告
     * @param reqDto
     * @return
     */
    Long addAnnouncement(AnnouncementAddReqDto reqDto);

    /**
     * 公告修改
     * @param reqDto
     */
    void modifyAnnouncement(AnnouncementModifyReqDto reqDto);

    /**
     * 公告状态修改
     * @param reqDto
     */
    void modifyAnnouncementStatus(AnnouncementStatusModifyReqDto reqDto);

    /**
     * 获取客户公告列表
     * @param reqDto
     * @return
     */
    List<AnnouncementDetailResDto> queryCustomerAnnouncements(AnnouncementQueryByCustomerReqDto reqDto);

    /**
     * 校验代码
     * @param reqDto
     * @return
     */
    Integer queryAnnouncementDetailByCode(AnnouncementAddReqDto reqDto);

    /**
     * 经销商获取金管家公告列表
     * @param reqDto
     * @return
     */
    BasePageResDto<AnnouncementDto> queryAnnouncementsByDealer(AnnouncementPageQueryReqDto reqDto);
}
