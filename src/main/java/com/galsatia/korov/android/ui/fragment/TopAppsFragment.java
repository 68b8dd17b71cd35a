/*
 * Fetches a list of apps for a date with Retrofit and feeds it to TopAppsAdapter, opening an app's
 * link when its row is tapped. onViewCreated sets up the list and its click handler. It then
 * either starts loadTopApps or, with no network, shows the no-apps text at once. loadTopApps
 * builds the date and enqueues the request. In the callback it checks each failure case in turn
 * before adding the ad row and handing the list to the adapter.
 */
package com.galsatia.korov.android.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.galsatia.korov.android.R;
import com.galsatia.korov.android.helper.DebugLog;
import com.galsatia.korov.android.helper.DisplayUtils;
import com.galsatia.korov.android.ui.adapters.TopAppsAdapter;
import com.galsatia.korov.android.web.AppsInfoClient;
import com.galsatia.korov.android.web.model.AppInfo;
import com.galsatia.korov.android.web.model.AppListInfoResponse;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the top apps list for a date from AppsInfoClient and shows it. A loaded native ad takes
 * the first row, and any missing or empty result shows the no-apps text.
 */
public class TopAppsFragment extends BaseFragment {

    /**
     * Log tag used when the request fails.
     */
    public static final String TAG = TopAppsFragment.class.getName();

    @BindView(R.id.list_apps)
    protected RecyclerView appsRecyclerView;

    private TopAppsAdapter adapter;

    @BindView(R.id.txt_no_apps)
    protected TextView noAppsTextView;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.fragment_top_apps, container, false);
        ButterKnife.bind(this, mainView);
        return mainView;
    }


    @OnClick(R.id.rl_back)
    protected void back() {
        p().b();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        appsRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        appsRecyclerView.setHasFixedSize(false);
        adapter = new TopAppsAdapter();
        adapter.setListener(new TopAppsAdapter.OnTopAppClickListener() {
            @Override
            public void onAppClick(AppInfo app) {
                // The link is opened with ACTION_VIEW only if some activity resolves it, because
                // starting an unresolved intent throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.link));
                if (intent.resolveActivity(n().getPackageManager()) != null) {
                    a(intent);
                } else {
                    Toast.makeText(n(), "No Intent available to handle action", Toast.LENGTH_LONG).show();
                }
            }
        });
        appsRecyclerView.setAdapter(adapter);
        // With no network, no request is made: the progress bar is hidden and the no-apps text is
        // shown directly.
        if (DisplayUtils.isNetworkAvailable(n())) {
            loadTopApps();
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            noAppsTextView.setVisibility(View.VISIBLE);
        }
    }


    private void loadTopApps() {
        progressBar.setVisibility(View.VISIBLE);
        // The day is taken from DisplayUtils.getDateMillis as seen in the US/Pacific zone, so near
        // midnight it can differ from the day in the device's own zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("US/Pacific"));
        String dateStr = formatter.format(DisplayUtils.getDateMillis(n()));
        final String trueDate = TextUtils.isEmpty(dateStr) ? "" : dateStr;
        // Retrofit delivers these callbacks on the Android main thread, so views are updated
        // directly, after s() is checked.
        AppsInfoClient.getService().getAppsInfo(trueDate).enqueue(new Callback<AppListInfoResponse>() {
            @Override
            public void onResponse(Call<AppListInfoResponse> call, Response<AppListInfoResponse> response) {
                if (s()) {
                    progressBar.setVisibility(View.INVISIBLE);
                    // Each missing piece below (response, body, success flag, data, entries) ends
                    // at the no-apps text, with the progress bar already hidden.
                    if (response == null) {
                        noAppsTextView.setVisibility(View.VISIBLE);
                        return;
                    }
                    final AppListInfoResponse appListInfoResponse = response.body();
                    if (appListInfoResponse == null || (!response.isSuccessful() || !appListInfoResponse.success)) {
                        noAppsTextView.setVisibility(View.VISIBLE);
                        return;
                    }
                    final List<AppInfo> list = appListInfoResponse.data;
                    if (list == null) {
                        noAppsTextView.setVisibility(View.VISIBLE);
                        return;
                    }

                    DebugLog.log("Sdadsawqeqw", "list = " + list.size());
                    if (list.isEmpty()) {
                        noAppsTextView.setVisibility(View.VISIBLE);
                        return;
                    }
                    noAppsTextView.setVisibility(View.INVISIBLE);
                    LinkedList<AppInfo> apps = new LinkedList<AppInfo>();
                    // a loaded native ad goes on top of the list
                    final NativeAd lastAd = adController.getNativeAd();
                    if (lastAd != null && lastAd.isAdLoaded()) {
                        // The ad row is an AppInfo that carries only nativeAd, placed at index 0.
                        // adController is told the ad was used once it has taken that row.
                        AppInfo appInfo1 = new AppInfo();
                        appInfo1.nativeAd = lastAd;
                        apps.add(appInfo1);
                        adController.markAdUsed();
                    }
                    // Server entries follow the ad row in the order they were received.
                    apps.addAll(list);
                    adapter.setApps(apps);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<AppListInfoResponse> call, Throwable t) {
                // Network and conversion failures arrive here instead of in onResponse, and end in
                // the same no-apps state.
                Log.e(TAG, t.toString());
                progressBar.setVisibility(View.INVISIBLE);
                noAppsTextView.setVisibility(View.VISIBLE);
            }
        });

    }


}
