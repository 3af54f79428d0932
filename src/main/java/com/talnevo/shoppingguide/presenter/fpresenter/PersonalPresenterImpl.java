/*
 * Backs the personal page. init shows the cache size and the installed version name, loadData
 * loads the logo and asks app/version for the latest release, and the other methods act on taps. A
 * page row maps its tap type to an index into a string array of paths, appends that path to the
 * server address and opens it. Clearing the cache deletes everything under the cache directory and
 * then shows the new size. Both update buttons go through update, which needs loadData's answer to
 * know what to open.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.ApiResponse;
import com.talnevo.shoppingguide.model.AppVersion;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.presenter.fpresenter.iface.PersonalPresenter;
import com.talnevo.shoppingguide.ui.fragment.iface.IPersonalView;
import com.talnevo.shoppingguide.util.picload.PicLoader;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the personal page: cache size and clearing, the installed and the latest version,
 * sharing, and the order and personal rows, which open the server's pages.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final IPersonalView view;
    /** The latest version the server gave, null until it answers. */
    private AppVersion latest;

    public PersonalPresenterImpl(IPersonalView view) {
        this.view = view;
    }

    /** The server's address; the system property "shoppingguide.api" replaces the written one. */
    private static String server() {
        return System.getProperty("shoppingguide.api", ApiClient.BASE_URL);
    }

    @Override
    public void toShoppingPage(int type) {
        // Type 30002 opens the second path in shopping_pages; a type outside the array opens
        // nothing.
        openPage(R.array.shopping_pages, type - 30001);
    }

    @Override
    public void toPersonalPage(int type) {
        // Types count from 20005, so type 20005 opens the first path in personal_pages.
        openPage(R.array.personal_pages, type - 20005);
    }

    private void openPage(int pages, int index) {
        String[] names = view.getHostActivity().getResources().getStringArray(pages);
        // Out-of-range indexes, negative ones included, are ignored.
        if (index >= 0 && index < names.length) {
            open(server() + names[index]);
        }
    }

    private void open(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void clearCache() {
        // The cache directory itself is kept; only what is under it is deleted.
        sizeOf(view.getHostActivity().getCacheDir(), true);
        showCacheSize();
    }

    /** The bytes of the files under file; with delete, each is deleted once counted. */
    private static long sizeOf(File file, boolean delete) {
        // A directory counts 0 for itself. listFiles gives null for a plain file, so the recursion
        // stops there.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child, delete);
                // A child is deleted only after its own contents are counted and deleted, so a
                // directory is empty when its turn comes.
                if (delete) {
                    child.delete();
                }
            }
        }
        return size;
    }

    private void showCacheSize() {
        Activity activity = view.getHostActivity();
        view.getCacheSizeView().setText(Formatter.formatFileSize(activity, sizeOf(activity.getCacheDir(), false)));
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share_title)));
    }

    @Override
    public void updateOld() {
        update();
    }

    @Override
    public void updatePro() {
        update();
    }

    private void update() {
        view.getDownloadStatusLayout().setVisibility(View.VISIBLE);
        // Before app/version answers, or if it failed, the status says the download is unknown and
        // nothing opens.
        if (latest == null) {
            view.getDownloadStatusView().setText(R.string.download_unknown);
            return;
        }
        view.getDownloadStatusView().setText(view.getHostActivity().getString(R.string.download_status,
                latest.getVersion_name()));
        open(latest.getDownload());
    }

    @Override
    public void loadData() {
        PicLoader.loadImage(view.getHostActivity(), server() + "img/logo.png", view.getTopLogoView());
        // Failures are ignored and leave latest null.
        ApiClient.getService(ApiClient.BASE_URL)
                .getVersion(RequestSigner.sign(RequestSigner.params("app/version"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApiResponse<AppVersion> response) -> {
                    // A non-zero status, missing data or a missing version view leaves latest as
                    // it was.
                    if (response.getStatus() != 0 || response.getData() == null || view.getVersionOldView() == null) {
                        return;
                    }
                    latest = response.getData();
                    // The reminder shows only for a newer version code, such as 12 against an
                    // installed 11; an equal or older code clears both texts.
                    String remind = latest.getVersion_code() > packageInfo().versionCode
                            ? view.getHostActivity().getString(R.string.version_new, latest.getVersion_name()) : "";
                    view.getVersionNotificationOldView().setText(remind);
                    view.getVersionNotificationProView().setText(remind);
                }, error -> { });
    }

    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void init() {
        showCacheSize();
        view.getVersionOldView().setText(packageInfo().versionName);
        view.getVersionProView().setText(packageInfo().versionName);
    }
}
