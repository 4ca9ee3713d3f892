/*
 * Adapts buy-prior promotion requests from the front end to the promotion center APIs and maps the
 * results back. Listing copies the query into a PolicyPageQueryDto and turns each returned page
 * entity into a list DTO. Add and update both go through copyBuyPrior, which expands the request's
 * item list and rule list into one rule entity per item-rule pair. It also stamps creator or
 * updater data from the logged-in user. Detail loading splits the stored rule rows back into
 * distinct items and distinct rules, and status changes map the request status onto one of two
 * PolicyStatus values.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.yundt.center.promotion.core.api.IBuyPriorApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IBuyPriorQueryApi;
import com.dtyunxi.yundt.center.promotion.core.constants.enums.PolicyStatus;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.PolicyPageQueryDto;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorEo;
import com.dtyunxi.yundt.center.promotion.core.eo.policy.BuyPriorRuleEo;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.valderex.app.trade.dto.buyPrior.BuyPriorAddItemReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorAddOrEditReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorAddRuleReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorIdReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListReqDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorListRespDto;
import com.valderex.app.trade.dto.buyPrior.BuyPriorStatusChangeReqDto;
import com.valderex.app.trade.service.IBuyPriorService;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BuyPriorServiceImpl implements IBuyPriorService {

    /**
     * Only addBuyPrior writes to this logger, logging the front-end input and the converted
     * payload as JSON.
     */
    private final static Logger logger = LoggerFactory.getLogger(BuyPriorServiceImpl.class);
    @Autowired
    private IBuyPriorApi buyPriorApi;

    @Autowired
    private IBuyPriorQueryApi buyPriorQueryApi;

    @Autowired
    private IUserQueryApi userQueryApi;

    /**
     * BeanUtils.copyProperties copies only properties whose names and types match. When the page
     * info or its list is missing or empty, the method returns null rather than an empty response,
     * so callers must check for null.
     */
    @Override
    public BuyPriorListRespDto getPageList(BuyPriorListReqDto buyPriorListReqDto) {
        BuyPriorListRespDto buyPriorListRespDto = new BuyPriorListRespDto();
        PolicyPageQueryDto policyPageQueryDto = new PolicyPageQueryDto();
        BeanUtils.copyProperties(buyPriorListReqDto,policyPageQueryDto);
        PageInfo<BuyPriorEo> pageInfo = buyPriorQueryApi.findBuyPriorByPage(policyPageQueryDto).getData();
        List<BuyPriorEo> list = null;
        //查询结果为空
        if (null == pageInfo) {
            return null;
        }
        list = pageInfo.getList();
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<BuyPriorListDto> buyPriorListDtos = Lists.newArrayList();
        BuyPriorListDto buyPriorListDto = null;
        for (BuyPriorEo b : list) {
            buyPriorListDto = new BuyPriorListDto();
            BeanUtils.copyProperties(b, buyPriorListDto);
            buyPriorListDtos.add(buyPriorListDto);
        }
        buyPriorListRespDto.setList(buyPriorListDtos);
        // Paging fields are copied unchanged from the PageInfo. For example, a page of 10 with 23
        // matches gives total 23 and pages 3.
        buyPriorListRespDto.setPageNum(pageInfo.getPageNum());
        buyPriorListRespDto.setPageSize(pageInfo.getPageSize());
        buyPriorListRespDto.setPages(pageInfo.getPages());
        buyPriorListRespDto.setTotal(pageInfo.getTotal());
        return buyPriorListRespDto;
    }

    @Override
    public void addBuyPrior(BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto) {
        logger.info("-----前端入参:{}", JSON.toJSONString(buyPriorAddOrEditReqDto));
        BuyPriorDetailDto buyPriorDetailDto = copyBuyPrior(buyPriorAddOrEditReqDto);
        logger.info("----调用中台入参:{}", JSON.toJSONString(buyPriorDetailDto));
        buyPriorApi.saveBuyPrior(buyPriorDetailDto);
    }

    /**
     * Uses the same saveBuyPrior call as addBuyPrior. The difference comes from copyBuyPrior,
     * which sets update fields instead of create fields when the request carries an id.
     */
    @Override
    public void updateBuyPrior(BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto) {
        BuyPriorDetailDto buyPriorDetailDto = copyBuyPrior(buyPriorAddOrEditReqDto);
        buyPriorApi.saveBuyPrior(buyPriorDetailDto);
    }

    @Override
    public BuyPriorAddOrEditReqDto getBuyPriorDetail(BuyPriorIdReqDto buyPriorIdReqDto) {
        // If the stored detail has no rule list, the loops below throw a NullPointerException. A
        // rule row with a null skuId or memberLevelId does the same.
        BuyPriorDetailDto buyPriorDetailDto = buyPriorQueryApi.findBuyPriorDetail(buyPriorIdReqDto.getId()).getData();
        if (null == buyPriorDetailDto) {
            return null;
        }
        BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto = new BuyPriorAddOrEditReqDto();
        List<BuyPriorAddItemReqDto> buyPriorAddItemReqDtos = Lists.newArrayList();
        BuyPriorAddItemReqDto buyPriorAddItemReqDto = null;
        List<BuyPriorAddRuleReqDto> buyPriorAddRuleReqDtos = Lists.newArrayList();
        BuyPriorAddRuleReqDto buyPriorAddRuleReqDto = null;
        BuyPriorEo buyPriorEo = buyPriorDetailDto.getBuyPriorEo();
        BeanUtils.copyProperties(buyPriorEo, buyPriorAddOrEditReqDto);
        Set<String> skuIds = Sets.newHashSet();
        //需要去除重复的商品,只需要商品部分
        for (BuyPriorRuleEo b : buyPriorDetailDto.getBuyPriorRuleEoList()) {
            if (skuIds.add(b.getSkuId().toString())) {
                buyPriorAddItemReqDto = new BuyPriorAddItemReqDto();
                BeanUtils.copyProperties(b, buyPriorAddItemReqDto);
                buyPriorAddItemReqDtos.add(buyPriorAddItemReqDto);
            }
        }
        // one rule per member level and prior period
        Set<String> ruleKeys = Sets.newHashSet();
        for (BuyPriorRuleEo b : buyPriorDetailDto.getBuyPriorRuleEoList()) {
            // The key joins the member level, a bar, and the string forms of the begin and end
            // dates. For example, 2 items times 2 rules gives 4 stored rows, and this loop keeps 2
            // rules while the loop above keeps 2 items.
            if (ruleKeys.add(b.getMemberLevelId().toString() + "|" + b.getPriorBeginDate() + b.getPriorEndDate())) {
                buyPriorAddRuleReqDto = new BuyPriorAddRuleReqDto();
                BeanUtils.copyProperties(b, buyPriorAddRuleReqDto);
                buyPriorAddRuleReqDtos.add(buyPriorAddRuleReqDto);
            }
        }
        buyPriorAddOrEditReqDto.setBuyPriorAddItemReqDtos(buyPriorAddItemReqDtos);
        buyPriorAddOrEditReqDto.setBuyPriorAddRuleReqDtos(buyPriorAddRuleReqDtos);
        return buyPriorAddOrEditReqDto;
    }

    @Override
    public void changeBuyPriorStatus(BuyPriorStatusChangeReqDto buyPriorStatusChangeReqDto) {
        // Only status 1 maps to PolicyStatus.getStatus(1). Any other value, including 0 or an
        // unexpected number, maps to getStatus(2).
        if (buyPriorStatusChangeReqDto.getStatus() == 1) {
            buyPriorApi.changeBuyPriorStatus(buyPriorStatusChangeReqDto.getId(), PolicyStatus.getStatus(1));
        } else {
            buyPriorApi.changeBuyPriorStatus(buyPriorStatusChangeReqDto.getId(), PolicyStatus.getStatus(2));
        }
    }

    /**
     * Builds the cross product of items and rules. For example, 3 items and 2 rules give 6 rule
     * entities, and an empty item or rule list gives none. A null list throws a
     * NullPointerException in the for-each. Because the rule DTO is copied last, its same-named
     * properties overwrite those taken from the item and the tenant id set just before.
     */
    private BuyPriorDetailDto copyBuyPrior(BuyPriorAddOrEditReqDto buyPriorAddOrEditReqDto) {
        BuyPriorDetailDto buyPriorDetailDto = new BuyPriorDetailDto();
        BuyPriorEo buyPriorEo = new BuyPriorEo();
        List<BuyPriorRuleEo> buyPriorRuleEoList = Lists.newArrayList();
        BeanUtils.copyProperties(buyPriorAddOrEditReqDto, buyPriorEo);
        BuyPriorRuleEo buyPriorRuleEo = null;
        List<BuyPriorAddItemReqDto> buyPriorAddItemReqDtos = buyPriorAddOrEditReqDto.getBuyPriorAddItemReqDtos();
        List<BuyPriorAddRuleReqDto> buyPriorAddRuleReqDtos = buyPriorAddOrEditReqDto.getBuyPriorAddRuleReqDtos();
        for (BuyPriorAddItemReqDto b : buyPriorAddItemReqDtos) {
            for (BuyPriorAddRuleReqDto r : buyPriorAddRuleReqDtos) {
                buyPriorRuleEo = new BuyPriorRuleEo();
                BeanUtils.copyProperties(b, buyPriorRuleEo);
                buyPriorRuleEo.setTenantId(buyPriorAddOrEditReqDto.getTenantId());
                BeanUtils.copyProperties(r, buyPriorRuleEo);
                buyPriorRuleEoList.add(buyPriorRuleEo);
            }
        }
        //登陆逻辑
        Long userId = ServiceContext.getContext().getRequestUserId();
        UserDto userDto = getUserDto(userId);
        //新增or编辑
        if (buyPriorAddOrEditReqDto.getId() == null) {
            buyPriorEo.setCreatePerson(userDto.getUserName());
            buyPriorEo.setCreateTime(new Date());
        } else {
            buyPriorEo.setUpdatePerson(userDto.getUserName());
            buyPriorEo.setUpdateTime(new Date());
        }
        buyPriorDetailDto.setBuyPriorEo(buyPriorEo);
        buyPriorDetailDto.setBuyPriorRuleEoList(buyPriorRuleEoList);
        return buyPriorDetailDto;
    }

    /**
     * Uses code 100 when no user id is present in the request context and code 500 when the user
     * service returns no data.
     */
    private UserDto getUserDto(Long userId) {
        if (null == userId) {
            throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
        }
        UserDto data = userQueryApi.loadUserDetailById(userId).getData();
        if (null == data) {
            throw new CommonBusinessRuntimeException(String.valueOf(500), "用户查询出错");
        }
        return data;
    }
    /**
     * Keeps only the time of day of each date in HHmmss form and concatenates the two. For
     * example, 08:30:00 and 17:00:00 give "083000170000". A null date makes format throw.
     */
    private String getDateByForMat(Date beginTime, Date endTime) {
        FastDateFormat fdf = FastDateFormat.getInstance("HHmmss");
        String b = fdf.format(beginTime);
        String e = fdf.format(endTime);
        String r = b+e;
        return r;
    }
}
