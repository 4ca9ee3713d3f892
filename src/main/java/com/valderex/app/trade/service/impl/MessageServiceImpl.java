/*
 * Reads and updates the current user's messages through a messaging manager service, turning its
 * log records into page responses. The message query builds one filter from the request: the
 * message type decides the subject, and whether the requester's organizations, the user id or both
 * act as send targets. getPage then fetches the list and a separate count with that same filter
 * object. Marking as read and deleting send one call per id, and the unread count and
 * single-message lookup use the same fixed app id.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.huieryun.comm.api.IMessageManagerService;
import com.dtyunxi.huieryun.comm.api.IMessageSender;
import com.dtyunxi.huieryun.comm.util.Page;
import com.dtyunxi.huieryun.comm.vo.admin.MessageLogVo;
import com.dtyunxi.yundt.commons.constant.enums.DatePattern;
import com.dtyunxi.yundt.commons.utils.DateUtils;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.message.YzMessageDto;
import com.valderex.app.trade.dto.message.YzMessagePageReqDto;
import com.valderex.app.trade.dto.message.YzMessagePageRespDto;
import com.valderex.app.trade.service.IMessageService;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MessageServiceImpl implements IMessageService {

	
	@Autowired
	private IMessageSender messageSender;
	
	@Autowired
	private IMessageManagerService messageManagerService;

	@Override
	public YzMessagePageRespDto queryMessagePage(YzMessagePageReqDto yzMessagePageReqDto) {
		MessageLogVo messageLogVo = new MessageLogVo();
		messageLogVo.setAppId("YOUR_APP_ID");
		messageLogVo.setPageNo(yzMessagePageReqDto.getPageNum());
		messageLogVo.setPageSize(yzMessagePageReqDto.getPageSize());
		long userId = ServiceContext.getContext().getRequestUserId();
		//这里给组织id赋值作为消息消息接收者
		List<Long> orgIds = yzMessagePageReqDto.getOrgIds();
		// With no type, types 2 and 3 are both queried, and the user id is appended after the
		// organization ids. For example, orgIds [7, 9] and user 42 give targets "7", "9", "42".
		if(yzMessagePageReqDto.getMessageType()==null) {//查询自己的消息和通知公告
			messageLogVo.setMessageTypes(new Integer[]{2, 3});
			if (!CollectionUtils.isEmpty(orgIds)) {
				String[] orgStrs = new String[orgIds.size()+1];
				for (int i = 0; i < orgIds.size(); i++) {
					orgStrs[i] = orgIds.get(i).toString();
				}
				orgStrs[orgIds.size()] = String.valueOf(userId);
				messageLogVo.setSendTargets(orgStrs);
			}else{
				messageLogVo.setSendTarget(String.valueOf(userId));
			}
		} else if(yzMessagePageReqDto.getMessageType().equals("2")) {//只查询我的消息
			messageLogVo.setSubjectId(Long.valueOf(yzMessagePageReqDto.getMessageType()));
			messageLogVo.setSendTarget(String.valueOf(userId));
		} else if(yzMessagePageReqDto.getMessageType().equals("3")) {//只查询通知公告
			messageLogVo.setSubjectId(Long.valueOf(yzMessagePageReqDto.getMessageType()));
			if (!CollectionUtils.isEmpty(orgIds)) {
				String[] orgStrs = new String[orgIds.size()];
				for (int i = 0; i < orgIds.size(); i++) {
					orgStrs[i] = orgIds.get(i).toString();
				}
				messageLogVo.setSendTargets(orgStrs);
			}else{
				messageLogVo.setSendTarget(String.valueOf(userId));
			}
		} else {
			messageLogVo.setSendTarget(String.valueOf(userId));
		}
		Page<MessageLogVo> page = getPage(messageManagerService,messageLogVo);	     
		List<MessageLogVo> messageList = page.getResult();
		YzMessagePageRespDto pageRespDto = new YzMessagePageRespDto();
		// The second setPageSize below replaces the request's page size with the value carried by
		// the returned page.
		pageRespDto.setPageNum(yzMessagePageReqDto.getPageNum());
		pageRespDto.setPageSize(yzMessagePageReqDto.getPageSize());
		pageRespDto.setTotal(page.getTotalCount());
		pageRespDto.setPageSize(page.getPageSize());
		// With no messages the list is left unset, so callers see a null list alongside the total.
		if(messageList!=null && messageList.size()>0){
			ArrayList<YzMessageDto> mesList = Lists.newArrayList();
			for (MessageLogVo log : messageList) {
				YzMessageDto messageDto = new YzMessageDto();
				if (log.getSendTime() != null) {
					messageDto.setDate(DateUtils.formatDate(DatePattern.DATETIME_PATTERN, log.getSendTime()));
				}
				messageDto.setContent(log.getContent());
				messageDto.setSign(log.getReadStatus());
				// A null id becomes an empty string so the DTO always has a string id.
				messageDto.setId(log.getId() == null ? "" : String.valueOf(log.getId()));
				messageDto.setTitleName(log.getTemplateName());
				//组织名称从备注的JSON中读取
				String remark = log.getRemark();
				// A non-empty remark is parsed as a JSON object, and its orgName value becomes the
				// organization name.
				if(!StringUtils.isEmpty(remark)) {
					JSONObject json = JSONObject.fromObject(remark);
					messageDto.setOrgName(json.get("orgName").toString());
				} 
				
				mesList.add(messageDto);
			}
			pageRespDto.setList(mesList);
		}
		return pageRespDto;
	}

	/**
	 * The list and the count are two separate calls with the same entity, so the count can differ
	 * from the list if messages change between them. Page number and size are not set on the
	 * returned page here.
	 */
	protected <T> Page<T> getPage(IMessageManagerService messageManagerService, T entity) {
        List<T> messageList = messageManagerService.getMessageList(entity);

        // 设置分页结果和总数
        Page<T> page = new Page<T>();
        page.setResult(messageList);
        page.setTotalCount(messageManagerService.getCount(entity));
        return page;
    }

	@Override
	public Long signMessageByIds(List<Long> ids) {
		// The ids are printed to standard output on every call.
		System.out.println("标记消息+=============="+ids);
		// A null or empty list sends no updates, and each remaining id is marked read with
		// readStatus 1 in its own update call.
		if(ids!=null && ids.size()>0) {
			for (Long id : ids) {
				MessageLogVo messageLogVo = new MessageLogVo();
				messageLogVo.setAppId("YOUR_APP_ID");
				messageLogVo.setReadStatus(1);
				messageLogVo.setId(id);
				messageManagerService.update(messageLogVo);
			}
		}
		// The result is always 1, however many ids were given.
		return 1L;
	}

	@Override
	public Long deleteMessageByIds(List<Long> ids) {
		if(ids!=null && ids.size()>0) {
			for (Long id : ids) {
				MessageLogVo messageLogVo = new MessageLogVo();
				messageLogVo.setAppId("YOUR_APP_ID");
				messageLogVo.setId(id);
				// Each delete is filtered by the app id and one message id, one call per id.
				messageManagerService.delete(messageLogVo);
			}
		}
		return 1L;
	}

	@Override
	public MessageLogVo getMessageById(Long id) {
		MessageLogVo vo = new MessageLogVo();
		vo.setAppId("YOUR_APP_ID");
		vo.setId(id);
		List<MessageLogVo> messageList = messageManagerService.getMessageList(vo);
		// Only the first match is returned; an empty result makes get(0) throw.
		MessageLogVo message = messageList.get(0);
		return message;
	}

	@Override
	public Integer getMessageNoReadCount() {
		MessageLogVo messageLogVo = new MessageLogVo();
		long userId = ServiceContext.getContext().getRequestUserId();
		messageLogVo.setAppId("YOUR_APP_ID");
		messageLogVo.setSendTarget(String.valueOf(userId));
		// Unread means readStatus 0, counted for the user id as send target only, without the
		// organization targets the page query can include.
		messageLogVo.setReadStatus(0);
		
		int count = messageManagerService.getCount(messageLogVo);
		return count;
	}
	
}
