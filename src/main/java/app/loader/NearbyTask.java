/*
 * Loads the brands feed for a location and falls back to the brands for the given ids when that
 * feed is empty. The first CountedItems argument tags which source filled the list: 0 for the
 * nearby feed, 1 for the fallback.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

import app.brand3.BrandCollector;
import app.favorites.FeedData;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.model.CountedItems;
import util.ListUtils;
import nb.ConnectionContext;
import pl.brilevio.brilevio.model.data.Location;

public class NearbyTask extends BaseRequestTask<CountedItems> {

	private List ids;
	private Location location;

	public NearbyTask(ConnectionContext context, List ids, Location location) {
		// The refresh flag is fixed to false for this task.
		super(context, false);
		this.ids = new ArrayList();
		this.location = location;
		this.ids = ids;
	}

	@Override
	protected CountedItems fetchResult() {
		BrandCollector resolver = new BrandCollector();
		FolderRepository dataProvider = FolderRepository.getInstance();
		// Section index 0, queried for the current time at the stored location.
		FeedData data = resolver.buildSection(dataProvider, 0, new FolderQuery(System.currentTimeMillis(), location, 0));
		List list = data.getBrandsFeed();
		if (ListUtils.isNotEmpty(list)) {
			return new CountedItems(0, list);
		} else {
			// Nothing nearby: fall back to the given brands
			List brands = resolver.collectBrands(dataProvider, ids, 0, location);
			return new CountedItems(1, brands);
		}
	}

}
