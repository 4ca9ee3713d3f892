package com.valderex.center.customer.api;

import com.dtyunxi.dto.ResponseDto;
import com.valderex.center.customer.eo.GuanLabelEo;

/**
 * Stand-in for the customer centre's label writes; the answer is the number of labels written.
 */
public interface IGuanLabelApi {

    ResponseDto<Integer> saveLabel(GuanLabelEo eo);

    ResponseDto<Integer> updateLabel(GuanLabelEo eo);
}
