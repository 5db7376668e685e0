/*
 * Builds the request for a suggestion feed tied to one city and item. The presenter keeps the city
 * and item id from its constructor, and createRequest returns a task runner that turns each load
 * parameter into a BrandSuggestionTask bound to those stored values.
 */
package app.feed;

import app.async.ResultAsyncTask;
import app.loader.BaseRequestTask;
import app.loader.BrandSuggestionTask;
import app.task.SimpleTaskRunner;
import app.task.Task2;

import callbacks.ResourceController;

import nb.ConnectionContext;

import params.LoadParams;

import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.model.data.Location;

import requests.RequestPresenter;

public class CityFeedPresenter extends RequestPresenter {
    private City city;
    private Long itemId;

    public CityFeedPresenter(
            ConnectionContext connectionFactory,
            ResourceController dataSource,
            City city,
            Long itemId
    ) {
        super(connectionFactory, dataSource);
        this.city = city;
        this.itemId = itemId;
    }

    @Override
    protected Task2 createRequest() {
        return new SimpleTaskRunner() {
            @Override
            public ResultAsyncTask createTask(ConnectionContext connectionFactory, Object param) {
                // The load parameter is cast to LoadParams here, so a parameter of any other type
                // throws ClassCastException before a task is built.
                return createSuggestionTask(connectionFactory, (LoadParams) param);
            }

            public BaseRequestTask createSuggestionTask(ConnectionContext connectionFactory, LoadParams param) {
                // Each task gets a new Location built from the stored city, a fixed 0, and the
                // stored itemId, which is a boxed Long and may be null.
                return new BrandSuggestionTask(connectionFactory, param, new Location(city), 0, itemId);
            }
        };
    }
}
