/*
 * Declares the customer archive operations of the trade module. They create, modify, delete and
 * enable or disable a customer, and fetch one customer's detail by code, mnemonic code, id or
 * organization. They also page and fuzzy-search customer lists, set a fixed credit amount, read
 * the credit change log, and manage supplier bindings and rebate links. Most methods take one
 * request DTO and return a response DTO. The exceptions: addCustomer returns the new id as a
 * String, isDeleteRebate returns an Integer count, and checkCustomerIsExist and
 * queryCustomerTradeEoById hand back CustomerTradeEo entities from the customer center package
 * rather than DTOs.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.customer.CustomerAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogRespDto;
import com.valderex.app.trade.dto.customer.CustomerDetailByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerIdsReqDto;
import com.valderex.app.trade.dto.customer.CustomerModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesRespDto;
import com.valderex.app.trade.dto.customer.CustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerRebateDeleteReqDto;
import com.valderex.app.trade.dto.customer.CustomerSalesRespDto;
import com.valderex.app.trade.dto.customer.CustomerStatusReqDto;
import com.valderex.app.trade.dto.customer.CustomerTradeListRespDto;
import com.valderex.app.trade.dto.customer.CustomerUpdateCreditsFiexedReqDto;
import com.valderex.app.trade.dto.customer.SupplierBingdingStatusReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerRespDto;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.util.List;

/**
 * 客户档案服务接口
 */
public interface ICustomerService {

    /**
     * 新增客户档案
     * @param dto 新增必要参数封装
     * @return customerId
     */
    String addCustomer(CustomerAddReqDto dto);

    /**
     * 修改客户档案
     * @param dto 修改必要参数封装
     */
    void updateCustomer(CustomerModifyReqDto dto);


    /**
     * 获取客户档案详细，customerCode或customerMnemonicsCoding 必须传其中一个
     * @param dto customerCode或customerMnemonicsCoding
     * @return
     */
    CustomerDetailRespDto queryCustomerDetailFuzzyDto(CustomerDetailReqDto dto);

    /**
     * 获取客户档案详细，customerCode或customerId 必须传其中一个
     * @param dto customerCode或customerId
     * @return
     */
    CustomerDetailRespDto queryCustomerDetailDto(CustomerDetailReqDto dto);

    /**
     * 获取客户档案分页列表
     * @param dto
     * @return
     */
    CustomerQueryBySalesRespDto getCustomerList(CustomerQueryBySalesReqDto dto);

    /**
     * 获取模糊查询客户列表
     * @param dto
     * @return
     */
    CustomerQueryBySalesRespDto getCustomerFuzzyList(CustomerQueryReqDto dto);

    /**
     * 获取业务员下模糊查询客户成功
     * @param dto
     * @return
     */
    CustomerQueryBySalesRespDto getCustomerFuzzyListByOrgId(CustomerQueryByOrgIdReqDto dto);

    /**
     * 删除客户
     * @param reqDto
     */
    void delCustomer(CustomerDetailReqDto reqDto);
    /**
     * 禁用/启用客户
     * @param reqDto
     */
    void updateStatus(CustomerStatusReqDto reqDto);

    /**
     * 定义客户固定信用金额
     * @param dto
     */
    void updateCreditsFixed(CustomerUpdateCreditsFiexedReqDto dto);

    /**
     * 判断客户是否存在
     * @param createById
     * @param customerCodeByDealer
     * @param customerId
     * @return
     */
    List<CustomerTradeEo> checkCustomerIsExist(Long createById, Long customerCodeByDealer, Long customerId);

    /**
     * 获取客户档案详细，客户编码和经销商ID 必须同时传
     * @param dto customerCode、orgId
     * @return
     */
    CustomerDetailRespDto queryCustomerDetailByOrgId(CustomerDetailByOrgIdReqDto dto);

    /**
     * Takes the same CustomerDetailByOrgIdReqDto and returns the same CustomerDetailRespDto as
     * queryCustomerDetailByOrgId above, so the two are interchangeable at the type level and a
     * caller can only tell them apart by name.
     */
    CustomerDetailRespDto getCustomerDetailByOrgId(CustomerDetailByOrgIdReqDto dto);

    /**
     * Unlike the DTO-based lookups, the organization and the customer are passed as two separate
     * boxed Long ids, so nothing in the signature stops a null argument, and callers must keep the
     * order orgId then customerId.
     */
    CustomerDetailRespDto getCustomerByorgIdAndCustomerId(Long orgId, Long customerId);

    /**
     * 获取销售组织信息
     * @param orgId
     * @return
     */
    CustomerSalesRespDto getSalesOrgId(Long orgId);

    /**
     * Returns a wrapping response DTO for a customer's credit change log; the customer and any
     * filters travel inside the request DTO rather than as a bare id.
     */
    CustomerCreditsChangeLogRespDto getCreditsListByCustomerId(CustomerCreditsChangeLogQueryReqDto dto);

    /**
     * Lists suppliers for a dealer from a request DTO and returns them wrapped in a response DTO,
     * the supplier-side counterpart of the customer list queries above.
     */
    SupplierQueryByDealerRespDto getSupplierListByDealer(SupplierQueryByDealerReqDto dto);
    /**
     * 禁用/启用绑定供应商
     * @param reqDto
     */
    void updateBindingStatus(SupplierBingdingStatusReqDto reqDto);

    /**
     * 解除返点供应商
     * @param dto
     */
    void deleteRebate(CustomerRebateDeleteReqDto dto);

    /**
     * 获取客户档案关联支返记录count，可能为0
     */
    Integer isDeleteRebate(CustomerRebateDeleteReqDto dto);

    /**
     * 客户关联供应商关系
     * @param id
     * @return
     */
    CustomerTradeEo queryCustomerTradeEoById(Long id);

    /**
     * 根据customerId获取客户信息
     * @param dto
     * @return
     */
    CustomerTradeListRespDto getCustomerListByIds(CustomerIdsReqDto dto);

}
