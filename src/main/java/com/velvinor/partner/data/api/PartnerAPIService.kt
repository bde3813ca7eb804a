/*
 * Declares the Retrofit contract for the partner app's backend. Each suspend method is one HTTP
 * call: its annotation gives the verb and the relative path, @Path values are filled into that
 * path, @Query values are added to the URL, and @Body objects are serialized by the converter the
 * Retrofit instance was built with. Every method returns retrofit2.Response, so a non-2xx status
 * does not throw; callers must check isSuccessful and read errorBody, while transport failures
 * still surface as exceptions from the suspend call. Most paths are scoped by a business id or a
 * user id that the caller passes on every call, since the interface holds no state. Several
 * methods share a verb and path and differ only in body type or query parameters, so the server
 * sees only the payload.
 */
package com.velvinor.partner.data.api

import com.velvinor.partner.data.api.model.AcceptOrDenyOrderUpdateRequest
import com.velvinor.partner.data.api.model.AccountStatementResponse
import com.velvinor.partner.data.api.model.AddInventoryProductVariantRequest
import com.velvinor.partner.data.api.model.AddInventoryProductVariantResponse
import com.velvinor.partner.data.api.model.AddProfileAddressRequest
import com.velvinor.partner.data.api.model.AddProfileAddressResponse
import com.velvinor.partner.data.api.model.AdditionalNumberRequest
import com.velvinor.partner.data.api.model.AdditionalNumberUpdateRequest
import com.velvinor.partner.data.api.model.AddressByGstinRequest
import com.velvinor.partner.data.api.model.AddressByGstinResponse
import com.velvinor.partner.data.api.model.AlreadyRequestedResponse
import com.velvinor.partner.data.api.model.AlternateNumberResponse
import com.velvinor.partner.data.api.model.AppVersionResponse
import com.velvinor.partner.data.api.model.CartItemCountResponse
import com.velvinor.partner.data.api.model.CartItemRequest
import com.velvinor.partner.data.api.model.CartRequest
import com.velvinor.partner.data.api.model.CartResponse
import com.velvinor.partner.data.api.model.CategoryPathResponse
import com.velvinor.partner.data.api.model.CategoryResponse
import com.velvinor.partner.data.api.model.ChallanResponse
import com.velvinor.partner.data.api.model.ChangeProfilePasswordRequest
import com.velvinor.partner.data.api.model.ClosingBalanceResponse
import com.velvinor.partner.data.api.model.ConfirmFarmerRequest
import com.velvinor.partner.data.api.model.CreateCartResponse
import com.velvinor.partner.data.api.model.CreatePartnerDukanResponse
import com.velvinor.partner.data.api.model.CreditStateResponse
import com.velvinor.partner.data.api.model.DashboardConfigResponse
import com.velvinor.partner.data.api.model.DefaultProfileAddressRequest
import com.velvinor.partner.data.api.model.DeviceDetailRequest
import com.velvinor.partner.data.api.model.DistrictResponse
import com.velvinor.partner.data.api.model.DukaanProductCompanyResponse
import com.velvinor.partner.data.api.model.DukaanProductResponse
import com.velvinor.partner.data.api.model.EditProfileAddressRequest
import com.velvinor.partner.data.api.model.EditProfileRequest
import com.velvinor.partner.data.api.model.FarmerRequestResponse
import com.velvinor.partner.data.api.model.FeedbackRequestData
import com.velvinor.partner.data.api.model.PelraVexBannerResponse
import com.velvinor.partner.data.api.model.PelraVexBannerVisibilityUpdateRequest
import com.velvinor.partner.data.api.model.PelraVexTokenResponse
import com.velvinor.partner.data.api.model.PelravexCreditDetailResponse
import com.velvinor.partner.data.api.model.FlashSaleBannerResponse
import com.velvinor.partner.data.api.model.GenericResponse
import com.velvinor.partner.data.api.model.GeoLocalityResponse
import com.velvinor.partner.data.api.model.InAppReviewRatingRequest
import com.velvinor.partner.data.api.model.InAppReviewRatingResponse
import com.velvinor.partner.data.api.model.InventoryProductVariantResponse
import com.velvinor.partner.data.api.model.LegalInformationResponse
import com.velvinor.partner.data.api.model.LocalityResponse
import com.velvinor.partner.data.api.model.LoginRequest
import com.velvinor.partner.data.api.model.LoginResponse
import com.velvinor.partner.data.api.model.NearByRetailerProductResponse
import com.velvinor.partner.data.api.model.NotificationRequestResponse
import com.velvinor.partner.data.api.model.OneTimePasswordRequest
import com.velvinor.partner.data.api.model.OneTimePasswordResponse
import com.velvinor.partner.data.api.model.OrderDetailsResponse
import com.velvinor.partner.data.api.model.OrderFeedbackRequestData
import com.velvinor.partner.data.api.model.OrderFeedbackVisibilityResponse
import com.velvinor.partner.data.api.model.OrderIdRequest
import com.velvinor.partner.data.api.model.OrderIdResponse
import com.velvinor.partner.data.api.model.OrderPackageDiscardRequest
import com.velvinor.partner.data.api.model.OrderRequest
import com.velvinor.partner.data.api.model.OrderResultResponse
import com.velvinor.partner.data.api.model.OrderSummaryResponse
import com.velvinor.partner.data.api.model.OrderUpdateResponse
import com.velvinor.partner.data.api.model.PODPaymentMethodResponse
import com.velvinor.partner.data.api.model.PartnerDukanCreateRequest
import com.velvinor.partner.data.api.model.PartnerDukanImageDataResponse
import com.velvinor.partner.data.api.model.PartnerDukanImageRequestData
import com.velvinor.partner.data.api.model.PartnerDukanRetailerResponse
import com.velvinor.partner.data.api.model.PartnerDukanStatusResponse
import com.velvinor.partner.data.api.model.PaymentResponse
import com.velvinor.partner.data.api.model.PhoneNumberVerificationRequest
import com.velvinor.partner.data.api.model.PhoneNumberVerificationResponse
import com.velvinor.partner.data.api.model.PopularProductResponse
import com.velvinor.partner.data.api.model.ProductDetailsResponse
import com.velvinor.partner.data.api.model.ProductOfCategoryResponse
import com.velvinor.partner.data.api.model.ProductPackageResponse
import com.velvinor.partner.data.api.model.ProductRequestDetailResponse
import com.velvinor.partner.data.api.model.ProductRequestResponse
import com.velvinor.partner.data.api.model.ProductSearchResponse
import com.velvinor.partner.data.api.model.ProductsRecentlyBoughtResponse
import com.velvinor.partner.data.api.model.ProfileAddressResponse
import com.velvinor.partner.data.api.model.ProfileResponse
import com.velvinor.partner.data.api.model.PromotedCategoryProductResponse
import com.velvinor.partner.data.api.model.PromotionBannerItemResponse
import com.velvinor.partner.data.api.model.PromotionReactionRequest
import com.velvinor.partner.data.api.model.PromotionResponse
import com.velvinor.partner.data.api.model.ReactivationRequest
import com.velvinor.partner.data.api.model.RecommendedProductResponse
import com.velvinor.partner.data.api.model.RemoveProfileAddressRequest
import com.velvinor.partner.data.api.model.RequestedProductResponse
import com.velvinor.partner.data.api.model.SchemeRequest
import com.velvinor.partner.data.api.model.SendAcceptPrivacyPolicyRequest
import com.velvinor.partner.data.api.model.ShopImageUpdateRequest
import com.velvinor.partner.data.api.model.ShopImageUpdateResponse
import com.velvinor.partner.data.api.model.ShopOwnerUpdateRequest
import com.velvinor.partner.data.api.model.ShopResponse
import com.velvinor.partner.data.api.model.ShopStatusResponse
import com.velvinor.partner.data.api.model.ShopStatusesUpdateRequest
import com.velvinor.partner.data.api.model.SignUpRequest
import com.velvinor.partner.data.api.model.SignUpResponse
import com.velvinor.partner.data.api.model.StateResponse
import com.velvinor.partner.data.api.model.SubDistrictResponse
import com.velvinor.partner.data.api.model.TransactionFailedRequest
import com.velvinor.partner.data.api.model.TransactionPaidRequest
import com.velvinor.partner.data.api.model.UnAvailableProductRequest
import com.velvinor.partner.data.api.model.UpdateBusinessPolicyBannerRequest
import com.velvinor.partner.data.api.model.UpdateCartRequest
import com.velvinor.partner.data.api.model.UpdateInventoryProductVariantRequest
import com.velvinor.partner.data.api.model.UpdateProductRequest
import com.velvinor.partner.data.api.model.UpdateProductRequestResponse
import com.velvinor.partner.data.api.model.UserActivityRequest
import com.velvinor.partner.data.api.model.UserActivityResponse
import com.velvinor.partner.data.api.model.VirtualAccountResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PartnerAPIService {

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Sign up APIs

    @POST("requestotp")
    suspend fun postRequestOTPToVerifyNumber(@Body request: OneTimePasswordRequest): Response<OneTimePasswordResponse>

    /**
     * Follows postRequestOTPToVerifyNumber within sign-up, but neither method enforces that order
     * because each is an independent call; like the OTP request and sign-up, the path carries no
     * user or business id.
     */
    @POST("verifyotp")
    suspend fun postVerifyNumberByOTP(@Body request: PhoneNumberVerificationRequest): Response<PhoneNumberVerificationResponse>

    /**
     * A rejected sign-up arrives as a Response whose isSuccessful is false, not as an exception,
     * so the error body has to be read by the caller.
     */
    @POST("signup")
    suspend fun postSignUp(@Body request: SignUpRequest): Response<SignUpResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Login API

    @POST("login")
    suspend fun postLogin(@Body request: LoginRequest): Response<LoginResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Dashboard APIs

    @GET("checkVersion/{current_version}/android")
    suspend fun checkVersion(@Path("current_version") currentVersion: Int): Response<AppVersionResponse>

    /**
     * Each Float is written into the query with toString, so lat 12.5f and long 77.25f produce
     * addressFromGeolocation?lat=12.5&long=77.25; the Kotlin parameter may be named long because
     * long is not a Kotlin keyword.
     */
    @GET("addressFromGeolocation")
    suspend fun getAddressByLocation(@Query("lat") lat: Float, @Query("long") long: Float): Response<GeoLocalityResponse>

    /**
     * Reads the business-scoped dashboard path recentlyboughtproducts, which is separate from
     * getRecentlyBoughtProducts further down; that method uses a user-scoped dashboard path and
     * takes a user id instead.
     */
    @GET("businesses/{business_id}/dashboard/recentlyboughtproducts")
    suspend fun getNearByRetailerProducts(@Path("business_id") businessId: Int): Response<NearByRetailerProductResponse>

    /**
     * A null limit drops the parameter from the URL, leaving the count to the server; limit 5 for
     * business 7 produces businesses/7/recommendations?limit=5.
     */
    @GET("businesses/{business_id}/recommendations")
    suspend fun getPopularProducts(
        @Path("business_id") businessId: Int,
        @Query("limit") limit: Int?,
    ): Response<List<PopularProductResponse>>

    /**
     * Reads the matching sub-resource under fri/retailer; the same prefix is read, patched and
     * created by the next two methods and by postCreatePartnerDukan.
     */
    @GET("businesses/{business_id}/fri/retailer/matching")
    suspend fun getPartnerDukanStatus(@Path("business_id") businessId: Int): Response<PartnerDukanStatusResponse>

    /**
     * Plain GET on the fri/retailer resource, which this interface also PATCHes and POSTs with a
     * PartnerDukanCreateRequest body.
     */
    @GET("businesses/{business_id}/fri/retailer")
    suspend fun getPartnerDukanRetailerData(@Path("business_id") businessId: Int): Response<PartnerDukanRetailerResponse>

    /**
     * Sends the same PartnerDukanCreateRequest type that postCreatePartnerDukan POSTs to this
     * path, so one request type serves both creation and partial update.
     */
    @PATCH("businesses/{business_id}/fri/retailer")
    suspend fun updatePartnerDukanRetailerData(
        @Path("business_id") businessId: Int,
        @Body request: PartnerDukanCreateRequest
    ): Response<GenericResponse>

    /**
     * Response<Unit> discards any body, so the status code is the only outcome the caller gets.
     */
    @DELETE("businesses/{business_id}/usercontacts/{user_contact_id}")
    suspend fun deleteUserContact(
        @Path("business_id") businessId: Int,
        @Path("user_contact_id") userContactId: Int,
    ): Response<Unit>

    /**
     * Same path as deleteUserContact but a PATCH with a body; contacts are created by
     * postAddUserContact, which posts to the usercontacts collection without an id.
     */
    @PATCH("businesses/{business_id}/usercontacts/{user_contact_id}")
    suspend fun patchUserContact(
        @Path("business_id") businessId: Int,
        @Path("user_contact_id") userContactId: Int,
        @Body request: AdditionalNumberUpdateRequest
    ): Response<Unit>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Product APIs

    @GET("businesses/{business_id}/search")
    suspend fun searchProducts(
        @Path("business_id") businessId: Int,
        @Query("q") q: String,
    ): Response<List<ProductSearchResponse>>

    @GET("businesses/{business_id}/categories?packageStock=1&removeChild=1")
    suspend fun getCategories(@Path("business_id") businessId: Int): Response<List<CategoryResponse>>

    /**
     * Decodes a single ProductOfCategoryResponse, not a list, unlike getCategories and
     * getSubcategories.
     */
    @GET("businesses/{business_id}/categories/{category_id}/products")
    suspend fun getProductsOfCategory(
        @Path("business_id") businessId: Int,
        @Path("category_id") categoryId: Int,
    ): Response<ProductOfCategoryResponse>

    /**
     * Details and packages of one product use the same business and product ids and differ only in
     * the trailing packages segment.
     */
    @GET("businesses/{business_id}/products/{product_id}")
    suspend fun getProductDetails(
        @Path("business_id") businessId: Int,
        @Path("product_id") productId: Int,
    ): Response<ProductDetailsResponse>

    /**
     * Sibling of getProductDetails under the same product resource, returning package data in its
     * own response type.
     */
    @GET("businesses/{business_id}/products/{product_id}/packages")
    suspend fun getProductPackages(
        @Path("business_id") businessId: Int,
        @Path("product_id") productId: Int,
    ): Response<ProductPackageResponse>

    /**
     * The only category call not scoped by business; the path depends on the category id alone.
     */
    @GET("categories/{category_id}/path")
    suspend fun getCategoryPath(@Path("category_id") categoryId: Int): Response<CategoryPathResponse>

    /**
     * Only packageStock=1 is fixed here, so removeChild=1 from getCategories is not sent; business
     * 7 and category 12 produce businesses/7/categories/12?packageStock=1.
     */
    @GET("businesses/{business_id}/categories/{category_id}?packageStock=1")
    suspend fun getSubcategories(
        @Path("business_id") businessId: Int,
        @Path("category_id") categoryId: Int,
    ): Response<List<CategoryResponse>>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Order related APIs

    @POST("businesses/{business_id}/purchases")
    suspend fun placeNewOrder(
        @Path("business_id") businessId: Int,
        @Body body: OrderRequest,
    ): Response<OrderResultResponse>

    /**
     * The body is typed as a list even though one purchase id is given, using the same element
     * type that getOrders returns.
     */
    @GET("businesses/{business_id}/purchases/{purchase_id}")
    suspend fun getOrderDetails(
        @Path("business_id") businessId: Int,
        @Path("purchase_id") purchaseId: Int,
    ): Response<List<OrderDetailsResponse>>

    /**
     * Reads feedback visibility for the whole business, while addOrderFeedback POSTs feedback for
     * one purchase under a deeper path.
     */
    @GET("businesses/{business_id}/purchases/feedback")
    suspend fun getOrderFeedbackVisibility(@Path("business_id") businessId: Int): Response<OrderFeedbackVisibilityResponse>

    /**
     * Lists price modifications across the business; acceptOrDenyOrderUpdate answers them one
     * order at a time by PATCHing that order's modifiedprices path.
     */
    @GET("businesses/{business_id}/purchases/modifiedprices")
    suspend fun getOrderUpdates(
        @Path("business_id") businessId: Int,
    ): Response<List<OrderUpdateResponse>>

    /**
     * The literal additionalData=packages is always sent, and each nullable parameter is left out
     * when null; getOrders(3, null, null, 20, 40) requests
     * businesses/3/purchases?additionalData=packages&limit=20&offset=40. The search query is bound
     * to the Kotlin name orderId.
     */
    @GET("businesses/{business_id}/purchases?additionalData=packages")
    suspend fun getOrders(
        @Path("business_id") businessId: Int,
        @Query("filter") filters: String?,
        @Query("search") orderId: String?,
        @Query("limit") pageSize: Int?,
        @Query("offset") offset: Int?,
    ): Response<List<OrderDetailsResponse>>

    /**
     * Unlike getOrders, both query values are non-null here, so filter and additionalData are
     * present on every call.
     */
    @GET("businesses/{business_id}/invoices")
    suspend fun getOrderChallans(
        @Path("business_id") businessId: Int,
        @Query("filter") filters: String,
        @Query("additionalData") additionalData: String,
    ): Response<List<ChallanResponse>>

    /**
     * Not scoped by business or user; the app version travels as an integer query value, the same
     * kind of number checkVersion puts into its path.
     */
    @GET("dashboard/config")
    suspend fun getDashboardConfig(@Query("app_version") appVersion: Int): Response<DashboardConfigResponse>

    /**
     * Same verb, path and body type as abandonCart below, so the server can tell the two calls
     * apart only by the contents of the list.
     */
    @PUT("businesses/{business_id}/carts")
    suspend fun putUpdateCart(
        @Path("business_id") businessId: Int,
        @Body body: List<UpdateCartRequest>,
    ): Response<CreateCartResponse>

    /**
     * Identical HTTP shape to putUpdateCart: a PUT of a list of UpdateCartRequest, returning
     * CreateCartResponse.
     */
    @PUT("businesses/{business_id}/carts")
    suspend fun abandonCart(
        @Path("business_id") businessId: Int,
        @Body body: List<UpdateCartRequest>,
    ): Response<CreateCartResponse>

    /**
     * Creates the cart with a single CartRequest and returns the same CreateCartResponse as the
     * two PUT calls on this path.
     */
    @POST("businesses/{business_id}/carts")
    suspend fun postCreateAndSaveCart(
        @Path("business_id") businessId: Int,
        @Body body: CartRequest,
    ): Response<CreateCartResponse>

    /**
     * Annotated PATCH although the name begins with put; it targets one cart item by id and
     * returns no body.
     */
    @PATCH("businesses/{business_id}/cart_items/{cart_item_id}")
    suspend fun putUpdateCartItem(
        @Path("business_id") businessId: Int,
        @Path("cart_item_id") cartItemId: Int,
        @Body body: CartItemRequest,
    ): Response<Unit>

    /**
     * Returns only the item count through its own endpoint, so the full cart is not fetched.
     */
    @GET("businesses/{business_id}/carts/itemscount")
    suspend fun getCartCount(
        @Path("business_id") businessId: Int
    ): Response<CartItemCountResponse>

    /**
     * Shares the carts GET path with getCartItems; the Boolean is written as order_summary=true or
     * order_summary=false, and the result is decoded as OrderSummaryResponse.
     */
    @GET("businesses/{business_id}/carts")
    suspend fun getOrderSummaryItems(
        @Path("business_id") businessId: Int,
        @Query("order_summary") orderSummary: Boolean,
    ): Response<OrderSummaryResponse>

    /**
     * Same path as getOrderSummaryItems but with no query parameter, decoded as CartResponse
     * instead.
     */
    @GET("businesses/{business_id}/carts")
    suspend fun getCartItems(
        @Path("business_id") businessId: Int,
    ): Response<CartResponse>

    /**
     * The order id is a non-null Int query value, so every call sends order_id.
     */
    @GET("businesses/{business_id}/payment_methods")
    suspend fun getPaymentMethods(
        @Path("business_id") businessId: Int,
        @Query("order_id") orderId: Int,
    ): Response<PODPaymentMethodResponse>

    /**
     * Feedback on a single item needs all three ids; business 2, purchase 9 and item 4 post to
     * businesses/2/purchases/9/items/4/feedback.
     */
    @POST("businesses/{business_id}/purchases/{purchase_id}/items/{item_id}/feedback")
    suspend fun addPartnerCancellationFeedback(
        @Path("business_id") businessId: Int,
        @Path("purchase_id") purchaseId: Int,
        @Path("item_id") orderItemId: Int,
        @Body request: FeedbackRequestData,
    ): Response<GenericResponse>

    /**
     * PUT on the whole purchase resource that getOrderDetails reads with GET; the discard request
     * body is the only thing that marks this call.
     */
    @PUT("businesses/{business_id}/purchases/{purchase_id}")
    suspend fun discardOrderPackage(
        @Path("business_id") businessId: Int,
        @Path("purchase_id") purchaseId: Int,
        @Body request: OrderPackageDiscardRequest
    ): Response<Unit>

    @PATCH("businesses/{business_id}/purchases/{order_id}/modifiedprices")
    suspend fun acceptOrDenyOrderUpdate(
        @Path("business_id") businessId: Int,
        @Path("order_id") orderId: Int,
        @Body body: AcceptOrDenyOrderUpdateRequest,
    ): Response<Unit>

    /**
     * Order-level feedback, one segment shorter than the per-item path used by
     * addPartnerCancellationFeedback.
     */
    @POST("businesses/{business_id}/purchases/{purchase_id}/feedback")
    suspend fun addOrderFeedback(
        @Path("business_id") businessId: Int,
        @Path("purchase_id") purchaseId: Int,
        @Body body: OrderFeedbackRequestData,
    ): Response<GenericResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Product request related APIs

    @POST("businesses/{business_id}/order_request")
    suspend fun productRequest(
        @Path("business_id") businessId: Int,
        @Body body: UnAvailableProductRequest,
    ): Response<RequestedProductResponse>

    /**
     * PATCHes one request by id in the order_request collection that productRequest POSTs to.
     */
    @PATCH("businesses/{business_id}/order_request/{order_request_id}")
    suspend fun updateProductRequest(
        @Path("business_id") businessId: Int,
        @Path("order_request_id") orderRequestId: Int,
        @Body body: UpdateProductRequest,
    ): Response<UpdateProductRequestResponse>

    /**
     * Filters go in filter_from_set, while getNotificationCountRequest reads the same collection
     * with filter and count and decodes a different response type.
     */
    @GET("businesses/{business_id}/order_request")
    suspend fun getAllProductRequests(
        @Path("business_id") businessId: Int,
        @Query("filter_from_set") filters: String,
    ): Response<ProductRequestResponse>

    @GET("businesses/{business_id}/order_request/{order_request}")
    suspend fun getProductRequest(
        @Path("business_id") businessId: Int,
        @Path("order_request") requestId: Int,
    ): Response<ProductRequestDetailResponse>

    /**
     * Scoped by product rather than by request id, and answers with AlreadyRequestedResponse.
     */
    @GET("businesses/{business_id}/products/{product_id}/order_request")
    suspend fun getIsProductAlreadyRequested(
        @Path("business_id") businessId: Int,
        @Path("product_id") productId: Int,
    ): Response<AlreadyRequestedResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Profile related API

    @GET("users/{user_id}/addresses")
    suspend fun getProfileShippingAddresses(
        @Path("user_id") userId: Int
    ): Response<List<ProfileAddressResponse>>

    /**
     * The same PUT path as putRemoveProfileShippingAddress; only the body type,
     * EditProfileAddressRequest or RemoveProfileAddressRequest, separates editing from removal.
     */
    @PUT("users/{user_id}/addresses/{address_id}")
    suspend fun putEditProfileShippingAddress(
        @Path("user_id") userId: Int,
        @Path("address_id") addressId: Int,
        @Body request: EditProfileAddressRequest
    ): Response<Unit>

    /**
     * Removal is a PUT with a RemoveProfileAddressRequest body, not an HTTP DELETE, on the same
     * path used for edits.
     */
    @PUT("users/{user_id}/addresses/{address_id}")
    suspend fun putRemoveProfileShippingAddress(
        @Path("user_id") userId: Int,
        @Path("address_id") addressId: Int,
        @Body request: RemoveProfileAddressRequest
    ): Response<Unit>

    /**
     * The default flag is set through a separate default sub-resource of the address, with its own
     * request type.
     */
    @PUT("users/{user_id}/addresses/{address_id}/default")
    suspend fun putDefaultProfileShippingAddress(
        @Path("user_id") userId: Int,
        @Path("address_id") addressId: Int,
        @Body request: DefaultProfileAddressRequest
    ): Response<Unit>

    /**
     * POSTs to the user's address collection without an address id and returns
     * AddProfileAddressResponse.
     */
    @POST("users/{user_id}/addresses")
    suspend fun postAddProfileShippingAddress(
        @Path("user_id") userId: Int,
        @Body request: AddProfileAddressRequest
    ): Response<AddProfileAddressResponse>

    /**
     * A POST that carries the lookup in the body; the path has no user or business id.
     */
    @POST("dealerDetailUsingGSTIN")
    suspend fun postGetAddressByGstin(
        @Body request: AddressByGstinRequest
    ): Response<AddressByGstinResponse>

    /**
     * Creates a contact under the business; deleteUserContact and patchUserContact then address it
     * by its id.
     */
    @POST("businesses/{business_id}/usercontacts")
    suspend fun postAddUserContact(
        @Path("business_id") businessId: Int,
        @Body request: AdditionalNumberRequest
    ): Response<AlternateNumberResponse>

    /**
     * The three location calls share one endpoint: no query returns states, state alone returns
     * districts, and state plus district return sub-districts, each decoded as its own list type.
     */
    @GET("stateDistrictSubDistrictList")
    suspend fun getStates(): Response<List<StateResponse>>

    /**
     * The state name is a String query value, and Retrofit percent-encodes characters such as
     * spaces.
     */
    @GET("stateDistrictSubDistrictList")
    suspend fun getDistricts(@Query("state") stateName: String): Response<List<DistrictResponse>>

    /**
     * Both names are required, so a missing district cannot be expressed; each non-null value is
     * always sent.
     */
    @GET("stateDistrictSubDistrictList")
    suspend fun getSubDistricts(
        @Query("state") stateName: String,
        @Query("district") districtName: String,
    ): Response<List<SubDistrictResponse>>

    /**
     * The Int pincode is written with toString, so 400001 produces localityFromPincode/400001.
     */
    @GET("localityFromPincode/{pincode}")
    suspend fun getLocality(@Path("pincode") pincode: Int): Response<LocalityResponse>

    /**
     * Decodes a list of ProfileResponse for a single user id.
     */
    @GET("users/{user_id}")
    suspend fun getProfile(@Path("user_id") userId: Int): Response<List<ProfileResponse>>

    /**
     * PUT on users/{user_id} is shared with updateProfilePassword and updateBusinessPolicyBanner;
     * the body type alone distinguishes the three updates.
     */
    @PUT("users/{user_id}")
    suspend fun updateProfile(
        @Path("user_id") userId: Int,
        @Body body: EditProfileRequest,
    ): Response<Unit>

    /**
     * Registers the device under the user, with DeviceDetailRequest as the body and no response
     * body.
     */
    @POST("users/{user_id}/devices")
    suspend fun registerDeviceToken(
        @Path("user_id") userId: Int,
        @Body body: DeviceDetailRequest,
    ): Response<Unit>

    /**
     * POSTs to an accept_privacy_policy sub-resource of the user and returns no body.
     */
    @POST("users/{user_id}/accept_privacy_policy")
    suspend fun sendAcceptPrivacyPolicy(
        @Path("user_id") userId: Int,
        @Body body: SendAcceptPrivacyPolicyRequest,
    ): Response<Unit>

    /**
     * Same PUT path as updateProfile, sending ChangeProfilePasswordRequest as the body.
     */
    @PUT("users/{user_id}")
    suspend fun updateProfilePassword(
        @Path("user_id") userId: Int,
        @Body body: ChangeProfilePasswordRequest
    ): Response<Unit>

    /**
     * Posts to logs with no user or business id in the path.
     */
    @POST("logs")
    suspend fun requestForAccountReactivation(
        @Body body: ReactivationRequest,
    ): Response<Unit>

    /**
     * The body is declared before the path parameter; Retrofit binds arguments by annotation, so
     * this order does not change the URL.
     */
    @POST("users/{user_id}/activities")
    suspend fun requestForUserActivity(
        @Body body: UserActivityRequest, @Path("user_id") userId: Int
    ): Response<UserActivityResponse>

    /**
     * A third PUT on users/{user_id}, with UpdateBusinessPolicyBannerRequest as the body.
     */
    @PUT("users/{user_id}")
    suspend fun updateBusinessPolicyBanner(
        @Path("user_id") userId: Int,
        @Body body: UpdateBusinessPolicyBannerRequest
    ): Response<Unit>

    /**
     * The order id here is a String, unlike the Int purchase ids in the order group.
     */
    @PATCH("businesses/{business_id}/farmersorders/{order_id}")
    suspend fun confirmFarmerRequest(
        @Path("business_id") businessId: Int,
        @Path("order_id") orderId: String,
        @Body body: ConfirmFarmerRequest,
    ): Response<Unit>


    /**
     * Fetches one request by String id but decodes the same FarmerRequestResponse type as the
     * paged list below.
     */
    @GET("businesses/{business_id}/farmersorders/{request_id}")
    suspend fun getFarmerRequestsById(
        @Path("business_id") businessId: Int,
        @Path("request_id") requestId: String,
    ): Response<FarmerRequestResponse>

    /**
     * A null limit or offset is dropped from the URL, but filter is non-null and is always sent.
     */
    @GET("businesses/{business_id}/farmersorders")
    suspend fun getFarmerRequests(
        @Path("business_id") businessId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("filter") filter: String,
    ): Response<FarmerRequestResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Payment APIs

    @GET("businesses/{business_id}/outgoingpayments")
    suspend fun getPayments(
        @Path("business_id") businessId: Int,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("sort_format") sortFormat: String
    ): Response<List<PaymentResponse>>

    /**
     * Creates an outgoing payment from an OrderIdRequest and returns OrderIdResponse; the three
     * PUT calls below then use a String payment id on the same collection.
     */
    @POST("businesses/{business_id}/outgoingpayments")
    suspend fun postCreatePayment(
        @Path("business_id") businessId: Int,
        @Body body: OrderIdRequest,
    ): Response<OrderIdResponse>

    /**
     * Same PUT path and the same TransactionPaidRequest body as updatePaymentStatus, so the two
     * calls are identical on the wire.
     */
    @PUT("businesses/{business_id}/outgoingpayments/{payment_id}")
    suspend fun updatePaidStatus(
        @Path("business_id") businessId: Int,
        @Path("payment_id") paymentId: String,
        @Body body: TransactionPaidRequest
    ): Response<Unit>

    /**
     * Same path as the paid update, but with TransactionFailedRequest as the body.
     */
    @PUT("businesses/{business_id}/outgoingpayments/{payment_id}")
    suspend fun updateFailedStatus(
        @Path("business_id") businessId: Int,
        @Path("payment_id") paymentId: String,
        @Body body: TransactionFailedRequest
    ): Response<Unit>

    /**
     * Matches updatePaidStatus in verb, path and body type.
     */
    @PUT("businesses/{business_id}/outgoingpayments/{payment_id}")
    suspend fun updatePaymentStatus(
        @Path("business_id") businessId: Int,
        @Path("payment_id") paymentId: String,
        @Body body: TransactionPaidRequest
    ): Response<Unit>

    /**
     * Both dates and the type are plain strings passed through unchanged, so their format is set
     * by the caller and checked only by the server.
     */
    @GET("businesses/{business_id}/statements")
    suspend fun getAccountStatement(
        @Path("business_id") businessId: Int,
        @Query("from_date") fromDate: String,
        @Query("to_date") toDate: String,
        @Query("type") type: String,
    ): Response<AccountStatementResponse>

    /**
     * Takes no query parameters; the closing balance is read for the whole business.
     */
    @GET("businesses/{business_id}/balances")
    suspend fun getClosingBalance(
        @Path("business_id") businessId: Int
    ): Response<ClosingBalanceResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // PelraVex related APIs

    @POST("user/{user_id}/credits/pelravex/token")
    suspend fun getPelravexToken(
        @Path("user_id") userId: Int
    ): Response<PelraVexTokenResponse>

    /**
     * GET on the same credits/pelravex prefix whose token call uses POST.
     */
    @GET("user/{user_id}/credits/pelravex/details")
    suspend fun getPelraVexCreditDetails(
        @Path("user_id") userId: Int
    ): Response<PelravexCreditDetailResponse>

    /**
     * PUT and GET (getPelravexBannerStatus) share this banner path.
     */
    @PUT("user/{user_id}/credits/pelravex/banner")
    suspend fun updateBannerVisibility(
        @Path("user_id") userId: Int,
        @Body request: PelraVexBannerVisibilityUpdateRequest
    ): Response<Unit>

    /**
     * Like every call in this group, the path starts with user/ rather than the users/ prefix used
     * by the profile calls.
     */
    @GET("user/{user_id}/credits/pelravex/banner")
    suspend fun getPelravexBannerStatus(
        @Path("user_id") userId: Int
    ): Response<PelraVexBannerResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Promotion related APIs

    @GET("businesses/{business_id}/inbox/messages")
    suspend fun getPromotions(
        @Path("business_id") businessId: Int,
    ): Response<List<PromotionResponse>>

    /**
     * A PUT with no body, so the path alone marks the message's status as opened.
     */
    @PUT("businesses/{business_id}/inbox/messages/{message_id}/status")
    suspend fun sendPromotionOpened(
        @Path("business_id") businessId: Int,
        @Path("message_id") messageId: Int,
    ): Response<Unit>

    /**
     * Unlike sendPromotionOpened, the reaction travels in a PromotionReactionRequest body to the
     * reactions sub-resource.
     */
    @POST("businesses/{business_id}/inbox/messages/{message_id}/reactions")
    suspend fun sendPromotionReaction(
        @Path("business_id") businessId: Int,
        @Path("message_id") messageId: Int,
        @Body request: PromotionReactionRequest,
    ): Response<Unit>

    /**
     * Reads the schemes collection as a single PromotionBannerItemResponse, not a list.
     */
    @GET("businesses/{business_id}/schemes")
    suspend fun getPromotionBannerItems(@Path("business_id") businessId: Int): Response<PromotionBannerItemResponse>

    /**
     * Posts a lead for one scheme, identified by the scheme id from the schemes collection above.
     */
    @POST("businesses/{business_id}/schemes/{scheme_id}/leads")
    suspend fun postGenerateLead(
        @Path("business_id") businessId: Int,
        @Path("scheme_id") schemeId: Int,
        @Body request: SchemeRequest,
    ): Response<Unit>

    /**
     * GET on users/{user_id}/accounts/credits; putRequestCreditIncrease sends a bodyless PUT to
     * the same path.
     */
    @GET("users/{user_id}/accounts/credits")
    suspend fun getCreditStates(@Path("user_id") userId: Int): Response<List<CreditStateResponse>>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Virtual Account related APIs

    @GET("businesses/{business_id}/virtualaccounts")
    suspend fun getVirtualAccount(@Path("business_id") businessId: Int): Response<VirtualAccountResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    @GET("users/{user_id}/dashboard/recentproducts")
    suspend fun getRecentlyBoughtProducts(
        @Path("user_id") userId: Int,
        @Query("limit") limit: Int?
    ): Response<ProductsRecentlyBoughtResponse>

    /**
     * Business-scoped recommendedproducts, a different path from the recommendations endpoint used
     * by getPopularProducts.
     */
    @GET("businesses/{business_id}/recommendedproducts")
    suspend fun getRecommendedProducts(
        @Path("business_id") businessId: Int
    ): Response<RecommendedProductResponse>

    /**
     * Decodes a plain list of strings; a null limit leaves the parameter out of the URL.
     */
    @GET("users/{user_id}/dashboard/topchemicals")
    suspend fun getPopularChemicals(
        @Path("user_id") userId: Int,
        @Query("limit") limit: Int?
    ): Response<List<String>>

    /**
     * Category-scoped top products under the user dashboard; a null limit leaves the parameter out
     * of the URL.
     */
    @GET("users/{user_id}/dashboard/topproductsbycategory/{category_id}")
    suspend fun getPromotedCategoryProducts(
        @Path("user_id") userId: Int,
        @Path("category_id") categoryId: Int,
        @Query("limit") limit: Int?
    ): Response<List<PromotedCategoryProductResponse>>

    /**
     * The three legal-document calls take no arguments and decode the same
     * LegalInformationResponse type.
     */
    @GET("terms-conditions")
    suspend fun getTermsAndConditions(
    ): Response<LegalInformationResponse>

    /**
     * Same shape as getTermsAndConditions on the business-policy path.
     */
    @GET("business-policy")
    suspend fun getBusinessPolicy(
    ): Response<LegalInformationResponse>

    /**
     * Same shape as the other legal-document calls on the privacy-policy path.
     */
    @GET("privacy-policy")
    suspend fun getPrivacyPolicy(
    ): Response<LegalInformationResponse>

    /**
     * A PUT with no body, so the credit increase is requested by the verb and path alone.
     */
    @PUT("users/{user_id}/accounts/credits")
    suspend fun putRequestCreditIncrease(@Path("user_id") userId: Int): Response<Unit>

    /**
     * Takes only the business id and decodes a single FlashSaleBannerResponse.
     */
    @GET("businesses/{business_id}/sales?")
    suspend fun getFlashSaleBannerItem(
        @Path("business_id") businessId: Int,
    ): Response<FlashSaleBannerResponse>

    /**
     * Creates a rating and returns InAppReviewRatingResponse; its id is what
     * addInAppReviewRatingDesc puts into app_rating_id.
     */
    @POST("businesses/{business_id}/app_rating")
    suspend fun addInAppReviewRating(
        @Path("business_id") businessId: Int,
        @Body body: InAppReviewRatingRequest
    ): Response<InAppReviewRatingResponse>

    /**
     * PATCHes an existing rating using the same InAppReviewRatingRequest type as creation.
     */
    @PATCH("businesses/{business_id}/app_rating/{app_rating_id}")
    suspend fun addInAppReviewRatingDesc(
        @Path("business_id") businessId: Int,
        @Path("app_rating_id") appRatingId: Int,
        @Body body: InAppReviewRatingRequest
    ): Response<InAppReviewRatingResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Partner Dukaan

    @POST("businesses/{business_id}/fri/retailer")
    suspend fun postCreatePartnerDukan(
        @Path("business_id") businessId: Int,
        @Body request: PartnerDukanCreateRequest
    ): Response<CreatePartnerDukanResponse>

    /**
     * Reads the order_request collection with filter and count; the Boolean is written as
     * count=true or count=false.
     */
    @GET("businesses/{business_id}/order_request")
    suspend fun getNotificationCountRequest(
        @Path("business_id") businessId: Int,
        @Query("filter") filters: String,
        @Query("count") count: Boolean,
    ): Response<NotificationRequestResponse>

    /**
     * Creates an image under fri/retailer; updatePartnerDukanImage then replaces it by its String
     * image id.
     */
    @POST("businesses/{business_id}/fri/retailer/images")
    suspend fun addPartnerDukanImage(
        @Path("business_id") businessId: Int,
        @Body request: PartnerDukanImageRequestData
    ): Response<PartnerDukanImageDataResponse>

    /**
     * PUT with the same PartnerDukanImageRequestData body as creation, returning the same response
     * type.
     */
    @PUT("businesses/{business_id}/fri/retailer/images/{image_id}")
    suspend fun updatePartnerDukanImage(
        @Path("business_id") businessId: Int,
        @Path("image_id") imageId: String,
        @Body request: PartnerDukanImageRequestData
    ): Response<PartnerDukanImageDataResponse>

    // ---------------------------------------------------------------------------------------------------------------------------- //

    // Dukaan Products

    @GET("fri/products/{product_id}")
    suspend fun getDukaanProduct(
        @Header("Accept-Language") lang: String,
        @Path("product_id") productId: String,
        @Query("with_product_variants") withProductVariants: String?
    ): Response<DukaanProductResponse>

    /**
     * Like every call in this group, the language is sent as an Accept-Language header on each
     * request. Each element of categories becomes its own parameter, so listOf("a", "b") sends
     * categories=a&categories=b; page and per_page are always present.
     */
    @GET("fri/products")
    suspend fun getDukaanProductVariants(
        @Header("Accept-Language") lang: String,
        @Query("with_product_variants") withProductVariants: String?,
        @Query("categories") categories: List<String>,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<List<DukaanProductResponse>>

    /**
     * The Boolean is written as also_include_out_of_stock=true or false; paging parameters are
     * required.
     */
    @GET("fri/retailer-product-variants")
    suspend fun getInventoryProductVariants(
        @Header("Accept-Language") lang: String,
        @Query("also_include_out_of_stock") withOutOfStockProduct: Boolean,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<List<InventoryProductVariantResponse>>

    /**
     * Deletes by String variant id and returns no body.
     */
    @DELETE("fri/retailer-product-variants/{retailer_product_variant_id}")
    suspend fun deleteInventoryProductVariant(
        @Header("Accept-Language") lang: String,
        @Path("retailer_product_variant_id") retailerProductVariantId: String,
    ): Response<Unit>

    /**
     * A null product_category is dropped from the URL, leaving only page and per_page.
     */
    @GET("fri/companies")
    suspend fun getDukaanProductCompanies(
        @Header("Accept-Language") lang: String,
        @Query("product_category") productCategory: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<List<DukaanProductCompanyResponse>>

    /**
     * Updates the same variant id that deleteInventoryProductVariant removes, using an
     * UpdateInventoryProductVariantRequest body.
     */
    @PATCH("fri/retailer-product-variants/{retailer_product_variant_id}")
    suspend fun patchInventoryProductVariant(
        @Header("Accept-Language") lang: String,
        @Path("retailer_product_variant_id") retailerProductVariantId: String,
        @Body request: UpdateInventoryProductVariantRequest
    ): Response<Unit>

    /**
     * POSTs to the variant collection without an id; AddInventoryProductVariantResponse carries
     * the result.
     */
    @POST("fri/retailer-product-variants")
    suspend fun postAddInventoryProductVariant(
        @Header("Accept-Language") lang: String,
        @Body request: AddInventoryProductVariantRequest
    ): Response<AddInventoryProductVariantResponse>

    /**
     * The action is a caller-supplied String placed into the path as its own segment, so the set
     * of valid actions is known only to the server.
     */
    @POST("fri/product-requests/{product_request_id}/actions/{action}")
    suspend fun postDukaanProductRequestAction(
        @Header("Accept-Language") lang: String,
        @Path("product_request_id") productRequestId: String,
        @Path("action") action: String
    ): Response<Unit>

    // The shop of the business (ShopRepository). The backend names no paths for the shop; these are
    // the stand-in's, under businesses/{business_id}/shop.

    @GET("businesses/{business_id}/shop")
    suspend fun getShopDetails(@Path("business_id") businessId: Int): Response<ShopResponse>

    /**
     * Reads the statuses sub-resource that updateShopStatuses PATCHes.
     */
    @GET("businesses/{business_id}/shop/statuses")
    suspend fun getShopStatuses(@Path("business_id") businessId: Int): Response<ShopStatusResponse>

    /**
     * A POST with no body, so the claim is expressed by the path alone.
     */
    @POST("businesses/{business_id}/shop/claim")
    suspend fun requestClaimShop(@Path("business_id") businessId: Int): Response<Unit>

    /**
     * The only shop call that needs a shop id in addition to the business id.
     */
    @PATCH("businesses/{business_id}/shop/{shop_id}/owner")
    suspend fun updateShopOwner(
        @Path("business_id") businessId: Int,
        @Path("shop_id") shopId: Int,
        @Body request: ShopOwnerUpdateRequest
    ): Response<Unit>

    /**
     * Creates a shop image; replaceShopImage then addresses it by its String image id.
     */
    @POST("businesses/{business_id}/shop/images")
    suspend fun createShopImage(
        @Path("business_id") businessId: Int,
        @Body request: ShopImageUpdateRequest
    ): Response<ShopImageUpdateResponse>

    /**
     * PUT with the same ShopImageUpdateRequest body and response type as createShopImage.
     */
    @PUT("businesses/{business_id}/shop/images/{image_id}")
    suspend fun replaceShopImage(
        @Path("business_id") businessId: Int,
        @Path("image_id") imageId: String,
        @Body request: ShopImageUpdateRequest
    ): Response<ShopImageUpdateResponse>

    /** Reports the shop's boarding and profile statuses (UpdateShopStatusesWorker). */
    @PATCH("businesses/{business_id}/shop/statuses")
    suspend fun updateShopStatuses(
        @Path("business_id") businessId: Int,
        @Body body: ShopStatusesUpdateRequest
    ): Response<Unit>

}
