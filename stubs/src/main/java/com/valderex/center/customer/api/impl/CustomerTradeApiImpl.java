package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.dto.CustomerPriceDto;
import com.valderex.center.customer.dto.CustomerPriceInsertDto;
import com.valderex.center.customer.dto.CustomerSalesDto;
import com.valderex.center.customer.dto.CustomerUpdateBindingStatusDto;
import com.valderex.center.customer.dto.CustomerUpdateCreditsFiexedDto;
import com.valderex.center.customer.dto.CustomerUpdateStatusDto;
import com.valderex.center.customer.eo.CustomerCreditsChangeLogEo;
import com.valderex.center.customer.eo.CustomerEo;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's trade customer writes, kept in the centre's store. A seller's
 * new trade customer takes the platform customer's data it does not carry itself, starts enabled
 * and not bound; a dealer's own customer starts enabled. Deleting a customer drops its policy
 * links; the customers given for a policy replace its links.
 */
public class CustomerTradeApiImpl implements ICustomerTradeApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public synchronized ResponseDto<Void> addCustromerPice(List<CustomerPriceInsertDto> customerPriceInsertDtos) {
        // the callers give a policy's whole customer list, which replaces the policy's links
        for (CustomerPriceInsertDto dto : customerPriceInsertDtos) {
            customerCenterStore.customerPrices.values().removeIf(p -> Objects.equals(dto.getPriceId(), p.getPriceId())
                    && Objects.equals(dto.getActivityType(), p.getActivityType()));
        }
        for (CustomerPriceInsertDto dto : customerPriceInsertDtos) {
            CustomerPriceEo eo = new CustomerPriceEo();
            BeanUtils.copyProperties(dto, eo);
            eo.setId(customerCenterStore.nextId());
            customerCenterStore.customerPrices.put(eo.getId(), eo);
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> deleteCustromerPice(Long priceId) {
        customerCenterStore.customerPrices.values().removeIf(p -> Objects.equals(priceId, p.getPriceId()));
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> saveCustomerBySales(CustomerSalesDto dto) {
        CustomerTradeEo customer = new CustomerTradeEo();
        CustomerEo platform = CustomerCenterStore.get(customerCenterStore.platformCustomers, dto.getId());
        if (platform != null) {
            BeanUtils.copyProperties(platform, customer);
            customer.setMgntCustomerId(platform.getId());
        }
        CustomerCenterStore.update(dto, customer);
        customer.setId(customerCenterStore.nextId());
        if (customer.getStatus() == null) {
            customer.setStatus(1);
        }
        if (customer.getBindingStatus() == null) {
            customer.setBindingStatus(0);
        }
        customer.setCreateTime(new Date());
        customer.setUpdateTime(customer.getCreateTime());
        customerCenterStore.customers.put(customer.getId(), customer);
        linkPolicies(customer, dto.getPriceDtos());
        return ResponseDto.success(customer.getId());
    }

    @Override
    public synchronized ResponseDto<Void> updateCustomerBySales(CustomerSalesDto dto) {
        CustomerTradeEo customer = find(dto.getId());
        CustomerCenterStore.update(dto, customer);
        customer.setUpdateTime(new Date());
        if (dto.getPriceDtos() != null) {
            customerCenterStore.customerPrices.values().removeIf(p -> customer.getId().equals(p.getCustomerId())
                    && (Integer.valueOf(1).equals(p.getActivityType()) || Integer.valueOf(2).equals(p.getActivityType())));
            linkPolicies(customer, dto.getPriceDtos());
        }
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> delCustomer(Long id) {
        return delete(id);
    }

    @Override
    public ResponseDto<Void> updateStatus(CustomerUpdateStatusDto dto) {
        CustomerTradeEo customer = find(dto.getId());
        customer.setStatus(dto.getStatus());
        customer.setUpdateTime(new Date());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Void> updateCreditsFixed(CustomerUpdateCreditsFiexedDto dto) {
        CustomerTradeEo customer = find(dto.getId());
        CustomerCreditsChangeLogEo log = new CustomerCreditsChangeLogEo();
        log.setId(customerCenterStore.nextId());
        log.setTenantId(customer.getTenantId());
        log.setOrgId(customer.getOrgId());
        log.setCustomerId(customer.getId());
        log.setCustomerCode(customer.getCustomerCode());
        log.setCustomerName(customer.getCustomerName());
        log.setCreditsBefore(customer.getCredits());
        String fixed = dto.getCreditsFixed() == null || dto.getCreditsFixed().trim().isEmpty() ? "0" : dto.getCreditsFixed().trim();
        customer.setCreditsFixed(fixed);
        customer.setCredits(amount(fixed).add(amount(customer.getCreditsTemp())).toPlainString());
        customer.setUpdateTime(new Date());
        log.setCreditsAfter(customer.getCredits());
        log.setCreditsFixed(customer.getCreditsFixed());
        log.setCreditsTemp(customer.getCreditsTemp());
        log.setRemark(dto.getRemark());
        log.setCreateTime(customer.getUpdateTime());
        customerCenterStore.creditLogs.put(log.getId(), log);
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> updateBindingStatus(CustomerUpdateBindingStatusDto dto) {
        CustomerTradeEo customer = find(dto.getId());
        customer.setBindingStatus(dto.getBindingStatus());
        customer.setUpdateTime(new Date());
        return ResponseDto.success(null);
    }

    @Override
    public synchronized ResponseDto<Long> saveCustomerByDealer(CustomerTradeEo eo) {
        CustomerTradeEo customer = new CustomerTradeEo();
        CustomerCenterStore.update(eo, customer);
        customer.setId(customerCenterStore.nextId());
        if (customer.getStatus() == null) {
            customer.setStatus(1);
        }
        customer.setCreateTime(new Date());
        customer.setUpdateTime(customer.getCreateTime());
        customerCenterStore.customers.put(customer.getId(), customer);
        return ResponseDto.success(customer.getId());
    }

    @Override
    public ResponseDto<Void> updateCustomerByDealer(CustomerTradeEo eo) {
        CustomerTradeEo customer = find(eo.getId());
        CustomerCenterStore.update(eo, customer);
        customer.setUpdateTime(new Date());
        return ResponseDto.success(null);
    }

    @Override
    public ResponseDto<Void> delGuanCustomer(Long id) {
        return delete(id);
    }

    private ResponseDto<Void> delete(Long id) {
        find(id);
        customerCenterStore.customers.remove(id);
        customerCenterStore.customerPrices.values().removeIf(p -> id.equals(p.getCustomerId()));
        return ResponseDto.success(null);
    }

    private void linkPolicies(CustomerTradeEo customer, List<CustomerPriceDto> priceDtos) {
        if (priceDtos == null) {
            return;
        }
        for (CustomerPriceDto priceDto : priceDtos) {
            CustomerPriceEo link = new CustomerPriceEo();
            link.setId(customerCenterStore.nextId());
            link.setTenantId(customer.getTenantId());
            link.setOrgId(customer.getOrgId());
            link.setCustomerId(customer.getId());
            link.setPriceId(priceDto.getId());
            link.setActivityType(priceDto.getActivityType());
            customerCenterStore.customerPrices.put(link.getId(), link);
        }
    }

    private CustomerTradeEo find(Long id) {
        CustomerTradeEo customer = CustomerCenterStore.get(customerCenterStore.customers, id);
        if (customer == null) {
            throw new CommonBusinessRuntimeException("客户不存在");
        }
        return customer;
    }

    private static BigDecimal amount(String text) {
        return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
    }
}
