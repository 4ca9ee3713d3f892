package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.customer.GuanCustomerAddReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDeleteReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerIouDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryRespBaseDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryRespDto;
import com.valderex.app.trade.dto.customer.GuanCustomerUpdateReqDto;
import com.valderex.app.trade.dto.customer.GuanPrintIouReqDto;

/**
 * 客户欠条服务接口
 */
public interface IGuanCustomerService {

    /**
     * 查询客户欠条列表list
     * @param dto
     * @return
     */
    GuanCustomerQueryRespDto queryGuanCustomerList(GuanCustomerQueryReqDto dto);

    /**
     * 查询客户欠条详情list
     * @param dto
     * @return
     */
    GuanCustomerQueryRespBaseDto queryGuanCustomerDetail(GuanCustomerDetailReqDto dto);

    /**
     * 新增客户
     * @param dto
     * @return
     */
    Long addGuanCustomer(GuanCustomerAddReqDto dto);

    /**
     * 修改客户欠条
     * @param dto
     */
    void updateGuanCustomer(GuanCustomerUpdateReqDto dto);

    /**
     * 删除客户欠条
     * @param dto
     */
    void deleteGuanCustomer(GuanCustomerDeleteReqDto dto);

    /**
     * 打印欠条
     * @param reqDto
     * @return
     */
    GuanCustomerIouDto printCustomerIou(GuanPrintIouReqDto reqDto);

    /**
     * 判断客户是否存在
     * @param customerId
     * @param name
     */
    boolean checkCustomerIsExist(Long customerId, String name);
}
