package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.accountConfig.AccountConfigPageQueryDto;
import com.valderex.app.trade.dto.accountConfig.SaveAccountConfigDto;
import com.valderex.app.trade.dto.accountConfig.SaveDiscountConfigDto;
import com.valderex.dto.BasePageResDto;

/**
 * Account and discount configuration operations for system bank accounts.
 */
public interface IAccountConfigService {
    /**
     * 保存账号配置
     * @param dto
     */
    void saveAccountConfig(SaveAccountConfigDto dto);

    /**
     * 折扣时间配置
     * @param dto
     */
    void saveDiscountConfig(SaveDiscountConfigDto dto);

    /**
     * 系统配置默认账户
     * @param id
     */
    void setDefaultAccountConfig(Long id);

    /**
     * 删除该银行账户配置
     * @param id
     */
    void deleteAccountConfig(Long id);

    /**
     * 查询折扣配置
     * @param orgId
     * @param accountId
     * @return
     */
    SaveDiscountConfigDto findDiscountConfig(Long orgId,Long accountId);

    /**
     * 系统银行账户配置列表
     * @param dto
     * @return
     */
    BasePageResDto<SaveAccountConfigDto> findByPage(AccountConfigPageQueryDto dto);


}
