/*
 * Manages a seller's dealer customers: adding, modifying, enabling or disabling, binding and
 * querying them, and keeping their bill accounts and rebates in step. Each write goes to the
 * customer trade API first. The stored record is then reloaded from the trade query API and passed
 * on in turn to a notification message, an item-sync queue push, account or rebate calls on the
 * bill APIs, and a publish to the CID_CUSTOMER_SYNC_EAS_STATUS topic through customerSyncEas.
 * Reads call the customer, user, org, promotion and price query APIs and merge their answers in
 * the resolve helpers, each of which treats a response whose result is not "SUCCESS" or whose data
 * is null as empty. Account lookups rely on getBaseBillDto, which finds the customer's user,
 * tenant and org from its social credit code.
 */
package com.valderex.app.trade.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.app.ServiceContext;
import com.dtyunxi.dto.ResponseDto;
import com.dtyunxi.lang.BusinessRuntimeException;
import com.dtyunxi.yundt.center.item.api.IItemApi;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperBuyStatusDto;
import com.dtyunxi.yundt.center.promotion.core.api.query.IPromotionQueryApi;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityEo;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityItemDeliveryPointEo;
import com.dtyunxi.yundt.center.promotion.core.exception.ActivityBusinessRuntimeException;
import com.dtyunxi.yundt.center.user.api.query.IOrgQueryApi;
import com.dtyunxi.yundt.center.user.api.query.IUserQueryApi;
import com.dtyunxi.yundt.center.user.dto.OrgDto;
import com.dtyunxi.yundt.center.user.dto.UserDto;
import com.dtyunxi.yundt.center.user.dto.request.UserInfoReqDto;
import com.dtyunxi.yundt.center.user.dto.response.UserInfoRespDto;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserInfoEo;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.mq.service.ICommonsMqService;
import com.github.pagehelper.PageInfo;
import com.valderex.app.trade.dto.accountConfig.SaveDiscountConfigDto;
import com.valderex.app.trade.dto.bill.CreditAssureEasDto;
import com.valderex.app.trade.dto.customer.CustomerAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogRespBaseDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogRespDto;
import com.valderex.app.trade.dto.customer.CustomerDetailByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerIdsReqDto;
import com.valderex.app.trade.dto.customer.CustomerModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerPrice1ReqDto;
import com.valderex.app.trade.dto.customer.CustomerPrice2ReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesRespBaseDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesRespDto;
import com.valderex.app.trade.dto.customer.CustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerRebateDeleteReqDto;
import com.valderex.app.trade.dto.customer.CustomerSalesRespBaseDto;
import com.valderex.app.trade.dto.customer.CustomerSalesRespDto;
import com.valderex.app.trade.dto.customer.CustomerStatusReqDto;
import com.valderex.app.trade.dto.customer.CustomerSyncEasMQDto;
import com.valderex.app.trade.dto.customer.CustomerTenantIdOrgIdDto;
import com.valderex.app.trade.dto.customer.CustomerTradeListRespDto;
import com.valderex.app.trade.dto.customer.CustomerUpdateCreditsFiexedReqDto;
import com.valderex.app.trade.dto.customer.SupplierBingdingStatusReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerRespBaseDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerRespDto;
import com.valderex.app.trade.dto.price.LiftGoodsAddressDto;
import com.valderex.app.trade.dto.promotion.RebateActivityItemResDto;
import com.valderex.app.trade.exception.TradeRuntimeException;
import com.valderex.app.trade.service.IAccountConfigService;
import com.valderex.app.trade.service.IBaseService;
import com.valderex.app.trade.service.ICommonService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IItemService;
import com.valderex.app.trade.service.IPriceService;
import com.valderex.app.trade.service.IRebateActivityService;
import com.valderex.center.bill.api.IAccountApi;
import com.valderex.center.bill.api.IRebateItemApi;
import com.valderex.center.bill.api.IRebateMoneyApi;
import com.valderex.center.bill.api.IWaterPointApi;
import com.valderex.center.bill.api.query.IAccountQueryApi;
import com.valderex.center.bill.dto.request.AddRebateItemDto;
import com.valderex.center.bill.dto.request.AddRebateMoneyDto;
import com.valderex.center.bill.dto.request.AddRebatePointDto;
import com.valderex.center.bill.dto.request.BaseAccountQueryDto;
import com.valderex.center.bill.dto.request.BaseBillDto;
import com.valderex.center.bill.dto.request.ModifyAccountDto;
import com.valderex.center.bill.dto.request.RebateItemDto;
import com.valderex.center.bill.enums.AccountStatus;
import com.valderex.center.bill.enums.RebateType;
import com.valderex.center.bill.eo.AccountEo;
import com.valderex.center.customer.api.ICustomerTradeApi;
import com.valderex.center.customer.api.IMessageApi;
import com.valderex.center.customer.api.query.ICustomerCreditsChangeLogQueryApi;
import com.valderex.center.customer.api.query.ICustomerLevelQueryApi;
import com.valderex.center.customer.api.query.ICustomerPriceQueryApi;
import com.valderex.center.customer.api.query.ICustomerQueryApi;
import com.valderex.center.customer.api.query.ICustomerTradeQueryApi;
import com.valderex.center.customer.api.query.ICustomerTypeQueryApi;
import com.valderex.center.customer.dto.CustomerCreditsChangeLogQueryDto;
import com.valderex.center.customer.dto.CustomerIdsDto;
import com.valderex.center.customer.dto.CustomerPriceDto;
import com.valderex.center.customer.dto.CustomerQueryByOrgIdDto;
import com.valderex.center.customer.dto.CustomerQueryBySalesDto;
import com.valderex.center.customer.dto.CustomerSalesDto;
import com.valderex.center.customer.dto.CustomerUpdateBindingStatusDto;
import com.valderex.center.customer.dto.CustomerUpdateCreditsFiexedDto;
import com.valderex.center.customer.dto.CustomerUpdateStatusDto;
import com.valderex.center.customer.dto.SupplierQueryByDealerDto;
import com.valderex.center.customer.eo.CustomerCreditsChangeLogEo;
import com.valderex.center.customer.eo.CustomerEo;
import com.valderex.center.customer.eo.CustomerLevelEo;
import com.valderex.center.customer.eo.CustomerPriceEo;
import com.valderex.center.customer.eo.CustomerTradeEo;
import com.valderex.center.customer.eo.CustomerTypeEo;
import com.valderex.center.message.dto.MessageMQDto;
import com.valderex.utils.YzCommonUtils;

import io.jsonwebtoken.lang.Collections;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Two IOrgQueryApi fields are injected. orgQueryApiImpl serves the list and detail conversions and
 * the supplier search, while orgQueryApi serves bill-key building and the detail built from a
 * trade record.
 */
@Service
public class CustomerServiceImpl implements  ICustomerService{
	@Autowired
	private ICustomerTradeApi customerTradeApi;
	@Autowired
	private ICustomerQueryApi customerQueryApi;
	@Autowired
	private ICustomerTradeQueryApi customerTradeQueryApi;
	/**
	 * Used by resolveDetailResult, resolveDetailResultByTrade, resolveResultCustomerEo,
	 * getOrgNamMap, resolveSales, resolveSupplierList and getSupplierListByDealer to turn org ids
	 * into names and codes.
	 */
	@Autowired
	private IOrgQueryApi orgQueryApiImpl;
	@Autowired
	private ICustomerTypeQueryApi typeQueryApi;
	@Autowired
	private ICustomerLevelQueryApi levelQueryApi;
	@Autowired
	private ICustomerCreditsChangeLogQueryApi customerCreditsChangeLogQueryApi;
	@Autowired
	private IPromotionQueryApi promotionQueryApi;
	@Autowired
	private IRebateActivityService rebateActivityService;
	@Autowired
	private IItemService itemService;
	@Autowired
	private IItemApi  itemApi;
	@Autowired
	private IUserQueryApi userQueryApi;
	@Autowired
	private IAccountApi accountApi;
	@Autowired
	private IAccountQueryApi accountQueryApi;
	/**
	 * Used by getBaseBillDto, setBussinessBillParam and getCustomerDetailRespDto when building
	 * bill keys or checking the seller org's thirdPartyBusiId.
	 */
	@Autowired
	IOrgQueryApi orgQueryApi;
	@Autowired
	private IRebateMoneyApi rebateMoneyApi;
	@Autowired
	private IRebateItemApi rebateItemApi;
	@Autowired
	private IWaterPointApi waterPointApi;
	@Autowired
	private IMessageApi messageApi;
	@Autowired
	private ICommonsMqService commonsMqService;
	@Autowired
	private IBaseService baseServiceImpl;
	@Autowired
	private IPriceService priceService;
	@Autowired
	private ICustomerPriceQueryApi customerPriceQueryApi;
	@Autowired
	private ICommonService commonService;
	@Autowired
	private IAccountConfigService accountConfigService;
	Logger logger = LoggerFactory.getLogger(CustomerServiceImpl.class);
	/**
	 * 新增分销商客户
	 */
	@Override
	public String addCustomer(CustomerAddReqDto dto) {

		// Spring BeanUtils copies every property whose name and type match from the request into
		// the center DTO. The price lists, contact fields and credit amounts are then set
		// explicitly, because their shapes differ between the two DTOs.
		CustomerSalesDto eo = new CustomerSalesDto();
		BeanUtils.copyProperties(dto, eo);
		List<CustomerPriceDto> priceDtos = new ArrayList<CustomerPriceDto>();
		List<Long> priceIds = new ArrayList<>();
		// Both price lists are flattened into one priceDtos list of id plus activityType, with
		// list1 entries first and list2 entries after. The center therefore receives price
		// policies and rebate policies together in a single list.
		if (!CollectionUtils.isEmpty(dto.getPriceDtoList1())) {
			for (CustomerPrice1ReqDto priceDto : dto.getPriceDtoList1()) {
				CustomerPriceDto centerPriceDto = new CustomerPriceDto();
				centerPriceDto.setId(priceDto.getId());
				centerPriceDto.setActivityType(priceDto.getActivityType());
				priceIds.add(priceDto.getId());
				priceDtos.add(centerPriceDto);
			}
		}

		if (!CollectionUtils.isEmpty(dto.getPriceDtoList2())) {

			for (CustomerPrice2ReqDto priceDto : dto.getPriceDtoList2()) {
				CustomerPriceDto centerPriceDto = new CustomerPriceDto();
				centerPriceDto.setId(priceDto.getId());
				centerPriceDto.setActivityType(priceDto.getActivityType());
				priceDtos.add(centerPriceDto);
			}
		}
		eo.setPriceDtos(priceDtos);
		eo.setContact(dto.getContact());
		eo.setContactNumber(dto.getContactNumber());
		// A missing creditsFixed becomes the string "0" for both credits and creditsFixed, and
		// creditsTemp always starts at "0". A new customer's credit therefore equals its fixed
		// credit: creditsFixed "5000" gives credits "5000" and creditsTemp "0".
		eo.setCredits(dto.getCreditsFixed() == null ? "0" : dto.getCreditsFixed());
		eo.setCreditsFixed(dto.getCreditsFixed() == null ? "0" : dto.getCreditsFixed());
		eo.setCreditsTemp("0");
		// The management customer is loaded by the request id to obtain its thirdPartyBusiId. If
		// the call fails or returns no data, the add stops with a BusinessRuntimeException before
		// saveCustomerBySales runs, so nothing is stored.
		ResponseDto<CustomerEo> customerBySocialCreditCode = customerQueryApi.queryCustomerDetailDto(dto.getId());
		logger.info("CustomerServiceImpl.addCustomer 查询CustomerEo：参数{},结果{}",dto.getId(),JSONObject.toJSONString(customerBySocialCreditCode));
		if(!"SUCCESS".equals(customerBySocialCreditCode.getResult()) || customerBySocialCreditCode.getData()== null){
			throw new BusinessRuntimeException("新增客户时获取租户的第三方Id失败，请稍后重试");
		}
		eo.setThirdPartyBusiId(customerBySocialCreditCode.getData().getThirdPartyBusiId());
		// saveCustomerBySales returns the new trade customer id. That id drives the reload, the
		// item sync push and the string returned to the caller.
		ResponseDto<Long> respDto = customerTradeApi.saveCustomerBySales(eo);
		logger.info("CustomerServiceImpl.addCustomer 新增卖家客户入参：参数{},结果{}",JSONObject.toJSONString(eo),JSONObject.toJSONString(respDto));
		// The saved record is reloaded so that the message, account and sync steps work from the
		// center's stored values, such as customer code, genre and phones, rather than from the
		// request.
		ResponseDto<CustomerTradeEo> responseDto = customerTradeQueryApi.queryCustomerDetailDto(respDto.getData());
		CustomerTradeEo data = responseDto.getData();
		// The steps run in this order: notification, item sync push, account and rebate creation,
		// then the sync publish. createAccount returns quietly if building the bill parameters
		// throws, so the customer stays saved even when no account is made.
		sendCustomerMessage(data);
		itemService.pushSyncItemToQueue(respDto.getData());
		createAccount(dto,data);
		customerSyncEas(data,false,"1");
		return respDto.getData().toString();
	}


	/**
	 * Sends the customer-added notifications through messageApi. Genre 0 gets an SMS to
	 * contactNumber and, when a user registered with registType 2 exists under the customer's
	 * social credit code, also a system message to that user's id. Any other genre gets only an
	 * SMS to personPhone. The same MessageMQDto is reused, so the second send overwrites the event
	 * code and recipient of the first.
	 */
	private void sendCustomerMessage(CustomerTradeEo data) {
		MessageMQDto messageMQDto = new MessageMQDto();
		messageMQDto.setMember(data.getCustomerName());
		// getCustomerGenre() is unboxed by this comparison, so the genre must be non-null. The
		// phone fields are turned into text with toString, so the one used by the chosen branch
		// must also be set.
		if (data.getCustomerGenre()== 0) {
			messageMQDto.setEventCode("CUSTOMER_ADD_MESSAGE_SMS");
			messageMQDto.setUserIdOrPhone(data.getContactNumber().toString());
			messageApi.sendMssage(messageMQDto);
			UserInfoReqDto usRequest = new UserInfoReqDto();
			usRequest.setSocialCreditCode(data.getSocialCreditCode());
			usRequest.setRegistType(2);
			ResponseDto<UserEo> userInfoReponseDto = userQueryApi.loadUserInfo(usRequest);
			logger.info("CustomerServiceImpl.addCustomer【根据社会信用代码获取用户信息】：参数{},结果{}", JSONObject.toJSONString(usRequest), JSONObject.toJSONString(userInfoReponseDto));
			if("SUCCESS".equals(userInfoReponseDto.getResult())&& userInfoReponseDto.getData()!=null){
				UserEo userData = userInfoReponseDto.getData();
				if(userData.getId()!=null){
					messageMQDto.setEventCode("CUSTOMER_ADD_MESSAGE_SYS");
					messageMQDto.setUserIdOrPhone(userData.getId() + "");
					messageApi.sendMssage(messageMQDto);
				}
			}
		}else{
			messageMQDto.setEventCode("CUSTOMER_ADD_MESSAGE_SMS");
			messageMQDto.setUserIdOrPhone(data.getPersonPhone().toString());
			messageApi.sendMssage(messageMQDto);
		}
	}
	/**
	 * 修改分销商客户
	 */
	@Override
	public void updateCustomer(CustomerModifyReqDto dto) {

		// Builds the same combined price list as addCustomer, with list1 entries first. Unlike
		// addCustomer, no credit fields are set explicitly here.
		CustomerSalesDto eo = new CustomerSalesDto();
		BeanUtils.copyProperties(dto, eo);
		List<CustomerPriceDto> priceDtos = new ArrayList<CustomerPriceDto>();
		List<Long> priceIds = new ArrayList<>();
		if (!CollectionUtils.isEmpty(dto.getPriceDtoList1())) {
			for (CustomerPrice1ReqDto priceDto : dto.getPriceDtoList1()) {
				CustomerPriceDto centerPriceDto = new CustomerPriceDto();
				centerPriceDto.setId(priceDto.getId());
				centerPriceDto.setActivityType(priceDto.getActivityType());
				priceIds.add(priceDto.getId());
				priceDtos.add(centerPriceDto);
			}
		}

		if (!CollectionUtils.isEmpty(dto.getPriceDtoList2())) {

			for (CustomerPrice2ReqDto priceDto : dto.getPriceDtoList2()) {
				CustomerPriceDto centerPriceDto = new CustomerPriceDto();
				centerPriceDto.setId(priceDto.getId());
				centerPriceDto.setActivityType(priceDto.getActivityType());
				priceDtos.add(centerPriceDto);
			}
		}
		eo.setPriceDtos(priceDtos);
		eo.setContact(dto.getContact());
		eo.setContactNumber(dto.getContactNumber());
		// The center update runs before the item sync push and before the detail reload below.
		// Both reloads therefore already see the modified customer and its new price list.
		customerTradeApi.updateCustomerBySales(eo);
		itemService.pushSyncItemToQueue(eo.getId());
		CustomerDetailReqDto customerDetailReqDto = new CustomerDetailReqDto();
		customerDetailReqDto.setId(eo.getId());
        // The detail is read back through queryCustomerDetailDto. deleteRebate and getBaseBillDto
        // use it to find the customer's bill account and its seller org and tenant.
        CustomerDetailRespDto customerDetailDto = queryCustomerDetailDto(customerDetailReqDto);
        // Rebate changes run inside this try, deletions first and then additions. A
        // BusinessRuntimeException with exactly the message compared below is swallowed, so the
        // customer update still completes and is published. Any other BusinessRuntimeException is
        // rethrown and skips the sync publish.
        try{
	        if(customerDetailDto!=null){
	        	deleteRebate(dto,customerDetailDto);
	        	  if(customerDetailDto!=null&&dto.getAddRebateList()!=null&&dto.getAddRebateList().size()>0){
	        	    	// Only customerId, businessOrgId and businessTenantId from the resolved
	        	    	// bill parameters are passed to addRebate. This is the same three-field
	        	    	// key createAccount uses for a new customer, and addRebate copies it onto
	        	    	// every rebate bill.
	        	    	BaseBillDto baseBillDto = getBaseBillDto(customerDetailDto);
	        	    	BaseBillDto baseQuery = new BaseBillDto();
	        	    	baseQuery.setCustomerId(baseBillDto.getCustomerId());
	        	    	baseQuery.setBusinessOrgId(baseBillDto.getBusinessOrgId());
	        	    	baseQuery.setBusinessTenantId(baseBillDto.getBusinessTenantId());
	        	    	addRebate(baseQuery,dto.getAddRebateList());
	        	  }
	        }
       }catch(BusinessRuntimeException e){
    	   // This single message is the only tolerated one; every other message propagates
    	   // unchanged to the caller.
    	   if(!"该用户没有信用代码".equals(e.getMessage())){
    		   throw e;
    	   }
        }
		// The trade record is loaded again after the rebate steps, so the published message
		// carries the current state.
		ResponseDto<CustomerTradeEo> responseEo = customerTradeQueryApi.queryCustomerDetailDto(eo.getId());
		CustomerTradeEo data = responseEo.getData();
		customerSyncEas(data,false,"1");
	}
	
	/**
	 * Wraps the trade record, the isAdd flag and the type into a CustomerSyncEasMQDto and
	 * publishes it on the CID_CUSTOMER_SYNC_EAS_STATUS topic. Every caller in this class passes
	 * isAdd false and type "1".
	 */
	private void customerSyncEas(CustomerTradeEo data,boolean isAdd,String type) {
		CustomerSyncEasMQDto mqDto = new CustomerSyncEasMQDto();
		mqDto.setAdd(isAdd);
		mqDto.setData(data);
		mqDto.setType(type);
		commonsMqService.publishMessage("CID_CUSTOMER_SYNC_EAS_STATUS",mqDto);
	}


	/**
	 * Builds the full bill key for an existing customer. Name, code and id come from the detail.
	 * Tenant id and org come from the user registered with registType 2 under the customer's
	 * social credit code, and the seller side comes from setBussinessBillParam. An empty credit
	 * code or a failed lookup leaves customerTenantId and customerOrgId null.
	 */
	private BaseBillDto  getBaseBillDto(CustomerDetailRespDto dto)throws BusinessRuntimeException{
		logger.info("CustomerServiceImpl.CustomerSalesDto的值：{}",JSONObject.toJSONString(dto));
		BaseBillDto accountRequestDto = new BaseBillDto();
		if(dto!=null){
			accountRequestDto.setCustomerName(dto.getCustomerName());
			accountRequestDto.setCustomerCode(dto.getCustomerCode());
			accountRequestDto.setCustomerId(dto.getId());
			if(!StringUtils.isEmpty(dto.getSocialCreditCode())){
				UserInfoReqDto usRequest = new UserInfoReqDto();
				usRequest.setSocialCreditCode(dto.getSocialCreditCode());
				usRequest.setRegistType(2);
				ResponseDto<UserEo> userInfoReponseDto = userQueryApi.loadUserInfo(usRequest);
				logger.info("CustomerServiceImpl.CustomerDetailRespDto【根据社会信用代码获取用户信息】：参数{},结果{}", JSONObject.toJSONString(usRequest), JSONObject.toJSONString(userInfoReponseDto));
				if("SUCCESS".equals(userInfoReponseDto.getResult())&& userInfoReponseDto.getData()!=null){
					 UserEo data = userInfoReponseDto.getData();
					accountRequestDto.setCustomerTenantId(data.getTenantId());
					// queryListByUserIdAndProp may return several orgs. Only the first one from
					// the iterator becomes the customer org, and an empty list leaves
					// customerOrgId unset.
					ResponseDto<List<OrgEo>> responseOrgDto = orgQueryApi.queryListByUserIdAndProp(data.getId(), 1);
					logger.info("CustomerServiceImpl.CustomerDetailRespDto【根据用户ID获取组织】：参数{},结果{}", JSONObject.toJSONString(usRequest), JSONObject.toJSONString(userInfoReponseDto));
					if("SUCCESS".equals(responseOrgDto.getResult())&&(responseOrgDto.getData()!=null)){
						Collection<OrgEo> orgDtoData = responseOrgDto.getData();
						if(orgDtoData.size()>0){
							Long orgId = orgDtoData.iterator().next().getId();
							accountRequestDto.setCustomerOrgId(orgId);
						}
					}
				}
			}
		}
		// CustomerDetailRespDto is accepted here as a CustomerAddReqDto. The seller org and tenant
		// therefore come from its orgId and tenantId, and this call also loads the seller org to
		// fill the business code and name.
		setBussinessBillParam(dto,accountRequestDto);
		return accountRequestDto;
	}

	/**
	 * Refreshes the bill account of a customer that is about to be bound. The lookup key is seller
	 * plus customer code, name and id, with AccountStatus.BIND. When an account is found, its base
	 * info is rewritten, and updateWaterCustomInfo receives the org and tenant returned by
	 * commonService.getOrgIdAndTenantId. No account means no change.
	 */
	private void updateAccountBillBase(CustomerDetailRespDto customerDetailRespDto) {
		BaseBillDto baseBillDto = new BaseBillDto();
		setBussinessBillParam(customerDetailRespDto,baseBillDto);
		baseBillDto.setCustomerCode(customerDetailRespDto.getCustomerCode());
		baseBillDto.setCustomerName(customerDetailRespDto.getCustomerName());
		baseBillDto.setCustomerId(customerDetailRespDto.getId());
		baseBillDto.setAccountStatus(AccountStatus.BIND);
		//根据基础的用户信息查询账户id
		AccountEo accountEo = commonService.getAccountBill(baseBillDto);
		if(accountEo!=null){
			CustomerTenantIdOrgIdDto orgIdAndTenantId = commonService.getOrgIdAndTenantId(customerDetailRespDto.getId());
			baseBillDto.setCustomerOrgId(orgIdAndTenantId.getOrgId());
			baseBillDto.setCustomerTenantId(orgIdAndTenantId.getTenantId());
			accountApi.updateAccountBaseInfo(accountEo.getId(),baseBillDto);
			accountApi.updateWaterCustomInfo(accountEo.getId(),baseBillDto.getCustomerOrgId(),baseBillDto.getCustomerTenantId());
		}
	}

	/**
	 * Creates the new customer's bill account and the rebates chosen at creation. Seller fields
	 * come from the request's org and tenant, customer fields from the saved trade record, and the
	 * status starts as UN_BIND. If filling these fields throws a RuntimeException, the error is
	 * logged and the method returns without an account or rebates.
	 */
	private void createAccount(CustomerAddReqDto dto,CustomerTradeEo customerTradeEo) {
		BigDecimal fixCredit = new BigDecimal(0);
		BaseBillDto baseBillDto = new BaseBillDto();
		try {
			setBussinessBillParam(dto,baseBillDto);
			setCustomerBillParam(customerTradeEo, baseBillDto);
			baseBillDto.setAccountStatus(AccountStatus.UN_BIND);
		}catch(RuntimeException e ){
			logger.error("CustomerServiceImpl.createAccount获取基础的账户信息失败",e);
			return;
		}

		if(baseBillDto ==null){
			return;
		}
		// Fixed credit defaults to zero. A non-empty creditsFixed is parsed with new BigDecimal,
		// so "3000.50" gives 3000.50, while a non-numeric text makes this line throw
		// NumberFormatException.
		if (!StringUtils.isEmpty(dto.getCreditsFixed())) {
			fixCredit = new BigDecimal(dto.getCreditsFixed());
		}

		logger.info("CustomerServiceImpl.addCustomer入参是：CustomerAddReqDto : {},fixCredit:{}, baseBillDto:{}"
        		,JSONObject.toJSONString(dto), fixCredit , JSONObject.toJSONString(baseBillDto));

		//1.账户创建/已经存在就不需要创建
		AccountEo accountBill = commonService.getAccountBill(baseBillDto);
		if(accountBill == null){
			accountApi.createAccount(baseBillDto, fixCredit);
		}
		// Only priceDtoList2 entries carry rebates, so list1 price policies create no bills. The
		// rebate key holds just the seller tenant, seller org and customer id.
		List<CustomerPrice2ReqDto> priceDtoList2 = dto.getPriceDtoList2();
		//2.客户新增创建返利的逻辑
		BaseBillDto queryBillDto = new BaseBillDto();
		queryBillDto.setBusinessTenantId(baseBillDto.getBusinessTenantId());
		queryBillDto.setBusinessOrgId(baseBillDto.getBusinessOrgId());
		queryBillDto.setCustomerId(baseBillDto.getCustomerId());
		addRebate(queryBillDto, priceDtoList2);
    }


	private void setCustomerBillParam(CustomerTradeEo customerTradeEo, BaseBillDto baseBillDto) {
		baseBillDto.setCustomerCode(customerTradeEo.getCustomerCode());
		baseBillDto.setCustomerName(customerTradeEo.getCustomerName());
		baseBillDto.setCustomerOrgId(customerTradeEo.getId());
		baseBillDto.setCustomerTenantId(customerTradeEo.getId());
		baseBillDto.setCustomerId(customerTradeEo.getId());
	}

	/**
	 * Fills the seller side of a bill key. Org and tenant ids are always copied. businessType 1,
	 * the org code and the full name are added only when the org detail call succeeds, and
	 * otherwise stay unset.
	 */
	private void setBussinessBillParam(CustomerAddReqDto dto, BaseBillDto baseBillDto) {
		baseBillDto.setBusinessOrgId(dto.getOrgId());
		baseBillDto.setBusinessTenantId(dto.getTenantId());
		ResponseDto<OrgDto> orgDtoResponseDto = orgQueryApi.loadDetailsById(dto.getOrgId());
		logger.info("CustomerServiceImpl.CustomerDetailRespDto查询卖家组织详情：参数{},结果{}",JSONObject.toJSONString(dto.getOrgId()),JSONObject.toJSONString(orgDtoResponseDto));
		if("SUCCESS".equals(orgDtoResponseDto.getResult())&&orgDtoResponseDto.getData()!=null){
			baseBillDto.setBusinessType(1);
			baseBillDto.setBusinessCode(orgDtoResponseDto.getData().getOrgCode());
			baseBillDto.setBusinessName(orgDtoResponseDto.getData().getFullName());
		}
	}


	/**
	 * Turns rebate policies into bill records for one customer. Type 1 becomes a money rebate and
	 * type 3 a point rebate; each is collected and sent in one batch after the loop. Type 2 is
	 * sent at once for each policy as an item rebate, and null or other types are skipped. A null
	 * or empty list does nothing.
	 */
	private <T extends CustomerPrice2ReqDto> void addRebate(BaseBillDto baseBillDto, List<T> priceDtoList2) {
		if (priceDtoList2 != null && priceDtoList2.size() > 0) {
            List<AddRebateMoneyDto> rebateMoneyList = new ArrayList<>();
            List<AddRebatePointDto> rebatePointList = new ArrayList<>();
            AddRebateItemDto rebateItemDto = new AddRebateItemDto();
            // The current user is loaded once, before the loop, for every non-empty list. A
            // request without a logged-in user therefore throws even when no entry is a point
            // rebate.
            Long userId = ServiceContext.getContext().getRequestUserId();
            UserDto data = getUserDto(userId);
            for (CustomerPrice2ReqDto price2ReqDto : priceDtoList2) {
                Integer rebateType = price2ReqDto.getRebateType();
                if (rebateType != null) {
                    /** 构建返利账户账单信息 */
                    if(rebateType==1){
                    	AddRebateMoneyDto addRebateMoneyDto = new AddRebateMoneyDto();
                    	// The key fields are copied by name from baseBillDto. Each money rebate
                    	// gets its own DTO with the policy's activityType as remark, so the batch
                    	// holds one record per type-1 policy.
                    	BeanUtils.copyProperties(baseBillDto, addRebateMoneyDto);
                    	addRebateMoneyDto.setRebateId(price2ReqDto.getId());
                        addRebateMoneyDto.setBusinessDate(new Date());
                        addRebateMoneyDto.setRebateCode(price2ReqDto.getCode());
                        addRebateMoneyDto.setRebateName(price2ReqDto.getName());
                        addRebateMoneyDto.setRebateAmount(price2ReqDto.getRebateNum());
                        addRebateMoneyDto.setRemark(price2ReqDto.getActivityType() + "");
                        rebateMoneyList.add(addRebateMoneyDto);
                    }else if(rebateType==2){
                    	// A single AddRebateItemDto is shared by all type-2 policies. It is
                    	// refilled for each policy and sent with its own addRebateItem call before
                    	// the next policy is processed.
                    	BeanUtils.copyProperties(baseBillDto, rebateItemDto);
                    	rebateItemDto.setBusinessDate(new Date());
                        rebateItemDto.setRebateCode(price2ReqDto.getCode());
                        rebateItemDto.setRebateName(price2ReqDto.getName());
                        rebateItemDto.setRebateId(price2ReqDto.getId());
                   	 	List<RebateActivityItemResDto> itemList = price2ReqDto.getItemList();
                         List<RebateItemDto>  rebateItemList = new ArrayList<>();
                         // Every item of a type-2 policy becomes a RebateItemDto, so itemList must
                         // be set for such policies. itemNum is converted with intValue(), which
                         // drops any fraction: 12.7 becomes 12.
                         for(RebateActivityItemResDto resDto : itemList){
                      	   RebateItemDto rebateItem = new RebateItemDto();
                      	   rebateItem.setItemCode(resDto.getItemCode());
                      	   rebateItem.setItemName(resDto.getItemName());
                      	   rebateItem.setTotalAmount(resDto.getItemNum().intValue());
                      	   rebateItem.setLeftUnit(resDto.getUnitStrs());
                      	   rebateItem.setSkuCode(resDto.getSkuCode());
                      	   rebateItem.setSkuId(resDto.getSkuId());
                      	   rebateItem.setItemSkuImage(resDto.getSkuImageUrl());
                      	   rebateItemList.add(rebateItem);
                         }
                        rebateItemDto.setRebateItemDtoList(rebateItemList);
                        logger.info("CustomerServiceImpl.addCustomer【返物返物返物】入参是：{},额度:{}",JSONObject.toJSONString(rebateItemDto));
  						rebateItemApi.addRebateItem(rebateItemDto);
                    }else if(rebateType==3){
                    	AddRebatePointDto pointItem = new AddRebatePointDto();
                		BeanUtils.copyProperties(baseBillDto,pointItem);
                    	pointItem.setAmount(price2ReqDto.getRebateNum());
                		pointItem.setRebateCode(price2ReqDto.getCode());
                    	pointItem.setRebateId(price2ReqDto.getId());
                    	pointItem.setRebateName(price2ReqDto.getName());
            			// Point rebates take the policy's begin and end datetimes as their
            			// validity window and the current user's name as maker.
            			pointItem.setBusinessDate(new Date());
            			pointItem.setValidBeginDate(price2ReqDto.getBeginDatetime());
            			pointItem.setValidEndDate(price2ReqDto.getEndDatetime());
            			pointItem.setMaker(data.getUserName());
            			rebatePointList.add(pointItem);
                    }
                }
            }

            logger.info("CustomerServiceImpl.addCustomer【返积分返积分返积分】入参是：{},额度:{}",JSONObject.toJSONString(rebatePointList));
			// Points are sent before money. Each non-empty batch goes out in one call, and an
			// empty batch makes no call.
			if (rebatePointList != null && rebatePointList.size() > 0) {
                waterPointApi.addRebatePoint(rebatePointList);
            }
            if (rebateMoneyList != null && rebateMoneyList.size() > 0) {
            	 logger.info("CustomerServiceImpl.addCustomer【返钱返钱返钱】入参是：{},额度:{}",JSONObject.toJSONString(rebateMoneyList));
                  rebateMoneyApi.addRebateMoney(rebateMoneyList);
            }
        }
	}


	/**
	 * The account is resolved once first; with no account, nothing is deleted. Otherwise each
	 * rebate in delRebateList becomes a delete request carrying that account id, the rebate id and
	 * type, and the customer id, and is handed to the public deleteRebate. That method reloads the
	 * customer and resolves the account again.
	 */
	private void deleteRebate(CustomerModifyReqDto dto,CustomerDetailRespDto customerDetailDto) {
		if (dto.getDelRebateList() != null && dto.getDelRebateList().size() > 0) {
			Long accountId = getAccountId(customerDetailDto);
            if (accountId != null) {
                for (CustomerPrice2ReqDto priceDto : dto.getDelRebateList()) {
                	CustomerRebateDeleteReqDto requestDto = new CustomerRebateDeleteReqDto();
                	requestDto.setAccountId(accountId);
                	requestDto.setRebateId(priceDto.getId());
                	requestDto.setRebateType(priceDto.getRebateType());
                	requestDto.setId(customerDetailDto.getId());
                	logger.info("deleteRebate入参：dto={}，customerDetailDto={}",JSONObject.toJSONString(dto),JSONObject.toJSONString(customerDetailDto));
                	deleteRebate(requestDto);
                }
            }
        }
	}


	/**
	 * Pushes a changed fixed credit line to the customer's bill account. The key comes from
	 * getBaseBillDto on the reloaded detail. A null customer id, or any RuntimeException while
	 * building the key, ends the method without changes and is only logged.
	 */
	private void updateAccount(CustomerSalesDto eo){
		BigDecimal fixCredit = new BigDecimal(0);
		BaseBillDto baseBillDto = null;
		try {
			//基本信息
			if (eo.getId() != null) {
				CustomerDetailReqDto customerDetailDto = new CustomerDetailReqDto();
				customerDetailDto.setId(eo.getId());
				CustomerDetailRespDto customerDetailRespDto = queryCustomerDetailDto(customerDetailDto);
				baseBillDto = getBaseBillDto(customerDetailRespDto);
			}
		}catch(RuntimeException e ){
			logger.error("CustomerServiceImpl.createAccount获取基础的账户信息失败",e);
			return;
		}
		if(baseBillDto ==null){
			return;
		}

		// An empty creditsFixed leaves the value at zero, and that zero is then written as the
		// account's fixed line.
		if (!StringUtils.isEmpty(eo.getCreditsFixed())) {
			fixCredit = new BigDecimal(eo.getCreditsFixed());
		}

		logger.info("CustomerServiceImpl.addCustomer入参是：{},额度:{}",JSONObject.toJSONString(baseBillDto),fixCredit);
		BaseAccountQueryDto queryDto = new  BaseAccountQueryDto();
		BeanUtils.copyProperties(baseBillDto, queryDto);
		// The account is found by seller and customer key. A failed call, no account, or an
		// account without an id leaves everything unchanged.
		ResponseDto<AccountEo> accountByCustomerAndBusiness = accountQueryApi.findAccountByCustomerAndBusiness(queryDto);
		logger.info("CustomerServiceImpl.addCustomer【获取该账户主体id】入参是：{},额度:{}",JSONObject.toJSONString(queryDto),JSONObject.toJSONString(accountByCustomerAndBusiness));
        if("SUCCESS".equals(accountByCustomerAndBusiness.getResult()) && accountByCustomerAndBusiness.getData()!=null){
			AccountEo data = accountByCustomerAndBusiness.getData();
			Long id = data.getId();
			if(id!=null){
				ModifyAccountDto modifyAccountDto = new ModifyAccountDto();
				BeanUtils.copyProperties(baseBillDto,modifyAccountDto);
				modifyAccountDto.setId(id);
				modifyAccountDto.setFixCreditLine(fixCredit);
				// The total credit line is the new fixed line plus the account's current temporary
				// line: fixed 5000 and temporary 1200 give 6200. With no temporary line, the total
				// equals the fixed line.
				if(data.getTempCreditLine()==null){
					modifyAccountDto.setCreditLine(modifyAccountDto.getFixCreditLine());
				}else{
					BigDecimal creditLine1 = modifyAccountDto.getFixCreditLine().add(data.getTempCreditLine());
					modifyAccountDto.setCreditLine(creditLine1);
				}
				logger.info("CustomerServiceImpl.addCustomer【修改账户额度】入参={}",JSONObject.toJSONString(modifyAccountDto));
				accountApi.updateAccountInfo(modifyAccountDto);
			}
		}
	}


    
	/**
	 * Loads the seller-side customer together with its policies and credit figures. A failed call
	 * yields an empty, non-null CustomerDetailRespDto, so callers see unset fields rather than
	 * null.
	 */
	@Override
	public CustomerDetailRespDto queryCustomerDetailDto(CustomerDetailReqDto customerDetailReqDto) {
		ResponseDto<CustomerSalesDto> responseDto = customerTradeQueryApi
				.queryCustomerDetailDtoBySales(new Long(customerDetailReqDto.getId()));

		return resolveDetailResult(responseDto);
	}

	/**
	 * Reads the management customer instead of the trade record. Only the phone and registered
	 * capital are formatted, with no org, type, level, policy or credit lookups.
	 */
	@Override
	public CustomerDetailRespDto queryCustomerDetailFuzzyDto(CustomerDetailReqDto customerDetailReqDto) {
		ResponseDto<CustomerEo> responseDto = customerQueryApi
				.queryCustomerDetailDto(new Long(customerDetailReqDto.getId()));

		return resolveDetailResultfuzzy(responseDto);
	}

	/**
	 * Paged fuzzy search of trade customers by org. Rows are copied with the phone turned into
	 * text, and no names are resolved.
	 */
	@Override
	public CustomerQueryBySalesRespDto getCustomerFuzzyListByOrgId(CustomerQueryByOrgIdReqDto dto) {
		CustomerQueryByOrgIdDto centerDto = new CustomerQueryByOrgIdDto();
		BeanUtils.copyProperties(dto, centerDto);
		ResponseDto<PageInfo<CustomerTradeEo>> customerFuzzyListByOrgId = customerTradeQueryApi.getCustomerFuzzyListByOrgId(centerDto);

		return resolveFuzzyResultCustomerTradeEo(customerFuzzyListByOrgId);
	}

	
	/**
	 * Only the trade customer is deleted; no account, rebate, item sync or sync message follows.
	 */
	@Override
	public void delCustomer(CustomerDetailReqDto customerDetailReqDto) {
		customerTradeApi.delCustomer(new Long(customerDetailReqDto.getId()));
	}

	/**
	 * Changes the customer's status, publishes the sync message, then mirrors the status onto the
	 * items the dealer may buy. Only customers with at least one price policy in priceDtoList1
	 * reach the item update.
	 */
	@Override
	public void updateStatus(CustomerStatusReqDto dto) {
		CustomerUpdateStatusDto centerDto = new CustomerUpdateStatusDto();
		BeanUtils.copyProperties(dto, centerDto);
		customerTradeApi.updateStatus(centerDto);
		ResponseDto<CustomerTradeEo> responseEo = customerTradeQueryApi.queryCustomerDetailDto(dto.getId());
		CustomerTradeEo data = responseEo.getData();
		customerSyncEas(data,false,"1");
        CustomerDetailReqDto d = new CustomerDetailReqDto();
        d.setId(dto.getId());
		CustomerDetailRespDto customerDetailRespDto = queryCustomerDetailDto(d);
		// bindingStatus is unboxed here. An unbound customer stops after the sync message, so its
		// items keep their buy status.
		if(customerDetailRespDto.getBindingStatus()==0){
			logger.info("--客户状态修改，客户处于未绑定状态不同步经营管家商品状态，客户id:"+dto.getId());
			return;
		}
		// A dealer user missing for the customer's social credit code also stops the method before
		// any item change.
		UserEo userEo = baseServiceImpl.selectUserBySocialCode(customerDetailRespDto.getSocialCreditCode(), 2);
		if(userEo==null){
			logger.info("--客户状态修改，经销商不存在不同步经营管家商品状态，客户id:"+dto.getId());
			return ;
		}
		List<CustomerPrice1ReqDto> priceDtoList1 = customerDetailRespDto.getPriceDtoList1();
		if(CollectionUtils.isNotEmpty(priceDtoList1)){
			ItemOperBuyStatusDto itemOperBuyStatusDto = new ItemOperBuyStatusDto();
			itemOperBuyStatusDto.setCustomerIdStr(dto.getId().toString());
			// The status is unboxed, so it must be non-null. Status 0 turns buying off for the
			// customer's items, status 1 turns it on for selected policies, and any other value
			// leaves items unchanged.
			if(dto.getStatus()==0){
				itemOperBuyStatusDto.setBuyStatus(0);
				itemApi.updateBuyStatus(itemOperBuyStatusDto);
			}else if(dto.getStatus()==1){
				itemOperBuyStatusDto.setBuyStatus(1);
				ActivityEo activityEo=null;
				List<Long> priceIds = new ArrayList<>();
				for(CustomerPrice1ReqDto price:priceDtoList1){
					// Each policy is loaded one at a time. Only those with isEffective 1 and
					// status 1 are kept; if none remain, no update is sent.
					activityEo= promotionQueryApi.loadDetailActivity(price.getId()).getData().getActivityEo();
					if(activityEo.getIsEffective()==1&&activityEo.getStatus()==1){
					  priceIds.add(price.getId());
					}
				}
				if(CollectionUtils.isNotEmpty(priceIds)){
					// The kept policy ids are joined into one string by YzCommonUtils.ListToStrs
					// and sent with the customer id string.
					itemOperBuyStatusDto.setActivityIdStr(YzCommonUtils.ListToStrs(priceIds));
					itemApi.updateBuyStatus(itemOperBuyStatusDto);
				}
				
			}
		}
	}



	/**
	 * Saves the new fixed credit in the customer center first. The same request is then copied
	 * into a CustomerSalesDto so that updateAccount can reload the customer and change the
	 * account's limits. A failure while building the account key leaves the center change in
	 * place.
	 */
	@Override
	public void updateCreditsFixed(CustomerUpdateCreditsFiexedReqDto dto) {
		CustomerUpdateCreditsFiexedDto centerDto = new CustomerUpdateCreditsFiexedDto();
		BeanUtils.copyProperties(dto, centerDto);
		customerTradeApi.updateCreditsFixed(centerDto);
		CustomerSalesDto eo = new CustomerSalesDto();
		BeanUtils.copyProperties(dto, eo);
		logger.info("CustomerServiceImpl.updateCreditsFixed【修改账户的信用额度】：参数={}",JSONObject.toJSONString(eo));
		updateAccount(eo);
	}



	/**
	 * Paged list of trade customers for a seller. resolveResultCustomerTradeEo fetches org names
	 * in one batch, and type and level names with one call per row.
	 */
	@Override
	public CustomerQueryBySalesRespDto getCustomerList(CustomerQueryBySalesReqDto customerQueryBysalesReqDto) {
		CustomerQueryBySalesDto centerDto = new CustomerQueryBySalesDto();
		BeanUtils.copyProperties(customerQueryBysalesReqDto, centerDto);
		ResponseDto<PageInfo<CustomerTradeEo>> responseDto = customerTradeQueryApi.getCustomerListBySales(centerDto);

		return resolveResultCustomerTradeEo(responseDto);
	}



	/**
	 * Searches management customers rather than trade customers, and each row makes its own org,
	 * type and level calls.
	 */
	@Override
	public CustomerQueryBySalesRespDto getCustomerFuzzyList(CustomerQueryReqDto customerQueryReqDto) {
		CustomerQueryBySalesDto centerDto = new CustomerQueryBySalesDto();
		BeanUtils.copyProperties(customerQueryReqDto, centerDto);
		ResponseDto<PageInfo<CustomerEo>> responseDto = customerQueryApi.getCustomerFuzzyList(centerDto);

		return resolveResultCustomerEo(responseDto);
	}

	/**
	 * Returns the data of the trade query as is, without checking the result flag. A failed call
	 * therefore gives whatever data the response holds, possibly null.
	 */
	@Override
	public List<CustomerTradeEo> checkCustomerIsExist(Long customerId, Long tenantId, Long orgId) {
		ResponseDto<List<CustomerTradeEo>> responseDto = customerTradeQueryApi.checkCustomerIsExist(customerId, tenantId, orgId);
		return responseDto.getData();
	}

	/**
	 * Finds the management customer of an org. Only the phone, registered capital and org name are
	 * filled.
	 */
	@Override
	public CustomerDetailRespDto queryCustomerDetailByOrgId(CustomerDetailByOrgIdReqDto customerDetailByOrgIdReqDto) {
		ResponseDto<CustomerEo> responseDto = customerQueryApi.getCustomerByOrgId(customerDetailByOrgIdReqDto.getOrgId());
		return resolveDetailResultByTrade(responseDto);
	}

	/**
	 * With a customerId, the trade record is read directly. Without one, the current user's own
	 * customer under orgId is found through getCustomerDetailBySeller. A null orgId, or any lookup
	 * that yields nothing, ends in TradeRuntimeException, so this method never returns null.
	 */
	@Override
	public CustomerDetailRespDto getCustomerDetailByOrgId(CustomerDetailByOrgIdReqDto customerDetailByOrgIdReqDto) {
    	CustomerDetailRespDto respDto = null;
    	// 判断行为
		if( customerDetailByOrgIdReqDto.getOrgId() != null){
			if(customerDetailByOrgIdReqDto.getCustomerId() != null){//普通客户
				ResponseDto<CustomerTradeEo> responseDto = customerTradeQueryApi.queryCustomerDetailDto(customerDetailByOrgIdReqDto.getCustomerId());
				// 转化数据结构
				respDto = getCustomerDetailRespDto(responseDto);
			}else {
				respDto = getCustomerDetailBySeller(customerDetailByOrgIdReqDto.getOrgId()) ;
			}
		}
		// 返回实体
		if(respDto != null){
			return  respDto;
		}else {
			throw new TradeRuntimeException("获取客户信息失败");
		}
	}


	// 查询自己消费者信息
	private CustomerDetailRespDto getCustomerDetailBySeller(Long orgId) {
		// 根据令牌获取userId
    	long userId = ServiceContext.getContext().getRequestUserId();
		// The request user id is unboxed into a long, so a request without a user throws before
		// any call. The lookups run as a chain: user, then newest user info for the social credit
		// code, then management customers with that code, then the trade record for orgId. Any
		// failed step returns null.
		UserEo queryCustomerDetailDto = new UserEo();
		queryCustomerDetailDto.setId(userId);
		ResponseDto<UserEo> userEoResponseDto = userQueryApi.queryDetail(queryCustomerDetailDto);
		logger.info("CustomerServiceImpl-CustomerDetailRespDto-查询用户信息获取UserInfoId--入参：{}， 出参：{}",
				JSONObject.toJSONString(queryCustomerDetailDto),JSONObject.toJSONString(userEoResponseDto));
		if("SUCCESS".equals(userEoResponseDto.getResult()) && userEoResponseDto.getData()!=null){
			// 查询用户补充信息 获取社会信用代码
			ResponseDto<UserInfoRespDto> userInfoRespDtoResponseDto = userQueryApi
					.selectNewestUserInfo(userEoResponseDto.getData().getUserInfoId(), null, 1);
			logger.info("CustomerServiceImpl-CustomerDetailRespDto-查询用户补充信息获取社会信用代码--入参：{}， 出参：{}",
					userEoResponseDto.getData().getUserInfoId(),JSONObject.toJSONString(userInfoRespDtoResponseDto));
			if ("SUCCESS".equals(userInfoRespDtoResponseDto.getResult()) && null != userInfoRespDtoResponseDto.getData()) {
				// 根据社会信用代码查询集合
				ResponseDto<List<CustomerEo>> responseDto = customerQueryApi
						.getCustomerBySocialCreditCode(userInfoRespDtoResponseDto.getData().getSocialCreditCode());
				logger.info("CustomerServiceImpl-CustomerDetailRespDto-查询租户List集合--入参：{}， 出参：{}",
						userInfoRespDtoResponseDto.getData().getSocialCreditCode(),JSONObject.toJSONString(responseDto));
				// 结果集合中第一个元素存在,根据组织ID,及其查询客户的ID，获取客户信息
				if ("SUCCESS".equals(responseDto.getResult()) && CollectionUtils.isNotEmpty(responseDto.getData())) {
					// When several management customers share the credit code, only the first one
					// returned is used.
					ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi
							.getCustomerByOrgIdAndMgntCustomerId(orgId, responseDto.getData().get(0).getId());
					logger.info("CustomerServiceImpl-CustomerDetailRespDto-查询CustomerTradeEo --入参：【组织Id：{}，租户Id：{} 】 出参：{}",
							orgId, responseDto.getData().get(0).getId(), JSONObject.toJSONString(customerTradeEoResponseDto));
					return getCustomerDetailRespDto(customerTradeEoResponseDto);
				}
			}
		}
		return null;
	}

	// 切割方法：校验请求是否成功及是否有结果实体，设置过滤消费者属性，返回
	private CustomerDetailRespDto getCustomerDetailRespDto(ResponseDto<CustomerTradeEo> customerTradeEoResponseDto) {
		// Converts a trade record into a detail response and enriches it. Pickup points are added
		// when the seller org has a non-empty thirdPartyBusiId. Credit and balance figures always
		// come from getMoneyAndCreditByEas, and the discount config is added when both org and
		// tenant ids are set. Returns null when the call failed or had no data.
		if (("SUCCESS".equals(customerTradeEoResponseDto.getResult()))
				&& (null != customerTradeEoResponseDto.getData())) {
			CustomerTradeEo data = customerTradeEoResponseDto.getData();
			CustomerDetailRespDto respDto = new CustomerDetailRespDto();
			BeanUtils.copyProperties(data, respDto);
			if (null != data.getPersonPhone()) {
				respDto.setPersonPhone(data.getPersonPhone() + "");
			}
			if (null != data.getOrgId()) {
				ResponseDto<OrgEo> orgEoResponseDto = orgQueryApi.loadByOrgID(data.getOrgId());
				if (("SUCCESS".equals(orgEoResponseDto.getResult())
						&& (orgEoResponseDto.getData() != null))) {
					OrgEo orgEo = orgEoResponseDto.getData();
					String thirdPartyBusiId = orgEo.getThirdPartyBusiId();
					// Only policies of price type 1 linked to this customer supply the activity
					// ids used for pickup points.
					if (!StringUtils.isEmpty(thirdPartyBusiId)) {
						logger.info("CustomerServiceImpl-getCustomerDetailRespDto通过客户Id查询价格政策：入参：{}",data.getId());
						ResponseDto<List<CustomerPriceEo>> customerPriceDto = customerPriceQueryApi.
								getCustomerPriceByCustomerIdAndType(data.getId(), 1);
						logger.info("CustomerServiceImpl-getCustomerDetailRespDto通过客户Id查询价格政策：出参：{}",JSONObject.toJSONString(customerPriceDto));
						if ("SUCCESS".equals(customerPriceDto.getResult())
								&& (customerPriceDto.getData() != null)) {
							getAddressPoint(respDto, customerPriceDto);
						}
					}
				}
			}
            //从eas中获取额度和可用额度
		     getMoneyAndCreditByEas(data, respDto);
			logger.info("CustomerServiceImpl-getCustomerDetailRespDto最后结果：{}", JSONObject.toJSONString(respDto));
			//获取省点返利配置
			if(data.getOrgId() != null && data.getTenantId() != null){
				// The discount config is looked up by the record's own org and tenant. When either
				// id is missing, saveDiscountConfig stays unset.
				SaveDiscountConfigDto discountConfig = accountConfigService.findDiscountConfig(data.getOrgId(), data.getTenantId());
				logger.info("CustomerServiceImpl-getCustomerDetailRespDto:discountConfig {}",JSONObject.toJSONString(discountConfig));
				respDto.setSaveDiscountConfig(discountConfig);
			}
			return respDto;
		}
		return null;
	}

	/**
	 * Copies the figures from commonService.getCreditByEas: receivable balance as customerMoney,
	 * fixed and temporary lines, total credit line and order occupation. Each figure turned into
	 * text with toString must be non-null. credits is set last from creditLine, replacing whatever
	 * value it held before.
	 */
	private void getMoneyAndCreditByEas(CustomerTradeEo data, CustomerDetailRespDto respDto) {
		if(data!=null){
			CreditAssureEasDto creditByEas = commonService.getCreditByEas(data);
			respDto.setCustomerMoney(creditByEas.getRecBalance().toString());
			respDto.setTempCreditLine(creditByEas.getTempCreditLine());
			respDto.setCreditsFixed(creditByEas.getFixCreditLine().toString());
			respDto.setCreditsTemp(creditByEas.getTempCreditLine().toString());
			respDto.setCreditLine(creditByEas.getCreditLine());
			respDto.setOrderOccupation(creditByEas.getOrderIsUsed().toString());
			respDto.setCredits(respDto.getCreditLine().toString());
		}
	}

	/**
	 * Collects pickup points from the customer's price policies. All policies are loaded in one
	 * selectDetailActivity call, and points are keyed by id. An ActivityBusinessRuntimeException
	 * from the promotion center is logged, and the response then gets no pickup points.
	 */
	private void getAddressPoint(CustomerDetailRespDto respDto, ResponseDto<List<CustomerPriceEo>> customerPriceDto) {
		List<CustomerPriceEo> data = customerPriceDto.getData();
		if(data!=null&&data.size()>0){
			List<Long> idList = new ArrayList<Long>();
			for(CustomerPriceEo eo:data){
				idList.add(eo.getPriceId());
			}
			if (CollectionUtils.isNotEmpty(idList)) {
				logger.info("CustomerServiceImpl-getCustomerDetailRespDto通过获取提货点：入参：{}",JSONObject.toJSONString(idList));
				try{
					ResponseDto<List<ActivityDetailRespDto>> listResponseDto = promotionQueryApi.selectDetailActivity(idList);
					logger.info("CustomerServiceImpl-getCustomerDetailRespDto通过获取提货点：出参：{}",JSONObject.toJSONString(listResponseDto));
					if("SUCCESS".equals(listResponseDto.getResult()) && listResponseDto.getData()!=null){
						Map<String,String> mapPoint = new HashMap<String,String>();
						List<ActivityDetailRespDto> activityDetailRespDtos = listResponseDto.getData();
						if(CollectionUtils.isNotEmpty(activityDetailRespDtos)){
							for(ActivityDetailRespDto activityDetailRespDto:activityDetailRespDtos){
								ActivityEo activityEo = activityDetailRespDto.getActivityEo();
								// after(new Date()) keeps only policies whose end datetime is
								// still in the future; expired policies contribute no points.
								if(activityEo.getEndDatetime().after(new Date())){
									List<ActivityItemDeliveryPointEo> activityItemDeliveryPointEos = activityDetailRespDto.getActivityItemDeliveryPointEos();
									if(CollectionUtils.isNotEmpty(activityItemDeliveryPointEos)){
										for(ActivityItemDeliveryPointEo pointEo:activityItemDeliveryPointEos){
											// A point shared by several policies appears once,
											// with the first name seen.
											if(!mapPoint.containsKey(pointEo.getDeliveryPointId())){
												mapPoint.put(pointEo.getDeliveryPointId(),pointEo.getDeliveryPointName());
											}
										}
									}
								}
							}
						}
						assembleAddressPoint(respDto, mapPoint);
					}
		     	 }catch(ActivityBusinessRuntimeException e){
		  	       logger.error("CustomerServiceImpl--getAddressPoint 表示数据不完整（客户查询到该价格政策，但是该价格政策已被删除）", e);
		      	}
			}
		}
	}

	/**
	 * Turns the id-to-name map into LiftGoodsAddressDto entries in HashMap iteration order. An
	 * empty map leaves liftGoodsAddressDtos unset rather than set to an empty list.
	 */
	private void  assembleAddressPoint(CustomerDetailRespDto respDto, Map<String, String> mapPoint) {
		if(mapPoint.size()>0){
			List<LiftGoodsAddressDto> liftGoodsAddressDtos = new ArrayList<LiftGoodsAddressDto>();
			for (Map.Entry<String,String> entry : mapPoint.entrySet()){
				LiftGoodsAddressDto liftGoodsAddressDto = new LiftGoodsAddressDto();
				liftGoodsAddressDto.setLiftId(entry.getKey());
				liftGoodsAddressDto.setLiftAddress(entry.getValue());
				liftGoodsAddressDtos.add(liftGoodsAddressDto);
			}
			respDto.setLiftGoodsAddressDtos(liftGoodsAddressDtos);
		}
	}

	/**
	 * Returns a plain copy of the trade record without pickup points or credit figures. A failed
	 * lookup throws TradeRuntimeException instead of returning null.
	 */
	@Override
	public CustomerDetailRespDto getCustomerByorgIdAndCustomerId(Long orgId,Long customerId) {
		ResponseDto<CustomerTradeEo> customerTradeEoResponseDto = customerTradeQueryApi.getCustomerByOrgIdAndMgntCustomerId(orgId, customerId);
		if (("SUCCESS".equals(customerTradeEoResponseDto.getResult()))
				&& (null != customerTradeEoResponseDto.getData())) {
			CustomerDetailRespDto respDto = new CustomerDetailRespDto();
			BeanUtils.copyProperties(customerTradeEoResponseDto.getData(), respDto);
			return respDto;
		}else{
			throw new TradeRuntimeException("获取客户信息失败");
		}
	}

	/**
	 * Lists the seller orgs that hold this management customer.
	 */
	@Override
	public CustomerSalesRespDto getSalesOrgId(Long mgntCustomerId) {
		ResponseDto<List<CustomerTradeEo>> responseDto = customerTradeQueryApi.getSalesOrgId(mgntCustomerId);
		return resolveSales(responseDto);
	}



	/**
	 * Pages the credit change log, but resolveCredis keeps only the rows, not the paging fields.
	 */
	@Override
	public CustomerCreditsChangeLogRespDto getCreditsListByCustomerId(CustomerCreditsChangeLogQueryReqDto dto) {
		CustomerCreditsChangeLogQueryDto centerDto = new CustomerCreditsChangeLogQueryDto();
		BeanUtils.copyProperties(dto, centerDto);
		ResponseDto<PageInfo<CustomerCreditsChangeLogEo>> customerCreditsChangeLogList = customerCreditsChangeLogQueryApi.getCustomerCreditsChangeLogList(centerDto);

		return resolveCredis(customerCreditsChangeLogList);
	}



	/**
	 * Lists the suppliers of the logged-in dealer. A supplier name is first resolved to org ids by
	 * org name. The dealer is identified by the social credit code on the current user's user
	 * info, which stays at its initial value when the user lookup fails.
	 */
	@Override
	public SupplierQueryByDealerRespDto getSupplierListByDealer(SupplierQueryByDealerReqDto dto) {
		SupplierQueryByDealerDto centerDto = new SupplierQueryByDealerDto();
		BeanUtils.copyProperties(dto, centerDto);
		List<Long> orgIds = new ArrayList<>();
		if(!StringUtils.isEmpty(dto.getSupplierName())){
			ResponseDto<List<OrgEo>> listResponseDto = orgQueryApiImpl.selectByOrgName(dto.getSupplierName());
			if("SUCCESS".equals(listResponseDto.getResult()) && null != listResponseDto.getData()){
				List<OrgEo> data = listResponseDto.getData();
				for(OrgEo orgEo : data){
					orgIds.add(orgEo.getId());
				}
			}
		}
		// A given name that matches no org sets the filter to the single id 0 instead of leaving
		// it open. With no name, any orgIds copied from the request stay; matching orgs replace
		// them.
		if(!StringUtils.isEmpty(dto.getSupplierName())&&Collections.isEmpty(orgIds)){
			List<Long> orgIds2 = new ArrayList<>();
			orgIds2.add(0L);
			centerDto.setOrgIds(orgIds2);
		}
		if(!Collections.isEmpty(orgIds)){
			centerDto.setOrgIds(orgIds);
		}

		// The user comes from ServiceContext. getUserInfoEo() is read without a null check, so the
		// loaded user must carry user info.
		Long userId = ServiceContext.getContext().getRequestUserId();
		ResponseDto<UserDto> userDtoResponseDto = userQueryApi.loadUserDetailById(userId);
		String socialCreditCode="";
		if("SUCCESS".equals(userDtoResponseDto.getResult()) && null != userDtoResponseDto.getData()){
			UserDto data = userDtoResponseDto.getData();
			UserInfoEo userInfoEo = data.getUserInfoEo();
			socialCreditCode = userInfoEo.getSocialCreditCode();
		}

		centerDto.setSocialCreditCode(socialCreditCode);
		ResponseDto<PageInfo<CustomerTradeEo>> supplierListByDealer = customerTradeQueryApi.getSupplierListByDealer(centerDto);
		return resolveSupplierList(supplierListByDealer);
	}


	/**
	 * Sets a customer's binding status and pushes an item sync. Any bill refresh runs before the
	 * status write, so the detail it reads still shows the old binding state.
	 */
	@Override
	public void updateBindingStatus(SupplierBingdingStatusReqDto dto) {
		CustomerUpdateBindingStatusDto centerDto = new CustomerUpdateBindingStatusDto();
		centerDto.setBindingStatus(dto.getBindingStatus());
		centerDto.setId(dto.getId());
		logger.info("CustomerServiceImpl.updateBindingStatus【需要创建账户请求入参】={}",JSONObject.toJSONString(dto));
		if(dto.getBindingStatus()!=null&&dto.getBindingStatus()==1){
			CustomerDetailReqDto customerDetailDto = new CustomerDetailReqDto();
			customerDetailDto.setId(dto.getId());
			CustomerDetailRespDto customerDetailRespDto = queryCustomerDetailDto(customerDetailDto);
			logger.info("CustomerServiceImpl.updateBindingStatus【查询账户信息】入参={}，结果={}",customerDetailDto.getId(),JSONObject.toJSONString(customerDetailRespDto));
			// The account base info is refreshed only for genre 0 customers that are not yet bound
			// (binding null or 0) and are now being bound to 1.
			if(customerDetailRespDto!=null&& customerDetailRespDto.getCustomerGenre()!=null&&customerDetailRespDto.getCustomerGenre()==0&&(customerDetailRespDto.getBindingStatus()==null||customerDetailRespDto.getBindingStatus()==0)){
				//基本信息修改.
				updateAccountBillBase(customerDetailRespDto);
			}
		}
		customerTradeApi.updateBindingStatus(centerDto);
		itemService.pushSyncItemToQueue(dto.getId());
	}
	


	/**
	 * Deletes one rebate from the customer's bill account. Customers with a null genre or genre 1
	 * are left alone. Exceptions from getAccountId propagate to the caller; updateCustomer
	 * tolerates exactly one message.
	 */
	@Override
	public void deleteRebate(CustomerRebateDeleteReqDto requestDto) {
		CustomerDetailReqDto customerDetailDto = new CustomerDetailReqDto();
		customerDetailDto.setId(requestDto.getId());
		logger.info("deleteRebate入参：requestDto={}",JSONObject.toJSONString(requestDto));
		CustomerDetailRespDto customerDetailRespDto = queryCustomerDetailDto(customerDetailDto);
		if(customerDetailRespDto.getCustomerGenre()==null||customerDetailRespDto.getCustomerGenre()==1){
			return ;
		}
		Long accountId = getAccountId(customerDetailRespDto);

		// Types 1, 2 and 3 map to money, item and point rebates. Any other type, a null type, or
		// no account found makes no delete call.
		Integer rebateType = requestDto.getRebateType();
		RebateType rebateTypeEnum = null;
		if(rebateType!=null){
			if(rebateType==1){
				rebateTypeEnum = RebateType.REBATE_MONEY;
			}else if(rebateType==2){
				rebateTypeEnum = RebateType.REBATE_ITEM;
			}else if(rebateType==3){
				rebateTypeEnum = RebateType.REBATE_POINT;
			}
		}
        if (accountId != null && rebateTypeEnum != null) {
        	  accountApi.deleteRebateInfo(accountId, requestDto.getRebateId(), rebateTypeEnum);
        }
	}


	/**
	 * Returns 1 without asking the bill center when the customer has a null genre, genre 1, or is
	 * unbound. Otherwise it returns the answer of accountApi.isDeleteRebateInfo. It falls back to
	 * 1 when the account cannot be found, the request lacks a rebate id or type, or the call
	 * fails.
	 */
	@Override
	public Integer isDeleteRebate(CustomerRebateDeleteReqDto reqDto) {
		logger.info("CustomerServiceImpl.isDeleteRebate判断是否可以删除:入参={}",JSONObject.toJSONString(reqDto));
		CustomerDetailReqDto customerDetailDto = new CustomerDetailReqDto();
		customerDetailDto.setId(reqDto.getId());
        logger.info("查询客户详情:入参={}",JSONObject.toJSONString(customerDetailDto));
		CustomerDetailRespDto customerDetailRespDto = queryCustomerDetailDto(customerDetailDto);
        if(customerDetailRespDto.getCustomerGenre()==null||customerDetailRespDto.getCustomerGenre()==1
        		||customerDetailRespDto.getBindingStatus()==null||customerDetailRespDto.getBindingStatus()==0){
        	return 1;
        }else{
		    Long accountId = null;
		    try{
		    	accountId =getAccountId(customerDetailRespDto);
		    }catch(BusinessRuntimeException e ){
			    logger.error("CustomerServiceImpl.isDeleteRebate=没有用户数据，数据不完整（只是在租户创建客户基础数据,没有注册）",e);
		    }
		    if(accountId !=null&&reqDto.getRebateId()!=null&&reqDto.getRebateType()!=null){
                   // Here RebateType.getRebateType converts the numeric type, whereas deleteRebate
                   // maps 1 to 3 by hand.
                   ResponseDto<Integer> deleteRebateInfo = accountApi.isDeleteRebateInfo(accountId, reqDto.getRebateId(), RebateType.getRebateType(reqDto.getRebateType()));
                   if("SUCCESS".equals(deleteRebateInfo.getResult())&&deleteRebateInfo.getData()!=null){
                      return deleteRebateInfo.getData();//返回是否允许删除
                   }
		    }
		    return 1;
        }
	}


	/**
	 * Returns null instead of throwing when the call fails or has no data.
	 */
	@Override
	public CustomerTradeEo queryCustomerTradeEoById(Long customerId) {
		ResponseDto<CustomerTradeEo> responseDto = customerTradeQueryApi.queryCustomerDetailDto(customerId);
		if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
			return responseDto.getData();
		}
		return null;
	}


	/**
	 * Returns null on failure, even though resolveCustomerTradeEo alone would give an empty page.
	 * Rows stay trade records without conversion.
	 */
	@Override
	public CustomerTradeListRespDto getCustomerListByIds(CustomerIdsReqDto customerIdsReqDto) {
		CustomerIdsDto customerDto = new CustomerIdsDto();
		BeanUtils.copyProperties(customerIdsReqDto, customerDto);
		ResponseDto<PageInfo<CustomerTradeEo>> responseDto = customerTradeQueryApi.getCustomerListByIds(customerDto);
		if ("SUCCESS".equals(responseDto.getResult()) && responseDto.getData() != null) {
			// 取出list数据并组装返回
			return resolveCustomerTradeEo(responseDto);
		}
		return null;
	}


	//数据解析,customerEoList
	private CustomerTradeListRespDto resolveCustomerTradeEo(ResponseDto<PageInfo<CustomerTradeEo>> responseDto) {
		// Paging fields are set one by one, and then BeanUtils copies the PageInfo again. Every
		// property with a matching name and type ends up with the PageInfo value.
		CustomerTradeListRespDto customerTradeListRespDto =new CustomerTradeListRespDto();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			customerTradeListRespDto.setPageNum(responseDto.getData().getPageNum());
			customerTradeListRespDto.setPages(responseDto.getData().getPages());
			customerTradeListRespDto.setPageSize(responseDto.getData().getPageSize());
			customerTradeListRespDto.setTotal(responseDto.getData().getTotal());
			BeanUtils.copyProperties(responseDto.getData(), customerTradeListRespDto);
			List<CustomerTradeEo> eos = responseDto.getData().getList();
			customerTradeListRespDto.setList(eos);
		}
		return customerTradeListRespDto;
	}


	/*****
	 * 根据客户信息获取账户id
	 * @param customerDetailRespDto
	 * @return
	 */
		private  Long getAccountId(CustomerDetailRespDto customerDetailRespDto) {

			// Builds the full bill key with getBaseBillDto, which calls the user and org query
			// APIs, then asks the account query API for this customer's account under this seller.
			// Returns null for a null detail, a failed call or no account.
			if(customerDetailRespDto!=null){
				BaseBillDto baseBillDto = getBaseBillDto(customerDetailRespDto);
				BaseAccountQueryDto queryDto = new  BaseAccountQueryDto();
				BeanUtils.copyProperties(baseBillDto, queryDto);
				ResponseDto<AccountEo> accountByCustomerAndBusiness = accountQueryApi.findAccountByCustomerAndBusiness(queryDto);
				logger.info("CustomerServiceImpl.addCustomer【获取该账户主体id】入参是：{},额度:{}",JSONObject.toJSONString(queryDto),JSONObject.toJSONString(accountByCustomerAndBusiness));
				if("SUCCESS".equals(accountByCustomerAndBusiness.getResult()) && accountByCustomerAndBusiness.getData()!=null){
					AccountEo data = accountByCustomerAndBusiness.getData();
					return data.getId();
				}
		 }
			return null;
		}

	// 切割 属性查询相关接口属性赋值
	private CustomerDetailRespDto resolveDetailResult(ResponseDto<CustomerSalesDto> responseDto) {
		// Builds the full customer detail: phone as text, two-decimal amounts, org, type and level
		// names, policies split by activity type, address, and credit figures. A failed response
		// yields an empty DTO.
		CustomerDetailRespDto dto = new CustomerDetailRespDto();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			CustomerSalesDto eo = responseDto.getData();
			BeanUtils.copyProperties(eo, dto);

			if (null != eo.getPersonPhone()) {
				dto.setPersonPhone(eo.getPersonPhone() + "");
			}

			if (null != dto.getRegisteredCapital()) {
				// The text is parsed as a Double and formatted with "0.00", so "1234.5" becomes
				// "1234.50" and "7" becomes "7.00". Non-numeric text throws NumberFormatException.
				String rs = new DecimalFormat("0.00").format(new Double(dto.getRegisteredCapital()));
				dto.setRegisteredCapital(rs);
			}
			if (null != dto.getCredits()) {
				String rs = new DecimalFormat("0.00").format(new Double(dto.getCredits()));
				dto.setCredits(rs);
			}

			if (null != dto.getOrgId()) {
				ResponseDto<OrgDto> orgDto = orgQueryApiImpl.loadDetailsById(dto.getOrgId());
				if (("SUCCESS".equals(orgDto.getResult()))
						&& (null != orgDto.getData())) {
					OrgDto orgEo = orgDto.getData();
					dto.setOrgName(orgEo.getFullName());
				}
			}
			if (null != dto.getCustomerType()) {
				ResponseDto<CustomerTypeEo> typeDto = typeQueryApi.queryCustomerTypeDetailDto(dto.getCustomerType());
				if (("SUCCESS".equals(typeDto.getResult()))
						&& (null != typeDto.getData())) {
					CustomerTypeEo typeEo = typeDto.getData();
					dto.setCustomerTypeName(typeEo.getTypeName());
				}
			}
			if (null != dto.getCustomerLevel()) {
				ResponseDto<CustomerLevelEo> levelDto = levelQueryApi.queryCustomerLevelDetailDto(dto.getCustomerLevel());
				if (("SUCCESS".equals(levelDto.getResult()))
						&& (null != levelDto.getData())) {
					CustomerLevelEo levelEo = levelDto.getData();
					dto.setCustomerLevelName(levelEo.getLevelName());
				}
			}
			List<CustomerPrice1ReqDto> priceDtoList1 =new ArrayList<>();
			List<CustomerPrice2ReqDto> priceDtoList2 =new ArrayList<>();
			// Each linked policy is loaded from the promotion center. Activity type 1 goes to
			// priceDtoList1, type 2 to priceDtoList2, and other types are dropped. Type-2 policies
			// with rebate type 2 also receive their rebate items. If a load throws
			// ActivityBusinessRuntimeException, the error is logged and neither list is set.
			try{
			for(CustomerPriceDto centerPriceDto:eo.getPriceDtos()){
				ResponseDto<ActivityDetailRespDto> activityDetailRespDtoResponseDto = promotionQueryApi.loadDetailActivity(centerPriceDto.getId());
				if (("SUCCESS".equals(activityDetailRespDtoResponseDto.getResult()))
						&& (null != activityDetailRespDtoResponseDto.getData())) {
					ActivityDetailRespDto activityDetailRespDto = activityDetailRespDtoResponseDto.getData();
					ActivityEo activityEo = activityDetailRespDto.getActivityEo();
					if (activityEo.getActivityType() == 1) {
						CustomerPrice1ReqDto customerPriceDto = new CustomerPrice1ReqDto();
						BeanUtils.copyProperties(activityEo, customerPriceDto);
						priceDtoList1.add(customerPriceDto);
					} else if (activityEo.getActivityType() == 2) {
						CustomerPrice2ReqDto customerPriceDto = new CustomerPrice2ReqDto();
						BeanUtils.copyProperties(activityEo, customerPriceDto);
						if(activityEo.getRebateType().intValue()==2){
							List<RebateActivityItemResDto> rebatingItemsByActIdList = rebateActivityService.getRebatingItemsByActId(activityEo.getId());
							if(!CollectionUtils.isEmpty(rebatingItemsByActIdList)){
								customerPriceDto.setItemList(rebatingItemsByActIdList);
							}
						}
						priceDtoList2.add(customerPriceDto);
					}
				}
			}
			dto.setPriceDtoList1(priceDtoList1);
			dto.setPriceDtoList2(priceDtoList2);
			}catch(ActivityBusinessRuntimeException e){
			       logger.error("CustomerServiceImpl-resolveDetailResult 表示改价格政策被删除了，但是对应客户管理返利政策的表数据没有删除", e);
			}
			// The address is built by commonService from the four org address fields. Credit
			// figures are applied afterwards, so they take precedence over any credit values
			// copied earlier.
			dto.setAddress(commonService.getDebtorAddr(eo.getOrgProvince(),eo.getOrgCity(),eo.getOrgDistrict(),eo.getOrgAddress()));
         	getMoneyAndCreditByEas(eo, dto);
		}
		return dto;
	}

	// 切割 属性查询相关接口属性赋值
	private CustomerDetailRespDto resolveDetailResultByTrade(ResponseDto<CustomerEo> responseDto) {
		// Gives a light detail for a management customer: phone as text, formatted registered
		// capital, and org name.
		CustomerDetailRespDto dto = new CustomerDetailRespDto();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			CustomerEo eo = responseDto.getData();
			BeanUtils.copyProperties(eo, dto);
			if (null != eo.getPersonPhone()) {
				dto.setPersonPhone(eo.getPersonPhone() + "");
			}
			if (null != dto.getRegisteredCapital()) {
				// The pattern "00.00" pads to at least two integer digits: 5 becomes "05.00",
				// while 1234.5 becomes "1234.50".
				String rs = new DecimalFormat("00.00").format(new Double(dto.getRegisteredCapital()));
				dto.setRegisteredCapital(rs);
			}
			
			if (null != dto.getOrgId()) {
				ResponseDto<OrgDto> orgDto = orgQueryApiImpl.loadDetailsById(dto.getOrgId());
				if (("SUCCESS".equals(orgDto.getResult()))
						&& (null != orgDto.getData())) {
					OrgDto orgEo = orgDto.getData();
					dto.setOrgName(orgEo.getFullName());
				}
			}	
		}
		return dto;
	}

	//查询结果转化
	private CustomerQueryBySalesRespDto resolveResultCustomerEo(ResponseDto<PageInfo<CustomerEo>> responseDto) {
		// Converts a page of management customers. Each row makes separate org, type and level
		// calls, so a page of n rows costs up to 3n remote calls.
		CustomerQueryBySalesRespDto customerQueryRespDto =new CustomerQueryBySalesRespDto();
		List<CustomerQueryBySalesRespBaseDto> list= new ArrayList<CustomerQueryBySalesRespBaseDto>();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			customerQueryRespDto.setPageNum(responseDto.getData().getPageNum());
			customerQueryRespDto.setPages(responseDto.getData().getPages());
			customerQueryRespDto.setPageSize(responseDto.getData().getPageSize());
			customerQueryRespDto.setTotal(responseDto.getData().getTotal());
			BeanUtils.copyProperties(responseDto.getData(),customerQueryRespDto);
			List<CustomerEo> eos = responseDto.getData().getList();
			if(CollectionUtils.isNotEmpty(eos)){
				for(CustomerEo eo:eos){
					CustomerQueryBySalesRespBaseDto dto = new CustomerQueryBySalesRespBaseDto();
					BeanUtils.copyProperties(eo, dto);
					if (null != eo.getPersonPhone()) {
						dto.setPersonPhone(eo.getPersonPhone() + "");
					}
					if (null != dto.getOrgId()) {
						ResponseDto<OrgDto> orgDto = orgQueryApiImpl.loadDetailsById(dto.getOrgId());
						if (("SUCCESS".equals(orgDto.getResult()))
								&& (null != orgDto.getData())) {
							OrgDto orgEo = orgDto.getData();
							dto.setOrgName(orgEo.getFullName());
						}
					}	

					if (null != dto.getCustomerType()) {
						ResponseDto<CustomerTypeEo> typeDto = typeQueryApi.queryCustomerTypeDetailDto(dto.getCustomerType());
						if (("SUCCESS".equals(typeDto.getResult()))
								&& (null != typeDto.getData())) {
							CustomerTypeEo typeEo = typeDto.getData();
							dto.setCustomerTypeName(typeEo.getTypeName());
						}
					}
					if (null != dto.getCustomerLevel()) {
						ResponseDto<CustomerLevelEo> levelDto = levelQueryApi.queryCustomerLevelDetailDto(dto.getCustomerLevel());
						if (("SUCCESS".equals(levelDto.getResult()))
								&& (null != levelDto.getData())) {
							CustomerLevelEo levelEo = levelDto.getData();
							dto.setCustomerLevelName(levelEo.getLevelName());
						}
					}
					list.add(dto);
				}
			}
			customerQueryRespDto.setList(list);
		}
		return customerQueryRespDto;
	}


	//查询结果转化
	private CustomerQueryBySalesRespDto resolveResultCustomerTradeEo(ResponseDto<PageInfo<CustomerTradeEo>> responseDto) {
		// Does the same conversion for trade customers, except that org names come from one
		// batched call through getOrgNamMap. Credits are formatted to two decimals, so "800"
		// becomes "800.00".
		CustomerQueryBySalesRespDto customerQueryRespDto =new CustomerQueryBySalesRespDto();
		List<CustomerQueryBySalesRespBaseDto> list= new ArrayList<CustomerQueryBySalesRespBaseDto>();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			customerQueryRespDto.setPageNum(responseDto.getData().getPageNum());
			customerQueryRespDto.setPages(responseDto.getData().getPages());
			customerQueryRespDto.setPageSize(responseDto.getData().getPageSize());
			customerQueryRespDto.setTotal(responseDto.getData().getTotal());
			BeanUtils.copyProperties(responseDto.getData(),customerQueryRespDto);
			List<CustomerTradeEo> eos = responseDto.getData().getList();
			if(CollectionUtils.isNotEmpty(eos)){
				// 组织名称一次性批量查询
				Map<Long,String> orgName =  getOrgNamMap(eos);
				for(CustomerTradeEo eo:eos){
					CustomerQueryBySalesRespBaseDto dto = new CustomerQueryBySalesRespBaseDto();
					BeanUtils.copyProperties(eo, dto);
					if (null != eo.getPersonPhone()) {
						dto.setPersonPhone(eo.getPersonPhone() + "");
					}
					if (null != dto.getCredits()) {
						String rs = new DecimalFormat("0.00").format(new Double(dto.getCredits()));
						dto.setCredits(rs);
					}
					// A row whose org is missing from the batch result gets a null orgName.
					dto.setOrgName(orgName.get(eo.getOrgId()));

					if (null != dto.getCustomerType()) {
						ResponseDto<CustomerTypeEo> typeDto = typeQueryApi.queryCustomerTypeDetailDto(dto.getCustomerType());
						if (("SUCCESS".equals(typeDto.getResult()))
								&& (null != typeDto.getData())) {
							CustomerTypeEo typeEo = typeDto.getData();
							dto.setCustomerTypeName(typeEo.getTypeName());
						}
					}
					if (null != dto.getCustomerLevel()) {
						ResponseDto<CustomerLevelEo> levelDto = levelQueryApi.queryCustomerLevelDetailDto(dto.getCustomerLevel());
						if (("SUCCESS".equals(levelDto.getResult()))
								&& (null != levelDto.getData())) {
							CustomerLevelEo levelEo = levelDto.getData();
							dto.setCustomerLevelName(levelEo.getLevelName());
						}
					}
					list.add(dto);
				}
			}
			customerQueryRespDto.setList(list);
		}
		return customerQueryRespDto;
	}


	/**
	 * Collects every row's orgId and fetches them in one queryListByIdS call. A failed call gives
	 * an empty map, and every row's orgName is then null.
	 */
	private Map<Long, String> getOrgNamMap(List<CustomerTradeEo> eos) {
		Map<Long,String> orgNameMap = new HashMap<>();
		List<Long> orgIds = new ArrayList<>();
		eos.forEach(customerTradeEo -> {
			orgIds.add(customerTradeEo.getOrgId());
		});
		ResponseDto<List<OrgEo>> listResponseDto = orgQueryApiImpl.queryListByIdS(orgIds);
		if("SUCCESS".equals(listResponseDto.getResult())&&listResponseDto.getData()!=null){
			List<OrgEo> data = listResponseDto.getData();
			if(CollectionUtils.isNotEmpty(data)){
				data.forEach(orgEo -> {
					// computeIfAbsent keeps the first full name returned for each id when the org
					// list repeats an id.
					orgNameMap.computeIfAbsent(orgEo.getId(),k->{
						return orgEo.getFullName();
					});
				});
			}
		}
		return orgNameMap;
	}

	private CustomerQueryBySalesRespDto resolveFuzzyResultCustomerTradeEo(ResponseDto<PageInfo<CustomerTradeEo>> responseDto) {
		// Copies rows with only the phone converted to text. No org, type or level names are
		// resolved, unlike in resolveResultCustomerTradeEo.
		CustomerQueryBySalesRespDto customerQueryRespDto =new CustomerQueryBySalesRespDto();
		List<CustomerQueryBySalesRespBaseDto> list= new ArrayList<CustomerQueryBySalesRespBaseDto>();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			customerQueryRespDto.setPageNum(responseDto.getData().getPageNum());
			customerQueryRespDto.setPages(responseDto.getData().getPages());
			customerQueryRespDto.setPageSize(responseDto.getData().getPageSize());
			customerQueryRespDto.setTotal(responseDto.getData().getTotal());
			BeanUtils.copyProperties(responseDto.getData(),customerQueryRespDto);
			List<CustomerTradeEo> eos = responseDto.getData().getList();
			if(CollectionUtils.isNotEmpty(eos)){
				for(CustomerTradeEo eo:eos){
					CustomerQueryBySalesRespBaseDto dto = new CustomerQueryBySalesRespBaseDto();
					BeanUtils.copyProperties(eo, dto);
					if (null != eo.getPersonPhone()) {
						dto.setPersonPhone(eo.getPersonPhone() + "");
					}
					list.add(dto);
				}
			}
			customerQueryRespDto.setList(list);
		}

		return customerQueryRespDto;
	}


	// 切割 属性查询相关接口属性赋值
	private CustomerDetailRespDto resolveDetailResultfuzzy(ResponseDto<CustomerEo> responseDto) {
		// Same shape as resolveDetailResultByTrade, without the org name lookup; registered
		// capital also uses the "00.00" pattern.
		CustomerDetailRespDto dto = new CustomerDetailRespDto();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			CustomerEo eo = responseDto.getData();
			BeanUtils.copyProperties(eo, dto);
			if (null != eo.getPersonPhone()) {
				dto.setPersonPhone(eo.getPersonPhone() + "");
			}
			if (null != dto.getRegisteredCapital()) {
				String rs = new DecimalFormat("00.00").format(new Double(dto.getRegisteredCapital()));
				dto.setRegisteredCapital(rs);
			}
		}
		return dto;
	}


	// 切割 属性查询相关接口属性赋值
	private CustomerSalesRespDto resolveSales(ResponseDto<List<CustomerTradeEo>> responseDto) {
		// Produces a plain list of org id and full name with no paging. There is one entry per
		// record whose org lookup succeeds, so two records with the same org give two entries.
		CustomerSalesRespDto dto = new CustomerSalesRespDto();
List<CustomerSalesRespBaseDto> customerOrgDtoList = new ArrayList<CustomerSalesRespBaseDto>();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			List<CustomerTradeEo> eoList =  responseDto.getData();
			if(CollectionUtils.isNotEmpty(eoList)){
				for(CustomerTradeEo eo:eoList){
					if (null != eo.getOrgId()) {
						ResponseDto<OrgDto> orgDto = orgQueryApiImpl.loadDetailsById(eo.getOrgId());
						if (("SUCCESS".equals(orgDto.getResult()))
								&& (null != orgDto.getData())) {
							CustomerSalesRespBaseDto customerOrgDto =new CustomerSalesRespBaseDto();
							OrgDto orgEo = orgDto.getData();
							customerOrgDto.setOrgName(orgEo.getFullName());
							customerOrgDto.setOrgId(orgEo.getId());
							customerOrgDtoList.add(customerOrgDto);
						}
					}
				}
			}
		}
		dto.setList(customerOrgDtoList);
		return dto;
	}

	// 切割 属性查询相关接口属性赋值
	private CustomerCreditsChangeLogRespDto  resolveCredis(ResponseDto<PageInfo<CustomerCreditsChangeLogEo>> responseDto) {
		// Copies each log entry into a response row. Paging fields are not carried over, and a
		// failed call gives an empty list.
		CustomerCreditsChangeLogRespDto dto = new CustomerCreditsChangeLogRespDto();
		List<CustomerCreditsChangeLogRespBaseDto> respBaseDto = new ArrayList<>();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			PageInfo<CustomerCreditsChangeLogEo> eoList =  responseDto.getData();
			if(CollectionUtils.isNotEmpty(eoList.getList())){
				for(CustomerCreditsChangeLogEo eo:eoList.getList()){
					CustomerCreditsChangeLogRespBaseDto baseDto = new CustomerCreditsChangeLogRespBaseDto();
					BeanUtils.copyProperties(eo, baseDto);
					respBaseDto.add(baseDto);
				}
			}
		}
		dto.setList(respBaseDto);
		return dto;
	}

	private SupplierQueryByDealerRespDto resolveSupplierList(ResponseDto<PageInfo<CustomerTradeEo>> responseDto) {
		// Each row takes its supplier fields from the seller org: supplierCode is the org id as
		// text, supplierOrgCode the org code, plus full name, social credit code and
		// thirdPartyBusiId. Rows whose org cannot be loaded keep only the copied trade fields.
		SupplierQueryByDealerRespDto dto = new SupplierQueryByDealerRespDto();
		List<SupplierQueryByDealerRespBaseDto> respBaseDto = new ArrayList<>();
		if (("SUCCESS".equals(responseDto.getResult()))
				&& (null != responseDto.getData())) {
			dto.setPageNum(responseDto.getData().getPageNum());
			dto.setPages(responseDto.getData().getPages());
			dto.setPageSize(responseDto.getData().getPageSize());
			dto.setTotal(responseDto.getData().getTotal());

			PageInfo<CustomerTradeEo> eoList =  responseDto.getData();
			if(CollectionUtils.isNotEmpty(eoList.getList())){
				for(CustomerTradeEo eo:eoList.getList()){
					SupplierQueryByDealerRespBaseDto baseDto = new SupplierQueryByDealerRespBaseDto();
					BeanUtils.copyProperties(eo, baseDto);
					Long orgId = eo.getOrgId();
					if(null != orgId){
						ResponseDto<OrgDto> orgDto = orgQueryApiImpl.loadDetailsById(orgId);
						if (("SUCCESS".equals(orgDto.getResult()))
								&& (null != orgDto.getData())) {
							OrgDto orgEo = orgDto.getData();
							baseDto.setSupplierCode(orgEo.getId().toString());
							baseDto.setSupplierOrgCode(orgEo.getOrgCode());
							baseDto.setSupplierName(orgEo.getFullName());
							baseDto.setSocialCreditCode(orgEo.getSocialCreditCode());
							baseDto.setThirdPartyBusiId(orgEo.getThirdPartyBusiId());
						}
					}
					respBaseDto.add(baseDto);
				}
			}
		}
		dto.setList(respBaseDto);
		return dto;
	}
	
	/**
	 * Loads the user behind a request user id. A null id throws CommonBusinessRuntimeException
	 * with code "100", and a response without data throws with code "500" whatever its result flag
	 * says.
	 */
	private UserDto getUserDto(Long userId){
		if(null == userId){
			throw new CommonBusinessRuntimeException(String.valueOf(100), "获取用户信息失败，请检查是否已经登陆");
		}
		
		ResponseDto<UserDto> resyncUser = userQueryApi.loadUserDetailById(userId);
		UserDto data = resyncUser.getData();
		if(null == data){
			throw new CommonBusinessRuntimeException(String.valueOf(500), "用户查询出错");
		}

		return data;
	}

}
