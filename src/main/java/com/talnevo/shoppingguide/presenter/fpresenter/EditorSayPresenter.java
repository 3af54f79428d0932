/*
 * Shows a web page whose address the server returns for editor/say. setUp wires the web view's
 * JavaScript, progress bar, error layout and reload button once, and load then asks the server and
 * hands the returned address to the web view. The request runs on an IO thread and its answer is
 * handled on the main thread, where views may be touched. A non-zero status, missing data or a
 * page error ends with the error layout shown, and its reload button calls load again.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnevo.shoppingguide.model.ApiResponse;
import com.talnevo.shoppingguide.model.EditorSay;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.EditorSayPresenterApi;
import com.talnevo.shoppingguide.ui.fragment.contract.WebPageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the editor-say web page: asks the server for the page's address and shows it in
 * the web view, with its progress bar and the reload layout on failure.
 */
public class EditorSayPresenter implements EditorSayPresenterApi {

    private final WebPageView view;

    public EditorSayPresenter(WebPageView view) {
        this.view = view;
    }

    @Override
    public void setUp() {
        WebView webView = view.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                view.getProgressBar().setProgress(newProgress);
                // The bar hides once progress reaches 100: 60 keeps it shown and 100 hides it.
                view.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }
        });
        view.getReloadButton().setOnClickListener(v -> load());
    }

    @Override
    public void load() {
        // Hidden first so that a retry from the reload button clears an earlier failure; it shows
        // again only if this attempt fails.
        view.getErrorLayout().setVisibility(View.GONE);
        ApiClient.getService(ApiClient.BASE_URL)
                .getEditorSay(RequestSigner.sign(RequestSigner.params("editor/say"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApiResponse<EditorSay> response) -> {
                    // Only status 0 with data counts as success; anything else shows the error
                    // layout.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        view.getWebView().loadUrl(response.getData().getUrl());
                    } else {
                        view.getErrorLayout().setVisibility(View.VISIBLE);
                    }
                }, error -> view.getErrorLayout().setVisibility(View.VISIBLE));
    }

    @Override
    public void refresh() {
        // No address yet means the server's answer never reached the web view, so the server is
        // asked again rather than reloading nothing.
        if (view.getWebView().getUrl() == null) {
            load();
        } else {
            view.getWebView().reload();
        }
        // The spinner stops right away, not when loading ends; page progress shows through the
        // progress bar instead.
        view.getSwipeLayout().setRefreshing(false);
    }
}
