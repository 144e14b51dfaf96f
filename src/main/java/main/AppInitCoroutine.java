package main;

import com.google.firebase.FirebaseApp;
import com.selveno.baghstore.Main.MyApp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block MyApp launches at process start: it sets up the default Firebase app (for the FCM
 * token request that follows) off the main thread. Without Firebase options it does nothing.
 */
public final class AppInitCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MyApp app;

    public AppInitCoroutine(MyApp app, Continuation<? super Unit> completion) {
        this.app = app;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        FirebaseApp.initializeApp(app);
        return Unit.INSTANCE;
    }
}
