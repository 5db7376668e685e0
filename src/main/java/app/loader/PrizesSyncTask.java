/*
 * Fetches the user's prizes from the API under an anonymous id and hands them to DataStore, then
 * builds a feed section from FolderRepository. The static syncPrizes is also called by other
 * loaders before they read prizes. The task itself syncs only when its settings ask for a refresh.
 */
package app.loader;

import java.io.IOException;
import java.util.List;

import app.core.AnonymousIdProvider;
import app.brand3.BrandCollector;
import app.favorites.FeedData;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.history.DataStore;
import mapping.FullEventMapper;
import network.ApiClientProvider;
import parameters.CollectParams;
import nb.ConnectionContext;
import pl.brilevio.api.data.shake.PrizeContainer;
import pl.brilevio.api.exception.ConnectionException;

import retrofit2.Response;

public class PrizesSyncTask extends BaseRequestTask<FeedData> {
	private CollectParams settings;
	private FullEventMapper prizeStore;

	public PrizesSyncTask(ConnectionContext context, CollectParams settings) {
		super(context, settings.isRefresh());
		this.prizeStore = new FullEventMapper();
		this.settings = settings;
	}

	/**
	 * Runs the HTTP call synchronously on the caller's thread through execute(). An unsuccessful
	 * response is ignored, and ConnectionException or IOException is swallowed, so callers carry
	 * on with whatever data the repository already holds.
	 */
	public static void syncPrizes() {
		try {
			String id = AnonymousIdProvider.getOrCreateAnonymousId();
			Response<List<PrizeContainer>> result = ApiClientProvider.getInstance().getApiCallFactory().getClient().getUserPrizes(id).execute();
			if (result.isSuccessful()) {
				List<PrizeContainer> data = result.body();
				DataStore.getInstance().processPrizes((data));
			}
		} catch (ConnectionException | IOException e) {
			// do nothing
		}
	}

	@Override
	protected FeedData fetchResult() {
		if (settings.isRefresh()) {
			syncPrizes();
		}
		BrandCollector resolver = new BrandCollector();
		// The mapper turns the collect settings into the folder query for the section.
		FolderQuery folderQuery = prizeStore.map(settings);
		return resolver.buildSection(FolderRepository.getInstance(), 0, folderQuery);
	}

}
