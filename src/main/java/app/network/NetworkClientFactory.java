package app.network;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app: Retrofit's ApiService and Glide's image loader share it.
 */
public final class NetworkClientFactory {
    private static OkHttpClient client;

    private NetworkClientFactory() {
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().hostnameVerifier(new SystemHostnameVerifier()).build();
        }
        return client;
    }
}
