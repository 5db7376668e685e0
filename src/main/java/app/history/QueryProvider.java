package app.history;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Provides query builders.
 */
public interface QueryProvider {

    /**
     * Each call yields an QueryBuilder, and query builds one from the given parts.
     */
    QueryBuilder getDao();

    QueryBuilder query(Object[] parts);

}
