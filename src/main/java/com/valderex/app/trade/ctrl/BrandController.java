/*
 * Exposes one brand query: POST /list passes the request DTO to the brand service and returns its
 * YzBrandListRespDto as the response data. No filtering or validation happens in the controller.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.brand.YzBrandListReqDto;
import com.valderex.app.trade.dto.brand.YzBrandListRespDto;
import com.valderex.app.trade.service.IBrandService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName BrandController
 * 描述: 品牌管理接口
 */

@RestController
@Api(tags = "品牌管理接口")
@RequestMapping(value = "/v1/valderex/trade/brand")
public class BrandController implements IBrandController {

    @Autowired
    private IBrandService brandService;

    /**
     *品牌列表
     * @param yzBrandListReqDto
     * @return
     */
    @ResponseBody
    @ApiOperation("品牌列表")
    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @Override
    public RestResponse queryBrandListForName(@RequestBody YzBrandListReqDto yzBrandListReqDto) {
        // The service's response DTO is returned as is, and any exception from the service
        // propagates to the caller.
        YzBrandListRespDto respDto = brandService.queryBrandListForName(yzBrandListReqDto);
        return new RestResponse(respDto);
    }
}
