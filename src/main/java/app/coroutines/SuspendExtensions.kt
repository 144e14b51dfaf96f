package app.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Resumes the caller with e from a task on the default dispatcher instead of throwing directly.
suspend fun suspendAndThrow(e : Exception)  {

    // Returning COROUTINE_SUSPENDED below suspends the caller, so e is thrown only when the
    // dispatched task resumes it.
    suspendCoroutineUninterceptedOrReturn<Any?>{ cont ->
        Dispatchers.Default.dispatch(cont.context, Runnable {
                // intercepted() routes the resumption through the caller's own dispatcher.
                cont.intercepted().resumeWithException(e)
            })
        COROUTINE_SUSPENDED

    }

}
