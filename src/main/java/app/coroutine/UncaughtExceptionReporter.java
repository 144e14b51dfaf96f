/*
 * Exception handler for execution contexts that, only on API levels 26 and 27, forwards an
 * exception to the thread pre-handler returned by a static Thread method. That method is found by
 * reflection on the first call and cached in _preHandler, so later calls skip the lookup and go
 * straight to invoking it.
 */
package app.coroutine;

import android.os.Build;

import async.ExceptionHandler;

import context.AbstractContextElement;
import context.ExecutionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionReporter extends AbstractContextElement implements ExceptionHandler {
    // Holds this until the lookup ran, then the cached Method or null.
    private volatile Object _preHandler = this;

	public UncaughtExceptionReporter() {
		super(ExceptionHandler.Key.INSTANCE);
	}

	@Override // async.ExceptionHandler
    public void handleException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
		if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {
            Object obj = _preHandler;
            Method method;

            if (obj != this) {
				method = (Method) obj;
			} else {
				// A missing method, a failed lookup, or a method that is not both public and
				// static all end as null, which is cached like a found method so the lookup is not
				// repeated.
				try {
					method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
					if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
						method = null;
					}
				} catch (Throwable unused) {
					method = null;
				}
                _preHandler = method;
			}

            // The method is static, so the receiver is null; a null or non-handler result means
            // nothing is reported.
            Object result = method != null ? method.invoke(null) : null;

            Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;

            if (handler != null) {
				Thread thread = Thread.currentThread();

				handler.uncaughtException(thread, exception);
			}
		}
	}
}
