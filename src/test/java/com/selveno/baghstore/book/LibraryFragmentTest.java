/*
 * Drives the library fragment against the signed-in user's server state. One test opens an owned
 * book from its row and checks the viewer intent, then checks that a failed download leaves no
 * cached file and starts nothing. It then deactivates the book through its confirm dialog. The
 * other test marks both network types as disconnected and listens on the LocalBroadcastManager for
 * the "offline" action the fragment sends once shown. Both tests get their host through
 * showLibrary and read rows through row.
 */
package com.selveno.baghstore.book;

import static com.selveno.baghstore.TestSupport.await;
import static com.selveno.baghstore.TestSupport.own;
import static com.selveno.baghstore.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.baghstore.R;
import com.selveno.baghstore.MyLibrary.LibraryFragment;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtilsKt;
import standin.StandInState;
import org.junit.Rule;
import org.junit.rules.TestRule;
import com.selveno.baghstore.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {
    /**
     * The TestSupport finishCalls rule wraps every test in this class.
     */
    @Rule
    public final TestRule calls = TestSupport.finishCalls();

    /**
     * The one-element array is an out parameter, so the caller gets the host as well as the
     * returned fragment. The theme is set on the activity before setup, so it applies when setup
     * creates the views.
     */
    private static LibraryFragment showLibrary(AppCompatActivity[] hostOut) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        LibraryFragment fragment = new LibraryFragment();
        // commitNow attaches the fragment synchronously, so its views and adapter exist when this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        hostOut[0] = host;
        return fragment;
    }

    private static View row(RecyclerView list, int position) {
        // Measuring at exactly 1000x2000 and laying out makes the RecyclerView create its visible
        // rows. A child index equals the adapter position only while the list is at its top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void listReadsADownloadedBookAndDeactivatesUntilEmpty() {
        StandInState.User user = signIn("09120000007");
        // The owned record is kept so the test can watch its version and active fields change on
        // the server side.
        StandInState.Owned toUpdate = own(user, 3, "1");
        AppCompatActivity[] host = new AppCompatActivity[1];
        LibraryFragment f = showLibrary(host);
        // The adapter fills only after the fragment's request returns, so the count is polled
        // rather than read once.
        await(() -> f.adapter.getItemCount() == 1);
        Button read = row(f.recyclerView, 0).findViewById(R.id.btn_read);
        assertEquals("بروزرسانی رمان", read.getText().toString());
        read.performClick();
        await(() -> shadowOf(host[0]).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(host[0]).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(user.code, viewer.getStringExtra("code"));
        // The viewer is started before the server record's version reaches "3", so that change is
        // awaited on its own.
        await(() -> "3".equals(toUpdate.version));
        // saveBook gets a failing download: nothing may remain at book 3's cache path and no
        // activity may be started.
        f.saveBook(TestSupport.brokenDownload());
        assertFalse(new File(AppUtilsKt.getBookCachePath(host[0], "3")).exists());
        assertNull(shadowOf(host[0]).peekNextStartedActivity());

        // The deactivate image opens an AlertDialog whose positive button confirms. Afterwards the
        // list empties, the empty layout shows and the record's active flag is false.
        row(f.recyclerView, 0).findViewById(R.id.img_un_active).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> f.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, f.emptyLayout.getVisibility());
        assertFalse(toUpdate.active);
    }

    @Test
    public void offlineResumeBroadcastsOffline() {
        signIn("09120000008");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi get a DISCONNECTED NetworkInfo, so a connectivity check through
        // either type sees no network.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        List<String> got = new ArrayList<>();
        // Collects every received action in order, so the first one can be checked.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("offline");
        filter.addAction("online");
        AppCompatActivity[] host = new AppCompatActivity[1];
        // The receiver is registered before the fragment is shown, so a broadcast sent while it
        // starts is not missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(receiver, filter);
        showLibrary(host);
        await(() -> !got.isEmpty());
        // Only the first action counts here; "online" is also in the filter, so a later broadcast
        // would be recorded too.
        assertEquals("offline", got.get(0));
    }
}
