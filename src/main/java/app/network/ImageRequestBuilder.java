/*
 * Subclasses Glide's RequestBuilder and overrides its chainable methods so that each result is
 * cast to ImageRequestBuilder, which lets a chain of calls keep this type. The constructor hands
 * Glide, the request manager, the class and the context straight to the superclass. Several
 * overrides do not call the super method of the same name: b goes to E_2, clone and f_5 go to G_2,
 * J and K go to L, and A goes to z. m sets the inherited flag w and returns this. A delegate that
 * returned another type would make the cast throw ClassCastException.
 */
package app.network;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import bitmap.BitmapTransform;
import bitmap.DownsampleStrategy;

import options.Option;

import request.BaseRequestOptions;
import request.RequestListener;

import signature.ObjectKey;

import source.ImageSource;

import thread.DiskCacheStrategy;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final BaseRequestOptions A(BitmapTransform transform) {
        // Applies the transform through z with true, as ImageOptions.A does.
        return (ImageRequestBuilder) z(transform, true);
    }

    @Override
    public final RequestBuilder J(String str) {
        // The String load and the ImageSource load share the inherited L, with the overload picked
        // by the argument type.
        return (ImageRequestBuilder) L(str);
    }

    @Override
    public final RequestBuilder K(ImageSource source) {
        return (ImageRequestBuilder) L(source);
    }

    @Override
    public final BaseRequestOptions C() {
        return (ImageRequestBuilder) super.C();
    }

    @Override
    public final RequestBuilder D(RequestListener listener) {
        return (ImageRequestBuilder) super.D(listener);
    }

    @Override
    public final RequestBuilder E_2(BaseRequestOptions options) {
        return (ImageRequestBuilder) super.E_2(options);
    }

    @Override
    public final RequestBuilder G_2() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions options) {
        // Goes through super.E_2, the same path as the E_2 override above, so b and E_2 act alike.
        return (ImageRequestBuilder) super.E_2(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone and f_5 both use G_2, so together with G_2 itself all three return the same kind
        // of result.
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final BaseRequestOptions e() {
        return (ImageRequestBuilder) super.e();
    }

    @Override
    public final BaseRequestOptions f_5() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final BaseRequestOptions h(Class cls) {
        return (ImageRequestBuilder) super.h(cls);
    }

    @Override
    public final BaseRequestOptions i(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.i(strategy);
    }

    @Override
    public final BaseRequestOptions k(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.k(strategy);
    }

    @Override
    public final BaseRequestOptions m() {
        // Mirrors ImageOptions.m: the flag is set on this builder itself and no new builder is
        // made.
        this.w = true;
        return this;
    }

    @Override
    public final BaseRequestOptions o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public final BaseRequestOptions q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final BaseRequestOptions s(int i, int i2) {
        return (ImageRequestBuilder) super.s(i, i2);
    }

    @Override
    public final BaseRequestOptions t() {
        return (ImageRequestBuilder) super.t();
    }

    @Override
    public final BaseRequestOptions v(Option option, Object obj) {
        return (ImageRequestBuilder) super.v(option, obj);
    }

    @Override
    public final BaseRequestOptions w(ObjectKey objectKey) {
        return (ImageRequestBuilder) super.w(objectKey);
    }

    @Override
    public final BaseRequestOptions x() {
        return (ImageRequestBuilder) super.x();
    }
}
