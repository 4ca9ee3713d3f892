/*
 * Lets the trade app list, view, create, update and change the status of announcements by calling
 * the content center, and fills in display names from the user and customer centers. Paged admin
 * listing filters by one org or, if none is given, by every org from the price service, and looks
 * up each row's org name one call at a time. The dealer-facing listing gathers announcements from
 * every bound supplier, each filtered by the dealer's customer type and level at that supplier,
 * then sorts them by update time and pages them in memory. Create and modify apply the same
 * audience rules before writing, and modify also keeps announcement codes unique.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.announcement.AnnouncementAddReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementDetailResDto;
import com.valderex.app.trade.dto.announcement.AnnouncementModifyReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementPageQueryReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryByCustomerReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryDetailReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementStatusModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerRespBaseDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerRespDto;
import com.valderex.app.trade.dto.price.PriceOrgRespDto;
import com.valderex.app.trade.service.IAnnouncementService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IPriceService;
import com.valderex.center.content.api.IAnnouncementApi;
import com.valderex.center.content.api.query.IAnnouncementQueryApi;
import com.valderex.center.content.dto.AnnouncementDto;
import com.valderex.center.content.eo.AnnouncementEo;
import com.valderex.center.customer.api.query.ICustomerLevelQueryApi;
import com.valderex.center.customer.api.query.ICustomerTypeQueryApi;
import com.valderex.center.customer.eo.CustomerLevelEo;
import com.valderex.center.customer.eo.CustomerTypeEo;
import com.valderex.dto.BasePageResDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 公告信息
 */
@Service("announcementService")
public class AnnouncementServiceImpl implements IAnnouncementService {
    /**
     * Used only by the update-time comparator to log a failed comparison.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(AnnouncementServiceImpl.class);

    @Resource
    private IAnnouncementQueryApi announcementQueryApi;

    @Resource
    private IAnnouncementApi announcementApi;

    @Autowired
    private IOrgQueryApi orgQueryApiImpl;

    @Autowired
    private ICustomerLevelQueryApi customerLevelQueryApi;

    @Autowired
    private ICustomerTypeQueryApi customerTypeQueryApi;

    @Autowired
    private IPriceService priceService;

    @Autowired
    private ICustomerService customerService;

    /**
     * Quote character placed around each org id in the comma-separated filter string.
     */
    private static final String SINGLE_WORD = "'";

    @Override
    public BasePageResDto<AnnouncementDetailResDto> getPageList(AnnouncementPageQueryReqDto announcementPageQueryReqDto) {
        BasePageResDto<AnnouncementDetailResDto> basePageRes = new BasePageResDto<>();
        AnnouncementDto announcementDto = new AnnouncementDto();
        BeanUtils.copyProperties(announcementPageQueryReqDto, announcementDto);
        // With no org id in the request, the query covers every org that the price service lists.
        if (announcementPageQueryReqDto.getOrgId() == null) {
            List<PriceOrgRespDto> orgList = priceService.findOrgList();
            if (CollectionUtils.isEmpty(orgList)) {
                // Returns null rather than an empty page when there are no orgs, so callers must
                // handle a null result.
                return null;
            }
            String orgIds = null;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < orgList.size(); i++) {
                Long orgId = orgList.get(i).getOrgId();
                if (i != 0) {
                    sb.append(",");
                }
                // Ids are quoted and comma-joined: orgs 5 and 7 give '5','7', which is passed to
                // the content center as orgIdStr.
                sb.append(SINGLE_WORD).append(orgId).append(SINGLE_WORD);
            }
            orgIds = sb.toString();
            announcementDto.setOrgIdStr(orgIds);
        } else {
            announcementDto.setOrgId(announcementPageQueryReqDto.getOrgId());
        }
        Integer pageNum = announcementPageQueryReqDto.getPageNum();
        Integer pageSize = announcementPageQueryReqDto.getPageSize();
        // Page number and size go to the content center, so paging happens on the remote side
        // here, unlike in queryAnnouncementsByDealer.
        ResponseDto<PageInfo<AnnouncementEo>> pageInfoResponseEo = announcementQueryApi
                .queryAnnouncementPage(announcementDto, pageNum, pageSize);
        PageInfo<AnnouncementEo> pageInfo = pageInfoResponseEo.getData();
        List<AnnouncementEo> announcementEos = pageInfo.getList();
        // Stays null when the page has no rows, so the returned page carries a null list rather
        // than an empty one.
        List<AnnouncementDetailResDto> detailResDtos = null;
        if (null != announcementEos && announcementEos.size() > 0) {
            detailResDtos = Lists.newArrayList();
            for (AnnouncementEo eo : announcementEos) {
                AnnouncementDetailResDto dto = new AnnouncementDetailResDto();
                BeanUtils.copyProperties(eo, dto);
                Long orgId = dto.getOrgId();
                // One remote org lookup per row; rows whose org is not found keep a null orgName.
                OrgDto orgDto = orgQueryApiImpl.loadDetailsById(orgId).getData();
                if (orgDto != null) {
                    String fullName = orgDto.getFullName();
                    dto.setOrgName(fullName);
                }
                detailResDtos.add(dto);
            }
        }
        PageInfo<AnnouncementDetailResDto> dtoPageInfo = new PageInfo<>();
        // Copies the paging totals; the entity list is replaced by the converted DTO list on the
        // next line.
        BeanUtils.copyProperties(pageInfo, dtoPageInfo);
        dtoPageInfo.setList(detailResDtos);

        // Moves the paging fields and list onto the response type by matching property names.
        BeanUtils.copyProperties(dtoPageInfo, basePageRes);
        return basePageRes;
    }

    @Override
    public AnnouncementDetailResDto queryAnnouncementDetailById(AnnouncementQueryDetailReqDto announcementQueryDetailReqDto) {
        Long id = announcementQueryDetailReqDto.getId();
        ResponseDto<AnnouncementDto> responseDto = announcementQueryApi.queryAnnouncementById(id);
        AnnouncementDetailResDto announcementDetailResDto = new AnnouncementDetailResDto();
        BeanUtils.copyProperties(responseDto.getData(), announcementDetailResDto);
        Long orgId = announcementDetailResDto.getOrgId();
        // Resolves the org's full name for display, as in the paged listing.
        OrgDto orgDto = orgQueryApiImpl.loadDetailsById(orgId).getData();
        if (orgDto != null) {
            String fullName = orgDto.getFullName();
            announcementDetailResDto.setOrgName(fullName);
        }
        //客户等级名称转换
        String customerLevelIds = announcementDetailResDto.getCustomerLevelIds();
        // Turns a comma-separated id string into a comma-separated string of level names in the
        // same order, making one remote lookup per id.
        if (customerLevelIds != null && !customerLevelIds.isEmpty()) {
            String[] strArray = customerLevelIds.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArray.length; i++) {
                // Each part must parse as a Long, otherwise Long.valueOf throws
                // NumberFormatException.
                String levelName = customerLevelQueryApi.queryCustomerLevelDetailDto(Long.valueOf(strArray[i])).getData().getLevelName();
                // A comma goes after every name except the last, so ids "3,8" produce two names
                // joined by a single comma with none at the end.
                if (i < strArray.length - 1) {
                    sb.append(levelName).append(",");
                } else {
                    sb.append(levelName);
                }
            }
            announcementDetailResDto.setCustomerLevelNames(sb.toString());
        }

        //客户类型名称转换
        String customerTypeIds = announcementDetailResDto.getCustomerTypeIds();
        // Same conversion as for levels, using customer type names.
        if (customerTypeIds != null && !customerTypeIds.isEmpty()) {
            String[] strArray = customerTypeIds.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArray.length; i++) {
                String typeName = customerTypeQueryApi.queryCustomerTypeDetailDto(Long.valueOf(strArray[i])).getData().getTypeName();
                if (i < strArray.length - 1) {
                    sb.append(typeName).append(",");
                } else {
                    sb.append(typeName);
                }
            }
            announcementDetailResDto.setCustomerTypeNames(sb.toString());
        }
        return announcementDetailResDto;
    }


    @Override
    public Long addAnnouncement(AnnouncementAddReqDto announcementAddReqDto) {
        AnnouncementDto announcementDto = new AnnouncementDto();
        BeanUtils.copyProperties(announcementAddReqDto, announcementDto);
        // The app id is stored as a string on the content side, so it is converted here.
        announcementDto.setAppId(String.valueOf(announcementAddReqDto.getAppId()));
        // Type 1 targets every customer, so any type or level ids in the request are cleared
        // before saving.
        if (announcementDto.getDeployCustomerType() == 1) {
            announcementDto.setCustomerTypeIds(null);
            announcementDto.setCustomerLevelIds(null);
        }
        // Type 2 targets chosen customers and needs at least one customer level id or customer
        // type id; if both are null or empty, the request is rejected.
        if (announcementDto.getDeployCustomerType() == 2) {
            if ((announcementAddReqDto.getCustomerLevelIds() == null || announcementAddReqDto.getCustomerLevelIds().isEmpty()) && (announcementAddReqDto.getCustomerTypeIds() == null || announcementAddReqDto.getCustomerTypeIds().isEmpty())) {
                throw new CommonBusinessRuntimeException(String.valueOf(200), "请选择客户类型或客户等级");
            }
        }
        // Returns the id assigned by the content center.
        ResponseDto<Long> responseDto = announcementApi.addAnnouncement(announcementDto);
        return responseDto.getData();
    }

    @Override
    public void modifyAnnouncement(AnnouncementModifyReqDto announcementModifyReqDto) {
        AnnouncementDto announcementDto = new AnnouncementDto();
        BeanUtils.copyProperties(announcementModifyReqDto, announcementDto);
        announcementDto.setAppId(String.valueOf(announcementModifyReqDto.getAppId()));
        // The same audience rules as in addAnnouncement apply before the update.
        if (announcementDto.getDeployCustomerType() == 1) {
            announcementDto.setCustomerTypeIds(null);
            announcementDto.setCustomerLevelIds(null);
        }
        if (announcementDto.getDeployCustomerType() == 2) {
            if ((announcementModifyReqDto.getCustomerLevelIds() == null || announcementModifyReqDto.getCustomerLevelIds().isEmpty()) && (announcementModifyReqDto.getCustomerTypeIds() == null || announcementModifyReqDto.getCustomerTypeIds().isEmpty())) {
                throw new CommonBusinessRuntimeException(String.valueOf(200), "请选择客户类型或客户等级");
            }
        }
        // Loads the stored announcement so its current code can be compared with the requested
        // one.
        ResponseDto<AnnouncementDto> detailDto = announcementQueryApi.queryAnnouncementById(announcementModifyReqDto.getId());
        AnnouncementEo data = detailDto.getData();
        // The uniqueness check runs only when the code is being changed, so keeping the existing
        // code never counts as a clash with itself.
        if (!data.getCode().equals(announcementModifyReqDto.getCode())) {
            ResponseDto<Integer> codeCountDto = announcementQueryApi.queryAnnouncementByCode(announcementDto);
            Integer count = codeCountDto.getData();
            // Any existing announcement with the new code blocks the update.
            if (count > 0) {
                throw new CommonBusinessRuntimeException(String.valueOf(200), "要修改的公告编码已存在,请重新输入公告编码");
            }
        }
        // Written only after the audience and code checks above have passed.
        announcementApi.updateAnnouncement(announcementDto);
    }

    @Override
    public void modifyAnnouncementStatus(AnnouncementStatusModifyReqDto announcementStatusModifyReqDto) {
        AnnouncementDto announcementDto = new AnnouncementDto();
        // Only id, tenant and status are set, so the status update carries no other fields.
        announcementDto.setId(announcementStatusModifyReqDto.getId());
        announcementDto.setTenantId(announcementStatusModifyReqDto.getTenantId());
        announcementDto.setStatus(announcementStatusModifyReqDto.getStatus());
        announcementApi.updateAnnouncementStatus(announcementDto);
    }

    @Override
    public List<AnnouncementDetailResDto> queryCustomerAnnouncements(AnnouncementQueryByCustomerReqDto announcementQueryByCustomerReqDto) {
        List<AnnouncementDetailResDto> list = new ArrayList<>();
        AnnouncementDto announcementDto = new AnnouncementDto();
        BeanUtils.copyProperties(announcementQueryByCustomerReqDto, announcementDto);
        // The customer's single type and level ids are passed in the plural id fields that the
        // content center filters on.
        announcementDto.setCustomerTypeIds(announcementQueryByCustomerReqDto.getCustomerTypeId());
        announcementDto.setCustomerLevelIds(announcementQueryByCustomerReqDto.getCustomerLevelId());
        ResponseDto<List<AnnouncementEo>> responseDto = announcementQueryApi.queryCustomerAnnouncements(announcementDto);
        List<AnnouncementEo> dtoList = responseDto.getData();
        // Each entity is copied into a detail DTO by matching property names, with no org or name
        // lookups.
        for (AnnouncementEo announcementEo : dtoList) {
            AnnouncementDetailResDto detailResDto = new AnnouncementDetailResDto();
            BeanUtils.copyProperties(announcementEo, detailResDto);
            list.add(detailResDto);
        }
        return list;
    }

    @Override
    public Integer queryAnnouncementDetailByCode(AnnouncementAddReqDto announcementAddReqDto) {
        AnnouncementDto announcementDto = new AnnouncementDto();
        BeanUtils.copyProperties(announcementAddReqDto, announcementDto);
        ResponseDto<Integer> responseDto = announcementQueryApi.queryAnnouncementByCode(announcementDto);
        // Returns the number of announcements the content center reports for the request's fields;
        // modifyAnnouncement treats a count above zero as a duplicate code.
        Integer count = responseDto.getData();
        return count;
    }

    @Override
    public BasePageResDto<AnnouncementDto> queryAnnouncementsByDealer(AnnouncementPageQueryReqDto announcementPageQueryReqDto) {
        List<AnnouncementDto> announcementTotalList = Lists.newArrayList();
        SupplierQueryByDealerReqDto supplierQueryByDealerReqDto = new SupplierQueryByDealerReqDto();
        // Only bound suppliers are included, fetched as one page with a size of Integer.MAX_VALUE
        // so that every supplier comes back in a single call.
        supplierQueryByDealerReqDto.setBindingStatus(1);
        supplierQueryByDealerReqDto.setPageNum(1);
        supplierQueryByDealerReqDto.setPageSize(Integer.MAX_VALUE);
        supplierQueryByDealerReqDto.setAppId(announcementPageQueryReqDto.getAppId());
        supplierQueryByDealerReqDto.setTenantId(announcementPageQueryReqDto.getTenantId());
        SupplierQueryByDealerRespDto supplierQueryByDealerRespDto = customerService.getSupplierListByDealer(supplierQueryByDealerReqDto);
        List<SupplierQueryByDealerRespBaseDto> supplierQueryByDealerRespBaseDtoList = supplierQueryByDealerRespDto.getList();
        for (SupplierQueryByDealerRespBaseDto supplierQueryByDealerRespBaseDto : supplierQueryByDealerRespBaseDtoList) {
            String supplierName = supplierQueryByDealerRespBaseDto.getSupplierName();
            //supplier code就是orgId
            Long orgId = Long.parseLong(supplierQueryByDealerRespBaseDto.getSupplierCode());
            //获取当前对应的客户类型和客户等级值
            CustomerDetailByOrgIdReqDto requestDto = new CustomerDetailByOrgIdReqDto();
            requestDto.setOrgId(orgId);
            // Gets the dealer's customer type and level as recorded for this supplier org; these
            // decide which of the supplier's announcements apply.
            CustomerDetailRespDto customerDetailRespDto = customerService.getCustomerDetailByOrgId(requestDto);
            Long customerType = customerDetailRespDto.getCustomerType();
            Long customerLevel = customerDetailRespDto.getCustomerLevel();
            AnnouncementDto announcementDto = new AnnouncementDto();
            //设置对应供应商的公告查询条件
            BeanUtils.copyProperties(announcementPageQueryReqDto, announcementDto);
            // A null type or level becomes the text "null" through String.valueOf.
            announcementDto.setCustomerTypeIds(String.valueOf(customerType));
            announcementDto.setCustomerLevelIds(String.valueOf(customerLevel));
            announcementDto.setOrgId(orgId);
            // One content-center call per supplier, filtered by that supplier's org and the
            // dealer's type and level.
            List<AnnouncementEo> announcementEoList = announcementQueryApi.queryCustomerAnnouncements(announcementDto).getData();
            for (AnnouncementEo announcementEo : announcementEoList) {
                AnnouncementDto announcementDto1 = new AnnouncementDto();
                BeanUtils.copyProperties(announcementEo, announcementDto1);
                // Each announcement is labelled with the supplier's name rather than the org's
                // full name.
                announcementDto1.setOrgName(supplierName);
                announcementTotalList.add(announcementDto1);
            }
        }
        BasePageResDto<AnnouncementDto> basePageRes = new BasePageResDto<>();
        //排序
        orderByUpdatetimeDesc(announcementTotalList);
        //分页
        Integer pageNum = announcementPageQueryReqDto.getPageNum();
        Integer pageSize = announcementPageQueryReqDto.getPageSize();
        // Paging is done in memory over the combined, sorted list of all suppliers' announcements.
        Integer total = announcementTotalList.size();
        // Page count rounds up: a total of 25 with page size 10 gives 3 pages. The page size must
        // be non-zero because it is used as a divisor.
        Integer pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        basePageRes.setPageNum(pageNum);
        basePageRes.setPageSize(pageSize);
        basePageRes.setPages(pages);
        basePageRes.setTotal(total);
        // When everything fits on one page, the whole list is returned whatever page number was
        // requested.
        if (total <= pageSize) {
            basePageRes.setList(announcementTotalList);
        } else {
            // For total 25, size 10 and page 2, start is 10 and end is 20; for page 3, end is
            // capped at the total of 25.
            Integer startIndex = (pageNum - 1) * pageSize;;
            Integer endIndex = pageNum.intValue() == pages.intValue() ? total : pageSize * pageNum;
            basePageRes.setList(announcementTotalList.subList(startIndex, endIndex));
        }
        return basePageRes;
    }

    /**
     * Sorts the list in place with the newest update time first.
     */
    private void orderByUpdatetimeDesc(List<AnnouncementDto> announcementTotalList) {
        // The comparator is typed on AnnouncementEo, which the list's AnnouncementDto elements are
        // assignable to, as the assignment in modifyAnnouncement shows.
        Collections.sort(announcementTotalList, new Comparator<AnnouncementEo>() {
            @Override
            public int compare(AnnouncementEo o1, AnnouncementEo o2) {
                // 按照更新时间降序排列
                try {
                    if (o1.getUpdateTime().before(o2.getUpdateTime())) {
                        return 1;
                    }
                    if (o1.getUpdateTime().after(o2.getUpdateTime())) {
                        return -1;
                    }
                    return 0;
                } catch (Exception e) {
                    // Any exception, for example a missing update time, is logged and the pair is
                    // treated as equal, so the sort still finishes.
                    LOGGER.error("公告信息排序失败", e);
                    return 0;
                }
            }
        });
    }
}
