package app.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit ApiService. The server's address is a setting: the system property
 * {@value #BASE_URL_PROPERTY}, else the app's own {@value #DEFAULT_BASE_URL}.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "baghstore.baseUrl";
    public static final String DEFAULT_BASE_URL = "https://payments.example/api/";
    private static ApiService service;

    private ApiClient() {
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static synchronized ApiService getApiService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(NetworkClientFactory.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks on the main thread, as Retrofit does on a device (its JVM default is the
                    // network thread, e.g. under Robolectric).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static ApiService getService() {
        return getApiService();
    }

    public static ApiService getInstance() {
        return getApiService();
    }

    public static ApiService getApi() {
        return getApiService();
    }
}
