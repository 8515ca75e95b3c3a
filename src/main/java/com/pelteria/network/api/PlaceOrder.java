/*
 * Declares the shopping calls as Retrofit form-encoded POSTs: cart add, edit and removal,
 * wishlist, reviews, coupons, saved addresses, checkout details, order placement, order history,
 * cancellation, tracking, discounts and quotes. Each method builds a Call that sends nothing until
 * it is executed or enqueued. Most calls identify the shopper by cart_id or customer_id, while
 * order history uses user_id. JSONObject parameters such as productdetails, checkoutdetails and
 * data go through Retrofit's string conversion, so the form carries the object's JSON text. The
 * code enforces no call order, though getCartItemList, getCheckoutDetail and placeOrder all take
 * the same cart_id.
 */
package com.pelteria.network.api;

import com.pelteria.network.apiResponse.addQuoteAPIResponse.AddQuoteAPIResponse;
import com.pelteria.network.apiResponse.addRatingAPIResponse.AddRatingAPIResponse;
import com.pelteria.network.apiResponse.addToCartAPIResponse.AddToCartAPIResponse;
import com.pelteria.network.apiResponse.addToWishlist.AddToWishlistAPIResponse;
import com.pelteria.network.apiResponse.buyerOrderListingAPIResponse.BuyerOrderListingAPIResponse;
import com.pelteria.network.apiResponse.cancelOrderAPIResponse.CancelOrderAPIResponse;
import com.pelteria.network.apiResponse.checkoutAPIResponse.CheckoutDetailAPIResponse;
import com.pelteria.network.apiResponse.deletCartItemaAPIResponse.DeletCartItemResponse;
import com.pelteria.network.apiResponse.deleteQuoteItemAPIResponse.DeleteQuoteItemAPIResponse;
import com.pelteria.network.apiResponse.editCartItem.EditCartItemAPIResponse;
import com.pelteria.network.apiResponse.getAllDiscountAPIResponse.GetAppDiscountAPIResponse;
import com.pelteria.network.apiResponse.getCartItemCount.GetCartItemCountAPIResponse;
import com.pelteria.network.apiResponse.getQuoteAPIResponse.GetQuoteAPIResponse;
import com.pelteria.network.apiResponse.myCartAPIResponse.MyCartAPIResponse;
import com.pelteria.network.apiResponse.placeOrderAPIResponse.PlaceOrderAPIResponse;
import com.pelteria.network.apiResponse.plcacedOrderAPIResponse.PlacedOrderAPIResponse;
import com.pelteria.network.apiResponse.postQuoteAPIResponse.PostQuoteAPIResponse;
import com.pelteria.network.apiResponse.trackOrderResponse.TrackOrderAPIResponse;
import com.pelteria.network.apiResponse.userAddedAddressAPIResponse.UserAddedAddressAPIResponse;
import com.pelteria.network.apiResponse.wishListAPIResponse.GetWishListAPIResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The two addToWishList overloads differ in path case and result type. The three-argument one
 * posts customer_id, product_id and qty to product/addToWishlist. The five-argument one, for
 * moving a cart item, adds cart_id, item_id and empty_flag, posts to product/addtowishlist and
 * reads GetCartItemCountAPIResponse. Quote paths carry no folder prefix, so they resolve straight
 * under the base URL, and the group paths keep their trailing slash. getAllDiscount sends its
 * value under the key local, and a null argument anywhere leaves its key out of the form.
 */
public interface PlaceOrder {
    //******************************PLACE_ORDER RELATED APIs**********************************//
    //Add to cart api
    @FormUrlEncoded
    @POST("checkout/addtocart")
    Call<AddToCartAPIResponse> addToCart(@Field("productdetails") JSONObject productdetails,
                                           @Field("empty_flag") String empty_flag);

    //Add to cart group item
    @FormUrlEncoded
    @POST("checkout/addtocartgroup/")
    Call<AddToCartAPIResponse> addToCartGroupItem(@Field("productdetails") JSONObject productdetails);

    //Edit cart item
    @FormUrlEncoded
    @POST("checkout/editcartitem")
    Call<EditCartItemAPIResponse> editCartItem(@Field("productdetails") JSONObject productdetails);

    //Delete cart item api
    @FormUrlEncoded
    @POST("checkout/removecartitem")
    Call<DeletCartItemResponse> deleteCartItem(@Field("cart_id") String cart_id,
                                               @Field("product_id") String product_id,
                                               @Field("item_id") String item_id);

    //Get all cart items
    @FormUrlEncoded
    @POST("checkout/mycart")
    Call<MyCartAPIResponse> getCartItemList(@Field("cart_id") String cart_id,
                                            @Field("customer_id") String customer_id);

    //add to wishlist api
    @FormUrlEncoded
    @POST("product/addToWishlist")
    Call<AddToWishlistAPIResponse> addToWishList(@Field("customer_id") String customer_id,
                                                 @Field("product_id") String product_id,
                                                 @Field("qty") String qty);

    //move cart item to wishlist api
    @FormUrlEncoded
    @POST("product/addtowishlist")
    Call<GetCartItemCountAPIResponse> addToWishList(@Field("product_id") String product_id,
                                                    @Field("customer_id") String customer_id,
                                                    @Field("cart_id") String cart_id,
                                                    @Field("item_id") String item_id,
                                                    @Field("empty_flag") String empty_flag);

    //add to wishlist group item
    @FormUrlEncoded
    @POST("product/addtowishlistgroup/")
    Call<AddToWishlistAPIResponse> addToWishListGroupItem(@Field("productdetails") JSONObject productdetails);

    //add rating api
    @FormUrlEncoded
    @POST("product/saveProductReview")
    Call<AddRatingAPIResponse> addReviewAndRating(@Field("product_id") String product_id, @Field("customer_id") String customer_id,
                                                  @Field("stars") String stars, @Field("detail") String detail, @Field("title") String title, @Field("nickname") String nickname);
    //Remove wishlist product api
    @FormUrlEncoded
    @POST("product/removeWishlistProduct")
    Call<AddToCartAPIResponse> removeFromWishList(@Field("customer_id") String customer_id,
                                               @Field("product_id") String product_id);

    //Get wishList Product api
    @FormUrlEncoded
    @POST("product/showWishlist")
    Call<GetWishListAPIResponse> getWishListProduct(@Field("customer_id") String customer_id);

    //apply coupon api
    @FormUrlEncoded
    @POST("checkout/addcoupon")
    Call<GetCartItemCountAPIResponse> applyCoupon(@Field("cart_id") String cart_id,
                                                  @Field("couponcode") String couponcode);

    //get address list api
    @FormUrlEncoded
    @POST("checkout/getmultipleaddresses")
    Call<UserAddedAddressAPIResponse> getAddressList(@Field("customer_id") String customer_id);

    //get checkout details
    @FormUrlEncoded
    @POST("checkout/onestepcheckout")
    Call<CheckoutDetailAPIResponse> getCheckoutDetail(@Field("cart_id") String cart_id);

    //Place order api
    @FormUrlEncoded
    @POST("checkout/saveorder")
    Call<PlaceOrderAPIResponse> placeOrder(@Field("cart_id") String cart_id,
                                           @Field("checkoutdetails") JSONObject checkoutdetails,
                                           @Field("token") String token,
    @Field("device_type") String device_type);

    //user orders
    @FormUrlEncoded
    @POST("customer/userorders")
    Call<BuyerOrderListingAPIResponse> getUserOrder(@Field("user_id") String user_id);

    //cancel order
    @FormUrlEncoded
    @POST("checkout/cancelorder")
    Call<CancelOrderAPIResponse> cancelOrder(
            @Field("order_id") String order_id);

    //get order detail
    @FormUrlEncoded
    @POST("customer/userorderdetails")
    Call<PlacedOrderAPIResponse> getOrderDetail(
            @Field("order_id") String order_id,
            @Field("order_no") String order_no);

    //get track order data
    @FormUrlEncoded
    @POST("product/trackorder")
    Call<TrackOrderAPIResponse> getTrackOrderData(
            @Field("order_id") String order_id,
            @Field("email") String email);

    //App discount api call
    @FormUrlEncoded
    @POST("product/getalldiscounts")
    Call<GetAppDiscountAPIResponse> getAllDiscount(
            @Field("local") String local
    );

    /*************************Quote apis******************/
    //add quote api
    @FormUrlEncoded
    @POST("addmobilequote")
    Call<AddQuoteAPIResponse> addQutoe(
            @Field("data") JSONObject quoteObject
    );

    //post quote api
    @FormUrlEncoded
    @POST("addquote")
    Call<PostQuoteAPIResponse> postQuote(
            @Field("data") JSONObject quoteObject);

    //get quote listing
    @FormUrlEncoded
    @POST("getmobilequote")
    Call<GetQuoteAPIResponse> getQuoteListing(
            @Field("quote_id") String quote_id
    );

    //delete quote item
    @FormUrlEncoded
    @POST("deletemobilequote")
    Call<DeleteQuoteItemAPIResponse> deleteQuoteItem(
            @Field("item_id") String item_id
    );
}
