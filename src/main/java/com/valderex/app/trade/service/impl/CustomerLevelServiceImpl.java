/*
 * Turns customer-level requests from the trade app into calls on the customer center's command and
 * query APIs. Spring's BeanUtils copies same-named properties between request DTOs, center DTOs
 * and entities. Writes go through customerLevelApi and reads go through customerLevelQueryApi. The
 * detail read and the paged list read also look up each row's organization to add its name. In
 * those two reads, a center response that is not "SUCCESS" or has no data produces an empty
 * response object.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.customer.CustomerLevelAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelCheckCodeReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelCheckNameReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerLevelModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryRespBaseDto;
import com.valderex.app.trade.dto.customer.CustomerLevelQueryRespDto;
import com.valderex.app.trade.dto.customer.CustomerLevelStatusReqDto;
import com.valderex.app.trade.service.ICustomerLevelService;
import com.valderex.center.customer.api.ICustomerLevelApi;
import com.valderex.center.customer.api.query.ICustomerLevelQueryApi;
import com.valderex.center.customer.dto.CustomerLevelCheckCodeDto;
import com.valderex.center.customer.dto.CustomerLevelCheckNameDto;
import com.valderex.center.customer.dto.CustomerLevelQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerLevelQueryDto;
import com.valderex.center.customer.dto.CustomerLevelUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerLevelEo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerLevelServiceImpl implements ICustomerLevelService {

    /**
     * Command-side client, used by add, update and updateStatus.
     */
    @Autowired
    private ICustomerLevelApi customerLevelApi;

    /**
     * Query-side client, used for the detail, paged list, by-org list, and the code and name
     * checks.
     */
    @Autowired
    private ICustomerLevelQueryApi customerLevelQueryApi;

    /**
     * Used only to turn an orgId into the organization's full name for display.
     */
    @Autowired
    private IOrgQueryApi orgQueryApiImpl;

    /**
     * Copies matching request properties onto a new entity, saves it, and returns the Long from
     * the center's response as a string, so 1024 comes back as "1024".
     */
    @Override
    public String addCustomerLevel(CustomerLevelAddReqDto dto) {
        CustomerLevelEo eo=new CustomerLevelEo();
        BeanUtils.copyProperties(dto,eo);
        ResponseDto<Long> respDto= customerLevelApi.saveCustomerLevel(eo);
        return respDto.getData().toString();
    }

    /**
     * Properties the modify request does not carry stay unset on the fresh entity before it is
     * sent. The update's response is not read.
     */
    @Override
    public void updateCustomerLevel(CustomerLevelModifyReqDto dto) {
        CustomerLevelEo eo=new CustomerLevelEo();
        BeanUtils.copyProperties(dto,eo);
        customerLevelApi.updateCustomerLevel(eo);
    }

    /**
     * Wraps the request id with new Long(...) for the detail query. resolveDetailResult then maps
     * the entity and adds the org name.
     */
    @Override
    public CustomerLevelDetailRespDto queryCustomerLevelDetailDto(CustomerLevelDetailReqDto dto) {
        ResponseDto<CustomerLevelEo> responseDto=customerLevelQueryApi.queryCustomerLevelDetailDto(new Long(dto.getId()));
        return resolveDetailResult(responseDto);
    }

    /**
     * Copies matching request properties into the center query DTO, then converts the returned
     * page with resolveResult.
     */
    @Override
    public CustomerLevelQueryRespDto getCustomerLevelList(CustomerLevelQueryReqDto dto) {
        CustomerLevelQueryDto centerDto=new CustomerLevelQueryDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<PageInfo<CustomerLevelEo>> responseDto=customerLevelQueryApi.getCustomerLevelList(centerDto);
        return resolveResult(responseDto);
    }

    /**
     * Returns the center's entity list exactly as received, with no SUCCESS check and no org-name
     * lookup, unlike the paged list.
     */
    @Override
    public List<CustomerLevelEo> getCustomerLevelListByOrgId(CustomerLevelQueryByOrgIdReqDto dto) {
        CustomerLevelQueryByOrgIdDto centerDto=new CustomerLevelQueryByOrgIdDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<List<CustomerLevelEo>> responseDto=customerLevelQueryApi.getCustomerLevelListByOrgId(centerDto);
        return responseDto.getData();
    }

    /**
     * Hands back the center's matching entities unchanged; the caller decides what an empty or
     * non-empty list means.
     */
    @Override
    public List<CustomerLevelEo> checkCustomerLevelCode(CustomerLevelCheckCodeReqDto dto) {
        CustomerLevelCheckCodeDto centerDto=new CustomerLevelCheckCodeDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<List<CustomerLevelEo>> listResponseDto=customerLevelQueryApi.checkCustomerLevelCode(centerDto);
        return listResponseDto.getData();
    }

    /**
     * Same pattern as the code check, keyed on the name instead.
     */
    @Override
    public List<CustomerLevelEo> checkCustomerLevelName(CustomerLevelCheckNameReqDto dto) {
        CustomerLevelCheckNameDto centerDto=new CustomerLevelCheckNameDto();
        BeanUtils.copyProperties(dto,centerDto);
        ResponseDto<List<CustomerLevelEo>> listResponseDto=customerLevelQueryApi.checkCustomerLevelName(centerDto);
        return listResponseDto.getData();
    }

    /**
     * Only matching properties reach the center's status DTO, and nothing is returned to the
     * caller.
     */
    @Override
    public void updateStatus(CustomerLevelStatusReqDto dto) {
        CustomerLevelUpdateStatusDto centerDto=new CustomerLevelUpdateStatusDto();
        BeanUtils.copyProperties(dto,centerDto);
        customerLevelApi.updateStatus(centerDto);
    }

    /**
     * The result must equal "SUCCESS" exactly, and data must be non-null, or an empty detail DTO
     * comes back. After the entity is copied, a non-null orgId triggers one org lookup. If that
     * lookup fails or returns no data, orgName stays unset and the other fields remain filled.
     */
    private  CustomerLevelDetailRespDto resolveDetailResult(ResponseDto<CustomerLevelEo> responseDto){
        CustomerLevelDetailRespDto dto=new CustomerLevelDetailRespDto();
        if("SUCCESS".equals(responseDto.getResult())&& null!=responseDto.getData()){
            CustomerLevelEo eo=responseDto.getData();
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
     * Fields and list are filled only when the result is "SUCCESS" with a non-null page. Otherwise
     * the response comes back empty and its list is never set.
     */
    private CustomerLevelQueryRespDto resolveResult(ResponseDto<PageInfo<CustomerLevelEo>> responseDto){
        CustomerLevelQueryRespDto customerLevelQueryRespDto=new CustomerLevelQueryRespDto();
        List<CustomerLevelQueryRespBaseDto> list=new ArrayList<CustomerLevelQueryRespBaseDto>();
        if("SUCCESS".equals(responseDto.getResult())&& null!=responseDto.getData()){
            // The four paging values are set explicitly. copyProperties then writes every
            // same-named readable property of the PageInfo onto the response, so these names are
            // written twice.
            customerLevelQueryRespDto.setPageNum(responseDto.getData().getPageNum());
            customerLevelQueryRespDto.setPages(responseDto.getData().getPages());
            customerLevelQueryRespDto.setPageSize(responseDto.getData().getPageSize());
            customerLevelQueryRespDto.setTotal(responseDto.getData().getTotal());
            BeanUtils.copyProperties(responseDto.getData(), customerLevelQueryRespDto);
            List<CustomerLevelEo> eos=responseDto.getData().getList();
            // Each row with a non-null orgId costs one remote org lookup. For example, a page of
            // 10 rows where 4 carry an orgId makes 4 loadDetailsById calls.
            if(CollectionUtils.isNotEmpty(eos)){
                for(CustomerLevelEo eo:eos){
                    CustomerLevelQueryRespBaseDto dto=new CustomerLevelQueryRespBaseDto();
                    BeanUtils.copyProperties(eo,dto);
                    // The row is added to the list either way; it just lacks orgName when the org
                    // query is not "SUCCESS" or has no data.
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
            // This runs after the bulk copy, so the converted DTO list is what the response ends
            // up holding. An empty page gives an empty list, not null.
            customerLevelQueryRespDto.setList(list);
        }
        return customerLevelQueryRespDto;
    }
}
