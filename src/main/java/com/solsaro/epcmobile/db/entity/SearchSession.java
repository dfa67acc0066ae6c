/*
 * Gives each session its own copy of the PartEntityDao config and a DAO built on that copy.
 */
package com.solsaro.epcmobile.db.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAO of the search history database.
 */
public class SearchSession extends AbstractDaoSession {

    private final DaoConfig partEntityDaoConfig;

    private final PartEntityDao partEntityDao;

    public SearchSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is not shared with other sessions made from
        // the same master.
        partEntityDaoConfig = daoConfigMap.get(PartEntityDao.class).clone();
        partEntityDaoConfig.initIdentityScope(type);

        partEntityDao = new PartEntityDao(partEntityDaoConfig, this);

        // Lets the session's generic entity calls find this DAO by the PartEntity class.
        registerDao(PartEntity.class, partEntityDao);
    }

    public PartEntityDao getPartEntityDao() {
        return partEntityDao;
    }
}
