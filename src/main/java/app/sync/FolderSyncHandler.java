/*
 * Applies the folder part of a sync response to the folder table and four link tables:
 * folder-to-folder, folder-to-place, folder-to-qpon and folder-to-newspaper. sync removes the
 * folders marked deleted along with all their link rows, loads the remaining stored folders, and
 * walks the incoming folders once. That pass builds the folder rows to write plus the place and
 * parent links each folder carries. After an optional purge of folders missing from a
 * cleared-timestamp response, it clears old place and parent links for the folders that sent new
 * ones, then writes the collected rows. A null link list leaves that folder's stored links in
 * place.
 */
package app.sync;

import app.catalog.DaoSession;
import app.catalog.FolderDetail;
import app.catalog.FolderToFolder;
import app.catalog.FolderToPlace;
import app.distance.ExpiryTimeDelta;
import logging.ErrorLogger;
import logging.AppLogger;
import common.CollectionFormatter;
import app.util.ExternalLinkOpener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.api40.Conditions;
import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.api.data.api40.Folder;
import pl.brilevio.api.data.api40.Link;
import pl.brilevio.database.gen.FolderDao;
import pl.brilevio.database.gen.FolderToFolderDao;
import pl.brilevio.database.gen.FolderToNewspaperDao;
import pl.brilevio.database.gen.FolderToPlaceDao;
import pl.brilevio.database.gen.FolderToQponDao;

import org.greenrobot.greendao.query.WhereCondition;

public class FolderSyncHandler extends BaseSyncHandler
{

    public FolderSyncHandler(DaoSession daosession)
    {
        super(daosession);
    }

    /**
     * Builds the logo URL from logoCover's url, width and height; returns null when the folder has
     * no logoCover.
     */
    public static String getLogoUrl(Folder folder)
    {
        if (folder.logoCover != null)
        {
            return ExternalLinkOpener.buildImageUrl(folder.logoCover.getUrl(), folder.logoCover.getWidth(), folder.logoCover.getHeight());
        } else
        {
            return null;
        }
    }

    private boolean isValidFolder(FolderDetail folderdetail)
    {
        // Only the id is checked; unlike brands and categories, no name or image is required.
        return folderdetail.getFolderId() != 0L;
    }

    /**
     * The first list deletes whole folders with all their links and may be null. The second list
     * only clears place links and must be non-null, since its size is read directly.
     */
    private void deleteFolders(List list, List list1)
    {
        if (list != null && list.size() > 0)
        {
            dataSession.getFolderDao().deleteByKeyInTx(list);
            deleteByIdsInChunks(list, dataSession.getFolderToNewspaperDao(), FolderToNewspaperDao.Properties.FolderId);
            deleteByIdsInChunks(list, dataSession.getFolderToQponDao(), FolderToQponDao.Properties.FolderId);
            // A deleted folder's id is removed from both columns of folder-to-folder, so its links
            // as parent and as child both go.
            deleteByIdsInChunks(list, dataSession.getFolderToFolderDao(), FolderToFolderDao.Properties.ParentFolderId);
            deleteByIdsInChunks(list, dataSession.getFolderToFolderDao(), FolderToFolderDao.Properties.ChildFolderId);
        }
        if (list1.size() > 0)
        {
            deleteByIdsInChunks(list1, dataSession.getFolderToPlaceDao(), FolderToPlaceDao.Properties.FolderId);
        }
    }

    private void deleteMissingFolders(Set set)
    {
        WhereCondition condition = FolderDao.Properties.Id.notIn(set);
        // Stored folders whose id the response no longer sends. Their links are deleted one folder
        // at a time, then the folders themselves in one batch by key.
        List list = dataSession.getFolderDao().queryBuilder().where(condition).list();
        ArrayList arraylist = new ArrayList();
        FolderDetail folderdetail;
        // The id is collected in the loop's update step, after the body has deleted that folder's
        // links.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(Long.valueOf(folderdetail.getFolderId())))
        {
            folderdetail = (FolderDetail)iterator.next();
            // Covers the same five link tables as deleteFolders, but with one folder id per
            // statement.
            dataSession.getFolderToFolderDao().queryBuilder().where(FolderToFolderDao.Properties.ParentFolderId.eq(folderdetail.getFolderId())).buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getFolderToFolderDao().queryBuilder().where(FolderToFolderDao.Properties.ChildFolderId.eq(folderdetail.getFolderId())).buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getFolderToQponDao().queryBuilder().where(FolderToQponDao.Properties.FolderId.eq(folderdetail.getFolderId())).buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getFolderToNewspaperDao().queryBuilder().where(FolderToNewspaperDao.Properties.FolderId.eq(folderdetail.getFolderId())).buildDelete().executeDeleteWithoutDetachingEntities();
            dataSession.getFolderToPlaceDao().queryBuilder().where(FolderToPlaceDao.Properties.FolderId.eq(folderdetail.getFolderId())).buildDelete().executeDeleteWithoutDetachingEntities();
        }

        dataSession.getFolderDao().deleteByKeyInTx(arraylist);
    }

    public void sync(DataResponse dataresponse)
    {
        if (dataresponse.folders.isEmpty() && dataresponse.deleted.folders.isEmpty())
        {
            return;
        }
        // Stored folders are read after this response's deletions run, so a folder deleted and
        // sent again in the same response is written anew.
        ExpiryTimeDelta expirytimedelta = new ExpiryTimeDelta();
        // Passing the deleted ids as both arguments also clears their place links. The list is
        // non-null here because isEmpty was already called on it.
        deleteFolders(dataresponse.deleted.folders, dataresponse.deleted.folders);
        Object obj6 = dataSession.getFolderDao().queryBuilder().orderAsc(FolderDao.Properties.Id).build().list();
        // A deletion-only response stops here, once its deletions are done.
        if (dataresponse.folders.size() < 1)
        {
            return;
        }
        // Folder-to-folder rows to write, one for each parent link of each folder.
        Object obj = new ArrayList(dataresponse.folders.size());
        // Folder rows to upsert: new folders and changed ones that pass validation.
        Object obj7 = new ArrayList(dataresponse.folders.size());
        // Folder-to-place rows to add. Half the folder count is only the starting capacity.
        Object obj5 = new ArrayList(dataresponse.folders.size() / 2);
        // Ids of folders that sent a city list; their stored place links are replaced.
        Object obj9 = new ArrayList(dataresponse.folders.size());
        // Ids of folders that sent a parent list; their stored parent links are replaced.
        Object obj3 = new ArrayList(dataresponse.folders.size());
        // Every incoming id, used by the purge of missing folders.
        HashSet hashset = new HashSet(dataresponse.folders.size());
        Iterator iterator = dataresponse.folders.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Folder folder = (Folder)iterator.next();
            // Added before validation, so even an invalid incoming folder keeps its stored row
            // safe from deleteMissingFolders.
            hashset.add(folder.getId());
            Object obj10 = (FolderDetail)CollectionFormatter.findById(((List) (obj6)), folder.id, expirytimedelta);
            boolean flag;
            Conditions conditions;
            String s;
            if (obj10 == null)
            {
                // Manufacturer and operator come from conditions when present; a folder without
                // conditions stores null for both.
                conditions = folder.conditions;
                String s1;
                if (conditions == null)
                {
                    s1 = null;
                } else
                {
                    s1 = folder.conditions.manufacturer;
                }
                if (conditions == null)
                {
                    s = null;
                } else
                {
                    s = folder.conditions.operator;
                }
                // Start and end dates arrive in seconds and are converted by toDate, so a missing
                // date stays null.
                obj10 = new FolderDetail(folder.id, folder.getType(), folder.title, folder.cover, folder.logo, getLogoUrl(folder), folder.sortName, toDate(folder.startDate), toDate(folder.endDate), Boolean.valueOf(false), s, s1, folder.brandId, folder.bgColor);
                // A new valid folder without a cityIds list gets a single place link with id -2.
                if (folder.cityIds == null && isValidFolder(((FolderDetail) (obj10))))
                {
                    ((List) (obj5)).add(new FolderToPlace(folder.id, -2L));
                }
                flag = true;
            } else
            {
                // A stored folder with no change is not rewritten, but its links are still
                // processed below.
                flag = ((FolderDetail) (obj10)).updateFrom(folder);
            }
            if (flag)
            {
                if (isValidFolder(((FolderDetail) (obj10))))
                {
                    ((List) (obj7)).add(obj10);
                } else
                {
                    ErrorLogger.record(obj10);
                    ErrorLogger.record(folder);
                    AppLogger.error("Invalid %s", ((FolderDetail) (obj10)).getClass().getName());
                    // An invalid folder skips all link handling, so its stored links stay as they
                    // were.
                    continue;
                }
            }
            // A non-null parent list, even an empty one, marks this folder for link replacement.
            // Old rows holding its id in ChildFolderId are deleted before the new rows are
            // written, so an empty list just removes them.
            if (folder.parentFolders != null)
            {
                ((List) (obj3)).add(Long.valueOf(folder.id));
                Iterator iterator1 = folder.parentFolders.iterator();
                while (iterator1.hasNext()) 
                {
                    obj10 = (Link)iterator1.next();
                    ((List) (obj)).add(new FolderToFolder(((Link) (obj10)).ribbon, ((Link) (obj10)).rank, Integer.valueOf(((Link) (obj10)).unpack), ((Link) (obj10)).sortName, toDate(((Link) (obj10)).startDate), toDate(((Link) (obj10)).endDate), ((Link) (obj10)).id, folder.id));
                }
            }
            // With no city list, stored place links are kept; only a new folder received the -2
            // link above.
            if (folder.cityIds == null)
            {
                continue;
            }
            ((List) (obj9)).add(Long.valueOf(folder.id));
            // An empty city list gives the folder a single place link with id -2, the same as a
            // new folder without a city list.
            if (folder.cityIds.size() < 1)
            {
                ((List) (obj5)).add(new FolderToPlace(folder.id, -2L));
                continue;
            }
            // Otherwise one place link per city id; for example, cityIds [5, 7] for folder 10
            // gives rows (10, 5) and (10, 7).
            for (Iterator iterator2 = folder.cityIds.iterator(); iterator2.hasNext(); ((List) (obj5)).add(new FolderToPlace(folder.id, ((Long)iterator2.next()).longValue()))) { }
        } while (true);
        // Runs after the loop, so the id set covers the whole response.
        if (dataresponse.isWithClearedTimestamp())
        {
            deleteMissingFolders(hashset);
        }
        // Clears stored place links only for folders that sent a city list, before the new place
        // rows are added, so those folders end up with only the new set.
        deleteFolders(null, ((List) (obj9)));
        if (((List) (obj7)).size() > 0)
        {
            dataSession.getFolderDao().insertOrReplaceInTx(((List) (obj7)));
        }
        if (((List) (obj5)).size() > 0)
        {
            // Place rows go in through insertAll, after the old rows of these folders were cleared
            // above.
            dataSession.getFolderToPlaceDao().insertAll(((List) (obj5)));
        }
        if (((List) (obj3)).size() > 0)
        {
            // Old parent links are removed for every folder that sent a parent list, before the
            // new links are upserted.
            deleteByIdsInChunks(((List) (obj3)), dataSession.getFolderToFolderDao(), FolderToFolderDao.Properties.ChildFolderId);
        }
        if (((List) (obj)).size() > 0)
        {
            dataSession.getFolderToFolderDao().insertOrReplaceInTx(((List) (obj)));
        }
    }
}
