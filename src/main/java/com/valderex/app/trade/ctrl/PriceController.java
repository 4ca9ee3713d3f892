/*
 * Exposes the pricing-policy REST endpoints. Nearly every handler passes its bound request body or
 * request parameters straight to the injected price service and wraps the result in a
 * RestResponse. Handlers whose service call returns nothing answer with the shared SUCCESS
 * response. Two handlers shape the result themselves: the catalog-tree lookup turns an empty tree
 * into null data, and the self-pickup lookup returns null data without calling any service. Beyond
 * the injected collaborators, the handlers share no state, so the endpoints can be called in any
 * order.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.BaseRequestDto;
import com.valderex.app.trade.dto.OrgRequestDto;
import com.valderex.app.trade.dto.TenantIdRequestDto;
import com.valderex.app.trade.dto.price.CatalogListRespDto;
import com.valderex.app.trade.dto.price.LiftGoodsAddressDto;
import com.valderex.app.trade.dto.price.PriceAddReqDto;
import com.valderex.app.trade.dto.price.PriceCkeckReqDto;
import com.valderex.app.trade.dto.price.PriceDetailReqDto;
import com.valderex.app.trade.dto.price.PriceDetailRespDto;
import com.valderex.app.trade.dto.price.PriceListByParamReqDto;
import com.valderex.app.trade.dto.price.PriceListReqDto;
import com.valderex.app.trade.dto.price.PriceListRespDto;
import com.valderex.app.trade.dto.price.PriceModifyStatusReqDto;
import com.valderex.app.trade.dto.price.PriceOrgRespDto;
import com.valderex.app.trade.dto.price.PriceUpdateReqDto;
import com.valderex.app.trade.service.IOrderService;
import com.valderex.app.trade.service.IPriceService;
import com.valderex.app.trade.util.ExportExcelUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 定价策略控制层对外接口类
 */
@RestController
@Api(tags = "价格权限管理接口")
@RequestMapping("/v1/valderex/trade/price")
public class PriceController implements IPriceController {
    /**
     * Used only by the export handler, which logs when an export starts.
     */
    private Logger logger = LoggerFactory.getLogger(PriceController.class);

    /**
     * Source of every pricing result returned here; Spring fills it by field injection.
     */
    @Autowired
    private IPriceService priceService;
    @Autowired
    private IOrderService orderService;
    @Autowired
    private ExportExcelUtil exportExcelUtil;

    /**
     * 分页查找价格策略 方法
     *
     * @param priceListReqDto 请求参数-分页
     * @return RestResponse 定价策略列表信息
     */
    @Override
    @ResponseBody
    @ApiOperation("分页查找价格策略列表")
    @RequestMapping(value = "/list/get", method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody PriceListReqDto priceListReqDto) {
        // Paging fields pass through unchanged, and the service builds the whole page object that
        // becomes the data payload.
        PriceListRespDto pageList = priceService.getPageList(priceListReqDto);
        return new RestResponse(pageList);
    }

    /**
     * 根据编码或名称分页模糊查询价格策略列表
     *
     * @param listByParamReqDto 查询条件
     * @return RestResponse 价格策略列表
     */
    @Override
    @ResponseBody
    @ApiOperation("根据编码或名称分页模糊查询价格策略列表")
    @RequestMapping(value = "/list/byParam/get", method = RequestMethod.POST)
    public RestResponse getPageListByParam(@RequestBody PriceListByParamReqDto listByParamReqDto) {
        // The fuzzy matching on code or name happens inside the service; this handler only wraps
        // the page it returns.
        PriceListRespDto listByParam = priceService.getPageListByParam(listByParamReqDto);
        return new RestResponse(listByParam);
    }

    /**
     * 价格策略编辑提交方法
     *
     * @param priceUpdateReqDto 请求参数
     * @return RestResponse 成功信息
     */
    @Override
    @ResponseBody
    @ApiOperation("编辑价格策略详情")
    @RequestMapping(value = "/update", method = RequestMethod.PUT)
    public RestResponse modifyPrice(@RequestBody PriceUpdateReqDto priceUpdateReqDto) {
        // The service returns nothing, so the caller gets no updated policy back, only SUCCESS on
        // a normal return or whatever the service throws.
        priceService.updatePrice(priceUpdateReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * 查询价格策略信息
     *
     * @param priceDetailReqDto 价格策略查询条件
     * @return RestResponse 价格策略详情
     */
    @Override
    @ResponseBody
    @ApiOperation("查询价格策略信息详情")
    @RequestMapping(value = "/detail/get", method = RequestMethod.POST)
    public RestResponse getPriceDetail(@RequestBody PriceDetailReqDto priceDetailReqDto) {
        // If the service finds no policy and returns null, the response carries null data rather
        // than an error from this handler.
        PriceDetailRespDto priceDetail = priceService.getPriceDetail(priceDetailReqDto);
        return new RestResponse(priceDetail);
    }

    /**
     * 价格策略 修改状态
     *
     * @param priceModifyStatusReqDto 修改状态信息
     * @return RestResponse渲染
     */
    @Override
    @ResponseBody
    @ApiOperation("价格策略禁用")
    @RequestMapping(value = "/status/update", method = RequestMethod.PUT)
    public RestResponse modifyPriceStatus(@RequestBody PriceModifyStatusReqDto priceModifyStatusReqDto) {
        // The target status is whatever the DTO carries, so this endpoint can set other states
        // besides the disabled state its label names.
        priceService.updatePriceStatus(priceModifyStatusReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     * 价格策略新建方法
     *
     * @param priceAddReqDto 请求参数
     * @return 返回新建的价格策略ID
     */
    @Override
    @ResponseBody
    @ApiOperation("新建价格策略")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public RestResponse addPrice(@RequestBody PriceAddReqDto priceAddReqDto) {
        // The service hands back the new policy's ID as a String, and that string is the whole
        // data payload.
        String priceId = priceService.addPrice(priceAddReqDto);
        return new RestResponse(priceId);
    }

    /**
     * 查询当前用户下所有的二级组织列表
     *
     * @return 返回查询到的组织
     */
    @Override
    @ResponseBody
    @ApiOperation("查询当前用户下所有的二级组织列表")
    @RequestMapping(value = "/list/org/get", method = RequestMethod.GET)
    public RestResponse findOrgList() {
        // No request input is passed, so which organisations come back depends only on what the
        // service resolves by itself.
        List<PriceOrgRespDto> orgList = priceService.findOrgList();
        return new RestResponse(orgList);
    }

    /**
     * 根据租户ID查询启用的类目树
     *
     * @return RestResponse 分类树，根节点无子节点时返回空数据
     */
    @Override
    @ResponseBody
    @ApiOperation("根据租户ID查询启用的类目树")
    @RequestMapping(value = "/catalog/list/get", method = RequestMethod.POST)
    public RestResponse getValidCatalogList(@RequestBody TenantIdRequestDto tenantIdRequestDto) {
        List<CatalogListRespDto> catalogList = priceService.getValidCatalogList(tenantIdRequestDto);
        // Only the first element's children are checked, and isEmpty treats null as empty. A null
        // list, an empty list, or a first root with no children gives null data. If the first root
        // has children, the full list is returned, even when later roots are empty.
        if (CollectionUtils.isEmpty(catalogList) || CollectionUtils.isEmpty(catalogList.get(0).getChildren())) {
            return new RestResponse(null);
        }
        return new RestResponse(catalogList);
    }

    /**
     * 获取自提点信息，当前固定返回空数据
     * @return RestResponse
     * @param requestDto 客户主数据信息
     */
    @Override
    @ResponseBody
    @ApiOperation(value = "获取自提点信息")
    @RequestMapping(value = "/selfLift/get", method = RequestMethod.POST)
    public RestResponse getSelfLifting(@RequestBody BaseRequestDto requestDto){
        // The request body is bound but never read, so every call gets null data.
        return new RestResponse(null);
    }

    /**
     * 查询提货地址（自提点）
     *
     * @return RestResponse
     * @param orgRequestDto 组织信息
     */
    @Override
    @ResponseBody
    @ApiOperation(value = "获取自提点信息")
    @RequestMapping(value = "/liftGoodsAddress/get", method = RequestMethod.POST)
    public RestResponse getLiftGoodsAdress(@RequestBody OrgRequestDto orgRequestDto){
        List<LiftGoodsAddressDto> liftGoodsAddressDtos = priceService.getLiftGoodsAddress(orgRequestDto);
        // Only a null list maps to null data; an empty list is returned as an empty collection,
        // unlike the catalog endpoint above.
        if (liftGoodsAddressDtos != null) {
            return new RestResponse(liftGoodsAddressDtos);
        }
        return new RestResponse(null);
    }

    /**
     * The service builds the export and returns a URL string, which becomes the data payload; this
     * handler does not write to the servlet response.
     */
    @ResponseBody
    @ApiOperation(value = "导出价格政策信息")
    @RequestMapping(value = "/export", method = RequestMethod.POST)
    public RestResponse exportPriceList(@RequestBody PriceListReqDto priceListReqDto, HttpServletResponse response) {
        // The start time is concatenated through Date.toString, so it uses the server's default
        // time zone format.
        logger.info("导出价格政策信息：开始时间" + new Date());
        String url = priceService.getExcelUrl(priceListReqDto);
        return new RestResponse(url);
    }

    /**
     * Both parameters are required query or form parameters; the service receives them in the
     * order file path, then tenant ID.
     */
    @ResponseBody
    @ApiOperation(value = "导入价格政策信息")
    @RequestMapping(value = "/importPrice", method = RequestMethod.POST)
    public RestResponse importItem(@RequestParam("filePath") String filePath, @RequestParam("tenantId") Long tenantId) {
        priceService.importPriceExcel(filePath, tenantId);
        return RestResponse.SUCCESS;
    }

    /**
     * Overloads the import handler name but maps to the template-download path. The service writes
     * the file straight into the servlet response, so this handler returns null instead of a
     * RestResponse wrapper.
     */
    @ResponseBody
    @ApiOperation(value = "导入价格政策信息")
    @RequestMapping(value = "/template/download", method = RequestMethod.POST)
    public RestResponse importItem(HttpServletRequest request,HttpServletResponse response) {
        priceService.downLoadItemFile(request,response);
        return null;
    }

    @ResponseBody
    @ApiOperation(value = "校验价格政策是否包含相同商品")
    @RequestMapping(value = "/check/item", method = RequestMethod.POST)
    public RestResponse checkPriceIsContainItem(@RequestBody PriceCkeckReqDto priceCkeckReqDto) {
        // A normal return from the service yields SUCCESS; if the service rejects the policy
        // because it shares items with another, that can only reach the caller through what the
        // service throws.
        priceService.checkPriceItem(priceCkeckReqDto);
        return RestResponse.SUCCESS;
    }
}
