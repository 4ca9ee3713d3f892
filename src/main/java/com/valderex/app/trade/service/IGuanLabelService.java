/*
 * Declares label operations: save, update, delete, list, load one label's detail, and look a label
 * up by color and name.
 */
package com.valderex.app.trade.service;

import com.valderex.app.trade.dto.label.LabelAddReqDto;
import com.valderex.app.trade.dto.label.LabelDeleteReqDto;
import com.valderex.app.trade.dto.label.LabelQueryDetailReqDto;
import com.valderex.app.trade.dto.label.LabelQueryReqDto;
import com.valderex.app.trade.dto.label.LabelQueryRespBaseDto;
import com.valderex.app.trade.dto.label.LabelQueryRespDto;
import com.valderex.app.trade.dto.label.LabelUpdateReqDto;

public interface IGuanLabelService {

    /**
     * Save, update and delete each return an Integer whose meaning the signatures leave open; the
     * add DTO taken here is also the one queryLabelDetailByNameType uses for its lookup.
     */
    Integer saveLabel(LabelAddReqDto dto);

    Integer updateLabel(LabelUpdateReqDto dto);

    LabelQueryRespDto queryLabelList(LabelQueryReqDto req);

    Integer deleteLabel(LabelDeleteReqDto dto);

    LabelQueryRespBaseDto queryLabelDetail(LabelQueryDetailReqDto dto);

    /**
     * 根据标签颜色及名称查找标签
     * @param dto
     * @return
     */
    LabelQueryRespBaseDto queryLabelDetailByNameType(LabelAddReqDto dto);


}
