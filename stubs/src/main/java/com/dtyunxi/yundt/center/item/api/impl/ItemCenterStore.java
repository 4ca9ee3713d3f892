package com.dtyunxi.yundt.center.item.api.impl;

import com.alibaba.fastjson.JSON;
import com.dtyunxi.util.SeedData;
import com.dtyunxi.yundt.center.item.dto.ItemDto;
import com.dtyunxi.yundt.center.item.dto.ProductDto;
import com.dtyunxi.yundt.center.item.dto.request.ItemOperatorDto;
import com.dtyunxi.yundt.center.item.eo.BrandEo;
import com.dtyunxi.yundt.center.item.eo.MeasureUnitEo;
import com.dtyunxi.yundt.cmpt.catalog.dto.response.CmptCatalogDto;

import java.beans.PropertyDescriptor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Stand-in for the item centre's database (with the catalog component's), shared by all its API
 * stand-ins: brands, products with their skus and units, measure units, catalogs and the items
 * already made from the products come from the seed files; new items and commodities (item
 * operators, with their sorts) are written through the APIs. Ids of new records come from one
 * counter.
 */
public class ItemCenterStore {

    final AtomicLong ids = new AtomicLong(200000);
    final Map<Long, BrandEo> brands = new ConcurrentHashMap<>();
    final Map<Long, ProductDto> products = new ConcurrentHashMap<>();
    final Map<Long, MeasureUnitEo> units = new ConcurrentHashMap<>();
    final Map<Long, CmptCatalogDto> catalogs = new ConcurrentHashMap<>();
    final Map<Long, ItemDto> items = new ConcurrentHashMap<>();
    final Map<Long, ItemOperatorDto> operators = new ConcurrentHashMap<>();

    public ItemCenterStore() {
        SeedData.load("item-brands.json", BrandEo.class).forEach(b -> brands.put(b.getId(), b));
        SeedData.load("item-products.json", ProductDto.class).forEach(p -> products.put(p.getId(), p));
        SeedData.load("item-measure-units.json", MeasureUnitEo.class).forEach(u -> units.put(u.getId(), u));
        SeedData.load("item-catalogs.json", CmptCatalogDto.class).forEach(c -> catalogs.put(c.getId(), c));
        SeedData.load("item-items.json", ItemDto.class).forEach(i -> items.put(i.getId(), i));
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** A deep copy of a record, so callers and the store never share what they hold. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T source) {
        return source == null ? null : (T) JSON.parseObject(JSON.toJSONString(source), source.getClass());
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

    /** Whether the text is not asked for (blank) or the value contains it. */
    static boolean like(String text, String value) {
        return text == null || text.trim().isEmpty() || (value != null && value.contains(text.trim()));
    }
}
