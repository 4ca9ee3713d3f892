package com.valderex.app.trade.service;

import com.dtyunxi.huieryun.comm.vo.admin.MessageLogVo;
import com.valderex.app.trade.dto.message.YzMessagePageReqDto;
import com.valderex.app.trade.dto.message.YzMessagePageRespDto;

import java.util.List;

/**
 * 消息中心服务接口
 */
public interface IMessageService {

    /**
     * 分页查询列表
     * @param reqDto
     * @return
     */
    YzMessagePageRespDto queryMessagePage(YzMessagePageReqDto reqDto);

    /**
     * 根据ids(消息记录Id)列表签收消息
     * @param ids
     * @return successNum
     */
    Long signMessageByIds(List<Long> ids);

    /**
     * 根据消息ids(消息记录Id)列表删除消息
     * @param ids
     * @return deleteNum
     */
    Long deleteMessageByIds(List<Long> ids);
    /**
     * 根据消息Id获取消息内容
     * @param id
     * @return Message
     */
    MessageLogVo getMessageById(Long id);


    /**
     * 获取消息中心系统未签收消息数
     * @return Integer
     */
    Integer getMessageNoReadCount();
}
