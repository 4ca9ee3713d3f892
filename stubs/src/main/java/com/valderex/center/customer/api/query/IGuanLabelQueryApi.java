package com.valderex.center.customer.api.query;

import com.dtyunxi.dto.ResponseDto;
import com.github.pagehelper.PageInfo;
import com.valderex.center.customer.dto.LabelDeleteDto;
import com.valderex.center.customer.dto.LabelQueryDto;
import com.valderex.center.customer.eo.GuanLabelEo;

/**
 * Stand-in for the customer centre's label reads (and its delete, which the centre puts here).
 */
public interface IGuanLabelQueryApi {

    ResponseDto<PageInfo<GuanLabelEo>> queryLabelList(LabelQueryDto dto);

    ResponseDto<Integer> deleteLabel(LabelDeleteDto dto);

    ResponseDto<GuanLabelEo> queryLabelDetail(Long id);

    ResponseDto<GuanLabelEo> queryLabelDetailByNameType(LabelQueryDto dto);
}
