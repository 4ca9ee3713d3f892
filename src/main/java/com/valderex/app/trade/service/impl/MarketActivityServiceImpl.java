/*
 * Adapts marketing-activity requests into calls on remote promotion and user services. Listing
 * copies request fields into a paging query, formats the date filters and swaps a user id for that
 * user's name, then gives each returned activity a display status from its effective flag, its
 * status and its date window measured against the current time. Adding and updating both resolve
 * the logged-in user from the request context, take the first organization returned for that user,
 * and stamp the user name and a timestamp before handing the entity to the promotion service. The
 * three date helpers at the bottom feed the status labels in the listing.
 */
package com.valderex.app.trade.service.impl;

import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.yundt.center.promotion.core.api.IPromotionApi;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.request.ActivityMarketPageDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;
import com.valderex.app.trade.dto.market.MarketActivityAddDto;
import com.valderex.app.trade.dto.market.MarketActivityAllReqDto;
import com.valderex.app.trade.dto.market.MarketActivityEditDto;
import com.valderex.app.trade.dto.market.MarketActivityEditReqDto;
import com.valderex.app.trade.dto.market.MarketActivityListDto;
import com.valderex.app.trade.dto.market.MarketActivityListReqDto;
import com.valderex.app.trade.dto.market.MarketActivityListRespDto;
import com.valderex.app.trade.dto.market.MarketActivityRespDto;
import com.valderex.app.trade.dto.market.MarketActivityStatusReqDto;
import com.valderex.app.trade.dto.market.MarketActivityUserQueryReqDto;
import com.valderex.app.trade.dto.market.MarketActivityUserRespDto;
import com.valderex.app.trade.service.IMarketActivityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MarketActivityServiceImpl implements IMarketActivityService {

	@Autowired
	private IPromotionApi promotionApi;

	@Autowired
	private IPromotionQueryApi promotionQueryApi;
	
    @Autowired
    private IUserQueryApi userQueryApi;
    
    @Autowired
    private IOrgQueryApi orgQueryApiImpl;
    
	@Override
	public MarketActivityListRespDto getPageList(MarketActivityListReqDto marketActivityListReqDto) {
		MarketActivityListRespDto marketActivityListRespDto = new MarketActivityListRespDto();
		//调用远程服务需要的参数
		ActivityMarketPageDto activityMarketPageDto = new ActivityMarketPageDto();
		// Same-named properties are copied first. The start and end filters are then written below
		// as formatted strings, so they replace whatever this copy put there.
		BeanUtils.copyProperties(marketActivityListReqDto, activityMarketPageDto);
		//查询条件 开始时间
		if (marketActivityListReqDto.getStartTime() != null) {
			// The start filter keeps the time of day, but the end filter below uses a day-only
			// pattern, so any time of day on the end bound is dropped before the remote query sees
			// it.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			activityMarketPageDto.setStartTime(sdf.format(marketActivityListReqDto.getStartTime()));
		}
		//查询条件 结束时间
		if (marketActivityListReqDto.getEndTime() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			activityMarketPageDto.setEndTime(sdf.format(marketActivityListReqDto.getEndTime()));
		}
		//查询条件 创建人姓名：传入用户id，不为空时用远程服务查询用户名再传递
		Long userId = marketActivityListReqDto.getUserId();
		// A non-null Long never prints as an empty string, so in practice only a null id skips the
		// name lookup.
		if (userId != null && !userId.toString().trim().equals("")) {
			// The remote lookup must return a user. Missing data stops the listing with error code
			// "500" instead of querying without the creator filter.
			UserDto data = userQueryApi.loadUserDetailById(userId).getData();
			if (data == null) {
				throw new CommonBusinessRuntimeException(String.valueOf(500),
						"用户查询出错");
			}
			activityMarketPageDto.setCreatePerson(data.getUserName());
		}
		// A null page or an empty list makes the method return null rather than an empty response,
		// so callers must handle null.
		PageInfo<ActivityEo> pageInfo = promotionQueryApi.queryPageMarketActivity(activityMarketPageDto).getData();
		List<ActivityEo> list = null;
		if (null != pageInfo) {
			list = pageInfo.getList();
		}
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		List<MarketActivityListDto> marketActivityListDtos = new ArrayList<MarketActivityListDto>();
		MarketActivityListDto marketActivityListDto = null;
		for (ActivityEo activityEo : list) {
			marketActivityListDto = new MarketActivityListDto();
			BeanUtils.copyProperties(activityEo, marketActivityListDto);
			//活动的四种状态
			//有效 1
			//状态开启 1
			//在结束时间内 
			//未生效 beforeCalendar
			if (activityEo.getIsEffective()==1 && activityEo.getStatus()==1 
					&& beforeCalendar(new Date(), activityEo.getBeginDatetime())) {
				// The checks below run in sequence and each match overwrites the label before it,
				// so status -1 always ends as draft whatever the dates are. With isEffective 1 and
				// status 1, a current time exactly equal to the begin or end time matches none of
				// the three window checks, because the helpers compare strictly, and the label
				// stays as the property copy left it.
				marketActivityListDto.setActivityStatus("未生效");
			}
			//已生效是当前时间>startTime <endTime并且前面要有有效有开启这两个条件
			if (activityEo.getIsEffective()==1 && activityEo.getStatus()==1 
					&& belongCalendar(new Date(), activityEo.getBeginDatetime(), activityEo.getEndDatetime())) {
				marketActivityListDto.setActivityStatus("已生效");
			}
			//已失效 是当前时间大于结束时间
			// 有效性为无效的
			if ( 
					(activityEo.getIsEffective()==1 && activityEo.getStatus()==1 && afterCalendar(new Date(), activityEo.getEndDatetime()))
					|| (activityEo.getIsEffective()==0)){
				//有效的超过了endTime改成 0
				if (activityEo.getIsEffective() == 1 ) {
					// Listing has a side effect here. Each activity still flagged effective but
					// already past its end time triggers a remote updateEffectiveStatus call with
					// its id, and the row is labelled expired either way.
					promotionApi.updateEffectiveStatus(activityEo.getId());
				}
				marketActivityListDto.setActivityStatus("已失效");
			}
			//草稿是 状态为-1
			if (activityEo.getStatus() == -1) {
				marketActivityListDto.setActivityStatus("草稿");
			}
			marketActivityListDtos.add(marketActivityListDto);
		}
		// Paging numbers come from the remote page, and the list holds the mapped rows in the
		// order the remote service returned them.
		marketActivityListRespDto.setPageNum(pageInfo.getPageNum());
		marketActivityListRespDto.setPageSize(pageInfo.getPageSize());
		marketActivityListRespDto.setPages(pageInfo.getPages());
		marketActivityListRespDto.setTotal(pageInfo.getTotal());
		marketActivityListRespDto.setList(marketActivityListDtos);
		return marketActivityListRespDto;
	}

	@Override
	public Long addMarketActivity(MarketActivityAddDto marketActivityAddDto) {
		ActivityEo activityEo = new ActivityEo();
		// The effective flag is forced to 1 whatever the request says. Status defaults to 1 only
		// when absent, because an Integer's string form is never empty.
		BeanUtils.copyProperties(marketActivityAddDto, activityEo);
		//活动有效性默认有效；状态为null或“”时默认开启
		activityEo.setIsEffective(1);
		if (marketActivityAddDto.getStatus() == null || marketActivityAddDto.getStatus().toString().equals("")) {
			activityEo.setStatus(1);
		}
		
		//根据当前登录用户取组织id
		Long userId = ServiceContext.getContext().getRequestUserId();
		
        // A request without a logged-in user fails with code "100" before any remote call is made.
        if(null==userId){
			throw new CommonBusinessRuntimeException(String.valueOf(100),
					"获取用户信息失败，请检查是否已经登陆");
		}
		// When the user has several organizations, the first one in the returned list becomes the
		// activity's organization, so the remote list order decides which one is used.
		List<OrgEo> orgEos = orgQueryApiImpl.queryListByUserIdAndProp(userId,1).getData();
		if (CollectionUtils.isEmpty(orgEos)) {
			throw new CommonBusinessRuntimeException(String.valueOf(100),
					"该用户未绑定组织");
		}
		UserDto data = userQueryApi.loadUserDetailById(userId).getData();
		if (data == null) {
			throw new CommonBusinessRuntimeException(String.valueOf(500),
					"用户查询出错");
		}
		activityEo.setOrgId(orgEos.get(0).getId());
		activityEo.setCreatePerson(data.getUserName());
		activityEo.setCreateTime(new Date());
		
		// Whatever data the promotion service returns is passed back unchanged to the caller.
		Long index = promotionApi.addMarketActivity(activityEo).getData();
		return index;
	}

	@Override
	public void modifyEffectiveStatus(MarketActivityStatusReqDto marketActivityStatusReqDto) {
		// Only the id from the request is forwarded. Any other field in the request is ignored.
		promotionApi.updateEffectiveStatus(marketActivityStatusReqDto.getId());
	}

	@Override
	public List<MarketActivityRespDto> getAllList(MarketActivityAllReqDto marketActivityAllReqDto) {
		//调用远程服务需要的参数
		ActivityMarketPageDto activityMarketPageDto = new ActivityMarketPageDto();
		List<MarketActivityRespDto> marketActivityRespDtos = Lists.newArrayList();
		MarketActivityRespDto marketActivityRespDto = null;
		//设置查询条件
		activityMarketPageDto.setPageSize(100000000);
		//租户id
		activityMarketPageDto.setTenantId(marketActivityAllReqDto.getTenantId());
		activityMarketPageDto.setIsEffective(3);
		activityMarketPageDto.setStatus(1);
		
		// The page size of one hundred million asks the remote query for every match in a single
		// page. The filters isEffective 3 and status 1 are passed through as they are, and a null
		// page or an empty list yields null, not an empty list.
		PageInfo<ActivityEo> pageInfo = promotionQueryApi.queryPageMarketActivity(activityMarketPageDto).getData();
		List<ActivityEo> list = null;
		if (null == pageInfo) {
			return null;
		}
		list = pageInfo.getList();
		if (CollectionUtils.isEmpty(list)) {
			return null;
		}
		for (ActivityEo activityEo : list) {
			marketActivityRespDto = new MarketActivityRespDto();
			BeanUtils.copyProperties(activityEo, marketActivityRespDto);
			marketActivityRespDtos.add(marketActivityRespDto);
		}
		return marketActivityRespDtos;
	}


	@Override
	public MarketActivityEditDto getMarketActivityById(MarketActivityEditReqDto marketActivityEditReqDto) {
		MarketActivityEditDto marketActivityEditDto = new MarketActivityEditDto();
		ActivityDetailRespDto activityDetailRespDto = 
				promotionQueryApi.loadDetailActivity(marketActivityEditReqDto.getId()).getData();
		// Either a missing detail or a detail without an embedded activity returns null. Only the
		// activity's own fields reach the edit DTO.
		if (activityDetailRespDto == null) {
			return null;
		}
		ActivityEo activityEo = activityDetailRespDto.getActivityEo();
		if(activityEo == null) {
			return null;
		}
		//给活动明细的编辑DTO赋值
		BeanUtils.copyProperties(activityEo, marketActivityEditDto);
		return marketActivityEditDto;
	}

	@Override
	public void updateMarketActivity(MarketActivityEditDto marketActivityEditDto) {
		ActivityEo activityEo = new ActivityEo();
		// Updating repeats the add flow's user, organization and name lookups. The organization id
		// from the request is then overwritten by the current user's first organization, and only
		// the update person and update time are stamped.
		BeanUtils.copyProperties(marketActivityEditDto, activityEo);
		
		//获取组织id
		Long userId = ServiceContext.getContext().getRequestUserId();
		
        if(null==userId){
			throw new CommonBusinessRuntimeException(String.valueOf(100),
					"获取用户信息失败，请检查是否已经登陆");
		}
		List<OrgEo> orgEos = orgQueryApiImpl.queryListByUserIdAndProp(userId,1).getData();
		if (CollectionUtils.isEmpty(orgEos)) {
			throw new CommonBusinessRuntimeException(String.valueOf(100),
					"该用户未绑定组织");
		}
		UserDto data = userQueryApi.loadUserDetailById(userId).getData();
		if (data == null) {
			throw new CommonBusinessRuntimeException(String.valueOf(500),
					"用户查询出错");
		}
		activityEo.setOrgId(orgEos.get(0).getId());
		activityEo.setUpdatePerson(data.getUserName());
		activityEo.setUpdateTime(new Date());
		
		promotionApi.updateMarketActivity(activityEo);
	}
	
	/**
	 * 根据租户id查询租户下的所有用户
	 */
	@Override
	public List<MarketActivityUserRespDto> getUserList(MarketActivityUserQueryReqDto marketActivityUserQueryReqDto) {
		List<MarketActivityUserRespDto> list = Lists.newArrayList();
		// Users map to id and user name only. An empty or missing tenant result returns null.
		List<UserEo> userEos = userQueryApi.selectByTenantId(marketActivityUserQueryReqDto.getTenantId()).getData();
		if (CollectionUtils.isEmpty(userEos)) {
			return null;
		}
		MarketActivityUserRespDto marketActivityUserRespDto = null;
		for (UserEo user : userEos) {
			marketActivityUserRespDto = new MarketActivityUserRespDto();
			marketActivityUserRespDto.setId(user.getId());
			marketActivityUserRespDto.setName(user.getUserName());
			list.add(marketActivityUserRespDto);
		}
		return list;
	}
	
	
	/**
	 * 判断当前时间是否处于开始时间与结束时间之间
	 */
	public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
         //设置当前时间  
        Calendar date = Calendar.getInstance();
        // Both comparisons are strict, so a current time equal to the begin or end instant counts
        // as outside the window. For example, now == begin gives false.
        date.setTime(nowTime);  
        
        //设置开始时间  
        Calendar begin = Calendar.getInstance();  
        begin.setTime(beginTime);  
        
        //设置结束时间  
        Calendar end = Calendar.getInstance();  
        end.setTime(endTime);  
        
         //处于开始时间之后，和结束时间之前的判断  
        if (date.after(begin) && date.before(end)) {  
            return true;  
        } else {  
            return false;  
        }  
	}
	
	//当前时间小于开始时间,未生效
	private boolean beforeCalendar(Date nowTime, Date beginTime) {
		//设置当前时间  
        Calendar date = Calendar.getInstance();
        // Strictly before: a current time equal to the begin time returns false, so such an
        // activity is not labelled as not yet effective.
        date.setTime(nowTime);  
        //设置开始时间  
        Calendar begin = Calendar.getInstance();  
        begin.setTime(beginTime);  
		
         //处于开始时间之前  
        if (date.before(begin)) {  
            return true;  
        } else {  
            return false;  
        }  
	}
	
	//当前时间大于结束时间 已失效
	private boolean afterCalendar(Date nowTime, Date endTime) {
		//设置当前时间  
        Calendar date = Calendar.getInstance();
        // Strictly after: a current time equal to the end time returns false, so such an activity
        // is not yet treated as expired.
        date.setTime(nowTime);
		//设置结束时间  
        Calendar end = Calendar.getInstance();  
        end.setTime(endTime);  
		
        //处于结束时间之后，
        if (date.after(end)) {  
        	return true;
        } else {  
        	return false;
        }  
	}
	
}
