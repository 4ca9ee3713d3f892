/*
 * Builds paged report responses for the caller's organisation by calling remote query APIs for
 * accounts, trade orders, rebates and stock. Each report copies the remote page's metadata and
 * records into report DTOs. The order-based reports share one path: orderQuery builds the filters
 * with an inclusive end day, queryOrders fetches one page, and orderItems loads each order's
 * detail so the order can be expanded into one row per item line. currentOrgId resolves the
 * requesting user's first organisation and is called again for each report. A failed remote result
 * gives null rather than an exception, and the two stock reports also compute quantity totals.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.center.trade.api.query.ITradeOrderQueryApi;
import com.dtyunxi.yundt.center.trade.dto.TrOrderDto;
import com.dtyunxi.yundt.center.trade.dto.TrOrderItemDto;
import com.dtyunxi.yundt.center.trade.dto.query.TrOrderQueryDto;
import com.dtyunxi.yundt.center.trade.dto.response.TrOrderRespDto;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageReqDto;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageRespDto;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalanceRecordRespDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageReqDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageRespDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailRecordRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentBasePageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentItemPageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentItemRecordRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentMoneyPageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentMoneyRecordRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentPageReqDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementBasePageRespDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementDetailPageRespDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementDetailRecordRespDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementPageReqDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementTonnesPageRespDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementTonnesRecordRespDto;
import com.valderex.app.trade.dto.report.sale.SalePageReqDto;
import com.valderex.app.trade.dto.report.sale.SalePageRespDto;
import com.valderex.app.trade.dto.report.sale.SaleRecordRespDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageRespDto;
import com.valderex.app.trade.dto.report.storage.InOutStorageRecordRespDto;
import com.valderex.app.trade.dto.report.storage.StoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.StoragePageRespDto;
import com.valderex.app.trade.dto.report.storage.StorageRecordRespDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IReportService;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.api.query.IRebateItemQueryApi;
import com.valderex.center.bill.api.query.IRebateMoneyQueryApi;
import com.valderex.center.bill.dto.request.AccountQueryPageDto;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.bill.eo.RebateItemEo;
import com.valderex.center.bill.eo.RebateMoneyEo;
import com.valderex.center.management.api.IStockApi;
import com.valderex.center.management.api.query.IStockQueryApi;
import com.valderex.center.management.dto.request.StockOutOrInInfoQueryDto;
import com.valderex.center.management.dto.request.StockQueryDto;
import com.valderex.center.management.dto.response.StockOutOrInInfoRespDto;
import com.valderex.center.management.eo.StockEo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 报表统计服务接口
 */
@Service
public class ReportServiceImpl implements IReportService {

    private static final Logger logger = LoggerFactory.getLogger(ReportServiceImpl.class);

    @Autowired
    private IStockApi hsfIStockAApi;

    /**
     * Resolves the requesting user's organisations for the order and balance reports, and looks up
     * shop names for current-stock rows.
     */
    @Autowired
    private IUserQueryApi iUserQueryApi;

    /**
     * Serves both stock reports: paged current stock, and in/out records, which the in/out report
     * queries twice.
     */
    @Autowired
    private IStockQueryApi hsfIStockQueryApi;

    /**
     * Source of the paged customer accounts for the balance report.
     */
    @Autowired
    private IAccountQueryApi accountQueryApi;

    /**
     * Used twice per order report: once for the order page and once per order for its item lines.
     */
    @Autowired
    private ITradeOrderQueryApi tradeOrderQueryApi;

    /**
     * Source of consumed goods-rebate records for the gift report's default type.
     */
    @Autowired
    private IRebateItemQueryApi rebateItemQueryApi;

    /**
     * Source of money-rebate usage records for gift report type 2.
     */
    @Autowired
    private IRebateMoneyQueryApi rebateMoneyQueryApi;



    /**
     * 获取应搜帐款报表列表
     */
    @Override
    public CustomerBalancePageRespDto getCustomerBalancePageList(CustomerBalancePageReqDto customerBalancePageReqDto) {
        // Accounts are limited to the caller's organisation. currentOrgId throws
        // TradeRuntimeException when the user has no organisation, so this report fails rather
        // than returning an empty page.
        AccountQueryPageDto accountQueryPageDto = new AccountQueryPageDto();
        accountQueryPageDto.setBusinessOrgId(currentOrgId());
        accountQueryPageDto.setCustomerName(customerBalancePageReqDto.getCustomerName());
        accountQueryPageDto.setPageNum(customerBalancePageReqDto.getPageNum());
        accountQueryPageDto.setPageSize(customerBalancePageReqDto.getPageSize());
        ResponseDto<PageInfo<AccountEo>> responseDto = accountQueryApi.queryAccountEoByPage(accountQueryPageDto);
        // A non-SUCCESS result and a missing page both return null, so callers must handle null
        // rather than an empty page.
        if (!"SUCCESS".equals(responseDto.getResult()) || responseDto.getData() == null) {
            return null;
        }
        CustomerBalancePageRespDto customerBalancePageRespDto = new CustomerBalancePageRespDto();
        // Copies the page metadata, such as page number, size and total, by matching property
        // names. The record list is rebuilt below and set afterwards.
        BeanUtils.copyProperties(responseDto.getData(), customerBalancePageRespDto);
        List<CustomerBalanceRecordRespDto> list = new ArrayList<>();
        // Each AccountEo becomes one record through a name-matched property copy, so record fields
        // with no same-named property on AccountEo stay unset.
        for (AccountEo accountEo : responseDto.getData().getList()) {
            CustomerBalanceRecordRespDto customerBalanceRecordRespDto = new CustomerBalanceRecordRespDto();
            BeanUtils.copyProperties(accountEo, customerBalanceRecordRespDto);
            list.add(customerBalanceRecordRespDto);
        }
        customerBalancePageRespDto.setList(list);
        return customerBalancePageRespDto;
    }


    /**
     * 获取优惠明细报表列表
     */
    @Override
    public DiscountDetailPageRespDto getDiscountDetailPageList(DiscountDetailPageReqDto discountDetailPageReqDto) {
        // Shared order filters: paging, the fixed non-draft flag and a time window whose end day
        // is inclusive.
        TrOrderQueryDto trOrderQueryDto = orderQuery(discountDetailPageReqDto.getPageNum(), discountDetailPageReqDto.getPageSize(),
                discountDetailPageReqDto.getStatisticsBeginDate(), discountDetailPageReqDto.getStatisticsEndDate());
        // Sales-side view: only orders whose seller is the caller's organisation, optionally
        // narrowed by matching the request's customer name against the order's customer username.
        trOrderQueryDto.setSellerId(currentOrgId());
        trOrderQueryDto.setCustomerUsername(discountDetailPageReqDto.getCustomerName());
        // queryOrders returns null on a non-SUCCESS result, and may also pass through null data on
        // SUCCESS; this check covers both.
        PageInfo<TrOrderRespDto> orders = queryOrders(trOrderQueryDto);
        if (orders == null) {
            return null;
        }
        DiscountDetailPageRespDto discountDetailPageRespDto = new DiscountDetailPageRespDto();
        BeanUtils.copyProperties(orders, discountDetailPageRespDto);
        List<DiscountDetailRecordRespDto> list = new ArrayList<>();
        // Unlike the sale and procurement reports, this report has one row per order, not per
        // item. The customer name is set after the copy because the order holds it as
        // customerUsername.
        for (TrOrderRespDto order : orders.getList()) {
            DiscountDetailRecordRespDto discountDetailRecordRespDto = new DiscountDetailRecordRespDto();
            BeanUtils.copyProperties(order, discountDetailRecordRespDto);
            discountDetailRecordRespDto.setCustomerName(order.getCustomerUsername());
            list.add(discountDetailRecordRespDto);
        }
        discountDetailPageRespDto.setList(list);
        return discountDetailPageRespDto;
    }


    /**
     * 获取采购报表列表
     */
    @Override
    public ProcurementBasePageRespDto getProcurementPageList(ProcurementPageReqDto procurementPageReqDto) {
        TrOrderQueryDto trOrderQueryDto = orderQuery(procurementPageReqDto.getPageNum(), procurementPageReqDto.getPageSize(),
                procurementPageReqDto.getStatisticsBeginDate(), procurementPageReqDto.getStatisticsEndDate());
        // Procurement is the buyer-side view, so the caller's organisation is sent as the only
        // member id instead of as the seller id.
        trOrderQueryDto.setMemberIds(Collections.singletonList(currentOrgId()));
        PageInfo<TrOrderRespDto> orders = queryOrders(trOrderQueryDto);
        if (orders == null) {
            return null;
        }
        // Type 2 shows the lines in their accounting unit (tonnes); any other type shows them in detail.
        if (Integer.valueOf(2).equals(procurementPageReqDto.getType())) {
            ProcurementTonnesPageRespDto procurementTonnesPageRespDto = new ProcurementTonnesPageRespDto();
            BeanUtils.copyProperties(orders, procurementTonnesPageRespDto);
            List<ProcurementTonnesRecordRespDto> list = new ArrayList<>();
            for (TrOrderRespDto order : orders.getList()) {
                // Each order costs one more remote detail call. An order whose detail fails adds
                // no rows, so the row count can differ from the page total copied above.
                for (TrOrderItemDto item : orderItems(order)) {
                    ProcurementTonnesRecordRespDto procurementTonnesRecordRespDto = new ProcurementTonnesRecordRespDto();
                    BeanUtils.copyProperties(order, procurementTonnesRecordRespDto);
                    // The order is copied first and the item entity second. Where both have a
                    // property with the same name, the item's value wins: for example, an id
                    // present on both ends up as the item's id.
                    BeanUtils.copyProperties(item.getTrOrderItemEo(), procurementTonnesRecordRespDto);
                    list.add(procurementTonnesRecordRespDto);
                }
            }
            procurementTonnesPageRespDto.setList(list);
            return procurementTonnesPageRespDto;
        }
        // Detail variant: the same per-item expansion and copy order as the tonnes branch, into a
        // different record type.
        ProcurementDetailPageRespDto procurementDetailPageRespDto = new ProcurementDetailPageRespDto();
        BeanUtils.copyProperties(orders, procurementDetailPageRespDto);
        List<ProcurementDetailRecordRespDto> list = new ArrayList<>();
        for (TrOrderRespDto order : orders.getList()) {
            for (TrOrderItemDto item : orderItems(order)) {
                ProcurementDetailRecordRespDto procurementDetailRecordRespDto = new ProcurementDetailRecordRespDto();
                BeanUtils.copyProperties(order, procurementDetailRecordRespDto);
                BeanUtils.copyProperties(item.getTrOrderItemEo(), procurementDetailRecordRespDto);
                list.add(procurementDetailRecordRespDto);
            }
        }
        procurementDetailPageRespDto.setList(list);
        return procurementDetailPageRespDto;
    }


    /**
     * 获取销售报表列表
     */
    @Override
    public SalePageRespDto getSalePageList(SalePageReqDto salePageReqDto) {
        TrOrderQueryDto trOrderQueryDto = orderQuery(salePageReqDto.getPageNum(), salePageReqDto.getPageSize(),
                salePageReqDto.getStatisticsBeginDate(), salePageReqDto.getStatisticsEndDate());
        // Same seller and customer filters as the discount report, but each order is expanded into
        // one row per item line.
        trOrderQueryDto.setSellerId(currentOrgId());
        trOrderQueryDto.setCustomerUsername(salePageReqDto.getCustomerName());
        PageInfo<TrOrderRespDto> orders = queryOrders(trOrderQueryDto);
        if (orders == null) {
            return null;
        }
        SalePageRespDto salePageRespDto = new SalePageRespDto();
        BeanUtils.copyProperties(orders, salePageRespDto);
        List<SaleRecordRespDto> list = new ArrayList<>();
        for (TrOrderRespDto order : orders.getList()) {
            for (TrOrderItemDto item : orderItems(order)) {
                SaleRecordRespDto saleRecordRespDto = new SaleRecordRespDto();
                BeanUtils.copyProperties(order, saleRecordRespDto);
                BeanUtils.copyProperties(item.getTrOrderItemEo(), saleRecordRespDto);
                // Set after both copies, so it replaces any customerName taken from the item
                // entity.
                saleRecordRespDto.setCustomerName(order.getCustomerUsername());
                list.add(saleRecordRespDto);
            }
        }
        salePageRespDto.setList(list);
        return salePageRespDto;
    }

    /**
     * 获取赠品情况表列表
     */
    @Override
    public OrderPresentBasePageRespDto getOrderPresentPageList(OrderPresentPageReqDto orderPresentPageReqDto) {
        // Only paging and the customer name are sent to the rebate APIs; no organisation filter is
        // set here.
        RebateUsedQueryDto rebateUsedQueryDto = new RebateUsedQueryDto();
        rebateUsedQueryDto.setPageNum(orderPresentPageReqDto.getPageNum());
        rebateUsedQueryDto.setPageSize(orderPresentPageReqDto.getPageSize());
        rebateUsedQueryDto.setCustomerName(orderPresentPageReqDto.getCustomerName());
        // Type 2 lists the money rebates gave on orders; any other type the goods.
        if (Integer.valueOf(2).equals(orderPresentPageReqDto.getType())) {
            // Money-rebate usage records. A non-SUCCESS result or a missing page returns null, as
            // in the other reports.
            ResponseDto<PageInfo<RebateMoneyEo>> responseDto = rebateMoneyQueryApi.queryRebateMoneyUsedRecord(rebateUsedQueryDto);
            if (!"SUCCESS".equals(responseDto.getResult()) || responseDto.getData() == null) {
                return null;
            }
            OrderPresentMoneyPageRespDto orderPresentMoneyPageRespDto = new OrderPresentMoneyPageRespDto();
            BeanUtils.copyProperties(responseDto.getData(), orderPresentMoneyPageRespDto);
            List<OrderPresentMoneyRecordRespDto> list = new ArrayList<>();
            for (RebateMoneyEo rebateMoneyEo : responseDto.getData().getList()) {
                OrderPresentMoneyRecordRespDto orderPresentMoneyRecordRespDto = new OrderPresentMoneyRecordRespDto();
                BeanUtils.copyProperties(rebateMoneyEo, orderPresentMoneyRecordRespDto);
                list.add(orderPresentMoneyRecordRespDto);
            }
            orderPresentMoneyPageRespDto.setList(list);
            return orderPresentMoneyPageRespDto;
        }
        // Goods-rebate consumption records, mapped one record per entity through a name-matched
        // copy.
        ResponseDto<PageInfo<RebateItemEo>> responseDto = rebateItemQueryApi.queryRebateItemConsume(rebateUsedQueryDto);
        if (!"SUCCESS".equals(responseDto.getResult()) || responseDto.getData() == null) {
            return null;
        }
        OrderPresentItemPageRespDto orderPresentItemPageRespDto = new OrderPresentItemPageRespDto();
        BeanUtils.copyProperties(responseDto.getData(), orderPresentItemPageRespDto);
        List<OrderPresentItemRecordRespDto> list = new ArrayList<>();
        for (RebateItemEo rebateItemEo : responseDto.getData().getList()) {
            OrderPresentItemRecordRespDto orderPresentItemRecordRespDto = new OrderPresentItemRecordRespDto();
            BeanUtils.copyProperties(rebateItemEo, orderPresentItemRecordRespDto);
            list.add(orderPresentItemRecordRespDto);
        }
        orderPresentItemPageRespDto.setList(list);
        return orderPresentItemPageRespDto;
    }

    /**
     * 当前用户所属组织
     */
    private Long currentOrgId() {
        // The user id comes from the current request context, so this works only inside a request
        // that carries one.
        UserDto userDto = iUserQueryApi.loadUserDetailById(ServiceContext.getContext().getRequestUserId()).getData();
        if (userDto == null || CollectionUtils.isEmpty(userDto.getOrgList())) {
            throw new TradeRuntimeException("用户未绑定组织");
        }
        // Only the first organisation in the list is used, so for a user with several
        // organisations the report scope depends on the order the user API returns.
        return userDto.getOrgList().get(0).getId();
    }

    /**
     * 订单分页查询条件：不含草稿，下单时间从开始日到结束日当天结束
     */
    private TrOrderQueryDto orderQuery(Integer pageNum, Integer pageSize, Date beginDate, Date endDate) {
        // Every order report passes its paging and dates through here, so a change affects the
        // discount, procurement and sale reports alike.
        TrOrderQueryDto trOrderQueryDto = new TrOrderQueryDto();
        trOrderQueryDto.setPageNum(pageNum);
        trOrderQueryDto.setPageSize(pageSize);
        // Fixed to 0 for every order report, so draft orders never appear.
        trOrderQueryDto.setIsTemporaryStatus(0);
        // The begin date is passed unchanged: a begin value with a time of day starts the window
        // at that time, and null leaves it open.
        trOrderQueryDto.setStartTime(beginDate);
        // The end date is widened to the last millisecond of its day. For example, an end of day D
        // at 14:30 is truncated to D 00:00, moved to D+1 00:00, then reduced to D 23:59:59.999. A
        // null end leaves the upper bound unset.
        if (endDate != null) {
            trOrderQueryDto.setEndTime(DateUtils.addMilliseconds(DateUtils.addDays(DateUtils.truncate(endDate, Calendar.DATE), 1), -1));
        }
        return trOrderQueryDto;
    }

    /**
     * Fetches one order page and gives null for a non-SUCCESS result; on SUCCESS it returns the
     * data as it is, which may itself be null.
     */
    private PageInfo<TrOrderRespDto> queryOrders(TrOrderQueryDto trOrderQueryDto) {
        // Logs the full filter as JSON before each order query.
        logger.info("报表订单查询，请求中台参数为：" + JSONObject.toJSONString(trOrderQueryDto));
        ResponseDto<PageInfo<TrOrderRespDto>> responseDto = tradeOrderQueryApi.queryPageOrder(trOrderQueryDto);
        return "SUCCESS".equals(responseDto.getResult()) ? responseDto.getData() : null;
    }

    /**
     * Loads one order's item lines through a separate detail call, falling back to an immutable
     * empty list when the call fails or returns no detail or no item list.
     */
    private List<TrOrderItemDto> orderItems(TrOrderRespDto order) {
        ResponseDto<TrOrderDto> responseDto = tradeOrderQueryApi.loadDetailById(order.getId());
        // Any failure yields an immutable empty list, so the caller's loop adds no rows for that
        // order rather than failing the page.
        if (!"SUCCESS".equals(responseDto.getResult()) || responseDto.getData() == null || responseDto.getData().getItemList() == null) {
            return Collections.emptyList();
        }
        return responseDto.getData().getItemList();
    }


    /**
     * 获取当前库存报表列表
     */
    @Override
    public StoragePageRespDto getStoragePageList(StoragePageReqDto storagePageReqDto) {
        // Unlike the order reports, every filter comes from the request, including organisation,
        // shop and tenant; currentOrgId is not consulted.
        StockQueryDto stockQueryDto = new StockQueryDto();
        stockQueryDto.setPageNum(storagePageReqDto.getPageNum());
        stockQueryDto.setPageSize(storagePageReqDto.getPageSize());
        stockQueryDto.setItemName(storagePageReqDto.getItemName());
        stockQueryDto.setCatalogName(storagePageReqDto.getCatalogName());
        stockQueryDto.setShopId(storagePageReqDto.getShopId());
        stockQueryDto.setOrgId(storagePageReqDto.getOrgId());
        stockQueryDto.setTenantId(storagePageReqDto.getTenantId());
        logger.info("库存查询，请求中台参数为：" + JSONObject.toJSONString(stockQueryDto));
        ResponseDto<PageInfo<StockEo>> pageInfoResponseDto = hsfIStockQueryApi.queryPageStock(stockQueryDto);
        // Only a SUCCESS result builds a response; anything else falls through to return null.
        if (pageInfoResponseDto.getResult().equals("SUCCESS")) {
            StoragePageRespDto storagePageRespDto = new StoragePageRespDto();
            List<StorageRecordRespDto> storageRecordRespDtos = new ArrayList<>();
            BeanUtils.copyProperties(pageInfoResponseDto.getData(), storagePageRespDto);
            // Running total of the raw item quantity over this page only, not across all pages.
            BigDecimal sotckNum = BigDecimal.ZERO;
            for (StockEo stockEo : pageInfoResponseDto.getData().getList()) {
                StorageRecordRespDto storageRecordRespDto = new StorageRecordRespDto();
                storageRecordRespDto.setAuditUnit(stockEo.getAccountUnit());
                storageRecordRespDto.setCatalogName(stockEo.getCatalogName());
                storageRecordRespDto.setStockNum(stockEo.getItemNum());
                storageRecordRespDto.setShopId(stockEo.getShopId());
                if (stockEo.getShopId() != null) {
                    // One user-API call per stock row that has a shop. If the lookup fails or
                    // finds nothing, the shop name is left unset instead of failing the report.
                    ResponseDto<UserShopEo> userShopEoResponseDto = iUserQueryApi.loadUserShop(stockEo.getShopId());
                    if (userShopEoResponseDto.getResult().equals("SUCCESS") && userShopEoResponseDto.getData() != null) {
                        storageRecordRespDto.setShopName(userShopEoResponseDto.getData().getName());
                    }
                }
                // String.valueOf renders a null stock item id as the text "null".
                storageRecordRespDto.setItemOperatorId(String.valueOf(stockEo.getStockItemId()));
                storageRecordRespDto.setItemCode(stockEo.getSkuCode());
                storageRecordRespDto.setItemName(stockEo.getItemName());
                // The audit quantity is the item quantity in the accounting unit. For example, a
                // conversion rate of 0.5 and 40 items gives 20.0. Without a rate the quantity is
                // used as it is.
                if (stockEo.getConversionRate() != null) {
                    storageRecordRespDto.setAuditNum(stockEo.getConversionRate().multiply(stockEo.getItemNum()));
                } else {
                    storageRecordRespDto.setAuditNum(stockEo.getItemNum());
                }
                // The record's unit takes the SKU name.
                storageRecordRespDto.setUnit(stockEo.getSkuName());
                storageRecordRespDtos.add(storageRecordRespDto);
                // The page total adds the unconverted item quantity, not the converted audit
                // quantity.
                sotckNum = sotckNum.add(stockEo.getItemNum());
            }
            storagePageRespDto.setList(storageRecordRespDtos);
            storagePageRespDto.setAllStockNumSum(sotckNum);
            return storagePageRespDto;
        }

        return null;
    }


    /**
     * 获取出入库报表列表
     */
    @Override
    public InOutStoragePageRespDto getInOutStoragePageList(InOutStoragePageReqDto inOutStoragePageReqDto) {
        StockOutOrInInfoQueryDto stockOutOrInInfoQueryDto = new StockOutOrInInfoQueryDto();
        // Dates are sent as day-only strings, so any time of day in the request is dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (inOutStoragePageReqDto.getStatisticsBeginDate() != null) {
            stockOutOrInInfoQueryDto.setStartTime(sdf.format(inOutStoragePageReqDto.getStatisticsBeginDate()));
        }
        if (inOutStoragePageReqDto.getStatisticsEndDate() != null) {
            stockOutOrInInfoQueryDto.setEndTime(sdf.format(inOutStoragePageReqDto.getStatisticsEndDate()));
        }
        stockOutOrInInfoQueryDto.setType(inOutStoragePageReqDto.getOperationType());
        stockOutOrInInfoQueryDto.setPageSize(inOutStoragePageReqDto.getPageSize());
        stockOutOrInInfoQueryDto.setPageNum(inOutStoragePageReqDto.getPageNum());
        stockOutOrInInfoQueryDto.setShopId(inOutStoragePageReqDto.getShopId());
        stockOutOrInInfoQueryDto.setOutOrInNo(inOutStoragePageReqDto.getOutOrInNo());
        stockOutOrInInfoQueryDto.setAssociateNo(inOutStoragePageReqDto.getAssociateNo());
        stockOutOrInInfoQueryDto.setTenantId(inOutStoragePageReqDto.getTenantId());
        stockOutOrInInfoQueryDto.setItemName(inOutStoragePageReqDto.getItemName());
        stockOutOrInInfoQueryDto.setItemOperatorId(inOutStoragePageReqDto.getItemOperatorId());
        stockOutOrInInfoQueryDto.setOperator(inOutStoragePageReqDto.getOperator());
        // Status is fixed to 0 for every in/out query.
        stockOutOrInInfoQueryDto.setStatus(0);
        logger.info("查询出入库记录Dto为：" + JSONObject.toJSONString(stockOutOrInInfoQueryDto));
        ResponseDto<PageInfo<StockOutOrInInfoRespDto>> responseDto = hsfIStockQueryApi.queryStockOutOrInInfo(stockOutOrInInfoQueryDto);
        // The first query returns the requested page, which supplies the displayed rows and the
        // page metadata.
        if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
            // Repeats the same filters as one page holding every match, so the in/out totals cover
            // the whole result. For example, a total of 57 becomes page 1 of size 57. The long
            // total is cast to int for the page size.
            stockOutOrInInfoQueryDto.setPageNum(1);
            stockOutOrInInfoQueryDto.setPageSize((int) responseDto.getData().getTotal());
            ResponseDto<PageInfo<StockOutOrInInfoRespDto>> responseDtoo = hsfIStockQueryApi.queryStockOutOrInInfo(stockOutOrInInfoQueryDto);
            Long inSumNum = 0L;
            Long ounSUmNum = 0L;
            // Type 1 adds to the outbound total and type 2 to the inbound total. Null quantities
            // are skipped, and any other type counts toward neither.
            for (StockOutOrInInfoRespDto stockOutOrInInfoRespDto : responseDtoo.getData().getList()) {
                if (stockOutOrInInfoRespDto.getType() == 1 && stockOutOrInInfoRespDto.getOutOrInNum() != null) {
                    ounSUmNum = ounSUmNum + stockOutOrInInfoRespDto.getOutOrInNum();
                }
                if (stockOutOrInInfoRespDto.getType() == 2 && stockOutOrInInfoRespDto.getOutOrInNum() != null) {
                    inSumNum = inSumNum + stockOutOrInInfoRespDto.getOutOrInNum();
                }
            }
            InOutStoragePageRespDto inOutStoragePageRespDto = new InOutStoragePageRespDto();
            // Page metadata comes from the first, paged response, not from the full-result query.
            BeanUtils.copyProperties(responseDto.getData(), inOutStoragePageRespDto);
            List<InOutStorageRecordRespDto> inOutStorageRecordRespDtos = new ArrayList<>();
            // Rows are built only from the requested page.
            for (StockOutOrInInfoRespDto stockOutOrInInfoRespDto : responseDto.getData().getList()) {
                InOutStorageRecordRespDto inOutStorageRecordRespDto = new InOutStorageRecordRespDto();
                inOutStorageRecordRespDto.setBeginStock(stockOutOrInInfoRespDto.getBeginStock());
                inOutStorageRecordRespDto.setBusinessTime(stockOutOrInInfoRespDto.getOutOrInTime());
                inOutStorageRecordRespDto.setEndStock(stockOutOrInInfoRespDto.getEndStock());
                inOutStorageRecordRespDto.setInOutNo(stockOutOrInInfoRespDto.getOutOrInNo());
                inOutStorageRecordRespDto.setCatalogName(stockOutOrInInfoRespDto.getCatalogName());
                if (stockOutOrInInfoRespDto.getType() == 1) {
                    if (stockOutOrInInfoRespDto.getOutOrInNum() != null) {
                        // The display quantity is signed by direction: outbound 5 gives "-5" and
                        // inbound 5 gives "+5". A null quantity gives "0", with a numeric 0 in the
                        // matching out or in field.
                        inOutStorageRecordRespDto.setNum("-" + stockOutOrInInfoRespDto.getOutOrInNum());
                        inOutStorageRecordRespDto.setOutNum(stockOutOrInInfoRespDto.getOutOrInNum());
                    } else {
                        inOutStorageRecordRespDto.setNum("0");
                        inOutStorageRecordRespDto.setOutNum(0L);
                    }
                    // Labelled as outbound. A record whose type is neither 1 nor 2 gets no label,
                    // no display quantity and no in or out amount.
                    inOutStorageRecordRespDto.setOperationType("出库");
                }
                if (stockOutOrInInfoRespDto.getType() == 2) {
                    if (stockOutOrInInfoRespDto.getOutOrInNum() != null) {
                        inOutStorageRecordRespDto.setNum("+" + stockOutOrInInfoRespDto.getOutOrInNum());
                        inOutStorageRecordRespDto.setInNum(stockOutOrInInfoRespDto.getOutOrInNum());
                    } else {
                        inOutStorageRecordRespDto.setNum("0");
                        inOutStorageRecordRespDto.setInNum(0L);
                    }
                    inOutStorageRecordRespDto.setOperationType("入库");
                }
                // As in the current-stock report, the record's skuName takes the item name and
                // unit takes the SKU name.
                inOutStorageRecordRespDto.setSkuName(stockOutOrInInfoRespDto.getItemName());
                inOutStorageRecordRespDto.setSkuCode(stockOutOrInInfoRespDto.getSkuCode());
                inOutStorageRecordRespDto.setUnit(stockOutOrInInfoRespDto.getSkuName());
                inOutStorageRecordRespDto.setOperator(stockOutOrInInfoRespDto.getOperator());
                inOutStorageRecordRespDto.setAssociateNo(stockOutOrInInfoRespDto.getAssociateNo());
                inOutStorageRecordRespDtos.add(inOutStorageRecordRespDto);
            }
            // Totals come from the full-result pass, while the list holds only the current page.
            inOutStoragePageRespDto.setInStockNum(inSumNum);
            inOutStoragePageRespDto.setOutStockNum(ounSUmNum);
            inOutStoragePageRespDto.setList(inOutStorageRecordRespDtos);
            return inOutStoragePageRespDto;

        }

        return null;
    }
}
