/*
 * Adapts stock inventory check requests from the trade layer to the remote inventory, organization
 * and user services, and maps their paged replies back into trade response objects. Each public
 * method first copies request fields into a remote query object by property name. It then adds the
 * caller's organization, and for detail and add also the shop, looked up from the request user
 * held in ServiceContext. Finally it calls an inventory API and converts the reply. A reply counts
 * only when its result equals "SUCCESS" and its data is non-null; otherwise the method returns an
 * empty response object or 0L. The injected API clients are the only shared state, and the methods
 * need no particular call order.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.inventory.InventoryCheckAddReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailBaseRespDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckDetailRespDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryDetailReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckQueryReqDto;
import com.valderex.app.trade.dto.inventory.InventoryCheckRespDto;
import com.valderex.app.trade.service.IInventoryCheckService;
import com.valderex.center.management.api.IStockInventoryApi;
import com.valderex.center.management.api.query.IStockInventoryQueryApi;
import com.valderex.center.management.dto.InventoryDto;
import com.valderex.center.management.dto.request.InventoryInfoQueryDto;
import com.valderex.center.management.dto.request.InventoryQueryDto;
import com.valderex.center.management.eo.StockInventoryEo;
import com.valderex.center.management.eo.StockInventoryInfoEo;
import com.valderex.utils.BeanUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("inventoryCheckServiceImpl")
public class InventoryCheckServiceImpl implements IInventoryCheckService {

    private Logger logger = LoggerFactory.getLogger(InventoryCheckServiceImpl.class);

    /**
     * Read-side client for check headers and their item lines, used by every query method here.
     */
    @Autowired
    private IStockInventoryQueryApi stockInventoryQueryApi;

    /**
     * Write-side client, used only by addInventoryCheck to create a check.
     */
    @Autowired
    private IStockInventoryApi stockInventoryApi;

    /**
     * Lists the organizations of the request user; only the first one becomes the orgId filter.
     */
    @Autowired
    private IOrgQueryApi orgQueryApi;

    /**
     * Loads the request user's record, whose shopId scopes detail item queries and new checks.
     */
    @Autowired
    private IUserQueryApi userQueryApi;

    @Override
    public InventoryCheckRespDto queryInventoryCheckList(InventoryCheckQueryReqDto inventoryCheckQueryReqDto) {
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckList 入参={}", inventoryCheckQueryReqDto);

        InventoryQueryDto requestDto = new InventoryQueryDto();
        BeanUtils.copyPropertiesIgnoreNull(inventoryCheckQueryReqDto, requestDto);
        // A day-only end bound would otherwise stop at midnight and miss that day's records. Here
        // an end value at 00:00 of some day becomes 23:59:59 of that day and is written back as
        // "yyyy-MM-dd HH:mm:ss". With an empty value, endTime keeps whatever the bean copy put
        // there.
        if (StringUtils.isNotEmpty(inventoryCheckQueryReqDto.getOperEndTime())) {
            Date time = getLastSecond(DateUtil.parse(inventoryCheckQueryReqDto.getOperEndTime()));
            requestDto.setEndTime(DateUtil.format(time, "yyyy-MM-dd HH:mm:ss"));
        }
        // Start time is passed through unchanged and is set even when null, replacing any value
        // the copy made.
        requestDto.setStartTime(inventoryCheckQueryReqDto.getOperStartTime());

        // The context must carry a request user id. Only the first organization returned is used.
        // On a failed call or an empty list, orgId stays as the copy left it, and the query is not
        // narrowed by organization.
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Iterator<OrgEo> iterator;
            Collection<OrgEo> data = responseOrgDto.getData();
            if ((iterator = data.iterator()).hasNext()) {
                requestDto.setOrgId(iterator.next().getId());
            }
        }
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckList()查询盘点列表： 入参：{}", JSONObject.toJSONString(requestDto));
        ResponseDto<PageInfo<StockInventoryEo>> responseDto = stockInventoryQueryApi.queryInventory(requestDto);
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckList()查询盘点列表： 出参：{}", JSONObject.toJSONString(responseDto));
        return resultQueryInventoryCheckList(responseDto);
    }

    /**
     * Converts a page of headers. On a failed call or a null page it returns a response with no
     * paging values and a null list rather than an empty one.
     */
    private InventoryCheckRespDto resultQueryInventoryCheckList(ResponseDto<PageInfo<StockInventoryEo>> responseDto) {
        InventoryCheckRespDto dto = new InventoryCheckRespDto();
        List<InventoryCheckDetailRespDto> list = new ArrayList<>();
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            dto.setPageNum(responseDto.getData().getPageNum());
            dto.setPages(responseDto.getData().getPages());
            dto.setPageSize(responseDto.getData().getPageSize());
            dto.setTotal(responseDto.getData().getTotal());

            // Runs after the explicit paging setters and also copies any other non-null same-named
            // properties of the page info onto the response.
            BeanUtils.copyPropertiesIgnoreNull(responseDto.getData(), dto);

            // Each header becomes one detail DTO by property name, so a successful but empty page
            // still yields an empty list.
            List<StockInventoryEo> eos = responseDto.getData().getList();
            if (CollectionUtils.isNotEmpty(eos)) {
                for (StockInventoryEo eo : eos) {
                    InventoryCheckDetailRespDto baseDto = new InventoryCheckDetailRespDto();
                    BeanUtils.copyPropertiesIgnoreNull(eo, baseDto);
                    list.add(baseDto);
                }
            }
            dto.setList(list);
        }
        return dto;
    }

    @Override
    public InventoryCheckDetailRespDto queryInventoryCheckDetail(InventoryCheckDetailReqDto inventoryCheckDetailReqDto) {
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail 入参={}", inventoryCheckDetailReqDto);

        ResponseDto<StockInventoryEo> responseDto = stockInventoryQueryApi.loadStockInventory(inventoryCheckDetailReqDto.getId());
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询盘点主表详情： 入参：{} , 出参：{}", inventoryCheckDetailReqDto.getId(), JSONObject.toJSONString(responseDto));

        InventoryCheckDetailRespDto response = new InventoryCheckDetailRespDto();
        // If the header load fails, header fields stay unset but the item lines are still fetched.
        if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
            BeanUtils.copyPropertiesIgnoreNull(responseDto.getData(), response);
        }

        InventoryInfoQueryDto inventoryInfoQueryDto = new InventoryInfoQueryDto();
        BeanUtils.copyPropertiesIgnoreNull(inventoryCheckDetailReqDto, inventoryInfoQueryDto);
        // Paging and inventoryId are set explicitly after the copy, so they always follow the
        // request's pageNum, pageSize and id. The check id serves as the inventoryId filter for
        // item lines.
        inventoryInfoQueryDto.setPageNum(inventoryCheckDetailReqDto.getPageNum());
        inventoryInfoQueryDto.setPageSize(inventoryCheckDetailReqDto.getPageSize());
        inventoryInfoQueryDto.setInventoryId(inventoryCheckDetailReqDto.getId());

        // Same organization scoping as the list query. The first organization wins, and a failure
        // leaves orgId unfiltered.
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Iterator<OrgEo> iterator;
            Collection<OrgEo> data = responseOrgDto.getData();
            if ((iterator = data.iterator()).hasNext()) {
                inventoryInfoQueryDto.setOrgId(iterator.next().getId());
            }
        }

        // The shop comes from the request user's record. If this lookup fails, the item query runs
        // without a shopId filter.
        ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(requestUserId);
        //现根据用户id去查询，出参：shopId
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询客户cs_user表：" + " 入参：" + "{}，出参：{}", requestUserId, JSONObject.toJSONString(userEoResponseDto));
        if ("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
            UserEo data = userEoResponseDto.getData();
            inventoryInfoQueryDto.setShopId(data.getShopId());
        }

        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询盘点商品列表： 入参：{} ", JSONObject.toJSONString(inventoryInfoQueryDto));
        ResponseDto<PageInfo<StockInventoryInfoEo>> infoResponseDto = stockInventoryQueryApi.queryInventoryInfo(inventoryInfoQueryDto);
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询盘点商品列表： 出参：{} ", JSONObject.toJSONString(infoResponseDto));

        // This runs after the header copy, so the item page's pageNum, pages, pageSize and total
        // replace any same-named values taken from the header.
        resultStockInventoryInfoList(response, infoResponseDto);

        return response;
    }

    /**
     * Fills paging and the item list of the given response in place. On a failed call or a null
     * page it leaves the response untouched, so its list stays as it was.
     */
    private void resultStockInventoryInfoList(InventoryCheckDetailRespDto response, ResponseDto<PageInfo<StockInventoryInfoEo>> infoResponseDto) {
        List<InventoryCheckDetailBaseRespDto> list = new ArrayList<>();
        if ("SUCCESS".equals(infoResponseDto.getResult()) && null != infoResponseDto.getData()) {
            response.setPageNum(infoResponseDto.getData().getPageNum());
            response.setPages(infoResponseDto.getData().getPages());
            response.setPageSize(infoResponseDto.getData().getPageSize());
            response.setTotal(infoResponseDto.getData().getTotal());

            List<StockInventoryInfoEo> eos = infoResponseDto.getData().getList();
            // A successful empty page still sets an empty list, so callers can tell "no items"
            // apart from a failed call.
            if (CollectionUtils.isNotEmpty(eos)) {
                for (StockInventoryInfoEo eo : eos) {
                    InventoryCheckDetailBaseRespDto baseDto = new InventoryCheckDetailBaseRespDto();
                    BeanUtils.copyPropertiesIgnoreNull(eo, baseDto);
                    list.add(baseDto);
                }
            }
            response.setList(list);
        }
    }

    @Override
    public Long addInventoryCheck(InventoryCheckAddReqDto inventoryCheckAddReqDto) {
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckAdd 入参={}", JSONObject.toJSONString(inventoryCheckAddReqDto));

        InventoryDto requestDto = new InventoryDto();
        BeanUtils.copyPropertiesIgnoreNull(inventoryCheckAddReqDto, requestDto);

        // Item lines are built only when dataList is non-null and non-empty; otherwise infoEos is
        // never set on the request.
        if (null != inventoryCheckAddReqDto.getDataList() && inventoryCheckAddReqDto.getDataList().size() > 0) {
            List<StockInventoryInfoEo> list = new ArrayList<>();
            for (InventoryCheckDetailBaseRespDto dto : inventoryCheckAddReqDto.getDataList()) {
                StockInventoryInfoEo inventoryInfoDto = new StockInventoryInfoEo();
                // Every line gets the request-level id, not an id from the line itself.
                inventoryInfoDto.setId(inventoryCheckAddReqDto.getId());
                inventoryInfoDto.setItemId(dto.getItemId());
                inventoryInfoDto.setItemName(dto.getItemName());
                inventoryInfoDto.setItemOperatorId(dto.getItemOperatorId());
                inventoryInfoDto.setSkuId(dto.getSkuId());
                inventoryInfoDto.setSkuName(dto.getSkuName());
                inventoryInfoDto.setSkuCode(dto.getSkuCode());
                inventoryInfoDto.setBusiUnit(dto.getBusiUnit());
                // The line's inventory value is stored as stockNum, while inventoryNum keeps the
                // counted amount.
                inventoryInfoDto.setStockNum(dto.getInventory());
                inventoryInfoDto.setInventoryNum(dto.getInventoryNum());
                inventoryInfoDto.setProfitLossNum(dto.getProfitLossNum());
                inventoryInfoDto.setCatalogId(dto.getCatalogId());
                inventoryInfoDto.setCatalogName(dto.getCatalogName());
                inventoryInfoDto.setRemark(dto.getRemark());
                inventoryInfoDto.setAccountUnit(dto.getAccountUnit());
                inventoryInfoDto.setConversionRate(dto.getConversionRate());
                inventoryInfoDto.setTenantId(dto.getTenantId());
                inventoryInfoDto.setInventoryId(dto.getInventoryId());
                // The account quantity defaults to the counted amount and is replaced by its
                // product with the conversion rate when both are present. For example,
                // inventoryNum 3 with rate 12 gives 36, while a null rate keeps 3.
                inventoryInfoDto.setInventoryAccountNum(dto.getInventoryNum());
                if (dto.getInventoryNum() != null && dto.getConversionRate() != null) {
                    inventoryInfoDto.setInventoryAccountNum(dto.getInventoryNum().multiply(dto.getConversionRate()));
                }
                // The stock account quantity is taken as given from accountNum and is not derived
                // from the rate.
                inventoryInfoDto.setStockAccountNum(dto.getAccountNum());
                // profitLossAccountNum is set only when both values exist. For example, -2 with
                // rate 12 gives -24; if either value is null it stays unset.
                if (dto.getProfitLossNum() != null && dto.getConversionRate() != null) {
                    inventoryInfoDto.setProfitLossAccountNum(dto.getProfitLossNum().multiply(dto.getConversionRate()));
                }
                list.add(inventoryInfoDto);
            }
            requestDto.setInfoEos(list);
        }

        // Organization and shop are resolved as in the detail query; a failed lookup leaves the
        // copied value in place.
        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Iterator<OrgEo> iterator;
            Collection<OrgEo> data = responseOrgDto.getData();
            if ((iterator = data.iterator()).hasNext()) {
                requestDto.setOrgId(iterator.next().getId());
            }
        }

        ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryEoById(requestUserId);
        //现根据用户id去查询，出参：shopId
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询客户cs_user表：" + " 入参：" + "{}，出参：{}", requestUserId, JSONObject.toJSONString(userEoResponseDto));
        if ("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData() != null) {
            UserEo data = userEoResponseDto.getData();
            requestDto.setShopId(data.getShopId());
        }

        // The operation time is always the server's current time, replacing any copied value.
        requestDto.setOperTime(new Date());

        logger.info("InventoryCheckServiceImpl.queryInventoryCheckAdd()新增盘点： 入参：{} ", JSONObject.toJSONString(requestDto));
        ResponseDto<Long> responseDto = stockInventoryApi.addInventory(requestDto);
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckAdd()新增盘点： 出参：{} ", JSONObject.toJSONString(responseDto));
        // A successful call with a null id is treated like a failure.
        if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
            return responseDto.getData();
        }
        // 0L tells the caller that no check was created.
        return 0L;
    }

    @Override
    public InventoryCheckDetailRespDto queryInventoryCheckDetailList(InventoryCheckDetailReqDto inventoryCheckDetailReqDto) {
        InventoryCheckDetailRespDto response = new InventoryCheckDetailRespDto();
        InventoryInfoQueryDto inventoryInfoQueryDto = new InventoryInfoQueryDto();
        BeanUtils.copyPropertiesIgnoreNull(inventoryCheckDetailReqDto, inventoryInfoQueryDto);
        inventoryInfoQueryDto.setPageNum(inventoryCheckDetailReqDto.getPageNum());
        inventoryInfoQueryDto.setPageSize(inventoryCheckDetailReqDto.getPageSize());
        inventoryInfoQueryDto.setInventoryId(inventoryCheckDetailReqDto.getId());

        Long requestUserId = ServiceContext.getContext().getRequestUserId();
        ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(requestUserId, 1);
        if ("SUCCESS".equals(responseOrgDto.getResult()) && responseOrgDto.getData() != null) {
            Iterator<OrgEo> iterator;
            Collection<OrgEo> data = responseOrgDto.getData();
            if ((iterator = data.iterator()).hasNext()) {
                inventoryInfoQueryDto.setOrgId(iterator.next().getId());
            }
        }

        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询盘点商品列表： 入参：{} ", JSONObject.toJSONString(inventoryInfoQueryDto));
        ResponseDto<PageInfo<StockInventoryInfoEo>> infoResponseDto = stockInventoryQueryApi.queryInventoryInfo(inventoryInfoQueryDto);
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckDetail()查询盘点商品列表： 出参：{} ", JSONObject.toJSONString(infoResponseDto));

        // On a failed item query the fresh response comes back with no fields set.
        resultStockInventoryInfoList(response, infoResponseDto);

        return response;
    }

    @Override
    public InventoryCheckDetailRespDto queryInventoryCheckMenuDetail(InventoryCheckQueryDetailReqDto inventoryCheckQueryDetailReqDto) {
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckMenuDetail 入参={}", inventoryCheckQueryDetailReqDto);

        ResponseDto<StockInventoryEo> responseDto = stockInventoryQueryApi.loadStockInventory(inventoryCheckQueryDetailReqDto.getId());
        logger.info("InventoryCheckServiceImpl.queryInventoryCheckMenuDetail()查询盘点主表详情： 入参：{} , 出参：{}", inventoryCheckQueryDetailReqDto.getId(), JSONObject.toJSONString(responseDto));

        InventoryCheckDetailRespDto response = new InventoryCheckDetailRespDto();
        if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
            BeanUtils.copyPropertiesIgnoreNull(responseDto.getData(), response);
        }
        return response;
    }

    /**
     * Moves a date to 23:59:59 of the same calendar day, using the default time zone and locale of
     * Calendar.getInstance.
     */
    private Date getLastSecond(Date date){

        java.util.Calendar calendar = java.util.Calendar.getInstance();

        calendar.setTime(date);

        // HOUR_OF_DAY uses the 24-hour field, so 23 is late evening no matter which half of the
        // day the input fell in.
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23);

        calendar.set(java.util.Calendar.MINUTE, 59);

        calendar.set(java.util.Calendar.SECOND, 59);

        return calendar.getTime();
    }
}
