package com.valderex.app.trade.service;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.eo.TrOrderEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.valderex.app.trade.dto.bill.CreditAssureEasDto;
import com.valderex.app.trade.dto.customer.CustomerTenantIdOrgIdDto;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.message.dto.MessageMQDto;
import com.valderex.datahub.dto.eas.CreditAjustDto;
import com.valderex.dto.BasePageResDto;

import java.util.List;

/**
 * Shared lookups for organisation users, EAS credit and balance, billing params and message
 * targets.
 */
public interface ICommonService {
    /**
     * 根据组织id获取组织下所有用户id
     *
     * @param orgId
     * @return
     */
    List<String> getAllUserIdByOrg(Long orgId);

    /**
     * 根据组织id获取组织下所有用手机号
     *
     * @param orgId
     * @return
     */
    List<String> getAllPhoneNumbeByOrg(Long orgId);

    /**
     * 获取组装后的地址
     *
     * @param provinceCode
     * @param cityCode
     * @param areaCode
     * @param address
     * @return
     */
    String getDebtorAddr(String provinceCode, String cityCode, String areaCode, String address);

    /**
     * 获取租户和组织
     *
     * @param customerId
     * @return
     */
    CustomerTenantIdOrgIdDto getOrgIdAndTenantId(Long customerId);

    /**
     * 根据组织id获取组织下所有带手机号的用户id
     *
     * @param orgId
     * @return
     */
    List<String> getAllPhoneNumbeUserIdByOrg(Long orgId);

    /**
     * 通过eas获取金额
     *
     * @param customerId
     * @return
     */
    ResponseDto<BasePageResDto<CreditAjustDto>> getCreditListByEas(Long customerId, Integer pageNo, Integer pageSize);

    /**
     * 通过eas获取金额
     *
     * @param customerId
     * @return
     */
    ResponseDto<BasePageResDto<CreditAjustDto>> getCreditListByEas(Long customerId);

    /**
     * 通过eas获取金额
     *
     * @param customerId
     * @return
     */
    CreditAssureEasDto getCreditByEas(Long customerId);

    /**
     * 设置交易中心账单param
     *
     * @param customerId
     * @param baseBillDto
     * @param accountType
     */
    void setBussinessBillParam(Long customerId, BaseBillDto baseBillDto, Integer accountType);

    /**
     * 通过eas获取金额
     *
     * @param customerEo
     * @return
     */
    CreditAssureEasDto getCreditByEas(CustomerTradeEo customerEo);

    /**
     * 通过eas获取金额
     *
     * @param customerEo
     * @return
     */
    String getMoneyByEas(CustomerTradeEo customerEo);

    /**
     * 通过eas获取账单
     *
     * @return
     */
    AccountEo getAccountBill(BaseBillDto billDto);

    /**
     * 设置消息接收人
     * @param trOrderEo
     * @param messageMQDto
     */
    void setMessageTargetByOperateType(TrOrderEo trOrderEo, MessageMQDto messageMQDto);

    /**
     * 设置label
     * @param trOrderEo
     * @param messageMQDto
     */
    void setMessageRemark(TrOrderEo trOrderEo, MessageMQDto messageMQDto);

    /**
     * 根据客户ID 获取用户信息
     * @param buyCustomerId
     * @return
     */
    UserEo getUserEoByCustomerId(Long buyCustomerId);

    /**
     * 根据用户ID 获取用户的ID
     * @param userId
     * @return
     */
    List<Long> getAllUserIdByUserId(Long userId);

}
