/*
 * Manages customer labels by copying app request DTOs into customer-center objects and calling the
 * center's label command and query APIs. Save and update go through the command API, while list,
 * detail, name-and-type lookup and delete go through the query API. The write methods return the
 * center's Integer payload as it comes. The read methods pass the reply through resolveResult or
 * resolveDetailResult, which build the app DTO and format createTime and updateTime as full
 * timestamps. These resolvers leave the DTO empty unless the result is SUCCESS with data. Every
 * public method logs its input first.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.util.DateUtil;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.label.LabelAddReqDto;
import com.valderex.app.trade.dto.label.LabelDeleteReqDto;
import com.valderex.app.trade.dto.label.LabelQueryDetailReqDto;
import com.valderex.app.trade.dto.label.LabelQueryReqDto;
import com.valderex.app.trade.dto.label.LabelQueryRespBaseDto;
import com.valderex.app.trade.dto.label.LabelQueryRespDto;
import com.valderex.app.trade.dto.label.LabelUpdateReqDto;
import com.valderex.app.trade.service.IGuanLabelService;
import com.valderex.center.customer.api.IGuanLabelApi;
import com.valderex.center.customer.api.query.IGuanLabelQueryApi;
import com.valderex.center.customer.dto.LabelDeleteDto;
import com.valderex.center.customer.dto.LabelQueryDto;
import com.valderex.center.customer.eo.GuanLabelEo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 客户标签Service
 */
@Service("guanLabelService")
public class GuanLabelServiceImpl implements IGuanLabelService {

    /**
     * Second-precision pattern applied to both createTime and updateTime, in list rows and in
     * detail results alike.
     */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private Logger logger = LoggerFactory.getLogger(GuanLabelServiceImpl.class);

    @Autowired
    private IGuanLabelApi guanLabelApi;

    @Autowired
    private IGuanLabelQueryApi guanLabelQueryApi;

    /**
     * 新增标签
     *
     * @param labelAddReqDto
     * @return
     */
    @Override
    public Integer saveLabel(LabelAddReqDto labelAddReqDto) {
        logger.info("GuanLabelServiceImpl.saveLabel 入参：" + labelAddReqDto);
        GuanLabelEo eo = new GuanLabelEo();
        // Only properties with matching names and compatible types are copied from the request
        // into the entity; every other entity property stays at its default.
        BeanUtils.copyProperties(labelAddReqDto, eo);
        ResponseDto<Integer> respDto = guanLabelApi.saveLabel(eo);
        // The payload is returned without looking at the result code, unlike the read methods,
        // which check for SUCCESS.
        return respDto.getData();
    }

    /**
     * 修改标签
     *
     * @param labelUpdateReqDto
     * @return
     */
    @Override
    public Integer updateLabel(LabelUpdateReqDto labelUpdateReqDto) {

        logger.info("GuanLabelServiceImpl.updateLabel 入参：" + labelUpdateReqDto);
        GuanLabelEo eo = new GuanLabelEo();
        // A fresh entity is built from the request, so any entity property the request does not
        // carry is sent as its default rather than as a stored value.
        BeanUtils.copyProperties(labelUpdateReqDto, eo);
        ResponseDto<Integer> respDto = guanLabelApi.updateLabel(eo);
        return respDto.getData();
    }

    /**
     * 分页查询
     *
     * @param labelQueryReqDto
     * @return
     */
    @Override
    public LabelQueryRespDto queryLabelList(LabelQueryReqDto labelQueryReqDto) {

        logger.info("GuanLabelServiceImpl.queryLabelList 入参：" + labelQueryReqDto);

        LabelQueryDto centerDto = new LabelQueryDto();
        // The request is copied into the center's query object, so paging and filter fields reach
        // the center only if their names match those in LabelQueryDto.
        BeanUtils.copyProperties(labelQueryReqDto, centerDto);
        ResponseDto<PageInfo<GuanLabelEo>> responseDto = guanLabelQueryApi.queryLabelList(centerDto);
        return resolveResult(responseDto);

    }

    private LabelQueryRespDto resolveResult(ResponseDto<PageInfo<GuanLabelEo>> responseDto) {
        LabelQueryRespDto labelQueryRespDto = new LabelQueryRespDto();
        List<LabelQueryRespBaseDto> list = new ArrayList<>();

        PageInfo<GuanLabelEo> data = responseDto.getData();
        if ("SUCCESS".equals(responseDto.getResult()) && null != data) {
            labelQueryRespDto.setPageNum(data.getPageNum());
            labelQueryRespDto.setPages(data.getPages());
            labelQueryRespDto.setPageSize(data.getPageSize());
            labelQueryRespDto.setTotal(data.getTotal());
            // Copies PageInfo properties after the explicit paging setters; setList below then
            // replaces whatever list this copy might have set.
            BeanUtils.copyProperties(data,labelQueryRespDto);

            List<GuanLabelEo> eos = data.getList();
            if(CollectionUtils.isNotEmpty(eos)){
                for(GuanLabelEo eo : eos){
                    LabelQueryRespBaseDto labelQueryRespBaseDto = new LabelQueryRespBaseDto();
                    BeanUtils.copyProperties(eo,labelQueryRespBaseDto);
                    // Both timestamps are formatted for every row with the full-second pattern.
                    labelQueryRespBaseDto.setCreateTime(DateUtil.format(eo.getCreateTime(),YYYY_MM_DD_HH_MM_SS));
                    labelQueryRespBaseDto.setUpdateTime(DateUtil.format(eo.getUpdateTime(),YYYY_MM_DD_HH_MM_SS));
                    list.add(labelQueryRespBaseDto);
                }
            }
            // On SUCCESS the list is set even when empty; on failure the DTO carries no list at
            // all.
            labelQueryRespDto.setList(list);
        }
        return labelQueryRespDto;

    }

    /**
     * 删除标签
     *
     * @param labelDeleteReqDto
     * @return
     */
    @Override
    public Integer deleteLabel(LabelDeleteReqDto labelDeleteReqDto) {

        logger.info("GuanLabelServiceImpl.deleteLabel 入参：" + labelDeleteReqDto);
        LabelDeleteDto eo = new LabelDeleteDto();
        BeanUtils.copyProperties(labelDeleteReqDto, eo);
        // Deletion goes through the query API, not the command API that save and update use.
        ResponseDto<Integer> respDto = guanLabelQueryApi.deleteLabel(eo);
        return respDto.getData();
    }

    /**
     * 详情查询
     *
     * @param labelQueryDetailReqDto
     * @return
     */
    @Override
    public LabelQueryRespBaseDto queryLabelDetail(LabelQueryDetailReqDto labelQueryDetailReqDto) {
        logger.info("GuanLabelServiceImpl.queryLabelDetail 入参：" + labelQueryDetailReqDto);
        ResponseDto<GuanLabelEo> responseDto = guanLabelQueryApi.queryLabelDetail(labelQueryDetailReqDto.getId());
        return resolveDetailResult(responseDto);
    }

    /**
     * Shared by the id lookup and the name-and-type lookup, so both return a new empty DTO when
     * the result is not SUCCESS or the data is null, and a filled one otherwise.
     */
    private LabelQueryRespBaseDto resolveDetailResult(ResponseDto<GuanLabelEo> responseDto) {

        LabelQueryRespBaseDto labelQueryRespBaseDto = new LabelQueryRespBaseDto();
        if ("SUCCESS".equals(responseDto.getResult()) && null != responseDto.getData()) {
            GuanLabelEo eo = responseDto.getData();
            BeanUtils.copyProperties(eo,labelQueryRespBaseDto);
            labelQueryRespBaseDto.setCreateTime(DateUtil.format(eo.getCreateTime(),YYYY_MM_DD_HH_MM_SS));
            labelQueryRespBaseDto.setUpdateTime(DateUtil.format(eo.getUpdateTime(),YYYY_MM_DD_HH_MM_SS));
        }
        return labelQueryRespBaseDto;
    }

    /**
     * 根据标签名称、标签类型查询标签数据是否存在
     *
     * @param labelAddReqDto
     * @return
     */

    @Override
    public LabelQueryRespBaseDto queryLabelDetailByNameType(LabelAddReqDto labelAddReqDto) {
        logger.info("GuanLabelServiceImpl.queryLabelDetailByNameType 入参：" + labelAddReqDto);
        LabelQueryDto centerDto = new LabelQueryDto();
        // Reuses LabelQueryDto for this lookup, copying into it every same-named property of the
        // add request.
        BeanUtils.copyProperties(labelAddReqDto, centerDto);
        ResponseDto<GuanLabelEo> responseDto = guanLabelQueryApi.queryLabelDetailByNameType(centerDto);
        return resolveDetailResult(responseDto);
    }
}
