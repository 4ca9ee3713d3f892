/*
 * Serves the report pages: seven POST page queries (customer balance, discount, procurement, sale,
 * order reward, storage, in/out storage detail), each passing its request DTO to IReportService
 * and wrapping the result in a RestResponse. The two export endpoints reuse the storage and in/out
 * storage queries: they overwrite the paging fields to fetch one large page, copy each record into
 * a spreadsheet row DTO with a 1-based row number, and hand the rows to ExportExcelUtil, returning
 * the string it yields. Both exports throw TradeRuntimeException when the service returns null or
 * writing fails.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageReqDto;
import com.valderex.app.trade.dto.report.customerBalance.CustomerBalancePageRespDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageReqDto;
import com.valderex.app.trade.dto.report.discount.DiscountDetailPageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentItemPageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentMoneyPageRespDto;
import com.valderex.app.trade.dto.report.orderPresent.OrderPresentPageReqDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementDetailPageRespDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementPageReqDto;
import com.valderex.app.trade.dto.report.procurement.ProcurementTonnesPageRespDto;
import com.valderex.app.trade.dto.report.sale.SalePageReqDto;
import com.valderex.app.trade.dto.report.sale.SalePageRespDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.InOutStoragePageRespDto;
import com.valderex.app.trade.dto.report.storage.InOutStorageRecordRespDto;
import com.valderex.app.trade.dto.report.storage.StoragePageReqDto;
import com.valderex.app.trade.dto.report.storage.StoragePageRespDto;
import com.valderex.app.trade.dto.report.storage.StorageRecordRespDto;
import com.valderex.app.trade.excel.dto.StockExcelDto;
import com.valderex.app.trade.excel.dto.StockInOutExcelDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IReportService;
import com.valderex.app.trade.util.ExportExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 报表相关业务
 * </p>
 *
 */
@RestController
@Api(tags = "报表接口")
@RequestMapping(value = "/v1/valderex/trade/report")
public class ReportController implements IReportController {
	
	/**
	 * Source of every report query; both exports call the same service methods as the matching
	 * page queries.
	 */
	@Autowired
	private IReportService reportService;
	/**
	 * Turns the row DTO lists into a spreadsheet on the HTTP response.
	 */
	@Autowired
	private ExportExcelUtil exportExcelUtil;

	/**
	 * 客户余额表分页查询
	 * 
	 * @param customerBalancePageReqDto
	 * @return
	 */
	@ApiOperation(value = "客户余额报表分页查询", response = CustomerBalancePageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/customerBalance/get", method = RequestMethod.POST)
	public RestResponse getCustomerBalancePageList(@RequestBody CustomerBalancePageReqDto customerBalancePageReqDto) {
		return new RestResponse(reportService.getCustomerBalancePageList(customerBalancePageReqDto));
	}

	/**
	 * 折扣报表分页查询
	 *
	 * @param discountDetailPageReqDto
	 * @return
	 */
	@ApiOperation(value = "折扣报表分页查询", response = DiscountDetailPageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/discountDetail/get", method = RequestMethod.POST)
	public RestResponse getDiscountDetailPageList(@RequestBody DiscountDetailPageReqDto discountDetailPageReqDto) {
		return new RestResponse(reportService.getDiscountDetailPageList(discountDetailPageReqDto));
	}

	/**
	 * 采购报表分页查询
	 *
	 * @param procurementPageReqDto
	 * @return
	 */
	@ApiOperation(value = "采购报表分页查询", httpMethod = "POST")
	@ApiResponses({
			// The annotations list two possible body types for the same 200 status, a detail shape
			// and a tonnes shape; they only document the API and do not choose between them.
			@ApiResponse(code = 200, message = "success", response = ProcurementDetailPageRespDto.class),
			@ApiResponse(code = 200, message = "success", response = ProcurementTonnesPageRespDto.class)
	})
	@ResponseBody
	@RequestMapping(value = "/procurement/get", method = RequestMethod.POST)
	public RestResponse getProcurementPageList(@RequestBody ProcurementPageReqDto procurementPageReqDto) {
		return new RestResponse(reportService.getProcurementPageList(procurementPageReqDto));
	}

	/**
	 * 销售报表分页查询
	 *
	 * @param salePageReqDto
	 * @return
	 */
	@ApiOperation(value = "销售报表分页查询", response = SalePageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/sale/get", method = RequestMethod.POST)
	public RestResponse getSalePageList(@RequestBody SalePageReqDto salePageReqDto) {
		return new RestResponse(reportService.getSalePageList(salePageReqDto));
	}

	/**
	 * 订单奖励报表分页查询
	 *
	 * @param orderPresentPageReqDto
	 * @return
	 */
	@ApiOperation(value = "订单奖励报表分页查询", httpMethod = "POST")
	@ApiResponses({
			// Same pattern as the procurement report: money-shaped and item-shaped bodies are both
			// listed for one status code, for API documentation only.
			@ApiResponse(code = 200, message = "success", response = OrderPresentMoneyPageRespDto.class),
			@ApiResponse(code = 200, message = "success", response = OrderPresentItemPageRespDto.class)
	})
	@ResponseBody
	@RequestMapping(value = "/orderPresent/get", method = RequestMethod.POST)
	public RestResponse getOrderPresentPageList(@RequestBody OrderPresentPageReqDto orderPresentPageReqDto) {
		return new RestResponse(reportService.getOrderPresentPageList(orderPresentPageReqDto));
	}

	/**
	 * 库存报表分页查询
	 *
	 * @param storagePageReqDto
	 * @return
	 */
	@ApiOperation(value = "库存报表分页查询", response = StoragePageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/storage/get", method = RequestMethod.POST)
	public RestResponse getStoragePageList(@RequestBody StoragePageReqDto storagePageReqDto) {
		return new RestResponse(reportService.getStoragePageList(storagePageReqDto));
	}

	/**
	 * 库存报表导出
	 *
	 * @param storagePageReqDto
	 * @return
	 */
	@ApiOperation(value = "库存报表导出", response = StoragePageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/storage/export", method = RequestMethod.POST)
	public RestResponse exportStoragePageList(@RequestBody StoragePageReqDto storagePageReqDto, HttpServletResponse response) {
		// Paging is overwritten whatever the caller sent, so the export runs one query for page 1
		// with up to 100000 rows; records beyond that count are not exported.
		storagePageReqDto.setPageNum(1);
		storagePageReqDto.setPageSize(100000);
		StoragePageRespDto storagePageRespDto = reportService.getStoragePageList(storagePageReqDto);
		// Only a null result is refused; a non-null result with an empty list still produces a
		// spreadsheet with no data rows.
		if(storagePageRespDto != null){
			List<StorageRecordRespDto> stockInOutExcelDtos = storagePageRespDto.getList();
			List<StockExcelDto> excelDtos = new ArrayList<>();
			for (int i = 0; i < stockInOutExcelDtos.size(); i++) {
				StockExcelDto stockExcelDto = new StockExcelDto();
				// Copies properties with matching names and compatible types from the report
				// record into the row DTO.
				BeanUtils.copyProperties(stockInOutExcelDtos.get(i), stockExcelDto);
				// Set after the copy so a same-named property on the record cannot replace it;
				// record i gets number i + 1, so the first record is row 1.
				stockExcelDto.setRowNo(i + 1);
				excelDtos.add(stockExcelDto);
			}
			try {
				// The string the writer returns becomes the response body.
				String url = exportExcelUtil.downloadExcel(response,"库存表",excelDtos);
				return new RestResponse(url);
			} catch (IOException e) {
				// Write failures become a runtime exception here, whereas the rebate export
				// answers them with a null body.
				throw new TradeRuntimeException("导出模板，IO异常");
			}
		}
		// Reached only when the service returned null.
		throw new TradeRuntimeException("没有库存信息，无法导出");
	}

	/**
	 * 报表 - 所有商品出入库明细表
	 *
	 * @param inOutStoragePageReqDto
	 * @return
	 */
	@ApiOperation(value = "所有商品出入库明细分页查询", response = StoragePageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/inOrOutStorage/get", method = RequestMethod.POST)
	public RestResponse getInorOutStoragePageList(@RequestBody InOutStoragePageReqDto inOutStoragePageReqDto) {
		// Same service call the in/out export below makes, but with the caller's paging left as
		// sent.
		return new RestResponse(reportService.getInOutStoragePageList(inOutStoragePageReqDto));
	}

	/**
	 * 所有商品出入库明细导出
	 *
	 * @param inOutStoragePageReqDto
	 * @return
	 */
	@ApiOperation(value = "所有商品出入库明细excel导出", response = StoragePageRespDto.class, httpMethod = "POST")
	@ResponseBody
	@RequestMapping(value = "/inOrOutStorage/export", method = RequestMethod.POST)
	public RestResponse exportInorOutStoragePageList(@RequestBody InOutStoragePageReqDto inOutStoragePageReqDto,HttpServletResponse response) {
		// As in the storage export, paging is forced to page 1 of up to 100000 records.
		inOutStoragePageReqDto.setPageNum(1);
		inOutStoragePageReqDto.setPageSize(100000);
		InOutStoragePageRespDto inOutStoragePageRespDto = reportService.getInOutStoragePageList(inOutStoragePageReqDto);
		if(inOutStoragePageRespDto != null) {
			List<InOutStorageRecordRespDto> stockInOutExcelDtos = inOutStoragePageRespDto.getList();
			List<StockInOutExcelDto> excelDtos = new ArrayList<>();
			for (int i = 0; i < stockInOutExcelDtos.size(); i++) {
				StockInOutExcelDto stockInOutExcelDto = new StockInOutExcelDto();
				// Here the row number is set before copying, so it survives only while the record
				// type has no readable property of the same name; a matching one would be copied
				// over it.
				stockInOutExcelDto.setRowNo(i + 1);
				BeanUtils.copyProperties(stockInOutExcelDtos.get(i), stockInOutExcelDto);
				excelDtos.add(stockInOutExcelDto);
			}
			try {
				String url = exportExcelUtil.downloadExcel(response, "出入库明细表", excelDtos);
				return new RestResponse(url);
			} catch (IOException e) {
				// The IOException from the writer is rethrown as TradeRuntimeException, and the
				// original exception is not kept.
				throw new TradeRuntimeException("导出模板，IO异常");
			}
		}
		// A null service result ends with the same message text as the storage export.
		throw new TradeRuntimeException("没有库存信息，无法导出");
	}
}
