/*
 * Resolves brand ids to Brand objects through DataService. fetchAllBrands sends the ids in
 * comma-joined batches, indexById keys the returned brands by id, and collectBrands rebuilds the
 * list in the order of the requested ids. A failed batch is logged and adds nothing, and an id
 * with no returned brand is dropped, so the result can be shorter than the input.
 */
package app.brand3;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ListUtils;
import logging.ErrorLogger;
import app.util2.StringUtils;
import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.api.services.DataService;

import retrofit2.Response;

public class BrandListLoader {

    /**
     * If two returned brands share an id, the later one wins.
     */
    private LongSparseArray indexById(List brands) {
        LongSparseArray index = new LongSparseArray();
        Iterator iterator = brands.iterator();
        while (iterator.hasNext()) {
            Brand brand = (Brand) iterator.next();
            index.put(brand.getId(), brand);
        }
        return index;
    }

    private List fetchBrands(DataService service, String ids) throws IOException, ConnectionException {
        Response<List<Brand>> response = service.getBrandsDetails(ids).execute();
        if (!response.isSuccessful()) {
            throw ConnectionException.fromHttpStatus(response.code());
        }
        return response.body();
    }

    private List fetchBrandsSafely(DataService service, String ids) {
        try {
            if (StringUtils.isNotEmpty(ids)) {
                return fetchBrands(service, ids);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return new ArrayList();
    }

    private List collectBrands(List ids, LongSparseArray index) {
        ArrayList brands = new ArrayList();
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            // An id requested twice yields the brand twice, since each id is looked up on its own.
            ListUtils.addIfNotNull(brands, (Brand) index.get((Long) iterator.next()));
        }
        return brands;
    }

    // Requests brand details in batches of 100 ids
    public List fetchAllBrands(DataService service, List ids) {
        ArrayList result = new ArrayList();
        int start = 0;
        while (start < ids.size()) {
            int end = start + 100;
            // For 250 ids the batches are 0–99, 100–199 and 200–249, after which start reaches 300
            // and the loop ends. An empty id list sends no request.
            String joined = TextUtils.join(",", ids.subList(start, Math.min(end, ids.size())));
            result.addAll(fetchBrandsSafely(service, joined));
            start = end;
        }
        return result;
    }

    public List loadBrands(DataService service, List ids) {
        return collectBrands(ids, indexById(fetchAllBrands(service, ids)));
    }

}
