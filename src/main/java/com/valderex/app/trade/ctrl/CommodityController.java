/*
 * Exposes the commodity-list HTTP API under /v1/valderex/trade/commodity. Every endpoint is a POST
 * that binds a JSON body, hands it to ICommodityService and wraps the result in a RestResponse.
 * Reads return the service's DTO, and most writes return the shared RestResponse.SUCCESS constant.
 * The add endpoint instead returns the new id. Only the sort-info endpoint contains logic of its
 * own: it picks between two service calls, with differently shaped results, depending on the
 * requested sort type. The controller holds no state besides the injected service, and no endpoint
 * requires the others to be called in a particular order.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.commodity.CommodityAddReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDelReqDto;
import com.valderex.app.trade.dto.commodity.CommodityDetailRespDto;
import com.valderex.app.trade.dto.commodity.CommodityEditRespDto;
import com.valderex.app.trade.dto.commodity.CommodityExchangeSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityIdReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityListRespDto;
import com.valderex.app.trade.dto.commodity.CommodityOneClickClearReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortListDto;
import com.valderex.app.trade.dto.commodity.CommodityOperatorSortReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityPointListRespDto;
import com.valderex.app.trade.dto.commodity.CommoditySellPriceReqDto;
import com.valderex.app.trade.dto.commodity.CommoditySortListReqDto;
import com.valderex.app.trade.dto.commodity.CommodityStockReqDto;
import com.valderex.app.trade.dto.commodity.CommodityUpdateReqDto;
import com.valderex.app.trade.service.ICommodityService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ：CommodityController
 * @PackagePath：com.valderex.app.trade.ctrl
 * @Description：经营管家-商品列表
 */
@RestController
@Api(tags = "经营管家-商品列表接口")
@RequestMapping("/v1/valderex/trade/commodity")
public class CommodityController  implements ICommodityController {

    @Autowired
    private ICommodityService commodityService ;

    /**
     * @apiDescription 分页查询方法
     */
    @ResponseBody
    @ApiOperation(value = "分页查询方法")
    @RequestMapping(value = "/list/get",method = RequestMethod.POST)
    public RestResponse getPageList(@RequestBody CommodityListReqDto commodityListReqDto){
        // The page result is passed through unchanged, so page size, filters and totals are
        // decided entirely in the service.
        CommodityListRespDto commodityListRespDto = commodityService.getPageList(commodityListReqDto);
        return new RestResponse(commodityListRespDto);
    }

    /**
     *
     * @apiDescription  查询详情方法
    */
    @ResponseBody
    @ApiOperation(value = "查询详情方法")
    @RequestMapping(value = "/detail/get",method = RequestMethod.POST)
    public RestResponse loadDetail(@RequestBody CommodityIdReqDto commodityIdReqDto){
        CommodityDetailRespDto commodityDetailRespDto = commodityService.loadDetail(commodityIdReqDto);
        return new RestResponse(commodityDetailRespDto);
    }

    /**
     *
     * @apiDescription  商品添加方法
    */
    @ResponseBody
    @ApiOperation(value = "商品添加方法")
    @RequestMapping(value = "/add",method = RequestMethod.POST)
    public RestResponse addItem(@RequestBody CommodityAddReqDto commodityAddReqDto){
        // The service returns the id it generated for the new commodity, and that id becomes the
        // payload. This lets a caller refer to the created item without a follow-up lookup, unlike
        // the other write endpoints, which return only the success constant.
        Long id = commodityService.addItem(commodityAddReqDto);
        return new RestResponse(id);
    }

    /**
     *
     * @apiDescription  获取商品编辑详情方法
    */
    @ResponseBody
    @ApiOperation(value = "获取商品编辑详情方法")
    @RequestMapping(value = "/edit/get",method = RequestMethod.POST)
    public RestResponse editItem(@RequestBody CommodityIdReqDto commodityIdReqDto){
        // Despite its name, this endpoint only reads: it loads the data needed to fill an edit
        // form. The change itself is submitted through /update.
        CommodityEditRespDto commodityEditRespDto = commodityService.editItem(commodityIdReqDto);
        return new RestResponse(commodityEditRespDto);
    }

    /**
     *
     * @apiDescription  商品编辑方法
    */
    @ResponseBody
    @ApiOperation(value = "商品编辑方法")
    @RequestMapping(value = "/update",method = RequestMethod.POST)
    public RestResponse updateItem(@RequestBody CommodityUpdateReqDto commodityUpdateReqDto){
        // The update uses its own CommodityUpdateReqDto rather than the CommodityEditRespDto
        // returned by /edit/get, so a client must map between the two shapes.
        commodityService.updateItem(commodityUpdateReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     *
     * @apiDescription  删除商品方法
    */
    @ResponseBody
    @ApiOperation(value = "删除商品方法")
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    public RestResponse deleteItemById(@RequestBody CommodityDelReqDto commodityDelReqDto){
        commodityService.deleteItemById(commodityDelReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     *
     * @apiDescription  一键清理商品方法
    */
    @ResponseBody
    @ApiOperation(value = "一键清理商品方法")
    @RequestMapping(value = "/clear",method = RequestMethod.POST)
    public RestResponse oneClickClear(@RequestBody CommodityOneClickClearReqDto commodityOneClickClearReqDto){
        // The bulk clear is delegated wholly to the service, and the controller adds no checks.
        // Which items get cleared is therefore decided there.
        commodityService.oneClickClear(commodityOneClickClearReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     *
     * @apiDescription  修改销售价格方法
    */
    @ResponseBody
    @ApiOperation(value = "修改销售价格方法")
    @RequestMapping(value = "/price/update",method = RequestMethod.POST)
    public RestResponse updatePrice(@RequestBody CommoditySellPriceReqDto commoditySellPriceReqDto){
        // Only the selling price is changed here, through a dedicated DTO, instead of sending the
        // whole item through /update.
        commodityService.updatePrice(commoditySellPriceReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     *
     * @apiDescription  积分兑换中请求商品列表方法
     */
    @ResponseBody
    @ApiOperation(value = "积分兑换中请求商品列表方法")
    @RequestMapping(value = "/item/list",method = RequestMethod.POST)
    public RestResponse itemList(@RequestBody CommodityPointListReqDto commodityPointListReqDto){
        // The points-exchange list returns its own CommodityPointListRespDto rather than the
        // CommodityListRespDto used by the other list endpoints.
        CommodityPointListRespDto commodityPointListRespDto = commodityService.itemList(commodityPointListReqDto);
        return new RestResponse(commodityPointListRespDto);
    }

    /**
     *
     * @apiDescription  商品自定义添加排序请求商品列表方法
     */
    @ResponseBody
    @ApiOperation(value = "商品自定义添加排序请求商品列表方法")
    @RequestMapping(value = "/sort/list",method = RequestMethod.POST)
    public RestResponse selectItemSortPage(@RequestBody CommoditySortListReqDto commoditySortListReqDto){
        // The custom-sort candidate list reuses CommodityListRespDto, the same response type as
        // /list/get and /stockIn/list.
        CommodityListRespDto commodityListRespDto = commodityService.selectItemSortPage(commoditySortListReqDto);
        return new RestResponse(commodityListRespDto);
    }

    /**
     *
     * @apiDescription  商品自定义排序添加排序方法
     */
    @ResponseBody
    @ApiOperation(value = "商品自定义排序添加排序")
    @RequestMapping(value = "/sort/add",method = RequestMethod.POST)
    public RestResponse addItemOperSort(@RequestBody CommodityOperSortReqDto commodityOperSortReqDto){
        commodityService.addItemOperSort(commodityOperSortReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     *
     * @apiDescription  商品排序调整(排序序号互换)方法
     */
    @ResponseBody
    @ApiOperation(value = "商品排序调整(排序序号互换)")
    @RequestMapping(value = "/sort/exchange",method = RequestMethod.POST)
    public RestResponse exchangeItemOperSort(@RequestBody CommodityExchangeSortReqDto commodityExchangeSortReqDto){
        // Per the endpoint description, the service swaps the sort numbers of two items. The
        // controller passes the request through untouched.
        commodityService.exchangeItemOperSort(commodityExchangeSortReqDto);
        return RestResponse.SUCCESS;
    }

    /**
     *
     * @apiDescription  商品排序信息列表方法
     */
    @ResponseBody
    @ApiOperation(value = "商品排序信息列表")
    @RequestMapping(value = "/sort/itemList",method = RequestMethod.POST)
    public RestResponse selectItemOperatorSort(@RequestBody CommodityOperatorSortReqDto commodityOperatorSortReqDto){
        // This starts as null, but both branches below assign it, so the method never returns null
        // from here.
        RestResponse restResponse = null;
        // sortType is required, because intValue() is called on it directly; a missing value fails
        // with a NullPointerException before any service call. Only the value 1 selects the
        // purchase sort. Any other number, for example 0 or 2, falls through to the sell-sort
        // branch.
        if(commodityOperatorSortReqDto.getSortType().intValue() == 1){
            //采购排序，其余类型按销售排序查询
            Map<String, List<CommodityOperatorSortListDto>> map = commodityService.selectItemPurchaseSort(commodityOperatorSortReqDto);
            // The purchase sort responds with a map from String keys to lists. The sell sort
            // responds with a flat list, so clients must read the payload shape according to the
            // sortType they sent.
            restResponse = new RestResponse(map);
        }else{
            List<CommodityOperatorSortListDto> list = commodityService.selectItemSellSort(commodityOperatorSortReqDto);
            restResponse = new RestResponse(list);
        }
        return restResponse;
    }

    /**
     *
     * @apiDescription  经营管家库存入库商品选择请求接口
     */
    @ResponseBody
    @ApiOperation(value = "经营管家库存入库商品选择请求接口方法")
    @RequestMapping(value = "/stockIn/list",method = RequestMethod.POST)
    public RestResponse stockInComondityList(@RequestBody CommodityStockReqDto commodityStockReqDto){
        // Supplies the commodity choices for stock-in, again as a CommodityListRespDto, with the
        // selection rules left to the service.
        CommodityListRespDto commodityListRespDto = commodityService.stockInComondityList(commodityStockReqDto);
        return new RestResponse(commodityListRespDto);
    }

}
