/*
 * Makes Glide fetch GlideUrl images as InputStreams through the OkHttpClient from
 * NetworkClientFactory, so image downloads share that client's settings. The @GlideModule
 * annotation lets Glide's annotation processor find this AppGlideModule.
 */
package com.selveno.baghstore.server;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import app.network.NetworkClientFactory;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide
            glide, Registry registry) {
        OkHttpClient client = NetworkClientFactory.getClient();
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
        // replace removes Glide's default loaders for this model and data pair, so only the OkHttp
        // loader serves them.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
