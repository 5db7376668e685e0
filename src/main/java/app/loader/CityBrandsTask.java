/*
 * Produces ranked brand suggestions for a city. fetchResult makes one blocking search-service
 * call, which picks the qpon brand list when contentType is 1 and the newspaper list otherwise.
 * Each returned brand is then ranked against local folder data for the city's location at the
 * current time. Only brands with a positive rank are kept, in the order the server returned them.
 */
package app.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.brand3.RankCalculator;
import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;

import nb.ConnectionContext;

import network.ApiClientProvider;

import pl.brilevio.api.data.api40.Brand;
import pl.brilevio.api.services.SearchService;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Image;
import pl.brilevio.brilevio.model.data.Location;

import retrofit2.Call;
import retrofit2.Response;

public class CityBrandsTask extends BaseRequestTask {

    private int contentType;
    private City city;

    public CityBrandsTask(ConnectionContext connectionContext, City city, int contentType) {
        super(connectionContext, false);
        this.city = city;
        this.contentType = contentType;
    }

    /**
     * The name comes from the local repository, while the id and image come from the server's
     * brand. A rank of 0 or below drops the brand: ranks 3, 0 and 7 yield two suggestions.
     */
    private List buildSuggestions(List brands, FolderRepository folderRepository, FolderQuery query) {
        List result = new ArrayList();
        for (Brand brand : (List<Brand>) brands) {
            String brandName = folderRepository.getBrandName(brand.getBrandId());
            long rank = new RankCalculator().rank(folderRepository, query, brand.getBrandId(), contentType);
            if (rank > 0) {
                result.add(new BrandSuggestion(brand.getBrandId(), brandName, new Image(brand.getImage()), rank, contentType));
            }
        }
        return result;
    }

    /**
     * execute blocks until the response arrives. The city is not sent with the call; it only
     * shapes the ranking query.
     */
    private Response fetchBrandSuggestions() throws IOException {
        SearchService searchService = ApiClientProvider.getInstance().getApiCallFactory().getSearchService();
        Call brandSuggestionsCall;
        if (contentType == 1) {
            brandSuggestionsCall = searchService.getBrandSuggestionsForQpons();
        } else {
            brandSuggestionsCall = searchService.getBrandSuggestionsForNewspaper();
        }
        return brandSuggestionsCall.execute();
    }

    private List buildCitySuggestions(List brands) {
        FolderRepository folderRepository = FolderRepository.getInstance();
        // Offset 0, with the city wrapped as the query's location.
        FolderQuery query = new FolderQuery(System.currentTimeMillis(), new Location(city), 0);
        return buildSuggestions(brands, folderRepository, query);
    }

    @Override
    protected List fetchResult() throws IOException {
        Response response = fetchBrandSuggestions();
        return buildCitySuggestions((List) response.body());
    }
}
