/*
 * Handles customer list, detail, add, update, delete and IOU printing as POST endpoints under
 * /v1/yingzi/trade/guanCustomer, and leaves storage to IGuanCustomerService. Add and update first
 * run the shared checkParam rules, then a customer-code existence check, and then fill
 * customerNamePinyin from the name before calling the service. As a result, the service never
 * receives a request that failed those checks. A rejection comes back as a RestResponse built from
 * 200 and a message, not as an exception.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.GuanCustomerAddReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDeleteReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.GuanCustomerQueryRespBaseDto;
import com.valderex.app.trade.dto.customer.GuanCustomerUpdateReqDto;
import com.valderex.app.trade.dto.customer.GuanPrintIouReqDto;
import com.valderex.app.trade.service.IGuanCustomerService;
import com.valderex.utils.ChineseToPinYinUtils;
import com.valderex.utils.IdCardUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <功能描述> 经管家接口
 *
 */
@RestController
@Api(tags = "经营管家---客户管理接口")
@RequestMapping("/v1/yingzi/trade/guanCustomer")
public class GuanCustomerController implements IGuanCustomerController {

    /**
     * 客户类型：个人
     */
    private static final int PERSONAL = 1;

    /**
     * 信用类型：有上限额度
     */
    private static final int HAVE_CREDIT_LIMIT = 1;

    private Logger logger = LoggerFactory.getLogger(GuanCustomerController.class);

    /**
     * Besides serving as each endpoint's target, this service is used directly for
     * checkCustomerIsExist and for the stored-record lookup inside update.
     */
    @Autowired
    private IGuanCustomerService guanCustomerService;

    @ResponseBody
    @ApiOperation("查询客户列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanCustomerList(@RequestBody GuanCustomerQueryReqDto guanCustomerQueryReqDto) {
        logger.info("GuanCustomerController.queryGuanCustomerList() 入参：" + guanCustomerQueryReqDto);
        return new RestResponse(guanCustomerService.queryGuanCustomerList(guanCustomerQueryReqDto));
    }

    @ResponseBody
    @ApiOperation("查询客户详情")
    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    @Override
    public RestResponse queryGuanCustomerDetail(@RequestBody GuanCustomerDetailReqDto guanCustomerDetailReqDto) {
        logger.info("GuanCustomerController.queryGuanCustomerDetail() 入参：" + guanCustomerDetailReqDto);
        return new RestResponse(guanCustomerService.queryGuanCustomerDetail(guanCustomerDetailReqDto));
    }

    @ResponseBody
    @ApiOperation("新增客户管理")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @Override
    public RestResponse addGuanCustomer(@RequestBody GuanCustomerAddReqDto guanCustomerAddReqDto) {
        logger.info("GuanCustomerController.addGuanCustomer() 入参：" + guanCustomerAddReqDto);
        // Validation runs before any service call, so a bad ID number, a missing gender or a
        // missing limit is rejected without touching storage. A null result from checkParam means
        // every rule passed.
        RestResponse restResponse = checkParam(guanCustomerAddReqDto.getCustomerGenre(), guanCustomerAddReqDto.getLegalPersonId(),
                guanCustomerAddReqDto.getCustomerGender(), guanCustomerAddReqDto.getCreditType(), guanCustomerAddReqDto.getCreditLimit());
        if (restResponse != null) {
            return restResponse;
        }
        // The existence check receives both the tenant id and the code, so whether codes clash
        // across tenants is decided by the service.
        if (guanCustomerService.checkCustomerIsExist(guanCustomerAddReqDto.getTenantId(), guanCustomerAddReqDto.getCustomerCode())) {
            return new RestResponse(200, "该客户编码已被使用");
        }
        // Pinyin is filled only for a non-empty name and is set before addGuanCustomer, so a null
        // or empty name leaves customerNamePinyin as the client sent it.
        if (!StringUtils.isEmpty(guanCustomerAddReqDto.getCustomerName())) {
            // 生成拼音
            String pinyin = ChineseToPinYinUtils.converterToFirstSpell(guanCustomerAddReqDto.getCustomerName());
            guanCustomerAddReqDto.setCustomerNamePinyin(pinyin);
        }
        return new RestResponse(guanCustomerService.addGuanCustomer(guanCustomerAddReqDto));
    }

    @ResponseBody
    @ApiOperation("更新客户管理")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @Override
    public RestResponse updateGuanCustomer(@RequestBody GuanCustomerUpdateReqDto guanCustomerUpdateReqDto) {
        logger.info("GuanCustomerController.updateGuanCustomer() 入参：" + guanCustomerUpdateReqDto);
        RestResponse restResponse = checkParam(guanCustomerUpdateReqDto.getCustomerGenre(), guanCustomerUpdateReqDto.getLegalPersonId(),
                guanCustomerUpdateReqDto.getCustomerGender(), guanCustomerUpdateReqDto.getCreditType(), guanCustomerUpdateReqDto.getCreditLimit());
        if (restResponse != null) {
            return restResponse;
        }
        // Loads the stored record by tenant and id so its current code can be compared with the
        // requested one.
        GuanCustomerDetailReqDto dto = new GuanCustomerDetailReqDto();
        dto.setTenantId(guanCustomerUpdateReqDto.getTenantId());
        dto.setId(guanCustomerUpdateReqDto.getId());
        GuanCustomerQueryRespBaseDto resource = guanCustomerService.queryGuanCustomerDetail(dto);
        // The duplicate check runs only when the code changes. If the stored code is C001 and the
        // request sends C001, the check is skipped, so a customer can keep its own code; a request
        // sending C002 calls checkCustomerIsExist. When no stored record is found, the check is
        // skipped entirely.
        if (resource != null && !resource.getCustomerCode().equals(guanCustomerUpdateReqDto.getCustomerCode())
                && guanCustomerService.checkCustomerIsExist(guanCustomerUpdateReqDto.getTenantId(), guanCustomerUpdateReqDto.getCustomerCode())) {
            return new RestResponse(200, "该客户编码已被使用");
        }
        if (!StringUtils.isEmpty(guanCustomerUpdateReqDto.getCustomerName())) {
            // 生成拼音
            String pinyin = ChineseToPinYinUtils.converterToFirstSpell(guanCustomerUpdateReqDto.getCustomerName());
            guanCustomerUpdateReqDto.setCustomerNamePinyin(pinyin);
        }
        // The update's result is not returned; SUCCESS follows unless the service throws.
        guanCustomerService.updateGuanCustomer(guanCustomerUpdateReqDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("删除客户管理")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @Override
    public RestResponse deleteGuanCustomer(@RequestBody GuanCustomerDeleteReqDto guanCustomerDeleteReqDto) {
        logger.info("GuanCustomerController.deleteGuanCustomer() 入参：" + guanCustomerDeleteReqDto);
        // Delete runs no checks here, so the service decides what a missing id means.
        guanCustomerService.deleteGuanCustomer(guanCustomerDeleteReqDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation("打印欠条")
    @RequestMapping(value = "/printIou", method = RequestMethod.POST)
    @Override
    public RestResponse printCustomerIou(@RequestBody GuanPrintIouReqDto guanPrintIouReqDto) {
        logger.info("GuanCustomerController.printCustomerIou() 入参：" + guanPrintIouReqDto);
        return new RestResponse(guanCustomerService.printCustomerIou(guanPrintIouReqDto));
    }

    /**
     * 字段校验
     */
    private RestResponse checkParam(Integer customerGenre, String legalPersonId, Integer customerGender, Integer creditType, String creditLimit) {
        // 客户类型为个人
        if (customerGenre != null && customerGenre == PERSONAL) {
            // Personal rules apply only when customerGenre is non-null and equals PERSONAL (1);
            // the null test comes first so a null Integer is never unboxed. The ID number is
            // checked before gender, so a request with genre 1, a bad ID and no gender reports
            // only the ID error.
            if (!IdCardUtils.validate(legalPersonId)) {
                return new RestResponse(200, "请输入正确的身份证号码");
            }
            if (customerGender == null) {
                return new RestResponse(200, "请选择性别");
            }
        }
        // 有上限额度时必须填写额度
        if (creditType != null && creditType == HAVE_CREDIT_LIMIT && StringUtils.isEmpty(creditLimit)) {
            // Example: creditType 1 with a creditLimit of null or "" is rejected, while creditType
            // 1 with "5000", or any other creditType, passes. The limit string is not checked for
            // being numeric here.
            return new RestResponse(200, "请输入上限额度");
        }
        // Returning null tells the callers that all rules passed; both callers test for null
        // before going on.
        return null;
    }
}
