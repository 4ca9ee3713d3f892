/*
 * Turns customer-type requests from the trade app into calls on the customer center, copying
 * same-named properties with Spring's BeanUtils. customerTypeApi handles writes and
 * customerTypeQueryApi handles reads. The detail read and the paged list read add each row's
 * organization full name through the org query client. In those two reads, a response that is not
 * "SUCCESS" or has no data yields an empty object rather than an exception. It follows the same
 * structure as CustomerLevelServiceImpl, applied to customer types.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.customer.CustomerTypeAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeCheckCodeReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeCheckNameReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerTypeModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryRespBaseDto;
import com.valderex.app.trade.dto.customer.CustomerTypeQueryRespDto;
import com.valderex.app.trade.dto.customer.CustomerTypeStatusReqDto;
import com.valderex.app.trade.service.ICustomerTypeService;
import com.valderex.center.customer.api.ICustomerTypeApi;
import com.valderex.center.customer.api.query.ICustomerTypeQueryApi;
import com.valderex.center.customer.dto.CustomerTypeCheckCodeDto;
import com.valderex.center.customer.dto.CustomerTypeCheckNameDto;
import com.valderex.center.customer.dto.CustomerTypeQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerTypeQueryDto;
import com.valderex.center.customer.dto.CustomerTypeUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerTypeEo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerTypeServiceImpl implements ICustomerTypeService {

    /**
     * Command-side client, used for save, update and status changes.
     */
    @Autowired
    private ICustomerTypeApi customerTypeApi;

    /**
     * Query-side client, used for the detail, the paged and by-org lists, and the code and name
     * checks.
     */
    @Autowired
    private ICustomerTypeQueryApi customerTypeQueryApi;

    /**
     * Used only to fill orgName from an organization's full name.
     */
    @Autowired
    private IOrgQueryApi orgQueryApiImpl;

    /**
     * Copies request properties onto a new entity, saves it, and stringifies the Long the center
     * returns, so 57 becomes "57".
     */
    @Override
    public String addCustomerType(CustomerTypeAddReqDto dto) {
        CustomerTypeEo eo=new CustomerTypeEo();
        BeanUtils.copyProperties(dto,eo);
        ResponseDto<Long> respDto= customerTypeApi.saveCustomerType(eo);
        return respDto.getData().toString();
    }

    /**
     * The update is sent from a fresh entity, so properties absent from the modify request are
     * unset. The response is ignored.
     */
    @Override
    public void updateCustomerType(CustomerTypeModifyReqDto dto) {
        CustomerTypeEo eo=new CustomerTypeEo();
        BeanUtils.copyProperties(dto,eo);
        customerTypeApi.updateCustomerType(eo);
    }

    /**
     * Converts the request id with new Long(...), then delegates mapping and org-name lookup to
     * resolveDetailResult.
     */
    @Override
    public CustomerTypeDetailRespDto queryCustomerTypeDetailDto(CustomerTypeDetailReqDto dto) {
        ResponseDto<CustomerTypeEo> responseDto=customerTypeQueryApi.queryCustomerTypeDetailDto(new Long(dto.getId()));
        return resolveDetailResult(responseDto);
    }

    /**
     * Matching request properties become the center query, and the returned page goes through
     * resolveResult.
     */
    @Override
    public CustomerTypeQueryRespDto getCustomerTypeList(CustomerTypeQueryReqDto dto) {
        CustomerTypeQueryDto centerDto=new CustomerTypeQueryDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<PageInfo<CustomerTypeEo>> responseDto=customerTypeQueryApi.getCustomerTypeList(centerDto);
        return resolveResult(responseDto);
    }

    /**
     * Passes the center's entity list straight through, with no SUCCESS check and no org names.
     */
    @Override
    public List<CustomerTypeEo> getCustomerTypeListByOrgId(CustomerTypeQueryByOrgIdReqDto dto) {
        CustomerTypeQueryByOrgIdDto centerDto=new CustomerTypeQueryByOrgIdDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<List<CustomerTypeEo>> responseDto=customerTypeQueryApi.getCustomerTypeListByOrgId(centerDto);
        return responseDto.getData();
    }

    /**
     * Returns the center's matching entities untouched; interpreting an empty or non-empty list is
     * left to the caller.
     */
    @Override
    public List<CustomerTypeEo> checkCustomerTypeCode(CustomerTypeCheckCodeReqDto dto) {
        CustomerTypeCheckCodeDto centerDto=new CustomerTypeCheckCodeDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<List<CustomerTypeEo>> listResponseDto=customerTypeQueryApi.checkCustomerTypeCode(centerDto);
        return listResponseDto.getData();
    }

    /**
     * Mirrors the code check, but matches on the name.
     */
    @Override
    public List<CustomerTypeEo> checkCustomerTypeName(CustomerTypeCheckNameReqDto dto) {
        CustomerTypeCheckNameDto centerDto=new CustomerTypeCheckNameDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<List<CustomerTypeEo>> listResponseDto=customerTypeQueryApi.checkCustomerTypeName(centerDto);
        return listResponseDto.getData();
    }

    /**
     * Copies matching properties into the center's status DTO and sends it; nothing comes back to
     * the caller.
     */
    @Override
    public void updateStatus(CustomerTypeStatusReqDto dto) {
        CustomerTypeUpdateStatusDto centerDto=new CustomerTypeUpdateStatusDto();
        BeanUtils.copyProperties(dto,centerDto);
        customerTypeApi.updateStatus(centerDto);
    }

    /**
     * The detail DTO stays empty unless the result equals "SUCCESS" and data is non-null. Once the
     * entity is copied, a non-null orgId leads to one org lookup. A failed lookup, or one with no
     * data, only leaves orgName unset.
     */
    private  CustomerTypeDetailRespDto resolveDetailResult(ResponseDto<CustomerTypeEo> responseDto){
        CustomerTypeDetailRespDto dto=new CustomerTypeDetailRespDto();
        if("SUCCESS".equals(responseDto.getResult())&& null!=responseDto.getData()){
            CustomerTypeEo eo=responseDto.getData();
            BeanUtils.copyProperties(eo,dto);
            if (null!=dto.getOrgId()){
                ResponseDto<OrgDto> orgDto=orgQueryApiImpl.loadDetailsById(dto.getOrgId());
                if("SUCCESS".equals(orgDto.getResult())&& null!=orgDto.getData()){
                    OrgDto orgEo=orgDto.getData();
                    dto.setOrgName(orgEo.getFullName());
                }
            }
        }
        return dto;
    }

    /**
     * Paging fields and list are filled only for a "SUCCESS" result with a non-null page.
     * Otherwise the response is returned empty and its list is never set.
     */
    private CustomerTypeQueryRespDto resolveResult(ResponseDto<PageInfo<CustomerTypeEo>> responseDto){
        CustomerTypeQueryRespDto customerTypeQueryRespDto=new CustomerTypeQueryRespDto();
        List<CustomerTypeQueryRespBaseDto> list=new ArrayList<CustomerTypeQueryRespBaseDto>();
        if("SUCCESS".equals(responseDto.getResult())&& null!=responseDto.getData()){
            // The paging values are set one by one. copyProperties then copies every same-named
            // readable property of the PageInfo, so these four names are written again.
            customerTypeQueryRespDto.setPageNum(responseDto.getData().getPageNum());
            customerTypeQueryRespDto.setPages(responseDto.getData().getPages());
            customerTypeQueryRespDto.setPageSize(responseDto.getData().getPageSize());
            customerTypeQueryRespDto.setTotal(responseDto.getData().getTotal());
            BeanUtils.copyProperties(responseDto.getData(), customerTypeQueryRespDto);
            List<CustomerTypeEo> eos=responseDto.getData().getList();
            // Each row with a non-null orgId makes one remote call. For example, 6 rows with 2
            // orgIds cost 2 loadDetailsById calls.
            if(CollectionUtils.isNotEmpty(eos)){
                for(CustomerTypeEo eo:eos){
                    CustomerTypeQueryRespBaseDto dto=new CustomerTypeQueryRespBaseDto();
                    BeanUtils.copyProperties(eo,dto);
                    // The row is kept whether or not the org lookup succeeds; only orgName depends
                    // on it.
                    if (null!=dto.getOrgId()){
                        ResponseDto<OrgDto> orgDto=orgQueryApiImpl.loadDetailsById(eo.getOrgId());
                        if("SUCCESS".equals(orgDto.getResult())&& null!=orgDto.getData()){
                            OrgDto orgEo=orgDto.getData();
                            dto.setOrgName(orgEo.getFullName());
                        }
                    }
                    list.add(dto);
                }
            }
            // This comes after the bulk copy, so the converted list is what the response carries.
            // An empty page leaves an empty list, not null.
            customerTypeQueryRespDto.setList(list);
        }
        return customerTypeQueryRespDto;
    }
}
