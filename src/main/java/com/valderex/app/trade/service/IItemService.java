/*
 * Declares the item archive operations of the trade module. These cover paged SKU and item
 * queries, including ones that take an activity query DTO, product lookup by parameters, and
 * initial setup data for a new item. They also create and edit items, change item status, and
 * handle spreadsheet template download, upload and import. pushSyncItemToQueue,
 * pushSyncItemEASToQueue and syncModifyItemEASToQueue queue item additions or edits by a single
 * item id. synModifyItemEASStatus queues a status change from the same DTO that modifyItemStatus
 * takes. downLoadFile writes to a servlet response and importItem reads a Spring MultipartFile and
 * may throw IOException, which ties those two to the web layer.
 */
package com.valderex.app.trade.service;

import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorSynDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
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
import com.valderex.app.trade.dto.item.ProductQueryResDto;
import com.valderex.app.trade.dto.item.operator.ItemWithActivityQueryReqDto;
import com.valderex.app.trade.dto.item.operator.ItemWithActivityResDto;
import com.valderex.dto.BasePageResDto;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;

/**
 * 商品档案Service接口
 *
 */
public interface IItemService {

    /**
     * 分页查询sku列表
     * @param dto
     * @return
     */
    BasePageResDto getSkuPageList(ItemSkuPageQueryReqDto dto);

    /**
     * 分页查询sku列表
     * @param dto
     * @return
     */
    BasePageResDto getSkuPageListByClientId(ItemWithActivityQueryReqDto dto);

    /**
     * 按条件查询产品列表
     * @param reqDto
     * @return
     */
    List<ProductQueryResDto> getProductListByParam(ProductQueryReqDto reqDto);

    /**
     * 获取商品新增初始化信息
     *
     * @param itemInitReqDto
     * @return
     */
    ItemInitResDto getInitInfo(ItemInitReqDto itemInitReqDto);

    /**
     * 新增商品
     * @param addReqDto
     * @return
     */
    Long add(ItemAddReqDto addReqDto);

    /**
     * 修改商品
     * @param modifyReqDto
     */
    void modifyItem(ItemModifyReqDto modifyReqDto);

    /**
     * 查询商品详情
     * @param queryReqDto
     * @return
     */
    ItemDetailResDto getDetailById(ItemQueryDetailReqDto queryReqDto);

    /**
     * 分页查询商品列表
     * @param queryReqDto
     * @return
     */
    BasePageResDto<ItemBaseResDto> getPageList(ItemPageQueryReqDto queryReqDto);

    /**
     * 修改商品状态
     * @param dto
     */
    void modifyItemStatus(ItemModifyStatusReqDto dto);

    /**
     * 分页查询商品列表
     * @param queryReqDto
     * @return
     */
    BasePageResDto<ItemWithActivityResDto> getPageListWithActivity(ItemWithActivityQueryReqDto queryReqDto);

    /**
     * Returns ItemOperatorSynDto sync records for a list of dealer shop ids and a user id. The
     * customer organization is given as the CustomerDetailRespDto type that the customer service
     * lookups return. The signature does not rule out an empty shop id list.
     */
    List<ItemOperatorSynDto> getSyncItemInfo(List<Long> dealerShopIds, Long userId, CustomerDetailRespDto customerOrg);

    /**
     * Takes only an item id, so whatever is queued must be derived from that id;
     * pushSyncItemEASToQueue further down has the same single Long parameter.
     */
    void pushSyncItemToQueue(Long id);

    /**
     * 模板下载
     * @param response
     */
    void downLoadFile(HttpServletResponse response);

    /**
     * 上传商品文件
     * @param fileUrl
     * @param id
     */
    void uploadItems(String fileUrl, Long id);

    /**
     * 导入商品excel模板
     * @param file
     * @throws IOException
     */

    void importItem(MultipartFile file) throws IOException;

    /**
     * 推送增加品种信息sku队列
     * @param id
     */
    void pushSyncItemEASToQueue(Long id);
    /**
     * 推送编辑品种信息sku队列
     * @param id
     */
    void syncModifyItemEASToQueue(Long id);

    /**
     * EAS状态变更队列
     * @param dto
     */
    void synModifyItemEASStatus(ItemModifyStatusReqDto dto);
}
