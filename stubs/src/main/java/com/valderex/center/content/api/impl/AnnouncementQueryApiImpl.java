package com.valderex.center.content.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.content.api.query.IAnnouncementQueryApi;
import com.valderex.center.content.dto.AnnouncementDto;
import com.valderex.center.content.eo.AnnouncementEo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the content centre's announcement query service over ContentCenterStore. Queries
 * match the query's tenant, org (or any org of orgIdStr), app, code and status where given, newest
 * update first. A customer sees the announcements for all customers and those naming its customer
 * type or level.
 */
public class AnnouncementQueryApiImpl implements IAnnouncementQueryApi {

    private final ContentCenterStore store;

    public AnnouncementQueryApiImpl(ContentCenterStore store) {
        this.store = store;
    }

    @Override
    public ResponseDto<PageInfo<AnnouncementEo>> queryAnnouncementPage(AnnouncementDto announcementDto, Integer pageNum, Integer pageSize) {
        return ResponseDto.success(PageData.of(matching(announcementDto).collect(Collectors.toList()), pageNum, pageSize));
    }

    @Override
    public ResponseDto<AnnouncementDto> queryAnnouncementById(Long id) {
        AnnouncementEo eo = id == null ? null : store.announcements.get(id);
        if (eo == null) {
            return ResponseDto.success(null);
        }
        AnnouncementDto dto = new AnnouncementDto();
        BeanUtils.copyProperties(eo, dto);
        return ResponseDto.success(dto);
    }

    @Override
    public ResponseDto<Integer> queryAnnouncementByCode(AnnouncementDto announcementDto) {
        return ResponseDto.success((int) store.announcements.values().stream()
                .filter(a -> Objects.equals(announcementDto.getCode(), a.getCode()))
                .filter(a -> announcementDto.getTenantId() == null || announcementDto.getTenantId().equals(a.getTenantId()))
                .filter(a -> announcementDto.getOrgId() == null || announcementDto.getOrgId().equals(a.getOrgId()))
                .count());
    }

    @Override
    public ResponseDto<List<AnnouncementEo>> queryCustomerAnnouncements(AnnouncementDto announcementDto) {
        return ResponseDto.success(matching(announcementDto)
                .filter(a -> !Integer.valueOf(2).equals(a.getDeployCustomerType())
                        || contains(a.getCustomerTypeIds(), announcementDto.getCustomerTypeIds())
                        || contains(a.getCustomerLevelIds(), announcementDto.getCustomerLevelIds()))
                .collect(Collectors.toList()));
    }

    private Stream<AnnouncementEo> matching(AnnouncementDto query) {
        return store.announcements.values().stream()
                .filter(a -> query.getTenantId() == null || query.getTenantId().equals(a.getTenantId()))
                .filter(a -> query.getOrgId() == null || query.getOrgId().equals(a.getOrgId()))
                .filter(a -> query.getOrgIdStr() == null || contains(query.getOrgIdStr().replace("'", ""), String.valueOf(a.getOrgId())))
                .filter(a -> query.getAppId() == null || query.getAppId().equals(a.getAppId()))
                .filter(a -> query.getCode() == null || query.getCode().equals(a.getCode()))
                .filter(a -> query.getStatus() == null || query.getStatus().equals(a.getStatus()))
                .sorted(Comparator.comparing(AnnouncementEo::getUpdateTime).thenComparing(AnnouncementEo::getId).reversed())
                .map(a -> {
                    AnnouncementEo copy = new AnnouncementEo();
                    BeanUtils.copyProperties(a, copy);
                    return copy;
                });
    }

    /** Whether the comma-separated ids hold the id. */
    private static boolean contains(String ids, String id) {
        return ids != null && id != null && Arrays.asList(ids.split(",")).contains(id);
    }
}
