/*
 * Implements the recommendation repository on two network APIs. DaltavikApi serves the service
 * tree, the professional dictionary and products, and recommendation details by URL;
 * SecuredDaltavikApi serves the rest. Most methods forward one call and add subscribeOn with the
 * injected scheduler. Lookups that need context combine two calls with Observable.zip: service
 * categories are filtered to those present in a recommendations dictionary, and product lists are
 * joined with dictionary brands, categories and lines, cleared of discontinued items and sorted.
 * Order creation unpacks a ShippingAndTax into request objects, and the discount lookup falls back
 * to an empty result on error.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.requests.recommendations.AcceptRecommendationOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateClientRecommendationOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateProfessionalOrderRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateRecommendationRequest;
import com.daltavik.core.data.network.requests.recommendations.CreateShippingAddressRequest;
import com.daltavik.core.data.network.requests.recommendations.ShippingAndTaxRequest;
import com.daltavik.core.data.network.responses.ServiceTreeResponse;
import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.recommendations.BrandCategory;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductBrand;
import com.daltavik.core.entities.recommendations.ProductCategory;
import com.daltavik.core.entities.recommendations.ProductLine;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.entities.recommendations.RecommendationDetails;
import com.daltavik.core.entities.recommendations.RecommendationFlowFlags;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.RecommendationsDictionary;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import com.daltavik.core.entities.recommendations.ShippingCost;
import com.daltavik.core.entities.service.ServiceCategory;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.util.Objects;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendationRepositoryImpl implements RecommendationRepository {

    /**
     * Unsecured API, used for the service tree, the professional dictionary and products, and
     * recommendation details by URL.
     */
    public DaltavikApi api;
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public RecommendationRepositoryImpl(DaltavikApi api, SecuredDaltavikApi securedApi,
            Scheduler scheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<Boolean> removeClientShippingAddress(long id) {
        // RxJava 2 never emits null items, so each response maps to true; a failed call reaches
        // the subscriber as an error, not as false.
        return securedApi.removeClientShippingAddress(id)
                .map(response -> response != null)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationPaymentOrder> cancelRecommendationOrder(long orderId) {
        // Returns the API's payment order unchanged; like the other pass-through methods here, it
        // adds only subscribeOn.
        return securedApi.cancelRecommendationOrder(orderId)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ServiceCategory>> getClientServiceCategories() {
        // The tree and dictionary calls are independent. Zip subscribes to both and pairs their
        // first emissions, so the filtered list appears only once both have answered, and an error
        // from either fails the result.
        Observable<List<ServiceCategory>> serviceCategories =
                api.getServiceTree()
                         .map(ServiceTreeResponse::getServiceCategories);
        Observable<RecommendationsDictionary> recommendationDictionary =
                securedApi.getClientRecommendationsDictionary();

        return Observable.zip(serviceCategories, recommendationDictionary,
                (categoriesDict, businessCardsList) ->
                {

                    // Keeps service-tree categories whose id appears among the dictionary's
                    // categories, in service-tree order. The break stops at the first match, so
                    // each tree entry is added at most once. Example: tree ids 3, 5, 8 against
                    // dictionary ids 8, 3 give categories 3 and 8. An empty dictionary yields an
                    // empty list.
                    List<ServiceCategory> serviceDictionaryList = new ArrayList<>();
                    for (ServiceCategory ds : categoriesDict) {
                        for (BrandCategory bc : businessCardsList.getCategories()) {
                            if (ds.getCategoryID() == bc.getId()) {
                                serviceDictionaryList.add(ds);
                                break;
                            }
                        }
                    }
                    return serviceDictionaryList;
                })
                .subscribeOn(scheduler);
    }

    /**
     * Orders two product categories by num, ascending; Integer.compare avoids the int overflow
     * that subtracting the two values could cause.
     */
    public static int compareCategoriesByNum(ProductCategory a, ProductCategory b) {
        return Integer.compare(a.getNum(), b.getNum());
    }

    @Override
    public Observable<List<ProductCategory>> getProProductCategories(long businessCardId) {
        // Because subscribeOn comes before the maps, the request starts on the scheduler and the
        // maps run on whichever thread delivers the dictionary.
        return api.getProRecommendationsDictionary()
                .subscribeOn(scheduler)
                .map(RecommendationsDictionary::getProductCategories)
                .map(ListSorter.INSTANCE);
    }

    @Override
    public Observable<List<ServiceCategory>> getProServiceCategories() {
        // Same filtering as getClientServiceCategories, but the dictionary is the professional one
        // from the unsecured API rather than the client one.
        Observable<List<ServiceCategory>> serviceCategories = api.getServiceTree()
                .map(ServiceTreeResponse::getServiceCategories);
        Observable<RecommendationsDictionary> recommendationDictionary =
                api.getProRecommendationsDictionary();

        return Observable.zip(serviceCategories, recommendationDictionary,
                (categoriesDict, businessCardsList) ->
                {

                    List<ServiceCategory> serviceDictionaryList = new ArrayList<>();
                    for (ServiceCategory ds : categoriesDict) {
                        for (BrandCategory bc : businessCardsList.getCategories()) {
                            if (ds.getCategoryID() == bc.getId()) {
                                serviceDictionaryList.add(ds);
                                break;
                            }
                        }
                    }
                    return serviceDictionaryList;
                })
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationPaymentOrder> createProfessionalOrder(long recommendationId,
            String message, ShippingAndTax shippingAndTax) {
        // Taxes, shipping cost and products are copied from the ShippingAndTax into the request,
        // with the message fourth, whereas CreateClientRecommendationOrderRequest takes the
        // message second.
        return securedApi.createProfessionalOrder(
                new CreateProfessionalOrderRequest(recommendationId,
                        shippingAndTax.getTaxes(),
                        shippingAndTax.getShippingCost(),
                        message,
                        shippingAndTax.getProducts()))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> createClientRecommendation(long businesscardId, long[] productIds) {
        // Success is reported as true for each response, as in removeClientShippingAddress.
        return securedApi.createClientRecommendation(
                        new CreateRecommendationRequest(businesscardId, productIds))
                .map(recRes -> recRes != null)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ShippingAddress>> getClientShippingAddresses() {
        return securedApi.getClientShippingAddresses()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<RecommendationOrder>> getClientOrders() {
        return securedApi.getClientOrders()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationFlowFlags> getClientRecommendationFlowFlags() {
        return securedApi.getClientRecommendationFlowFlags()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Recommendation>> getClientRecommendations() {
        return securedApi.getClientRecommendations()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Product>> getClientRecommendationsProducts(long businesscardId,
            long serviceId) {

        // The dictionary source has its own subscribeOn, and the outer subscribeOn moves the zip
        // subscription onto the scheduler too, so both requests start off the caller's thread.
        Observable<RecommendationsDictionary> recommendationsDictionarySingle =
                securedApi.getClientRecommendationsDictionary()
                        .subscribeOn(scheduler);

        Observable<List<Product>> productsFromServer =
                securedApi.getClientRecommendationsProducts(businesscardId, serviceId);

        // Zip waits for both the dictionary and the product list before the combiner builds the
        // result; an error from either request ends the stream.
        return Observable.zip(recommendationsDictionarySingle, productsFromServer,
                (recommendationsDictionary, products) ->
                {
                    List<Product> result = new ArrayList<>();
                    for (Product product : products) {
                        //discontinued products are skipped; the others get their brand,
                        //category and line from the dictionary
                        if (!product.isDiscontinued()) {
                            // The matching loops do not break, so if the dictionary held two
                            // entries with one id, the later entry would win. The server's Product
                            // objects are changed in place and then collected into the new list.
                            for (ProductBrand bc : recommendationsDictionary.getBrands()) {
                                if (product.getBrand().getId() == bc.getId()) {
                                    product.setBrand(bc);
                                }
                            }
                            for (ProductCategory sc : recommendationsDictionary.getProductCategories()) {
                                if (product.getProductCategory().getId() == sc.getId()) {
                                    product.setProductCategory(sc);
                                }
                            }
                            for (ProductLine bb : recommendationsDictionary.getProductLines()) {
                                if (product.getProductLine().getId() == bb.getId()) {
                                    product.setProductLine(bb);
                                }
                            }
                            result.add(product);
                        }
                    }
                    //sort by product number
                    Collections.sort(result,
                            (a, b) -> Integer.compare(a.getNum(), b.getNum()));

                    //sort by product line
                    Collections.sort(result,
                            (a, b) -> Integer.compare(a.getProductLine().getNum(), b.getProductLine().getNum()));
                    return result;

                })
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<DiscountSolution> getDiscountSolution(long discountCode) {
        Observable<DiscountSolution> discountSolution = securedApi.getDiscountSolution(discountCode);
        // on error, an empty DiscountSolution is emitted instead
        DiscountSolution solution = new DiscountSolution();
        Objects.requireNonNull(solution, "item is null");
        // After the fallback item the stream completes normally, so onError never reaches
        // subscribers of this method.
        Observable<DiscountSolution> withFallback = discountSolution.onErrorReturnItem(solution);
        Objects.requireNonNull(withFallback, "valueSupplier is null");
        return withFallback
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationDetails> getProRecommendationDetails(String recommendationUrl) {
        return securedApi.getProRecommendationDetails(recommendationUrl)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationFlowFlags> getProRecommendationFlowFlags() {
        return securedApi.getProRecommendationFlowFlags()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Product>> getProRecommendationsProducts(long businesscardId,
            long serviceId) {

        // Mirrors getClientRecommendationsProducts, but reads the dictionary and products from the
        // unsecured API, and its final sort is by brand num instead of product line num.
        Observable<RecommendationsDictionary> recommendationsDictionarySingle =
                api.getProRecommendationsDictionary()
                        .subscribeOn(scheduler);

        Observable<List<Product>> productsFromServer =
                api.getProRecommendationsProducts(businesscardId, serviceId);

        return Observable.zip(recommendationsDictionarySingle, productsFromServer,
                (recommendationsDictionary, products) ->
                {
                    List<Product> result = new ArrayList<>();
                    for (Product product : products) {
                        //discontinued products are skipped; the others get their brand,
                        //category and line from the dictionary
                        if (!product.isDiscontinued()) {
                            for (ProductBrand bc : recommendationsDictionary.getBrands()) {
                                if (product.getBrand().getId() == bc.getId()) {
                                    product.setBrand(bc);
                                }
                            }
                            for (ProductCategory sc : recommendationsDictionary.getProductCategories()) {
                                if (product.getProductCategory().getId() == sc.getId()) {
                                    product.setProductCategory(sc);
                                }
                            }
                            for (ProductLine bb : recommendationsDictionary.getProductLines()) {
                                if (product.getProductLine().getId() == bb.getId()) {
                                    product.setProductLine(bb);
                                }
                            }
                            result.add(product);
                        }
                    }
                    //sort by product number
                    Collections.sort(result,
                            (a, b) -> Integer.compare(a.getNum(), b.getNum()));

                    //sort by brand
                    Collections.sort(result,
                            (a, b) -> Integer.compare(a.getBrand().getNum(), b.getBrand().getNum()));
                    // Because the brand sort is stable, products stay in ascending product num
                    // within each brand, and brands appear in ascending brand num.
                    return result;

                })
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<RecommendationOrder>> getProfessionalOrders() {
        // Professional orders and recommendations come from the secured API, although the
        // professional dictionary and products use the unsecured one.
        return securedApi.getProfessionalOrders()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Recommendation>> getProfessionalRecommendations() {
        return securedApi.getProfessionalRecommendations()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ShippingAddress>> getSalonAddressCopy() {
        return securedApi.getSalonAddressCopy()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ShippingCost> getShippingCost() {
        return securedApi.getShippingCost()
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ShippingAddress> createShippingAddress(String addressLine1, String addressLine2,
            String city, String state, String zip) {
        // The five address fields go into the request in the order given; no checks are made on
        // them here.
        return securedApi.createShippingAddress(new CreateShippingAddressRequest(
                addressLine1, addressLine2, city, state, zip)).subscribeOn(scheduler);
    }

    @Override
    public Observable<ShippingAndTax> calculateShippingAndTax(long addressId,
            List<Product> products) {
        // Sends the address id together with the full product list; the returned ShippingAndTax is
        // what both order-creation methods unpack.
        return securedApi.calculateShippingAndTax(
                new ShippingAndTaxRequest(addressId, products))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationDetails> getRecommendationDetails(
            String recommendationUrl) {
        // Unlike getProRecommendationDetails, this call goes through the unsecured API.
        return api.getRecommendationDetails(recommendationUrl)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationPaymentOrder> acceptRecommendationOrder(long discountCode,
            String shippingAddressAsString) {
        // discountCode goes to the API as its first argument, and the address string is wrapped in
        // an AcceptRecommendationOrderRequest body.
        return securedApi.acceptRecommendationOrder(discountCode,
                new AcceptRecommendationOrderRequest(shippingAddressAsString))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<ProductBrand>> getClientBrandsByCategory(long categoryId) {
        return securedApi.getClientRecommendationsDictionary()
                .subscribeOn(scheduler)
                .map(recommendationsDictionary ->
                {
                    // Collects the brands of every dictionary category whose id equals categoryId,
                    // so an id listed twice contributes both brand lists, and an unknown id gives
                    // an empty list. The map runs on the thread that delivers the dictionary.
                    List<ProductBrand> brandslist = new ArrayList<>();
                    for (BrandCategory bc : recommendationsDictionary.getCategories()) {
                        if (bc.getId() == categoryId) {
                            brandslist.addAll(bc.getBrands());
                        }
                    }
                    return brandslist;
                });
    }

    @Override
    public Observable<RecommendationPaymentOrder> createClientRecommendationOrder(long discountCode,
            String message, ShippingAndTax shippingAndTax) {
        // A null shippingAndTax throws a NullPointerException when this method is called, before
        // any Observable exists, because its getters run while the request is built.
        return securedApi.createClientRecommendationOrder(
                new CreateClientRecommendationOrderRequest(discountCode,
                        message,
                        shippingAndTax.getTaxes(),
                        shippingAndTax.getShippingCost(),
                        shippingAndTax.getProducts()))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<RecommendationPaymentOrder> getOrder(String orderHash) {
        // Orders are fetched here by hash string, while cancel and accept take a numeric id.
        return securedApi.getOrder(orderHash)
                .subscribeOn(scheduler);
    }
}
