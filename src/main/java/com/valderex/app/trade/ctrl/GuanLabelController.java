/*
 * Exposes label management as POST routes under /v1/valderex/trade/label. Each route hands its
 * JSON body to the injected IGuanLabelService and wraps the service result in a RestResponse. Add
 * and update first run getCheckResult, which rejects a blank name or a missing or negative type,
 * then looks up a label with the same name, type and tenant. Any non-null RestResponse from that
 * check is returned in place of calling the service. The list route fills default paging before
 * querying, while delete and detail pass the body straight through.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.label.LabelAddReqDto;
import com.valderex.app.trade.dto.label.LabelDeleteReqDto;
import com.valderex.app.trade.dto.label.LabelQueryDetailReqDto;
import com.valderex.app.trade.dto.label.LabelQueryReqDto;
import com.valderex.app.trade.dto.label.LabelQueryRespBaseDto;
import com.valderex.app.trade.dto.label.LabelUpdateReqDto;
import com.valderex.app.trade.service.IGuanLabelService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName GuanLabelController
 * @Description 经营管家-标签管理接口
 */
@RestController
@Api(tags = "经营管家-标签管理接口")
@RequestMapping(value = "/v1/valderex/trade/label")
public class GuanLabelController implements IGuanLabelController {

    /**
     * Instance logger that records each request body on entry; the bodies are joined by string
     * concatenation, so their toString runs even when info logging is off.
     */
    private Logger logger = LoggerFactory.getLogger(GuanLabelController.class);

    /**
     * Field-injected by Spring; every endpoint delegates to it, and getCheckResult also uses it
     * for the duplicate-name lookup.
     */
    @Autowired
    private IGuanLabelService guanLabelService;

    /**
     * 新增标签
     *
     * @param labelAddReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "新增标签管理")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @Override
    public RestResponse saveLabel(@RequestBody LabelAddReqDto labelAddReqDto) {
        logger.info("GuanLabelController.saveLabel入参：" + labelAddReqDto);
        // Passing null as id means any existing label with the same name and type counts as a
        // duplicate, since a new label has no id to match.
        RestResponse isErrorMsg = getCheckResult(labelAddReqDto.getName(), labelAddReqDto.getType(),
                labelAddReqDto.getTenantId(), null);
        if (isErrorMsg != null) {
            // A failed check short-circuits here, so the service saveLabel is not called.
            return isErrorMsg;
        }
        return new RestResponse<>(this.guanLabelService.saveLabel(labelAddReqDto));
    }

    /**
     * 修改标签
     *
     * @param labelUpdateReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "修改标签管理")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    @Override
    public RestResponse updateLabel(@RequestBody LabelUpdateReqDto labelUpdateReqDto) {
        logger.info("GuanLabelController.updateLabel入参：" + labelUpdateReqDto);
        // The id lets a found label with the same name and type pass when it is the label being
        // updated, e.g. saving label 7 with its own current name.
        RestResponse isErrorMsg = getCheckResult(labelUpdateReqDto.getName(), labelUpdateReqDto.getType(),
                labelUpdateReqDto.getTenantId(), labelUpdateReqDto.getId());
        if (isErrorMsg != null) {
            return isErrorMsg;
        }
        return new RestResponse<>(this.guanLabelService.updateLabel(labelUpdateReqDto));
    }

    /**
     * 查询标签列表
     *
     * @param labelQueryReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "查询标签列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryLabelList(@RequestBody LabelQueryReqDto labelQueryReqDto) {
        logger.info("GuanLabelController.queryLabelList入参：" + labelQueryReqDto);
        // 检查分页信息
        Integer pageNum = labelQueryReqDto.getPageNum();
        Integer pageSize = labelQueryReqDto.getPageSize();
        // Only null and 0 are replaced: a request with pageNum 0 and no pageSize is queried as
        // page 1 with 10 rows, while negative values pass on unchanged. The DTO is changed in
        // place before it reaches the service.
        if (pageNum == null || pageNum == 0) {
            labelQueryReqDto.setPageNum(1);
        }
        if (pageSize == null || pageSize == 0) {
            labelQueryReqDto.setPageSize(10);
        }
        return new RestResponse<>(guanLabelService.queryLabelList(labelQueryReqDto));
    }

    /**
     * 删除标签
     *
     * @param labelDeleteReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "删除标签")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @Override
    public RestResponse deleteLabel(@RequestBody LabelDeleteReqDto labelDeleteReqDto) {
        logger.info("GuanLabelController.deleteLabel入参：" + labelDeleteReqDto);
        // No checks here; the body goes straight to the service and its result becomes the
        // response data.
        return new RestResponse<>(guanLabelService.deleteLabel(labelDeleteReqDto));
    }

    /**
     * 查询标签详情
     *
     * @param labelQueryDetailReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "查询标签详情")
    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    @Override
    public RestResponse queryLabelDetail(@RequestBody LabelQueryDetailReqDto labelQueryDetailReqDto) {
        logger.info("GuanLabelController.queryLabelDetail入参：" + labelQueryDetailReqDto);
        return new RestResponse<>(guanLabelService.queryLabelDetail(labelQueryDetailReqDto));
    }

    /**
     * 参数检查
     *
     * @param name
     * @param type
     * @param tenantId
     * @param id 当传入Id时，表示更新标签
     * @return
     */
    private RestResponse getCheckResult(String name, Integer type, Long tenantId, Long id) {
        // Checks run in order and the first failure wins: blank name, then missing or negative
        // type, then the duplicate lookup; both input failures carry code 201.
        if (StringUtils.isBlank(name)) {
            return new RestResponse<>(201, "标签名称不能为空");
        }
        // 标签存在性验证
        if (type == null || type < 0) {
            return new RestResponse<>(201, "标签类型不能为空");
        } else {
            // A LabelAddReqDto is reused as the lookup key holding only name, type and tenant;
            // tenantId is not checked before the lookup.
            LabelAddReqDto dto = new LabelAddReqDto();
            dto.setName(name);
            dto.setType(type);
            dto.setTenantId(tenantId);
            LabelQueryRespBaseDto labelQueryRespBaseDto = guanLabelService.queryLabelDetailByNameType(dto);
            // The returned record's name and type are compared again, so a lookup result that
            // differs in either is not treated as a clash.
            if (labelQueryRespBaseDto != null && name.equals(labelQueryRespBaseDto.getName())
                    && labelQueryRespBaseDto.getType() != null
                    && labelQueryRespBaseDto.getType().intValue() == type.intValue()) {
                // On update the clash is ignored only when the found record has the same id,
                // meaning the label keeps its own name.
                if (id != null && id.equals(labelQueryRespBaseDto.getId())) {
                    return null;
                }
                // Type 0 is reported as 商品 and any other type as 客户; this message is returned with
                // code 200.
                return new RestResponse<>(200, "" + (type == 0 ? "商品" : "客户") + "类型的标签名称已经存在");
            }
        }
        // Null means the input passed, which both callers take as leave to call the service.
        return null;
    }

}
