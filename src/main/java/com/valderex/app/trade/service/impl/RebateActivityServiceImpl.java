/*
 * Manages rebate policies, which come in three types: 1 money, 2 goods and 3 points, the mapping
 * the import uses for its type column. addActivity saves a policy in the promotion center. It then
 * writes one customer-price link per customer, using the new policy id as the price id. Finally it
 * credits each linked customer's account through addRebate. The read paths join policies with
 * item, organization and customer data, often with one remote call per row. The export writes
 * three sheets (policy, goods, customers); importRebate reads the same layout, checks every row,
 * and then calls addActivity once for each parsed policy.
 */
package com.valderex.app.trade.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.dtyunxi.lang.BusinessRuntimeException;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemInfoReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemReqDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemSkuReqDto;
import com.dtyunxi.yundt.center.item.dto.response.ItemInfoRespDto;
import com.dtyunxi.yundt.center.item.eo.ItemEo;
import com.dtyunxi.yundt.center.item.eo.ItemSkuEo;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityCustomerDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityRebateDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityRebatePageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.RebateActivityInfoForExcelReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.RebateActivityInfoForExcelRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.query.OrgQueryDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.github.pagehelper.StringUtil;
import com.google.common.collect.Maps;
import com.valderex.app.trade.dto.customer.CustomerRebateDeleteReqDto;
import com.valderex.app.trade.dto.price.CustomerDetailDto;
import com.valderex.app.trade.dto.promotion.RebateActivityAddReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityDetailResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityItemDto;
import com.valderex.app.trade.dto.promotion.RebateActivityItemResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityModifyStatusReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryBlurryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryBlurryResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryReqDto;
import com.valderex.app.trade.dto.promotion.RebateActivityPageQueryResDto;
import com.valderex.app.trade.dto.promotion.RebateActivityUpdateCusReqDto;
import com.valderex.app.trade.dto.promotion.RebateAddGiftDto;
import com.valderex.app.trade.dto.promotion.RebateDetailItem;
import com.valderex.app.trade.dto.promotion.RebateDetailItemPageRes;
import com.valderex.app.trade.enums.RebateActTypeEnum;
import com.valderex.app.trade.enums.UnitEnum;
import com.valderex.app.trade.excel.dto.ReturnBenefitDto;
import com.valderex.app.trade.excel.dto.ReturnBenefitExcelDto;
import com.valderex.app.trade.excel.dto.ReturnCustomerExcelDto;
import com.valderex.app.trade.excel.dto.ReturnGoodsExcelDto;
import com.valderex.app.trade.exception.RebatingActRuntimException;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IRebateActivityService;
import com.valderex.app.trade.util.ExcelUtil;
import com.valderex.app.trade.util.PoiReadExcelUtil;
import com.valderex.center.bill.api.IRebateItemApi;
import com.valderex.center.bill.api.IRebateMoneyApi;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.AddRebateItemDto;
import com.valderex.center.bill.dto.request.AddRebateMoneyDto;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.dto.CustomerTradePriceDto;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.dto.BasePageResDto;
import com.valderex.utils.YzCommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 返利政策接口实现
 */
@Service
public class RebateActivityServiceImpl implements IRebateActivityService {
    static final Logger LOGGER = LoggerFactory.getLogger(RebateActivityServiceImpl.class);

    /**
     * Writes policies: creates them in addActivity, changes their status in disableActivity, and
     * deletes them during import.
     */
    @Autowired
    private IPromotionApi promotionApi;
    /**
     * Reads policies: detail loads, page queries, the flat export rows, and the duplicate-code and
     * duplicate-name counts used during import.
     */
    @Autowired
    private IPromotionQueryApi promotionQueryApi;
    @Autowired
    private IItemQueryApi itemQueryApi;
    /**
     * Organization lookups. Views use them to show full names, and the import uses them to turn an
     * organization code into an id.
     */
    @Autowired
    private IOrgQueryApi orgService;
    @Autowired
    private ICustomerTradeApi customerTradeApi;
    /**
     * Reads customer-price links by price id, which saveCustomerPrice sets to the policy id. It
     * also resolves customer codes to customer records during import.
     */
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;
    /**
     * Used in both directions: the exported workbook is uploaded through it, and the import file
     * is fetched from it as an output stream.
     */
    @Autowired
    private IObjectStorageService iObjectStorageService;
    /**
     * Finds the account of a customer within a tenant and organization. A rebate can only be
     * credited to a customer that has an account.
     */
    @Autowired
    private IAccountQueryApi accountQueryApi;
    @Autowired
    private IRebateMoneyApi rebateMoneyApi;
    @Autowired
    private IRebateItemApi rebateItemApi;
    /**
     * Resolves a customer's account during import from the customer, tenant and organization ids.
     */
    @Autowired
    private ICommonService iCommonService;
    @Autowired
    private IWaterPointApi waterPointApi;
    /**
     * Used during import to check whether a customer's rebate may be removed, and to remove it.
     */
    @Autowired
    private ICustomerService iCustomerService;
    /**
     * Fills the common billing parameters that addRebateByAddActivity copies into each account
     * query.
     */
    @Autowired
    private ICommonService commonService;

    private static final String SINGLE_WORD = "'";

    /**
     * 新增返利政策
     *
     * @param rebateActivityAddReqDto
     * @return
     */
    @Override
    public Long addActivity(RebateActivityAddReqDto rebateActivityAddReqDto) {
        // Copies the request into the promotion DTO by matching property names. For example, a
        // money policy with customers 4 and 9 produces two customer-price rows and two money
        // credits, and each credit is for the full rebateNum.
        ActivityRebateDto activityRebateDto = new ActivityRebateDto();
        BeanUtils.copyProperties(rebateActivityAddReqDto, activityRebateDto);
        // Only goods rebates (type 2) need an item list. If that list is null or empty, creation
        // stops with code 201 before anything is saved.
        if (rebateActivityAddReqDto.getRebateType() != null && rebateActivityAddReqDto.getRebateType() == 2) {
            List<RebateAddGiftDto> activityItemEos1 = rebateActivityAddReqDto.getActivityItemEos();
            if (CollectionUtils.isEmpty(activityItemEos1)) {
                throw new CommonBusinessRuntimeException(String.valueOf(201), "请添加返利商品");
            }
            List<ActivityItemEo> activityItemEos = new ArrayList<>();
            ActivityItemEo activityItemEo = null;
            // Each gift becomes an ActivityItemEo by matching property names. A field only carries
            // over if it has the same name and a compatible type in both classes.
            for (RebateAddGiftDto rebateAddGiftDto : activityItemEos1) {
                activityItemEo = new ActivityItemEo();
                BeanUtils.copyProperties(rebateAddGiftDto, activityItemEo);
                activityItemEos.add(activityItemEo);
            }
            activityRebateDto.setActivityItemEos(activityItemEos);
        }
        // The id in this response is used twice below: as the price id of every customer link and
        // as the rebate id of every credit.
        ResponseDto<Long> longResponseDto = promotionApi.addRebateActivity(activityRebateDto);
        // Links are written before credits. A customer whose account cannot be found therefore
        // stays linked to the policy but is not credited.
        saveCustomerPrice(rebateActivityAddReqDto, longResponseDto.getData());
        // Credits are made only when the creation response reports SUCCESS with an id; the
        // condition is checked inside addRebateByAddActivity.
        addRebateByAddActivity(rebateActivityAddReqDto, longResponseDto);
        return longResponseDto.getData();
    }

    /**
     * 创建政策就给客户加返利
     *
     * @param rebateActivityAddReqDto
     * @param longResponseDto
     */
    private void addRebateByAddActivity(RebateActivityAddReqDto rebateActivityAddReqDto, ResponseDto<Long> longResponseDto) {
        // One bill DTO is shared by the whole loop. The common parameters are set once, only the
        // customer id changes on each pass, and each account query copies the DTO's state at that
        // moment.
        BaseBillDto baseBillDto = new BaseBillDto();
        commonService.setBussinessBillParam(rebateActivityAddReqDto.getOrgId(), baseBillDto, 1);//设置公共参数
        List<Long> customerIds = rebateActivityAddReqDto.getCustomerIds();
        // Nothing is credited unless creation returned SUCCESS with an id and a customer list was
        // given. An empty list just runs the loop zero times.
        if ("SUCCESS".equals(longResponseDto.getResult()) && longResponseDto.getData() != null && customerIds != null) {
            for (Long customerId : customerIds) {
                baseBillDto.setCustomerId(customerId);
                //根据租户，组织，客户，companyId查询对应的account
                BaseAccountQueryDto reqDto = new BaseAccountQueryDto();
                BeanUtils.copyProperties(baseBillDto, reqDto);
                // Looks up the account for this tenant, organization and customer. If the lookup
                // fails or finds no account, the customer is skipped silently and no exception
                // reaches the caller.
                ResponseDto<AccountEo> accountByCustomerAndBusiness = accountQueryApi.findAccountByCustomerAndBusiness(reqDto);
                if ("SUCCESS".equals(accountByCustomerAndBusiness.getResult()) && accountByCustomerAndBusiness.getData() != null) {
                    AccountEo data = accountByCustomerAndBusiness.getData();
                    BaseBillDto baseReabateBill = new BaseBillDto();
                    // The credit DTO is built from the account's own fields, copied by matching
                    // names, not from the query parameters. It therefore carries the ids of the
                    // account that was found.
                    BeanUtils.copyProperties(data, baseReabateBill);
                    addRebate(baseReabateBill, rebateActivityAddReqDto, longResponseDto.getData());
                }
            }
        }
    }

    /**
     * 添加返利
     */
    private void addRebate(BaseBillDto baseBillDto, RebateActivityAddReqDto rebateActivityAddReqDto, Long activityId) {
        //添加返利
        if (rebateActivityAddReqDto != null) {
            // Called once per account, so each list holds at most one entry. Money and points go
            // to their batch APIs through these lists, while goods are sent directly from their
            // own branch.
            List<AddRebateMoneyDto> rebateMoneyList = new ArrayList<>();
            List<AddRebatePointDto> rebatePointList = new ArrayList<>();
            AddRebateItemDto rebateItemDto = new AddRebateItemDto();
            // A null type, or any value other than 1, 2 or 3, credits nothing and raises no
            // exception. Only the points log line still runs, with an empty list.
            Integer rebateType = rebateActivityAddReqDto.getRebateType();
            if (rebateType != null) {
                if (rebateType == 1) {
                    AddRebateMoneyDto addRebateMoneyDto = new AddRebateMoneyDto();
                    //获取调账参数
                    BeanUtils.copyProperties(baseBillDto, addRebateMoneyDto);
                    // Every credit records the policy id, code and name, so the account entry can
                    // be traced back to its policy.
                    addRebateMoneyDto.setRebateId(activityId);
                    addRebateMoneyDto.setBusinessDate(new Date());
                    addRebateMoneyDto.setRebateCode(rebateActivityAddReqDto.getCode());
                    addRebateMoneyDto.setRebateName(rebateActivityAddReqDto.getName());
                    // Each account is credited the whole rebateNum; the amount is not split among
                    // the customers of the policy.
                    addRebateMoneyDto.setRebateAmount(rebateActivityAddReqDto.getRebateNum());
                    addRebateMoneyDto.setRemark(rebateActivityAddReqDto.getActivityType()+"");//返利政策类型(1调价政策；2返利政策)
                    rebateMoneyList.add(addRebateMoneyDto);

                } else if (rebateType == 2) {
                    // Goods credits take the account fields plus the policy's code, name and id,
                    // then carry one entry per gift below.
                    BeanUtils.copyProperties(baseBillDto, rebateItemDto);
                    rebateItemDto.setBusinessDate(new Date());
                    rebateItemDto.setRebateCode(rebateActivityAddReqDto.getCode());
                    rebateItemDto.setRebateName(rebateActivityAddReqDto.getName());
                    rebateItemDto.setRebateId(activityId);
                    List<RebateAddGiftDto> activityItemEos = rebateActivityAddReqDto.getActivityItemEos();
                    List<RebateItemDto> rebateItemList = new ArrayList<>();
                    // One RebateItemDto per gift. The gift quantity becomes totalAmount and the
                    // gift's unit string becomes leftUnit; for example, itemNum 5 with units "1,3"
                    // gives totalAmount 5 and leftUnit "1,3".
                    for (RebateAddGiftDto resDto : activityItemEos) {
                        RebateItemDto rebateItem = new RebateItemDto();
                        rebateItem.setItemCode(resDto.getItemCode());
                        rebateItem.setItemName(resDto.getItemName());
                        rebateItem.setTotalAmount(resDto.getItemNum().intValue());
                        rebateItem.setLeftUnit(resDto.getUnitStrs());
                        rebateItem.setSkuCode(resDto.getSkuKey());
                        rebateItem.setSkuId(resDto.getSkuId());
                        rebateItem.setItemSkuImage(resDto.getItemImageUrl());
                        rebateItemList.add(rebateItem);
                    }
                    rebateItemDto.setRebateItemDtoList(rebateItemList);
                    LOGGER.info("RebateActivityServiceImpl.addRebate【返物返物返物】入参是：{}", JSONObject.toJSONString(rebateItemDto));
                    // Goods credits are sent right here and never pass through the batch lists
                    // further down.
                    rebateItemApi.addRebateItem(rebateItemDto);
                } else if (rebateType == 3) {
                    // Only points credits carry a validity window, taken from the policy's begin
                    // and end dates. Money and goods credits record just the business date.
                    AddRebatePointDto pointItem = new AddRebatePointDto();
                    BeanUtils.copyProperties(baseBillDto, pointItem);
                    pointItem.setAmount(rebateActivityAddReqDto.getRebateNum());
                    pointItem.setRebateCode(rebateActivityAddReqDto.getCode());
                    pointItem.setRebateId(activityId);
                    pointItem.setRebateName(rebateActivityAddReqDto.getName());
                    pointItem.setBusinessDate(new Date());
                    pointItem.setValidBeginDate(rebateActivityAddReqDto.getBeginDatetime());
                    pointItem.setValidEndDate(rebateActivityAddReqDto.getEndDatetime());
                    rebatePointList.add(pointItem);
                }
            }
            //添加返利
            LOGGER.info("RebateActivityServiceImpl.addRebate【返积分返积分返积分】入参是：{}", JSONObject.toJSONString(rebatePointList));
            // Points are sent before money. Since each call handles one type, at most one of these
            // two calls fires.
            if (rebatePointList != null && rebatePointList.size() > 0) {
                waterPointApi.addRebatePoint(rebatePointList);
            }
            if (rebateMoneyList != null && rebateMoneyList.size() > 0) {
                LOGGER.info("RebateActivityServiceImpl.addRebate【返钱返钱返钱】入参是：{},额度:{}", JSONObject.toJSONString(rebateMoneyList));
                rebateMoneyApi.addRebateMoney(rebateMoneyList);
            }
        }
    }

    @Override
    public void updateActivityCus(RebateActivityUpdateCusReqDto updateCusReqDto) {
        // Adds customer links to an existing policy by reusing saveCustomerPrice with a request
        // that holds only customers, tenant and organization. Unlike addActivity, it credits
        // nothing to these customers' accounts.
        RebateActivityAddReqDto addReqDto = new RebateActivityAddReqDto();
        addReqDto.setCustomerIds(updateCusReqDto.getCustomerIds());
        addReqDto.setTenantId(updateCusReqDto.getTenantId());
        addReqDto.setOrgId(updateCusReqDto.getOrgId());
        this.saveCustomerPrice(addReqDto, updateCusReqDto.getId());
    }

    public void saveCustomerPrice(RebateActivityAddReqDto rebateActivityAddReqDto, Long priceId) {
        // Writes all links for one policy in a single batch call. The policy id is stored as the
        // price id, which is how getActivity, disableActivity and the export later find a policy's
        // customers. A null or empty customer list makes no call.
        List<Long> customerIds = rebateActivityAddReqDto.getCustomerIds();
        if (CollectionUtils.isNotEmpty(customerIds)) {
            // Sized to the customer count because exactly one link row is built per customer id.
            // Duplicate ids in the request give duplicate rows.
            List<CustomerPriceInsertDto> customerPriceDtos = new ArrayList<>(customerIds.size());
            CustomerPriceInsertDto insertDto = null;
            for (Long custoemrId : customerIds) {
                insertDto = new CustomerPriceInsertDto();
                // Activity type 2 is the same value the import sets on ActivityEo when it checks
                // for duplicate policies.
                insertDto.setActivityType(2);
                insertDto.setCustomerId(custoemrId);
                insertDto.setOrgId(rebateActivityAddReqDto.getOrgId());
                insertDto.setPriceId(priceId);
                insertDto.setTenantId(rebateActivityAddReqDto.getTenantId());
                customerPriceDtos.add(insertDto);
            }
            customerTradeApi.addCustromerPice(customerPriceDtos);
        }
    }

    @Override
    public void disableActivity(RebateActivityModifyStatusReqDto rebateActivityModifyStatusReqDto) {
        // Only a change to status 0 is guarded. It is refused with code 500 while any
        // customer-price link still points at this policy; any other status goes straight to the
        // promotion center.
        if (rebateActivityModifyStatusReqDto.getStatus() == 0) {
            List<CustomerPriceEo> priceEos = customerTradeQueryApi.getCustomerIdsByPriceId(rebateActivityModifyStatusReqDto.getId()).getData();
            if (CollectionUtils.isNotEmpty(priceEos)) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "禁用失败，该政策已有客户使用");
            }
        }
        // Both the id and the new status come straight from the request. The guard above is the
        // only check made here.
        promotionApi.updateActivityStatus(rebateActivityModifyStatusReqDto.getId(), rebateActivityModifyStatusReqDto.getStatus());
    }

    @Override
    public RebateActivityDetailResDto getActivity(RebateActivityDetailReqDto rebateActibityDetailReqDto) {
        // Builds the detail view from one policy load plus lookups per row. Goods policies fetch
        // item details one SKU at a time, and every linked customer triggers its own
        // organization-name lookup.
        ResponseDto<ActivityDetailRespDto> activityDetailRespDtoResponseDto = promotionQueryApi.loadDetailActivity(rebateActibityDetailReqDto.getId());
        ActivityDetailRespDto data = activityDetailRespDtoResponseDto.getData();
        ActivityEo activityEo = data.getActivityEo();
        RebateActivityDetailResDto rebateActivityDetailResDto = new RebateActivityDetailResDto();
        BeanUtils.copyProperties(activityEo, rebateActivityDetailResDto);
        // Item rows are only built for goods rebates. For money and points policies,
        // activityItemEos on the result stays as BeanUtils left it.
        if (activityEo.getRebateType() != null && activityEo.getRebateType() == 2) {
            List<ActivityItemEo> activityItemEos = data.getActivityItemEos();
            if (!CollectionUtils.isEmpty(activityItemEos)) {
                List<RebateDetailItem> activityItemDtoList = new ArrayList<>();
                RebateActivityItemDto rebateActivityItemDto = null;
                ItemInfoReqDto itemInfoReqDto = null;
                RebateDetailItem rebateDetailItem = null;
                for (ActivityItemEo item : activityItemEos) {
                    rebateDetailItem = new RebateDetailItem();
                    itemInfoReqDto = new ItemInfoReqDto();
                    BeanUtils.copyProperties(item, itemInfoReqDto);
                    // Each query asks for exactly one SKU and takes the first result. An empty
                    // result list makes get(0) throw IndexOutOfBoundsException.
                    itemInfoReqDto.setSkuIdStrs(item.getSkuId().toString());
                    ResponseDto<List<ItemInfoRespDto>> listResponseDto = itemQueryApi.queryItemInfo(itemInfoReqDto);
                    ItemInfoRespDto itemInfoRespDto = listResponseDto.getData().get(0);
                    BeanUtils.copyProperties(itemInfoRespDto, rebateDetailItem);
                    // The quantity comes from the policy's item row, because the item service only
                    // describes the product, not how many units the policy grants.
                    rebateDetailItem.setItemNum(item.getItemNum());
                    activityItemDtoList.add(rebateDetailItem);
                }
                rebateActivityDetailResDto.setActivityItemEos(activityItemDtoList);
                Long orgId = rebateActivityDetailResDto.getOrgId();
                // The organization full name is only filled in for goods policies that have items.
                // Other policies keep whatever value was copied from the ActivityEo.
                rebateActivityDetailResDto.setFullName(getFullName(orgId));
            }
        }
        // The text is 无 unless the policy is a points rebate; getValidityPeriod builds the date
        // range.
        rebateActivityDetailResDto.setValidityPeriod(getValidityPeriod(activityEo));
        // Links are looked up by price id, which saveCustomerPrice set to this policy id.
        List<CustomerPriceEo> priceEos = customerTradeQueryApi.getCustomerIdsByPriceId(activityEo.getId()).getData();
        if (CollectionUtils.isNotEmpty(priceEos)) {
            List<Long> customerIds = new ArrayList<>(priceEos.size());
            for (CustomerPriceEo customerPriceEo : priceEos) {
                customerIds.add(customerPriceEo.getCustomerId());
            }
            // All linked customers are fetched in one call, with their ids joined into a string by
            // YzCommonUtils.ListToStrs.
            List<PriceShowCustomerInfoDto> customerInfoDtos = customerTradeQueryApi.getCusomerInfoByList(YzCommonUtils.ListToStrs(customerIds)).getData();
            if (CollectionUtils.isNotEmpty(customerInfoDtos)) {
                List<CustomerDetailDto> customerDetailDtos = new ArrayList<>(customerInfoDtos.size());
                CustomerDetailDto customerDetailDto = null;
                for (PriceShowCustomerInfoDto showCustomerInfoDto : customerInfoDtos) {
                    customerDetailDto = new CustomerDetailDto();
                    BeanUtils.copyProperties(showCustomerInfoDto, customerDetailDto);
                    // Every customer gets the policy's organization name, and that name is fetched
                    // again with one remote call per customer.
                    customerDetailDto.setOrgName(getFullName(rebateActivityDetailResDto.getOrgId()));
                    customerDetailDtos.add(customerDetailDto);
                }
                rebateActivityDetailResDto.setCustomerDetailDtos(customerDetailDtos);
            }
        }
        return rebateActivityDetailResDto;
    }

    /**
     * 查询 分页
     *
     * @param rebateActivityQueryReqDto
     * @return
     */
    @Override
    public BasePageResDto getPageActivityByCondition(RebateActivityPageQueryReqDto rebateActivityQueryReqDto) {
        // Paged search for policies by condition. A null or empty organization list returns null
        // rather than an empty page, so callers must handle null.
        ActivityRebatePageDto activityRebatePageDto = new ActivityRebatePageDto();
        BeanUtils.copyProperties(rebateActivityQueryReqDto, activityRebatePageDto);
        List<Long> orgIds = rebateActivityQueryReqDto.getOrgIds();
        //处理集合为空
        if (CollectionUtils.isEmpty(orgIds)) {
            return null;
        }
        // A single organization is sent as a plain orgId. Several are sent as a quoted,
        // comma-separated orgIdStr; for example, ids 5 and 7 become '5','7'.
        if (orgIds.size() == 1) {
            activityRebatePageDto.setOrgId(orgIds.get(0));
        } else {
            StringBuilder queryOrgIds = new StringBuilder();
            for (int i = 0; i < orgIds.size(); i++) {
                if (i != 0) {
                    queryOrgIds.append(",");
                }
                queryOrgIds.append("\'").append(orgIds.get(i)).append("\'");
            }
            activityRebatePageDto.setOrgIdStr(queryOrgIds.toString());
        }
        // The page from the promotion center is copied field by field into BasePageResDto. Its
        // list is then replaced with the converted rows.
        ResponseDto<PageInfo<ActivityEo>> pageInfoResponseDto = promotionQueryApi.queryPageRebateActivity(activityRebatePageDto);
        BasePageResDto basePageResDto = new BasePageResDto();
        PageInfo<ActivityEo> data = pageInfoResponseDto.getData();
        BeanUtils.copyProperties(data, basePageResDto);
        List<RebateActivityPageQueryResDto> activityEos = new ArrayList<>();
        // The list is iterated directly, so the page data and its list must be non-null.
        List<ActivityEo> list = data.getList();
        RebateActivityPageQueryResDto rebateActivityPageQueryResDto = null;
        for (ActivityEo activityEo : list) {
            rebateActivityPageQueryResDto = new RebateActivityPageQueryResDto();
            BeanUtils.copyProperties(activityEo, rebateActivityPageQueryResDto);
            rebateActivityPageQueryResDto.setValidityPeriod(getValidityPeriod(activityEo));
            // Each row adds two values: the validity text, computed locally, and the organization
            // full name, fetched with one remote call per row.
            rebateActivityPageQueryResDto.setFullName(getFullName(activityEo.getOrgId()));
            activityEos.add(rebateActivityPageQueryResDto);
        }
        basePageResDto.setList(activityEos);
        return basePageResDto;
    }

    /**
     * 返利  导出数据
     *
     * @param rebateActivityPageQueryReqDto
     * @return
     */
    @Override
    public String getExportUrl(RebateActivityPageQueryReqDto rebateActivityPageQueryReqDto) {
        // Builds the rows, writes them to three sheets, uploads the workbook and returns the
        // storage URL. The sheet order (policy, goods, customers) matches the order the
        // three-sheet import requires.
        ReturnBenefitDto returnBenefitDto = getReturnBenefitByContditon(rebateActivityPageQueryReqDto);
        // When the query found nothing, or one of its lookups failed, three empty lists still
        // produce a workbook containing all three sheets with their header rows.
        if (returnBenefitDto == null) {
            returnBenefitDto = new ReturnBenefitDto();
            returnBenefitDto.setReturnBenefitExcelDtoList(new ArrayList<>());
            returnBenefitDto.setReturnGoodsExcelDtoList(new ArrayList<>());
            returnBenefitDto.setReturnCustomerExcelDtoList(new ArrayList<>());
        }
        List<Map<String, Object>> sheetsList = new ArrayList<>();
        //sheet1 返利政策信息
        ExportParams params = new ExportParams();
        params.setSheetName("返利政策");
        // Each map carries the keys title, entity and data, which easypoi's multi-sheet
        // exportExcel reads as sheet settings, annotated row class and rows.
        Map dataMap = new HashMap<>();
        dataMap.put("title", params);
        dataMap.put("entity", ReturnBenefitExcelDto.class);
        dataMap.put("data", returnBenefitDto.getReturnBenefitExcelDtoList());
        sheetsList.add(dataMap);

        //sheet2  返物明细
        ExportParams params1 = new ExportParams();
        params1.setSheetName("返物明细");
        // The goods sheet uses ReturnGoodsExcelDto, whose rows hold the policy code and name that
        // the import matches goods rows on.
        Map dataMap1 = new HashMap<>();
        dataMap1.put("title", params1);
        dataMap1.put("entity", ReturnGoodsExcelDto.class);
        dataMap1.put("data", returnBenefitDto.getReturnGoodsExcelDtoList());
        sheetsList.add(dataMap1);

        //sheet3  客户信息
        ExportParams params2 = new ExportParams();
        // The export names this sheet 客户明细, the name that import requires.
        params2.setSheetName("客户明细");
        Map dataMap2 = new HashMap<>();
        dataMap2.put("title", params2);
        dataMap2.put("entity", ReturnCustomerExcelDto.class);
        dataMap2.put("data", returnBenefitDto.getReturnCustomerExcelDtoList());
        sheetsList.add(dataMap2);

        // XSSF makes the .xlsx format that the file name states; import opens files with
        // XSSFWorkbook.
        Workbook wb = ExcelExportUtil.exportExcel(sheetsList, ExcelType.XSSF);
        // ExcelUtil uploads the workbook through the object storage service under this file name
        // and returns the URL that getExportUrl passes back.
        String url = ExcelUtil.getExcelUrl(iObjectStorageService, wb, "返利政策.xlsx");
        return url;
    }

    /**
     * 获取待导出数据
     *
     * @param rebateActivityQueryReqDto
     * @return
     */
    @Override
    public ReturnBenefitDto getReturnBenefitByContditon(RebateActivityPageQueryReqDto rebateActivityQueryReqDto) {
        // Builds rows for the three export sheets from one flat export query. Each response row is
        // one policy for money and points, or one policy-item pair for goods. Returns null when
        // the policy query fails or finds no rows, or when the organization or customer query
        // fails.
        RebateActivityInfoForExcelReqDto excelReqDto = new RebateActivityInfoForExcelReqDto();
        // Organization ids are joined without quotes here; for example, 5 and 7 become 5,7. The
        // page query instead wraps each id in single quotes.
        if (CollectionUtils.isNotEmpty(rebateActivityQueryReqDto.getOrgIds())) {
            List<String> orgs = new ArrayList<>();
            for (Long orgId : rebateActivityQueryReqDto.getOrgIds()) {
                orgs.add(orgId.toString());
            }
            String orgIds = StringUtils.join(orgs.toArray(), ",");
            excelReqDto.setOrgIds(orgIds);
        }
        excelReqDto.setCode(rebateActivityQueryReqDto.getCode());
        excelReqDto.setName(rebateActivityQueryReqDto.getName());
        excelReqDto.setRebateType(rebateActivityQueryReqDto.getRebateType());
        excelReqDto.setStatus(rebateActivityQueryReqDto.getStatus());
        // The filter copies only the organizations, code, name, rebate type and status. Paging
        // fields are not passed, so the export covers every matching row.
        ResponseDto<List<RebateActivityInfoForExcelRespDto>> activityExcelresponseDto = promotionQueryApi.selectRebateActivityInfoForExcel(excelReqDto);
        //处理活动查询成功后，未查到数据响应无data域
        if (activityExcelresponseDto.getResult().equals("SUCCESS") && CollectionUtils.isNotEmpty(activityExcelresponseDto.getData())) {
            List<RebateActivityInfoForExcelRespDto> rebateActivityInfoForExcelRespDtos = activityExcelresponseDto.getData();
            Set<Long> activityIds = new HashSet<>();
            //查询组织信息
            Map<Long, OrgEo> orgEoMaps = Maps.newHashMap();
            // Organizations are loaded once for the requested ids and indexed by id. Every policy
            // row then takes its organization code and full name from this map.
            ResponseDto<List<OrgEo>> orgResponseDto = orgService.queryListByIdS(rebateActivityQueryReqDto.getOrgIds());
            //处理组织查询成功后，未查到数据响应无data域
            if (orgResponseDto.getResult().equals("SUCCESS") && orgResponseDto.getData() != null) {
                orgResponseDto.getData().forEach(org -> orgEoMaps.put(org.getId(), org));
                List<ReturnBenefitExcelDto> returnBenefitExcelDtos = new ArrayList<>();
                List<ReturnGoodsExcelDto> returnGoodsExcelDtos = new ArrayList<>();
                // m counts every response row, goods rows included, so policy rows from this loop
                // keep their source position. For example, rows [money, goods, goods, points] give
                // policy rows numbered 1 and 4 and goods rows numbered 2 and 3.
                int m = 0;
                Set set = new HashSet<>();
                LOGGER.info("返利政策信息长度为----------------------------" + rebateActivityInfoForExcelRespDtos.size());
                for (RebateActivityInfoForExcelRespDto rebateActivityInfoForExcelRespDto : rebateActivityInfoForExcelRespDtos) {
                    m++;
                    ReturnBenefitExcelDto returnBenefitExcelDto;
                    // Money and points rows go straight into the policy sheet with their validity
                    // dates. Their ids are collected for the customer lookup.
                    if (rebateActivityInfoForExcelRespDto.getRebateType().equals(1) || rebateActivityInfoForExcelRespDto.getRebateType().equals(3)) {
                        //处理返利政策数据excel
                        returnBenefitExcelDto = new ReturnBenefitExcelDto();
                        returnBenefitExcelDto.setRowNo(String.valueOf(m));
                        returnBenefitExcelDto.setId(rebateActivityInfoForExcelRespDto.getActivityId().toString());
                        activityIds.add(rebateActivityInfoForExcelRespDto.getActivityId());
                        returnBenefitExcelDto.setType(rebateActivityInfoForExcelRespDto.getRebateType().toString());
                        returnBenefitExcelDto.setOrgCode(orgEoMaps.get(rebateActivityInfoForExcelRespDto.getOrgId()).getOrgCode());
                        returnBenefitExcelDto.setOrgName(orgEoMaps.get(rebateActivityInfoForExcelRespDto.getOrgId()).getFullName());
                        returnBenefitExcelDto.setName(rebateActivityInfoForExcelRespDto.getActivityName());
                        returnBenefitExcelDto.setCode(rebateActivityInfoForExcelRespDto.getActivityCode());
                        returnBenefitExcelDto.setNum(rebateActivityInfoForExcelRespDto.getRebateNum());
                        returnBenefitExcelDto.setValidateEndDate(rebateActivityInfoForExcelRespDto.getEndDatetime());
                        returnBenefitExcelDto.setValidateBeginDate(rebateActivityInfoForExcelRespDto.getBeginDatetime());
                        returnBenefitExcelDtos.add(returnBenefitExcelDto);
                    }
                    ReturnGoodsExcelDto returnGoodsExcelDto;
                    // Goods rows go into the goods sheet. The source row is also kept in a set so
                    // the goods policy itself can be added to the policy sheet afterwards.
                    if (rebateActivityInfoForExcelRespDto.getRebateType().equals(2)) {
                        //处理返物商品数据excel
                        returnGoodsExcelDto = new ReturnGoodsExcelDto();
                        returnGoodsExcelDto.setRowNo(String.valueOf(m));
                        LOGGER.info("返利政策商品信息名称为----------------------------" + rebateActivityInfoForExcelRespDto.getSkuCode());
                        LOGGER.info("返利政策商品信息编码为----------------------------" + rebateActivityInfoForExcelRespDto.getSkuName());
                        returnGoodsExcelDto.setSkuCode(rebateActivityInfoForExcelRespDto.getSkuCode());
                        returnGoodsExcelDto.setSkuName(rebateActivityInfoForExcelRespDto.getSkuName());
                        returnGoodsExcelDto.setItemCode(rebateActivityInfoForExcelRespDto.getItemCode());
                        returnGoodsExcelDto.setItemName(rebateActivityInfoForExcelRespDto.getItemName());
                        returnGoodsExcelDto.setName(rebateActivityInfoForExcelRespDto.getActivityName());
                        returnGoodsExcelDto.setCode(rebateActivityInfoForExcelRespDto.getActivityCode());
                        returnGoodsExcelDto.setNum(rebateActivityInfoForExcelRespDto.getItemNum());
                        returnGoodsExcelDtos.add(returnGoodsExcelDto);

                        // The raw Set merges entries using the equals method of
                        // RebateActivityInfoForExcelRespDto. Every entry left in the set adds one
                        // policy row below.
                        set.add(rebateActivityInfoForExcelRespDto);
                    }


                }
                //去重
                int t = 0;
                ReturnBenefitExcelDto returnBenefitExcelDto;
                RebateActivityInfoForExcelRespDto rebateActivityInfoForExcelRespDto;
                Iterator<RebateActivityInfoForExcelRespDto> it = set.iterator();
                while (it.hasNext()) {
                    t++;
                    rebateActivityInfoForExcelRespDto = it.next();
                    // Goods policy ids join the id set as well, so their customers also appear in
                    // the customer sheet.
                    activityIds.add(rebateActivityInfoForExcelRespDto.getActivityId());
                    returnBenefitExcelDto = new ReturnBenefitExcelDto();
                    returnBenefitExcelDto.setRowNo(String.valueOf(t));
                    returnBenefitExcelDto.setId(rebateActivityInfoForExcelRespDto.getActivityId().toString());
                    returnBenefitExcelDto.setType(rebateActivityInfoForExcelRespDto.getRebateType().toString());
                    returnBenefitExcelDto.setOrgCode(orgEoMaps.get(rebateActivityInfoForExcelRespDto.getOrgId()).getOrgCode());
                    returnBenefitExcelDto.setOrgName(orgEoMaps.get(rebateActivityInfoForExcelRespDto.getOrgId()).getFullName());
                    returnBenefitExcelDto.setName(rebateActivityInfoForExcelRespDto.getActivityName());
                    returnBenefitExcelDto.setCode(rebateActivityInfoForExcelRespDto.getActivityCode());
                    returnBenefitExcelDto.setNum(rebateActivityInfoForExcelRespDto.getRebateNum());
                    returnBenefitExcelDtos.add(returnBenefitExcelDto);
                }
                //查询客户信息
                Map<Long, CustomerTradePriceDto> customerTradePriceDtoMap = Maps.newHashMap();
                // One call returns customer data for every exported policy, keyed by price id,
                // which equals the policy id.
                List<Long> queryIds = new ArrayList<>(activityIds);
                ResponseDto<List<CustomerTradePriceDto>> customerTrades = customerTradeQueryApi.getCustomerNameByPriceId(queryIds);
                //处理客户查询成功后，未查到数据响应无data域
                if (customerTrades.getResult().equals("SUCCESS") && customerTrades.getData() != null) {
                    customerTrades.getData().forEach(customerTradePriceDto -> customerTradePriceDtoMap.put(customerTradePriceDto.getPriceId(), customerTradePriceDto));
                    LOGGER.info("价格政策信息为+++++++++++++++" + customerTradePriceDtoMap.toString());
                    List<ReturnCustomerExcelDto> returnCustomerExcelDtos = new ArrayList<>();
                    int k = 0;
                    // Writes one customer-sheet row per policy row, in policy-sheet order,
                    // numbered from 1 by k.
                    for (ReturnBenefitExcelDto returnBenefitExcelDto1 : returnBenefitExcelDtos) {
                        k++;
                        ReturnCustomerExcelDto returnCustomerExcelDto = new ReturnCustomerExcelDto();
                        returnCustomerExcelDto.setRowNo(String.valueOf(k));
                        // The customer map is keyed by price id, one entry per activity holding
                        // its customers' codes and names joined; an activity with no customer leaves
                        // the customer cells empty.
                        CustomerTradePriceDto customerTradePriceDto = customerTradePriceDtoMap.get(Long.valueOf(returnBenefitExcelDto1.getId()));
                        if (customerTradePriceDto != null) {
                            returnCustomerExcelDto.setCustomerName(customerTradePriceDto.getCustomerName());
                            returnCustomerExcelDto.setCustomerCode(customerTradePriceDto.getCustomerCode());
                        }
                        // The policy code and name are repeated on the customer row because the
                        // import matches customer rows to policies by that pair.
                        returnCustomerExcelDto.setName(returnBenefitExcelDto1.getName());
                        returnCustomerExcelDto.setCode(returnBenefitExcelDto1.getCode());
                        returnCustomerExcelDtos.add(returnCustomerExcelDto);
                    }
                    LOGGER.info("before getReturnBenefitByContditon" + new Date());
                    ReturnBenefitDto returnBenefitDto = new ReturnBenefitDto();
                    returnBenefitDto.setReturnGoodsExcelDtoList(returnGoodsExcelDtos);
                    returnBenefitDto.setReturnCustomerExcelDtoList(returnCustomerExcelDtos);
                    returnBenefitDto.setReturnBenefitExcelDtoList(returnBenefitExcelDtos);
                    return returnBenefitDto;
                }
            }
        }
        return null;
    }

    /**
     * 导入返利
     *
     * @param tenantId
     * @param filePath
     */
    @Override
    public void importRebate(String tenantId, String filePath) {
        // Runs in four phases: match sheets by count and name, check the headers, parse and
        // validate every policy row against the goods and customer sheets, then create the
        // policies. Error messages report spreadsheet rows as index plus one, because index 0 is
        // the header; the row at index 1 is reported as row 2.
        LOGGER.info("上传客户信息，租户id为............................." + tenantId);
        // The file arrives as an output stream. The cast below assumes it is a
        // ByteArrayOutputStream and throws ClassCastException otherwise. A null stream is reported
        // as an empty import file.
        OutputStream outputStream = iObjectStorageService.get(filePath);
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayInputStream workbookInputStream = null;
        if (outputStream != null) {
            ByteArrayOutputStream baos = (ByteArrayOutputStream) outputStream;
            // Two input streams are made over the same bytes because the row reader and
            // XSSFWorkbook each read their own stream to the end.
            byteArrayInputStream = new ByteArrayInputStream(baos.toByteArray());
            workbookInputStream = new ByteArrayInputStream(baos.toByteArray());
            // Each element of the result is one sheet: an array of rows in which index 0 is the
            // header row.
            List<LinkedList[]> linkedLists = PoiReadExcelUtil.readExcelData(byteArrayInputStream, 1);
            LOGGER.info("上传返利政策信息，excel数据为............................." + JSONObject.toJSONString(linkedLists));
            // The three sheet arrays start empty, so a sheet the workbook lacks counts as absent
            // in the length checks later on.
            LinkedList[] returnBenefitInfo = new LinkedList[0];
            LinkedList[] returnGoodsInfo = new LinkedList[0];
            LinkedList[] returnCustomerInfo = new LinkedList[0];
            // An empty read result skips the whole import without an error; only a null file
            // stream throws.
            if (CollectionUtils.isNotEmpty(linkedLists)) {
                try {
                    // The workbook is opened only to read the sheet count and sheet names. The
                    // cell values come from the lists read above.
                    Workbook workbook = new XSSFWorkbook(workbookInputStream);
                    // With three sheets, they must be policy, goods and customers in exactly that
                    // order, matching what getExportUrl writes.
                    if (workbook.getNumberOfSheets() == 3) {
                        if (!"返利政策".equals(workbook.getSheetAt(0).getSheetName())) {
                            throw new TradeRuntimeException("导入模板错误");
                        }
                        else {
                            returnBenefitInfo = linkedLists.get(0);
                            // A length of 1 means only the header row is present, so the policy
                            // sheet must hold at least one data row.
                            if (returnBenefitInfo.length <= 1) {
                                throw new TradeRuntimeException("返利政策页导入数据不能为空");
                            }
                        }
                        if (!"返物明细".equals(workbook.getSheetAt(1).getSheetName())) {
                            throw new TradeRuntimeException("导入模板错误");
                        }
                        else {
                            returnGoodsInfo = linkedLists.get(1);
                        }

                        if (!"客户明细".equals(workbook.getSheetAt(2).getSheetName())) {
                            throw new TradeRuntimeException("导入模板错误");
                        }
                        else {
                            returnCustomerInfo = linkedLists.get(2);
                        }
                    }
                    // With two sheets, the second one is identified by name as either the goods
                    // sheet or the customer sheet.
                    if (workbook.getNumberOfSheets() == 2) {
                        if (!"返利政策".equals(workbook.getSheetAt(0).getSheetName())) {
                            throw new TradeRuntimeException("导入模板错误");
                        } else {
                            returnBenefitInfo = linkedLists.get(0);
                            if (returnBenefitInfo.length <= 1) {
                                throw new TradeRuntimeException("返利政策页导入数据不能为空");
                            }
                        }
                        if ("返物明细".equals(workbook.getSheetAt(1).getSheetName())) {
                            returnGoodsInfo = linkedLists.get(1);
                        } else if ("客户明细".equals(workbook.getSheetAt(1).getSheetName())) {
                            returnCustomerInfo = linkedLists.get(1);
                        } else {
                            throw new TradeRuntimeException("导入模板错误");
                        }

                    }
                    // A single sheet carries policies only. Any goods policy in it then fails the
                    // item-match check in column 6, because no goods rows exist.
                    if (workbook.getNumberOfSheets() == 1) {
                        if (!"返利政策".equals(workbook.getSheetAt(0).getSheetName())) {
                            throw new TradeRuntimeException("导入模板错误");
                        } else {
                            returnBenefitInfo = linkedLists.get(0);
                            if (returnBenefitInfo.length <= 1) {
                                throw new TradeRuntimeException("返利政策页导入数据不能为空");
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                //验证返物明细模板是否有错
                if (returnGoodsInfo.length != 0) {
                    List<Object> goodsHeads = returnGoodsInfo[0];
                    for (int i = 0; i < goodsHeads.size(); i++) {
                        switch (i) {
                            case 1:
                                if (!"返利政策编码*".equals(((String) goodsHeads.get(1)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 2:
                                if (!"返利政策名称*".equals(((String) goodsHeads.get(2)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 3:
                                if (!"商品编码*".equals(((String) goodsHeads.get(3)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 4:
                                if (!"商品名称*".equals(((String) goodsHeads.get(4)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 5:
                                if (!"SKU编码*".equals(((String) goodsHeads.get(5)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 6:
                                if (!"规格".equals(((String) goodsHeads.get(6)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 7:
                                if (!"数量*".equals(((String) goodsHeads.get(7)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                //验证客户明细模板是否有错
                if (returnCustomerInfo.length != 0) {
                    List<Object> customerHeads = returnCustomerInfo[0];
                    for (int i = 0; i < customerHeads.size(); i++) {
                        switch (i) {
                            case 1:
                                if (!"返利政策编码*".equals(((String) customerHeads.get(1)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 2:
                                if (!"返利政策名称*".equals(((String) customerHeads.get(2)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 3:
                                if (!"客户编码*".equals(((String) customerHeads.get(3)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            case 4:
                                if (!"客户名称".equals(((String) customerHeads.get(4)).trim())) {
                                    throw new TradeRuntimeException("模版错误");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                //获取导入的返利政策信息
                List<RebateActivityAddReqDto> rebateActivityAddReqDtos = new ArrayList<>();
                Map<String, RebateActivityAddReqDto> map=new HashMap<>();
                // Policy headings cover columns 1 to 8. The row parser reads values by the same
                // positions, so the column order is fixed.
                List<Object> benefitHeads = returnBenefitInfo[0];
                for (int i = 0; i < benefitHeads.size(); i++) {
                    switch (i) {
                        case 1:
                            if (!"返利政策编码*".equals(((String) benefitHeads.get(1)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 2:
                            if (!"返利政策名称*".equals(((String) benefitHeads.get(2)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 3:
                            if (!"组织编码*".equals(((String) benefitHeads.get(3)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 4:
                            if (!"组织名称".equals(((String) benefitHeads.get(4)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 5:
                            if (!"返利类型（返钱/返物/返积分）*".equals(((String) benefitHeads.get(5)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 6:
                            if (!"数量（返钱返积分必填）".equals(((String) benefitHeads.get(6)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 7:
                            if (!"有效期开始时间（返积分必填，格式：yyyy-MM-dd）".equals(((String) benefitHeads.get(7)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        case 8:
                            if (!"有效期结束时间（返积分必填，格式：yyyy-MM-dd）".equals(((String) benefitHeads.get(8)).trim())) {
                                throw new TradeRuntimeException("模版错误");
                            }
                            break;
                        default:
                            break;
                    }
                }
                //开始解析每一行返利政策数据并类型转化
                Set<Long> activityIds = new HashSet<>();
                // Each data row becomes one RebateActivityAddReqDto. Its columns are handled in
                // order from 1, and columns 6 to 8 depend on the rebate type set by column 5 of
                // the same row.
                for (int k = 1; k < returnBenefitInfo.length; k++) {
                    List<Object> benefitValues = returnBenefitInfo[k];
                    RebateActivityAddReqDto rebateActivityDto = new RebateActivityAddReqDto();
                    String activityId=null;
                    // Column 0 is skipped, and cells past column 8 fall to the default case and
                    // are ignored.
                    for (int j = 1; j < benefitValues.size(); j++) {
                        switch (j) {
                            case 1:

                                if (((String) benefitValues.get(j)).trim() != null) {
                                    if (((String) benefitValues.get(j)).trim().length() > 20) {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策编码长度不能超过20位");
                                    }
                                    // The code must be trimmed, at most 20 characters long, and
                                    // made only of ASCII letters and digits; for example, AB12
                                    // passes and AB-12 throws. An empty cell matches none of the
                                    // patterns and throws the same message.
                                    String code = String.valueOf(benefitValues.get(j)).trim();
                                    String reg1 = "^[A-Za-z]{1,20}$";
                                    String reg2 = "^[09]{1,20}$";
                                    String reg3 = "^[A-Za-z0-9]{1,20}$";
                                    if (!(code.matches(reg1)) && !(code.matches(reg2)) && !(code.matches(reg3))) {
                                        throw new TradeRuntimeException("导入的excel，第" + (k + 1) + "行，返利政策编码必须由字母或者数字或者字母和数字组合");
                                    } else {
                                        rebateActivityDto.setCode(((String) benefitValues.get(j)).trim());
                                    }
                                } else {
                                    throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策编码为必填");
                                }
                                break;
                            case 2:
                                if (((String) benefitValues.get(j)).trim() != null) {
                                    // The name is trimmed and may be at most 50 characters long.
                                    if (((String) benefitValues.get(j)).trim().length() > 50) {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策名称长度不能超过50位");
                                    } else {
                                        rebateActivityDto.setName(((String) benefitValues.get(j)).trim());
                                    }
                                } else {
                                    throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策名称为必填");
                                }
                                break;
                            case 3:
                                if (((String) benefitValues.get(j)).trim() != null) {
                                    rebateActivityDto.setOrgId(null);
                                    //根据组织编码获取id
                                    OrgQueryDto orgQueryDto = new OrgQueryDto();
                                    orgQueryDto.setTenantId(Long.valueOf(tenantId));
                                    // The organization code is resolved to an id within the
                                    // tenant. The first match is taken, and a code with no match
                                    // throws.
                                    orgQueryDto.setOrgCode(((String) benefitValues.get(j)).trim());
                                    ResponseDto<List<OrgEo>> listResponseDto = orgService.selectList(orgQueryDto);
                                    LOGGER.info("组织信息为：-------------------------" + JSONObject.toJSONString(listResponseDto));
                                    if (listResponseDto.getResult().equals("SUCCESS") && !CollectionUtils.isEmpty(listResponseDto.getData())) {
                                        rebateActivityDto.setOrgId(listResponseDto.getData().get(0).getId());
                                       if(!org.springframework.util.StringUtils.isEmpty(activityId))
                                       {
                                           //判断政策id是否存在
                                           ActivityEo activityEo2 = new ActivityEo();
                                           activityEo2.setActivityType(2);
                                           activityEo2.setOrgId(rebateActivityDto.getOrgId());
                                           activityEo2.setId(Long.valueOf(activityId));
                                           activityEo2.setDr(0);
                                           ResponseDto<Integer> responseDto2 = promotionQueryApi.checkRepeat(activityEo2);
                                           if (responseDto2.getResult().equals("SUCCESS") && responseDto2.getData() == 0) {
                                               throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，该返利政策id不存在可覆盖的返利政策，请勿修改id或者重新导出再导入");
                                           }
                                       }
                                        // For a new policy, the code and then the name must not
                                        // already be counted among policies with activity type 2,
                                        // this organization and dr 0. A count above 0 throws.
                                        if (org.springframework.util.StringUtils.isEmpty(activityId)) {
                                            //判断一个组织下政策code是否存在
                                            ActivityEo activityEo = new ActivityEo();
                                            activityEo.setActivityType(2);
                                            activityEo.setOrgId(rebateActivityDto.getOrgId());
                                            activityEo.setCode(rebateActivityDto.getCode());
                                            activityEo.setDr(0);
                                            ResponseDto<Integer> responseDto = promotionQueryApi.checkRepeat(activityEo);
                                            if (responseDto.getResult().equals("SUCCESS") && responseDto.getData() > 0) {
                                                throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，新增时返利政策编码重复");
                                            }
                                            //判断一个组织下政策name是否存在
                                            ActivityEo activityEo1 = new ActivityEo();
                                            activityEo1.setActivityType(2);
                                            activityEo1.setOrgId(rebateActivityDto.getOrgId());
                                            activityEo1.setName(rebateActivityDto.getName());
                                            activityEo1.setDr(0);
                                            ResponseDto<Integer> responseDto1 = promotionQueryApi.checkRepeat(activityEo1);
                                            if (responseDto1.getResult().equals("SUCCESS") && responseDto1.getData() > 0) {
                                                throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，新增时返利政策名称重复");
                                            }
                                        }

                                    } else {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，组织编码不存在");
                                    }
                                } else {
                                    throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策组织编码为必填");
                                }
                                break;
                            case 4:
                                if (((String) benefitValues.get(j)).trim() != null) {
                                    OrgQueryDto orgQueryDto = new OrgQueryDto();
                                    orgQueryDto.setTenantId(Long.valueOf(tenantId));
                                    // Looks up the column 3 code again and requires the
                                    // organization's full name to equal this cell exactly, after
                                    // trimming.
                                    orgQueryDto.setOrgCode(((String) benefitValues.get(3)).trim());
                                    ResponseDto<List<OrgEo>> listResponseDto = orgService.selectList(orgQueryDto);
                                    LOGGER.info("组织信息为：-------------------------" + JSONObject.toJSONString(listResponseDto));
                                    if (listResponseDto.getResult().equals("SUCCESS") && !CollectionUtils.isEmpty(listResponseDto.getData())) {
                                        if (!listResponseDto.getData().get(0).getFullName().equals(((String) benefitValues.get(j)).trim())) {
                                            throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，组织编码和组织名称不匹配");
                                        } else {
                                            break;
                                        }
                                    } else {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，组织编码不存在");
                                    }
                                }
                                break;
                            case 5:
                                String type = ((String) benefitValues.get(j)).trim();
                                // Maps the type text 返钱 to 1, 返物 to 2 and 返积分 to 3. Any other
                                // text, or an empty cell, throws.
                                if (StringUtil.isNotEmpty(type)) {
                                    if ("返钱".equals(type)) {
                                        rebateActivityDto.setRebateType(1);
                                    } else if ("返物".equals(type)) {
                                        rebateActivityDto.setRebateType(2);
                                    } else if ("返积分".equals(type)) {
                                        rebateActivityDto.setRebateType(3);
                                    } else {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策类型为必须为返钱或者返物或者返积分");
                                    }
                                } else {
                                    throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策类型为必填");
                                }
                                break;
                            case 6:
                                String num = ((String) benefitValues.get(j)).trim();
                                // Money and points need an amount of at most 12 characters, parsed
                                // through Double into BigDecimal. For example, 12.5 gives 12.5,
                                // and 1234567890123 is rejected for its length.
                                if (rebateActivityDto.getRebateType().equals(1) || rebateActivityDto.getRebateType().equals(3)) {
                                    if (!StringUtil.isEmpty(num)) {
                                        if (num.length() > 12) {
                                            throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策数量限制为13位以内的正数（包含小数点后面2位数）");
                                        }
                                        try {
                                            rebateActivityDto.setRebateNum(BigDecimal.valueOf(Double.valueOf(num)));
                                        } catch (NumberFormatException e) {
                                            throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策数量格式错误");
                                        }
                                    } else {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策数量为必填");
                                    }
                                }
                                //验证返物明细页数据
                                if (rebateActivityDto.getRebateType().equals(2)) {
                                    int x=0;
                                    // A goods policy needs at least one goods-sheet row whose code
                                    // and name equal this row's trimmed code and name. Every goods
                                    // row must have a code and name, including rows that belong to
                                    // other policies.
                                    for (int m = 1; m < returnGoodsInfo.length; m++) {
                                        List<Object> goodsValue = returnGoodsInfo[m];
                                        String code = (String) goodsValue.get(1);
                                        if (StringUtil.isEmpty(code)) {
                                            throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策编码必填");
                                        }
                                        String name = (String) goodsValue.get(2);
                                        if (StringUtil.isEmpty(name)) {
                                            throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策编码必填");
                                        }
                                        if(code.equals(rebateActivityDto.getCode())&&name.equals(rebateActivityDto.getName()))
                                        {
                                            x++;
                                        }
                                    }
                                    if (x == 0) {
                                        throw new TradeRuntimeException( "返利政策页，第" + (k + 1) + "行，返利政策找不到对应的返物商品明细");
                                    }
                                    if (returnGoodsInfo.length == 0 || returnGoodsInfo[1].size() == 0) {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策为返物，返利商品页不能为空");
                                    } else {
                                        List<RebateAddGiftDto> rebateAddGiftDtos = new ArrayList<>();
                                        // A second pass over the goods sheet builds one gift per
                                        // matching row, taking the SKU id, image and unit codes
                                        // from the item service.
                                        for (int m = 1; m < returnGoodsInfo.length; m++) {
                                            List<Object> goodsValue = returnGoodsInfo[m];
                                            String code = (String) goodsValue.get(1);
                                            if (StringUtil.isEmpty(code)) {
                                                throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策编码必填");
                                            }
                                            String name = (String) goodsValue.get(2);
                                            if (StringUtil.isEmpty(name)) {
                                                throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策编码必填");
                                            }
                                            if (code.equals(rebateActivityDto.getCode()) && name.equals(rebateActivityDto.getName())) {
                                                //验证商品是否存在
                                                RebateAddGiftDto rebateAddGiftDto = new RebateAddGiftDto();
                                                String itemCode = (String) goodsValue.get(3);
                                                if (StringUtil.isEmpty(itemCode)) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策商品编码必填");
                                                }
                                                String itemName = (String) goodsValue.get(4);
                                                if (StringUtil.isEmpty(itemName)) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策商品名称必填");
                                                } else {
                                                    rebateAddGiftDto.setItemName(itemName);
                                                    rebateAddGiftDto.setItemCode(itemCode);
                                                }
                                                String skuCode = (String) goodsValue.get(5);
                                                if (StringUtil.isEmpty(skuCode)) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策sku编码必填");
                                                } else {
                                                    rebateAddGiftDto.setSkuKey(skuCode);
                                                }
                                                //根据商品编码，skuCode获取商品sku
                                                rebateAddGiftDto.setTenantId(Long.valueOf(tenantId));
                                                ItemSkuReqDto dto = new ItemSkuReqDto();
                                                dto.setTenantId(Long.valueOf(tenantId));
                                                dto.setItemCode(itemCode);
                                                dto.setOrgId(rebateActivityDto.getOrgId());
                                                dto.setSkuCode(skuCode);
                                                // The SKU is found by tenant, organization, item
                                                // code and SKU code, and the first SKU returned
                                                // supplies the id.
                                                ResponseDto<List<ItemSkuEo>> responseDto = itemQueryApi.selectItemSku(dto);
                                                if (!responseDto.getResult().equals("SUCCESS") || responseDto.getData() == null) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (k + 1) + "行，该租户该组织下，商品编码和skuCode找不到对应商品sku信息");
                                                }
                                                rebateAddGiftDto.setSkuId((responseDto.getData()).get(0).getId());

                                                //获取是否启用多规格
                                                ItemReqDto itemReqDto = new ItemReqDto();
                                                itemReqDto.setTenantId(Long.valueOf(tenantId));
                                                itemReqDto.setItemCode(itemCode);
                                                itemReqDto.setOrgId(rebateActivityDto.getOrgId());
                                                // This item lookup only confirms the item exists for
                                                // this tenant and organization; nothing from its
                                                // result is used.
                                                ResponseDto<List<ItemEo>> itemEo = itemQueryApi.selectItem(itemReqDto);
                                                if (!itemEo.getResult().equals("SUCCESS") || itemEo.getData() == null) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (k + 1) + "行，该租户该组织下，商品编码和skuCode找不到对应商品信息");
                                                } else {
                                                    //获取单位
                                                    //获取sku详情
                                                    ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
                                                    itemInfoReqDto.setOrgId(rebateActivityDto.getOrgId());
                                                    itemInfoReqDto.setTenantId(Long.valueOf(tenantId));
                                                    itemInfoReqDto.setSkuIdStrs(rebateAddGiftDto.getSkuId().toString());
                                                    // The image URL and unit codes come from the item
                                                    // info of the SKU resolved above.
                                                    ResponseDto<List<ItemInfoRespDto>> listResponseDto = itemQueryApi.queryItemInfo(itemInfoReqDto);
                                                    if (!listResponseDto.getResult().equals("SUCCESS") || listResponseDto.getData() == null) {
                                                        throw new TradeRuntimeException("返物明细页，第" + (k + 1) + "行，该租户该组织下，商品编码和skuCode找不到对应商品信息");
                                                    } else {
                                                        rebateAddGiftDto.setItemImageUrl(listResponseDto.getData().get(0).getItemImageUrl());
                                                        rebateAddGiftDto.setUnitStrs(listResponseDto.getData().get(0).getUnitStrs());
                                                    }
                                                }


                                                // Quantity is read from column 7. Column 6 holds the
                                                // specification heading and its value is never read.
                                                String skuNum = (String) goodsValue.get(7);
                                                if (StringUtil.isEmpty(skuNum)) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策商品数量必填");
                                                }
                                                try {
                                                    //要求客户商品数量不能为小数或负数
                                                    if (skuNum.length() > 10) {
                                                        throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策商品数量不能超过10位");
                                                    }
                                                    Long num1 = Long.valueOf(skuNum);
                                                    if (num1.compareTo(0L) < 0) {
                                                        throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策商品数量必须为正整数");
                                                    }
                                                    rebateAddGiftDto.setItemNum(num1);
                                                } catch (NumberFormatException e) {
                                                    throw new TradeRuntimeException("返物明细页，第" + (m + 1) + "行，返利政策商品数量必须为正整数");
                                                }
                                                rebateAddGiftDtos.add(rebateAddGiftDto);
                                            }
                                        }
                                        // The gift list holds only rows matched by code and name.
                                        // The count check above guarantees it is not empty.
                                        rebateActivityDto.setActivityItemEos(rebateAddGiftDtos);
                                    }
                                }
                                break;
                            case 7:
                                // For points, a begin date is required and parsed as yyyy-MM-dd;
                                // for other types the cell must be empty. The break inside the try
                                // leaves the switch after a successful parse, so the empty-cell
                                // rule below is skipped.
                                String beginDate = ((String) benefitValues.get(j)).trim();
                                if (rebateActivityDto.getRebateType().equals(3)) {
                                    if (!StringUtil.isEmpty(beginDate)) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            rebateActivityDto.setBeginDatetime(sdf.parse(beginDate));
                                            break;
                                        } catch (ParseException e) {
                                            throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策有效期解析错误");
                                        }

                                    } else {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策有效期为必填");
                                    }
                                }
                                if (!StringUtil.isEmpty(beginDate)) {
                                    throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策为返积分时，才有有效期");
                                }
                                break;
                            case 8:
                                // The end date follows the same rules as the begin date: required
                                // and parsed for points, and required to be empty for money and
                                // goods.
                                String endDate = ((String) benefitValues.get(j)).trim();
                                if (rebateActivityDto.getRebateType().equals(3)) {
                                    if (!StringUtil.isEmpty(endDate)) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            rebateActivityDto.setEndDatetime(sdf.parse(endDate));
                                            break;
                                        } catch (ParseException e) {
                                            throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策有效期解析错误");
                                        }
                                    } else {
                                        throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策有效期为必填");

                                    }
                                }
                                if (!StringUtil.isEmpty(endDate)) {
                                    throw new TradeRuntimeException("返利政策页，第" + (k + 1) + "行，返利政策为返积分时，才有有效期");
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    //验证客户明细页数据
                    if (returnCustomerInfo.length != 0 && returnCustomerInfo.length != 1) {
                        List<Long> customerIds=new ArrayList<>();
                        for (int n = 1; n < returnCustomerInfo.length; n++) {
                            // Every customer row must carry a policy code and name, even rows that
                            // belong to other policies, or the whole import stops.
                            String code = (String) returnCustomerInfo[n].get(1);
                            if (StringUtil.isEmpty(code)) {
                                throw new TradeRuntimeException("客户明细页，第" + (n + 1) + "行，返利政策编码为必填");
                            }
                            String name = (String) returnCustomerInfo[n].get(2);
                            if (StringUtil.isEmpty(name)) {
                                throw new TradeRuntimeException("客户明细页，第" + (n + 1) + "行，返利政策名称为必填");
                            }
                            if (code.equals(rebateActivityDto.getCode()) && name.equals(rebateActivityDto.getName())) {
                                String customerCode = (String) returnCustomerInfo[n].get(3);
                                if (StringUtil.isEmpty(customerCode)) {
                                    throw new TradeRuntimeException("客户明细页，第" + (n + 1) + "行，返利政策客户编码为必填");
                                }

                                // Unknown customer codes throw with the code in the message. The
                                // lookup is scoped to the tenant and the organization resolved in
                                // column 3.
                                ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerDetailByCustomerCode(customerCode, Long.valueOf(tenantId), rebateActivityDto.getOrgId());
                                if (!customerTradeEoResponseDto.getResult().equals("SUCCESS") || customerTradeEoResponseDto.getData() == null) {
                                    throw new TradeRuntimeException("导入的excel，第" + (n + 1) + "行，客户编码" + customerCode + "找不到对应的客户信息");
                                }
                                customerIds.add(customerTradeEoResponseDto.getData().getId());
                                //判断客户关联的账户信息是否引用该返利政策，引用了就不能覆盖返利政策
                                if(activityId!=null) {
                                    BaseBillDto baseBillDto = new BaseBillDto();
                                    baseBillDto.setCustomerId(customerTradeEoResponseDto.getData().getId());
                                    baseBillDto.setBusinessTenantId(customerTradeEoResponseDto.getData().getTenantId());
                                    baseBillDto.setBusinessOrgId(customerTradeEoResponseDto.getData().getOrgId());
                                    AccountEo accountEo = iCommonService.getAccountBill(baseBillDto);
                                    if (accountEo == null) {
                                        throw new TradeRuntimeException("导入的excel，第" + (n + 1) + "行，客户编码" + customerCode + "找不到对应的账户信息");
                                    }
                                    CustomerRebateDeleteReqDto customerRebateDeleteReqDto=new CustomerRebateDeleteReqDto();
                                    customerRebateDeleteReqDto.setAccountId(accountEo.getId());
                                    customerRebateDeleteReqDto.setId(customerTradeEoResponseDto.getData().getId());
                                    customerRebateDeleteReqDto.setRebateType(rebateActivityDto.getRebateType());
                                    customerRebateDeleteReqDto.setRebateId(Long.valueOf(activityId));
                                   //判断是否收到返利政策改变
                                    Integer flag =iCustomerService.isDeleteRebate(customerRebateDeleteReqDto);
                                    if (flag.equals(0)) {
                                        throw new TradeRuntimeException("导入的excel，第" + (n + 1) + "行，客户编码" + customerCode + "找到对应的账户信息不能被删除，该返利政策不能被删除");
                                    }
                                }
                            }
                            String s = (String) returnCustomerInfo[n].get(4);
                        }
                        // The collected ids become both the links and the credit targets when
                        // addActivity runs. A policy with no matching customer rows gets an empty
                        // list.
                        rebateActivityDto.setCustomerIds(customerIds);
                        if(!org.springframework.util.StringUtils.isEmpty(activityId)) {
                            map.put(activityId, rebateActivityDto);
                        }
                    }
                    // Every parsed row is kept, whether or not it has customers.
                    rebateActivityAddReqDtos.add(rebateActivityDto);
                }
                //删除不需要的客户与返利政策关联
                if (MapUtils.isNotEmpty(map)) {
                    for (Map.Entry<String, RebateActivityAddReqDto> m : map.entrySet()) {
                        String activityId=m.getKey();
                        RebateActivityAddReqDto mapRebateDto=m.getValue();
                        if( CollectionUtils.isNotEmpty(mapRebateDto.getCustomerIds()))
                        {
                            for (Long customerId : mapRebateDto.getCustomerIds()) {
                                CustomerRebateDeleteReqDto customerRebateDeleteReqDto = new CustomerRebateDeleteReqDto();
                                customerRebateDeleteReqDto.setId(customerId);
                                customerRebateDeleteReqDto.setRebateType(mapRebateDto.getRebateType());
                                customerRebateDeleteReqDto.setRebateId(Long.valueOf(activityId));
                                iCustomerService.deleteRebate(customerRebateDeleteReqDto);
                            }
                        }
                    }
                }
                if(CollectionUtils.isNotEmpty(activityIds)) {
                    //删除返利政策被其他客户被使用的政策
                    List<Long> activityIdss=new ArrayList<>(activityIds);
                    promotionApi.delRebateActivity(activityIdss);
                    for (Long id : activityIds) {
                        customerTradeApi.deleteCustromerPice(id);
                    }
                }
                LOGGER.info("返利政策导入信息为------------" + JSONObject.toJSONString(rebateActivityAddReqDtos));
                // Policies are created in row order, and only after every row has passed
                // validation. Each goes through addActivity, which links and credits its
                // customers.
                for (RebateActivityAddReqDto rebateActivityDto : rebateActivityAddReqDtos) {
                    addActivity(rebateActivityDto);
                }
            }


        } else {
            throw new TradeRuntimeException("客户导入文件不能为空");
        }
    }

    /**
     * 根据编码，名称模糊查询返利政策
     *
     * @param rebateActivityPageQueryBlurryReqDto
     * @return
     */
    @Override
    public BasePageResDto getPageActivityByBlurryCondition(RebateActivityPageQueryBlurryReqDto rebateActivityPageQueryBlurryReqDto) {
        // Fuzzy page query by code and name. The empty list is set up front, so a failed or empty
        // query still returns a page with an empty list.
        Long tenantId = rebateActivityPageQueryBlurryReqDto.getTenantId();
        ActivityCustomerDto activityCustomerDto = new ActivityCustomerDto();
        BasePageResDto basePageResDto = new BasePageResDto();
        List<RebateActivityPageQueryBlurryResDto> rebateActivityPageQueryBlurryResDtoList = new ArrayList<>();
        basePageResDto.setList(rebateActivityPageQueryBlurryResDtoList);
        BeanUtils.copyProperties(rebateActivityPageQueryBlurryReqDto, activityCustomerDto);
        ResponseDto<PageInfo<ActivityEo>> pageInfoResponseDto = promotionQueryApi.queryPageRebateActivity(activityCustomerDto);
        if ("SUCCESS".equals(pageInfoResponseDto.getResult()) && pageInfoResponseDto.getData() != null) {
            PageInfo<ActivityEo> activityEoPageInfo = pageInfoResponseDto.getData();
            //转化分页对象
            BeanUtils.copyProperties(activityEoPageInfo, basePageResDto);
            List<ActivityEo> activityEoList = activityEoPageInfo.getList();
            if (!CollectionUtils.isEmpty(activityEoList)) {
                for (ActivityEo activityEo : activityEoList) {
                    RebateActivityPageQueryBlurryResDto rebateActivityPageQueryBlurryResDto = new RebateActivityPageQueryBlurryResDto();
                    //设置活动类型
                    rebateActivityPageQueryBlurryResDto.setRebateType(activityEo.getRebateType());
                    BeanUtils.copyProperties(activityEo, rebateActivityPageQueryBlurryResDto);
                    //如果是返物,需要查询返利商品
                    if (RebateActTypeEnum.REBATE_ITEMS.getCode().equals(activityEo.getRebateType())) {
                        ResponseDto<ActivityDetailRespDto> activityDetailRespDtoResponseDto = promotionQueryApi.loadDetailActivity(activityEo.getId());
                        if ("SUCCESS".equals(activityDetailRespDtoResponseDto.getResult()) && activityDetailRespDtoResponseDto.getData() != null) {
                            List<ActivityItemEo> activityItemEos = activityDetailRespDtoResponseDto.getData().getActivityItemEos();
                            if (!CollectionUtils.isEmpty(activityItemEos)) {
                                ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
                                itemInfoReqDto.setTenantId(tenantId);
                                StringBuffer skuIdStrsSb = new StringBuffer();
                                for (ActivityItemEo activityItemEo : activityItemEos) {
                                    // SKU ids are joined with commas and the trailing comma is
                                    // removed; for example, 11 and 12 give 11,12. The list was
                                    // checked to be non-empty, so there is always a comma to
                                    // delete.
                                    skuIdStrsSb.append(activityItemEo.getSkuId()).append(",");
                                }
                                skuIdStrsSb.deleteCharAt(skuIdStrsSb.length() - 1);
                                itemInfoReqDto.setSkuIdStrs(skuIdStrsSb.toString());
                                ResponseDto<List<ItemInfoRespDto>> itemInfoResponseDto = itemQueryApi.queryItemInfo(itemInfoReqDto);
                                if ("SUCCESS".equals(itemInfoResponseDto.getResult()) && itemInfoResponseDto.getData() != null) {
                                    List<ItemInfoRespDto> itemInfoRespDtoList = itemInfoResponseDto.getData();
                                    Map<Long, ItemInfoRespDto> itemInfoRespDtoMap = new HashMap<>();
                                    for (ItemInfoRespDto itemInfoRespDto : itemInfoRespDtoList) {
                                        // Item info is indexed by SKU id. A policy item whose SKU
                                        // is not returned is left out, so the item list can be
                                        // shorter than the policy's item rows.
                                        itemInfoRespDtoMap.put(itemInfoRespDto.getSkuId(), itemInfoRespDto);
                                    }
                                    List<RebateActivityItemResDto> rebateActivityItemResDtoList = new ArrayList<>();
                                    for (ActivityItemEo activityItemEo : activityItemEos) {
                                        RebateActivityItemResDto rebateActivityItemResDto = new RebateActivityItemResDto();
                                        Long skuId = activityItemEo.getSkuId();
                                        ItemInfoRespDto itemInfoRespDto = itemInfoRespDtoMap.get(skuId);
                                        if (itemInfoRespDto == null) {
                                            continue;
                                        }
                                        rebateActivityItemResDto.setSkuId(skuId);
                                        rebateActivityItemResDto.setItemNum(activityItemEo.getItemNum());
                                        rebateActivityItemResDto.setItemCode(itemInfoRespDto.getItemCode());
                                        rebateActivityItemResDto.setSkuCode(itemInfoRespDto.getSkuCode());
                                        // The SKU image falls back to the item image when the SKU
                                        // has none. The name is the item name and the SKU name
                                        // joined by a space.
                                        rebateActivityItemResDto.setSkuImageUrl(itemInfoRespDto.getSkuImageUrl() == null ? itemInfoRespDto.getItemImageUrl() : itemInfoRespDto.getSkuImageUrl());
                                        rebateActivityItemResDto.setItemName(itemInfoRespDto.getItemName() + " " + itemInfoRespDto.getSkuName());
                                        String unitStrs = itemInfoRespDto.getUnitStrs();
                                        if (!org.springframework.util.StringUtils.isEmpty(unitStrs)) {
                                            // Unit codes are comma-separated integers mapped to
                                            // descriptions through UnitEnum; for example, 1,3
                                            // becomes the descriptions of codes 1 and 3 joined by
                                            // a comma. A non-numeric code throws
                                            // NumberFormatException.
                                            String[] unitStrArr = unitStrs.split(",");
                                            StringBuffer unitSb = new StringBuffer();
                                            for (String unitStr : unitStrArr) {
                                                unitSb.append(UnitEnum.getUnitEnumDesc(Integer.valueOf(unitStr))).append(",");
                                            }
                                            unitSb.deleteCharAt(unitSb.length() - 1);
                                            rebateActivityItemResDto.setUnitStrs(unitSb.toString());
                                        }
                                        rebateActivityItemResDtoList.add(rebateActivityItemResDto);
                                    }
                                    rebateActivityPageQueryBlurryResDto.setRebateActivityItemResDtoList(rebateActivityItemResDtoList);
                                }
                            }
                        }
                    }
                    rebateActivityPageQueryBlurryResDtoList.add(rebateActivityPageQueryBlurryResDto);
                }

            }
        }
        basePageResDto.setList(rebateActivityPageQueryBlurryResDtoList);
        return basePageResDto;
    }

    /**
     * Paging happens after the lookup. A policy that is not a goods rebate, or a failed load,
     * throws from getRebatingItemsByActId before any page is cut.
     */
    @Override
    public BasePageResDto getPageActivityByBlurryCondition(RebateDetailItemPageRes rebateDetailItemPage) {
        // One page of the goods items of a goods rebate policy.
        List<RebateActivityItemResDto> items = getRebatingItemsByActId(rebateDetailItemPage.getActivityId());
        // Pages in memory over the full item list: defaults are page 1 and size 10, the total is
        // the full count, and pages past the end are empty. For example, 25 items at page 3 with
        // size 10 give items 20 to 24, and page 4 gives none.
        int pageNum = rebateDetailItemPage.getPageNum() == null ? 1 : rebateDetailItemPage.getPageNum();
        int pageSize = rebateDetailItemPage.getPageSize() == null ? 10 : rebateDetailItemPage.getPageSize();
        BasePageResDto<RebateActivityItemResDto> basePageResDto = new BasePageResDto<>();
        basePageResDto.setPageNum(pageNum);
        basePageResDto.setPageSize(pageSize);
        basePageResDto.setTotal(items == null ? 0 : items.size());
        basePageResDto.setList(items == null ? new ArrayList<>() : new ArrayList<>(items.subList(Math.min((pageNum - 1) * pageSize, items.size()), Math.min(pageNum * pageSize, items.size()))));
        return basePageResDto;
    }

    /**
     * 获取返利政策下的返利商品
     *
     * @param activityId
     * @return
     */
    @Override
    public List<RebateActivityItemResDto> getRebatingItemsByActId(Long activityId) {
        // Throws RebatingActRuntimException(30001) when the policy loads but is not a goods
        // rebate, and BusinessRuntimeException(10001) when the detail load fails or returns no
        // data.
        ResponseDto<ActivityDetailRespDto> activityDetailRespDtoResponseDto = promotionQueryApi.loadDetailActivity(activityId);
        if ("SUCCESS".equals(activityDetailRespDtoResponseDto.getResult()) && activityDetailRespDtoResponseDto.getData() != null) {
            if(!RebateActTypeEnum.REBATE_ITEMS.getCode().equals(activityDetailRespDtoResponseDto.getData().getActivityEo().getRebateType()))
            {
                throw new RebatingActRuntimException(30001);
            }
            List<ActivityItemEo> activityItemEos = activityDetailRespDtoResponseDto.getData().getActivityItemEos();
            List<RebateActivityItemResDto> rebateActivityItemResDtoList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(activityItemEos)) {
                ItemInfoReqDto itemInfoReqDto = new ItemInfoReqDto();
                // Builds the same comma-joined SKU list as the page query above, so the whole
                // policy needs one item query.
                StringBuffer skuIdStrsSb = new StringBuffer();
                for (ActivityItemEo activityItemEo : activityItemEos) {
                    skuIdStrsSb.append(activityItemEo.getSkuId()).append(",");
                }
                skuIdStrsSb.deleteCharAt(skuIdStrsSb.length() - 1);
                itemInfoReqDto.setSkuIdStrs(skuIdStrsSb.toString());
                ResponseDto<List<ItemInfoRespDto>> itemInfoResponseDto = itemQueryApi.queryItemInfo(itemInfoReqDto);
                if ("SUCCESS".equals(itemInfoResponseDto.getResult()) && itemInfoResponseDto.getData() != null) {
                    List<ItemInfoRespDto> itemInfoRespDtoList = itemInfoResponseDto.getData();
                    Map<Long, ItemInfoRespDto> itemInfoRespDtoMap = new HashMap<>();
                    for (ItemInfoRespDto itemInfoRespDto : itemInfoRespDtoList) {
                        itemInfoRespDtoMap.put(itemInfoRespDto.getSkuId(), itemInfoRespDto);
                    }
                    for (ActivityItemEo activityItemEo : activityItemEos) {
                        RebateActivityItemResDto rebateActivityItemResDto = new RebateActivityItemResDto();
                        Long skuId = activityItemEo.getSkuId();
                        // SKUs the item service did not return are skipped. A policy with items
                        // can therefore yield an empty list.
                        ItemInfoRespDto itemInfoRespDto = itemInfoRespDtoMap.get(skuId);
                        if (itemInfoRespDto == null) {
                            continue;
                        }
                        rebateActivityItemResDto.setSkuId(skuId);
                        rebateActivityItemResDto.setItemNum(activityItemEo.getItemNum());
                        rebateActivityItemResDto.setItemCode(itemInfoRespDto.getItemCode());
                        rebateActivityItemResDto.setSkuCode(itemInfoRespDto.getSkuCode());
                        rebateActivityItemResDto.setSkuImageUrl(itemInfoRespDto.getSkuImageUrl() == null ? itemInfoRespDto.getItemImageUrl() : itemInfoRespDto.getSkuImageUrl());
                        rebateActivityItemResDto.setItemName(itemInfoRespDto.getItemName() + " " + itemInfoRespDto.getSkuName());
                        String unitStrs = itemInfoRespDto.getUnitStrs();
                        if (!org.springframework.util.StringUtils.isEmpty(unitStrs)) {
                            String[] unitStrArr = unitStrs.split(",");
                            StringBuffer unitSb = new StringBuffer();
                            for (String unitStr : unitStrArr) {
                                unitSb.append(UnitEnum.getUnitEnumDesc(Integer.valueOf(unitStr))).append(",");
                            }
                            unitSb.deleteCharAt(unitSb.length() - 1);
                            rebateActivityItemResDto.setUnitStrs(unitSb.toString());
                        }
                        rebateActivityItemResDtoList.add(rebateActivityItemResDto);
                    }
                }
            }
            // A goods policy with no item rows returns an empty list rather than throwing.
            return rebateActivityItemResDtoList;
        } else {
            throw new BusinessRuntimeException(10001);
        }
    }

    /**
     * 获取有效期
     *
     * @param activityEo
     * @return
     */
    private String getValidityPeriod(ActivityEo activityEo) {
        // Only points rebates have a validity period, shown as begin~end in yyyy-MM-dd. Every
        // other type, including a null type, shows 无.
        String validityPeriod = "无";
        if (activityEo.getRebateType() != null && activityEo.getRebateType() == 3) {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe,
            // and this singleton service can be called concurrently.
            SimpleDateFormat sDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date beginDatetime = activityEo.getBeginDatetime();
            String bd = sDateFormat.format(beginDatetime);
            Date endDatetime = activityEo.getEndDatetime();
            String ed = sDateFormat.format(endDatetime);
            validityPeriod = bd + "~" + ed;
        }
        return validityPeriod;
    }

    /**
     * 获取组织名称
     *
     * @param orgId
     * @return
     */
    private String getFullName(Long orgId) {
        // Makes one remote call per use. Callers that loop over rows or customers therefore make
        // one call per row.
        ResponseDto<OrgDto> responseDto = orgService.loadDetailsById(orgId);
        return responseDto.getData().getFullName();
    }


}
