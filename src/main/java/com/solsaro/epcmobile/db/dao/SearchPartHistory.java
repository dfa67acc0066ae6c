package com.solsaro.epcmobile.db.dao;

import com.solsaro.epcmobile.CarApplication;
import com.solsaro.epcmobile.db.entity.PartEntity;
import com.solsaro.epcmobile.db.entity.PartEntityDao;

import java.util.List;

/**
 * The part search history, through the session CarApplication opens.
 */
public class SearchPartHistory {

    private static PartEntityDao getDao() {
        return CarApplication.getDaoSession().getPartEntityDao();
    }

    /**
     * Every entry, the most recently searched first.
     */
    public static List<PartEntity> queryAll() {
        return getDao().queryBuilder().orderDesc(PartEntityDao.Properties.SearchDate).list();
    }

    /**
     * The entries with this part number; an empty list when there is none.
     */
    public static List<PartEntity> queryByPartNumber(String partNumber) {
        return getDao().queryBuilder().where(PartEntityDao.Properties.PartNumber.eq(partNumber)).list();
    }

    public static void insert(PartEntity entity) {
        getDao().insert(entity);
    }

    public static void update(PartEntity entity) {
        getDao().update(entity);
    }

    public static void deleteAll() {
        getDao().deleteAll();
    }
}
