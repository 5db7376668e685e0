/*
 * Shared base for handlers that write synced data into a greenDAO database through a DaoSession.
 * It offers three helpers. The first converts second-based timestamps to Date, the second
 * bulk-writes a collection with either plain insert or insert-or-replace, and the third deletes
 * rows whose column matches a list of ids in bounded batches.
 */
package app.sync;

import app.catalog.DaoSession;
import util.ListUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.internal.SqlUtils;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseSyncHandler
{

    /**
     * Subclass methods reach every DAO through this session.
     */
    protected DaoSession dataSession;

    public BaseSyncHandler(DaoSession daosession)
    {
        dataSession = daosession;
    }

    protected Date toDate(Long long1)
    {
        if (long1 == null)
        {
            return null;
        } else
        {
            // Input is seconds since the epoch; for example, 1500 becomes a Date at 1,500,000 ms.
            // A null timestamp stays null and does not turn into the epoch.
            return new Date(TimeUnit.SECONDS.toMillis(long1.longValue()));
        }
    }

    /**
     * An empty collection does nothing. The flag (set when the table is still empty) picks
     * insertInTx over insertOrReplaceInTx.
     */
    protected void applyCollection(AbstractDao abstractdao, Collection collection, boolean flag)
    {
        if (ListUtils.isNotEmpty(collection))
        {
            if (flag)
            {
                // A plain SQLite INSERT raises a constraint error on an existing primary key, so
                // the flag should be true only when no stored row can clash.
                abstractdao.insertInTx(collection);
                return;
            } else
            {
                abstractdao.insertOrReplaceInTx(collection);
                return;
            }
        } else
        {
            return;
        }
    }

    // Deletes rows whose property matches the ids, at most 950 ids per statement
    protected void deleteByIdsInChunks(List list, AbstractDao abstractdao, Property property)
    {
        int j = list.size();
        int i = 950;
        // Fewer than 950 ids go into a single statement built from property.in.
        if (j < 950)
        {
            abstractdao.queryBuilder().where(property.in(list)).buildDelete().executeDeleteWithoutDetachingEntities();
            return;
        }
        // Serves as the toArray target for every full chunk. It is replaced only for the last,
        // shorter chunk, so toArray fills it exactly and the argument count matches the
        // placeholders.
        Object obj = new Object[950];
        // Exactly 950 ids also take this path, as one full chunk.
        j = 0;
        while (j < list.size()) 
        {
            // Trims the final chunk; for example, 2000 ids run as chunks of 950, 950 and 100.
            if (j + i > list.size())
            {
                i = list.size() - j;
                obj = new Object[i];
            }
            StringBuilder stringbuilder = new StringBuilder(" IN (");
            // Produces " IN (?,?,…)" with one placeholder for each id in this chunk.
            SqlUtils.appendPlaceholders(stringbuilder, i).append(')');
            abstractdao.queryBuilder().where(new WhereCondition.PropertyCondition(property, stringbuilder.toString(), list.subList(j, j + i).toArray(((Object []) (obj))))).buildDelete().executeDeleteWithoutDetachingEntities();
            j += i;
        }
    }
}
