/*
 * Reads paged usage records for three rebate kinds (item, money and points) from three remote
 * query APIs, reshapes each page into one shared response type, and can turn a full result set
 * into spreadsheet row objects. Each query method copies the request into a remote query object by
 * matching property names and throws when the remote result is not SUCCESS. It returns null for a
 * missing or empty page, and otherwise maps every entity to a RebateUsedListRespDto while carrying
 * the page number, size, page count and total across. The export method picks one query by rebate
 * type, runs it twice to gather all rows into one page, and copies each row into a type-specific
 * Excel DTO numbered from 1. No state is kept between calls beyond the three injected API clients.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedListRespDto;
import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedRecordListReqDto;
import com.valderex.app.trade.dto.rebateUsedRecord.RebateUsedRecordListRespDto;
import com.valderex.app.trade.excel.ExcelDto;
import com.valderex.app.trade.excel.rebateUsed.RebateItemUsedRecordExcelDto;
import com.valderex.app.trade.excel.rebateUsed.RebateMoneyUsedRecordExcelDto;
import com.valderex.app.trade.excel.rebateUsed.RebatePointUsedRecordExcelDto;
import com.valderex.app.trade.service.IRebateUsedRecordService;
import com.valderex.center.bill.api.query.IRebateItemQueryApi;
import com.valderex.center.bill.api.query.IRebateMoneyQueryApi;
import com.valderex.center.bill.api.query.IWaterPointQueryApi;
import com.valderex.center.bill.dto.request.RebateUsedQueryDto;
import com.valderex.center.bill.eo.RebateItemEo;
import com.valderex.center.bill.eo.RebateMoneyEo;
import com.valderex.center.bill.eo.WaterPointsEo;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class RebateUsedRecordServiceImpl implements IRebateUsedRecordService {

    /**
     * 返物api
     */
    @Resource
    private IRebateItemQueryApi rebateItemQueryApi;

    /**
     * 返钱api
     */
    @Resource
    private IRebateMoneyQueryApi rebateMoneyQueryApi;

    /**
     * 返积分api
     */
    @Resource
    private IWaterPointQueryApi waterPointQueryApi;

    /**
     * 查询返物使用记录列表
     *
     * @param rebateUsedRecordListReqDto 查询请求参数
     * @return
     */
    @Override
    public RebateUsedRecordListRespDto queryRebateItemUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {

        // This object is created before the remote call but only returned on the non-empty path.
        // The null-page and empty-list cases return null, not this empty object.
        RebateUsedRecordListRespDto rebateUsedRecordListRespDto = new RebateUsedRecordListRespDto();

        RebateUsedQueryDto rebateUsedQueryDto = new RebateUsedQueryDto();
        // Spring BeanUtils copies only properties whose names and types match on both sides, so
        // paging and filter values reach the remote query only if RebateUsedQueryDto declares them
        // the same way.
        BeanUtils.copyProperties(rebateUsedRecordListReqDto, rebateUsedQueryDto);

        ResponseDto<PageInfo<RebateItemEo>> responseDto = rebateItemQueryApi.queryRebateItemConsume(rebateUsedQueryDto);

        // Any result other than the literal SUCCESS becomes a business exception with a fixed
        // message, and the page data is never read in that case.
        if (!responseDto.getResult().equals("SUCCESS")) {
            throw new CommonBusinessRuntimeException("\u8c03\u7528\u4e2d\u53f0\u63a5\u53e3\u67e5\u8be2\u8fd4\u7269\u7c7b\u578b\u4f7f\u7528\u8bb0\u5f55\u5206\u9875\u51fa\u9519!");
        }

        PageInfo<RebateItemEo> pageInfo = responseDto.getData();
        List<RebateItemEo> rebateItemEos = null;

        // A null page and an empty list both yield null, so callers get no paging metadata in
        // either case and must null-check the return value.
        if (null == pageInfo) {
            return null;
        } else {

            rebateItemEos = pageInfo.getList();

            if (CollectionUtils.isEmpty(rebateItemEos)) {
                return null;
            } else {

                List<RebateUsedListRespDto> rebateUsedListRespDtos = Lists.newLinkedList();

                rebateItemEos.forEach(rebateItemEo -> {

                    RebateUsedListRespDto rebateUsedListRespDto = new RebateUsedListRespDto();

                    // Same-named fields are copied first. The explicit setters below then fill the
                    // amount fields, whose names or forms differ between the entity and the
                    // response.
                    BeanUtils.copyProperties(rebateItemEo, rebateUsedListRespDto);

                    rebateUsedListRespDto.setInitialAmount(rebateItemEo.getRebateTotalAmount());
                    // The used amount becomes a signed string, so a value of 25 gives "-25". The
                    // null check keeps a missing amount null instead of letting string
                    // concatenation produce "-null".
                    rebateUsedListRespDto.setUsedAmount(rebateItemEo.getUsedAmount() != null ? "-" + rebateItemEo.getUsedAmount() : null);

                    // The left amount is the total minus the value recorded before use, not minus
                    // the used amount. For example, total 100 with useBefore 30 gives 70. A null
                    // useBefore counts as 0, so the same total gives 100, and a null total yields
                    // null.
                    rebateUsedListRespDto.setLeftAmount(rebateItemEo.getRebateTotalAmount() != null ?
                            rebateItemEo.getRebateTotalAmount().subtract(
                                    rebateItemEo.getRebateUseBefore() != null ? rebateItemEo.getRebateUseBefore() : new BigDecimal(0)) : null);

                    rebateUsedListRespDtos.add(rebateUsedListRespDto);

                });

                rebateUsedRecordListRespDto.setList(rebateUsedListRespDtos);
                // Paging metadata is taken from the remote PageInfo unchanged, so total counts all
                // matching records, not just the rows on this page.
                rebateUsedRecordListRespDto.setPageNum(pageInfo.getPageNum());
                rebateUsedRecordListRespDto.setPageSize(pageInfo.getPageSize());
                rebateUsedRecordListRespDto.setPages(pageInfo.getPages());
                rebateUsedRecordListRespDto.setTotal(pageInfo.getTotal());

                return rebateUsedRecordListRespDto;
            }

        }


    }

    /**
     * 查询返现金使用记录列表
     *
     * @param rebateUsedRecordListReqDto 查询请求参数
     * @return
     */
    @Override
    public RebateUsedRecordListRespDto queryRebateMoneyUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {
        // This follows the same flow as the item query, but it fills the balance fields and moves
        // the order number into billNo.
        RebateUsedRecordListRespDto rebateUsedRecordListRespDto = new RebateUsedRecordListRespDto();

        RebateUsedQueryDto rebateUsedQueryDto = new RebateUsedQueryDto();
        BeanUtils.copyProperties(rebateUsedRecordListReqDto, rebateUsedQueryDto);

        ResponseDto<PageInfo<RebateMoneyEo>> responseDto = rebateMoneyQueryApi.queryRebateMoneyUsedRecord(rebateUsedQueryDto);

        if (!responseDto.getResult().equals("SUCCESS")) {
            throw new CommonBusinessRuntimeException("\u8c03\u7528\u4e2d\u53f0\u63a5\u53e3\u67e5\u8be2\u8fd4\u94b1\u7c7b\u578b\u4f7f\u7528\u8bb0\u5f55\u5206\u9875\u51fa\u9519!");
        }

        PageInfo<RebateMoneyEo> pageInfo = responseDto.getData();
        List<RebateMoneyEo> rebateMoneyEos = null;

        if (null == pageInfo) {
            return null;
        } else {

            rebateMoneyEos = pageInfo.getList();

            if (CollectionUtils.isEmpty(rebateMoneyEos)) {
                return null;
            } else {

                List<RebateUsedListRespDto> rebateUsedListRespDtos = Lists.newLinkedList();

                rebateMoneyEos.forEach(rebateMoneyEo -> {

                    RebateUsedListRespDto rebateUsedListRespDto = new RebateUsedListRespDto();

                    BeanUtils.copyProperties(rebateMoneyEo, rebateUsedListRespDto);

                    rebateUsedListRespDto.setInitialBalance(rebateMoneyEo.getRebateTotalAmount());
                    // The used balance is prefixed with a minus sign for display, and stays null
                    // when the entity has none.
                    rebateUsedListRespDto.setUsedBalance(rebateMoneyEo.getUsedBalance() != null ? "-" + rebateMoneyEo.getUsedBalance() : null);
                    // The left balance is total minus the before-use value, with null treated as
                    // 0. For example, total 80 and useBefore 20 give 60.
                    rebateUsedListRespDto.setLeftBalance(rebateMoneyEo.getRebateTotalAmount() != null ?
                            rebateMoneyEo.getRebateTotalAmount().subtract(
                                    rebateMoneyEo.getRebateUseBefore() != null ? rebateMoneyEo.getRebateUseBefore() : new BigDecimal(0)) : null);
                    // billNo carries the order number here, and the money export copies it back
                    // into orderNo on each spreadsheet row.
                    rebateUsedListRespDto.setBillNo(rebateMoneyEo.getOrderNo());

                    rebateUsedListRespDtos.add(rebateUsedListRespDto);

                });

                rebateUsedRecordListRespDto.setList(rebateUsedListRespDtos);
                rebateUsedRecordListRespDto.setPageNum(pageInfo.getPageNum());
                rebateUsedRecordListRespDto.setPageSize(pageInfo.getPageSize());
                rebateUsedRecordListRespDto.setPages(pageInfo.getPages());
                rebateUsedRecordListRespDto.setTotal(pageInfo.getTotal());

                return rebateUsedRecordListRespDto;
            }

        }

    }

    /**
     * 查询返积分使用记录列表
     *
     * @param rebateUsedRecordListReqDto 查询请求参数
     * @return
     */
    @Override
    public RebateUsedRecordListRespDto queryRebatePointUsedRecord(RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {

        // The mapping is the same as in the other two queries, written with early returns, and the
        // points fields are filled instead of amount or balance fields.
        RebateUsedRecordListRespDto rebateUsedRecordListRespDto = new RebateUsedRecordListRespDto();

        RebateUsedQueryDto rebateUsedQueryDto = new RebateUsedQueryDto();
        BeanUtils.copyProperties(rebateUsedRecordListReqDto, rebateUsedQueryDto);

        ResponseDto<PageInfo<WaterPointsEo>> responseDto = waterPointQueryApi.queryRebatePointUsedRecord(rebateUsedQueryDto);

        if (!responseDto.getResult().equals("SUCCESS")) {
            throw new CommonBusinessRuntimeException("\u8c03\u7528\u4e2d\u53f0\u63a5\u53e3\u67e5\u8be2\u8fd4\u79ef\u5206\u7c7b\u578b\u4f7f\u7528\u8bb0\u5f55\u5206\u9875\u51fa\u9519!");
        }

        List<WaterPointsEo> waterPointsEos = null;
        PageInfo<WaterPointsEo> pageInfo = responseDto.getData();
        // A missing page returns null before any list access, as in the other queries.
        if (null == pageInfo) return null;

        waterPointsEos = pageInfo.getList();
        if (CollectionUtils.isEmpty(waterPointsEos)) return null;

        List<RebateUsedListRespDto> rebateUsedListRespDtos = Lists.newLinkedList();

        waterPointsEos.forEach(waterPointsEo -> {

            RebateUsedListRespDto rebateUsedListRespDto = new RebateUsedListRespDto();

            BeanUtils.copyProperties(waterPointsEo, rebateUsedListRespDto);

            rebateUsedListRespDto.setInitialPoint(waterPointsEo.getRebateTotalAmount());
            // The consumed points are shown negated as text, so 40 becomes "-40".
            rebateUsedListRespDto.setConsumePoint(waterPointsEo.getConsumePoint() != null ? "-" + waterPointsEo.getConsumePoint() : null);
            // For example, a total of 500 points with 120 recorded before use gives 380 left. A
            // null before-use value leaves 500, and a null total gives null.
            rebateUsedListRespDto.setLeftPoint(waterPointsEo.getRebateTotalAmount() != null ?
                    waterPointsEo.getRebateTotalAmount().subtract(
                            waterPointsEo.getRebateUseBefore() != null ? waterPointsEo.getRebateUseBefore() : new BigDecimal(0)) : null);

            rebateUsedListRespDtos.add(rebateUsedListRespDto);

        });

        rebateUsedRecordListRespDto.setList(rebateUsedListRespDtos);
        rebateUsedRecordListRespDto.setPageNum(pageInfo.getPageNum());
        rebateUsedRecordListRespDto.setPageSize(pageInfo.getPageSize());
        rebateUsedRecordListRespDto.setPages(pageInfo.getPages());
        rebateUsedRecordListRespDto.setTotal(pageInfo.getTotal());

        return rebateUsedRecordListRespDto;
    }

    /**
     * 导出返利使用记录列表
     *
     * @param rebateUsedRecordListReqDto 查询请求参数
     * @return
     */
    @Override
    public List<? extends ExcelDto> exportRebateUsedRecordList(RebateUsedRecordListReqDto rebateUsedRecordListReqDto) {

        // Type 1 selects money records and 2 selects item records. Any other value falls through
        // to points records.
        if (rebateUsedRecordListReqDto.getRebateType() == 1) {

            // This first call fetches whatever page the request names, and only its total is used,
            // to size the second call.
            RebateUsedRecordListRespDto rebateUsedRecordListRespDto = queryRebateMoneyUsedRecord(rebateUsedRecordListReqDto);
            // If the first page is missing or empty, nothing is exported and the second call is
            // skipped.
            if (rebateUsedRecordListRespDto == null) {
                return null;
            }

            // The first query only learns the total; its page size is then widened to the total
            // and the first page is fetched again so one call returns every row. This mutates the
            // caller's request object. A total of zero never reaches here because an empty page
            // already returned null.
            rebateUsedRecordListReqDto.setPageNum(1);
            rebateUsedRecordListReqDto.setPageSize((int) rebateUsedRecordListRespDto.getTotal());
            rebateUsedRecordListRespDto = queryRebateMoneyUsedRecord(rebateUsedRecordListReqDto);

            // The second call can still come back null or empty, for example if the records change
            // between the two calls. That case skips the mapping and reaches the final return of
            // null.
            if (rebateUsedRecordListRespDto != null && CollectionUtils.isNotEmpty(rebateUsedRecordListRespDto.getList())) {

                List<RebateUsedListRespDto> rebateUsedListRespDtos = rebateUsedRecordListRespDto.getList();

                List<RebateMoneyUsedRecordExcelDto> rebateMoneyUsedRecordExcelDtos = Lists.newLinkedList();

                rebateUsedListRespDtos.forEach(rebateUsedListRespDto -> {

                    RebateMoneyUsedRecordExcelDto rebateMoneyUsedRecordExcelDto = new RebateMoneyUsedRecordExcelDto();

                    // The display fields prepared by the money query (signed used balance, left
                    // balance) are carried into the Excel DTO wherever names and types match.
                    BeanUtils.copyProperties(rebateUsedListRespDto, rebateMoneyUsedRecordExcelDto);

                    // The row number is the element's position in the source list plus one, found
                    // with indexOf, so the first exported row is numbered 1.
                    rebateMoneyUsedRecordExcelDto.setRowNo(rebateUsedListRespDtos.indexOf(rebateUsedListRespDto) + 1);
                    // This puts the order number back under orderNo, since the response DTO held
                    // it as billNo.
                    rebateMoneyUsedRecordExcelDto.setOrderNo(rebateUsedListRespDto.getBillNo());

                    rebateMoneyUsedRecordExcelDtos.add(rebateMoneyUsedRecordExcelDto);
                });

                return rebateMoneyUsedRecordExcelDtos;

            }

        } else if (rebateUsedRecordListReqDto.getRebateType() == 2) {

            // The item branch repeats the two-pass fetch of the money branch but uses the item
            // query and its amount fields.
            RebateUsedRecordListRespDto rebateUsedRecordListRespDto = queryRebateItemUsedRecord(rebateUsedRecordListReqDto);
            if (rebateUsedRecordListRespDto == null) {
                return null;
            }

            rebateUsedRecordListReqDto.setPageNum(1);
            // As in the money branch, the request object is reset to page 1 and widened to the
            // total reported by the first call.
            rebateUsedRecordListReqDto.setPageSize((int) rebateUsedRecordListRespDto.getTotal());
            rebateUsedRecordListRespDto = queryRebateItemUsedRecord(rebateUsedRecordListReqDto);

            if (rebateUsedRecordListRespDto != null && CollectionUtils.isNotEmpty(rebateUsedRecordListRespDto.getList())) {

                List<RebateUsedListRespDto> rebateUsedListRespDtos = rebateUsedRecordListRespDto.getList();

                List<RebateItemUsedRecordExcelDto> rebateItemUsedRecordExcelDtos = Lists.newLinkedList();

                rebateUsedListRespDtos.forEach(rebateUsedListRespDto -> {

                    RebateItemUsedRecordExcelDto rebateItemUsedRecordExcelDto = new RebateItemUsedRecordExcelDto();

                    BeanUtils.copyProperties(rebateUsedListRespDto, rebateItemUsedRecordExcelDto);

                    // Item rows need no extra field mapping beyond the row number, because the
                    // property copy above supplies the rest.
                    rebateItemUsedRecordExcelDto.setRowNo(rebateUsedListRespDtos.indexOf(rebateUsedListRespDto) + 1);

                    rebateItemUsedRecordExcelDtos.add(rebateItemUsedRecordExcelDto);
                });

                return rebateItemUsedRecordExcelDtos;

            }

        } else {

            // The points branch covers every rebate type other than 1 and 2, and uses the same
            // two-pass fetch.
            RebateUsedRecordListRespDto rebateUsedRecordListRespDto = queryRebatePointUsedRecord(rebateUsedRecordListReqDto);
            if (rebateUsedRecordListRespDto == null) {
                return null;
            }

            rebateUsedRecordListReqDto.setPageNum(1);
            // The page size comes from the first call's total, and the caller's request is changed
            // in place.
            rebateUsedRecordListReqDto.setPageSize((int) rebateUsedRecordListRespDto.getTotal());
            rebateUsedRecordListRespDto = queryRebatePointUsedRecord(rebateUsedRecordListReqDto);

            if (rebateUsedRecordListRespDto != null && CollectionUtils.isNotEmpty(rebateUsedRecordListRespDto.getList())) {

                List<RebateUsedListRespDto> rebateUsedListRespDtos = rebateUsedRecordListRespDto.getList();

                List<RebatePointUsedRecordExcelDto> rebatePointUsedRecordExcelDtos = Lists.newLinkedList();

                rebateUsedListRespDtos.forEach(rebateUsedListRespDto -> {

                    RebatePointUsedRecordExcelDto rebatePointUsedRecordExcelDto = new RebatePointUsedRecordExcelDto();

                    BeanUtils.copyProperties(rebateUsedListRespDto, rebatePointUsedRecordExcelDto);

                    // The points rows are numbered from 1 by list position, like the other two
                    // exports.
                    rebatePointUsedRecordExcelDto.setRowNo(rebateUsedListRespDtos.indexOf(rebateUsedListRespDto) + 1);

                    rebatePointUsedRecordExcelDtos.add(rebatePointUsedRecordExcelDto);
                });

                return rebatePointUsedRecordExcelDtos;

            }

        }

        // This is reached only when the second query in the chosen branch returns null or an empty
        // list.
        return null;
    }
}
