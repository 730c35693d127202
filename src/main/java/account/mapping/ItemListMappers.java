/*
 * Holds one mapper, built once in the static initializer, that turns BrandsQuery brand data into a
 * list with BrandMapperKt.toBrandList; when the data or the mapped list is null, the value of
 * p_2.l() is returned instead.
 */
package account.mapping;

import app.graphql.operations.BrandsQuery;

import app.mapper.BrandMapperKt;

import gb.p_2;

import rb.l_2;

import java.util.List;

public abstract class ItemListMappers {
    private static final l_2 itemListMapper;

    static {
        itemListMapper = given -> itemListLambda((BrandsQuery.BrandsData) given);
    }

    public static List itemListLambda(BrandsQuery.BrandsData data) {
        return toItemList(data);
    }

    private static final List toItemList(BrandsQuery.BrandsData data) {
        List list;
        if (data != null) {
            list = BrandMapperKt.toBrandList(data);
            if (list != null) {
                return list;
            }
        }
        list = p_2.l();
        return list;
    }

    public static final l_2 getItemListMapper() {
        return itemListMapper;
    }
}
