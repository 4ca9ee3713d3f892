/*
 * Exposes payment endpoints under /v1/valderex/trade/payment. Creating a pay order and confirming
 * a result both forward to IPaymentService and wrap what it returns. generateQrcode instead writes
 * a PNG QR code for a given URL straight to the servlet response and returns no RestResponse.
 */
package com.valderex.app.trade.ctrl;

import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.commons.utils.QrCodeUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valderex.app.trade.dto.payment.PayReqDto;
import com.valderex.app.trade.dto.payment.PaymentVo;
import com.valderex.app.trade.service.IPaymentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付接口
 */
@RestController
@Api(tags = "支付管理接口")
@RequestMapping(value = "/v1/valderex/trade/payment")
public class PaymentController implements IPaymentController{

    private static final Logger log = LoggerFactory.getLogger(PaymentController.class);
    /**
     * This is the upper bound in pixels for both requested dimensions; larger w or h values are
     * clamped to it.
     */
    private static final int MAX_QRCODE_SIZE = 1000;
    @Autowired
    private IPaymentService paymentService;

    @Autowired
    private PaymentVo paymentVo;

    @ResponseBody
    @ApiOperation("订单支付")
    @RequestMapping(value = "/createPayOrder", method = RequestMethod.POST)
    public RestResponse createPayOrder(@RequestBody PayReqDto reqDto){
        return new RestResponse(paymentService.createPayOrder(reqDto));
    }

    @ResponseBody
    @ApiOperation("确认支付结果")
    @RequestMapping(value = "/enterResult", method = RequestMethod.POST)
    public RestResponse enterResult(Long orderId, Integer payTypeId){
        // orderId and payTypeId bind from request parameters, and the service result is the second
        // constructor argument after a leading 0.
        return new RestResponse(0,paymentService.enterResult(orderId,payTypeId));
    }

    @ApiOperation("获取二维码")
    @RequestMapping(value = "/generateQrcode", method = RequestMethod.GET)
    public void generateQrcode(HttpServletResponse resp,
                        @RequestParam(value = "url", required = true) String url,
                        @RequestParam(value = "w", required = false) Integer w,
                        @RequestParam(value = "h", required = false) Integer h) throws IOException {
        // A null or empty url returns at once, leaving the response with nothing written.
        if (url == null || "".equals(url)) {
            return;
        }
        ServletOutputStream stream = null;
        try {
            // Missing sizes default to 200 and requested ones are clamped with Math.min, so w=1500
            // yields 1000 while w=300 stays 300.
            int width = w == null ? 200 : Math.min(w, MAX_QRCODE_SIZE);
            int height = h == null ? 200 : Math.min(h, MAX_QRCODE_SIZE);
            stream = resp.getOutputStream();
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix m = writer.encode(url, BarcodeFormat.QR_CODE, height, width);// 参数设置在此调整大小
            // The encoded matrix is passed through QrCodeUtil.deleteWhite with argument 10 before
            // rendering, and the result replaces m.
            m = QrCodeUtil.deleteWhite(m,10);
            MatrixToImageWriter.writeToStream(m, "png", stream);

        } catch (WriterException e) {
            // A WriterException from encoding becomes a bare IOException, which the method
            // declares, and its message and cause are dropped.
            throw new IOException();
        } finally {
            // The stream is flushed and closed whenever it was obtained, whether the image was
            // written or encoding failed.
            if (stream != null) {
                stream.flush();
                stream.close();
            }
        }
    }
}
