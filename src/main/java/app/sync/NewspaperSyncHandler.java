/*
 * Applies the newspaper part of a sync response to the newspaper table, its pages, and three link
 * tables: newspaper-to-place, newspaper-to-category and folder-to-newspaper. sync first removes
 * the newspapers marked deleted together with their pages and links, then loads the stored
 * newspapers and walks the incoming ones once. Each new or changed newspaper is validated and
 * queued for writing. For every valid newspaper that sends pages, categories or parent folders,
 * the matching rows are rebuilt. After an optional purge of newspapers missing from a
 * cleared-timestamp response, old pages, category links and folder links of the rebuilt newspapers
 * are cleared, and all queued rows are written.
 */
package app.sync;

import app.catalog.DaoSession;
import app.catalog.FolderToNewspaper;
import app.catalog.NewspaperEntity;
import app.catalog.NewspaperToCategory;
import app.catalog.NewspaperToPlace;
import app.catalog.OrderedLabel;
import logging.ErrorLogger;
import logging.AppLogger;
import common.CollectionFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.Link;
import pl.brilevio.api.data.api40.Newspaper;
import pl.brilevio.api.data.api40.Page;
import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.NewspaperDao;
import pl.brilevio.database.gen.NewspaperToCategoryDao;
import pl.brilevio.database.gen.NewspaperToPlaceDao;
import pl.brilevio.database.gen.PageDao;

import org.greenrobot.greendao.query.WhereCondition;

public class NewspaperSyncHandler extends BaseSyncHandler
{

    public NewspaperSyncHandler(DaoSession daosession)
    {
        super(daosession);
    }

    private boolean isValidNewspaper(NewspaperEntity newspaperentity)
    {
        // Valid when both the newspaper id and the brand id are non-zero; title and cover are not
        // checked.
        return newspaperentity.getNewspaperId() != 0L && newspaperentity.getBrandId() != 0L;
    }

    /**
     * Only the first list may be null; the other four must be non-null, since their size is read
     * directly. The lists target, in order, newspaper rows, place links, category links, folder
     * links and pages, all matched by newspaper id.
     */
    private void deleteNewspaperRelations(List list, List list1, List list2, List list3, List list4)
    {
        if (list != null && list.size() > 0)
        {
            dataSession.getNewspaperDao().deleteByKeyInTx(list);
        }
        if (list1.size() > 0)
        {
            deleteByIdsInChunks(list1, dataSession.getNewspaperToPlaceDao(), NewspaperToPlaceDao.Properties.NewspaperId);
        }
        if (list2.size() > 0)
        {
            deleteByIdsInChunks(list2, dataSession.getNewspaperToCategoryDao(), NewspaperToCategoryDao.Properties.NewspaperId);
        }
        if (list3.size() > 0)
        {
            deleteByIdsInChunks(list3, dataSession.getFolderToNewspaperDao(), FolderToNewspaperDao.Properties.NewspaperId);
        }
        if (list4.size() > 0)
        {
            deleteByIdsInChunks(list4, dataSession.getPageDao(), PageDao.Properties.NewspaperId);
        }
    }

    private void deleteMissingNewspapers(Set set)
    {
        // Stored newspapers whose id the response no longer sends; for example, stored 1, 2, 3
        // with incoming 3 purges 1 and 2.
        WhereCondition condition = NewspaperDao.Properties.Id.notIn(set);
        List list = dataSession.getNewspaperDao().queryBuilder().where(condition).list();
        ArrayList arraylist = new ArrayList();
        NewspaperEntity newspaperentity;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(Long.valueOf(newspaperentity.getNewspaperId())))
        {
            newspaperentity = (NewspaperEntity)iterator.next();
            // For each purged newspaper, its category links, place links and pages are removed one
            // id at a time; the rows themselves are then deleted in one batch by key.
            dataSession.getNewspaperToCategoryDao().queryBuilder().where(NewspaperToCategoryDao.Properties.NewspaperId.eq(newspaperentity.getNewspaperId())).buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getNewspaperToPlaceDao().queryBuilder().where(NewspaperToPlaceDao.Properties.NewspaperId.eq(newspaperentity.getNewspaperId())).buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getPageDao().queryBuilder().where(PageDao.Properties.NewspaperId.eq(newspaperentity.getNewspaperId())).buildDelete().executeDeleteWithoutDetachingEntities();
        }

        dataSession.getNewspaperDao().deleteByKeyInTx(arraylist);
    }

    public void sync(DataResponse dataresponse)
    {
        if (dataresponse.newspapers.isEmpty() && dataresponse.deleted.newspapers.isEmpty())
        {
            return;
        }
        // Gives the stored newspaper's id minus the searched id; for example, stored 12 against
        // searched 10 gives 2, and an exact match gives 0. findById receives it along with the
        // id-sorted stored list.
        CollectionFormatter.TimeDelta timedelta = new CollectionFormatter.TimeDelta() {

            @Override
            public long apply(Object obj, long l)
            {
                return timeLeft((NewspaperEntity)obj, l);
            }

            public long timeLeft(NewspaperEntity newspaperentity, long l)
            {
                return newspaperentity.getNewspaperId() - l;
            }

        };
        List deletedIds = dataresponse.deleted.newspapers;
        // Passing the deleted ids in all five slots removes their rows, place links, category
        // links, folder links and pages. The list is non-null because isEmpty was already called
        // on it.
        deleteNewspaperRelations(deletedIds, deletedIds, deletedIds, deletedIds, deletedIds);
        // A deletion-only response ends here.
        if (dataresponse.newspapers.size() < 1)
        {
            return;
        }
        // Newspaper rows to upsert.
        Object obj1 = new ArrayList(dataresponse.newspapers.size());
        // Place links for newly built newspapers.
        Object obj = new ArrayList();
        // Newspaper-to-category rows to add.
        Object obj2 = new ArrayList();
        // Folder-to-newspaper rows to upsert.
        Object obj3 = new ArrayList(dataresponse.newspapers.size());
        // Page rows; eight per newspaper is only the starting capacity.
        Object obj4 = new ArrayList(dataresponse.newspapers.size() * 8);
        ArrayList arraylist = new ArrayList(dataresponse.newspapers.size());
        // Ids whose category links are replaced.
        Object obj5 = new ArrayList(dataresponse.newspapers.size());
        // Ids whose pages are replaced.
        Object obj6 = new ArrayList(dataresponse.newspapers.size());
        // Ids whose folder links are replaced.
        Object obj7 = new ArrayList(dataresponse.newspapers.size());
        // Every incoming id, used by the purge of missing newspapers.
        HashSet hashset = new HashSet(dataresponse.newspapers.size());
        // Read after the deletions, so a newspaper deleted and resent in this response is rebuilt
        // as new.
        List storedNewspapers = dataSession.getNewspaperDao().queryBuilder().orderAsc(NewspaperDao.Properties.Id).list();
        Iterator iterator = dataresponse.newspapers.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Newspaper newspaper = (Newspaper)iterator.next();
            // Recorded before validation, so even an invalid incoming newspaper keeps its stored
            // row safe from the purge.
            hashset.add(newspaper.getId());
            Object obj8 = (NewspaperEntity)CollectionFormatter.findById(storedNewspapers, newspaper.id, timedelta);
            boolean flag;
            // Captured before obj8 is replaced by the new entity, because a null test would no
            // longer work after that.
            boolean isNew = obj8 == null;
            if (obj8 == null)
            {
                // Every new valid newspaper also gets a place link with id -2.
                obj8 = new NewspaperEntity(newspaper.id, newspaper.title, newspaper.cover, newspaper.sortName, toDate(newspaper.publishDateTimestampInSeconds), toDate(newspaper.startDateTimestampInSeconds), toDate(newspaper.endDateTimestampInSeconds), newspaper.endDateVisible, newspaper.endDateText, Boolean.valueOf(false), newspaper.brandId, newspaper.url);
                flag = true;
            } else
            {
                // An unchanged stored newspaper is not rewritten, but its pages and links below
                // are still rebuilt.
                flag = ((NewspaperEntity) (obj8)).updateFrom(newspaper);
            }
            if (flag)
            {
                if (isValidNewspaper(((NewspaperEntity) (obj8))))
                {
                    ((List) (obj1)).add(obj8);
                    if (isNew)
                    {
                        ((List) (obj)).add(new NewspaperToPlace(newspaper.id, -2L));
                    }
                } else
                {
                    ErrorLogger.record(obj8);
                    ErrorLogger.record(newspaper);
                    AppLogger.error("Invalid %s", ((NewspaperEntity) (obj8)).getClass().getName());
                    // Invalid newspapers skip the page and link handling, so their stored rows
                    // stay in place.
                    continue;
                }
            }
            // A page list, even an empty one, replaces all stored pages. Each row gets the page's
            // list index, so three pages get 0, 1 and 2.
            if (newspaper.pages != null)
            {
                ((List) (obj6)).add(Long.valueOf(newspaper.id));
                int i = 0;
                while (i < newspaper.pages.size()) 
                {
                    Page page = (Page)newspaper.pages.get(i);
                    ((List) (obj4)).add(new OrderedLabel(i, page.url, newspaper.id, page.redirectUrl));
                    i++;
                }
            }
            // A category list, even an empty one, replaces the stored category links, with one row
            // per category id.
            if (newspaper.categories != null)
            {
                ((List) (obj5)).add(Long.valueOf(newspaper.id));
                for (Iterator iterator1 = newspaper.categories.iterator(); iterator1.hasNext(); ((List) (obj2)).add(new NewspaperToCategory(newspaper.id, ((Long)iterator1.next()).longValue()))) { }
            }
            // An empty parent list is treated like a missing one, so stored folder links stay.
            if (newspaper.parentFolders == null || newspaper.parentFolders.size() <= 0)
            {
                continue;
            }
            ((List) (obj7)).add(Long.valueOf(newspaper.id));
            Iterator iterator2 = newspaper.parentFolders.iterator();
            while (iterator2.hasNext()) 
            {
                // Each link yields a row pairing the link's id with this newspaper's id, plus
                // ribbon, rank, sort name and three dates converted from seconds.
                obj8 = (Link)iterator2.next();
                ((List) (obj3)).add(new FolderToNewspaper(((Link) (obj8)).ribbon, ((Link) (obj8)).rank, ((Link) (obj8)).id, newspaper.id, ((Link) (obj8)).sortName, toDate(((Link) (obj8)).publishDate), toDate(((Link) (obj8)).startDate), toDate(((Link) (obj8)).endDate)));
            }
        } while (true);
        // Runs after the loop, so the id set covers the whole response.
        if (dataresponse.isWithClearedTimestamp())
        {
            deleteMissingNewspapers(hashset);
        }
        // Clears old category links, folder links and pages for the ids collected above, before
        // new rows are written, so those newspapers end up with only the rows from this response.
        deleteNewspaperRelations(dataresponse.deleted.newspapers, arraylist, ((List) (obj5)), ((List) (obj7)), ((List) (obj6)));
        if (((List) (obj1)).size() > 0)
        {
            dataSession.getNewspaperDao().insertOrReplaceInTx(((List) (obj1)));
        }
        if (((List) (obj4)).size() > 0)
        {
            dataSession.getPageDao().insertOrReplaceInTx(((List) (obj4)));
        }
        if (((List) (obj3)).size() > 0)
        {
            dataSession.getFolderToNewspaperDao().insertOrReplaceInTx(((List) (obj3)));
        }
        if (((List) (obj)).size() > 0)
        {
            dataSession.getNewspaperToPlaceDao().insertAll(((List) (obj)));
        }
        if (((List) (obj2)).size() > 0)
        {
            dataSession.getNewspaperToCategoryDao().insertAll(((List) (obj2)));
        }
    }
}
