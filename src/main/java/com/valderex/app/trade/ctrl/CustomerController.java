/*
 * Serves the customer REST endpoints under /v1/valderex/trade/customer. Most handlers pass the
 * request DTO straight to ICustomerService and wrap the result in a RestResponse. Add and update
 * first run checks. They check whether the customer already exists, whether the organization may
 * change, and, through IPriceService.checkPriceList, whether the chosen price policies share
 * goods. The area endpoint rebuilds the province, city and district hierarchy from IAreaService as
 * an AreaDto tree. The only state is the injected services and a logger, so calls need no
 * particular order.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.customer.AreaDto;
import com.valderex.app.trade.dto.customer.CustomerAddReqDto;
import com.valderex.app.trade.dto.customer.CustomerCreditsChangeLogQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailReqDto;
import com.valderex.app.trade.dto.customer.CustomerDetailRespDto;
import com.valderex.app.trade.dto.customer.CustomerIdsReqDto;
import com.valderex.app.trade.dto.customer.CustomerModifyReqDto;
import com.valderex.app.trade.dto.customer.CustomerPrice1ReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryByOrgIdReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryBySalesReqDto;
import com.valderex.app.trade.dto.customer.CustomerQueryReqDto;
import com.valderex.app.trade.dto.customer.CustomerRebateDeleteReqDto;
import com.valderex.app.trade.dto.customer.CustomerSalesReqDto;
import com.valderex.app.trade.dto.customer.CustomerStatusReqDto;
import com.valderex.app.trade.dto.customer.CustomerUpdateCreditsFiexedReqDto;
import com.valderex.app.trade.dto.customer.SupplierBingdingStatusReqDto;
import com.valderex.app.trade.dto.customer.SupplierQueryByDealerReqDto;
import com.valderex.app.trade.service.IAreaService;
import com.valderex.app.trade.service.ICustomerService;
import com.valderex.app.trade.service.IPriceService;
import com.valderex.center.area.eo.AreaAllEo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Add and update return rule rejections as a RestResponse with code 201 and a message. The one
 * exception is the existing-customer case, which returns code 200 with its message. Operations
 * that return nothing reply with RestResponse.SUCCESS.
 */
@RestController
@Api(tags = "客户管理接口")
@RequestMapping("/v1/valderex/trade/customer")
public class CustomerController implements ICustomerController {

    /**
     * Used only by getAreaAllList, which logs the province counts before and after conversion at
     * error level.
     */
    private Logger logger= LoggerFactory.getLogger(CustomerController.class);

    /**
     * Does the storage and lookup work behind every customer endpoint here.
     */
    @Autowired
    private ICustomerService customerService;

    /**
     * Supplies the province list, with nested children, for the area tree.
     */
    @Autowired
    private IAreaService areaService;

    /**
     * Only its checkPriceList is used, to reject price policy selections before a customer is
     * saved.
     */
    @Autowired
    private IPriceService priceService;


    @ResponseBody
    @ApiOperation(value = "新增客户")
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    public RestResponse saveCustomer(@RequestBody CustomerAddReqDto customerAddReqDto) {
        // The lookup matches on id, tenant and organization together. Any non-empty result stops
        // the add before prices are checked.
        List<?> list= customerService.checkCustomerIsExist(customerAddReqDto.getId(), customerAddReqDto.getTenantId(), customerAddReqDto.getOrgId());
        if(list.size() > 0)
        {
            return new RestResponse(200,"客户已存在");
        }
        // Collects the ids of the chosen price policies. A null or empty policy list leaves this
        // empty, and the empty list is still passed to checkPriceList.
        List<Long> priceIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(customerAddReqDto.getPriceDtoList1())) {
            for (CustomerPrice1ReqDto priceDto : customerAddReqDto.getPriceDtoList1()) {
                priceIds.add(priceDto.getId());
            }
        }
        // A true result means the selected policies have no goods in common. A false result
        // returns the 201 duplicate-goods message and nothing is saved.
        boolean checkPriceList = priceService.checkPriceList(priceIds);
        if(checkPriceList){
            // Whatever addCustomer returns goes back to the client as response data.
            return new RestResponse(customerService.addCustomer(customerAddReqDto));
        }
        return new RestResponse(201, "你所选择的价格政策中，存在重复商品，请调整重复商品后重试！");
    }

    @ResponseBody
    @ApiOperation(value = "修改客户")
    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public RestResponse updateCustomer(@RequestBody CustomerModifyReqDto customerModifyReqDto) {
        // Loads the stored customer by id alone so its current organization, binding status and
        // price policies can be compared with the request.
        CustomerDetailReqDto customerDetailReqDto = new CustomerDetailReqDto();
        customerDetailReqDto.setId(customerModifyReqDto.getId());
        CustomerDetailRespDto customerDetailRespDto = customerService.queryCustomerDetailDto(customerDetailReqDto);
        // The request orgId is dereferenced here, so it must be set. This check runs before the
        // price-policy check, so a bound customer that also has policies gets the binding message.
        // If both org ids are 10, for example, neither this check nor the next applies.
        if(!customerModifyReqDto.getOrgId().equals(customerDetailRespDto.getOrgId()) && customerDetailRespDto.getBindingStatus() == 1){
            return new RestResponse(201, "客户已绑定，不能修改所属组织");
        }
        // An unbound customer can move to another organization only if no price policy is stored
        // for it.
        if(!customerModifyReqDto.getOrgId().equals(customerDetailRespDto.getOrgId()) &&
                CollectionUtils.isNotEmpty(customerDetailRespDto.getPriceDtoList1())){
            return new RestResponse(201, "客户已绑定价格政策，不能修改所属组织");
        }
        // Uses the same id collection and duplicate-goods rule as saveCustomer, but with the
        // policies from the modify request.
        List<Long> priceIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(customerModifyReqDto.getPriceDtoList1())) {
            for (CustomerPrice1ReqDto priceDto : customerModifyReqDto.getPriceDtoList1()) {
                priceIds.add(priceDto.getId());
            }
        }
        boolean checkPriceList = priceService.checkPriceList(priceIds);
        if(checkPriceList){
            // The update result is discarded, and the client receives only SUCCESS.
            customerService.updateCustomer(customerModifyReqDto);
            return RestResponse.SUCCESS;
        }
        return new RestResponse(201, "你所选择的价格政策中，存在重复商品，请调整重复商品后重试！");
    }


    @ResponseBody
    @ApiOperation(value = "获取客户")
    @RequestMapping(value = "/get", method = RequestMethod.POST)
    public RestResponse queryCustomerDetailDto(@RequestBody CustomerDetailReqDto customerDetailReqDto) {
        // Returns the detail DTO from the service. updateCustomer also uses this call to read the
        // stored state.
        return new RestResponse(customerService.queryCustomerDetailDto(customerDetailReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "根据组织id获取客户")
    @RequestMapping(value = "/getByOrgId", method = RequestMethod.POST)
    public RestResponse queryCustomerDetailByOrgId(@RequestBody CustomerDetailByOrgIdReqDto customerDetailByOrgIdReqDto) {
        return new RestResponse(customerService.queryCustomerDetailByOrgId(customerDetailByOrgIdReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "查询租户平台客户id查询对应的卖家列表")
    @RequestMapping(value = "/getSalesOrgId", method = RequestMethod.POST)
    public RestResponse getSalesOrgId(@RequestBody CustomerSalesReqDto customerSalesReqDto) {
        // Only mgntCustomerId from the request reaches the service.
        return new RestResponse(customerService.getSalesOrgId(customerSalesReqDto.getMgntCustomerId()));
    }

    @ResponseBody
    @ApiOperation(value = "获取客户（模糊查询）")
    @RequestMapping(value = "/getFuzzy", method = RequestMethod.POST)
    public RestResponse queryCustomerDetailFuzzyDto(@RequestBody CustomerDetailReqDto customerDetailReqDto) {
        return new RestResponse(customerService.queryCustomerDetailFuzzyDto(customerDetailReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "获取客户列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    public RestResponse getCustomerList(@RequestBody CustomerQueryBySalesReqDto customerQueryReqDto) {

        // Takes the by-sales query DTO, and the service's list is returned unchanged as data.
        return new RestResponse(customerService.getCustomerList(customerQueryReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "获取客户列表（模糊查询）")
    @RequestMapping(value = "/fuzzyList", method = RequestMethod.POST)
    public RestResponse getCustomerFuzzyList(@RequestBody CustomerQueryReqDto customerQueryReqDto) {

        return new RestResponse(customerService.getCustomerFuzzyList(customerQueryReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "获取客户列表（代客下单模糊查询）")
    @RequestMapping(value = "/fuzzyListByOrgId", method = RequestMethod.POST)
    public RestResponse getCustomerFuzzyListByOrgId(@RequestBody CustomerQueryByOrgIdReqDto dto) {

        // Filters within an organization, using the org-scoped query DTO.
        return new RestResponse(customerService.getCustomerFuzzyListByOrgId(dto));
    }

    @ResponseBody
    @ApiOperation(value = "更新客户状态")
    @RequestMapping(value = "/updateStatus", method = RequestMethod.POST)
    public RestResponse updateStatus(@RequestBody CustomerStatusReqDto customerStatusReqDto) {
         // Nothing comes back from the service. Success is reported once the call returns without
         // throwing.
         customerService.updateStatus(customerStatusReqDto);
         return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation(value = "更新客户额度")
    @RequestMapping(value = "/updateCreditsFixed", method = RequestMethod.POST)
    public RestResponse updateCreditsFixed(@RequestBody CustomerUpdateCreditsFiexedReqDto dto) {
        // Replies with SUCCESS without data once the service call completes.
        customerService.updateCreditsFixed(dto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation(value = "获取客户更新额度列表")
    @RequestMapping(value = "/getCreditsList", method = RequestMethod.POST)
    public RestResponse getCreditsListByCustomerId(@RequestBody CustomerCreditsChangeLogQueryReqDto dto) {
        // The service's change-log result is passed through as response data.
        return new RestResponse(customerService.getCreditsListByCustomerId(dto));
    }


    @ResponseBody
    @ApiOperation(value = "供应商列表(经营管家）")
    @RequestMapping(value = "/getSupplierList", method = RequestMethod.POST)
    public RestResponse getSupplierListByDealer(@RequestBody SupplierQueryByDealerReqDto dto){

        // Passes the dealer query DTO through unchanged.
        return new RestResponse(customerService.getSupplierListByDealer(dto));
    }

    @ResponseBody
    @ApiOperation(value = "更新绑定状态(经营管家）")
    @RequestMapping(value = "/updateBindingStatus", method = RequestMethod.POST)
    public RestResponse updateBindingStatus(@RequestBody SupplierBingdingStatusReqDto dto){
        // Replies with SUCCESS and no data once the service call returns.
        customerService.updateBindingStatus(dto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation(value = "删除返利政策(经营管家）")
    @RequestMapping(value = "/deleteRebate", method = RequestMethod.POST)
    public RestResponse deleteRebate(@RequestBody CustomerRebateDeleteReqDto customerRebateDeleteReqDto) {
        // Takes the same DTO as isDeleteRebate. This handler does not itself call that check
        // before deleting.
        customerService.deleteRebate(customerRebateDeleteReqDto);
        return RestResponse.SUCCESS;
    }

    @ResponseBody
    @ApiOperation(value = "是否可以删除返利政策(经营管家）")
    @RequestMapping(value = "/isDeleteRebate", method = RequestMethod.POST)
    public RestResponse isDeleteRebate(@RequestBody CustomerRebateDeleteReqDto customerRebateDeleteReqDto) {
        // Returns the service's answer as data, so a client can ask before calling deleteRebate
        // with the same DTO.
        return new RestResponse(customerService.isDeleteRebate(customerRebateDeleteReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "根据客户Id查询客户列表")
    @RequestMapping(value = "/getCustomerListByIds", method = RequestMethod.POST)
    public RestResponse getCustomerListByIds(@RequestBody CustomerIdsReqDto customerIdsReqDto) {
        return new RestResponse(customerService.getCustomerListByIds(customerIdsReqDto));
    }

    @ResponseBody
    @ApiOperation(value = "获取省市区树")
    @RequestMapping(value = "/getAreaList", method = RequestMethod.GET)
    public RestResponse getAreaList() {
        // Takes no input. The whole tree is rebuilt from the area service on each call.
        return new RestResponse(getAreaAllList());
    }

    private List<AreaDto> getAreaAllList() {

        List<AreaAllEo> provinceList = areaService.getAreaAllList();

        // Calls size() on the service result before the emptiness check below.
        logger.error("controll层获取到省的数量： " + provinceList.size());

        List<AreaDto> dtoList = new ArrayList<>();
        // An empty province list yields a new empty LinkedList instead of dtoList.
        if (CollectionUtils.isEmpty(provinceList)) {
            return new LinkedList<>();
        }
        for (AreaAllEo provinceEo : provinceList) {
            AreaDto provinceDto = new AreaDto();
            provinceDto.setLabel(provinceEo.getName());
            provinceDto.setValue(provinceEo.getCode());
            // Levels are tagged p for province, c for city and m for the third level. Each node's
            // parentCode is its parent's code.
            provinceDto.setFlag("p");
            // Provinces are roots, so their parent code is the empty string.
            provinceDto.setParentCode("");


            List<AreaAllEo> cityList = provinceEo.getChildren();
            List<AreaDto> newCityList = new ArrayList<>();

            // A province without cities is skipped before being added, so it is missing from the
            // result.
            if (CollectionUtils.isEmpty(cityList)) {
                continue;
            }
            for (AreaAllEo cityEo : cityList) {
                AreaDto cityDto = new AreaDto();
                cityDto.setLabel(cityEo.getName());
                cityDto.setValue(cityEo.getCode());
                cityDto.setFlag("c");
                // Taken from provinceDto after its value was set, so it equals the province's
                // code.
                cityDto.setParentCode(provinceDto.getValue());

                List<AreaAllEo> areaList = cityEo.getChildren();
                List<AreaDto> newAreaList = new ArrayList<>();
                // A city without districts is dropped from its province. For a province with two
                // cities where one has no children, only one city appears. A province whose cities
                // all lack districts is still added with an empty children list.
                if (CollectionUtils.isEmpty(areaList)) {
                    continue;
                }
                for (AreaAllEo areaEo : areaList) {
                    AreaDto areaDto = new AreaDto();
                    areaDto.setLabel(areaEo.getName());
                    areaDto.setValue(areaEo.getCode());
                    areaDto.setFlag("m");
                    areaDto.setParentCode(cityDto.getValue());
                    newAreaList.add(areaDto);
                }
                cityDto.setChildren(newAreaList);
                newCityList.add(cityDto);
            }
            // Children are attached only after the inner loops finish.
            provinceDto.setChildren(newCityList);
            dtoList.add(provinceDto);
        }
        // This count can be lower than the first log's count because provinces without cities are
        // skipped.
        logger.error("controll层返回到前端省的数量： " + dtoList.size());
        return dtoList;
    }

    @ResponseBody
    @ApiOperation(value = "根据当前用户组织id查询客户信息和自提信息")
    @RequestMapping(value = "/getCustomerDetailByOrgId", method = RequestMethod.POST)
    public RestResponse getCustomerDetailByOrgId(@RequestBody CustomerDetailByOrgIdReqDto customerDetailByOrgIdReqDto) {
        // Takes the same DTO as queryCustomerDetailByOrgId but calls a different service method.
        return new RestResponse(customerService.getCustomerDetailByOrgId(customerDetailByOrgIdReqDto));
    }

}
