/*
 * Declares the store backend's HTTP endpoints as a Retrofit interface. Retrofit builds an
 * implementation whose methods each return an unexecuted Call, and nothing is sent until the
 * caller executes or enqueues it. Form-encoded POST methods send their @Field arguments as the
 * request body, while @Path arguments are placed into the URL; a null path value makes Retrofit
 * throw when the request is built. Replies are converted into the listed model types by the
 * converter configured on the Retrofit instance. Path prefixes group the endpoints into user,
 * book, message and payment areas, each with its own version tag.
 */
package app.network;

import com.selveno.baghstore.Models.AllBookModel;
import com.selveno.baghstore.Models.AllWriterModel;
import com.selveno.baghstore.Models.BasketInfoModel;
import com.selveno.baghstore.Models.BookInfoModel;
import com.selveno.baghstore.Models.BookMainModel;
import com.selveno.baghstore.Models.BookModel;
import com.selveno.baghstore.Models.CommentModel;
import com.selveno.baghstore.Models.DetailsWriterModel;
import com.selveno.baghstore.Models.LibraryModel;
import com.selveno.baghstore.Models.MainDataModel;
import com.selveno.baghstore.Models.MessageInfoModel;
import com.selveno.baghstore.Models.MessageModel;
import com.selveno.baghstore.Models.NoticeModel;
import com.selveno.baghstore.Models.PdfInfoModel;
import com.selveno.baghstore.Models.PhysicalProduct;
import com.selveno.baghstore.Models.ProfileModel;
import com.selveno.baghstore.Models.ResponseEditProfileModel;
import com.selveno.baghstore.Models.SettingModel;
import com.selveno.baghstore.Models.SignInModel;
import com.selveno.baghstore.Models.SignUpModel;
import com.selveno.baghstore.Models.SplashModel;
import com.selveno.baghstore.Models.SuccessModel;
import com.selveno.baghstore.Models.WalletInfoModel;
import com.selveno.baghstore.Models.WriterModel;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * Returns a list rather than a single model, so callers read the sign-up result from the list
     * elements; random is sent as the decimal text of the int.
     */
    @POST("user_v3_6/sign_up")
    @FormUrlEncoded
    Call<List<SignUpModel>> signUp(
            @Field("user_id") String id,
            @Field("serial_number") String serial_number,
            @Field("random") int random,
            @Field("device") String device
    );

    /**
     * The only method here that adds an explicit Accept header for JSON; it also sends the
     * installed app version under user_app_version.
     */
    @Headers({"Accept: application/json"})
    @POST("user_v3_6/splash")
    @FormUrlEncoded
    Call<SplashModel> getSplash(
            @Field("user_id") String id,
            @Field("serial_number") String serial_number,
            @Field("user_app_version") String version,
            @Field("device") String device
    );

    /**
     * Takes no arguments and is the one endpoint under the user_v3_5 prefix rather than user_v3_6.
     */
    @GET("user_v3_5/main_data")
    Call<MainDataModel> getMainData();

    @GET("book_v3_6/books_writer/{writer_id}")
    Call<List<BookModel>> getWriterBooks(@Path("writer_id") Integer writerId);


    @GET("book_v3_6/similar_book/{book_id}")
    Call<List<BookModel>> getSimilarBooks(@Path("book_id") String bookId);

    @POST("book_v3_6/writer_info")
    @FormUrlEncoded
    Call<List<DetailsWriterModel>> getWriterInfo(
            @Field("user_id") String userId,
            @Field("writer_id") Integer writerId
    );

    /**
     * page becomes a path segment, so fetching page 3 requests book_v3_6/all_writer/3.
     */
    @GET("book_v3_6/all_writer/{page}")
    Call<AllWriterModel> getAllWriters(@Path("page") int page);

    @POST("book_v3_6/writer_like")
    @FormUrlEncoded
    Call<SuccessModel> likeWriter(
            @Field("user_id") String userId,
            @Field("writer_id") Integer writerId
    );

    /**
     * Both the search text and the category id travel as path segments, so Retrofit
     * percent-encodes them; a space in the query is sent as %20.
     */
    @GET("book_v3_6/search_books/{name_search}/{category_search}")
    Call<List<BookMainModel>> searchBooks(
            @Path("name_search") String query,
            @Path("category_search") String categoryId
    );

    @GET("book_v3_6/search_writers/{name_search}/{user_id}")
    Call<List<WriterModel>> searchWriters(
            @Path("name_search") String query,
            @Path("user_id") String userId
    );

    @GET("book_v3_6/all_books_by_category/{num}/{page}/{sort}")
    Call<AllBookModel> getBooksByCategory(
            @Path("page") int page,
            @Path("num") String categoryId,
            @Path("sort") String sortType
    );


    /**
     * Reports the book version the user now holds with a GET that carries all three values in the
     * path, so no body is sent.
     */
    @GET("user_v3_6/update_user_book_version/{user_id}/{book_id}/{user_book_version}")
    Call<SuccessModel> updateBookVersion(
            @Path("user_id") String userId,
            @Path("book_id") String bookId,
            @Path("user_book_version") String usingVersion
    );

    @GET("user_v3_6/page_number/{user_id}/{book_id}/{user_book_page}")
    Call<SuccessModel> updateReadingPage(
            @Path("user_id") String userId,
            @Path("book_id") String bookId,
            @Path("user_book_page") String pageNumber
    );

    /**
     * A POST that declares no fields or path values, so this method adds nothing user-specific to
     * the request.
     */
    @POST("user_v3_6/mylibrary")
    Call<List<LibraryModel>> getLibrary();

    @POST("book_v3_6/read_book")
    @FormUrlEncoded
    Call<PdfInfoModel> readBook(
            @Field("user_id") String userId,
            @Field("book_id") String bookId
    );

    /**
     * Returns the raw OkHttp ResponseBody instead of a converted model, so the caller reads the
     * bytes itself and must close the body; the int argument is sent as the book_id field.
     */
    @POST("encrypt/download_file")
    @FormUrlEncoded
    Call<ResponseBody> downloadFile(
            @Field("book_id") int userId
    );

    /**
     * The second argument is sent under the form field name book_id.
     */
    @POST("user_v3_6/unactive")
    @FormUrlEncoded
    Call<SuccessModel> deactivateUser(
            @Field("user_id") String userId,
            @Field("book_id") String reason
    );

    @POST("user_v3_6/sign_in")
    @FormUrlEncoded
    Call<SignInModel> signIn(
            @Field("user_id") String userId,
            @Field("serial_number") String serialNumber,
            @Field("device") String device
    );

    @POST("user_v3_6/user_exit")
    @FormUrlEncoded
    Call<SuccessModel> logout(
            @Field("user_id") String userId
    );

    /**
     * Sends device details and the FCM token as seven form fields; Retrofit leaves out any field
     * whose value is null rather than sending it empty.
     */
    @POST("user_v3_6/get_data_android")
    @FormUrlEncoded
    Call<SuccessModel> sendDeviceData(
            @Field("user_id") String userId,
            @Field("android_device") String androidDevice,
            @Field("android_sdk") String androidSdk,
            @Field("android_brand") String androidBrand,
            @Field("android_version") String androidVersion,
            @Field("serial_number") String serialNumber,
            @Field("fcm_token") String fcmToken
    );

    /**
     * productKey fills the whole last path segment, so the caller chooses which user_v3_6 endpoint
     * is reached.
     */
    @GET("user_v3_6/{product_key}")
    Call<List<PhysicalProduct>> getPhysicalProducts(@Path("product_key") String productKey);

    /**
     * The Boolean is sent as its text, true or false; a null value drops the field from the body.
     */
    @POST("user_v3_6/set_user_dark_mode")
    @FormUrlEncoded
    Call<SuccessModel> setDarkMode(
            @Field("user_id") String userId,
            @Field("user_dark_mode") Boolean darkMode
    );

    /**
     * All six profile values are sent as text fields, including age and gender.
     */
    @POST("user_v3_6/edit_user_profile")
    @FormUrlEncoded
    Call<ResponseEditProfileModel> editProfile(
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("user_age") String userAge,
            @Field("user_gender") String userGender,
            @Field("user_email") String userEmail,
            @Field("user_nick_name") String userNickName
    );

    @GET("user_v3_6/get_user_settings/{user_id}")
    Call<SettingModel> getUserSettings(@Path("user_id") String userId);

    /**
     * Looks the profile up by a phone number placed in the URL path.
     */
    @GET("user_v3_6/profile/{phone_number}")
    Call<ProfileModel> getProfile(@Path("phone_number") String phoneNumber);


    @POST("message_v3_6/create_new_group")
    @FormUrlEncoded
    Call<SuccessModel> createMessageGroup(
            @Field("user_id") String userId,
            @Field("message_group_subject") String subject,
            @Field("message_group_description") String description
    );

    /**
     * rate is a Float sent as its Java text, so 4.5f becomes 4.5 in the form body.
     */
    @POST("message_v3_6/send_comment_book")
    @FormUrlEncoded
    Call<SuccessModel> sendComment(
            @Field("book_id") String bookId,
            @Field("user_id") String userId,
            @Field("comment_rate") Float rate,
            @Field("comment_description") String description
    );

    @POST("message_v3_6/send_reply_comment_book")
    @FormUrlEncoded
    Call<SuccessModel> sendCommentReply(
            @Field("user_id") String userId,
            @Field("comment_id") String commentId,
            @Field("description") String description
    );

    @GET("message_v3_6/notice/{user_id}")
    Call<List<NoticeModel>> getNotices(@Path("user_id") String userId);


    @GET("message_v3_6/receive_group/{user_id}")
    Call<List<MessageModel>> getMessageGroups(@Path("user_id") String userId);

    @GET("book_v3_6/book_writers/{book_id}")
    Call<List<DetailsWriterModel>> getBookWriters(@Path("book_id") String bookId);

    @POST("book_v3_6/book_info")
    @FormUrlEncoded
    Call<BookInfoModel> getBookInfo(
            @Field("user_id") String userId,
            @Field("book_id") String bookId
    );

    /**
     * Reads a message group by its int id together with the user id, whereas sendMessage below
     * posts to a group without any user field.
     */
    @POST("message_v3_6/receive_message")
    @FormUrlEncoded
    Call<List<MessageInfoModel>> getMessages(
            @Field("message_group_id") int id,
            @Field("user_id") String userId
    );

    @POST("message_v3_6/send_new_message")
    @FormUrlEncoded
    Call<SuccessModel> sendMessage(
            @Field("message_group_id") int messageId,
            @Field("message_description") String description
    );


    @POST("message_v3_6/comment_like")
    @FormUrlEncoded
    Call<SuccessModel> likeComment(
            @Field("user_id") String userId,
            @Field("comment_id") String commentId
    );

    @POST("message_v3_6/comment_reply_like")
    @FormUrlEncoded
    Call<SuccessModel> likeCommentReply(
            @Field("user_id") String userId,
            @Field("comment_reply_id") String commentId
    );

    /**
     * key is passed unchanged as the third path segment, after the user and book ids.
     */
    @GET("message_v3_6/receive_comment_book/{user_id}/{book_id}/{key}")
    Call<List<CommentModel>> getBookComments(
            @Path("user_id") String userId,
            @Path("book_id") String bookId,
            @Path("key") String key
    );


    /**
     * Payment endpoints use the payment_v3_7 prefix, one version above the user and book
     * endpoints.
     */
    @POST("payment_v3_7/get_basket")
    @FormUrlEncoded
    Call<List<BookMainModel>> getBasket(@Field("user_id") String userId);

    /**
     * Sends the discount code along with the user id; the basket info comes back as a list.
     */
    @POST("payment_v3_7/basket_info")
    @FormUrlEncoded
    Call<List<BasketInfoModel>> getBasketInfo(
            @Field("user_id") String userId,
            @Field("discount_code") String discountCode
    );

    /**
     * Adding and removing books both decode the reply as SettingModel, not SuccessModel; here the
     * book id is an int, while removeFromBasket takes it as a String.
     */
    @POST("payment_v3_7/add_basket")
    @FormUrlEncoded
    Call<SettingModel> addToBasket(
            @Field("user_id") String userId,
            @Field("book_id") int bookId,
            @Field("path") String path
    );

    @POST("payment_v3_7/delete_basket")
    @FormUrlEncoded
    Call<SettingModel> removeFromBasket(
            @Field("user_id") String userId,
            @Field("book_id") String bookId
    );

    @POST("payment_v3_7/walletInfo")
    @FormUrlEncoded
    Call<WalletInfoModel> getWalletInfo(
            @Field("user_id") String userId
    );

    /**
     * Pays from the wallet by sending only the user id and a discount code; no book ids appear in
     * this request.
     */
    @POST("payment_v3_7/walletPayment")
    @FormUrlEncoded
    Call<SuccessModel> payWithWallet(
            @Field("user_id") String userId,
            @Field("discount_code") String discountCode
    );
}
