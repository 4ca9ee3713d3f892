/*
 * Keeps purchase-limit policies in step with a promotion service's buy-restrict records: it checks
 * add and edit requests, turns each into one BuyRestrictEo header plus one BuyRestrictRuleEo per
 * item, and saves the result through the write client. Reads go through the query client, and the
 * results become detail and page DTOs; a response whose result is not "SUCCESS" gives null. Add
 * and edit share setItems to build the rules. Edit first loads the stored record and overwrites
 * its header, so stored fields that the request does not cover are kept. The class holds no state
 * beyond the injected clients and a logger.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.promotion.core.api.IBuyRestrictApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IBuyRestrictQueryApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.PolicyStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyRestrictDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyRestrictRuleEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitaionAddDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationDetailDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationItemDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationPageReqDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationPageRespDto;
import com.valderex.app.trade.dto.buyLimitation.BuyLimitationRecordDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IBuyLimitationService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BuyLimitationServiceImpl implements IBuyLimitationService{

    /**
     * Only page logs, writing the query as JSON before it is sent.
     */
    private Logger logger = LoggerFactory.getLogger(BuyLimitationServiceImpl.class);

    /**
     * Write client, used by add, edit and modifyStatus.
     */
    @Autowired
    private IBuyRestrictApi iBuyRestrictApi;

    /**
     * Read client, used to load one record for edit and detail, and to list records for page.
     */
    @Autowired
    private IBuyRestrictQueryApi iBuyRestrictQueryApi;

    public BuyLimitationServiceImpl() {
    }

    /**
     * Checks the request, builds a new header and rule list from it, and saves them in one
     * saveBuyRestrict call.
     */
    @Override
    public void addBuyLimitation(BuyLimitaionAddDto buyLimitaionAddDto) {
        BuyRestrictDetailDto buyRestrictDetailDto = new BuyRestrictDetailDto();

        // Each check throws on the first missing field, so only one message comes back. For
        // example, a request with an empty name and no items is rejected for the name alone.
        // Spring's StringUtils.isEmpty is true only for null or "", so a value that is not a
        // String fails only when it is null.
        if (StringUtils.isEmpty(buyLimitaionAddDto.getCode())){
            throw new TradeRuntimeException("新增限购政策编码不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getName())){
            throw new TradeRuntimeException("新增限购政策名称不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getOrgId())){
            throw new TradeRuntimeException("新增限购政策组织不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getExpiryDateStart())){
            throw new TradeRuntimeException("新增限购政策有效期开始日期不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getExpiryDateEnd())){
            throw new TradeRuntimeException("新增限购政策有效期结束日期不能为空");
        }

        // At least one item is required. setItems walks this list, so the check also keeps that
        // loop from running on null.
        if (CollectionUtils.isEmpty(buyLimitaionAddDto.getBuyLimitationItemDtoList())){
            throw new TradeRuntimeException("新增限购政策商品不能为空");
        }

        // The request's expiryDateStart and expiryDateEnd become validBeginDate and validEndDate.
        // No id is set, so the header goes to saveBuyRestrict without one.
        BuyRestrictEo buyRestrictEo = new BuyRestrictEo();
        buyRestrictEo.setCode(buyLimitaionAddDto.getCode());
        buyRestrictEo.setName(buyLimitaionAddDto.getName());
        buyRestrictEo.setOrderAmountPerDay(buyLimitaionAddDto.getOrderAmountPerDay());
        buyRestrictEo.setRemark(buyLimitaionAddDto.getRemark());
        buyRestrictEo.setOrgId(buyLimitaionAddDto.getOrgId());
        buyRestrictEo.setOrgName(buyLimitaionAddDto.getOrgName());
        buyRestrictEo.setValidBeginDate(buyLimitaionAddDto.getExpiryDateStart());
        buyRestrictEo.setValidEndDate(buyLimitaionAddDto.getExpiryDateEnd());
        buyRestrictEo.setTenantId(buyLimitaionAddDto.getTenantId());
        buyRestrictDetailDto.setBuyRestrictEo(buyRestrictEo);
        List<BuyRestrictRuleEo> buyRestrictRuleEos = new ArrayList<>();


        setItems(buyLimitaionAddDto, buyRestrictRuleEos);

        buyRestrictDetailDto.setBuyRestrictRuleEoList(buyRestrictRuleEos);
        iBuyRestrictApi.saveBuyRestrict(buyRestrictDetailDto);

    }

    /**
     * Checks the request like add does, except that code is optional. It then loads the stored
     * record by the request's id, overwrites its header and rules, and saves the same object back.
     */
    @Override
    public void editBuyLimitation(BuyLimitaionAddDto buyLimitaionAddDto) {

        if (StringUtils.isEmpty(buyLimitaionAddDto.getName())){
            throw new TradeRuntimeException("新增限购政策名称不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getOrgId())){
            throw new TradeRuntimeException("新增限购政策组织不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getExpiryDateStart())){
            throw new TradeRuntimeException("新增限购政策有效期开始日期不能为空");
        }

        if (StringUtils.isEmpty(buyLimitaionAddDto.getExpiryDateEnd())){
            throw new TradeRuntimeException("新增限购政策有效期结束日期不能为空");
        }

        if (CollectionUtils.isEmpty(buyLimitaionAddDto.getBuyLimitationItemDtoList())){
            throw new TradeRuntimeException("新增限购政策商品不能为空");
        }

        // The record is loaded only after every field check passes, so a bad request makes no
        // remote call.
        ResponseDto<BuyRestrictDetailDto> restrictDetailDtoResponseDto =
                iBuyRestrictQueryApi.findBuyRestrictDetail(buyLimitaionAddDto.getId());
        // A missing record throws before the result is looked at, while a non-null record with a
        // result other than "SUCCESS" makes the method return without saving.
        if(restrictDetailDtoResponseDto.getData()==null){
            throw new TradeRuntimeException("查询不到限购信息");
        }

        if ("SUCCESS".equals(restrictDetailDtoResponseDto.getResult())){
        // An empty code leaves the stored code in place. Every other header field below is
        // overwritten, even when the request carries null for it.
        if (!StringUtils.isEmpty(buyLimitaionAddDto.getCode())){
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setCode(buyLimitaionAddDto.getCode());
        }
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setName(buyLimitaionAddDto.getName());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setOrderAmountPerDay(buyLimitaionAddDto.getOrderAmountPerDay());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setValidEndDate(buyLimitaionAddDto.getExpiryDateEnd());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setValidBeginDate(buyLimitaionAddDto.getExpiryDateStart());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setRemark(buyLimitaionAddDto.getRemark());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setOrgId(buyLimitaionAddDto.getOrgId());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setOrgName(buyLimitaionAddDto.getOrgName());
        restrictDetailDtoResponseDto.getData().getBuyRestrictEo().setTenantId(buyLimitaionAddDto.getTenantId());
        // The rules are rebuilt from the request alone, so stored rules left out of the request
        // are not in the object passed to save. The stored list is cleared first and then
        // replaced.
        List<BuyRestrictRuleEo> buyRestrictRuleEos = new ArrayList<>();
        restrictDetailDtoResponseDto.getData().setBuyRestrictRuleEoList(null);
        setItems(buyLimitaionAddDto,buyRestrictRuleEos);

        restrictDetailDtoResponseDto.getData().setBuyRestrictRuleEoList(buyRestrictRuleEos);
        iBuyRestrictApi.saveBuyRestrict(restrictDetailDtoResponseDto.getData());
        }
    }

    /**
     * Builds a detail DTO from the stored record, or returns null when the query result is not
     * "SUCCESS".
     */
    @Override
    public BuyLimitationDetailDto detail(Long id) {
        BuyLimitationDetailDto buyLimitationDetailDto = new BuyLimitationDetailDto();
        ResponseDto<BuyRestrictDetailDto> restrictDetailDtoResponseDto = iBuyRestrictQueryApi.findBuyRestrictDetail(id);
        if ("SUCCESS".equals(restrictDetailDtoResponseDto.getResult())){
            buyLimitationDetailDto.setId(id);
            // Renamed fields: validBeginDate and validEndDate become expiryDateStart and
            // expiryDateEnd. tenantId is not carried into the detail DTO.
            buyLimitationDetailDto.setCode(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getCode());
            buyLimitationDetailDto.setExpiryDateStart(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getValidBeginDate());
            buyLimitationDetailDto.setExpiryDateEnd(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getValidEndDate());
            buyLimitationDetailDto.setName(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getName());
            buyLimitationDetailDto.setOrderAmountPerDay(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getOrderAmountPerDay());
            buyLimitationDetailDto.setOrgId(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getOrgId());
            buyLimitationDetailDto.setOrgName(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getOrgName());
            buyLimitationDetailDto.setRemark(restrictDetailDtoResponseDto.getData().getBuyRestrictEo().getRemark());
            List<BuyLimitationItemDto> buyLimitationItemDtos = new ArrayList<>();
            // Each rule becomes one item, in stored order. skuCode maps to the item's code and
            // itemName to its name, which is the reverse of the mapping in setItems.
            for (BuyRestrictRuleEo buyRestrictRuleEo:restrictDetailDtoResponseDto.getData().getBuyRestrictRuleEoList()){
                BuyLimitationItemDto buyLimitationItemDto = new BuyLimitationItemDto();
                buyLimitationItemDto.setCatagoryId(buyRestrictRuleEo.getItemCatalogId());
                buyLimitationItemDto.setCatagoryName(buyRestrictRuleEo.getItemCatalogName());
                buyLimitationItemDto.setCode(buyRestrictRuleEo.getSkuCode());
                buyLimitationItemDto.setName(buyRestrictRuleEo.getItemName());
                buyLimitationItemDto.setSkuName(buyRestrictRuleEo.getSkuName());
                buyLimitationItemDto.setSkuId(buyRestrictRuleEo.getSkuId());
                buyLimitationItemDtos.add(buyLimitationItemDto);
            }
            buyLimitationDetailDto.setBuyLimitationItemDtoList(buyLimitationItemDtos);
            return buyLimitationDetailDto;
        }
        return null;
    }

    /**
     * Turns the page request into a PolicyPageQueryDto, queries one page, and maps each
     * BuyRestrictEo to a BuyLimitationRecordDto. It returns null when the result is not "SUCCESS".
     */
    @Override
    public BuyLimitationPageRespDto page(BuyLimitationPageReqDto buyLimitationPageReqDto) {
        PolicyPageQueryDto policyPageQueryDto = new PolicyPageQueryDto();
        policyPageQueryDto.setOrgId(buyLimitationPageReqDto.getOrgId());
        // The statistics dates in the request filter on creation time, and policyName becomes the
        // name filter.
        policyPageQueryDto.setCreateDateBegin(buyLimitationPageReqDto.getStatisticsBeginDate());
        policyPageQueryDto.setOrgIds(buyLimitationPageReqDto.getOrgIds());
        policyPageQueryDto.setCreateDateEnd(buyLimitationPageReqDto.getStatisticsEndDate());
        policyPageQueryDto.setCreatePerson(buyLimitationPageReqDto.getCreatePerson());
        policyPageQueryDto.setName(buyLimitationPageReqDto.getPolicyName());
        policyPageQueryDto.setPageNum(buyLimitationPageReqDto.getPageNum());
        policyPageQueryDto.setPageSize(buyLimitationPageReqDto.getPageSize());
        policyPageQueryDto.setTenantId(buyLimitationPageReqDto.getTenantId());
        logger.info("分页查询限购列表中台参数：" + JSONObject.toJSONString(policyPageQueryDto));
        ResponseDto<PageInfo<BuyRestrictEo>> pageInfoResponseDto = iBuyRestrictQueryApi.findBuyRestrictByPage(policyPageQueryDto);
        if ("SUCCESS".equals(pageInfoResponseDto.getResult())){
            BuyLimitationPageRespDto buyLimitationPageRespDto = new BuyLimitationPageRespDto();
            // copyProperties copies the PageInfo properties whose names and types match the
            // response DTO, such as paging counts. The list it may bring along is replaced below.
            BeanUtils.copyProperties(pageInfoResponseDto.getData(), buyLimitationPageRespDto);
            List<BuyLimitationRecordDto> buyLimitationRecordDtos = new ArrayList<>();
            for (BuyRestrictEo buyRestrictEo:pageInfoResponseDto.getData().getList()){
                BuyLimitationRecordDto buyLimitationRecordDto = new BuyLimitationRecordDto();
                buyLimitationRecordDto.setCode(buyRestrictEo.getCode());
                buyLimitationRecordDto.setCreateTime(buyRestrictEo.getCreateTime());
                // createPerson becomes creator and orderAmountPerDay becomes dayLimitationNum, so
                // the list DTO's names differ from both the detail DTO and the stored entity.
                buyLimitationRecordDto.setCreator(buyRestrictEo.getCreatePerson());
                buyLimitationRecordDto.setName(buyRestrictEo.getName());
                buyLimitationRecordDto.setOrgId(buyRestrictEo.getOrgId());
                buyLimitationRecordDto.setOrgName(buyRestrictEo.getOrgName());
                buyLimitationRecordDto.setId(buyRestrictEo.getId());
                buyLimitationRecordDto.setDayLimitationNum(buyRestrictEo.getOrderAmountPerDay());
                buyLimitationRecordDto.setExpiryDateStart(buyRestrictEo.getValidBeginDate());
                buyLimitationRecordDto.setExpiryDateEnd(buyRestrictEo.getValidEndDate());
                buyLimitationRecordDto.setStatus(buyRestrictEo.getStatus());
                buyLimitationRecordDtos.add(buyLimitationRecordDto);
            }
            // Replaces any list that copyProperties carried over, so the response holds record
            // DTOs rather than stored entities.
            buyLimitationPageRespDto.setList(buyLimitationRecordDtos);
            return buyLimitationPageRespDto;
        }
        return null;
    }

    /**
     * Maps status codes to PolicyStatus: 1 enables and 2 disables. Any other value makes no call
     * and raises no error, so the caller gets no signal that nothing changed.
     */
    @Override
    public void modifyStatus(Long id, Integer status) {
        if (status == 1) {
            iBuyRestrictApi.changeBuyRestrictStatus(id,PolicyStatus.ENABLE);
        }else if (status == 2){
            iBuyRestrictApi.changeBuyRestrictStatus(id,PolicyStatus.DISABLE);
        }
    }

    /**
     * Adds one rule to the caller's list for each request item, in request order. The list is
     * changed in place and nothing is returned. The item list must be non-null, which both callers
     * check before calling. The item's code maps to skuCode and its name to itemName, and detail
     * reads them back the same way.
     */
    private void setItems(BuyLimitaionAddDto buyLimitaionAddDto, List<BuyRestrictRuleEo> buyRestrictRuleEos) {
        for (BuyLimitationItemDto buyLimitationItemDto:buyLimitaionAddDto.getBuyLimitationItemDtoList()){
            BuyRestrictRuleEo buyRestrictRuleEo = new BuyRestrictRuleEo();
            buyRestrictRuleEo.setItemCatalogId(buyLimitationItemDto.getCatagoryId());
            buyRestrictRuleEo.setSkuName(buyLimitationItemDto.getSkuName());
            buyRestrictRuleEo.setItemName(buyLimitationItemDto.getName());
            buyRestrictRuleEo.setSkuCode(buyLimitationItemDto.getCode());
            buyRestrictRuleEo.setSkuId(buyLimitationItemDto.getSkuId());
            buyRestrictRuleEo.setItemCatalogName(buyLimitationItemDto.getCatagoryName());
            buyRestrictRuleEos.add(buyRestrictRuleEo);
        }
    }
}
