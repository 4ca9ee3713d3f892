package com.dtyunxi.yundt.center.promotion.core.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyPriorDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.policy.BuyRestrictDetailDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.ActivityDetailRespDto;
import com.dtyunxi.yundt.center.promotion.core.dto.response.CustomerCouponListDto;
import com.dtyunxi.yundt.center.promotion.core.eo.ActivityRecordEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponDeductionEo;
import com.dtyunxi.yundt.center.promotion.core.eo.CouponTemplateEo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the promotion centre's database: the records its APIs share (policies, activities
 * with their parts, coupon templates, the coupons customers received and those orders used, and
 * what orders took from activities), ids from one counter.
 * Answers are copies, as from a remote centre.
 */
public class PromotionCenterStore {

    private final AtomicLong ids = new AtomicLong(10000);

    final Map<Long, BuyRestrictDetailDto> buyRestricts = new ConcurrentHashMap<>();
    final Map<Long, BuyPriorDetailDto> buyPriors = new ConcurrentHashMap<>();
    final Map<Long, ActivityDetailRespDto> activities = new ConcurrentHashMap<>();
    final Map<Long, CouponTemplateEo> couponTemplates = new ConcurrentHashMap<>();
    final Map<Long, CustomerCouponListDto> customerCoupons = new ConcurrentHashMap<>();
    final Map<Long, CouponDeductionEo> couponDeductions = new ConcurrentHashMap<>();
    final Map<Long, ActivityRecordEo> activityRecords = new ConcurrentHashMap<>();

    long nextId() {
        return ids.incrementAndGet();
    }

    /** The stored records that pass the filter, newest first, as copies. */
    static <T> List<T> select(Map<Long, T> records, Function<T, Long> id, Predicate<T> filter) {
        return records.values().stream().filter(filter)
                .sorted(Comparator.comparing(id, Comparator.reverseOrder()))
                .map(PromotionCenterStore::copy).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T record) {
        return record == null ? null : (T) JSON.parseObject(JSON.toJSONString(record), record.getClass());
    }

    /** Writes the fields the source has (not null) onto the target. */
    static void copyGiven(Object source, Object target) {
        BeanWrapper wrapper = new BeanWrapperImpl(source);
        String[] absent = java.util.Arrays.stream(wrapper.getPropertyDescriptors())
                .map(p -> p.getName()).filter(n -> wrapper.isReadableProperty(n) && wrapper.getPropertyValue(n) == null)
                .toArray(String[]::new);
        BeanUtils.copyProperties(source, target, absent);
    }

    /** Whether the filter value is absent or equals the record's value. */
    static boolean is(Object wanted, Object actual) {
        return wanted == null || wanted.equals(actual);
    }

    /** Whether the filter text is absent or contained in the record's text. */
    static boolean has(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || (actual != null && actual.contains(wanted));
    }

    /** Whether the filter list is absent or empty or holds the record's value. */
    static boolean in(List<Long> wanted, Long actual) {
        return wanted == null || wanted.isEmpty() || wanted.contains(actual);
    }

    /** The ids in a comma-joined list (each may be quoted, as in "'3','5'"); none for an empty text. */
    static Set<Long> ids(String text) {
        return text == null ? Collections.emptySet() : Arrays.stream(text.split(",")).map(s -> s.replace("'", "").trim())
                .filter(s -> !s.isEmpty()).map(Long::valueOf).collect(Collectors.toSet());
    }

    /** Whether the date lies within the given bounds (either may be absent). */
    static boolean within(Date date, Date from, Date to) {
        return (from == null || (date != null && !date.before(from))) && (to == null || (date != null && !date.after(to)));
    }
}
