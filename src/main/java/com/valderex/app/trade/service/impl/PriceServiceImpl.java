/*
 * Manages price policies, which are stored as promotion activities of type 1 and linked to
 * customers through customer-price rows. It covers paged listing with organization names, detail
 * loading with SKUs, delivery points and bound customers, adding and updating, and enabling or
 * disabling with the matching change to item buy status. It also handles Excel export and import.
 * Add and update share one sequence: checkCustomer rejects SKU conflicts, priceObjectSetting
 * builds the promotion DTO, the promotion service saves it, saveCustomerPrice binds customers, and
 * each customer is queued for item sync. Import validates every row against remote services,
 * groups rows into add requests, checks them all, then deletes overwritten policies and re-adds
 * everything through addPrice.
 */
package com.valderex.app.trade.service.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.oss.api.IObjectStorageService;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.item.api.IItemApi;
import com.dtyunxi.yundt.center.item.api.query.IItemQueryApi;
import com.dtyunxi.yundt.center.item.dto.query.ItemSkuForActivityDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperBuyStatusDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemSkuReqDto;
import com.dtyunxi.yundt.center.item.eo.ItemSkuEo;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityInfoForExcelReqDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPolicyPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPricePolicyDto;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityPricePolicyItemDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityInfoForExcelRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.query.OrgQueryDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.cmpt.catalog.api.ICmptCatalogQueryApi;
import com.dtyunxi.yundt.cmpt.catalog.eo.CmptCatalogEo;
import com.dtyunxi.yundt.commons.constant.enums.DatePattern;
import com.dtyunxi.yundt.commons.dto.TreeDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.utils.DateUtils;
import com.github.pagehelper.PageInfo;
import com.github.pagehelper.StringUtil;
import com.google.common.collect.Maps;
import com.valderex.app.trade.dto.OrgRequestDto;
import com.valderex.app.trade.dto.TenantIdRequestDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerPrice1ReqDto;
import com.valderex.app.trade.dto.price.CatalogListRespDto;
import com.valderex.app.trade.dto.price.CustomerDetailDto;
import com.valderex.app.trade.dto.price.LiftGoodsAddressDto;
import com.valderex.app.trade.dto.price.PriceAddReqDto;
import com.valderex.app.trade.dto.price.PriceCkeckReqDto;
import com.valderex.app.trade.dto.price.PriceDeliveryPointDto;
import com.valderex.app.trade.dto.price.PriceDetailReqDto;
import com.valderex.app.trade.dto.price.PriceDetailRespDto;
import com.valderex.app.trade.dto.price.PriceDto;
import com.valderex.app.trade.dto.price.PriceItemDto;
import com.valderex.app.trade.dto.price.PriceListByParamReqDto;
import com.valderex.app.trade.dto.price.PriceListReqDto;
import com.valderex.app.trade.dto.price.PriceListRespDto;
import com.valderex.app.trade.dto.price.PriceModifyStatusReqDto;
import com.valderex.app.trade.dto.price.PriceOrgRespDto;
import com.valderex.app.trade.dto.price.PricePointDto;
import com.valderex.app.trade.dto.price.PriceUpdateReqDto;
import com.valderex.app.trade.dto.price.StockDto;
import com.valderex.app.trade.excel.dto.PriceExcelDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IItemService;
import com.valderex.app.trade.service.IPriceService;
import com.valderex.app.trade.util.ExcelUtil;
import com.valderex.app.trade.util.PoiReadExcelUtil;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.dto.CustomerTradePriceDto;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.datahub.api.IStockEasApi;
import com.valderex.datahub.dto.eas.WareHouseInfoDto;
import com.valderex.utils.DateTimeUtils;
import com.valderex.utils.YzCommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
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

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

@Service
public class PriceServiceImpl implements IPriceService {
    private static Logger logger = LoggerFactory.getLogger(PriceServiceImpl.class);

    @Autowired
    private IPromotionQueryApi promotionQueryApi;

    @Autowired
    private IPromotionApi promotionApi;

    @Autowired
    private IOrgQueryApi orgQueryApiImpl;

    @Autowired
    private ICmptCatalogQueryApi cmptCatalogQueryApi;

    @Resource
    private IItemQueryApi itemQueryApi;

    @Autowired
    private IItemApi itemApi;

    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;

    /**
     * Used only by checkCustomer to load each selected customer together with the list of price
     * policies already bound to it.
     */
    @Autowired
    private CustomerServiceImpl customerServiceImpl;

    /**
     * Shared by import and export: import reads the uploaded sheet from it by path, and export
     * hands it to ExcelUtil so the built workbook is stored and a URL comes back.
     */
    @Autowired
    private IObjectStorageService iObjectStorageService;

    /**
     * Warehouse data service: getLiftGoodsAddress lists warehouses by third-party business id, and
     * the import checks each row's stock id and delivery point id against it.
     */
    @Autowired
    private IStockEasApi iStockEasApi;

    @Autowired
    private ICustomerTradeApi customerTradeApi;

    /**
     * After customers are bound to a policy, each customer id is pushed to this service's sync
     * queue so that customer's items pick up the new prices.
     */
    @Autowired
    private IItemService itemService;

    /**
     * A single quote character used to wrap each org id for a multi-org query; for ids 5 and 7,
     * getPageList builds the string '5','7'.
     */
    private static final String SINGLE_WORD = "\'";

    @Override
    public PriceListRespDto getPageList(PriceListReqDto priceListReqDto) {
        ActivityPolicyPageDto policyPageDto = new ActivityPolicyPageDto();
        // Copies paging and filter fields whose property names match between the request DTO and
        // the promotion query DTO; the org fields are set separately below.
        BeanUtils.copyProperties(priceListReqDto, policyPageDto);
        List<Long> orgIds = priceListReqDto.getOrgIds();

        if (CollectionUtils.isEmpty(orgIds)) {
            return null;
        }
        // With a single id the query uses the plain orgId field and leaves orgIdStrs unset, so the
        // promotion side receives only one of the two forms.
        if (orgIds.size() == 1) {
            policyPageDto.setOrgId(orgIds.get(0));
        } else {
            StringBuilder queryOrgIds = new StringBuilder();
            for (int i = 0; i < orgIds.size(); i++) {
                if (i != 0) {
                    queryOrgIds.append(",");
                }
                queryOrgIds.append(SINGLE_WORD).append(orgIds.get(i)).append(SINGLE_WORD);
            }
            policyPageDto.setOrgIdStrs(queryOrgIds.toString());
        }
        //获取列表
        PriceListRespDto list = getPriceList(policyPageDto);
        return list;
    }

    /**
     * Runs the promotion paging query and turns each activity into a PriceDto carrying the org
     * full name and dates formatted with DATE_PATTERN. It returns null when the page is missing or
     * empty. Each activity costs one org lookup, and a missing org aborts the whole page with the
     * policy name in the message.
     */
    private PriceListRespDto getPriceList(ActivityPolicyPageDto policyPageDto) {
        PriceListRespDto priceListRespDto = new PriceListRespDto();
        //转换组织
        PageInfo<ActivityEo> pageInfo = promotionQueryApi.queryPagePolicyActivity(policyPageDto).getData();
        List<ActivityEo> list = null;
        if (null != pageInfo) {
            list = pageInfo.getList();
        }
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<PriceDto> priceDtoList = new ArrayList<>();
        PriceDto priceDto = null;
        for (ActivityEo actDto : list) {
            priceDto = new PriceDto();
            BeanUtils.copyProperties(actDto, priceDto);
            OrgDto orgDto = orgQueryApiImpl.loadDetailsById(actDto.getOrgId()).getData();
            if (null == orgDto) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "价格策略:\'" + actDto.getName() + "\'查询不到所属组织");
            }
            //组装组织名称
            priceDto.setOrgName(orgDto.getFullName());
            // Begin and end dates are optional; when one is null the matching display field stays
            // unset instead of causing a failure.
            if (actDto.getBeginDatetime() != null) {
                priceDto.setVilidStartDate(DateUtils.formatDate(DatePattern.DATE_PATTERN, actDto.getBeginDatetime()));
            }
            if (actDto.getEndDatetime() != null) {
                priceDto.setVilidEndDate(DateUtils.formatDate(DatePattern.DATE_PATTERN, actDto.getEndDatetime()));
            }
            priceDtoList.add(priceDto);
        }
        priceListRespDto.setPriceDtoList(priceDtoList);
        // Paging figures come straight from the promotion query's PageInfo, so total and pages
        // reflect the server-side filter, not the size of the converted list.
        priceListRespDto.setPageNum(pageInfo.getPageNum());//第几页
        priceListRespDto.setPages(pageInfo.getPages());//总页数
        priceListRespDto.setPageSize(pageInfo.getPageSize());//每页大小
        priceListRespDto.setTotal(pageInfo.getTotal());
        return priceListRespDto;
    }

    @Override
    public PriceListRespDto getPageListByParam(PriceListByParamReqDto listByParamReqDto) {
        List<Long> containsList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(listByParamReqDto.getPriceIdList())) {
            //1查询提交的策略的信息
            List<ActivityItemEo> itemEos = promotionApi.queryListActivityItemEo(listByParamReqDto.getPriceIdList()).getData();
            if (CollectionUtils.isEmpty(itemEos)) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "查询价格政策绑定的商品信息失败");
            }
            //2添加的策略和自身的策略判重
            for (ActivityItemEo itemEo : itemEos) {
                if (containsList.contains(itemEo.getSkuId())) {
                    throw new CommonBusinessRuntimeException(String.valueOf(500), "选择的价格政策中绑定了相同的商品规格，请重新选择");
                }
                containsList.add(itemEo.getSkuId());
            }
        }

        ActivityPolicyPageDto policyPageDto = new ActivityPolicyPageDto();
        BeanUtils.copyProperties(listByParamReqDto, policyPageDto);
        // Status 1 and isEffective 1 are set after the property copy, so they override any values
        // the caller sent; only enabled, currently effective policies are offered for selection.
        policyPageDto.setStatus(1);
        policyPageDto.setIsEffective(1);
        PriceListRespDto priceListRespDto = new PriceListRespDto();
        //转换组织,名称和编码
        PageInfo<ActivityEo> pageInfo = promotionQueryApi.queryPagePolicyActivity(policyPageDto).getData();
        List<ActivityEo> list = null;
        // Unlike getPriceList, a null page and an empty page both return null right away, before
        // any conversion.
        if (null != pageInfo && CollectionUtils.isNotEmpty(pageInfo.getList())) {
            list = pageInfo.getList();
        } else {
            return null;
        }
        List<PriceDto> priceDtoList = new ArrayList<>();
        PriceDto priceDto = null;
        for (ActivityEo actDto : list) {
            priceDto = new PriceDto();
            BeanUtils.copyProperties(actDto, priceDto);
            OrgDto orgDto = orgQueryApiImpl.loadDetailsById(actDto.getOrgId()).getData();
            if (null == orgDto) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "价格策略:\'" + actDto.getName() + "\'查询不到所属组织");
            }
            //组装组织名称
            priceDto.setOrgName(orgDto.getFullName());
            if (actDto.getBeginDatetime() != null) {
                priceDto.setVilidStartDate(DateUtils.formatDate(DatePattern.DATE_PATTERN, actDto.getBeginDatetime()));
            }
            if (actDto.getEndDatetime() != null) {
                priceDto.setVilidEndDate(DateUtils.formatDate(DatePattern.DATE_PATTERN, actDto.getEndDatetime()));
            }
            //组装一个价格政策内的商品信息
            List<Long> queryList = new ArrayList<>(1);
            queryList.add(actDto.getId());
            List<ActivityItemEo> data = promotionApi.queryListActivityItemEo(queryList).getData();
            if (CollectionUtils.isEmpty(data)) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "查询价格政策绑定的商品信息失败");
            }
            for (ActivityItemEo activityItemEo : data) {
                //3已选择的价格政策和页面填写的商品规格已选政策比较
                if (containsList.contains(activityItemEo.getSkuId())) {
                    priceDto.setEnableSelected(0);
                    break;
                } else {
                    priceDto.setEnableSelected(1);
                }
            }
            priceDtoList.add(priceDto);
        }
        priceListRespDto.setPriceDtoList(priceDtoList);
        priceListRespDto.setPageNum(pageInfo.getPageNum());//第几页
        priceListRespDto.setPages(pageInfo.getPages());//总页数
        priceListRespDto.setPageSize(pageInfo.getPageSize());//每页大小
        priceListRespDto.setTotal(pageInfo.getTotal());
        return priceListRespDto;
    }

    @Override
    public void updatePrice(PriceUpdateReqDto priceUpdateReqDto) {

        checkCustomer(priceUpdateReqDto, priceUpdateReqDto.getId());

        ActivityPricePolicyDto pricePolicyDto = new ActivityPricePolicyDto();
        BeanUtils.copyProperties(priceUpdateReqDto, pricePolicyDto);

        //处理价格策略的对象信息
        priceObjectSetting(priceUpdateReqDto, pricePolicyDto);

        //更新价格策略
        promotionApi.updatePricePolicyActivity(pricePolicyDto);

        //更新客户的价格策略
        saveCustomerPrice(priceUpdateReqDto, priceUpdateReqDto.getId());
        //保存客户价格后更改商品信息
        if (CollectionUtils.isNotEmpty(priceUpdateReqDto.getCustomerIds())) {
            for (Long customerId : priceUpdateReqDto.getCustomerIds()) {
                //放入同步商品队列
                itemService.pushSyncItemToQueue(customerId);
            }
        }
    }

    @Override
    public PriceDetailRespDto getPriceDetail(PriceDetailReqDto priceDetailReqDto) {
        //获取价格策略
        ActivityDetailRespDto data = promotionQueryApi.loadDetailActivity(priceDetailReqDto.getId()).getData();
        if (null == data) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "不存在该价格策略");
        }
        PriceDetailRespDto detailRespDto = new PriceDetailRespDto();
        ActivityEo activityEo = data.getActivityEo();
        BeanUtils.copyProperties(activityEo, detailRespDto);
        if (activityEo.getBeginDatetime() != null) {
            detailRespDto.setVilidStartDate(DateUtils.formatDate(DatePattern.DATE_PATTERN, activityEo.getBeginDatetime()));
        }
        if (activityEo.getEndDatetime() != null) {
            detailRespDto.setVilidEndDate(DateUtils.formatDate(DatePattern.DATE_PATTERN, activityEo.getEndDatetime()));
        }

        //查询组织
        OrgDto orgDto = orgQueryApiImpl.loadDetailsById(activityEo.getOrgId()).getData();
        if (null == orgDto) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "价格策略:\'" + activityEo.getName() + "\'查询不到所属组织");
        }
        detailRespDto.setOrgName(orgDto.getFullName());
        List<ActivityItemEo> eoList = data.getActivityItemEos();
        //构造商品信息,库存，规格，名称
        if (CollectionUtils.isNotEmpty(eoList)) {
            List<PriceItemDto> itemDtoList = new ArrayList<>();
            PriceItemDto priceItemDto = null;
            ItemSkuForActivityDto queryDto = null;
            PageInfo<ItemSkuForActivityDto> pageInfo = null;
            ItemSkuForActivityDto itemSkuForActivityDto = null;
            for (ActivityItemEo activityItemEo : eoList) {
                queryDto = new ItemSkuForActivityDto();
                queryDto.setSkuId(activityItemEo.getSkuId());
                // The SKU query is paged and filtered by skuId alone; only the first row is used,
                // and an empty result aborts the whole detail request.
                pageInfo = itemQueryApi.queryItemSkuForActivity(queryDto).getData();
                if (null == pageInfo || CollectionUtils.isEmpty(pageInfo.getList())) {
                    throw new CommonBusinessRuntimeException(String.valueOf(500), "查询商品规格信息为空");
                }
                itemSkuForActivityDto = pageInfo.getList().get(0);
                priceItemDto = new PriceItemDto();
                BeanUtils.copyProperties(itemSkuForActivityDto, priceItemDto);
                // The copy above may already have set fileUrl; it is replaced only when the SKU
                // has its own non-blank image URL.
                if (StringUtils.isNotBlank(itemSkuForActivityDto.getSkuFileUrl())) {
                    priceItemDto.setFileUrl(itemSkuForActivityDto.getSkuFileUrl());
                }
                // Unit and conversion data come from the activity item rather than the SKU lookup,
                // because they describe the unit this policy prices in.
                priceItemDto.setActivityItemId(activityItemEo.getId());
                priceItemDto.setBusiUnit(activityItemEo.getBusiUnit());
                priceItemDto.setAccountUnit(activityItemEo.getAccountUnit());
                priceItemDto.setConversionRate(activityItemEo.getConversionRate());
                itemDtoList.add(priceItemDto);
            }
            detailRespDto.setItemList(itemDtoList);
        }
        //提取点
        List<ActivityItemDeliveryPointEo> deliveryPointEos = data.getActivityItemDeliveryPointEos();
        if (CollectionUtils.isNotEmpty(deliveryPointEos)) {
            //提货点去重
            List<PricePointDto> pointList = new ArrayList<>(deliveryPointEos.size());
            PricePointDto pricePointDto = null;
            // Keyed by warehouseId, and the first row for each warehouse wins. Example: rows (W1,
            // sku1), (W1, sku2), (W2, sku1) give pointList W1, W2, while pointDtos keeps all three
            // rows.
            Map<String, String> pointMap = new HashMap<>(deliveryPointEos.size());
            //构造提货点和商品规格的型号
            PriceDeliveryPointDto deliveryPointDto = null;
            List<PriceDeliveryPointDto> deliveryPointDtos = new ArrayList<>(deliveryPointEos.size());
            for (ActivityItemDeliveryPointEo deliveryPointEo : deliveryPointEos) {
                deliveryPointDto = new PriceDeliveryPointDto();
                BeanUtils.copyProperties(deliveryPointEo, deliveryPointDto);
                deliveryPointDtos.add(deliveryPointDto);
                if (!pointMap.containsKey(deliveryPointEo.getWarehouseId())) {
                    pointMap.put(deliveryPointEo.getWarehouseId(), deliveryPointEo.getWarehouseName());
                    pricePointDto = new PricePointDto();
                    BeanUtils.copyProperties(deliveryPointEo, pricePointDto);
                    pointList.add(pricePointDto);
                }
            }
            detailRespDto.setPointList(pointList);
            detailRespDto.setPointDtos(deliveryPointDtos);
        }
        //获取客户
        List<CustomerPriceEo> priceEos = customerTradeQueryApi.getCustomerIdsByPriceId(activityEo.getId()).getData();
        if (CollectionUtils.isNotEmpty(priceEos)) {
            List<Long> customerIds = new ArrayList<>(priceEos.size());
            for (CustomerPriceEo customerPriceEo : priceEos) {
                customerIds.add(customerPriceEo.getCustomerId());
            }
            // The collected customer ids are joined into one string by YzCommonUtils.ListToStrs
            // and fetched in a single call.
            List<PriceShowCustomerInfoDto> customerInfoDtos = customerTradeQueryApi.getCusomerInfoByList(YzCommonUtils.ListToStrs(customerIds)).getData();
            if (CollectionUtils.isNotEmpty(customerInfoDtos)) {
                List<CustomerDetailDto> customerDetailDtos = new ArrayList<>(customerInfoDtos.size());
                CustomerDetailDto customerDetailDto = null;
                for (PriceShowCustomerInfoDto showCustomerInfoDto : customerInfoDtos) {
                    customerDetailDto = new CustomerDetailDto();
                    BeanUtils.copyProperties(showCustomerInfoDto, customerDetailDto);
                    // Each customer is labelled with the policy's org name, not an org looked up
                    // for that customer.
                    customerDetailDto.setOrgName(orgDto.getFullName());
                    customerDetailDtos.add(customerDetailDto);
                }
                detailRespDto.setCustomerDetailDtos(customerDetailDtos);
            }

        }
        return detailRespDto;
    }

    @Override
    public void updatePriceStatus(PriceModifyStatusReqDto priceModifyStatusReqDto) {
        Long priceId = priceModifyStatusReqDto.getId();
        //策略状态:0-禁用1-启用
        if (priceModifyStatusReqDto.getStatus() == 0) {
            List<CustomerPriceEo> priceEos = customerTradeQueryApi.getCustomerIdsByPriceId(priceModifyStatusReqDto.getId()).getData();
            if (CollectionUtils.isNotEmpty(priceEos)) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "禁用失败，该政策已有客户使用");
            }
        }
        //更新活动状态,运营商的价格策略和客户的价格策略是同一个Id
        promotionApi.updateActivityStatus(priceId, priceModifyStatusReqDto.getStatus());

        //根据不同的状态,可以直接更新经销商的商品是否可购买
        List<Long> activityIds = new ArrayList<>(1);
        activityIds.add(priceId);

        ItemOperBuyStatusDto itemOperBuyStatusDto = new ItemOperBuyStatusDto();
        // The item service matches items by this activity id string; with no customerIdStr set,
        // the disable applies to every customer's items for this policy.
        itemOperBuyStatusDto.setActivityIdStr(priceId.toString());
        if (priceModifyStatusReqDto.getStatus() == 0) {//下架
            itemOperBuyStatusDto.setBuyStatus(0);
            itemApi.updateBuyStatus(itemOperBuyStatusDto);
        } else if (priceModifyStatusReqDto.getStatus() == 1) {//上架,有可能前端页面提交的是无效的政策，需要判断是否有效
            ActivityDetailRespDto data = promotionQueryApi.loadDetailActivity(priceId).getData();
            // Enabling an expired policy updates its status only; its items stay not buyable until
            // a later call finds it effective.
            if (data.getActivityEo().getIsEffective() == 1) {//有效的策略才能上架
                itemOperBuyStatusDto.setBuyStatus(1);
                List<Long> customerIdList = itemQueryApi.selectItemOperCustomerId(priceId).getData();
                // When no customer has items under this policy there is nothing to unlock, and the
                // method returns after the status change.
                if (CollectionUtils.isEmpty(customerIdList)) {
                    return;
                }
                //筛选出有效的客户信息
                List<Long> enableCustomerIds = new ArrayList<>(customerIdList.size());
                CustomerTradeEo customerTradeEo = null;
                for (Long customerId : customerIdList) {
                    // One customer lookup per id. Inactive customers are left out, so their items
                    // keep their current buy status.
                    customerTradeEo = customerTradeQueryApi.queryCustomerDetailDto(customerId).getData();
                    if (customerTradeEo.getStatus() == 1) {//有效客户
                        enableCustomerIds.add(customerId);
                    }
                }
                //有效的客户和价格策略需要和经销商的商品做绑定
                if (CollectionUtils.isNotEmpty(enableCustomerIds)) {
                    // The active customer ids are joined into a string and combined with the
                    // activity id, so only those customers' items become buyable.
                    itemOperBuyStatusDto.setCustomerIdStr(YzCommonUtils.ListToStrs(enableCustomerIds));
                    logger.info("价格政策启用同步修改经管商品参数：priceIds:" + itemOperBuyStatusDto.getActivityIdStr() + ",customerIds:" + itemOperBuyStatusDto.getCustomerIdStr());
                    itemApi.updateBuyStatus(itemOperBuyStatusDto);
                }
            }
        }
    }

    @Override
    public String addPrice(PriceAddReqDto priceAddReqDto) {

        //校验选择商品和客户之间的冲突
        checkCustomer(priceAddReqDto, null);

        //存储经销商的价格政策
        ActivityPricePolicyDto pricePolicyDto = new ActivityPricePolicyDto();
        BeanUtils.copyProperties(priceAddReqDto, pricePolicyDto);
        //创建的是经销商和运营商的价格策略
        pricePolicyDto.setActivityType(1);
        //策略状态，禁用或者启用,只要策略添加上，默认运营商的价格政策是上架的，客户是否可以购买看客户的状态
        pricePolicyDto.setStatus(1);
        //处理价格策略的对象信息
        priceObjectSetting(priceAddReqDto, pricePolicyDto);

        // The id returned here links the customer-price rows, so saveCustomerPrice can only run
        // after the insert succeeds.
        Long priceId = promotionApi.addPricePolicyActivity(pricePolicyDto).getData();

        //添加客户的价格策略
        saveCustomerPrice(priceAddReqDto, priceId);

        //保存客户价格后更改商品信息
        if (CollectionUtils.isNotEmpty(priceAddReqDto.getCustomerIds())) {
            for (Long customerId : priceAddReqDto.getCustomerIds()) {
                //放入同步商品队列
                itemService.pushSyncItemToQueue(customerId);
            }
        }
        return priceId.toString();
    }

    /**
     * Does nothing unless both customers and items are selected. For each customer it loads the
     * bound policies and builds a map from policy id to comma-joined customer names, skipping
     * policy id when given. It then loads each mapped policy's items; a policy holding any
     * selected SKU adds its names to a set, and a non-empty set throws listing them. Example:
     * customer A has policies 1 and 2, B has policy 2, and SKU 10 is selected; the map holds 1 to
     * A and 2 to "A,B"; policy 2 binds SKU 10, so the error names A and B.
     */
    public void checkCustomer(PriceAddReqDto priceAddReqDto, Long id) {
        List<Long> customerIds = priceAddReqDto.getCustomerIds();
        List<PriceItemDto> itemList = priceAddReqDto.getItemList();
        if (CollectionUtils.isNotEmpty(customerIds) && CollectionUtils.isNotEmpty(itemList)) {
            Set<Long> selectSkuIds = new HashSet<>(itemList.size());
            //组装客户和价格的关系
            Map<Long, StringBuilder> priceMap = new HashMap<>();
            CustomerDetailRespDto customerDetailRespDto = null;
            List<CustomerPrice1ReqDto> priceDtoList = null;
            // One request DTO is reused across customers; only its id changes on each pass.
            CustomerDetailReqDto reqDto = new CustomerDetailReqDto();
            Long priceId = null;
            //筛选出选择的商品规格Ids
            for (PriceItemDto priceItemDto : itemList) {
                selectSkuIds.add(priceItemDto.getSkuId());
            }

            for (Long customerId : customerIds) {
                reqDto.setId(customerId);
                customerDetailRespDto = customerServiceImpl.queryCustomerDetailDto(reqDto);
                priceDtoList = customerDetailRespDto.getPriceDtoList1();
                if (CollectionUtils.isNotEmpty(priceDtoList)) {
                    //组装客户和价格策略的关系
                    for (CustomerPrice1ReqDto price1ReqDto : priceDtoList) {
                        priceId = price1ReqDto.getId();
                        // When updating, the policy being edited is not a conflict with itself;
                        // it is skipped and the rest of that customer's policies are still scanned.
                        if (id != null && id.equals(priceId)){
                            continue;
                        }
                        if (priceMap.containsKey(priceId)) {
                            // A policy shared by several selected customers collects all their
                            // names in one builder, so a single conflict reports every customer
                            // using that policy.
                            priceMap.put(priceId, priceMap.get(priceId).append("," + customerDetailRespDto.getCustomerName()));
                        } else {
                            priceMap.put(priceId, new StringBuilder(customerDetailRespDto.getCustomerName()));
                        }
                    }
                }
            }
            if (!priceMap.isEmpty()) {
                //查询出被选择的价格策略的商品信息
                Set<String> cusNameset = new HashSet<>();
                StringBuilder cusName = null;
                ActivityDetailRespDto detailRespDto = null;
                List<ActivityItemEo> activityItemEos = null;
                for (Map.Entry<Long, StringBuilder> entry : priceMap.entrySet()) {
                    // One promotion detail load per distinct policy of the selected customers, so
                    // the cost grows with the number of policies they hold, not with the number of
                    // customers.
                    detailRespDto = promotionQueryApi.loadDetailActivity(entry.getKey()).getData();
                    activityItemEos = detailRespDto.getActivityItemEos();
                    if (CollectionUtils.isNotEmpty(activityItemEos)) {
                        for (ActivityItemEo activityItemEo : activityItemEos) {
                            if (selectSkuIds.contains(activityItemEo.getSkuId())) {
                                String[] split = entry.getValue().toString().split(",");
                                for (int i = 0; i < split.length; i++) {
                                    cusNameset.add(split[i]);
                                }
                                // Once one selected SKU matches, this policy's customer names are
                                // already collected, so the rest of its items are skipped.
                                break;
                            }
                        }
                    }
                }
                //多个客户
                if (cusNameset.size() > 0) {
                    cusName = new StringBuilder();
                    // The names come from a HashSet, so their order in the message is unspecified,
                    // and a customer named by several conflicting policies appears only once.
                    Iterator<String> it = cusNameset.iterator();
                    while (it.hasNext()) {
                        if (cusName.length() != 0) {
                            cusName.append(",");
                        }
                        cusName.append(it.next());
                    }
                    throw new CommonBusinessRuntimeException(String.valueOf(500), "已选择的客户绑定的价格政策中包含了页面已选的商品规格，客户名称：" + cusName);
                }
            }
        }
    }

    /**
     * Fills the promotion DTO from the request. It sets delivery type 2 and the begin date, and
     * sets the end date to DateTimeUtils.getMidnight of the parsed end date. isEffective becomes 1
     * or 0 from DateUtil.isBetweenDateByClosedInterval when both dates are present, and 1
     * otherwise. An empty item list throws. Each item gets the tenant id and only the delivery
     * points whose skuId equals its own.
     */
    public void priceObjectSetting(PriceAddReqDto priceAddReqDto, ActivityPricePolicyDto pricePolicyDto) {
        //经销商和客户价格策略，提贷点的数据有由商品规格id而定，使商品规格id和提贷点id和商品价格绑定在一起，所以价格政策转换成活动商品是一对一的
        //设置出货方式
        pricePolicyDto.setDeliveryType(2);
        //设置有效期
        if (StringUtils.isNotBlank(priceAddReqDto.getVilidStartDate())) {
            pricePolicyDto.setBeginDatetime(DateUtil.parse(priceAddReqDto.getVilidStartDate()));
        }
        if (StringUtils.isNotBlank(priceAddReqDto.getVilidEndDate())) {
            pricePolicyDto.setEndDatetime(DateTimeUtils.getMidnight(DateUtil.parse(priceAddReqDto.getVilidEndDate())));
        }
        //根据有效期设置有效状态
        boolean isValid = true;
        if (StringUtils.isNotBlank(priceAddReqDto.getVilidStartDate()) && StringUtils.isNotBlank(priceAddReqDto.getVilidEndDate())) {
            isValid = DateUtil.isBetweenDateByClosedInterval(priceAddReqDto.getVilidStartDate(), priceAddReqDto.getVilidEndDate());
        }
        if (isValid) {
            pricePolicyDto.setIsEffective(1);
        } else {
            pricePolicyDto.setIsEffective(0);
        }
        List<PriceItemDto> itemDtoList = priceAddReqDto.getItemList();
        if (CollectionUtils.isEmpty(itemDtoList)) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "添加失败，请选择商品");
        }
        List<ActivityPricePolicyItemDto> itemDtos = new ArrayList<>();
        ActivityPricePolicyItemDto itemDto = null;
        List<ActivityItemDeliveryPointEo> deliveryPointEos = null;
        ActivityItemDeliveryPointEo deliveryPointEo = null;
        for (PriceItemDto priceItemDto : itemDtoList) {
            itemDto = new ActivityPricePolicyItemDto();
            BeanUtils.copyProperties(priceItemDto, itemDto);
            itemDto.setTenantId(priceAddReqDto.getTenantId());
            Long skuId = priceItemDto.getSkuId();
            deliveryPointEos = new ArrayList<>();
            // deliveryPointDtoList is iterated directly, so it must be non-null whenever items are
            // present. Example: items for SKU 10 and 11 and points (10, W1), (11, W1), (10, W2)
            // give SKU 10 two points and SKU 11 one; a point whose skuId matches no item is
            // dropped.
            for (PriceDeliveryPointDto pointDto : priceAddReqDto.getDeliveryPointDtoList()) {
                // equals is called on the item's skuId, so every submitted item must carry a
                // skuId.
                if (skuId.equals(pointDto.getSkuId())) {
                    deliveryPointEo = new ActivityItemDeliveryPointEo();
                    BeanUtils.copyProperties(pointDto, deliveryPointEo);
                    deliveryPointEos.add(deliveryPointEo);
                }
            }
            itemDto.setActivityItemDeliveryPointEos(deliveryPointEos);
            itemDtos.add(itemDto);
        }
        pricePolicyDto.setActivityPricePolicyItemDtos(itemDtos);
    }

    /**
     * Builds one insert DTO per customer, with activityType 1 and the request's org and tenant,
     * and sends them all in one batch call. Nothing is sent when the customer list is empty.
     */
    public void saveCustomerPrice(PriceAddReqDto priceAddReqDto, Long priceId) {
        List<Long> customerIds = priceAddReqDto.getCustomerIds();
        //更新客户的价格策略
        if (CollectionUtils.isNotEmpty(customerIds)) {
            List<CustomerPriceInsertDto> customerPriceDtos = new ArrayList<>(customerIds.size());
            CustomerPriceInsertDto insertDto = null;
            for (Long custoemrId : customerIds) {
                insertDto = new CustomerPriceInsertDto();
                insertDto.setActivityType(1);
                insertDto.setCustomerId(custoemrId);
                insertDto.setOrgId(priceAddReqDto.getOrgId());
                insertDto.setPriceId(priceId);
                insertDto.setTenantId(priceAddReqDto.getTenantId());
                customerPriceDtos.add(insertDto);
            }
            customerTradeApi.addCustromerPice(customerPriceDtos);
        }
    }

    @Override
    public List<PriceOrgRespDto> findOrgList() {
        //获取用户信息
        Long userId = ServiceContext.getContext().getRequestUserId();
        if (null == userId) {
            throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
        }
        ResponseDto<Collection<OrgEo>> responseDto = orgQueryApiImpl.queryListByUserId(userId);
        if (responseDto == null) {
            return null;
        }
        Collection<OrgEo> eoList = responseDto.getData();
        if (CollectionUtils.isEmpty(eoList)) {
            return null;
        }
        List<PriceOrgRespDto> list = new ArrayList<>();
        PriceOrgRespDto orgRespDto = null;
        for (OrgEo eo : eoList) {
            // getOrgType and getOrgLevel are compared with ==, so these two conditions decide
            // which of the user's orgs can own price policies in this screen.
            if (eo.getOrgType() == 1 && eo.getOrgLevel() == 2) {
                orgRespDto = new PriceOrgRespDto();
                orgRespDto.setOrgId(eo.getId());
                orgRespDto.setOrgName(eo.getFullName());
                orgRespDto.setInviteCode(eo.getInviteCode());
                orgRespDto.setThirdPartyBusiId(eo.getThirdPartyBusiId());
                list.add(orgRespDto);
            }
        }
        return list;
    }

    /**
     * 获取有效商品类目列表
     */
    @Override
    public List<CatalogListRespDto> getValidCatalogList(TenantIdRequestDto tenantIdRequestDto) {
        CmptCatalogEo catalogEo = new CmptCatalogEo();
        catalogEo.setTenantId(tenantIdRequestDto.getTenantId());
        catalogEo.setStatus(1);
        List<CatalogListRespDto> respDtoList = queryCatalogList(catalogEo);
        return respDtoList;
    }

    /**
     * Fetches the catalog tree for the given filter and hangs it under a synthetic root with id
     * "0", parentId "0" and isFinal 0. The result is always a one-element list holding that root,
     * whose children are empty when the tree has no nodes.
     */
    public List<CatalogListRespDto> queryCatalogList(CmptCatalogEo catalogEo) {
        List<TreeDto<CmptCatalogEo>> data = cmptCatalogQueryApi.queryCatalogTree(catalogEo).getData();
        CatalogListRespDto catalogListRespDto = new CatalogListRespDto();
        catalogListRespDto.setId("0");
        catalogListRespDto.setParentId("0");
        catalogListRespDto.setName("基础类目");
        catalogListRespDto.setIsFinal(0);

        List<CatalogListRespDto> respDtoList = new ArrayList<>();
        getTree(data, catalogListRespDto);
        respDtoList.add(catalogListRespDto);
        return respDtoList;
    }

    /**
     * Recursive. Each node in the list whose parentId, as a string, equals dto's id becomes a
     * child of dto, and the same matching runs on that node's own children. Nodes whose parentId
     * does not match are skipped along with their subtrees. dto always ends with a non-null,
     * possibly empty, children list.
     */
    private void getTree(List<TreeDto<CmptCatalogEo>> list, CatalogListRespDto dto) {
        List<CatalogListRespDto> children = new ArrayList<>();
        CatalogListRespDto respDto = null;
        CmptCatalogEo catalogEo = null;
        if (!CollectionUtils.isEmpty(list)) {
            for (TreeDto<CmptCatalogEo> eo : list) {
                respDto = new CatalogListRespDto();
                catalogEo = eo.getNode();
                if (dto.getId().equals(catalogEo.getParentId().toString())) {
                    respDto.setId(catalogEo.getId().toString());
                    respDto.setLevel(catalogEo.getLevel());
                    respDto.setName(catalogEo.getName());
                    respDto.setParentId(catalogEo.getParentId().toString());
                    respDto.setSort(catalogEo.getSort());
                    respDto.setIsFinal(catalogEo.getIsFinal());
                    children.add(respDto);
                    getTree(eo.getChildren(), respDto);
                }
            }
        }
        dto.setChildren(children);
    }

    @Override
    public void scanInvalidPrice() {
        List<Long> list = promotionApi.scanIsEffective().getData();
        if (CollectionUtils.isNotEmpty(list)) {
            ItemOperBuyStatusDto dto = new ItemOperBuyStatusDto();
            dto.setActivityIdStr(YzCommonUtils.ListToStrs(list));
            dto.setBuyStatus(0);
            itemApi.updateBuyStatus(dto);
        }
    }

    @Override
    public boolean checkPriceList(List<Long> list) {
        if (CollectionUtils.isEmpty(list)) {
            return true;
        }
        //1查询提交的策略的信息
        List<ActivityItemEo> itemEos = promotionApi.queryListActivityItemEo(list).getData();
        if (CollectionUtils.isEmpty(itemEos)) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "查询价格政策绑定的商品信息失败");
        }
        //2添加的策略和自身的策略判重
        List<Long> containsList = new ArrayList<>();
        for (ActivityItemEo itemEo : itemEos) {
            if (containsList.contains(itemEo.getSkuId())) {
                return false;
            }
            containsList.add(itemEo.getSkuId());
        }
        return true;
    }

    @Override
    public List<LiftGoodsAddressDto> getLiftGoodsAddress(OrgRequestDto baseRequestDto) {
        ResponseDto<List<WareHouseInfoDto>> responseDto = iStockEasApi.getWareHouseInfo(null, null, baseRequestDto.getThirdBusinessId());
        if (responseDto.getResult().equals("SUCCESS") && responseDto.getData() != null) {
            Set<String> nameSet = new HashSet<>();
            List<LiftGoodsAddressDto> liftGoodsAddressDtos = new ArrayList<>();
            List<WareHouseInfoDto> wareHouseInfoDtos = responseDto.getData();

            for (WareHouseInfoDto wareHouseInfoDto : wareHouseInfoDtos) {
                nameSet.add(wareHouseInfoDto.getFstorageorgid());
            }

            for (String fStorageOrgId : nameSet) {
                LiftGoodsAddressDto liftGoodsAddressDto = new LiftGoodsAddressDto();
                liftGoodsAddressDto.setLiftId(fStorageOrgId);
                List<StockDto> stockDtos = new ArrayList<>();
                for (WareHouseInfoDto wareHouseInfoDto : wareHouseInfoDtos) {
                    if (fStorageOrgId.equals(wareHouseInfoDto.getFstorageorgid())) {
                        StockDto stockDto = new StockDto();
                        // Set again on every matching row, so the address name comes from the last
                        // warehouse row of the group.
                        liftGoodsAddressDto.setLiftAddress(wareHouseInfoDto.getStorageorgname());
                        stockDto.setStockName(wareHouseInfoDto.getFname_l2());
                        stockDto.setId(wareHouseInfoDto.getFid());
                        stockDtos.add(stockDto);
                    }
                }
                liftGoodsAddressDto.setStockDtoList(stockDtos);
                liftGoodsAddressDtos.add(liftGoodsAddressDto);
            }
            return liftGoodsAddressDtos;
        }
        return null;
    }


    @Override
    public String getExcelUrl(PriceListReqDto priceListReqDto) {
        logger.info("==============开始查询价格政策导出数据==========" + System.currentTimeMillis());
        //查询数据
        List<PriceExcelDto> list = getPriceExcelDtos(priceListReqDto);
        logger.info("==============结束查询价格政策导出数据==========" + System.currentTimeMillis());
        return exportExcelUrl("价格政策.xlsx", PriceExcelDto.class, list);
    }

    @Override
    public List<PriceExcelDto> getPriceExcelDtos(PriceListReqDto priceListReqDto) {
        //查询条数
        PriceListRespDto priceListRespDto = getPageList(priceListReqDto);
        if (priceListRespDto == null || CollectionUtils.isEmpty(priceListRespDto.getPriceDtoList())) {
            return null;
        }
        priceListReqDto.setPageNum(1);
        // The long total is narrowed to int for the page size.
        priceListReqDto.setPageSize((int) priceListRespDto.getTotal());
        priceListRespDto = getPageList(priceListReqDto);
        //查询数据
        ActivityInfoForExcelReqDto activityInfoForExcelReqDto = new ActivityInfoForExcelReqDto();
        if (CollectionUtils.isNotEmpty(priceListReqDto.getOrgIds())) {
            List<String> orgs = new ArrayList<>();
            for (Long orgId : priceListReqDto.getOrgIds()) {
                orgs.add(orgId.toString());
            }
            String orgIds = StringUtils.join(orgs.toArray(), ",");
            activityInfoForExcelReqDto.setOrgIds(orgIds);
        }
        activityInfoForExcelReqDto.setCode(priceListReqDto.getCode());
        activityInfoForExcelReqDto.setName(priceListReqDto.getName());
        activityInfoForExcelReqDto.setIsEffective(priceListReqDto.getIsEffective());
        activityInfoForExcelReqDto.setStatus(priceListReqDto.getStatus());
        ResponseDto<List<ActivityInfoForExcelRespDto>> activityRespDto = promotionQueryApi.selectPolicyActivityInfoForExcel(activityInfoForExcelReqDto);
        if (activityRespDto.getResult().equals("SUCCESS") && activityRespDto.getData() != null) {

            List<ActivityInfoForExcelRespDto> activityInfoForExcelRespDtos = activityRespDto.getData();
            Map<Long, OrgEo> orgEoMaps = Maps.newHashMap();
            ResponseDto<List<OrgEo>> orgResponseDto = orgQueryApiImpl.queryListByIdS(priceListReqDto.getOrgIds());
            if (!orgResponseDto.getResult().equals("SUCCESS") || orgResponseDto.getData() == null) {
                return null;
            }
            orgResponseDto.getData().forEach(org -> {
                orgEoMaps.put(org.getId(), org);
            });
            List<Long> activityIds = new ArrayList<>();
            List<PriceExcelDto> priceExcelDtos = new ArrayList<>();
            // m numbers rows from 1 in the order the promotion service returned them, and that
            // number becomes each row's RowNo.
            int m = 0;
            for (ActivityInfoForExcelRespDto activityInfoForExcelRespDto : activityInfoForExcelRespDtos) {
                m++;
                activityIds.add(activityInfoForExcelRespDto.getActivityId());
                PriceExcelDto priceExcelDto = new PriceExcelDto();
                priceExcelDto.setId(activityInfoForExcelRespDto.getActivityId().toString());
                priceExcelDto.setOrgId(activityInfoForExcelRespDto.getOrgId());
                priceExcelDto.setVilidEndDate(activityInfoForExcelRespDto.getEndDatetime());
                priceExcelDto.setVilidStartDate(activityInfoForExcelRespDto.getBeginDatetime());
                priceExcelDto.setRowNo(m);
                priceExcelDto.setStockId(activityInfoForExcelRespDto.getWarehouseId());
                priceExcelDto.setStockName(activityInfoForExcelRespDto.getWarehouseName());
                priceExcelDto.setSaleAmount(activityInfoForExcelRespDto.getItemPrice());
                priceExcelDto.setItemName(activityInfoForExcelRespDto.getItemName());
                priceExcelDto.setItemCode(activityInfoForExcelRespDto.getItemCode());
                priceExcelDto.setSkuCode(activityInfoForExcelRespDto.getSkuCode());
                priceExcelDto.setUnit(activityInfoForExcelRespDto.getSkuName());
                priceExcelDto.setName(activityInfoForExcelRespDto.getActivityName());
                priceExcelDto.setCode(activityInfoForExcelRespDto.getActivityCode());
                priceExcelDto.setLiftAddress(activityInfoForExcelRespDto.getDeliveryPointName());
                priceExcelDto.setLiftAddressId(activityInfoForExcelRespDto.getDeliveryPointId());
                // The row's org must be among the requested orgIds, because orgEoMaps holds only
                // those orgs.
                priceExcelDto.setOrgName(orgEoMaps.get(activityInfoForExcelRespDto.getOrgId()).getFullName());
                priceExcelDto.setOrgCode(orgEoMaps.get(activityInfoForExcelRespDto.getOrgId()).getOrgCode());
                priceExcelDtos.add(priceExcelDto);
            }
            //查询客户信息
            Map<Long, CustomerTradePriceDto> customerTradePriceDtoMap = Maps.newHashMap();

            ResponseDto<List<CustomerTradePriceDto>> customerTrades = customerTradeQueryApi.getCustomerNameByPriceId(activityIds);
            if (!customerTrades.getResult().equals("SUCCESS") || customerTrades.getData() == null) {
                return null;
            }
            // Keyed by price id; if the service returns several entries for one price id, the last
            // one replaces the earlier ones.
            customerTrades.getData().forEach(customerTradePriceDto -> customerTradePriceDtoMap.put(customerTradePriceDto.getPriceId(), customerTradePriceDto));
            for (PriceExcelDto priceExcelDto : priceExcelDtos) {
                CustomerTradePriceDto customerTradePriceDto = customerTradePriceDtoMap.get(Long.valueOf(priceExcelDto.getId()));
                if (customerTradePriceDto != null) {
                    priceExcelDto.setCustomerCode(customerTradePriceDto.getCustomerCode());
                    priceExcelDto.setCustomerName(customerTradePriceDto.getCustomerName());
                }
            }
            return priceExcelDtos;
        }
        return null;
    }

    @Override
    public void importPriceExcel(String filePath, Long tenantId) {
        logger.info("文件对象路径为............................." + filePath);
        logger.info("上传价格政策信息，组织id为............................." + tenantId);
        OutputStream outputStream = iObjectStorageService.get(filePath);
        if (outputStream != null) {
            // The storage service's stream is cast to ByteArrayOutputStream, so the sheet is read
            // fully from memory.
            ByteArrayOutputStream baos = (ByteArrayOutputStream) outputStream;
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(baos.toByteArray());
            // priceInfo is the first entry of the parsed result; each LinkedList in it is one row,
            // and index 0 is the header.
            List<LinkedList[]> linkedLists = PoiReadExcelUtil.readExcelData(byteArrayInputStream, 1);
            logger.info("上传价格政策信息，excel数据为............................." + JSONObject.toJSONString(linkedLists));
            LinkedList[] priceInfo = new LinkedList[0];
            if (CollectionUtils.isNotEmpty(linkedLists)) {
                priceInfo = linkedLists.get(0);
            }

            List<PriceExcelDto> excelDtos = new ArrayList<>();
            // Columns 1 to 18 of the header row must carry the exact template titles after
            // trimming, and any mismatch fails with a template error before any data row is read.
            List<Object> objectss = priceInfo[0];
            for (int j = 1; j < objectss.size(); j++) {
                switch (j) {
                    case 0:
                        if (!"序号".equals(((String) objectss.get(0)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 1:
                        if (!"组织编码*".equals(((String) objectss.get(1)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 2:
                        if (!"组织名称".equals(((String) objectss.get(2)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 3:
                        if (!"提货点ID*".equals(((String) objectss.get(3)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 4:
                        if (!"提货点*".equals(((String) objectss.get(4)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 5:
                        if (!"价格政策Id".equals(((String) objectss.get(5)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 6:
                        if (!"价格政策编码*".equals(((String) objectss.get(6)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 7:
                        if (!"价格政策名称*".equals(((String) objectss.get(7)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 8:
                        if (!"客户编码*".equals(((String) objectss.get(8)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 9:
                        if (!"客户名称".equals(((String) objectss.get(9)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 10:
                        if (!"商品编码*".equals(((String) objectss.get(10)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 11:
                        if (!"SKU编码*".equals(((String) objectss.get(11)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 12:
                        if (!"商品名称".equals(((String) objectss.get(12)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 13:
                        if (!"规格".equals(((String) objectss.get(13)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 14:
                        if (!"销售价*".equals(((String) objectss.get(14)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 15:
                        if (!"仓库ID*".equals(((String) objectss.get(15)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 16:
                        if (!"仓库*".equals(((String) objectss.get(16)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 17:
                        if (!"有效期开始日期*".equals(((String) objectss.get(17)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    case 18:
                        if (!"有效期结束日期*".equals(((String) objectss.get(18)).trim())) {
                            throw new TradeRuntimeException("模版错误");
                        }
                        break;
                    default:
                        break;
                }
            }
            // Data rows start at index 1. Column 0 of each row holds the row number shown in every
            // error message.
            for (int i = 1; i < priceInfo.length; i++) {
                logger.info("上传价格政策信息，信息为............................." + JSONObject.toJSONString(priceInfo[i]));
                List<Object> objects = priceInfo[i];
                PriceExcelDto priceExcelDto = new PriceExcelDto();
                // Columns are handled left to right, and later columns rely on earlier ones: orgId
                // from column 1 is used by columns 5, 6, 7, 8 and 11; the delivery point id from
                // column 3 by columns 15 and 16; the stock id from column 15 by column 16; and the
                // start date from column 17 by column 18.
                for (int j = 1; j < objects.size(); j++) {
                    switch (j) {
                        case 1: {
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，组织编码为必填字段");
                            }
                            priceExcelDto.setOrgCode((String) objects.get(1));
                            //根据组织编码查询组织信息，进行组织编码和组织层级和租户id验证
                            OrgQueryDto orgQueryDto = new OrgQueryDto();
                            orgQueryDto.setOrgCode((String) objects.get(1));
                            orgQueryDto.setTenantId(tenantId);
                            ResponseDto<List<OrgEo>> listResponseDto = orgQueryApiImpl.selectList(orgQueryDto);
                            logger.info("组织信息为：-------------------------" + JSONObject.toJSONString(listResponseDto));
                            if (!listResponseDto.getResult().equals("SUCCESS") || CollectionUtils.isEmpty(listResponseDto.getData())) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，组织编码不存在");
                            }
                            // Org codes are looked up within the tenant, and the first match
                            // supplies the orgId used by the later checks.
                            priceExcelDto.setOrgId(listResponseDto.getData().get(0).getId());
                            break;
                        }
                        case 2:
                            priceExcelDto.setOrgName((String) objects.get(2));
                            break;
                        case 3:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，提货点id为必填字段");
                            }
                            priceExcelDto.setLiftAddressId((String) objects.get(3));
                            break;
                        case 4:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，提货点名称为必填字段");
                            }
                            priceExcelDto.setLiftAddress((String) objects.get(4));
                            break;
                        case 5:
                            priceExcelDto.setId((String) objects.get(5));
                            if (StringUtils.isNotBlank(priceExcelDto.getId())) {
                                // 19 is the number of decimal digits in Long.MAX_VALUE, so longer
                                // ids are rejected here before Long.valueOf.
                                if (priceExcelDto.getId().length() > 19) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，该价格政策id不能超过19位");
                                }
                                ActivityEo activityEo = new ActivityEo();
                                activityEo.setActivityType(1);
                                activityEo.setOrgId(priceExcelDto.getOrgId());
                                activityEo.setId(Long.valueOf(priceExcelDto.getId()));
                                activityEo.setDr(0);
                                ResponseDto<Integer> responseDto = promotionQueryApi.checkRepeat(activityEo);
                                // checkRepeat counts type-1, non-deleted (dr 0) policies with this
                                // id in this org. A count of 0 means there is nothing to
                                // overwrite, and the row is refused.
                                if (responseDto.getResult().equals("SUCCESS") && responseDto.getData() == 0) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，该价格政策id不存在可覆盖的价格政策，请重新导出再导入");
                                }
                            }
                            break;
                        case 6:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，价格政策编码为必填字段");
                            }
                            priceExcelDto.setCode((String) objects.get(6));
                            // Code and name uniqueness in the org are checked only for new
                            // policies, those with a blank id; rows that overwrite a policy may
                            // keep its code and name.
                            if (StringUtils.isBlank(priceExcelDto.getId())) {
                                ActivityEo activityEo = new ActivityEo();
                                activityEo.setActivityType(1);
                                activityEo.setOrgId(priceExcelDto.getOrgId());
                                activityEo.setCode(priceExcelDto.getCode());
                                activityEo.setDr(0);
                                ResponseDto<Integer> responseDto = promotionQueryApi.checkRepeat(activityEo);
                                if (responseDto.getResult().equals("SUCCESS") && responseDto.getData() > 0) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，新增时价格政策编码重复");
                                }
                            }
                            break;
                        case 7:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，价格政策名称为必填字段");
                            }
                            priceExcelDto.setName((String) objects.get(7));
                            if (StringUtils.isBlank(priceExcelDto.getId())) {
                                ActivityEo activityEo = new ActivityEo();
                                activityEo.setActivityType(1);
                                activityEo.setOrgId(priceExcelDto.getOrgId());
                                activityEo.setName(priceExcelDto.getName());
                                activityEo.setDr(0);
                                ResponseDto<Integer> responseDto = promotionQueryApi.checkRepeat(activityEo);
                                if (responseDto.getResult().equals("SUCCESS") && responseDto.getData() > 0) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，新增时价格政策名称重复");
                                }
                            }
                            break;
                        case 8:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，客户编码为必填字段");
                            }
                            // The cell may hold several customer codes separated by commas; each
                            // one must resolve to a customer in this tenant and org, or the import
                            // stops.
                            String[] customerCodes = ((String) objects.get(8)).split(",");
                            for (String customerCode : customerCodes) {
                                //根据客户Code，进行客户Code和客户层级和组织id的验证
                                ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerDetailByCustomerCode(customerCode, tenantId, priceExcelDto.getOrgId());
                                if (!customerTradeEoResponseDto.getResult().equals("SUCCESS") || customerTradeEoResponseDto.getData() == null) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，客户编码" + customerCode + "找不到对应的客户信息");
                                }
                            }
                            priceExcelDto.setCustomerCode((String) objects.get(8));
                            break;
                        case 9:
                            if (StringUtil.isNotEmpty((String) objects.get(j))) {
                                priceExcelDto.setCustomerName((String) objects.get(9));
                            }
                            break;
                        case 10:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，商品编码为必填字段");
                            }
                            priceExcelDto.setItemCode((String) objects.get(10));
                            break;
                        case 11: {
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，sku编码为必填字段");
                            }
                            priceExcelDto.setSkuCode((String) objects.get(11));
                            ItemSkuReqDto itemSkuReqDto = new ItemSkuReqDto();
                            itemSkuReqDto.setItemCode(priceExcelDto.getItemCode());
                            itemSkuReqDto.setSkuCode(priceExcelDto.getSkuCode());
                            itemSkuReqDto.setTenantId(tenantId);
                            itemSkuReqDto.setOrgId(priceExcelDto.getOrgId());
                            // The item code and SKU code pair must exist in this tenant and org;
                            // the SKU id itself is looked up again when the rows are grouped.
                            ResponseDto<List<ItemSkuEo>> listResponseDto = itemQueryApi.selectItemSku(itemSkuReqDto);
                            if (!listResponseDto.getResult().equals("SUCCESS") || CollectionUtils.isEmpty(listResponseDto.getData())) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，商品编码和skuId找不到对应商品信息");
                            }
                            break;
                        }
                        case 12:
                            priceExcelDto.setItemName((String) objects.get(12));
                            break;
                        case 13:
                            priceExcelDto.setUnit((String) objects.get(13));
                            break;
                        case 14:
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，销售价格为必填字段");
                            }
                            String saleAmount = (String) objects.get(j);
                            try {
                                // The text is parsed as a double and then converted with
                                // BigDecimal.valueOf, so "12.50" is stored as 12.5; non-numeric
                                // text raises NumberFormatException, which becomes the row's
                                // error.
                                BigDecimal saleAmount1 = BigDecimal.valueOf(Double.valueOf(saleAmount));
                                priceExcelDto.setSaleAmount(saleAmount1);
                            } catch (NumberFormatException e) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，销售价格必须为数字");
                            }
                            break;
                        case 15: {
                            if (!StringUtil.isNotEmpty((String) objects.get(j))) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，仓库id为必填字段");
                            }
                            priceExcelDto.setStockId((String) objects.get(15));
                            //设置仓库id和提贷点和eas进行验证
                            ResponseDto<List<WareHouseInfoDto>> wareInfo = iStockEasApi.getWareHouseInfo(priceExcelDto.getStockId(), priceExcelDto.getLiftAddressId(), null);
                            if (!wareInfo.getResult().equals("SUCCESS") || wareInfo.getData() == null) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，根据库存id和提货点id查询不到eas对应信息");
                            }
                            //提货点名称要与eas的提货点名称对应
                            WareHouseInfoDto wareHouseInfoDto = wareInfo.getData().get(0);
                            if (!priceExcelDto.getLiftAddress().equals(wareHouseInfoDto.getStorageorgname())) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，提货点名称与eas提供得提货点名称不匹配");
                            }
                            break;
                        }
                        case 16: {
                            priceExcelDto.setStockName((String) objects.get(16));
                            //设置仓库id和提贷点和eas进行验证
                            ResponseDto<List<WareHouseInfoDto>> wareInfo1 = iStockEasApi.getWareHouseInfo(priceExcelDto.getStockId(), priceExcelDto.getLiftAddressId(), null);
                            if (!wareInfo1.getResult().equals("SUCCESS") || wareInfo1.getData() == null) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，根据库存id和提货点id查询不到eas对应信息");
                            }
                            //仓库id和仓库名称要对应起来
                            WareHouseInfoDto wareHouseInfoDto = wareInfo1.getData().get(0);
                            if (!priceExcelDto.getStockName().equals(wareHouseInfoDto.getFname_l2())) {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，仓库名称与eas提供得仓库名称不匹配");
                            }
                            break;
                        }
                        case 17:
                            if (StringUtil.isNotEmpty(((String) objects.get(j)))) {
                                // A new formatter is created per cell. With SimpleDateFormat's
                                // default lenient parsing, an out-of-range month or day rolls over
                                // into a later date instead of failing.
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    priceExcelDto.setVilidStartDate(format.parse((String) objects.get(17)));
                                } catch (ParseException e) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，有效期开始日期格式错误");
                                }
                            } else {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，有效期开始日期为必填字段");
                            }
                            break;
                        case 18:
                            if (StringUtil.isNotEmpty((String) objects.get(j))) {
                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    priceExcelDto.setVilidEndDate(format.parse((String) objects.get(18)));
                                    // The range error is a TradeRuntimeException, not a
                                    // ParseException, so it passes through the catch unchanged;
                                    // equal start and end dates are accepted.
                                    if (priceExcelDto.getVilidStartDate().after(priceExcelDto.getVilidEndDate())) {
                                        throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，有效期开始日期大于有效期结束日期");
                                    }
                                } catch (ParseException e) {
                                    throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，有效期结束日期格式错误");
                                }
                            } else {
                                throw new TradeRuntimeException("导入的excel，第" + objects.get(0) + "行，有效期结束日期为必填字段");
                            }
                            break;
                        default:
                            break;
                    }
                }
                excelDtos.add(priceExcelDto);
            }
            ///////////////////////////判断操作类型
            if (CollectionUtils.isNotEmpty(excelDtos)) {
                //1区分查询是新增还是覆盖
                Set<Long> ids = new HashSet<>();
                for (PriceExcelDto priceExcelDto : excelDtos) {
                    if (StringUtils.isNotBlank(priceExcelDto.getId())) {
                        ids.add(Long.valueOf(priceExcelDto.getId()));
                    }
                }
                Set<String> orgCodes = new HashSet<>();
                for (PriceExcelDto priceExcelDto : excelDtos) {
                    orgCodes.add(priceExcelDto.getOrgCode());
                }
                List<PriceAddReqDto> priceAddReqDtos = new ArrayList<>();
                for (String orgCode : orgCodes) {
                    List<PriceExcelDto> priceExcelDtos1 = new ArrayList<>();
                    for (PriceExcelDto priceExcelDto : excelDtos) {
                        if (orgCode.equals(priceExcelDto.getOrgCode())) {
                            priceExcelDtos1.add(priceExcelDto);
                        }
                    }
                    //价格政策编码
                    Set<String> coddes = new HashSet<>();
                    for (PriceExcelDto priceExcelDto : priceExcelDtos1) {
                        coddes.add(priceExcelDto.getCode());
                    }
                    for (String code : coddes) {
                        PriceAddReqDto priceAddReqDto = new PriceAddReqDto();
                        priceAddReqDto.setCode(code);
                        List<PriceItemDto> priceItemDtos = new ArrayList<>();
                        List<String> skuCode = new ArrayList<>();
                        List<PriceDeliveryPointDto> priceDeliveryPointDtos = new ArrayList<>();
                        Date validateStartDate = null;
                        Date validateEndDate = null;
                        String customerCodes = null;
                        Long orgId = null;
                        Long priceId = null;
                        for (PriceExcelDto priceExcelDto : priceExcelDtos1) {
                            PriceItemDto priceItemDto = null;
                            if (code.equals(priceExcelDto.getCode())) {
                                // Within a group, the first row creates an item, and later rows
                                // add one only for a SKU code not seen before; every row adds one
                                // delivery point. Example: rows (SKU A, W1), (SKU A, W2), (SKU B,
                                // W1) give items A and B and three points with the skuIds of A, A
                                // and B.
                                if (CollectionUtils.isEmpty(priceItemDtos)) {
                                    priceItemDto = new PriceItemDto();
                                    priceItemDto.setItemCode(priceExcelDto.getItemCode());
                                    priceItemDto.setItemName(priceExcelDto.getItemName());
                                    priceItemDto.setSkuName(priceExcelDto.getSkuCode());
                                    priceItemDto.setUnitStrs(priceExcelDto.getUnit());
                                    ItemSkuReqDto itemSkuReqDto = new ItemSkuReqDto();
                                    itemSkuReqDto.setItemCode(priceExcelDto.getItemCode());
                                    itemSkuReqDto.setSkuCode(priceExcelDto.getSkuCode());
                                    itemSkuReqDto.setTenantId(tenantId);
                                    // This lookup filters by tenant only, without the org. If
                                    // nothing matches, skuId and itemId stay null on the item.
                                    ResponseDto<List<ItemSkuEo>> listResponseDto = itemQueryApi.selectItemSku(itemSkuReqDto);
                                    if (listResponseDto.getResult().equals("SUCCESS") && CollectionUtils.isNotEmpty(listResponseDto.getData())) {
                                        priceItemDto.setSkuId(listResponseDto.getData().get(0).getId());
                                        priceItemDto.setItemId(listResponseDto.getData().get(0).getItemId());
                                    }


                                    skuCode.add(priceExcelDto.getSkuCode());
                                    priceItemDtos.add(priceItemDto);
                                } else {
                                    if (!skuCode.contains(priceExcelDto.getSkuCode())) {
                                        priceItemDto = new PriceItemDto();
                                        priceItemDto.setItemCode(priceExcelDto.getItemCode());
                                        priceItemDto.setItemName(priceExcelDto.getItemName());
                                        priceItemDto.setSkuName(priceExcelDto.getUnit());
                                        ItemSkuReqDto itemSkuReqDto = new ItemSkuReqDto();
                                        itemSkuReqDto.setItemCode(priceExcelDto.getItemCode());
                                        itemSkuReqDto.setSkuCode(priceExcelDto.getSkuCode());
                                        itemSkuReqDto.setTenantId(tenantId);
                                        ResponseDto<List<ItemSkuEo>> listResponseDto = itemQueryApi.selectItemSku(itemSkuReqDto);
                                        if (listResponseDto.getResult().equals("SUCCESS") && listResponseDto.getData() != null) {
                                            priceItemDto.setSkuId(listResponseDto.getData().get(0).getId());
                                            priceItemDto.setItemId(listResponseDto.getData().get(0).getItemId());
                                        }


                                        skuCode.add(priceExcelDto.getSkuCode());
                                        priceItemDtos.add(priceItemDto);
                                    }
                                }

                                priceAddReqDto.setTenantId(tenantId);
                                priceAddReqDto.setName(priceExcelDto.getName());
                                PriceDeliveryPointDto priceDeliveryPointDto = new PriceDeliveryPointDto();
                                priceDeliveryPointDto.setDeliveryPointId(priceExcelDto.getLiftAddressId());
                                priceDeliveryPointDto.setDeliveryPointName(priceExcelDto.getLiftAddress());
                                priceDeliveryPointDto.setItemPrice(priceExcelDto.getSaleAmount());
                                priceDeliveryPointDto.setWarehouseId(priceExcelDto.getStockId());
                                priceDeliveryPointDto.setWarehouseName(priceExcelDto.getStockName());
                                // The skuId is taken from the item added for this row's own SKU
                                // code, so repeated SKU rows keep their own id.
                                priceDeliveryPointDto.setSkuId(priceItemDtos.get(skuCode.indexOf(priceExcelDto.getSkuCode())).getSkuId());
                                priceDeliveryPointDtos.add(priceDeliveryPointDto);


                                //组织和有效期
                                orgId = priceExcelDto.getOrgId();
                                validateStartDate = priceExcelDto.getVilidStartDate();
                                validateEndDate = priceExcelDto.getVilidEndDate();
                                //客户编码
                                customerCodes = priceExcelDto.getCustomerCode();
                                //覆盖的价格政策id
                                if (StringUtils.isNotBlank(priceExcelDto.getId())) {
                                    priceId = Long.valueOf(priceExcelDto.getId());
                                }
                            }
                        }
                        // Customer codes are resolved to ids again for the add request; a code
                        // that fails to resolve here is left out of the list rather than raising
                        // an error.
                        if (StringUtils.isNotBlank(customerCodes)) {
                            List<Long> customerIds = new ArrayList<>();
                            String[] customers = customerCodes.split(",");
                            for (String customer : customers) {
                                logger.info("客户信息入参为：-------------{},{},{}",customer, tenantId, orgId);
                                ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerDetailByCustomerCode(customer, tenantId, orgId);
                                logger.info("客户信息为：-------------" + JSONObject.toJSONString(customerTradeEoResponseDto));
                                if (customerTradeEoResponseDto.getResult().equals("SUCCESS")&& customerTradeEoResponseDto.getData() != null) {
                                    customerIds.add(customerTradeEoResponseDto.getData().getId());
                                }
                            }
                            priceAddReqDto.setCustomerIds(customerIds);
                        }
                        // Dates are formatted back to yyyy-MM-dd strings because
                        // priceObjectSetting parses strings; each group has at least one row, so
                        // both dates are set.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        priceAddReqDto.setVilidStartDate(sdf.format(validateStartDate));
                        priceAddReqDto.setVilidEndDate(sdf.format(validateEndDate));
                        priceAddReqDto.setItemList(priceItemDtos);
                        priceAddReqDto.setOrgId(orgId);
                        priceAddReqDto.setDeliveryPointDtoList(priceDeliveryPointDtos);
                        //校验，覆盖的政策不与自身冲突
                        checkCustomer(priceAddReqDto, priceId);
                        priceAddReqDtos.add(priceAddReqDto);
                    }
                }
                // Every policy was checked above, so a conflict aborts the import before any old
                // policy is deleted or any new policy is inserted.
                //如果有覆盖，删除原有的数据
                if (CollectionUtils.isNotEmpty(ids)) {
                    List<Long> idss = new ArrayList<>(ids);
                    // All overwritten policies are removed in one call, and their customer-price
                    // rows are then removed one policy id at a time.
                    promotionApi.delPricePolicyActivity(idss);
                }
                if (CollectionUtils.isNotEmpty(ids)) {
                    List<Long> idss = new ArrayList<>(ids);
                    for (Long id : idss) {
                        customerTradeApi.deleteCustromerPice(id);
                    }
                }
                // Each group goes through the full addPrice sequence, including another
                // checkCustomer with no own id, the insert, the customer binding and the item-sync
                // queue; a failure partway leaves earlier groups added and the old policies
                // already deleted.
                for (PriceAddReqDto priceAddReqDto : priceAddReqDtos) {
                    //插入数据
                    logger.info("新增价格政策信息：" + JSONObject.toJSONString(priceAddReqDto));
                    addPrice(priceAddReqDto);
                }
            }
        } else {
            throw new TradeRuntimeException("导入文件不能为空");
        }
    }

    @Override
    public void downLoadItemFile(HttpServletRequest request, HttpServletResponse response) {
        downloadFile(request, response, "价格政策导入模版.xlsx");
    }

    @Override
    public void checkPriceItem(PriceCkeckReqDto priceCkeckReqDto) {
        if (CollectionUtils.isEmpty(priceCkeckReqDto.getPriceIdList())) {
            return;
        }
        List<Long> containsList = new ArrayList<>();
        List<ActivityItemEo> itemEos = promotionApi.queryListActivityItemEo(priceCkeckReqDto.getPriceIdList()).getData();
        if (CollectionUtils.isEmpty(itemEos)) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "查询价格政策绑定的商品信息失败");
        }
        for (ActivityItemEo itemEo : itemEos) {
            if (containsList.contains(itemEo.getSkuId())) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "选择的价格政策中绑定了相同的商品规格，请重新选择");
            }
            containsList.add(itemEo.getSkuId());
        }
        //添加的策略和自身的策略判重
        List<Long> queryList = new ArrayList<>(1);
        queryList.add(priceCkeckReqDto.getPriceId());
        List<ActivityItemEo> data = promotionApi.queryListActivityItemEo(queryList).getData();
        if (CollectionUtils.isEmpty(data)) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "查询价格政策绑定的商品信息失败");
        }
        for (ActivityItemEo activityItemEo : data) {
            if (containsList.contains(activityItemEo.getSkuId())) {
                throw new CommonBusinessRuntimeException(String.valueOf(500), "添加失败，添加的价格政策与已选择的价格政策包含了相同的商品规格");
            }
        }
    }

    /**
     * 下载自身的服务器文件的下载方式
     */
    private void downloadFile(HttpServletRequest request, HttpServletResponse response, String fileName) {
        try {
            // The file is read from a fixed /tmp path, so it must already exist on the server's
            // local disk.
            String path = "/tmp/" + fileName;
            response.reset();
            String agent = request.getHeader("USER-AGENT");
            // Firefox receives the name as a UTF-8 Base64 encoded word (=?UTF-8?B?...?=), while
            // other agents get it URL-encoded so non-ASCII names survive the header.
            if (agent != null && agent.toLowerCase().indexOf("firefox") > 0) {
                fileName = "=?UTF-8?B?" + (new String(Base64Utils.encodeToString(fileName.getBytes("UTF-8")))) + "?=";
            } else {
                fileName = URLEncoder.encode(fileName, "UTF-8");
            }
            response.setHeader("Content-disposition", "attachment; filename=" + fileName);
            response.setContentType("application/vnd.ms-excel");
            response.setCharacterEncoding("UTF-8");
            FileInputStream inputStream = new FileInputStream(path);
            OutputStream out = response.getOutputStream();
            // The file is copied to the response in 1 KB chunks until read returns -1; any
            // IOException is rethrown as TradeRuntimeException with its text.
            byte buffer[] = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            inputStream.close();
            out.close();
            out.flush();
        } catch (IOException e) {
            throw new TradeRuntimeException(e.toString());
        }
    }


    /**
     * 导出excel
     */
    private String exportExcelUrl(String fileName, Class clazz, List<PriceExcelDto> list) {
        logger.info("===========转换excel开始==========" + System.currentTimeMillis());
        // Builds the workbook with easypoi's big-data export and default ExportParams. ExcelUtil
        // then stores it through the object storage service and returns its URL, and the export is
        // closed only after the upload.
        Workbook workbook = ExcelExportUtil.exportBigExcel(new ExportParams(), clazz, list);
        logger.info("===========转换excel结束==========" + System.currentTimeMillis());
        String url = ExcelUtil.getExcelUrl(iObjectStorageService, workbook, fileName);
        ExcelExportUtil.closeExportBigExcel();
        return url;
    }
}
