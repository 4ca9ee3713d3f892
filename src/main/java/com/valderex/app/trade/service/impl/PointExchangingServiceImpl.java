/*
 * Keeps point-exchange bills in an in-memory map keyed by generated ids, and creates, updates,
 * pages and looks them up. A request with no id creates a bill and one with an id updates a stored
 * bill, but only while that bill is in DRAFT status. When a request carries CONFIRM status, each
 * item's summed stock and the customer's point balance are checked first, throwing on any
 * shortage. Only then are the items and the customer's point deduction written to the cache, and
 * the bill is stored or changed after that. Paging filters by customer name, sorts and slices the
 * map's values in memory.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.huieryun.cache.api.ICacheService;
import com.dtyunxi.huieryun.mq.api.IProducer;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangedItemsReqDto;
import com.valderex.app.trade.dto.point.exchange.request.AddOrUpdatePointExchangingReqDto;
import com.valderex.app.trade.dto.point.exchange.request.ListPointExchangingPageReqDto;
import com.valderex.app.trade.dto.point.exchange.request.PointExchangingDetailPageReqDto;
import com.valderex.app.trade.dto.point.exchange.response.ListPointExchangingPageRespDto;
import com.valderex.app.trade.dto.point.exchange.response.PointExchangingDetailRespDto;
import com.valderex.app.trade.enums.PointExchangingStatusEnum;
import com.valderex.app.trade.exception.PointExchangingRuntimException;
import com.valderex.app.trade.service.IPointExchangingService;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.request.StockReqDto;
import com.valderex.center.management.eo.StockEo;
import com.valderex.utils.SnowflakeUniqueGenerator;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PointExchangingServiceImpl implements IPointExchangingService {
    @Autowired
    private IProducer commonsProducer;

    /**
     * Serves two lookups: the customer name copied onto new bills and the point balance checked
     * before confirming.
     */
    @Autowired
    private ICustomerTradeQueryApi customerTradeQueryApi;


    /**
     * Receives the deduction records written on confirmation; this class never reads them back.
     */
    @Autowired
    private ICacheService cacheService;

    @Autowired
    private IStockQueryApi stockQueryApi;

    /**
     * Supplies both the new bill ids and the suffixes of the cache keys for deduction records.
     */
    @Autowired
    private SnowflakeUniqueGenerator snowflakeUniqueGenerator;

    /** The point exchange bills, by id. */
    private final Map<Long, PointExchangingDetailRespDto> exchangingBills = new ConcurrentHashMap<>();

    @Override
    public void addOrUpdatePointExchanging(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
        // A null id means a new bill, and any other id is taken as an existing bill to update.
        if (addOrUpdatePointExchangingReqDto.getId() == null){
            addPointExchanging(addOrUpdatePointExchangingReqDto);
        }else {
            updatePointExchanging(addOrUpdatePointExchangingReqDto);
        }
    }

    /**
     * Synchronized on the instance, so updates run one at a time. Once a confirming update has
     * copied the CONFIRM status onto the bill, the next update of that bill fails the draft check.
     */
    private synchronized void updatePointExchanging(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
        snowflakeUniqueGenerator.nextId();
        // The bill must already be in the map; the lookup returns null for an unknown id.
        PointExchangingDetailRespDto detail = this.getPointExchangingDetailById(addOrUpdatePointExchangingReqDto.getId());
        //判断是否是草稿状态
        if (!PointExchangingStatusEnum.DRAFT.getCode().equals(detail.getStatus())) {
            throw new PointExchangingRuntimException(PointExchangingRuntimException.NOT_DRAFT_STATUS);
        }
        // The customer for the point check and deduction comes from the stored bill, not the
        // request. The checks run before the deduction, so a shortage throws before anything is
        // cached or copied.
        if (PointExchangingStatusEnum.CONFIRM.getCode().equals(addOrUpdatePointExchangingReqDto.getStatus())){
            //检查库存积分
            this.checkingInventoryAndPoints(addOrUpdatePointExchangingReqDto.getAddOrUpdatePointExchangedItemsReqDtoList(),detail.getCustomerId(),addOrUpdatePointExchangingReqDto.getExchangedPointTotal());
            //积分兑换扣除
            this.dealExchangingBill(addOrUpdatePointExchangingReqDto.getAddOrUpdatePointExchangedItemsReqDtoList(),detail.getCustomerId(),addOrUpdatePointExchangingReqDto.getExchangedPointTotal());
        }
        //更新积分兑换单
        this.updateExchangingBill(addOrUpdatePointExchangingReqDto);
    }

    private void addPointExchanging(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
        // Same confirm flow as an update, but with the request's customer id. The bill is
        // generated last, so a failed check leaves no bill behind.
        if (PointExchangingStatusEnum.CONFIRM.getCode().equals(addOrUpdatePointExchangingReqDto.getStatus())){
            //检查库存积分
            this.checkingInventoryAndPoints(addOrUpdatePointExchangingReqDto.getAddOrUpdatePointExchangedItemsReqDtoList(),addOrUpdatePointExchangingReqDto.getCustomerId(),addOrUpdatePointExchangingReqDto.getExchangedPointTotal());
            //积分兑换扣除
            this.dealExchangingBill(addOrUpdatePointExchangingReqDto.getAddOrUpdatePointExchangedItemsReqDtoList(),addOrUpdatePointExchangingReqDto.getCustomerId(),addOrUpdatePointExchangingReqDto.getExchangedPointTotal());
        }
        //生成订单
        this.generateExchangingBill(addOrUpdatePointExchangingReqDto);
    }

    private Long generateExchangingBill(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
        PointExchangingDetailRespDto bill = new PointExchangingDetailRespDto();
        // Copies every matching property, then replaces the id with a freshly generated one.
        BeanUtils.copyProperties(addOrUpdatePointExchangingReqDto, bill);
        bill.setId(snowflakeUniqueGenerator.nextId());
        CustomerTradeEo customer = customerTradeQueryApi.queryCustomerDetailDto(bill.getCustomerId()).getData();
        // A missing customer leaves the name null, so that bill only shows up in page queries with
        // a blank name filter.
        bill.setCustomerName(customer == null ? null : customer.getCustomerName());
        exchangingBills.put(bill.getId(), bill);
        return bill.getId();
    }



    private void updateExchangingBill(AddOrUpdatePointExchangingReqDto addOrUpdatePointExchangingReqDto) {
        PointExchangingDetailRespDto bill = exchangingBills.get(addOrUpdatePointExchangingReqDto.getId());
        // Spring copies null values too, so null fields in the request overwrite stored ones. The
        // customer id is excluded, which keeps it equal to the one used for the deduction.
        BeanUtils.copyProperties(addOrUpdatePointExchangingReqDto, bill, "customerId");
    }

    /**
     * allMatch is true for an empty list, so a bill with no items passes the stock check and only
     * the points are checked.
     */
    private void checkingInventoryAndPoints(List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList, Long customerId, BigDecimal exchangedPointTotal) {
        //检查库存，库存大于0为true，否则false
        boolean inventoryEnough = addOrUpdatePointExchangedItemsReqDtoList.stream().allMatch(this::isInventoryEnough);
        if (!inventoryEnough){
            throw new PointExchangingRuntimException(PointExchangingRuntimException.ITEM_INVENTORY_SHORTAGE);
        }
        //检查积分，根据客户id去查询积分，计算
        ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = this.customerTradeQueryApi.queryCustomerDetailDto(customerId);
        CustomerTradeEo customerTradeEo = customerTradeEoResponseDto.getData();
        // A result other than SUCCESS, or missing data, is reported as insufficient points, the
        // same as a low balance.
        if ("SUCCESS".equals(customerTradeEoResponseDto.getResult()) && customerTradeEo != null) {
            String customerPoint = customerTradeEo.getCustomerPoint();
            // The balance arrives as a string and must parse as a decimal.
            BigDecimal customerPointBD = new BigDecimal(customerPoint.toString());
            // The balance only has to cover the total. For example, a balance of 150 with a total
            // of 150 passes, and a balance of 120 with a total of 150 throws.
            if (customerPointBD.compareTo(exchangedPointTotal) < 0){
                throw new PointExchangingRuntimException(PointExchangingRuntimException.CUSTOMER_POINTS_INSUFFIENT);
            }
        } else {
            throw new PointExchangingRuntimException(PointExchangingRuntimException.CUSTOMER_POINTS_INSUFFIENT);
        }

    }

    /**
     * An item without an id counts as out of stock.
     */
    private boolean isInventoryEnough(AddOrUpdatePointExchangedItemsReqDto item) {
        if (item.getId() == null) {
            return false;
        }
        StockReqDto stockReqDto = new StockReqDto();
        stockReqDto.setStockItemIdStr(item.getId());
        // Sums every stock row for the item and skips null quantities. For example, rows of 3,
        // null and 4 give 7.
        BigDecimal inventory = stockQueryApi.selectStockList(stockReqDto).getData().stream()
                .map(StockEo::getItemNum).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Stock must be positive and, when a quantity is requested, at least that quantity. With 7
        // in stock, a request for 5 passes and one for 8 fails. With no quantity requested, any
        // positive stock passes.
        return inventory.signum() > 0 && (item.getExchangedNum() == null || inventory.compareTo(item.getExchangedNum()) >= 0);
    }

    /**
     * Changes no stock or points itself. It only writes three cache entries whose keys share one
     * fresh id as suffix. The item list is stored as given, and the customer and points are
     * written as a string such as "42:150" under two of the keys.
     */
    private void dealExchangingBill(List<AddOrUpdatePointExchangedItemsReqDto> addOrUpdatePointExchangedItemsReqDtoList, Long customerId, BigDecimal exchangedPointTotal) {
        //生成业务id
        long current_biz_id = snowflakeUniqueGenerator.nextId();
        //记录需扣除的库存数量
        cacheService.add("point_exchanginginventory_reduce_cache"+current_biz_id, addOrUpdatePointExchangedItemsReqDtoList);
        //记录需扣减积分的客户id和积分数量
        cacheService.add("point_exchangingcustomer_points_reduce_cache"+current_biz_id, customerId + ":" + exchangedPointTotal);
        //记录订单标识和对应的客户id,积分数量
        cacheService.add("point_exchangingbill_points_reduce_cache"+current_biz_id, customerId + ":" + exchangedPointTotal);
    }


    @Override
    public ListPointExchangingPageRespDto getPointExchangingPage(ListPointExchangingPageReqDto listPointExchangingPageReqDto) {
        String customerName = listPointExchangingPageReqDto.getCustomerName();
        // Name matching is a case-sensitive substring test. A blank name disables the filter.
        // Results are ordered by highest id first.
        List<PointExchangingDetailRespDto> bills = exchangingBills.values().stream()
                .filter(bill -> StringUtils.isBlank(customerName) || (bill.getCustomerName() != null && bill.getCustomerName().contains(customerName)))
                .sorted(Comparator.comparing(PointExchangingDetailRespDto::getId).reversed())
                .collect(Collectors.toList());
        // Missing paging values default to page 1 with 10 rows.
        int pageNum = listPointExchangingPageReqDto.getPageNum() == null ? 1 : listPointExchangingPageReqDto.getPageNum();
        int pageSize = listPointExchangingPageReqDto.getPageSize() == null ? 10 : listPointExchangingPageReqDto.getPageSize();
        ListPointExchangingPageRespDto page = new ListPointExchangingPageRespDto();
        page.setPageNum(pageNum);
        page.setPageSize(pageSize);
        // The total is the full filtered count, not the size of the returned page.
        page.setTotal((long) bills.size());
        // Page numbers start at 1. For example, page 3 with a size of 10 skips 20 bills and
        // returns bills 21 to 30.
        page.setList(bills.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize).collect(Collectors.toList()));
        return page;
    }

    @Override
    public PointExchangingDetailRespDto getPointExchangingDetail(PointExchangingDetailPageReqDto pointExchangingDetailPageReqDto) {
        return getPointExchangingDetailById(pointExchangingDetailPageReqDto.getId());
    }

    private PointExchangingDetailRespDto getPointExchangingDetailById(Long id) {
        // Returns null when no bill has this id.
        return exchangingBills.get(id);
    }

}
