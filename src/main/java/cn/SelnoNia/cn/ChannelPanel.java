/*
 * Drives the channel panel's three leanback grids (groups, channels and programme guide), each
 * backed by its own ArrayObjectAdapter. The constructor wires presenters and listeners that read
 * and write this object's selection indexes, focus flags and last focused views. The groups list
 * belongs to the caller, so refresh shows whatever the caller has reloaded into it. show opens the
 * panel on the playing position by calling the group select listener directly. loadEpg fetches a
 * guide asynchronously and leaves the reply to the callback.
 */
package cn.SelnoNia.cn;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelObject;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * 节目列表: the group, channel and programme guide columns over the player. The listeners keep
 * its flags and last focused views; groups is the same list as PlayerActivity.channelGroups.
 */
class ChannelPanel {

    final PlayerActivity host;
    final ArrayList<ChannelData> groups;
    final View root;

    final VerticalGridView groupGrid;
    final VerticalGridView channelGrid;
    final VerticalGridView epgGrid;
    final ArrayObjectAdapter groupAdapter;
    final ArrayObjectAdapter channelAdapter;
    final ArrayObjectAdapter epgAdapter;
    final ChannelSelectListener selectListener;

    final View epgArrow;
    final View epgHint;
    final View epgLoading;
    final TextView epgMessage;
    final EpgHandler epgHandler;

    /**
     * Indexes into groupAdapter and channelAdapter; loadEpg reads channelAdapter at
     * selectedChannel, so it must be in range for the channel column's current rows.
     */
    int selectedGroup;
    int selectedChannel;
    boolean groupFocused;
    boolean channelFocused;
    boolean epgFocused;
    boolean groupChanged;
    boolean longClicked;
    boolean focusFirstChannel;
    boolean forceSelect;
    boolean keepSelection;
    boolean epgEnabled = true;
    View lastGroupView;
    View lastChannelView;

    /**
     * Every view is looked up through host.findViewById, so the host must already have set its
     * content view, as PlayerActivity.onCreate does before building the panel.
     */
    ChannelPanel(PlayerActivity host, ArrayList<ChannelData> groups) {
        this.host = host;
        this.groups = groups;
        root = host.findViewById(R.id.channel_panel);
        groupGrid = host.findViewById(R.id.vg_group);
        channelGrid = host.findViewById(R.id.vg_channel);
        epgGrid = host.findViewById(R.id.vg_epg);
        epgArrow = host.findViewById(R.id.tv_epg_arrow);
        epgHint = host.findViewById(R.id.tv_epg_hint);
        epgLoading = host.findViewById(R.id.pb_epg);
        epgMessage = host.findViewById(R.id.tv_epg_message);
        epgHandler = new EpgHandler(this);

        groupAdapter = new ArrayObjectAdapter(new ClassificationPresenter(PlayerActivity.itemHeight));
        // The group column is filled once here and again by refresh; the constructor adds nothing
        // to the channel column.
        groupAdapter.addAll(0, groups);
        groupGrid.setAdapter(new ChannelRowPresenter(this, groupAdapter));
        channelAdapter = new ArrayObjectAdapter(new ChannelNamePresenter(PlayerActivity.itemHeight));
        channelGrid.setAdapter(new ChannelItemPresenter(this, channelAdapter));
        epgAdapter = new ArrayObjectAdapter(new EpgPresenter());
        epgGrid.setAdapter(new ItemBridgeAdapter(epgAdapter));

        selectListener = new ChannelSelectListener(this);
        groupGrid.setOnChildViewHolderSelectedListener(selectListener);
        groupGrid.addOnScrollListener(new RowScrollListener(this));
        channelGrid.addOnScrollListener(new ListScrollListener(this));
        epgGrid.addOnScrollListener(new GridScrollListener(this));
        epgArrow.setOnClickListener(new HideEpgClickListener(this));
        // A global focus listener on the view tree hears focus moves anywhere in the window, not
        // only inside the panel.
        root.getViewTreeObserver().addOnGlobalFocusChangeListener(new FocusChangeListener(this));
    }

    boolean isShowing() {
        return root.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens on the playing group and channel.
     */
    void show() {
        root.setVisibility(View.VISIBLE);
        groupGrid.setSelectedPosition(PlayerActivity.groupIndex);
        // The group column's select listener is called by hand, with no view holder, rather than
        // waiting for the grid to report the selection; the channel position is set only after
        // this.
        selectListener.onChildViewHolderSelected(groupGrid, null, PlayerActivity.groupIndex, 0);
        channelGrid.setSelectedPosition(host.channelIndex);
        channelGrid.requestFocus();
    }

    void hide() {
        // GONE makes isShowing false, which sends keys in PlayerActivity.onKeyDown back to the
        // player handling.
        root.setVisibility(View.GONE);
    }

    /**
     * Lists the groups again after the channel list was reloaded.
     */
    void refresh() {
        // Only the group rows are rebuilt; selectedGroup, selectedChannel and the saved views keep
        // their values.
        groupAdapter.clear();
        groupAdapter.addAll(0, groups);
    }

    /**
     * Asks the server for the selected channel's guide; EpgCallback hands the answer to epgHandler.
     * The guide takes the focus, which then goes to the entry marked on air.
     */
    void loadEpg() {
        // The guide grid is shown and focused before the request returns, so the spinner and an
        // emptied message line show while it loads.
        epgGrid.setVisibility(View.VISIBLE);
        epgGrid.requestFocus();
        epgLoading.setVisibility(View.VISIBLE);
        epgMessage.setText("");
        epgMessage.setVisibility(View.VISIBLE);
        ChannelObject channel = (ChannelObject) channelAdapter.get(selectedChannel);
        // The channel name is appended to the URL as is; with name "News" the path ends in
        // "/epg.php?name=News".
        Request request = new Request.Builder().url(SplashActivity.baseUrl + "/epg.php?name=" + channel.name).build();
        // enqueue returns at once, and OkHttp runs EpgCallback on one of its own worker threads
        // rather than the main thread.
        HttpClientHolder.getClient().newCall(request).enqueue(new EpgCallback(this));
    }
}
