/*
 * Connects IndexPersonalFragment's view fields to the views in a layout, and disconnects them
 * again. bind looks up each view by resource id inside source, casts it to the field's declared
 * type and assigns it straight to the target's field. This works because those fields are
 * package-private and this class sits in the same package. unbind sets the same 25 fields back to
 * null. ButterKnife.bind reaches bind and ButterKnife.unbind reaches unbind, so the fragment's
 * fields hold views only between those two calls.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;

/**
 * Generic over T so one binder serves IndexPersonalFragment and any subclass; the fields written
 * are always those declared in IndexPersonalFragment.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each lookup uses finder.findRequiredView, which throws if source has no view with that id. A
	 * layout missing any of these 25 ids therefore fails at bind time instead of leaving a null
	 * field. The quoted "field '...'" text only feeds those error messages. No lookup depends on
	 * an earlier one.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		// Scratch holder reused for every lookup before its cast; nothing keeps it after the
		// method returns.
		View view;
		// For the fragment, source is the content view passed to ButterKnife.bind, so ids are
		// searched within that view's hierarchy.
		view = finder.findRequiredView(source, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
		// castView throws if the found view is not of the field's type, so the layout's view class
		// must match PullToZoomScrollViewEx here.
		target.zoomScrollViewPersonal = finder.castView(view, R.id.zoom_scroll_view_personal, "field 'zoomScrollViewPersonal'");
		view = finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
		target.imagePersonalTopLogo = finder.castView(view, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
		view = finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyOrder'");
		target.linearToMyOrder = finder.castView(view, R.id.linear_to_myorder, "field 'linearToMyOrder'");
		view = finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'");
		target.linearToMycar = finder.castView(view, R.id.linear_to_mycar, "field 'linearToMycar'");
		view = finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'");
		target.linearToLogistics = finder.castView(view, R.id.linear_to_logistics, "field 'linearToLogistics'");
		view = finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
		target.linearToAfterSale = finder.castView(view, R.id.linear_to_after_sale, "field 'linearToAfterSale'");
		view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
		target.linearPersonalFoot = finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
		view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
		target.linearPersonalSuggestion = finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
		view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
		target.linearPersonalService = finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
		view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
		target.linearPersonalAboutUs = finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
		view = finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
		target.linearPersonalClearCache = finder.castView(view, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
		view = finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
		target.tvPersonalCacheSize = finder.castView(view, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
		view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
		target.linearPersonalShare = finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
		view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
		target.linearPersonalUpdateOld = finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
		view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
		target.linearVersionNameOld = finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
		view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
		target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
		view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
		target.tvPersonalVersionNameOld = finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
		view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
		target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
		view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
		target.linearPersonalUpdatePro = finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
		view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
		target.linearVersionNamePro = finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
		view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
		target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
		view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
		target.tvPersonalVersionNamePro = finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
		view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
		target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
		// The id here is linear_download_status while the field is linearDownloadStatusPro; the
		// error text names the field, not the id.
		view = finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
		target.linearDownloadStatusPro = finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
		// This field keeps the id's underscore form, so the assignment and the message both use
		// tv_personal_app_update_download_status.
		view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
		target.tv_personal_app_update_download_status = finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
	}

	/**
	 * Clears every field that bind set, in the same order, so the fragment stops holding the
	 * destroyed view hierarchy. Afterwards the fragment's getters that return these views yield
	 * null. Click listeners set on the views are left untouched.
	 */
	@Override
	public void unbind(T target)
	{
		target.zoomScrollViewPersonal = null;
		target.imagePersonalTopLogo = null;
		target.linearToMyOrder = null;
		target.linearToMycar = null;
		target.linearToLogistics = null;
		target.linearToAfterSale = null;
		target.linearPersonalFoot = null;
		target.linearPersonalSuggestion = null;
		target.linearPersonalService = null;
		target.linearPersonalAboutUs = null;
		target.linearPersonalClearCache = null;
		target.tvPersonalCacheSize = null;
		target.linearPersonalShare = null;
		target.linearPersonalUpdateOld = null;
		target.linearVersionNameOld = null;
		target.tvPersonalVersionNameRemindOld = null;
		target.tvPersonalVersionNameOld = null;
		target.tvPersonalVersionNameNotificationOld = null;
		target.linearPersonalUpdatePro = null;
		target.linearVersionNamePro = null;
		target.tvPersonalVersionNameRemindPro = null;
		target.tvPersonalVersionNamePro = null;
		target.tvPersonalVersionNameNotificationPro = null;
		target.linearDownloadStatusPro = null;
		target.tv_personal_app_update_download_status = null;
	}
}
