package com.selveno.baghstore.server;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.bumptech.glide.k_2;

import app.request.a_2;

import app.network.NetworkClientFactory;

import i9.u_2;

/**
 * Registers Glide's OkHttp integration factory, built on the client from NetworkClientFactory, so
 * image requests use that client.
 */
public class MyGlideModule extends a_2 {
    @Override
    public final void b(Context context, c_2
            glide, k_2 registry) {
        u_2 client = NetworkClientFactory.getClient();
        b_2.a_2 factory = new b_2.a_2(client);
        registry.k(factory);
    }
}
