package com.dtyunxi.yundt.center.user.api.impl;

import com.dtyunxi.util.SeedData;
import com.dtyunxi.yundt.center.user.eo.ApplicationEo;
import com.dtyunxi.yundt.center.user.eo.DeliveryAddressEo;
import com.dtyunxi.yundt.center.user.eo.OrgEo;
import com.dtyunxi.yundt.center.user.eo.ResourceEo;
import com.dtyunxi.yundt.center.user.eo.UserCommResEo;
import com.dtyunxi.yundt.center.user.eo.UserEo;
import com.dtyunxi.yundt.center.user.eo.UserInfoEo;
import com.dtyunxi.yundt.center.user.eo.UserShopEo;

import java.beans.PropertyDescriptor;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the user centre's database, shared by all its API stand-ins: users, orgs,
 * resources, applications, their relations and the dealer's own shop come from the seed files;
 * shops, delivery addresses and common operations are written through the APIs. Ids of new
 * records come from one counter.
 */
public class UserCenterStore {

    final AtomicLong ids = new AtomicLong(100000);
    final Map<Long, UserEo> users = new ConcurrentHashMap<>();
    final Map<Long, UserInfoEo> userInfos = new ConcurrentHashMap<>();
    final Map<Long, OrgEo> orgs = new ConcurrentHashMap<>();
    final List<UserOrgRelation> userOrgs = new CopyOnWriteArrayList<>();
    final Map<Long, ApplicationEo> applications = new ConcurrentHashMap<>();
    final List<UserAppRelation> userApps = new CopyOnWriteArrayList<>();
    final Map<Long, ResourceEo> resources = new ConcurrentHashMap<>();
    final Map<Long, UserCommResEo> commRes = new ConcurrentHashMap<>();
    final Map<Long, UserShopEo> shops = new ConcurrentHashMap<>();
    final Map<Long, DeliveryAddressEo> addresses = new ConcurrentHashMap<>();

    public UserCenterStore() {
        SeedData.load("user-users.json", UserEo.class).forEach(u -> users.put(u.getId(), u));
        SeedData.load("user-user-infos.json", UserInfoEo.class).forEach(i -> userInfos.put(i.getId(), i));
        SeedData.load("user-orgs.json", OrgEo.class).forEach(o -> orgs.put(o.getId(), o));
        userOrgs.addAll(SeedData.load("user-user-orgs.json", UserOrgRelation.class));
        SeedData.load("user-applications.json", ApplicationEo.class).forEach(a -> applications.put(a.getId(), a));
        userApps.addAll(SeedData.load("user-user-apps.json", UserAppRelation.class));
        SeedData.load("user-resources.json", ResourceEo.class).forEach(r -> resources.put(r.getId(), r));
        SeedData.load("user-shops.json", UserShopEo.class).forEach(s -> shops.put(s.getId(), s));
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** A copy of a stored record, so callers cannot change the store by changing what they got. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T source) {
        if (source == null) {
            return null;
        }
        T target = (T) BeanUtils.instantiateClass(source.getClass());
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /** Copies the non-null properties of source onto target (an update of the given fields). */
    static void copyNonNull(Object source, Object target) {
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
            String name = pd.getName();
            Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
            if (value != null && !"class".equals(name) && to.isWritableProperty(name)) {
                to.setPropertyValue(name, value);
            }
        }
    }

    /** Whether every non-null property of the example equals the candidate's. */
    static boolean matches(Object example, Object candidate) {
        BeanWrapper ex = new BeanWrapperImpl(example);
        BeanWrapper c = new BeanWrapperImpl(candidate);
        for (PropertyDescriptor pd : ex.getPropertyDescriptors()) {
            String name = pd.getName();
            Object value = "class".equals(name) || !ex.isReadableProperty(name) ? null : ex.getPropertyValue(name);
            if (value != null && c.isReadableProperty(name) && !value.equals(c.getPropertyValue(name))) {
                return false;
            }
        }
        return true;
    }
}
