/*
 * Asks the API for brands similar to one brand and turns them into suggestions that carry a local
 * product count. Each returned brand is looked up in FolderRepository. Brands missing there are
 * skipped, and so are brands whose RankCalculator count for the stored location is zero. A failed
 * response or an empty body gives an empty list, while an IOException from the call propagates.
 */
package app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Location;

import retrofit2.Response;

import app.brand3.RankCalculator;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.catalog.Company2;
import network.ApiClientProvider;
import params.LoadParams;
import util.ListUtils;
import nb.ConnectionContext;

public class SimilarBrandsTask extends BaseRequestTask<List<BrandSuggestion>> {
	private Location location;
	private long brandId;

	public SimilarBrandsTask(ConnectionContext context, LoadParams params, Location location, long brandId) {
		super(context, params.isRefresh());
		this.location = location;
		this.brandId = brandId;
	}

	/**
	 * Keeps the API's order. A brand is dropped when suggestFor returns null for an unknown brand
	 * or when its product count is not above 0.
	 */
	private List buildSuggestions(List brands) {
		FolderRepository dataProvider = FolderRepository.getInstance();
		List result = new ArrayList();
		Iterator iter = brands.iterator();
		while (iter.hasNext()) {
			Brand brand = (Brand) iter.next();
			BrandSuggestion suggestion = suggestFor(dataProvider, brand);
			if ((suggestion != null) && (suggestion.getProductCount() > 0L)) {
				result.add(suggestion);
			}
		}
		return result;
	}

	/**
	 * The count is ranked at the current time and the stored location. The last BrandSuggestion
	 * argument is always 0.
	 */
	private BrandSuggestion makeSuggestion(Long id, FolderRepository provider, Company2 brand) {
		FolderQuery params = new FolderQuery(System.currentTimeMillis(), location, 0);
		long count = new RankCalculator().rank(provider, params, id, 0);
		return new BrandSuggestion(id, brand.getName(), brand.getImage(), count, 0);
	}

	/**
	 * MissingBrandDataException is turned into null so that one unknown brand does not fail the
	 * whole list.
	 */
	private BrandSuggestion suggestFor(FolderRepository repository, Brand brand) {
		try {
			Company2 object = repository.getBrandOrThrow(brand.getId());
			return makeSuggestion(brand.getId(), repository, object);
		} catch (MissingBrandDataException e) {
			return null;
		}
	}

	@Override
	protected List fetchResult() throws IOException {
		Response<List<Brand>> result = ApiClientProvider.getInstance().getApiCallFactory().getDataService().getSimilarBrands(brandId)
				.execute();
		List<Brand> data = result.body();
		// For a non-2xx response Retrofit's body() is null, and isSuccessful() is false, so the
		// empty-list branch is taken.
		if (result.isSuccessful() && ListUtils.isNotEmpty(data)) {
			return buildSuggestions(data);
		} else {
			return new ArrayList();
		}
	}

}
