/*
 * Serves announcement management over HTTP: paged and per-customer listing, a dealer page query,
 * detail lookup, creation, editing and status changes. Each handler passes its request DTO to the
 * injected announcement service and wraps the service result in a RestResponse. Creation and
 * editing enforce the 8000-character content limit before the service is called, and creation also
 * rejects a code the service already counts. The three write handlers catch TradeRuntimeException
 * and report it inside the response, while the read handlers let every exception propagate.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.valderex.app.trade.dto.announcement.AnnouncementAddReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementDetailResDto;
import com.valderex.app.trade.dto.announcement.AnnouncementModifyReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementPageQueryReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryByCustomerReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementQueryDetailReqDto;
import com.valderex.app.trade.dto.announcement.AnnouncementStatusModifyReqDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IAnnouncementService;
import com.valderex.dto.BasePageResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "公告管理接口")
@RequestMapping("/v1/valderex/trade/announcement")
public class AnnouncementController implements IAnnouncementController {

	@Resource
	private IAnnouncementService announcementService;

	/**
	 * Used only by the three write handlers, to log the message of a caught TradeRuntimeException.
	 */
	private Logger logger = LoggerFactory.getLogger(AnnouncementController.class);

	@ResponseBody
	@ApiOperation("按条件分页查询公告列表")
	@RequestMapping(value = "/list", method = RequestMethod.POST)
	@Override
	public RestResponse getPageList(@RequestBody AnnouncementPageQueryReqDto announcementPageQueryReqDto) {
		RestResponse restResponse = new RestResponse();
		// The page DTO is returned unchanged as the response data, so paging fields come straight
		// from the service.
		BasePageResDto<AnnouncementDetailResDto> basePageResDto = announcementService.getPageList(announcementPageQueryReqDto);
		restResponse.setData(basePageResDto);
		return restResponse;
	}

	@ResponseBody
	@ApiOperation("新增公告")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@Override
	public RestResponse add(@RequestBody AnnouncementAddReqDto announcementAddReqDto) {
		RestResponse restResponse = new RestResponse();
		// Content is dereferenced without a null check here, so a request with no content fails at
		// this line instead of reaching the service. The test is strictly greater than, so 8000
		// characters pass and 8001 are rejected.
		if( announcementAddReqDto.getContent().length() > 8000) {
			throw new CommonBusinessRuntimeException(String.valueOf(200), "内容不能超过8000个字符");
		}
		// The service returns how many announcements already use this code. Any count above zero
		// stops the insert, so codes stay unique as far as this check sees.
		Integer count = announcementService.queryAnnouncementDetailByCode(announcementAddReqDto);
		if(count > 0){
			throw new CommonBusinessRuntimeException(String.valueOf(200), "该编码 " + announcementAddReqDto.getCode() + " 已存在");
		}
		try {
			// The new record's id becomes the response data only when the insert succeeds.
			Long id = announcementService.addAnnouncement(announcementAddReqDto);
			restResponse.setData(id);
		} catch (TradeRuntimeException tradeException) {
			// The failure is reported in the body as result code 500 with the exception message,
			// and no id is set. Other runtime exceptions are not caught and propagate.
			restResponse.setResultCode(500);
			restResponse.setResultMsg(tradeException.getMessage());
			logger.error(tradeException.getMessage());
		}
		return restResponse;
	}

	@ResponseBody
	@ApiOperation("修改公告")
	@RequestMapping(value = "/modify", method = RequestMethod.PUT)
	@Override
	public RestResponse modifyAnnouncement(@RequestBody AnnouncementModifyReqDto announcementModifyReqDto) {
		RestResponse restResponse = new RestResponse();
		// Content is optional on modify: null skips the length check, and only non-null content
		// longer than 8000 characters is rejected.
		if( announcementModifyReqDto.getContent() != null && announcementModifyReqDto.getContent().length() > 8000) {
			throw new CommonBusinessRuntimeException(String.valueOf(200), "内容不能超过8000个字符");
		}
		try {
			announcementService.modifyAnnouncement(announcementModifyReqDto);
		} catch (TradeRuntimeException tradeException) {
			restResponse.setResultCode(500);
			restResponse.setResultMsg(tradeException.getMessage());
			logger.error(tradeException.getMessage());
		}
		return restResponse;
	}

	@ResponseBody
	@ApiOperation("修改模板状态")
	@RequestMapping(value = "/status/modify", method = RequestMethod.PUT)
	@Override
	public RestResponse modifyAnnouncementStatus(@RequestBody AnnouncementStatusModifyReqDto announcementStatusModifyReqDto) {
		RestResponse restResponse = new RestResponse();
		try {
			// No response data is set, so a successful call returns an empty RestResponse.
			announcementService.modifyAnnouncementStatus(announcementStatusModifyReqDto);
		} catch (TradeRuntimeException tradeException) {
			restResponse.setResultCode(500);
			restResponse.setResultMsg(tradeException.getMessage());
			logger.error(tradeException.getMessage());
		}
		return restResponse;
	}

	@ResponseBody
	@ApiOperation("查询公告详细")
	@RequestMapping(value = "/detail", method = RequestMethod.POST)
	@Override
	public RestResponse getDetailById(@RequestBody AnnouncementQueryDetailReqDto announcementQueryDetailReqDto) {
		RestResponse restResponse = new RestResponse();
		AnnouncementDetailResDto announcementDetailResDto = announcementService.queryAnnouncementDetailById(announcementQueryDetailReqDto);
		restResponse.setData(announcementDetailResDto);
		return restResponse;
	}

	@ResponseBody
	@ApiOperation("查询客户公告列表")
	@RequestMapping(value = "/customer", method = RequestMethod.POST)
	@Override
	public RestResponse queryCustomerAnnouncements(@RequestBody AnnouncementQueryByCustomerReqDto announcementQueryByCustomerReqDto) {
		RestResponse restResponse = new RestResponse();
		List<AnnouncementDetailResDto> list = announcementService.queryCustomerAnnouncements(announcementQueryByCustomerReqDto);
		restResponse.setData(list);
		return restResponse;
	}

	@ResponseBody
	@ApiOperation("经营管家-经销商分页查询公告列表")
	@RequestMapping(value = "/dealer",method = RequestMethod.POST)
	@Override
	public RestResponse queryAnnouncementsByDealer(@RequestBody AnnouncementPageQueryReqDto announcementPageQueryReqDto) {
		// The service's dealer page result is passed directly to the RestResponse constructor
		// rather than set through setData.
		return new RestResponse(announcementService.queryAnnouncementsByDealer(announcementPageQueryReqDto));
	}

}
