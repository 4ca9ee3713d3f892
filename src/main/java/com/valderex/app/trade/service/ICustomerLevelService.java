/*
 * Customer-level management: creation returns a String, and there are update, detail and list
 * queries plus a lookup by organisation id. Enabling and disabling go through updateStatus, apart
 * from the general update.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.customer.CustomerLevelAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelCheckCodeReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelCheckNameReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerLevelModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryRespDto;
import com.valderex.app.trade.dto.customer.CustomerLevelStatusReqDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

import java.util.List;

/**
 * checkCustomerLevelCode and checkCustomerLevelName return the matching CustomerLevelEo rows
 * rather than a flag. Going by their comments, an empty list means the code or name is not taken,
 * and any element means it already exists.
 */
public interface ICustomerLevelService {

    /**
     * 创建客户等级
     * @param req
     * @return
     */
    String addCustomerLevel(CustomerLevelAddReqDto req);

    /**
     * 更新客户等级
     * @param req
     */
    void updateCustomerLevel(CustomerLevelModifyReqDto req);

    /**
     * 查询客户等级详情
     * @param req
     * @return
     */
    CustomerLevelDetailRespDto queryCustomerLevelDetailDto(CustomerLevelDetailReqDto req);

    /**
     *客户等级列表查询
     * @param req
     * @return
     */
    CustomerLevelQueryRespDto getCustomerLevelList(CustomerLevelQueryReqDto req);

    /**
     *根据企业ID查询客户等级
     * @param req
     * @return
     */
    List<CustomerLevelEo> getCustomerLevelListByOrgId(CustomerLevelQueryByOrgIdReqDto req);

    /**
     *检查客户等级代码是否已存在
     * @param req
     * @return
     */
    List<CustomerLevelEo> checkCustomerLevelCode(CustomerLevelCheckCodeReqDto req);

    /**
     * 检查客户等级名称是否已存在
     * @param req
     * @return
     */
    List<CustomerLevelEo> checkCustomerLevelName(CustomerLevelCheckNameReqDto req);

    /**
     *更新客户等级启用/禁用状态
     * @param req
     */
    void updateStatus(CustomerLevelStatusReqDto req);
}
