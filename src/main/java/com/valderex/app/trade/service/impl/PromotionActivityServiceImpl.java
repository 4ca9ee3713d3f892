/*
 * Adapts promotion activities between the trade app's DTOs and the remote promotion, item,
 * organization and customer services. The paged listing and the detail view read activities, then
 * use the private helpers to turn numeric codes into Chinese labels and to work out a not-started,
 * running or ended status from the current time. The two create methods take the same request type
 * but build different remote payloads: a single-item price policy plus customer bindings, or a
 * full rule tree with gifts. The status helpers are shared by listing and detail. The only state
 * is the injected clients; every method works on its arguments alone.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPricePolicyItemDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityProTypeDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityProTypeRuleDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPromotionSingleDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityPromotionRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityGiftEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityMemberEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityTypeRuleEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.commons.constant.enums.DatePattern;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.utils.DateUtils;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.price.CustomerDetailDto;
import com.valderex.app.trade.dto.promotion.ActivityDetailDto;
import com.valderex.app.trade.dto.promotion.ActivityGiftDto;
import com.valderex.app.trade.dto.promotion.ActivityItemDto;
import com.valderex.app.trade.dto.promotion.ActivityPromotionSingleItemDto;
import com.valderex.app.trade.dto.promotion.PromotionAddReqDto;
import com.valderex.app.trade.dto.promotion.PromotionDetailReqDto;
import com.valderex.app.trade.dto.promotion.PromotionGiftReqDto;
import com.valderex.app.trade.dto.promotion.PromotionItemReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListByParamReqDto;
import com.valderex.app.trade.dto.promotion.PromotionListDto;
import com.valderex.app.trade.dto.promotion.PromotionListRespDto;
import com.valderex.app.trade.dto.promotion.PromotionModifyingStatusReqDto;
import com.valderex.app.trade.dto.promotion.PromotionTypeReqDto;
import com.valderex.app.trade.dto.promotion.PromotionTypeRuleReqDto;
import com.valderex.app.trade.service.IPromotionActivityService;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.api.query.ICustomerLevelQueryApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.api.query.ICustomerTypeQueryApi;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
import com.valderex.center.customer.eo.CustomerLevelEo;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTypeEo;
import com.valderex.utils.YzCommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no per-request data in fields, so one Spring bean instance handles every call using only
 * its arguments and the injected clients.
 */
@Service
public class PromotionActivityServiceImpl implements IPromotionActivityService {
    private static final Logger logger = LoggerFactory.getLogger(PromotionActivityServiceImpl.class);

    /**
     * Write-side promotion client: both create paths call addPromotionActivity on it, and
     * modifyPromotionStatus calls updateActivityStatus.
     */
    @Autowired
    private IPromotionApi iPromotionApi;

    /**
     * Read-side promotion client, used for the paged activity list and for the full detail bundle
     * of one activity.
     */
    @Autowired
    private IPromotionQueryApi promotionQueryApi;

    /**
     * Resolves an organization's full name for list rows, the detail header and each bound
     * customer; a null result aborts the whole call with a business exception coded 500.
     */
    @Autowired
    private IOrgQueryApi orgQueryApiImpl;

    /**
     * Looked up once per SKU in the detail view to overlay item-service fields onto item, gift and
     * single-item rows.
     */
    @Autowired
    private IItemQueryApi itemQueryApi;

    /**
     * Used only by memberType to turn each member row's level id into a level name.
     */
    @Autowired
    private ICustomerLevelQueryApi customerLevelQueryApi;

    /**
     * Used only by memberType to turn each member row's type id into a type name.
     */
    @Autowired
    private ICustomerTypeQueryApi customerTypeQueryApi;

    /**
     * Stores customer-to-activity bindings after createActivityPromotion has obtained the new
     * activity id.
     */
    @Autowired
    private ICustomerTradeApi customerTradeApi;

    /**
     * Reads those bindings back, plus customer details, in the single-item branch of
     * loadActivityDetail.
     */
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    /**
     * Returns null rather than an empty response when the remote page is missing or has no rows,
     * so callers must handle null. An out-of-range page number therefore also yields null and
     * loses the remote total. Each row costs one extra organization lookup.
     */
    @Override
    public PromotionListRespDto getPageListByParam(PromotionListByParamReqDto promotionListByParamReqDto) {
        PromotionListRespDto promotionListRespDto = new PromotionListRespDto();
        ActivityPromotionPageDto activityRegisterDto = new ActivityPromotionPageDto();
        // Spring copies only same-named properties whose types are assignable, so the list-valued
        // orgId of the request is not carried over and the org filter is set by hand below.
        BeanUtils.copyProperties(promotionListByParamReqDto, activityRegisterDto);
        // 设置组织id
        List<Long> orgList = promotionListByParamReqDto.getOrgId();
        // An empty or null org list leaves both org filters unset, so the query is not limited by
        // organization.
        if (CollectionUtils.isNotEmpty(orgList)) {
            if (promotionListByParamReqDto.getOrgId().size() > 1) {
                // Several ids go into the comma-joined field, e.g. [3, 7] becomes "3,7"; a single
                // id goes into the scalar orgId field instead.
                activityRegisterDto.setOrgIds(StringUtils.join(promotionListByParamReqDto.getOrgId(), ","));
            } else {
                activityRegisterDto.setOrgId(promotionListByParamReqDto.getOrgId().get(0));
            }
        }
        PageInfo<ActivityPromotionRespDto> pageInfo = promotionQueryApi.queryPagePromotionActivity(
                activityRegisterDto).getData();
        List<ActivityPromotionRespDto> list = null;
        // A null page from the remote call ends the method here, before any row is converted.
        if (null == pageInfo) {
            return null;
        }
        list = pageInfo.getList();
        // An empty row list also returns null, so a page past the last one looks the same to the
        // caller as a failed query.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<PromotionListDto> promotionListDtoList = new ArrayList<>();
        PromotionListDto promotionListDto = null;
        // 处理字段
        for (ActivityPromotionRespDto dto : list) {
            promotionListDto = new PromotionListDto();
            BeanUtils.copyProperties(dto, promotionListDto);
            // One remote lookup per row; a row whose organization cannot be found aborts the whole
            // page instead of being skipped.
            OrgDto orgDto = orgQueryApiImpl.loadDetailsById(dto.getOrgId()).getData();
            if (null == orgDto) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "促销活动:'"
                        + dto.getName() + "'查询不到所属组织");
            }
            // 处理字段
            promotionListDto.setActivityTypeAndNum(getActivityType(dto.getActivityTypeAndNum()));
            promotionListDto.setOrgName(orgDto.getFullName());
            // Dates are copied first as Date objects and then replaced by formatted strings with
            // the shared datetime pattern.
            promotionListDto.setCreateTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, dto.getCreateTime()));
            promotionListDto.setBeginDatetime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, dto.getBeginDatetime()));
            promotionListDto.setEndDatetime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, dto.getEndDatetime()));
            // 促销活动状态(0=未开始，1=进行中，2=已结束)
            promotionListDto.setActivityStatus(isActivityStatus(new Date(), dto.getBeginDatetime(), dto.getEndDatetime()));
            promotionListDtoList.add(promotionListDto);
        }
        promotionListRespDto.setList(promotionListDtoList);
        // Paging figures come from the remote PageInfo, so they describe the remote query, not the
        // size of the converted list.
        promotionListRespDto.setPageNum(pageInfo.getPageNum());
        promotionListRespDto.setPages(pageInfo.getPages());
        promotionListRespDto.setPageSize(pageInfo.getPageSize());
        promotionListRespDto.setTotal(pageInfo.getTotal());
        return promotionListRespDto;
    }

    /**
     * Builds the detail view in a fixed order. The base fields are copied first, and the label
     * setters run afterwards so they replace the raw codes. The activity-type summary,
     * organization, member summary and rule summary follow. The method then branches on whether
     * the bundle carries per-item delivery points. A null bundle returns null, but a bundle
     * without an activity record throws.
     */
    @Override
    public ActivityDetailDto loadActivityDetail(PromotionDetailReqDto promotionActivityDetailReqDto) {
        ActivityDetailDto activityDetailDto = new ActivityDetailDto();
        ActivityDetailRespDto activityDetailRespDto = promotionQueryApi.loadDetailActivity(promotionActivityDetailReqDto.getId()).getData();
        if (null == activityDetailRespDto) {
            return null;
        }
        // 赋值
        ActivityEo activityEo = activityDetailRespDto.getActivityEo();
        // The bundle can exist without its activity record; that case is treated as "activity does
        // not exist" and raised as a 500-coded business exception.
        if (null == activityEo) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "促销活动:'"
                    + promotionActivityDetailReqDto.getId() + "不存在!");
        }
        // Copying happens before any label is set so that the label strings are not overwritten by
        // the copy.
        BeanUtils.copyProperties(activityEo, activityDetailDto);
        // 判断活动时间返回活动状态
        activityStatus(activityDetailDto, activityEo);
        // 判断活动是否启用
        if (activityEo.getStatus().intValue() == 1) {
            activityDetailDto.setStatus("启用");
        } else {
            activityDetailDto.setStatus("禁用");
        }
        // 判断是否叠加生效
        if (activityEo.getOverlying().intValue() == 1) {
            activityDetailDto.setOverlying("普通");
        } else {
            activityDetailDto.setOverlying("多选一");
        }
        // 活动类型
        activityType(activityDetailDto, activityDetailRespDto);
        OrgDto orgDto = orgQueryApiImpl.loadDetailsById(activityEo.getOrgId()).getData();
        if (null == orgDto) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "促销活动:'"
                    + activityDetailDto.getName() + "'查询不到所属组织");
        }
        activityDetailDto.setOrgName(orgDto.getFullName());
        // 参加用户类型并填入集合
        memberType(activityDetailDto, activityDetailRespDto, activityEo);
        // 判断参加商品
        if (activityEo.getItemType().intValue() == 1) {
            activityDetailDto.setItemType("自选商品参加");
        } else {
            activityDetailDto.setItemType("全部商品参加");
        }
        // 活动规则
        activityTypeRul(activityDetailDto, activityDetailRespDto);
        //多商品活动
        if (CollectionUtils.isEmpty(activityDetailRespDto.getActivityItemDeliveryPointEos())) {
            List<ActivityItemDto> activityItemDtoList = new ArrayList<>();
            ActivityItemDto activityItemDto = null;
            // One request object is reused for every item and gift lookup. Its SKU field is
            // overwritten just before each query.
            ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
            List<ActivityItemEo> activityItemEoList = activityDetailRespDto.getActivityItemEos();
            for (ActivityItemEo a : activityItemEoList) {
                activityItemDto = new ActivityItemDto();
                // The item-service copy below runs second, so any item-service field with the same
                // name replaces the activity-item value.
                BeanUtils.copyProperties(a, activityItemDto);
                itemInfoReqDto.setSkuIdStrs(String.valueOf(a.getSkuId()));
                List<ItemInfoRespDto> itemInfoRespDtoList = itemQueryApi.queryItemInfo(itemInfoReqDto).getData();
                if (null != itemInfoRespDtoList && itemInfoRespDtoList.size() > 0) {
                    // Only the first match is used; a SKU with no item info keeps just the
                    // activity-item fields.
                    BeanUtils.copyProperties(itemInfoRespDtoList.get(0), activityItemDto);
                }
                activityItemDtoList.add(activityItemDto);
            }
            activityDetailDto.setActivityItemDtoList(activityItemDtoList);

            List<ActivityGiftDto> activityGiftDtoList = new ArrayList<>();
            ActivityGiftDto activityGiftDto = null;
            List<ActivityGiftEo> activityGiftEos = activityDetailRespDto.getActivityGiftEos();
            // A null or empty gift list leaves an empty gift list on the view rather than null.
            if (CollectionUtils.isNotEmpty(activityGiftEos)) {
                for (ActivityGiftEo a : activityGiftEos) {
                    activityGiftDto = new ActivityGiftDto();
                    BeanUtils.copyProperties(a, activityGiftDto);
                    itemInfoReqDto.setSkuIdStrs(String.valueOf(a.getSkuId()));
                    List<ItemInfoRespDto> itemInfoRespDtoList = itemQueryApi.queryItemInfo(itemInfoReqDto).getData();
                    if (null != itemInfoRespDtoList && itemInfoRespDtoList.size() > 0) {
                        BeanUtils.copyProperties(itemInfoRespDtoList.get(0), activityGiftDto);
                    }
                    activityGiftDtoList.add(activityGiftDto);
                }
            }
            activityDetailDto.setActivityGiftDtoList(activityGiftDtoList);
        } else {
            //单商品活动
            List<ActivityPromotionSingleItemDto> activityPromotionSingleItemDtos = Lists.newArrayList();
            ActivityPromotionSingleItemDto activityPromotionSingleItemDto = null;
            List<ActivityItemEo> activityItemEos = activityDetailRespDto.getActivityItemEos();
            List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos = activityDetailRespDto.getActivityItemDeliveryPointEos();
            // Nested join of items against delivery points. An item with several points yields
            // several rows. An item with no matching point yields no row at all.
            for (ActivityItemEo a : activityItemEos) {
                for (ActivityItemDeliveryPointEo e : activityItemDeliveryPointEos) {
                    if (a.getId().equals(e.getActivityItemId())) {
                        activityPromotionSingleItemDto = new ActivityPromotionSingleItemDto();
                        BeanUtils.copyProperties(a, activityPromotionSingleItemDto);
                        BeanUtils.copyProperties(e, activityPromotionSingleItemDto);
                        // The point's price is exposed as text in reducePrice;
                        // createActivityPromotion parses the same field back with new BigDecimal.
                        // A null price stays null.
                        activityPromotionSingleItemDto.setReducePrice(e.getItemPrice() != null ? String.valueOf(e.getItemPrice()) : null);
                        //商品详情
                        ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
                        itemInfoReqDto.setSkuIdStrs(String.valueOf(a.getSkuId()));
                        List<ItemInfoRespDto> itemInfoRespDtoList = itemQueryApi.queryItemInfo(itemInfoReqDto).getData();
                        if (null != itemInfoRespDtoList && itemInfoRespDtoList.size() > 0) {
                            BeanUtils.copyProperties(itemInfoRespDtoList.get(0), activityPromotionSingleItemDto);
                        }
                        activityPromotionSingleItemDtos.add(activityPromotionSingleItemDto);
                    }
                }
            }
            activityDetailDto.setActivityPromotionSingleItemDtos(activityPromotionSingleItemDtos);
            //查找使用的客户
            List<CustomerPriceEo> customerPriceEos = customerTradeQueryApi.getCustomerIdsByPriceId(activityDetailRespDto.getActivityEo().getId()).getData();
            List<Long> customerIds = Lists.newArrayList();
            // With no bindings the customer detail list is never set on the view, so it keeps
            // whatever default the view class has.
            if (CollectionUtils.isNotEmpty(customerPriceEos)) {
                for (CustomerPriceEo c : customerPriceEos) {
                    customerIds.add(c.getCustomerId());
                }
                // All bound customer ids are sent in one call, in the string form produced by the
                // shared list-to-string utility.
                List<PriceShowCustomerInfoDto> priceShowCustomerInfoDtos = customerTradeQueryApi.getCusomerInfoByList(YzCommonUtils.ListToStrs(customerIds)).getData();
                List<CustomerDetailDto> customerDetailDtos = Lists.newArrayList();
                CustomerDetailDto customerDetailDto = null;
                if (CollectionUtils.isNotEmpty(priceShowCustomerInfoDtos)) {
                    for (PriceShowCustomerInfoDto dto : priceShowCustomerInfoDtos) {
                        customerDetailDto = new CustomerDetailDto();
                        BeanUtils.copyProperties(dto, customerDetailDto);
                        // One organization lookup per customer; a customer whose organization is
                        // missing aborts the whole detail call.
                        OrgDto o = orgQueryApiImpl.loadDetailsById(dto.getOrgId()).getData();
                        if (null == o) {
                            throw new CommonBusinessRuntimeException(String.valueOf(500), "促销活动:'"
                                    + activityDetailDto.getName() + "'查询不到所属组织");
                        }
                        customerDetailDto.setOrgName(o.getFullName());
                        customerDetailDtos.add(customerDetailDto);
                    }
                }
                activityDetailDto.setCustomerDetailDtos(customerDetailDtos);
            }
        }
        return activityDetailDto;
    }

    @Override
    public Long createActivityPromotion(PromotionAddReqDto promotionAddReqDto) {
        ActivityPromotionSingleDto activityPromotionSingleDto = new ActivityPromotionSingleDto();
        BeanUtils.copyProperties(promotionAddReqDto, activityPromotionSingleDto);
        //用户类型是自选客户
        activityPromotionSingleDto.setTargetUserType(2);
        //商品类型是自选商品
        activityPromotionSingleDto.setItemType(1);
        //客户等级
        List<Long> memberLevels = promotionAddReqDto.getMemberLevels();
        if (CollectionUtils.isNotEmpty(memberLevels)) {
            // Lists are turned into arrays only when non-empty; otherwise the target arrays stay
            // unset, not empty.
            activityPromotionSingleDto.setMemberLevels(memberLevels.toArray(new Long[memberLevels.size()]));
        }
        //客户类型
        List<Long> memberTypes = promotionAddReqDto.getMemberTypes();
        if (CollectionUtils.isNotEmpty(memberTypes)) {
            activityPromotionSingleDto.setMemberTypes(memberTypes.toArray(new Long[memberTypes.size()]));
        }
        List<ActivityPricePolicyItemDto> activityPricePolicyItemDtos = Lists.newArrayList();
        ActivityPricePolicyItemDto activityPricePolicyItemDto = null;
        ActivityItemDeliveryPointEo activityItemDeliveryPointEo = null;
        List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos = null;
        //参加商品及活动条件
        List<PromotionTypeReqDto> promotionTypeReqDtos = promotionAddReqDto.getPromotionTypeReqDtoList();
        // Without any type entries no price-policy items are built, even if single-item request
        // rows are present.
        if (CollectionUtils.isNotEmpty(promotionTypeReqDtos)) {
            List<ActivityPromotionSingleItemDto> activityPromotionSingleItemDtos = promotionTypeReqDtos.get(0).getActivityPromotionSingleItemDtos();
            for (PromotionItemReqDto i : promotionAddReqDto.getPromotionSingleItemReqDtoList()) {
                activityPricePolicyItemDto = new ActivityPricePolicyItemDto();
                activityItemDeliveryPointEos = Lists.newArrayList();
                BeanUtils.copyProperties(i, activityPricePolicyItemDto);
                for (ActivityPromotionSingleItemDto p : activityPromotionSingleItemDtos) {
                    // Matching is by SKU. For example, a request item with SKU 101 and two
                    // single-item rows with SKU 101 give one policy item holding two delivery
                    // points.
                    if (i.getSkuId().equals(p.getSkuId())) {
                        activityItemDeliveryPointEo = new ActivityItemDeliveryPointEo();
                        BeanUtils.copyProperties(p, activityItemDeliveryPointEo);
                        // reducePrice must be numeric text: a null value raises
                        // NullPointerException and text such as "abc" raises
                        // NumberFormatException, both before anything is saved.
                        activityItemDeliveryPointEo.setItemPrice(new BigDecimal(p.getReducePrice()));
                        activityItemDeliveryPointEos.add(activityItemDeliveryPointEo);
                    }
                }
                activityPricePolicyItemDto.setActivityItemDeliveryPointEos(activityItemDeliveryPointEos);
                // Each policy item is added even when no single-item row matched it, carrying an
                // empty delivery-point list.
                activityPricePolicyItemDtos.add(activityPricePolicyItemDto);
            }
        }
        activityPromotionSingleDto.setActivityPricePolicyItemDtos(activityPricePolicyItemDtos);
        //添加活动
        Long id = iPromotionApi.addPromotionActivity(activityPromotionSingleDto).getData();
        //添加客户
        List<CustomerPriceInsertDto> customerPriceDtos = Lists.newArrayList();
        CustomerPriceInsertDto customerPriceInsertDto = null;
        List<Long> customerIds = promotionAddReqDto.getCustomerIds();
        if (CollectionUtils.isNotEmpty(customerIds)) {
            for (Long l : customerIds) {
                customerPriceInsertDto = new CustomerPriceInsertDto();
                // Every binding row carries the fixed activity type 3 and points back to the new
                // activity through priceId.
                customerPriceInsertDto.setActivityType(3);
                customerPriceInsertDto.setCustomerId(l);
                customerPriceInsertDto.setOrgId(promotionAddReqDto.getOrgId());
                customerPriceInsertDto.setPriceId(id);
                customerPriceInsertDto.setTenantId(promotionAddReqDto.getTenantId());
                customerPriceDtos.add(customerPriceInsertDto);
            }
        }
        // The binding call is made even when the list is empty, i.e. when no customer ids were
        // given.
        customerTradeApi.addCustromerPice(customerPriceDtos);
        return id;
    }

    /**
     * Builds one summary line per rule type. Each of the six buffers starts with its type prefix,
     * and each matching rule appends a clause plus "、". Afterwards a buffer is kept only if it
     * grew past its prefix, and its trailing "、" is removed.
     */
    private void activityTypeRul(ActivityDetailDto activityDetailDto,
                                 ActivityDetailRespDto activityDetailRespDto) {
        List<ActivityTypeRuleEo> activityTypeRuleEoList = activityDetailRespDto.getActivityTypeRuleEos();
        StringBuffer sb1 = new StringBuffer("满金额减金额:单笔");
        StringBuffer sb2 = new StringBuffer("满数量减金额:单笔");
        StringBuffer sb3 = new StringBuffer("满数量打折:单笔");
        StringBuffer sb4 = new StringBuffer("满金额打折:单笔");
        StringBuffer sb5 = new StringBuffer("满金额送赠品:单笔");
        StringBuffer sb6 = new StringBuffer("满数量送赠品:单笔");
        StringBuffer sb = null;
        if (CollectionUtils.isNotEmpty(activityTypeRuleEoList)) {
            for (ActivityTypeRuleEo a : activityTypeRuleEoList) {
                // Type 1 example: condition 100 and result 20 give "满100元减20.00元". The condition
                // is printed in its own string form; the result is cut down to two decimals, so
                // 19.999 prints as 19.99.
                if (a.getActivityType().intValue() == 1) {
                    sb = new StringBuffer("");
                    sb.append("满").append(a.getConditionNnum()).append("元减").append(a.getResultNum().setScale(2, BigDecimal.ROUND_DOWN)).append("元");
                    sb1.append(sb.toString() + "、");
                } else if (a.getActivityType().intValue() == 2) {
                    sb = new StringBuffer("");
                    // Quantity types print the condition through intValue(), which drops any
                    // fraction; 3.0 becomes "3".
                    sb.append("满").append(a.getConditionNnum().intValue()).append("件减").append(a.getResultNum().setScale(2, BigDecimal.ROUND_DOWN)).append("元");
                    sb2.append(sb.toString() + "、");
                } else if (a.getActivityType().intValue() == 3) {
                    sb = new StringBuffer("");
                    // Discount types append the result unscaled, e.g. 8.5 gives "满3件打8.5折".
                    sb.append("满").append(a.getConditionNnum().intValue()).append("件打").append(a.getResultNum()).append("折");
                    sb3.append(sb.toString() + "、");
                } else if (a.getActivityType().intValue() == 4) {
                    sb = new StringBuffer("");
                    sb.append("满").append(a.getConditionNnum()).append("元打").append(a.getResultNum()).append("折");
                    sb4.append(sb.toString() + "、");
                } else if (a.getActivityType().intValue() == 5) {
                    sb = new StringBuffer("");
                    sb.append("满").append(a.getConditionNnum()).append("元送赠品");
                    sb5.append(sb.toString() + "、");
                } else {
                    sb = new StringBuffer("");
                    sb.append("满").append(a.getConditionNnum().intValue()).append("件送赠品");
                    sb6.append(sb.toString() + "、");
                }
            }
        }
        List<String> list = Lists.newArrayList();
        // Each threshold equals its prefix length: 9 characters for "满金额减金额:单笔", 8 for the
        // discount prefixes. Longer means at least one clause was appended.
        if (sb1.length() > 9) {
            list.add(sb1.deleteCharAt(sb1.length() - 1).toString());
        }
        if (sb2.length() > 9) {
            list.add(sb2.deleteCharAt(sb2.length() - 1).toString());
        }
        if (sb3.length() > 8) {
            list.add(sb3.deleteCharAt(sb3.length() - 1).toString());
        }
        if (sb4.length() > 8) {
            list.add(sb4.deleteCharAt(sb4.length() - 1).toString());
        }
        if (sb5.length() > 9) {
            list.add(sb5.deleteCharAt(sb5.length() - 1).toString());
        }
        if (sb6.length() > 9) {
            list.add(sb6.deleteCharAt(sb6.length() - 1).toString());
        }
        // The list order is fixed by the buffer order (types 1, 2, 3, 4, 5, 6), not by the order
        // of the rules.
        activityDetailDto.setActivityTypeRuleList(list);
    }

    /**
     * Produces the participant lines of the detail view. Target user type 1 gives the single entry
     * 全部用户. Otherwise it makes one line of level names and one line of type names from the member
     * rows. Each member row costs one level lookup and one type lookup.
     */
    private void memberType(ActivityDetailDto activityDetailDto,
                            ActivityDetailRespDto activityDetailRespDto, ActivityEo activityEo) {
        List<String> userTypeList = Lists.newArrayList();
        //判断所有会员客户都参加
        if (activityEo.getTargetUserType().intValue() == 1) {
            userTypeList.add("全部用户");
        } else {
            List<ActivityMemberEo> activityMemberEoList = activityDetailRespDto.getActivityMemberEos();
            StringBuffer sbff = new StringBuffer("客户等级:");
            StringBuffer sbff2 = new StringBuffer("客户类型:");
            StringBuffer s1 = new StringBuffer("");
            StringBuffer s2 = new StringBuffer("");
            if (CollectionUtils.isNotEmpty(activityMemberEoList)) {
                for (ActivityMemberEo a : activityMemberEoList) {
                    //查询等级信息
                    CustomerLevelEo customerLevelEo = customerLevelQueryApi.queryCustomerLevelDetailDto(a.getMemberLevel()).getData();
                    // s1 and s2 collect the ids already printed, so repeated levels or types
                    // across member rows add their name only once; a lookup that returns null is
                    // skipped.
                    if (customerLevelEo != null && !s1.toString().contains(customerLevelEo.getId().toString())) {
                        sbff.append(customerLevelEo.getLevelName() + "、");
                        s1.append(customerLevelEo.getId().toString());
                    }
                    //查询类型信息
                    CustomerTypeEo customerTypeEo = customerTypeQueryApi.queryCustomerTypeDetailDto(a.getMemberType()).getData();
                    if (customerTypeEo != null && !s2.toString().contains(customerTypeEo.getId().toString())) {
                        sbff2.append(customerTypeEo.getTypeName() + "、");
                        s2.append(customerTypeEo.getId().toString());
                    }
                }
            }
            // 5 is the length of the "客户等级:" and "客户类型:" prefixes, so a line is emitted only when
            // at least one name was added, and its trailing "、" is removed.
            if (sbff.length() > 5) {
                userTypeList.add(sbff.deleteCharAt(sbff.length() - 1).toString());
            }
            if (sbff2.length() > 5) {
                userTypeList.add(sbff2.deleteCharAt(sbff2.length() - 1).toString());
            }
        }
        activityDetailDto.setTargetUserTypeList(userTypeList);
    }

    /**
     * Joins the distinct type labels in order of first appearance, e.g. codes [2, 1, 2] give
     * "满数量减金额、满金额减金额". Codes outside 1 to 7 are ignored. An empty or null list yields an empty
     * string.
     */
    private void activityType(ActivityDetailDto activityDetailDto,
                              ActivityDetailRespDto activityDetailRespDto) {
        List<ActivityTypeEo> activityTypeEoList = activityDetailRespDto.getActivityTypeEos();
        StringBuffer sb = new StringBuffer("");
        if (CollectionUtils.isNotEmpty(activityTypeEoList)) {
            for (ActivityTypeEo a : activityTypeEoList) {
                // The contains check includes the trailing "、", so each label is appended at most
                // once per activity.
                if (a.getActivityType().intValue() == 1 && !sb.toString().contains("满金额减金额、")) {
                    sb.append("满金额减金额、");
                } else if (a.getActivityType().intValue() == 2 && !sb.toString().contains("满数量减金额、")) {
                    sb.append("满数量减金额、");
                } else if (a.getActivityType().intValue() == 3 && !sb.toString().contains("满数量打折、")) {
                    sb.append("满数量打折、");
                } else if (a.getActivityType().intValue() == 4 && !sb.toString().contains("满金额打折、")) {
                    sb.append("满金额打折、");
                } else if (a.getActivityType().intValue() == 5 && !sb.toString().contains("满金额送赠品、")) {
                    sb.append("满金额送赠品、");
                } else if (a.getActivityType().intValue() == 6 && !sb.toString().contains("满数量送赠品、")) {
                    sb.append("满数量送赠品、");
                } else if (a.getActivityType().intValue() == 7 && !sb.toString().contains("单件减金额、")) {
                    sb.append("单件减金额、");
                }
            }
        }
        // The trailing "、" is removed only when something was appended, which avoids deleting from
        // an empty buffer.
        activityDetailDto.setActivityType(sb.length() > 0 ? sb.deleteCharAt(sb.length() - 1).toString() : sb.toString());
    }

    /**
     * Formats "begin 至 end" and adds a state suffix; a status of 0 falls to the last branch (未开始).
     */
    private void  activityStatus(ActivityDetailDto activityDetailDto, ActivityEo activityEo) {
        Integer activityStatus = isActivityStatus(new Date(), activityEo.getBeginDatetime(), activityEo.getEndDatetime());
        if (activityStatus.intValue() == 1) {
            activityDetailDto.setActivityTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, activityEo.getBeginDatetime()) + " 至 "
                    + DateUtils.formatDate(DatePattern.DATETIME_PATTERN, activityEo.getEndDatetime()) + " (进行中)");
        } else if (activityStatus.intValue() == 2){
            activityDetailDto.setActivityTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, activityEo.getBeginDatetime()) + " 至 "
                    + DateUtils.formatDate(DatePattern.DATETIME_PATTERN, activityEo.getEndDatetime()) + " (已结束)");
        } else {
            activityDetailDto.setActivityTime(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, activityEo.getBeginDatetime()) + " 至 "
                    + DateUtils.formatDate(DatePattern.DATETIME_PATTERN, activityEo.getEndDatetime()) + " (未开始)");
        }
    }

    /**
     * Returns 1 while running, 0 before the start, and 2 in every other case. Begin and end must
     * be non-null, because Calendar.setTime dereferences them.
     */
    private Integer isActivityStatus(Date nowTime, Date beginTime, Date endTime) {
        if (belongCalendar(nowTime, beginTime, endTime)) {
            return new Integer(1);
        } else if (beforeCalendar(nowTime, beginTime)) {
            return new Integer(0);
        }
        return new Integer(2);
    }

    /**
     * Both comparisons are strict, so "running" excludes the exact begin and end instants.
     */
    private boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when now is strictly earlier than begin; isActivityStatus consults this only after
     * the running check has failed.
     */
    private boolean beforeCalendar(Date nowTime, Date beginTime) {
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        if (date.before(begin)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 创建促销活动
     */
    @Override
    public Long createPromotion(PromotionAddReqDto promotionAddReqDto) {
        // Maps the request field by field into the full promotion payload, with the activity type
        // fixed at 3 and the tenant id copied into every nested item, type, rule and gift. Empty
        // item or type lists leave those payload fields unset. Nothing is sent until the whole
        // tree has been built and validated, so a rejected rule creates nothing.
        ActivityPromotionDto activityPromotionDto = new ActivityPromotionDto();
        Long tenantId = promotionAddReqDto.getTenantId();
        activityPromotionDto.setTenantId(tenantId);
        activityPromotionDto.setOrgId(promotionAddReqDto.getOrgId());
        activityPromotionDto.setName(promotionAddReqDto.getName());
        activityPromotionDto.setCode(promotionAddReqDto.getCode());
        activityPromotionDto.setStatus(promotionAddReqDto.getStatus());
        // 活动类型
        activityPromotionDto.setActivityType(3);
        activityPromotionDto.setOverlying(promotionAddReqDto.getOverlying());
        activityPromotionDto.setTargetUserType(promotionAddReqDto.getTargetUserType());
        activityPromotionDto.setItemType(promotionAddReqDto.getItemType());
        activityPromotionDto.setBeginDatetime(promotionAddReqDto.getBeginDatetime());
        activityPromotionDto.setEndDatetime(promotionAddReqDto.getEndDatetime());
        activityPromotionDto.setStatement(promotionAddReqDto.getStatement());
        activityPromotionDto.setScopeType(promotionAddReqDto.getScopeType());
        // 是否指定会员等级、会员类型
        List<Long> memberLevels = promotionAddReqDto.getMemberLevels();
        if (CollectionUtils.isNotEmpty(memberLevels)) {
            activityPromotionDto.setMemberLevels(memberLevels.toArray(new Long[memberLevels.size()]));
        }
        List<Long> memberTypes = promotionAddReqDto.getMemberTypes();
        if (CollectionUtils.isNotEmpty(memberTypes)) {
            activityPromotionDto.setMemberTypes(memberTypes.toArray(new Long[memberTypes.size()]));
        }
        // 参与的商品
        List<PromotionItemReqDto> promotionItemReqDtoList = promotionAddReqDto.getPromotionItemReqDtoList();
        if (CollectionUtils.isNotEmpty(promotionItemReqDtoList)) {
            List<ActivityItemEo> activityItemEoList = new ArrayList<>(promotionItemReqDtoList.size());
            for (PromotionItemReqDto promotionItemReqDto : promotionItemReqDtoList) {
                ActivityItemEo activityItemEo = new ActivityItemEo();
                activityItemEo.setTenantId(tenantId);
                activityItemEo.setItemId(promotionItemReqDto.getItemId());
                activityItemEo.setSkuId(promotionItemReqDto.getSkuId());
                activityItemEo.setItemPrice(promotionItemReqDto.getSellPrice());
                activityItemEoList.add(activityItemEo);
            }
            activityPromotionDto.setActivityItemEos(activityItemEoList);
        }
        // 活动规则
        List<PromotionTypeReqDto> promotionTypeReqDtoList = promotionAddReqDto.getPromotionTypeReqDtoList();
        if (CollectionUtils.isNotEmpty(promotionTypeReqDtoList)) {
            List<ActivityProTypeDto> activityProTypeDtoList = new ArrayList<>(promotionTypeReqDtoList.size());
            for (PromotionTypeReqDto promotionTypeReqDto : promotionTypeReqDtoList) {
                ActivityProTypeDto activityProTypeDto = new ActivityProTypeDto();
                activityProTypeDto.setTenantId(tenantId);
                activityProTypeDto.setActivityType(promotionTypeReqDto.getActivityType());
                // 具体的细则
                List<PromotionTypeRuleReqDto> promotionTypeRuleReqDtoList = promotionTypeReqDto.getPromotionTypeRuleReqDtoList();
                if (CollectionUtils.isNotEmpty(promotionTypeRuleReqDtoList)) {
                    List<ActivityProTypeRuleDto> activityProTypeRuleDtoList = new ArrayList<>(promotionTypeRuleReqDtoList.size());
                    for (PromotionTypeRuleReqDto promotionTypeRuleReqDto: promotionTypeRuleReqDtoList) {
                        ActivityProTypeRuleDto activityProTypeRuleDto = new ActivityProTypeRuleDto();
                        activityProTypeRuleDto.setTenantId(tenantId);
                        // Only type 1 rules are checked. The type must be non-null, because it is
                        // unboxed for this comparison.
                        if (1 == promotionTypeReqDto.getActivityType()) {
                            // result_num 即为减额；condition_num 即为满足金额，减额超过满足金额的80%时提示异常
                            if (promotionTypeRuleReqDto.getResultNum().compareTo(promotionTypeRuleReqDto.getConditionNum().multiply(new BigDecimal("0.8"))) == 1) {
                                throw new CommonBusinessRuntimeException(String.valueOf(500), "扣减金额要小于满足金额的80%");
                            }
                        }
                        activityProTypeRuleDto.setConditionNnum(promotionTypeRuleReqDto.getConditionNum());
                        activityProTypeRuleDto.setResultNum(promotionTypeRuleReqDto.getResultNum());
                        // 活动的类型
                        activityProTypeRuleDto.setActivityType(promotionTypeReqDto.getActivityType());
                        List<PromotionGiftReqDto> promotionGiftReqDtoList = promotionTypeRuleReqDto.getPromotionGiftReqDtoList();
                        // Every rule gets a gift list, empty when the request names no gifts,
                        // unlike the item and type lists above.
                        List<ActivityGiftEo> activityGiftEoList = new ArrayList<>();
                        // 赠品的信息
                        if (CollectionUtils.isNotEmpty(promotionGiftReqDtoList)) {
                            for (PromotionGiftReqDto promotionGiftReqDto : promotionGiftReqDtoList) {
                                ActivityGiftEo activityGiftEo = new ActivityGiftEo();
                                activityGiftEo.setTenantId(tenantId);
                                activityGiftEo.setSkuId(promotionGiftReqDto.getSkuId());
                                activityGiftEo.setItemPrice(promotionGiftReqDto.getSellPrice());
                                activityGiftEo.setItemNum(promotionGiftReqDto.getItemNum());
                                activityGiftEoList.add(activityGiftEo);
                            }
                        }
                        activityProTypeRuleDto.setActivityGiftEos(activityGiftEoList);
                        activityProTypeRuleDtoList.add(activityProTypeRuleDto);
                    }
                    activityProTypeDto.setActivityProTypeRuleDtos(activityProTypeRuleDtoList);
                }
                activityProTypeDtoList.add(activityProTypeDto);
            }
            activityPromotionDto.setActivityProTypeDtos(activityProTypeDtoList);
        }
        // The new id is returned unchanged from the remote call; no customer bindings are written
        // on this path.
        Long id = iPromotionApi.addPromotionActivity(activityPromotionDto).getData();
        return id;
    }

    @Override
    public void modifyPromotionStatus(PromotionModifyingStatusReqDto promotionModifyingStatusReqDto) {
        // Passes id and status straight to the promotion service without checks.
        iPromotionApi.updateActivityStatus(promotionModifyingStatusReqDto.getId(), promotionModifyingStatusReqDto.getStatus());
    }

    /**
     * Turns a "code,count" string into a label, e.g. "3,2" gives "满数量打折等2种" and "1" gives
     * "满金额减金额". Null or blank input returns null. A first element other than "1" to "6" gives
     * 单件减金额. Elements after the second are ignored, and the parts are not trimmed.
     */
    private String getActivityType(String type) {
        if (type==null || type.trim().equals("")){
            return null;
        }else {
            String[] strings = type.split(",");
            StringBuffer sb= new StringBuffer();
            if ("1".equals(strings[0])) {
                sb.append("满金额减金额");
            } else if ("2".equals(strings[0])) {
                sb.append("满数量减金额");
            } else if ("3".equals(strings[0])) {
                sb.append("满数量打折");
            } else if ("4".equals(strings[0])) {
                sb.append("满金额打折");
            } else if ("5".equals(strings[0])) {
                sb.append("满金额送赠品");
            } else if ("6".equals(strings[0])) {
                sb.append("满数量送赠品");
            } else {
                sb.append("单件减金额");
            }
            if (strings.length > 1) {
                sb.append("等").append(strings[1]).append("种");
            }
            return sb.toString();
        }
    }
}
