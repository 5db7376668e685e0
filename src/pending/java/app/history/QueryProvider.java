package app.history;

import x7.h_2;

/**
 * Provides query builders.
 */
public interface QueryProvider {

    /**
     * Each call yields an h_2, and query builds one from the given parts.
     */
    h_2 getDao();

    h_2 query(Object[] parts);

}
