package com.pelteria.network.api;

import com.pelteria.network.apiResponse.getGetCategoryResponse.GetCategoryListAPIResponse;
import com.pelteria.network.apiResponse.getProductReviewAPIResponse.GetProductReviewAPIResponse;
import com.pelteria.network.apiResponse.latestProductAPIResponse.LatestProductAPIResponse;
import com.pelteria.network.apiResponse.mainCategory.MainCategoryAPIResponse;
import com.pelteria.network.apiResponse.ourCategoriesAPIResponse.OurCategoriesAPIResponse;
import com.pelteria.network.apiResponse.productDetil.ProductDetailAPIResponse;
import com.pelteria.network.apiResponse.searchProductAPIResponse.SearchProductAPIResponse;
import com.pelteria.network.apiResponse.sliderImage.SliderImageAPIResponse;
import com.pelteria.network.apiResponse.topAPIResponse.GetTopLevelCategoriesAPIResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getAllBrandProduct and getAllProduct both post to product/getallproducts. The first sends
 * brand_id with no page_num; the second sends category_id and page_num. getLatestProduct posts to
 * product/getHomepageBlocks, which Common.getBlogs also uses with only id and customer_id. The
 * wire keys come from the annotations: minprice goes as min_price and user_id as customer_id.
 * Prices and page numbers are strings, sent exactly as
 * the caller formats them. A null argument leaves its key out of the form. For example, a null
 * category_id sends no category_id at all.
 */
public interface ProductAPIEndPoint {
    //get brand products
    @FormUrlEncoded
    @POST("product/getallproducts")
    Call<LatestProductAPIResponse> getAllBrandProduct(@Field("brand_id") String brand_id,
                                                 @Field("min_price") String minprice,
                                                 @Field("max_price") String maxprice,
                                                 @Field("customer_id") String customer_id);

    //get category list
    @FormUrlEncoded
    @POST("product/getallcategories")
    Call<GetCategoryListAPIResponse> getCategory(@Field("locale") String locale);
    //get gettopLevel Category list
    @FormUrlEncoded
    @POST("product/getTopLevelCategories")
    Call<GetTopLevelCategoriesAPIResponse> getTopLevelCategories(@Field("locale") String locale);

    //get HighLevel Category list
    @FormUrlEncoded
    @POST("product/getHighLevelCategories")
    Call<MainCategoryAPIResponse> getHighLevelCategories(@Field("locale") String locale);

    //get latest products
    @FormUrlEncoded
    @POST("product/getHomepageBlocks")
    Call<LatestProductAPIResponse> getLatestProduct(@Field("id") String id, @Field("category_id") String category_id,
                                                    @Field("min_price") String minprice, @Field("max_price") String maxprice,
                                                      @Field("page_num") String page_num, @Field("customer_id") String user_id);

    //get all products
    @FormUrlEncoded
    @POST("product/getallproducts")
    Call<LatestProductAPIResponse> getAllProduct(@Field("category_id") String category_id, @Field("min_price") String minprice, @Field("max_price") String maxprice, @Field("page_num") String page_num,@Field("customer_id") String customer_id);

    //get banner/slider images
    @FormUrlEncoded
    @POST("product/getHomesliderimages")
    Call<SliderImageAPIResponse> getSliderImage(@Field("locale") String locale);

    //get our categories
    @FormUrlEncoded
    @POST("product/getcategories")
    Call<OurCategoriesAPIResponse> getOurCategories(@Field("customer_id") String customer_id);

    //search product
    @FormUrlEncoded
    @POST("product/productsearch")
    Call<SearchProductAPIResponse> getSearchProduct(@Field("product_name") String product_name, @Field("page_num") String page_num,@Field("customer_id") String customer_id);

    //get product detail
    @FormUrlEncoded
    @POST("product/productdetails")
    Call<ProductDetailAPIResponse> getProductDetail(@Field("product_id") String product_id,@Field("customer_id") String user_id);

    //get product review
    @FormUrlEncoded
    @POST("product/listProductReview")
    Call<GetProductReviewAPIResponse> getProductReview(@Field("product_id") String product_id);

    //Get releted product
    @FormUrlEncoded
    @POST("product/getRelatedProducts")
    Call<LatestProductAPIResponse> getReletedProduct(@Field("product_id") String product_id, @Field("customer_id") String customer_id);
}
