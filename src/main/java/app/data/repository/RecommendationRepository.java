/*
 * Declares the reactive operations behind product recommendations, in client and professional
 * variants: category, brand and product lookups, recommendations and orders, shipping addresses,
 * shipping and tax calculation, discount solutions and flow flags. Each call returns an
 * Observable, so nothing runs until it is subscribed. Cancel, accept and discount lookups identify
 * an order by numeric id, while getOrder uses a hash string.
 */
package app.data.repository;

import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductBrand;
import com.daltavik.core.entities.recommendations.ProductCategory;
import com.daltavik.core.entities.recommendations.Recommendation;
import com.daltavik.core.entities.recommendations.RecommendationDetails;
import com.daltavik.core.entities.recommendations.RecommendationFlowFlags;
import com.daltavik.core.entities.recommendations.RecommendationOrder;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import com.daltavik.core.entities.recommendations.ShippingCost;
import com.daltavik.core.entities.service.ServiceCategory;

import io.reactivex.Observable;

import java.util.List;

public interface RecommendationRepository {
    /**
     * Emits a Boolean instead of the removed record; RecommendationRepositoryImpl maps each
     * response to true.
     */
    Observable<Boolean> removeClientShippingAddress(long id);

    Observable<RecommendationPaymentOrder> cancelRecommendationOrder(long orderId);

    Observable<List<ServiceCategory>> getClientServiceCategories();

    Observable<RecommendationPaymentOrder> getOrder(String orderHash);

    Observable<RecommendationPaymentOrder> acceptRecommendationOrder(long orderId,
            String deliveryCode);

    Observable<RecommendationPaymentOrder> createClientRecommendationOrder(
            long recommendationId, String note, ShippingAndTax shippingAndTax);

    Observable<RecommendationPaymentOrder> createProfessionalOrder(long recommendationId,
            String note, ShippingAndTax shippingAndTax);

    /**
     * Takes the product ids as a primitive array and reports a Boolean success flag rather than
     * the created recommendation.
     */
    Observable<Boolean> createClientRecommendation(long businessCardId, long[] productIds);

    Observable<List<ShippingAddress>> getClientShippingAddresses();

    Observable<List<RecommendationOrder>> getClientOrders();

    Observable<RecommendationFlowFlags> getClientRecommendationFlowFlags();

    Observable<List<Recommendation>> getClientRecommendations();

    Observable<List<Product>> getClientRecommendationsProducts(long businessCardId, long serviceId);

    Observable<DiscountSolution> getDiscountSolution(long orderId);

    Observable<RecommendationDetails> getProRecommendationDetails(String orderHash);

    Observable<RecommendationFlowFlags> getProRecommendationFlowFlags();

    Observable<List<Product>> getProRecommendationsProducts(long businessCardId, long serviceId);

    Observable<List<RecommendationOrder>> getProfessionalOrders();

    Observable<List<Recommendation>> getProfessionalRecommendations();

    Observable<List<ShippingAddress>> getSalonAddressCopy();

    Observable<ShippingCost> getShippingCost();

    Observable<ShippingAddress> createShippingAddress(String addressLine1, String addressLine2,
            String city, String state, String zip);

    /**
     * Its ShippingAndTax result supplies the taxes, shipping cost and products that both
     * order-creation methods unpack into their requests.
     */
    Observable<ShippingAndTax> calculateShippingAndTax(long addressId,
            List<Product> products);

    Observable<RecommendationDetails> getRecommendationDetails(String recommendationUrl);

    Observable<List<ProductCategory>> getProProductCategories(long businessCardId);

    Observable<List<ServiceCategory>> getProServiceCategories();

    /**
     * In RecommendationRepositoryImpl, brands come from the client recommendations dictionary, and
     * an unknown category id yields an empty list.
     */
    Observable<List<ProductBrand>> getClientBrandsByCategory(long productCategoryId);

}
