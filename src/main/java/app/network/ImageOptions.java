/*
 * Narrows RequestOptions so that each chainable option call made through this class returns an
 * ImageOptions. Every override except m delegates to the superclass or to an inherited helper and
 * then casts the result. If any call returned an object of another type, that cast would throw
 * ClassCastException. The overrides keep the superclass return types, so callers still see
 * BaseRequestOptions unless they cast.
 */
package app.network;

import bitmap.BitmapTransform;
import bitmap.DownsampleStrategy;

import options.Option;

import request.BaseRequestOptions;
import request.RequestOptions;

import signature.ObjectKey;

import thread.DiskCacheStrategy;

public final class ImageOptions extends RequestOptions {
    @Override
    public final BaseRequestOptions A(BitmapTransform transform) {
        // Calls the inherited z with the transform and true rather than super.A.
        return (ImageOptions) z(transform, true);
    }

    @Override
    public final BaseRequestOptions C() {
        return (ImageOptions) super.C();
    }

    @Override
    public final ImageOptions b(BaseRequestOptions<?> options) {
        return (ImageOptions) super.b(options);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone and f_5 both call super.f_5, so the two behave alike and both hand back an
        // ImageOptions.
        return (ImageOptions) super.f_5();
    }

    @Override
    public final BaseRequestOptions d() {
        return (ImageOptions) super.d();
    }

    @Override
    public final BaseRequestOptions f_5() {
        return (ImageOptions) super.f_5();
    }

    @Override
    public final BaseRequestOptions h(Class cls) {
        return (ImageOptions) super.h(cls);
    }

    @Override
    public final BaseRequestOptions i(DiskCacheStrategy strategy) {
        return (ImageOptions) super.i(strategy);
    }

    @Override
    public final BaseRequestOptions k(DownsampleStrategy strategy) {
        return (ImageOptions) super.k(strategy);
    }

    @Override
    public final BaseRequestOptions m() {
        // Sets the inherited flag w directly and returns this same instance without calling
        // super.m, so no new object is made.
        this.w = true;
        return this;
    }

    @Override
    public final BaseRequestOptions o() {
        return (ImageOptions) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (ImageOptions) super.p();
    }

    @Override
    public final BaseRequestOptions q() {
        return (ImageOptions) super.q();
    }

    @Override
    public final BaseRequestOptions s(int i, int i2) {
        return (ImageOptions) super.s(i, i2);
    }

    @Override
    public final BaseRequestOptions t() {
        return (ImageOptions) super.t();
    }

    @Override
    public final BaseRequestOptions v(Option option, Object obj) {
        return (ImageOptions) super.v(option, obj);
    }

    @Override
    public final BaseRequestOptions w(ObjectKey objectKey) {
        return (ImageOptions) super.w(objectKey);
    }

    @Override
    public final BaseRequestOptions x() {
        return (ImageOptions) super.x();
    }
}
