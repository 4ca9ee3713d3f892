/*
 * Manages delivery addresses by delegating to the user center. userApi adds, updates and deletes;
 * userQueryApi loads one address; yzUserQueryApi lists by tenant and changes the default flag.
 * Adding and listing first resolve a customerId to a user through commonService. When no user
 * matches, the customerId itself is used as both user id and tenant id. In that case listing keeps
 * only addresses whose userId equals tenantId, which is the shape that adding with an unmatched
 * customerId produces.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.user.api.IUserApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressAddReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressDetailReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressDetailRespDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressListReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressModifyReqDto;
import com.valderex.app.trade.dto.deliveryAddress.DeliveryAddressQueryRespDto;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.IDeliveryAddresService;
import com.valderex.center.user.api.query.IYzUserQueryApi;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DeliveryAddresServiceImpl implements IDeliveryAddresService {

    @Autowired
    private IUserApi userApi;
    @Autowired
    private IUserQueryApi userQueryApi;
    /**
     * Resolves a customerId to the user that owns it, or null when there is none.
     */
    @Autowired
    private ICommonService commonService;
    @Autowired
    private IYzUserQueryApi yzUserQueryApi;

    /**
     * The owner depends on customerId. With a matching user, the address gets that user's id and
     * tenant. With no matching user, customerId fills both, so 42 gives userId 42 and tenantId 42.
     * Without a customerId, the requesting user from ServiceContext becomes userId, and tenantId
     * keeps whatever the property copy set.
     */
    @Override
    public String addDeliveryAddress(DeliveryAddressAddReqDto dto) {
        DeliveryAddressEo eo=new DeliveryAddressEo();
        BeanUtils.copyProperties(dto,eo);
        if (dto.getCustomerId() != null){
            UserEo userEo = commonService.getUserEoByCustomerId(dto.getCustomerId());
            if (userEo == null){
                eo.setUserId(dto.getCustomerId());
                eo.setTenantId(dto.getCustomerId());
            }else {
                eo.setUserId(userEo.getId());
                eo.setTenantId(userEo.getTenantId());
            }
        }else {
            Long userId=ServiceContext.getContext().getRequestUserId();
            eo.setUserId(userId);
        }
        // Returns the Long from the user center's response as a string.
        ResponseDto<Long> longResponseDto = userApi.addDeliveryAddress(eo);
        return longResponseDto.getData().toString();
    }

    /**
     * Only properties the modify request shares with the entity are sent; the rest stay unset.
     */
    @Override
    public void updateDeliveryAddress(DeliveryAddressModifyReqDto dto) {
        DeliveryAddressEo eo=new DeliveryAddressEo();
        BeanUtils.copyProperties(dto,eo);
        userApi.updateDeliveryAddress(eo);
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddressDetailReqDto dto) {
        userApi.deleteDeliveryAddress(dto.getId());
    }

    /**
     * Only the address id is passed. The query client's updateDefaultAddressStatus decides what
     * changes.
     */
    @Override
    public void updateAddressStatus(DeliveryAddressDetailReqDto dto) {
        yzUserQueryApi.updateDefaultAddressStatus(dto.getId());
    }

    /**
     * Chooses the tenant to list. A matched user gives that user's tenant. An unmatched customerId
     * gives the customerId itself and turns on filtering. With no customerId, the request's own
     * tenantId is used.
     */
    @Override
    public DeliveryAddressQueryRespDto selectDeliveryAddress(DeliveryAddressListReqDto addressListReqDto) {
        boolean isCustomer =false;
        Long tenantId=null;
        if (addressListReqDto.getCustomerId()!=null){
            UserEo userEo = commonService.getUserEoByCustomerId(addressListReqDto.getCustomerId());
            if (userEo == null){
                tenantId = addressListReqDto.getCustomerId();
                isCustomer=true;
            }else {
                tenantId = userEo.getTenantId();
            }
        }else {
            tenantId=addressListReqDto.getTenantId();
        }
        // All addresses for the chosen tenant are fetched. The isCustomer flag then decides in
        // resolveResult whether they are filtered.
        ResponseDto<List<DeliveryAddressEo>> listResponseDto=yzUserQueryApi.getAddressEoByTenantId(tenantId);
        return resolveResult(listResponseDto,isCustomer);
    }

    @Override
    public DeliveryAddressDetailRespDto loadDeliveryAddress(DeliveryAddressDetailReqDto dto) {
        ResponseDto<DeliveryAddressEo> deliveryAddressEoResponseDto=userQueryApi.loadDeliveryAddress(dto.getId());
        return resolveDetailResult(deliveryAddressEoResponseDto);
    }

    /**
     * Copies the entity into the detail DTO only for a "SUCCESS" result with non-null data;
     * otherwise the DTO comes back empty.
     */
    private DeliveryAddressDetailRespDto resolveDetailResult(ResponseDto<DeliveryAddressEo> responseDto){
        DeliveryAddressDetailRespDto dto=new DeliveryAddressDetailRespDto();
        if("SUCCESS".equals(responseDto.getResult())&& null!=responseDto.getData()){
            DeliveryAddressEo eo=responseDto.getData();
            BeanUtils.copyProperties(eo,dto);
        }
        return dto;
    }

    /**
     * With isCustomer set, only entries whose userId equals tenantId survive. For tenant 42, an
     * address with userId 42 is kept and one with userId 7 is dropped. If the result is not
     * "SUCCESS" or has no data, the list is never set.
     */
    private DeliveryAddressQueryRespDto resolveResult(ResponseDto<List<DeliveryAddressEo>> responseDto,boolean isCustomer){
        DeliveryAddressQueryRespDto deliveryAddressQueryRespDto=new DeliveryAddressQueryRespDto();
        List<DeliveryAddressDetailRespDto> list=new ArrayList<DeliveryAddressDetailRespDto>();
        if("SUCCESS".equals(responseDto.getResult())&& null!=responseDto.getData()){
            // This copies readable properties of the List object itself onto the response; the
            // address list is assigned separately below.
            BeanUtils.copyProperties(responseDto.getData(), deliveryAddressQueryRespDto);
            List<DeliveryAddressEo> eos=responseDto.getData();
            if(CollectionUtils.isNotEmpty(eos)){
                if (isCustomer==true){
                    for (DeliveryAddressEo eo:eos) {
                        if (eo.getUserId().equals(eo.getTenantId())){
                            DeliveryAddressDetailRespDto dto=new DeliveryAddressDetailRespDto();
                            BeanUtils.copyProperties(eo,dto);
                            list.add(dto);
                        }
                    }
                }else {
                    for(DeliveryAddressEo eo:eos){
                        DeliveryAddressDetailRespDto dto=new DeliveryAddressDetailRespDto();
                        BeanUtils.copyProperties(eo,dto);
                        list.add(dto);
                    }
                }
            }
            // This is set last, so the converted list is what the response carries. It is empty
            // when the tenant has no addresses or none pass the filter.
            deliveryAddressQueryRespDto.setList(list);
        }
        return deliveryAddressQueryRespDto;
    }
}
