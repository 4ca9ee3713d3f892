package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.customer.CustomerTypeAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeCheckCodeReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeCheckNameReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerTypeModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryRespDto;
import com.valderex.app.trade.dto.customer.CustomerTypeStatusReqDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

import java.util.List;

/**
 * <p>
 * 客户分类 服务类
 * </p>
 *
 */
public interface ICustomerTypeService {

    /**
     * 新增客户分类档案
     *
     * @param customerTypeDto
     * @return
     */
    String addCustomerType(CustomerTypeAddReqDto customerTypeDto);

    /**
     * 修改客户分类档案
     *
     * @param customerTypeDto
     */
    void updateCustomerType(CustomerTypeModifyReqDto customerTypeDto);

    /**
     * 查询客户分类档案详情
     *
     * @param customerTypeDto
     * @return
     */
    CustomerTypeDetailRespDto queryCustomerTypeDetailDto(CustomerTypeDetailReqDto customerTypeDto);

    /**
     * 查询客户分类档案列表
     *
     * @param customerTypeDto
     * @return
     */
    CustomerTypeQueryRespDto getCustomerTypeList(CustomerTypeQueryReqDto customerTypeDto);

    /**
     * 客户分类列表
     * @param reqDto
     * @return
     */
    List<CustomerTypeEo> getCustomerTypeListByOrgId(CustomerTypeQueryByOrgIdReqDto reqDto);

    /**
     * 检测分类编码是否可用
     * @param customerTypeCheckDto
     * @return
     */
    List<CustomerTypeEo> checkCustomerTypeCode(CustomerTypeCheckCodeReqDto customerTypeCheckDto);

    /**
     * 检测分类名称是否可用
     * @param customerTypeCheckDto
     * @return
     */
    List<CustomerTypeEo> checkCustomerTypeName(CustomerTypeCheckNameReqDto customerTypeCheckDto);

    /**
     * 更新分类状态
     * @param customerTypeStatusDto
     */
    void updateStatus(CustomerTypeStatusReqDto customerTypeStatusDto);


}
