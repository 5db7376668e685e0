/*
 * Applies the category part of a sync response to the category table and its link tables. sync
 * returns early when the response has neither categories nor deletions. Otherwise it deletes the
 * listed categories together with their qpon and newspaper links, then merges each incoming
 * category with the stored row of the same id and validates new or changed ones. For a cleared
 * timestamp it also removes stored categories the response no longer contains. The collected rows
 * go through applyCollection, which uses plain inserts only when no stored categories were loaded.
 */
package app.sync;

import android.text.TextUtils;

import app.catalog.Category2;
import app.catalog.DaoSession;
import util.ListUtils;
import app.distance.ArticleTimeDelta;
import logging.ErrorLogger;
import logging.AppLogger;
import common.CollectionFormatter;
import app.util.ExternalLinkOpener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.api40.Category;
import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.database.gen.CategoryDao;
import pl.brilevio.database.gen.NewspaperToCategoryDao;
import pl.brilevio.database.gen.QponToCategoryDao;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.WhereCondition;

public class CategorySyncHandler extends BaseSyncHandler
{

    public CategorySyncHandler(DaoSession daosession)
    {
        super(daosession);
    }

    public static String getImageUrl(Category category)
    {
        if (category.imageIcon != null)
        {
            // Builds the image URL from the icon's url, width and height. A category without an
            // imageIcon gets a null image URL.
            return ExternalLinkOpener.buildImageUrl(category.imageIcon.getUrl(), category.imageIcon.getWidth(), category.imageIcon.getHeight());
        } else
        {
            return null;
        }
    }

    private boolean isValidCategory(Category2 category2)
    {
        // Same rule as brands, applied to the icon: a non-zero id, a non-empty name, and an icon
        // string that ExternalLinkOpener accepts.
        return category2.getId() != 0L && !TextUtils.isEmpty(category2.getName()) && !TextUtils.isEmpty(category2.getIcon()) && ExternalLinkOpener.isValidUrl(category2.getIcon());
    }

    private void deleteCategories(List list)
    {
        if (ListUtils.isNotEmpty(list))
        {
            // The category rows go first; then link rows in both join tables are removed by
            // category id, in batches of at most 950.
            dataSession.getCategoryDao().deleteByKeyInTx(list);
            deleteByIdsInChunks(list, dataSession.getQponToCategoryDao(), QponToCategoryDao.Properties.CategoryId);
            deleteByIdsInChunks(list, dataSession.getNewspaperToCategoryDao(), NewspaperToCategoryDao.Properties.CategoryId);
        }
    }

    private void deleteMissingCategories(Set set)
    {
        WhereCondition condition = CategoryDao.Properties.Id.notIn(set);
        List list = dataSession.getCategoryDao().queryBuilder().where(condition).list();
        ArrayList arraylist = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(Long.valueOf(((Category2)iterator.next()).getId()))) { }
        // Goes through deleteCategories, so the link rows of missing categories are removed too.
        deleteCategories(arraylist);
    }

    public void sync(DataResponse dataresponse)
    {
        // Both lists must be non-null, since isEmpty is called on them directly.
        if (dataresponse.categories.isEmpty() && dataresponse.deleted.categories.isEmpty())
        {
            return;
        }
        deleteCategories(dataresponse.deleted.categories);
        // A deletion-only response ends here, before any stored rows are loaded.
        if (dataresponse.categories.size() < 1)
        {
            return;
        }
        // Loaded after the deletions, so a category deleted and resent in the same response is
        // treated as new.
        Object obj = dataSession.getCategoryDao().queryBuilder().orderAsc(new Property[] {
            CategoryDao.Properties.Id
        }).build().list();
        dataSession.getCategoryDao().queryBuilder().orderAsc(new Property[] {
            CategoryDao.Properties.Id
        }).build().list();
        ArticleTimeDelta timedelta = new ArticleTimeDelta();
        ArrayList arraylist = new ArrayList(dataresponse.categories.size());
        HashSet hashset = new HashSet(dataresponse.categories.size());
        Iterator iterator = dataresponse.categories.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Category category = (Category)iterator.next();
            // Every incoming id, valid or not, counts as present for deleteMissingCategories.
            hashset.add(category.getId());
            Category2 category2 = (Category2)CollectionFormatter.findById(((List) (obj)), category.id, timedelta);
            if (category2 == null)
            {
                category2 = new Category2(category.id, category.rank, category.name, category.icon, getImageUrl(category));
            } else
            if (!category2.updateFrom(category))
            {
                // An unchanged stored category is neither validated nor rewritten.
                continue;
            }
            if (isValidCategory(category2))
            {
                arraylist.add(category2);
            } else
            {
                ErrorLogger.record(category2);
                ErrorLogger.record(category);
                AppLogger.error("Invalid %s", category2.getClass().getName());
            }
        } while (true);
        // Runs before the write, so the ids collected above keep their rows.
        if (dataresponse.isWithClearedTimestamp())
        {
            deleteMissingCategories(hashset);
        }
        // The plain-insert path is chosen only when no stored rows were loaded above. For example,
        // a first sync into an empty table inserts, and any later sync with rows present upserts.
        applyCollection(dataSession.getCategoryDao(), arraylist, ListUtils.isEmpty(((List) (obj))));
    }
}
