/*
 * Covers a dealer customer from creation to deletion, then the checks that add and update apply.
 * `addCustomer` posts a company customer with a code of the caller's and returns its id, and
 * `detail` reads one back. The list, update, IOU print and delete calls follow in that order on
 * the same id. The validation test reuses a single body that `fluentPut` changes step by step, so
 * each call carries the fields set before it.
 */
package com.valderex.app.trade.guan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valderex.app.trade.ApiTestBase;

import org.junit.jupiter.api.Test;

/** A dealer's own customers; each test names its customers by a code of its own. */
class GuanCustomerTest extends ApiTestBase {

    private static final String URL = "/v1/yingzi/trade/guanCustomer";

    /** Adds a company customer of the dealer with a credit line of 500; answers its id. */
    private long addCustomer(String code) throws Exception {
        // The province, city and district codes and the street are what the IOU later turns into
        // the debtor's full address.
        JSONObject answer = post(DEALER, URL + "/add", JSON.parseObject("{'tenantId':1,'customerGenre':2,'personPhone':'13900000021',"
                + "'creditType':1,'creditLimit':'500','orgProvince':'330000','orgCity':'330100','orgDistrict':'330106','orgAddress':'文三路9号'}")
                .fluentPut("customerCode", code).fluentPut("customerName", "王五猪场" + code));
        assertEquals(0, answer.getIntValue("resultCode"), answer.toJSONString());
        return answer.getLongValue("data");
    }

    private JSONObject detail(long id) throws Exception {
        return post(DEALER, URL + "/detail", new JSONObject().fluentPut("tenantId", 1).fluentPut("id", id)).getJSONObject("data");
    }

    @Test
    void customerIsAddedListedUpdatedPrintedAndDeleted() throws Exception {
        String code = "GC" + System.nanoTime();
        long id = addCustomer(code);

        JSONObject row = post(DEALER, URL + "/list", new JSONObject().fluentPut("tenantId", 1).fluentPut("customerName", code))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(id, row.getLongValue("id"));
        // The pinyin initials of the name come first; `startsWith` is used because the code
        // follows them in the name.
        assertTrue(row.getString("customerNamePinyin").startsWith("wwzc"));
        assertEquals("500", row.getString("creditLimit"));
        // A new customer starts with 0 points.
        assertEquals("0", row.getString("customerPoint"));

        // Switches to a personal customer (genre 1) with a gender, an id card and credit type 0.
        JSONObject update = JSON.parseObject("{'tenantId':1,'customerGenre':1,'customerGender':1,'legalPersonId':'11010519491231002X',"
                + "'personPhone':'13900000022','creditType':0,'customerName':'赵六'}").fluentPut("id", id).fluentPut("customerCode", code);
        assertEquals(0, post(DEALER, URL + "/update", update).getIntValue("resultCode"));
        JSONObject changed = detail(id);
        assertEquals("zl", changed.getString("customerNamePinyin"));
        assertEquals("13900000022", changed.getString("personPhone"));
        // With credit type 0 the detail carries no credit limit at all.
        assertNull(changed.get("creditLimit"));

        JSONObject iou = post(DEALER, URL + "/printIou", new JSONObject().fluentPut("tenantId", 1).fluentPut("id", id)).getJSONObject("data");
        assertEquals("赵六", iou.getString("debtor"));
        assertEquals("11010519491231002X", iou.getString("debtorCard"));
        // The address joins the names of the three region codes with the street address.
        assertEquals("浙江省杭州市西湖区文三路9号", iou.getString("debtorAddr"));
        // With no debt, the amount in Chinese capitals is the zero amount.
        assertEquals("零元整", iou.getString("moneyChinese"));
        assertEquals("330106198502022345", iou.getString("creditorCard"));

        // Delete takes an array of ids; afterwards a search by the code finds nothing.
        post(DEALER, URL + "/delete", new JSONObject().fluentPut("ids", new long[] {id}));
        assertEquals(0, post(DEALER, URL + "/list", new JSONObject().fluentPut("tenantId", 1).fluentPut("customerName", code))
                .getJSONObject("data").getIntValue("total"));
    }

    @Test
    void addAndUpdateCheckIdCardGenderCreditLimitAndCode() throws Exception {
        String code = "GC" + System.nanoTime();
        long id = addCustomer(code);
        JSONObject body = JSON.parseObject("{'tenantId':1,'customerName':'李四','personPhone':'13900000023','creditType':0,'customerGenre':1}")
                .fluentPut("customerCode", code + "x");
        // With genre 1, this id card number is refused.
        assertEquals("请输入正确的身份证号码", post(DEALER, URL + "/add", body.fluentPut("legalPersonId", "330106198502022345")).getString("resultMsg"));
        // This number passes the card check, so the next check, for a missing gender, answers.
        assertEquals("请选择性别", post(DEALER, URL + "/add", body.fluentPut("legalPersonId", "330106198502022346")).getString("resultMsg"));
        // Genre 2 is expected to skip the card and gender checks, letting the credit-limit check
        // answer next.
        body.put("customerGenre", 2);
        // Credit type 1 without a creditLimit is refused.
        assertEquals("请输入上限额度", post(DEALER, URL + "/add", body.fluentPut("creditType", 1)).getString("resultMsg"));
        // The code of the customer added above is taken.
        assertEquals("该客户编码已被使用", post(DEALER, URL + "/add", body.fluentPut("creditType", 0).fluentPut("customerCode", code)).getString("resultMsg"));

        String other = "GC" + System.nanoTime();
        addCustomer(other);
        body.put("id", id);
        // Updating to another customer's code is refused.
        assertEquals("该客户编码已被使用", post(DEALER, URL + "/update", body.fluentPut("customerCode", other)).getString("resultMsg"));
        // Keeping its own code passes, so the row being updated is not counted as a clash.
        assertEquals(0, post(DEALER, URL + "/update", body.fluentPut("customerCode", code)).getIntValue("resultCode"));
    }
}
