/*
 * Exposes item management as POST routes under /v1/valderex/trade/item, each delegating to the
 * injected IItemService. Query handlers put the service result into the data of a fresh
 * RestResponse. Modify, status change and upload return an empty response or RestResponse.SUCCESS
 * once the service call returns, so within this class a thrown exception is the only sign of
 * failure. The add handler turns the new Long id into a string, and the template download writes
 * to the servlet response and returns null. Upload reads filePath and tenantId from request
 * parameters rather than a JSON body.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.item.ItemAddReqDto;
import com.valderex.app.trade.dto.item.ItemBaseResDto;
import com.valderex.app.trade.dto.item.ItemDetailResDto;
import com.valderex.app.trade.dto.item.ItemInitReqDto;
import com.valderex.app.trade.dto.item.ItemInitResDto;
import com.valderex.app.trade.dto.item.ItemModifyReqDto;
import com.valderex.app.trade.dto.item.ItemModifyStatusReqDto;
import com.valderex.app.trade.dto.item.ItemPageQueryReqDto;
import com.valderex.app.trade.dto.item.ItemQueryDetailReqDto;
import com.valderex.app.trade.dto.item.ItemSkuPageQueryReqDto;
import com.valderex.app.trade.dto.item.ProductQueryReqDto;
import com.valderex.app.trade.dto.item.operator.ItemWithActivityQueryReqDto;
import com.valderex.app.trade.service.IItemService;
import com.valderex.dto.BasePageResDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "商品管理接口")
@RequestMapping(value = "/v1/valderex/trade/item")
public class ItemController implements IItemController {

    private static final Logger logger = LoggerFactory.getLogger(ItemController.class);

    @Resource
    private IItemService itemService;

    /**
     * 按照商品组织id+取货方式查询包含商品活动的分页列表
     *
     * @param itemWithActivityQueryReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "按照商品组织id + 取货方式查询包含商品活动的分页列表")
    @RequestMapping(value = "/listWithActivity", method = RequestMethod.POST)
    public RestResponse pageQueryItemWithActivity(@RequestBody ItemWithActivityQueryReqDto itemWithActivityQueryReqDto) {
        RestResponse restResponse = new RestResponse();
        // The paged items for the organisation and pickup mode, with their activities, are set as
        // data; paging and filtering are left to the service.
        restResponse.setData(itemService.getPageListWithActivity(itemWithActivityQueryReqDto));
        return restResponse;
    }

    /**
     * 按商品类目+名称或编码模糊查询商品sku分页列表
     *
     * @param itemSkuPageQueryReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "按商品类目+名称或编码模糊查询商品sku分页列表")
    @RequestMapping(value = "/sku/page", method = RequestMethod.POST)
    public RestResponse pageQueryItemSku(@RequestBody ItemSkuPageQueryReqDto itemSkuPageQueryReqDto) {
        RestResponse restResponse = new RestResponse();
        // Searches at SKU level rather than item level, matching category plus a fuzzy name or
        // code.
        restResponse.setData(itemService.getSkuPageList(itemSkuPageQueryReqDto));
        return restResponse;
    }

    /**
     * 按客户ID + 商品类目+名称或编码模糊查询商品Sku分页列表
     *
     * @param itemWithActivityQueryReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "按客户ID + 商品类目+名称或编码模糊查询商品Sku分页列表")
    @RequestMapping(value = "/sku/page/byclient", method = RequestMethod.POST)
    public RestResponse queryItemSkuByClient(@RequestBody ItemWithActivityQueryReqDto itemWithActivityQueryReqDto) {
        RestResponse restResponse = new RestResponse();
        // Takes the same request type as /listWithActivity, but the service narrows the SKUs by
        // client ID.
        restResponse.setData(itemService.getSkuPageListByClientId(itemWithActivityQueryReqDto));
        return restResponse;
    }

    /**
     * 按商品类目+名称模糊查询租户有效商品列表
     *
     * @param productQueryReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "按商品类目+名称模糊查询租户有效商品列表")
    @RequestMapping(value = "/list/product", method = RequestMethod.POST)
    public RestResponse queryProductListByParam(@RequestBody ProductQueryReqDto productQueryReqDto) {
        RestResponse restResponse = new RestResponse();
        // The product list from the service is set as data without paging handled here.
        restResponse.setData(itemService.getProductListByParam(productQueryReqDto));
        return restResponse;
    }

    /**
     * 通过产品初始化商品数据
     *
     * @param itemInitReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "通过产品初始化商品数据")
    @RequestMapping(value = "/init", method = RequestMethod.POST)
    public RestResponse initItem(@RequestBody ItemInitReqDto itemInitReqDto) {
        RestResponse restResponse = new RestResponse();
        // The service derives initial item data from the given product, and the result is returned
        // unchanged.
        ItemInitResDto initResDto = itemService.getInitInfo(itemInitReqDto);
        restResponse.setData(initResDto);
        return restResponse;
    }

    /**
     * 新增商品
     *
     * @param itemAddReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "新增商品")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public RestResponse addItem(@RequestBody ItemAddReqDto itemAddReqDto) {
        RestResponse restResponse = new RestResponse();
        Long id = itemService.add(itemAddReqDto);
        // The id is sent as a string, e.g. 1234567890123456789L becomes "1234567890123456789",
        // which JSON clients that parse numbers as doubles can read without losing digits; a null
        // id yields null data.
        restResponse.setData(null != id ? String.valueOf(id) : null);
        return restResponse;
    }

    /**
     * 分页查询商品列表
     *
     * @param itemPageQueryReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "分页查询商品列表")
    @RequestMapping(value = "/page", method = RequestMethod.POST)
    public RestResponse pageQueryItem(@RequestBody ItemPageQueryReqDto itemPageQueryReqDto) {
        RestResponse restResponse = new RestResponse();
        BasePageResDto<ItemBaseResDto> basePageResDto = itemService.getPageList(itemPageQueryReqDto);
        restResponse.setData(basePageResDto);
        return restResponse;
    }

    /**
     * 修改商品
     *
     * @param itemModifyReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "修改商品")
    @RequestMapping(value = "/modify", method = RequestMethod.POST)
    public RestResponse modifyItem(@RequestBody ItemModifyReqDto itemModifyReqDto) {
        RestResponse restResponse = new RestResponse();
        // Any result of modifyItem is not read; the response carries no data.
        itemService.modifyItem(itemModifyReqDto);
        return restResponse;
    }

    /**
     * 通过ID获取商品详情
     *
     * @param itemQueryDetailReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "通过ID获取商品详情")
    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    public RestResponse queryItemById(@RequestBody ItemQueryDetailReqDto itemQueryDetailReqDto) {
        RestResponse restResponse = new RestResponse();
        // The detail DTO is returned unchanged; the outcome for an unknown ID is decided by the
        // service.
        ItemDetailResDto itemDetailResDto = itemService.getDetailById(itemQueryDetailReqDto);
        restResponse.setData(itemDetailResDto);
        return restResponse;
    }

    /**
     * 启用/禁用商品状态
     *
     * @param itemModifyStatusReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "启用/禁用商品状态")
    @RequestMapping(value = "/status/modify", method = RequestMethod.POST)
    public RestResponse modifyItemStatus(@RequestBody ItemModifyStatusReqDto itemModifyStatusReqDto) {
        itemService.modifyItemStatus(itemModifyStatusReqDto);
        // Returns the shared RestResponse.SUCCESS constant rather than building a new response.
        return RestResponse.SUCCESS;
    }

    /**
     * 导入商品：对象存储中的Excel文件，第一页商品，第二页商品sku
     *
     * @param filePath
     * @param tenantId
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "导入商品信息")
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    public RestResponse uploadItems(@RequestParam("filePath") String filePath, @RequestParam("tenantId") Long tenantId) {
        // Both parameters are required by @RequestParam defaults, so Spring rejects a request
        // missing either before the service runs.
        itemService.uploadItems(filePath, tenantId);
        return RestResponse.SUCCESS;
    }

    /**
     * 下载商品导入模板
     *
     * @param response
     * @return
     */
    @ResponseBody
    @ApiOperation(value = "下载商品导入模板")
    @RequestMapping(value = "/template/download", method = RequestMethod.POST)
    public RestResponse downLoadFile(HttpServletResponse response) {
        // The service writes the template into the servlet response; returning null adds no
        // RestResponse body, so that file is the only content.
        itemService.downLoadFile(response);
        return null;
    }

}
