package com.valderex.center.marketing.api.query;

import com.dtyunxi.dto.ResponseDto;

import java.util.List;

/**
 * Stand-in for the marketing centre's price policy query service.
 */
public interface IYzPriceQueryApi {

    ResponseDto<List<Long>> removeInvalidPrice(List<Long> priceIds);
}
