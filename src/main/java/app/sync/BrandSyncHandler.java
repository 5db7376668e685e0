/*
 * Applies the brand part of a sync response to the company table. sync first removes the ids the
 * response lists as deleted. saveBrands then merges each incoming brand with the stored row of the
 * same id: new rows, and stored rows whose updateFrom reports a change, are validated and
 * collected, and invalid ones are logged and skipped. When the response carries a cleared
 * timestamp, stored brands missing from it are deleted before the collected rows are written with
 * insert-or-replace.
 */
package app.sync;

import android.text.TextUtils;

import app.catalog.Company2;
import app.catalog.DaoSession;
import util.ListUtils;
import app.distance.ReleaseTimeDelta;
import logging.ErrorLogger;
import logging.AppLogger;
import common.CollectionFormatter;
import app.util.ExternalLinkOpener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pl.brilevio.api.data.api40.Company;
import pl.brilevio.api.data.api40.DataResponse;
import pl.brilevio.database.gen.CompanyDao;

import org.greenrobot.greendao.query.WhereCondition;

public class BrandSyncHandler extends BaseSyncHandler
{

    public BrandSyncHandler(DaoSession daosession)
    {
        super(daosession);
    }

    private boolean isValidBrand(Company2 company2)
    {
        // A brand needs a non-zero id, a name, and a logo that ExternalLinkOpener accepts as a
        // URL. The URL check runs only once the logo is known to be non-empty.
        return company2.getId() != 0L && !TextUtils.isEmpty(company2.getName()) && !TextUtils.isEmpty(company2.getLogo()) && ExternalLinkOpener.isValidUrl(company2.getLogo());
    }

    private void saveBrands(List list, boolean flag)
    {
        // Stored rows are loaded once, ordered by id, and searched for each incoming brand through
        // CollectionFormatter.findById with a ReleaseTimeDelta.
        List list1 = dataSession.getCompanyDao().queryBuilder().orderAsc(CompanyDao.Properties.Id).build().list();
        ReleaseTimeDelta releasetimedelta = new ReleaseTimeDelta();
        ArrayList arraylist = new ArrayList(list.size());
        HashSet hashset = new HashSet(list.size());
        for (Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            Company company = (Company)iterator.next();
            // Every incoming id is recorded, including unchanged or invalid brands, so
            // deleteMissingBrands never removes a brand the response still sends.
            hashset.add(company.getId());
            Company2 company2 = (Company2)CollectionFormatter.findById(list1, company.id, releasetimedelta);
            boolean changed;
            if (company2 == null)
            {
                company2 = new Company2(company.id, company.name, company.logo, company.homePage, company.bgColor);
                changed = true;
            } else
            {
                // A stored brand is queued for rewriting only when updateFrom returns true.
                changed = company2.updateFrom(company);
            }
            if (changed)
            {
                if (isValidBrand(company2))
                {
                    arraylist.add(company2);
                } else
                {
                    // Both the built entity and the raw response object are recorded before the
                    // error is logged.
                    ErrorLogger.record(company2);
                    ErrorLogger.record(company);
                    AppLogger.error("Invalid %s", company2.getClass().getName());
                }
            }
        }

        // The flag is the response's cleared-timestamp marker; only then is the incoming list
        // treated as the complete set of brands.
        if (flag)
        {
            deleteMissingBrands(hashset);
        }
        if (ListUtils.isNotEmpty(arraylist))
        {
            dataSession.getCompanyDao().insertOrReplaceInTx(arraylist);
        }
    }

    private void deleteBrands(List list)
    {
        if (ListUtils.isNotEmpty(list))
        {
            dataSession.getCompanyDao().deleteByKeyInTx(list);
        }
    }

    private void deleteMissingBrands(Set set)
    {
        // Selects stored brands whose id is not among the incoming ids; for example, stored 1, 2,
        // 3 with incoming 2, 3 deletes brand 1.
        WhereCondition condition = CompanyDao.Properties.Id.notIn(set);
        List list = dataSession.getCompanyDao().queryBuilder().where(condition).list();
        ArrayList arraylist = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); arraylist.add(Long.valueOf(((Company2)iterator.next()).getId()))) { }
        dataSession.getCompanyDao().deleteByKeyInTx(arraylist);
    }

    public void sync(DataResponse dataresponse)
    {
        // Deletions are applied even when the response carries no brands.
        deleteBrands(dataresponse.deleted.brands);
        // Without incoming brands, saveBrands is skipped, and so is the missing-brand cleanup,
        // even for a cleared timestamp.
        if (ListUtils.isNotEmpty(dataresponse.brands))
        {
            saveBrands(dataresponse.brands, dataresponse.isWithClearedTimestamp());
        }
    }
}
