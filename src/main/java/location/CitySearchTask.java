/*
 * Task that looks up a city by name in a given list through a CityFinder built at construction,
 * and returns the match wrapped in an ApiResult from doInBackground; the params passed in are not
 * used by the search.
 */
package location;

import app.async.ResultAsyncTask;
import app.async.ResultCallback2;
import results.ApiResult;
import search.CityFinder;

import java.util.List;

import pl.brilevio.brilevio.activity.location.models.City;

public class CitySearchTask extends ResultAsyncTask {

	private String cityName;

	private CityFinder cityFinder;

	public CitySearchTask(ResultCallback2 resultCallback, String cityName, List citiesList) {
		super(resultCallback);
		this.cityName = cityName;
		this.cityFinder = new CityFinder(citiesList);
	}

	protected ApiResult search(Void... params) {
		ApiResult response = new ApiResult();
		City city = cityFinder.find(cityName);
		response.setResult(city);
		return response;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return search((Void[]) params);
	}
}
