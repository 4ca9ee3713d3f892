package com.valderex.center.customer.api.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.PageData;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.dto.CustomerIdsDto;
import com.valderex.center.customer.dto.CustomerPriceDto;
import com.valderex.center.customer.dto.CustomerQueryByDealerDto;
import com.valderex.center.customer.dto.CustomerQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerQueryBySalesDto;
import com.valderex.center.customer.dto.CustomerSalesDto;
import com.valderex.center.customer.dto.CustomerTradePriceDto;
import com.valderex.center.customer.dto.PriceShowCustomerInfoDto;
import com.valderex.center.customer.dto.SupplierQueryByDealerDto;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;

/**
 * Stand-in for the customer centre's trade customer reads from the centre's store; lists come
 * newest first. Where a platform (management) customer id is asked for, a trade customer is found
 * by its mgntCustomerId or by its own id: the order code passes an order's customer id, which is
 * the trade customer's own id, in that place, and a dealer's own customer has no platform
 * customer. Seed trade customers carry the id of their platform customer. A dealer's own customers
 * are the trade customers without a platform customer.
 */
public class CustomerTradeQueryApiImpl implements ICustomerTradeQueryApi {

    @Resource
    private CustomerCenterStore customerCenterStore;

    @Override
    public ResponseDto<CustomerTradeEo> queryCustomerDetailDto(Long id) {
        return ResponseDto.success(id == null ? null : CustomerCenterStore.copy(customerCenterStore.customers.get(id)));
    }

    @Override
    public ResponseDto<List<CustomerPriceEo>> getCustomerIdsByPriceId(Long priceId) {
        return ResponseDto.success(customerCenterStore.customerPrices.values().stream()
                .filter(p -> Objects.equals(priceId, p.getPriceId())).map(CustomerCenterStore::copy).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<List<PriceShowCustomerInfoDto>> getCusomerInfoByList(String ids) {
        return ResponseDto.success(Arrays.stream(ids == null ? new String[0] : ids.split(","))
                .filter(s -> !s.trim().isEmpty()).map(s -> customerCenterStore.customers.get(Long.valueOf(s.trim())))
                .filter(Objects::nonNull).map(c -> {
                    PriceShowCustomerInfoDto dto = new PriceShowCustomerInfoDto();
                    BeanUtils.copyProperties(c, dto);
                    return dto;
                }).collect(Collectors.toList()));
    }

    @Override
    public ResponseDto<CustomerSalesDto> queryCustomerDetailDtoBySales(Long id) {
        CustomerTradeEo customer = CustomerCenterStore.get(customerCenterStore.customers, id);
        if (customer == null) {
            return ResponseDto.success(null);
        }
        CustomerSalesDto dto = new CustomerSalesDto();
        BeanUtils.copyProperties(CustomerCenterStore.copy(customer), dto);
        dto.setPriceDtos(customerCenterStore.customerPrices.values().stream()
                .filter(p -> id.equals(p.getCustomerId())
                        && (Integer.valueOf(1).equals(p.getActivityType()) || Integer.valueOf(2).equals(p.getActivityType())))
                .sorted(Comparator.comparing(CustomerPriceEo::getId)).map(p -> {
                    CustomerPriceDto price = new CustomerPriceDto();
                    price.setId(p.getPriceId());
                    price.setActivityType(p.getActivityType());
                    return price;
                }).collect(Collectors.toList()));
        return ResponseDto.success(dto);
    }

    @Override
    public ResponseDto<PageInfo<CustomerTradeEo>> getCustomerListBySales(CustomerQueryBySalesDto q) {
        return page(c -> CustomerCenterStore.eq(q.getTenantId(), c.getTenantId()) && CustomerCenterStore.eq(q.getOrgId(), c.getOrgId())
                && (q.getOrgIds() == null || q.getOrgIds().isEmpty() || q.getOrgIds().contains(c.getOrgId()))
                && CustomerCenterStore.like(q.getCustomerCode(), c.getCustomerCode())
                && CustomerCenterStore.like(q.getCustomerName(), c.getCustomerName())
                && CustomerCenterStore.like(q.getSocialCreditCode(), c.getSocialCreditCode())
                && CustomerCenterStore.eq(q.getCustomerGenre(), c.getCustomerGenre())
                && CustomerCenterStore.eq(q.getCustomerType(), c.getCustomerType())
                && CustomerCenterStore.eq(q.getCustomerLevel(), c.getCustomerLevel())
                && CustomerCenterStore.eq(q.getStatus(), c.getStatus())
                && CustomerCenterStore.eq(q.getBindingStatus(), c.getBindingStatus()), q.getPageNum(), q.getPageSize());
    }

    @Override
    public ResponseDto<PageInfo<CustomerTradeEo>> getCustomerFuzzyListByOrgId(CustomerQueryByOrgIdDto q) {
        return page(c -> Integer.valueOf(1).equals(c.getStatus()) && CustomerCenterStore.eq(q.getOrgId(), c.getOrgId())
                && CustomerCenterStore.eq(q.getTenantId(), c.getTenantId())
                && CustomerCenterStore.like(q.getCustomerCode(), c.getCustomerCode())
                && (CustomerCenterStore.like(q.getCustomerName(), c.getCustomerName())
                || CustomerCenterStore.like(q.getCustomerName(), c.getCustomerCode())
                || CustomerCenterStore.like(q.getCustomerName(), c.getPersonPhone() == null ? null : c.getPersonPhone().toString())),
                q.getPageNum(), q.getPageSize());
    }

    @Override
    public ResponseDto<PageInfo<CustomerTradeEo>> getCustomerListByDealer(CustomerQueryByDealerDto q) {
        return page(c -> c.getMgntCustomerId() == null
                && CustomerCenterStore.eq(q.getTenantId(), c.getTenantId()) && CustomerCenterStore.eq(q.getOrgId(), c.getOrgId())
                && CustomerCenterStore.like(q.getCustomerCode(), c.getCustomerCode())
                && CustomerCenterStore.like(q.getCustomerName(), c.getCustomerName())
                && CustomerCenterStore.eq(q.getCustomerGenre(), c.getCustomerGenre())
                && CustomerCenterStore.eq(q.getCustomerType(), c.getCustomerType())
                && CustomerCenterStore.eq(q.getCustomerLevel(), c.getCustomerLevel())
                && CustomerCenterStore.oneOf(q.getStatuses(), c.getStatus()), q.getPageNum(), q.getPageSize());
    }

    @Override
    public ResponseDto<PageInfo<CustomerTradeEo>> getCustomerListByIds(CustomerIdsDto q) {
        return page(c -> q.getIds() != null && q.getIds().contains(c.getId()), q.getPageNum(), q.getPageSize());
    }

    @Override
    public ResponseDto<PageInfo<CustomerTradeEo>> getSupplierListByDealer(SupplierQueryByDealerDto q) {
        return page(c -> q.getSocialCreditCode() != null && !q.getSocialCreditCode().isEmpty()
                && q.getSocialCreditCode().equals(c.getSocialCreditCode()) && CustomerCenterStore.eq(q.getTenantId(), c.getTenantId())
                && (q.getOrgIds() == null || q.getOrgIds().isEmpty() || q.getOrgIds().contains(c.getOrgId()))
                && CustomerCenterStore.eq(q.getBindingStatus(), c.getBindingStatus()), q.getPageNum(), q.getPageSize());
    }

    @Override
    public ResponseDto<List<CustomerTradeEo>> checkCustomerIsExist(Long mgntCustomerId, Long tenantId, Long orgId) {
        return ResponseDto.success(list(c -> mgntCustomerId != null && madeFrom(c, mgntCustomerId)
                && CustomerCenterStore.eq(tenantId, c.getTenantId()) && CustomerCenterStore.eq(orgId, c.getOrgId())));
    }

    @Override
    public ResponseDto<List<CustomerTradeEo>> checkCustomerIsExist(String customerCode, Long tenantId) {
        return ResponseDto.success(list(c -> customerCode != null && customerCode.equals(c.getCustomerCode())
                && CustomerCenterStore.eq(tenantId, c.getTenantId())));
    }

    @Override
    public ResponseDto<CustomerTradeEo> getCustomerByOrgIdAndMgntCustomerId(Long orgId, Long mgntCustomerId) {
        return ResponseDto.success(list(c -> mgntCustomerId != null && CustomerCenterStore.eq(orgId, c.getOrgId())
                && madeFrom(c, mgntCustomerId)).stream().findFirst().orElse(null));
    }

    @Override
    public ResponseDto<List<CustomerTradeEo>> getSalesOrgId(Long mgntCustomerId) {
        return ResponseDto.success(list(c -> mgntCustomerId != null && madeFrom(c, mgntCustomerId)));
    }

    @Override
    public ResponseDto<CustomerTradeEo> getCustomerDetailByCustomerCode(String customerCode, Long tenantId, Long orgId) {
        return ResponseDto.success(list(c -> customerCode != null && customerCode.trim().equals(c.getCustomerCode())
                && CustomerCenterStore.eq(tenantId, c.getTenantId()) && CustomerCenterStore.eq(orgId, c.getOrgId()))
                .stream().findFirst().orElse(null));
    }

    @Override
    public ResponseDto<List<CustomerTradePriceDto>> getCustomerNameByPriceId(List<Long> priceIds) {
        // one row per policy: its customers' codes and names, joined by commas in link order
        Map<Long, List<CustomerTradeEo>> byPolicy = customerCenterStore.customerPrices.values().stream()
                .filter(p -> priceIds != null && priceIds.contains(p.getPriceId()))
                .sorted(Comparator.comparing(CustomerPriceEo::getId))
                .collect(Collectors.groupingBy(CustomerPriceEo::getPriceId, LinkedHashMap::new,
                        Collectors.mapping(p -> customerCenterStore.customers.get(p.getCustomerId()), Collectors.toList())));
        return ResponseDto.success(byPolicy.entrySet().stream().map(e -> {
            CustomerTradePriceDto row = new CustomerTradePriceDto();
            row.setPriceId(e.getKey());
            row.setCustomerCode(join(e.getValue(), CustomerTradeEo::getCustomerCode));
            row.setCustomerName(join(e.getValue(), CustomerTradeEo::getCustomerName));
            return row;
        }).collect(Collectors.toList()));
    }

    private static String join(List<CustomerTradeEo> customers, Function<CustomerTradeEo, String> field) {
        return customers.stream().filter(Objects::nonNull).map(field).collect(Collectors.joining(","));
    }

    /** Whether the trade customer was made from the platform customer, or is the customer of that id. */
    private static boolean madeFrom(CustomerTradeEo customer, Long mgntCustomerId) {
        return mgntCustomerId.equals(customer.getMgntCustomerId()) || mgntCustomerId.equals(customer.getId());
    }

    private List<CustomerTradeEo> list(Predicate<CustomerTradeEo> filter) {
        return customerCenterStore.customers.values().stream().filter(filter)
                .sorted(Comparator.comparing(CustomerTradeEo::getId).reversed())
                .map(CustomerCenterStore::copy).collect(Collectors.toList());
    }

    private ResponseDto<PageInfo<CustomerTradeEo>> page(Predicate<CustomerTradeEo> filter, Integer pageNum, Integer pageSize) {
        return ResponseDto.success(PageData.of(list(filter), pageNum, pageSize));
    }
}
