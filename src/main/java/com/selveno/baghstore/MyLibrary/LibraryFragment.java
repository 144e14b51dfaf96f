/*
 * Lists the user's library books and opens, downloads or updates each one through a
 * LibraryPresenter, with LibraryView methods updating the screen. openBook either opens the cached
 * PDF in PdfViewerActivity or starts a download through downloadBook. saveBook writes a response
 * body to the same cache path, asks the presenter to confirm access, and calls openBook again so
 * the new file opens. onResume broadcasts whether the device is online and fetches the library
 * while AppState.needsRefresh is set. onBookValidated fetches again once access is granted.
 */
package com.selveno.baghstore.MyLibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LibraryAdapter;
import app.ui.AppState;
import app.ui.AppUtilsKt;
import app.ui.BaseApplication;
import app.ui.NetworkUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.baghstore.R;
import com.selveno.baghstore.Models.LibraryModel;
import com.selveno.baghstore.PdfViewer.PdfViewerActivity;
import com.google.android.material.snackbar.Snackbar;

import library.LibraryPresenter;
import library.LibraryView;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LibraryFragment extends Fragment implements LibraryView, LibraryAdapter.LibraryActionListener {

    public static final int DEFAULT_VALUE = 0;
    public View downloadingView;
    public LibraryPresenter presenter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ConstraintLayout emptyLayout;
    /**
     * code, bookPassword and bookId are set by openBook and read later by downloadBook and
     * saveBook, so those two always act on the most recently chosen book.
     */
    public String code = "";
    public boolean isPaused = false;
    public String bookPassword;
    public String bookId;
    public LibraryAdapter adapter;
    /**
     * Set when onBookValidated starts a refetch and cleared by the next non-null showLibrary.
     */
    public boolean isRefreshing = false;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                         ViewGroup container, Bundle savedInstanceState) {
        View viewFragment = inflater.inflate(R.layout.fragment_my_library, container, false);
        initComponents(viewFragment);
        return viewFragment;
    }

    private void initComponents(final View view) {
        downloadingView = view.findViewById(R.id.include_downloading);
        progressBar = view.findViewById(R.id.progress);
        recyclerView = view.findViewById(R.id.recycler_my_library);
        emptyLayout = view.findViewById(R.id.lin_empty);
        presenter = new LibraryPresenter();
        presenter.view = this;
        // The adapter receives this fragment as its LibraryActionListener, and it is created once
        // and kept for the fragment's view.
        adapter = new LibraryAdapter(this);
        // Loaded on the first resume while online (onResume).
        AppState.needsRefresh = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void setProgressVisibility(int isVisible) {
        progressBar.setVisibility(isVisible);
    }

    /**
     * An action of "update" deletes the cached file and downloads it again; any other action opens
     * an existing file or downloads a missing one. For example, "update" with the file present
     * deletes and downloads, while "false" with no file downloads, after which saveBook calls back
     * here with "false" to open it.
     */
    public final void openBook(String action, String code, String book_password, String bookId) {
        this.code = code;
        this.bookPassword = book_password;
        this.bookId = bookId;
        // The cache path is built from the context and bookId, the same way saveBook builds it.
        File bookFile = new File(AppUtilsKt.getBookCachePath(requireContext(), bookId));
        if (bookFile.exists()) {
            if (action.equals("update")) {
                bookFile.delete();
                downloadBook();
            } else {
                // isPaused is set in onPause and cleared in onResume only when connected. While it is true,
                // an existing file is not opened.
                if (!isPaused) {
                    Intent intent = new Intent(getContext(), PdfViewerActivity.class);
                    // The viewer gets the book's code, password and id as extras under these exact
                    // keys.
                    intent.putExtra("code", this.code);
                    intent.putExtra("book_password", book_password);
                    intent.putExtra("BOOK_ID", bookId);
                    startActivity(intent);
                }
            }
        } else {
            downloadBook();

        }
    }

    @Override
    public final void showLibrary(List<LibraryModel> libraryList) {
        // A null list changes nothing. An empty list shows the empty layout and is still
        // submitted, which clears the rows.
        if (libraryList != null) {
            if (libraryList.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else
                emptyLayout.setVisibility(View.GONE);

            // Rows are updated through adapter.differ, so the adapter created in initComponents
            // stays attached.
            adapter.differ.submitList(libraryList);

            if (isRefreshing) {
                isRefreshing = false;
            }
        }
    }

    @Override
    public final void showDownloading() {
        // Visibility changes only when it differs from the current state.
        if (downloadingView.getVisibility() != View.VISIBLE) {
            downloadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideDownloading() {
        if (downloadingView.getVisibility() != View.GONE) {
            downloadingView.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // While paused, a download that finishes in the background still saves the file, but
        // openBook won't start the viewer.
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Online, this sends an "online" local broadcast, clears isPaused and fetches the library
        // if a refresh is pending. Offline, it sends "offline" and isPaused stays true, so cached
        // books won't open until a connected resume.
        if (NetworkUtils.isConnected(getContext())) {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("online"));
            isPaused = false;
            if (AppState.needsRefresh) {
                presenter.fetchLibrary();
                // Cleared right after the fetch starts, so later resumes don't fetch again until
                // needsRefresh is set once more.
                AppState.needsRefresh = false;
            }
        } else {
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("offline"));
        }
    }

    public final void downloadBook() {
        try {
            presenter.downloadBook(bookId);
        } catch (Exception e) {
            // a failed download start is ignored
        }
    }


    @Override
    public final void showError(String message) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void saveBook(ResponseBody responseBody) {
        // The same path openBook checks, so the next openBook call finds this file.
        File file = new File(AppUtilsKt.getBookCachePath(requireContext(), bookId));

        try (InputStream inputStream = responseBody.byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Copies in 1 KB chunks until read returns -1, writing only the bytes actually read.
            // For example, a 2500-byte body is written as 1024 + 1024 + 452.
            byte[] buffer = new byte[1024];
            int bufferLength;
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            inputStream.close();
            fileOutputStream.flush();


        } catch (IOException e) {
            e.printStackTrace();
            // A partly written book is dropped, and is neither recorded as this version nor opened.
            file.delete();
            showError(" لطفا مجدد تلاش کنید.");
            return;
        }
        // Runs only after a complete write. The access check gets the token, the book id and
        // BaseApplication.lastMessage. openBook follows at once without waiting for it, with
        // "false" so the saved file is opened and not downloaded again.
        presenter.accessPermitted(AppState.token, bookId, BaseApplication.lastMessage);
        openBook("false", code, bookPassword, bookId);
    }

    @Override
    public final void onBookValidated(boolean isHasAccess) {
        if (isHasAccess) {
            // Marks a refresh in progress and reloads the library so the book's new state is
            // listed.
            isRefreshing = true;
            presenter.fetchLibrary();
        } else {
            // A denied access shows a fixed error message and leaves the list as it is.
            showError("کتاب غیر فعال نشد. لطفا مجددا تلاش کنید");
        }
    }
}
