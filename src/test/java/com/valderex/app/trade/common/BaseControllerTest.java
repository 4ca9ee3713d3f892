/*
 * Tests the common controller: reading the tenant from a token, the resource tree, SMS validate
 * codes for password reset, the password change rules and a user's quick operations. The validate
 * code is read back from the injected message store, which records the SMS that were sent, so
 * sendCode takes the most recent one. Tests that change a password set it back to 123456
 * afterwards, because passwordRules expects that value as the dealer's current password.
 */
package com.valderex.app.trade.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dtyunxi.huieryun.comm.impl.MessageStore;
import com.dtyunxi.huieryun.comm.vo.MessageVo;
import com.valderex.app.trade.ApiTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class BaseControllerTest extends ApiTestBase {

    private static final String URL = "/v1/valderex/trade/common/";
    private static final String SELLER_PHONE = "13800000001";

    @Autowired
    private MessageStore messageStore;

    /**
     * Builds an ordered JSONObject so that keys are sent in the order given; keys and values
     * alternate.
     */
    private static Map<String, Object> map(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Sends a validate code to the phone and answers the code the SMS carried. */
    private String sendCode(String phone) throws Exception {
        // The send must succeed; the code then comes from the last recorded message, whose target
        // must be this phone and whose values hold the code under the {code} placeholder.
        assertEquals(0, post(URL + "validateCode/send", map("phone", phone)).getIntValue("resultCode"));
        List<MessageStore.SentMessage> sent = messageStore.getMessages();
        MessageVo last = sent.get(sent.size() - 1).getMessage();
        assertEquals(phone, last.getTaget());
        return last.getValues().get("{code}");
    }

    /**
     * Resets the seller's password by phone, sending the same value as both password and
     * confirmation.
     */
    private JSONObject forget(String code, String password) throws Exception {
        return post(URL + "validateCode/pwdforget",
                map("phone", SELLER_PHONE, "validateCode", code, "password", password, "confirmpassword", password));
    }

    private JSONObject updatePwd(String user, String password, String newPassword, String confirm) throws Exception {
        return post(URL + "password/update", map("userName", user, "tenantId", 1,
                "password", password, "newpassword", newPassword, "confirmpassword", confirm));
    }

    @Test
    void authReverseReadsTheTenant() throws Exception {
        // The second token argument, 7, comes back as the tenantId string, and text that is not a
        // token answers -1.
        assertEquals("7", post(URL + "auth/reverse", map("auth", token(1002L, 7L))).getJSONObject("data").getString("tenantId"));
        assertEquals(-1, post(URL + "auth/reverse", map("auth", "no token")).getIntValue("resultCode"));
    }

    @Test
    void userResourceTreeBelowAParent() throws Exception {
        // The children of parent 4001: the first child's route is /order/list, and a leaf has no
        // child key at all.
        JSONObject root = post(URL + "userresource", map("parentId", 4001)).getJSONArray("data").getJSONObject(0);
        assertEquals("4001", root.getString("id"));
        JSONArray child = root.getJSONArray("child");
        assertEquals(2, child.size());
        assertEquals("/order/list", child.getJSONObject(0).getString("key"));
        assertNull(child.getJSONObject(0).get("child"));
    }

    @Test
    void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        String code = sendCode(SELLER_PHONE);
        // A freshly sent code resets the seller's password to 654321.
        assertEquals(0, forget(code, "654321").getIntValue("resultCode"));
        // the new password is now the current one; set it back
        assertEquals(0, updatePwd("seller01", "654321", "123456", "123456").getIntValue("resultCode"));
    }

    @Test
    void validateCodePaths() throws Exception {
        // A phone that belongs to no user gets -1.
        assertEquals(-1, post(URL + "validateCode/send", map("phone", "13900000009")).getIntValue("resultCode"));
        // a registered user without the seller application gets no code either
        assertEquals(-1, post(URL + "validateCode/send", map("phone", "13800000002")).getIntValue("resultCode"));
        String code = sendCode(SELLER_PHONE);
        // Picks a code that differs from the real one, whatever the real one is.
        String wrong = code.equals("1000") ? "1001" : "1000";
        assertEquals("验证码输入不正确!", forget(wrong, "654321").getString("resultMsg"));
        // A new code is sent before the correct attempt; once it has been used, a second reset
        // with the same code gets the resend message.
        code = sendCode(SELLER_PHONE);
        assertEquals(0, forget(code, "123456").getIntValue("resultCode"));
        assertEquals("获取不到验证码,请重新发送验证码!", forget(code, "123456").getString("resultMsg"));
    }

    @Test
    void passwordUpdate() throws Exception {
        // Changes the dealer password and restores it; the second call works only if the first
        // succeeded.
        assertEquals(0, updatePwd("dealer01", "123456", "abc123", "abc123").getIntValue("resultCode"));
        assertEquals(0, updatePwd("dealer01", "abc123", "123456", "123456").getIntValue("resultCode"));
    }

    @Test
    void passwordRules() throws Exception {
        // The three refusals are a differing confirmation, a new password equal to the current
        // one, and a wrong current password.
        assertEquals("新密码两次输入不一致!", updatePwd("dealer01", "123456", "abc123", "abc124").getString("resultMsg"));
        assertEquals("新密码不能与当前密码一致!", updatePwd("dealer01", "123456", "123456", "123456").getString("resultMsg"));
        assertEquals("当前密码不正确!", updatePwd("dealer01", "wrong", "abc123", "abc123").getString("resultMsg"));
    }

    @Test
    void commonOperations() throws Exception {
        // getAs sends a GET with the dealer token; the first group's first child is resource 4101.
        JSONObject all = getAs(DEALER, URL + "all/Operation").getJSONArray("data").getJSONObject(0);
        assertEquals("4101", all.getJSONArray("child").getJSONObject(0).getString("id"));
        // the seller's tree keeps only used resources: 4003 is left out
        String sellerTree = get(URL + "all/Operation").getString("data");
        // Looks for the ids as quoted strings in the raw data text.
        assertTrue(sellerTree.contains("\"4002\"") && !sellerTree.contains("\"4003\""));

        // Saving with operationDtos adds an operation; the last entry of the selected list is
        // taken as the new one, together with its relationId.
        assertEquals(0, post(DEALER, URL + "Operation/save", map("operationDtos",
                List.of(map("resourceId", 4101, "name", "Mall", "routeUrl", "/mall", "usedIcon", "mall-used")))).getIntValue("resultCode"));
        JSONArray saved = getAs(DEALER, URL + "select/Operation").getJSONArray("data");
        JSONObject op = saved.getJSONObject(saved.size() - 1);
        assertEquals("mall-used", op.getString("usedIcon"));
        Long relationId = op.getLong("relationId");

        // another user cannot delete it; its owner can
        post(URL + "Operation/save", map("relationIds", List.of(relationId)));
        // The request without the dealer token left the row in place.
        assertTrue(getAs(DEALER, URL + "select/Operation").getString("data").contains(relationId.toString()));
        post(DEALER, URL + "Operation/save", map("relationIds", List.of(relationId)));
        String left = getAs(DEALER, URL + "select/Operation").getString("data");
        // data may be null once the dealer has no operations left, so a null value also passes.
        assertFalse(left != null && left.contains(relationId.toString()));
    }
}
