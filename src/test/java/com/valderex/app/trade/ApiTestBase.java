/*
 * Sends every request through MockMvc against the full application context, adds the caller's
 * token header and parses the body as JSON. Each helper without a token argument acts as SELLER,
 * and the overloads that take a token let a test act as DEALER or any other user.
 */
package com.valderex.app.trade;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Calls the whole program through its endpoints, as a signed-in user (seller 1001 of tenant 1 by
 * default), and reads the RestResponse envelope.
 */
@SpringBootTest(classes = WebApplication.class)
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    protected static final String SELLER = token(1001L, 1L);
    protected static final String DEALER = token(1002L, 1L);

    @Autowired
    protected MockMvc mockMvc;

    /**
     * Base64 of "userId:tenantId" in UTF-8: token(1001, 1) encodes "1001:1" as "MTAwMTox".
     */
    protected static String token(long userId, long tenantId) {
        return Base64.getEncoder().encodeToString((userId + ":" + tenantId).getBytes(StandardCharsets.UTF_8));
    }

    protected JSONObject post(String url, Object body) throws Exception {
        return post(SELLER, url, body);
    }

    protected JSONObject post(String token, String url, Object body) throws Exception {
        return call(token, MockMvcRequestBuilders.post(url).contentType(MediaType.APPLICATION_JSON).content(JSON.toJSONString(body)));
    }

    /** A GET with query parameters given as name, value, name, value... */
    protected JSONObject get(String url, Object... params) throws Exception {
        return getAs(SELLER, url, params);
    }

    protected JSONObject getAs(String token, String url, Object... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.get(url);
        // Takes the values in pairs and drops an odd one at the end: ("a", 1, "b") sends only a=1.
        // String.valueOf turns a null value into the text "null".
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return call(token, request);
    }

    private JSONObject call(String token, MockHttpServletRequestBuilder request) throws Exception {
        // The HTTP status is not checked. The body is decoded as UTF-8 rather than in the
        // response's default charset, so Chinese result messages compare equal in the tests.
        String body = mockMvc.perform(request.header("X-Auth-Token", token)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        return JSON.parseObject(body);
    }
}
