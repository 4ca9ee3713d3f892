/*
 * Declares three endpoint methods. Two return RestResponse, while generateQrcode returns nothing,
 * so its output to the caller can only go through the HttpServletResponse it receives; it declares
 * IOException for that path.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.valderex.app.trade.dto.payment.PayReqDto;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Endpoints of PaymentController (the mappings are on the controller).
 */
public interface IPaymentController {

    RestResponse createPayOrder(PayReqDto reqDto);

    RestResponse enterResult(Long orderId, Integer payTypeId);

    void generateQrcode(HttpServletResponse resp, String url, Integer w, Integer h) throws IOException;
}
