/*
 * Backs the personal page. It shows the cache size and app version, opens order, customer service
 * and about pages in WebViewAdActivity with URLs from the stored app config, and starts
 * BrowseGoodsActivity and FeedbackActivity. It also clears the cache directory, shares the
 * configured text and asks the server for the latest version. Config is read from the database on
 * each call through appConfig, and package info comes from the package manager through
 * packageInfo. checkUpdate is the only method that hands work to another thread; the rest run on
 * the calling thread.
 */
package com.alnotor.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alnotor.shoppingguide.dao.AppConfigDao;
import com.alnotor.shoppingguide.dao.base.IAppConfigDao;
import com.alnotor.shoppingguide.model.db.App_Config;
import com.alnotor.shoppingguide.model.response.ResponseVersion;
import com.alnotor.shoppingguide.network.ApiClient;
import com.alnotor.shoppingguide.network.ParamSigner;
import com.alnotor.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.alnotor.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.alnotor.shoppingguide.ui.activity.FeedbackActivity;
import com.alnotor.shoppingguide.ui.activity.WebViewAdActivity;
import com.alnotor.shoppingguide.ui.fragment.view.ErrorReminderView;
import com.alnotor.shoppingguide.util.common.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @Description: 我的：缓存大小、版本、订单与各页面入口、清除缓存、分享、检查更新
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private ErrorReminderView view;
    private Activity activity;
    private IAppConfigDao configDao = new AppConfigDao();

    public PersonalPresenterImpl(ErrorReminderView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    /**
     * Takes the first row returned by configDao.query, or a new App_Config when there are no rows,
     * so this method never returns null.
     */
    private App_Config appConfig() {
        List<App_Config> configs = configDao.query("id=id", "id");
        return configs.isEmpty() ? new App_Config() : configs.get(0);
    }

    /**
     * The app looks up its own package name, so NameNotFoundException is not expected. It is
     * rethrown unchecked so callers need no try block.
     */
    private PackageInfo packageInfo() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a recursive total in bytes: a file adds its length, and listFiles returns null for a
     * plain file, which ends the recursion. For example, a cache dir holding a 1,048,576-byte file
     * and a subfolder with a 524,288-byte file totals 1,572,864.
     */
    private static long sizeOf(File file) {
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Works depth-first, so each directory is emptied before it is deleted, because File.delete
     * removes only empty directories. The directory passed in is kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    @Override
    public void loadData() {
        // Divides bytes by 1024 twice and shows two decimals, so the 1,572,864 bytes from the
        // sizeOf example show as 1.50M.
        view.getCacheSizeView().setText(String.format("%.2fM", sizeOf(activity.getCacheDir()) / 1024.0 / 1024.0));
        view.getVersionNameView().setText("V" + packageInfo().versionName);
    }

    private void openWeb(String url, int intentType) {
        Intent intent = new Intent(activity, WebViewAdActivity.class);
        intent.putExtra("WebViewaddress", url);
        intent.putExtra("intentType", intentType);
        activity.startActivity(intent);
    }

    /**
     * 30001 购物车，30002 订单，30003 物流，30004 售后
     */
    @Override
    public void openOrderPage(int pageType) {
        // The config is read again on every call, so a config saved in the meantime is used the
        // next time a page opens.
        App_Config config = appConfig();
        // Any pageType other than 30001, 30002 or 30003 falls through to the after-sale URL; for
        // example, 30005 opens getApp_after_sale.
        String url = pageType == 30001 ? config.getApp_cart() : pageType == 30002 ? config.getApp_order()
                : pageType == 30003 ? config.getApp_logistics() : config.getApp_after_sale();
        // pageType is passed on as the intentType extra together with the URL.
        openWeb(url, pageType);
    }

    /**
     * 20005 足迹，20006 意见反馈，20007 客服，20008 关于我们
     */
    @Override
    public void openPage(int pageType) {
        // Types other than these four are ignored. Only 20007 and 20008 open the web view, with a
        // URL from the config.
        if (pageType == 20005) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else if (pageType == 20006) {
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        } else if (pageType == 20007) {
            openWeb(appConfig().getApp_server(), pageType);
        } else if (pageType == 20008) {
            openWeb(appConfig().getApp_about(), pageType);
        }
    }

    @Override
    public void clearCache() {
        // Runs on the calling thread. loadData then recomputes the size, so anything that could
        // not be deleted still counts in the new figure.
        deleteContents(activity.getCacheDir());
        loadData();
        ToastUtil.show("缓存已清除");
    }

    @Override
    public void share() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, appConfig().getApp_share_model());
        activity.startActivity(Intent.createChooser(share, "分享"));
    }

    @Override
    public void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ParamSigner.encode("app/version"));
        ApiClient.create(ApiClient.BASE_URL).getLatestVersion(ParamSigner.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseVersion>() {
                    @Override
                    public void call(ResponseVersion response) {
                        // An update is reported only when status is 0 and the server's
                        // version_code is greater than the installed versionCode, for example 12
                        // against 11. Equal codes or a non-zero status give the up-to-date toast.
                        if (response.getStatus() == 0 && response.getData().getVersion_code() > packageInfo().versionCode) {
                            ToastUtil.show("发现新版本 V" + response.getData().getVersion_name());
                        } else {
                            ToastUtil.show("已是最新版本");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Covers network and parsing errors; nothing is retried.
                        ToastUtil.show("检查更新失败");
                    }
                });
    }
}
