/*
 * Passes account and discount configuration writes for a merchant to the billing center and maps
 * the center's query results back into the trade layer's DTOs. Each method copies the request's
 * properties into the center's entity by matching names, makes one remote call, and checks that
 * the response's result equals "SUCCESS". Any other result becomes a TradeRuntimeException with a
 * message for that operation. No state is held between calls apart from the two injected API
 * clients, so the methods can be called in any order.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.accountConfig.AccountConfigPageQueryDto;
import com.valderex.app.trade.dto.accountConfig.SaveAccountConfigDto;
import com.valderex.app.trade.dto.accountConfig.SaveDiscountConfigDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IAccountConfigService;
import com.valderex.center.bill.api.IAccountConfigApi;
import com.valderex.center.bill.api.query.IAccountConfigQueryApi;
import com.valderex.center.bill.dto.request.AccountConfigQueryDto;
import com.valderex.center.bill.eo.AccountConfigEo;
import com.valderex.center.bill.eo.DiscountConfigEo;
import com.valderex.dto.BasePageResDto;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 账户配置 服务接口实现
 */
@Service
public class AccountConfigServiceImpl implements IAccountConfigService {
    /**
     * Client for the write operations: save, set default, and delete.
     */
    @Autowired
    private IAccountConfigApi accountConfigApi;
    /**
     * Client for the read operations: the discount lookup and the paged list.
     */
    @Autowired
    private IAccountConfigQueryApi accountConfigQueryApi;

    @Override
    public void saveAccountConfig(SaveAccountConfigDto dto) {
        AccountConfigEo accountConfigEo = new AccountConfigEo();
        // Copies only the properties whose names and types match on both beans; fields that exist
        // on only one side are left unset.
        BeanUtils.copyProperties(dto, accountConfigEo);
        ResponseDto<Void> responseDto = accountConfigApi.saveAccountConfig(accountConfigEo);
        // The constant is on the left, so a null result takes the failure branch and throws
        // instead of raising a NullPointerException.
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("保存商户账户配置异常");
        }
    }

    @Override
    public void saveDiscountConfig(SaveDiscountConfigDto dto) {
        DiscountConfigEo discountConfigEo = new DiscountConfigEo();
        BeanUtils.copyProperties(dto, discountConfigEo);
        ResponseDto<Void> responseDto = accountConfigApi.saveDiscountConfig(discountConfigEo);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("保存商户优惠配置异常");
        }
    }

    @Override
    public void setDefaultAccountConfig(Long id) {
        // The id goes through as given; which config had the default flag before is left to the
        // billing center.
        ResponseDto<Void> responseDto = accountConfigApi.setDefaultAccountConfig(id);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("设置商户默认账户配置异常");
        }
    }

    @Override
    public void deleteAccountConfig(Long id) {
        ResponseDto<Void> responseDto = accountConfigApi.deleteAccountConfig(id);
        if (!"SUCCESS".equals(responseDto.getResult())) {
            throw new TradeRuntimeException("删除商户账户配置异常");
        }
    }

    @Override
    public SaveDiscountConfigDto findDiscountConfig(Long businessOrgId, Long businessTenantId) {
        SaveDiscountConfigDto saveDiscountConfigDto = new SaveDiscountConfigDto();
        ResponseDto<DiscountConfigEo> responseDto = accountConfigQueryApi.findDiscountConfig(businessOrgId, businessTenantId);
        // On success the caller always gets a DTO back, even when no discount config exists for
        // the given org and tenant pair.
        if ("SUCCESS".equals(responseDto.getResult())) {
            DiscountConfigEo discountConfigEo = responseDto.getData();
            // When the center returns no data, the DTO is returned with every field unset rather
            // than null.
            if(discountConfigEo != null) {
                BeanUtils.copyProperties(discountConfigEo, saveDiscountConfigDto);
            }
            return saveDiscountConfigDto;
        }
        throw new TradeRuntimeException("查询商户优惠上限设置异常");
    }

    @Override
    public BasePageResDto<SaveAccountConfigDto> findByPage(AccountConfigPageQueryDto queryDto) {
        BasePageResDto<SaveAccountConfigDto> result = new BasePageResDto<>();
        // The list is attached to the result before it is filled, so rows added below appear in
        // the returned object through this shared reference.
        List<SaveAccountConfigDto> list = new LinkedList<>();
        result.setList(list);
        AccountConfigQueryDto accountConfigQueryDto = new AccountConfigQueryDto();
        BeanUtils.copyProperties(queryDto, accountConfigQueryDto);
        ResponseDto<PageInfo<AccountConfigEo>> responseDto = accountConfigQueryApi.findByPage(accountConfigQueryDto);
        // A success with null data is treated as a failure and falls through to the exception
        // below.
        if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
            PageInfo<AccountConfigEo> pageInfo = responseDto.getData();
            // Copies the page fields (page number, size, total and so on) and excludes "list", so
            // the PageInfo's entity list does not overwrite the DTO list set above.
            BeanUtils.copyProperties(pageInfo, result, "list");
            List<AccountConfigEo> accountConfigEos = pageInfo.getList();
            // An empty or null page leaves the result's list empty while keeping the paging
            // totals.
            if (CollectionUtils.isNotEmpty(accountConfigEos)) {
                accountConfigEos.forEach(accountConfigEo -> {
                    SaveAccountConfigDto saveAccountConfigDto = new SaveAccountConfigDto();
                    BeanUtils.copyProperties(accountConfigEo, saveAccountConfigDto);
                    list.add(saveAccountConfigDto);
                });
            }
            return result;
        }
        throw new TradeRuntimeException("查询商户账户配置异常");
    }
}
