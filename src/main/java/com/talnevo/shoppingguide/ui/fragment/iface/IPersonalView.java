/*
 * Lists what the personal page gives its presenter: the cache size text, the download status row
 * and the share row. The update rows come in old and pro pairs, each with version, notification
 * and remind texts. It also gives the top logo, the pro version layout and the host activity.
 */
package com.talnevo.shoppingguide.ui.fragment.iface;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * What the personal page hands its presenter.
 */
public interface IPersonalView {

    TextView getCacheSizeView();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusView();

    LinearLayout getShareLayout();

    LinearLayout getUpdateOldLayout();

    LinearLayout getUpdateProLayout();

    TextView getVersionNotificationOldView();

    TextView getVersionNotificationProView();

    TextView getVersionOldView();

    TextView getVersionProView();

    TextView getVersionRemindOldView();

    TextView getVersionRemindProView();

    ImageView getTopLogoView();

    LinearLayout getVersionProLayout();

    Activity getHostActivity();
}
