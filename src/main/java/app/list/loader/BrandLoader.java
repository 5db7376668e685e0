/*
 * Produces brand suggestions near a location: it requests top brands for the location's
 * coordinates, and a BrandSuggestionFactory turns each returned id into a BrandSuggestion using a
 * FolderQuery fixed at construction time.
 */
package app.list.loader;

import app.folder.data.FolderQuery;
import app.folder.data.FolderRepository;
import app.brand3.BrandSuggestionFactory;

import params.LoadParams;

import nb.ConnectionContext;

import pl.brilevio.api.exception.MissingBrandContentException;
import pl.brilevio.api.exception.MissingBrandDataException;
import pl.brilevio.api.services.DataService;
import pl.brilevio.brilevio.activity.search.model.BrandSuggestion;
import pl.brilevio.brilevio.model.data.Location;

import retrofit2.Call;

public class BrandLoader extends AbstractItemLoader
{

    private FolderQuery searchRequest;
    private BrandSuggestionFactory suggester;

    public BrandLoader(ConnectionContext connectioncontext, LoadParams loadparams, Location location, int i)
    {
        super(connectioncontext, loadparams, location, i);
        suggester = new BrandSuggestionFactory();
        // The query captures the current time and the location only once, so every item built by
        // this loader shares that same timestamp.
        searchRequest = new FolderQuery(System.currentTimeMillis(), location, 0);
    }

    @Override
    protected Call createCall(DataService dataservice, Location location, int i, int j, int k)
    {
        return dataservice.getTopBrands(location.getLatitude(), location.getLongitude(), i, j, k);
    }

    @Override
    protected BrandSuggestion loadItem(FolderRepository folderrepository, long l)
        throws MissingBrandContentException, MissingBrandDataException
    {
        return suggester.create(folderrepository, 0, searchRequest, l);
    }
}
