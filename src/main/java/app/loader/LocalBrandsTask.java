/*
 * Resolves the brands for the given ids near a location and caps them with the stored limit,
 * handing the selection to BrandCollector over FolderRepository. The refresh flag from the params
 * goes only to the base task.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

import app.brand3.BrandCollector;
import app.folder.data.FolderRepository;
import params.LoadParams;
import pl.brilevio.brilevio.model.data.Location;
import nb.ConnectionContext;

public class LocalBrandsTask extends BaseRequestTask<List> {
	private List ids;
	private Location location;
	private int limit;

	public LocalBrandsTask(ConnectionContext context, LoadParams params, Location location, int limit, List ids) {
		super(context, params.isRefresh());
		this.ids = new ArrayList();
		this.location = location;
		this.limit = limit;
		this.ids = ids;
	}

	@Override
	protected List fetchResult() {
		BrandCollector resolver = new BrandCollector();
		return resolver.collectBrands(FolderRepository.getInstance(), ids, limit, location);
	}

}
