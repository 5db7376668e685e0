/*
 * Loads the promoted brand list and merges in the brands for ids chosen by the caller. It returns
 * the promoted response with its body replaced by the distinct union of both lists. The custom
 * brands are fetched before the promoted call, and an unsuccessful promoted response is returned
 * unchanged.
 */
package app.request2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.brand3.BrandListLoader;

import util.ListUtils;

import call.ErrorListener;

import call.ApiRequest;

import network.ApiClientProvider;

import pl.brilevio.api.data.data.Brand;
import pl.brilevio.api.services.DataService;

import retrofit2.Response;

public class PromotedBrandsRequest extends ApiRequest {
   private List brandIds = new ArrayList<>();

   public PromotedBrandsRequest(Set brandIds, ErrorListener callback) {
      super(callback);
      // Copies the set into a new list, so later changes to the caller's set are not seen.
      this.brandIds = new ArrayList<>(brandIds);
   }

   /**
    * With no ids, no request is made and an empty list is used instead.
    */
   private List loadCustomBrands(DataService apiCallFactory) {
      return ListUtils.isNotEmpty(brandIds) ? new BrandListLoader().fetchAllBrands(apiCallFactory, brandIds)
              : new ArrayList<Brand>();
   }

   // Drops duplicates; the order of the list is not kept.
   private List mergeDistinct(List brandsList) {
      // Duplicates are judged by Brand's equals and hashCode. The same list instance is refilled
      // and returned.
      Set<Brand> brandSet = new HashSet<>();
      brandSet.addAll(brandsList);
      brandsList.clear();
      brandsList.addAll(brandSet);
      return brandsList;
   }

   @Override
   public Response perform(Object parameter) throws IOException {
      return requestBrands((Void) parameter);
   }

   public Response requestBrands(Void nothing) throws IOException {
      DataService dataService = ApiClientProvider.getInstance().getApiCallFactory().getDataService();
      List customBrands = loadCustomBrands(dataService);
      Response<List<Brand>> brandsResponse = dataService.getPromotedBrandsList().execute();
      if (!brandsResponse.isSuccessful()) return brandsResponse;
      List mergedList = new ArrayList();
      mergedList.addAll(brandsResponse.body());
      mergedList.addAll(customBrands);
      // The body list is cleared and refilled in place, so the original response object is
      // returned carrying the merged brands.
      brandsResponse.body().clear();
      brandsResponse.body().addAll(mergeDistinct(mergedList));
      return brandsResponse;
   }
}
