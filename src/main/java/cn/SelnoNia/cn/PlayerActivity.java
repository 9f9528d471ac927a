/*
 * Plays the loaded channel list full screen in one of two VideoViews, chosen by decodeMode. On top
 * it layers the channel panel, a list menu dialog, a settings dialog and notice or info dialogs.
 * Static fields such as context, channelGroups, groupIndex and playUrl are shared with the
 * package's other classes, and most view updates go to PlayerHandler as integer codes. Playing
 * runs selectChannel, then playSource, then play, which starts a buffering timeout. channelGroups
 * must be set before onCreate, since the panel and menus are built from it.
 */
package cn.SelnoNia.cn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.leanback.widget.ArrayObjectAdapter;

import cn.SelnoNia.cn.model.ChannelData;
import cn.SelnoNia.cn.model.ChannelDatas;
import cn.SelnoNia.cn.model.ChannelObject;

import com.setting.MySettings;
import com.view.UpdateDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;

/**
 * 播放页: plays the channels of the saved list, with the channel panel (OK), the list menu
 * (LEFT), the settings (MENU) and the overlays. View changes go through PlayerHandler's codes.
 */
public class PlayerActivity extends Activity {

    /**
     * Set in onCreate; stopPlayback casts it, so it must hold the running PlayerActivity.
     */
    public static Context context;
    /**
     * Set in onCreate to a twelfth of the screen height; textSize is a thirtieth, so a 1080-pixel
     * screen gives 90 and 36.
     */
    public static int itemHeight;
    public static float textSize;
    public static ArrayList<ChannelData> channelGroups;
    /**
     * Index of the playing group in channelGroups, read directly by listeners and adapters.
     */
    public static int groupIndex;
    /**
     * Group whose password is being asked for; PasswordDialog.unlock reads it.
     */
    public static int pendingGroupIndex;
    public static String playUrl;
    public static int decodeMode;

    Handler handler;
    MySettings prefs;
    ChannelPanel panel;
    Timer timer;
    NoopServiceConnection connection;

    VideoView videoView;
    VideoView altVideoView;
    View videoBox;
    View logoView;
    View infoLayout;
    TextView infoText;
    TextView channelNameText;
    ChannelInfoView channelInfoView;
    ProgressView progressView;
    TextView speedText;
    TextView speedLabel;
    TextView timeView;
    TextView noticeText;

    ProgressDialog progressDialog;
    Dialog menuDialog;
    Dialog settingsDialog;
    Dialog noticeDialog;
    PasswordDialog passwordDialog;
    UpdateDialogFragment updateDialog;

    MenuListAdapter categoryAdapter;
    MenuListAdapter channelAdapter;
    final ArrayList<String> menuCategories = new ArrayList<>();
    final ArrayList<String> menuChannels = new ArrayList<>();
    int currentCategory;

    ArrayList<ProviderGroup> optionGroups;
    SettingLeftAdapter settingLeftAdapter;
    SettingRightAdapter optionAdapter;
    ListView optionList;

    Runnable hideInfoTask;
    Runnable hideOverlayTask;
    Runnable hideMenuRunnable;
    Runnable dismissPasswordTask;
    Runnable dismissProgressTask;
    Runnable playlistStartTask;
    Runnable speedUpdateTask;

    /**
     * channelIndex is the playing channel. pendingChannel is the index that UP and DOWN step
     * through, and selectChannel resets it to the played channel.
     */
    int channelIndex;
    int pendingChannel;
    int sourceIndex;
    /**
     * URLs of the playing channel's sources, the same list object as its ChannelObject.source;
     * sourceIndex points into it.
     */
    ArrayList<String> sourceList;
    boolean sourceSwitchDisabled;
    boolean progressEnabled;
    long baseTime;
    long timeOffset;
    long rxSpeed;
    int tickCount;

    int viewMode;
    int screenScale;
    String provider;
    int bufferTimeout;
    boolean autoStart;
    boolean showNetSpeed;
    boolean showTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        context = this;

        prefs = new MySettings(this);
        // 0 plays in videoView, any other value in altVideoView.
        decodeMode = prefs.getInt("codemodel", 0);
        screenScale = prefs.getInt("screenScale", 0);
        provider = SplashActivity.provider;
        // In milliseconds; showOptionGroup maps it to a row as bufferTimeout / 5000 - 1, so 15000
        // gives row 2.
        bufferTimeout = prefs.getInt("bufferTimeOut", 15000);
        autoStart = prefs.getBoolean("autoStart", false);
        showNetSpeed = prefs.getBoolean("showNet", false);
        showTime = prefs.getBoolean("showTime", true);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        itemHeight = metrics.heightPixels / 12;
        textSize = metrics.heightPixels / 30f;
        SettingLeftAdapter.textSize = textSize;
        SettingRightAdapter.textSize = textSize;

        videoView = findViewById(R.id.video_view);
        altVideoView = findViewById(R.id.alt_video_view);
        videoBox = findViewById(R.id.video_box);
        logoView = findViewById(R.id.tv_logo);
        infoLayout = findViewById(R.id.info_layout);
        infoText = findViewById(R.id.tv_info);
        channelNameText = findViewById(R.id.tv_playing_name);
        channelInfoView = findViewById(R.id.channel_info);
        progressView = findViewById(R.id.progress_view);
        speedText = findViewById(R.id.tv_speed);
        speedLabel = findViewById(R.id.tv_speed_label);
        timeView = findViewById(R.id.tv_time);
        noticeText = findViewById(R.id.tv_notice);
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);

        // The handler and tasks exist before anything below posts to them.
        handler = new PlayerHandler(this);
        hideInfoTask = new HideInfoTask(this);
        hideOverlayTask = new HideOverlayTask(this);
        hideMenuRunnable = new HideMenuTask(this);
        dismissPasswordTask = new DismissDialogTask(this);
        dismissProgressTask = new DismissProgressTask(this);
        playlistStartTask = new PlaylistStartTask(this);
        speedUpdateTask = new SpeedUpdateTask(this);

        PlayerStateListener stateListener = new PlayerStateListener(this);
        videoView.setOnPreparedListener(stateListener);
        videoView.setOnErrorListener(stateListener);
        altVideoView.setOnPreparedListener(stateListener);
        altVideoView.setOnErrorListener(stateListener);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.buffering));
        // sourceList is still null here, so this only sets which view is visible and does not
        // start playback.
        applyDecodeMode();
        setScreenScale(screenScale);

        // channelGroups must already be loaded; OpenPlayerTask sets it before starting this
        // activity.
        panel = new ChannelPanel(this, channelGroups);
        buildMenu();
        buildSettings();
        passwordDialog = new PasswordDialog();

        connection = new NoopServiceConnection(this);
        // BIND_AUTO_CREATE creates the service if needed; onDestroy unbinds with the same
        // connection.
        bindService(new Intent(this, PushService.class), connection, BIND_AUTO_CREATE);
        timer = new Timer();
        // Timer tasks run on the Timer's own thread, not the main thread: this one every 6 s after
        // a 6 s wait, the next every second from now.
        timer.schedule(new ProgramTimerTask(this), 6000, 6000);
        timer.schedule(new ProgressTimerTask(this), 0, 1000);
        scheduleSpeedCheck();

        SplashActivity.appManager.setUpdateListener(new PlayerUpdateListener(this));
        try {
            SplashActivity.appManager.checkUpdate(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!SplashActivity.notice.isEmpty()) {
            notifyHandler(18);
            noticeDialog = newDialog(R.layout.dialog_message, SplashActivity.notice, R.string.close);
            noticeDialog.findViewById(R.id.btn_message).setOnClickListener(new DialogButtonListener(this));
            noticeDialog.show();
        }
        // The logo is hidden 5 s after creation.
        handler.postDelayed(new HideLogoTask(this), 5000);
        notifyHandler(1);
    }

    @Override
    protected void onDestroy() {
        // The timer and every pending handler task are stopped before the views are released, so
        // no scheduled task runs against a destroyed activity.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        unbindService(connection);
        videoView.stopPlayback();
        altVideoView.stopPlayback();
        super.onDestroy();
    }

    Dialog newDialog(int layout, String message, int button) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Material_Dialog_NoActionBar);
        dialog.setContentView(layout);
        // With a null message the layout is used as inflated, which the list dialogs rely on; the
        // button text is set only with a message.
        if (message != null) {
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            ((Button) dialog.findViewById(R.id.btn_message)).setText(button);
        }
        return dialog;
    }

    private void buildMenu() {
        // The menu and settings dialogs share dialog_lists, with lv_left and lv_right as their two
        // columns.
        menuDialog = newDialog(R.layout.dialog_lists, null, 0);
        menuDialog.setOnDismissListener(new MenuDismissListener(this));
        menuDialog.setOnShowListener(new MenuShowListener(this));
        ListView categories = menuDialog.findViewById(R.id.lv_left);
        categoryAdapter = new MenuListAdapter(this, menuCategories);
        categories.setAdapter(categoryAdapter);
        categories.setOnItemSelectedListener(new TabSelectedListener(this));
        categories.setOnItemClickListener(new PlaylistItemClickListener(this));
        ListView channels = menuDialog.findViewById(R.id.lv_right);
        channelAdapter = new MenuListAdapter(this, menuChannels);
        channels.setAdapter(channelAdapter);
        channels.setOnItemSelectedListener(new HideTimerResetSelectListener(this));
        channels.setOnItemClickListener(new MenuChannelClickListener(this));
        // Must run after categoryAdapter exists, because listCategories notifies it.
        listCategories();
    }

    private void listCategories() {
        menuCategories.clear();
        // Rows follow channelGroups index for index, so a category row position is also a group
        // index.
        for (ChannelData group : channelGroups) {
            menuCategories.add(group.name);
        }
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Lists a category's channels in the list menu, or the password item while it is locked.
     */
    void showCategory(int i) {
        currentCategory = i;
        ChannelData group = channelGroups.get(i);
        menuChannels.clear();
        // While the group is locked, the list holds one password row; MenuChannelClickListener
        // checks the same condition, so clicking it opens the password dialog.
        if (!group.psw.isEmpty() && !ChannelData.hasPassed) {
            menuChannels.add(getString(R.string.password_title));
        } else {
            for (ChannelObject object : group.data) {
                menuChannels.add(object.num + "  " + object.name);
            }
        }
        channelAdapter.notifyDataSetChanged();
    }

    private void buildSettings() {
        String[] names = getResources().getStringArray(R.array.setting_groups);
        // Paired by index with names, so setting_groups must have no more than ten entries; entry
        // 8 is 0 because its list is built differently.
        int[] options = {R.array.view_modes, R.array.decode_modes, R.array.screen_scales, R.array.providers,
                R.array.buffer_timeouts, R.array.on_off, R.array.on_off, R.array.on_off, 0, R.array.other_options};
        optionGroups = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // 分类屏蔽 lists every category, hidden ones included
            ArrayList<String> list = i == 8 ? ChannelDatas.categoryList
                    : new ArrayList<>(Arrays.asList(getResources().getStringArray(options[i])));
            optionGroups.add(new ProviderGroup(names[i], list));
        }
        settingsDialog = newDialog(R.layout.dialog_lists, null, 0);
        ListView groups = settingsDialog.findViewById(R.id.lv_left);
        settingLeftAdapter = new SettingLeftAdapter(this, optionGroups, 0);
        groups.setAdapter(settingLeftAdapter);
        SettingGroupListener groupListener = new SettingGroupListener(this);
        groups.setOnItemSelectedListener(groupListener);
        groups.setOnItemClickListener(groupListener);
        optionList = settingsDialog.findViewById(R.id.lv_right);
        showOptionGroup(0);
    }

    /**
     * Lists a settings group's options, the current value checked.
     */
    void showOptionGroup(int i) {
        settingLeftAdapter.setSelectedIndex(i);
        optionAdapter = new SettingRightAdapter(this, optionGroups.get(i).providers, 0);
        optionList.setAdapter(optionAdapter);
        optionList.setOnItemClickListener(new OptionItemClickListener(this, i));
        // Paired by index with optionGroups. Booleans map true to row 0 and false to row 1, a
        // provider missing from the list gives -1, and the last two entries check nothing.
        int[] current = {viewMode, decodeMode, screenScale, optionGroups.get(3).providers.indexOf(provider),
                bufferTimeout / 5000 - 1, autoStart ? 0 : 1, showNetSpeed ? 0 : 1, showTime ? 0 : 1, -1, -1};
        optionAdapter.setSelectedIndex(current[i]);
    }

    void showInfoDialog() {
        AppManager m = SplashActivity.appManager;
        String info = "型号：" + m.model + "\nAndroid ID：" + m.androidId + "\nMAC：" + m.mac + "\nIP：" + SplashActivity.userIp
                + "\n网络：" + m.netType + "\n线路：" + SplashActivity.provider + "\n服务器：" + SplashActivity.serverUrl;
        Dialog dialog = newDialog(R.layout.dialog_message, info, R.string.exit);
        dialog.findViewById(R.id.btn_message).setOnClickListener(new ExitClickListener(this));
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the panel is open, only BACK is handled here; other keys reach the default
        // handling and the focused grids.
        if (panel.isShowing()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                panel.hide();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                panel.show();
                resetHideTimer();
                return true;
            case KeyEvent.KEYCODE_MENU:
                showOptionGroup(0);
                settingsDialog.show();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                showCategory(groupIndex);
                categoryAdapter.setCheckedPosition(groupIndex);
                // This is the menu's MenuListAdapter field, not panel.channelAdapter.
                channelAdapter.setPlayingPosition(groupIndex, channelIndex);
                menuDialog.show();
                notifyHandler(31);
                resetHideTimer();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                int size = channelGroups.get(groupIndex).data.size();
                // UP adds size - 1, which steps back one modulo size: with 10 channels, 0 goes to
                // 9 and DOWN from 9 goes to 0. The playing group must have at least one channel.
                pendingChannel = (pendingChannel + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? size - 1 : 1)) % size;
                handler.removeCallbacks(hideOverlayTask);
                // Each press restarts the 500 ms wait, so the task runs once after the last press
                // of a quick run.
                handler.postDelayed(hideOverlayTask, 500);
                return true;
            case KeyEvent.KEYCODE_BACK:
                new AlertDialog.Builder(this).setTitle(R.string.exit_title)
                        .setPositiveButton(R.string.ok, new ConfirmDialogClickListener(this))
                        .setNegativeButton(R.string.cancel, new NoOpDialogClickListener(this)).show();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    void onDialogConfirmed() {
        finish();
    }

    void notifyHandler(int code) {
        handler.sendEmptyMessage(code);
    }

    void resetHideTimer() {
        // Removing before posting keeps at most one pending hide, and each call restarts the 10 s
        // count.
        handler.removeCallbacks(hideMenuRunnable);
        handler.postDelayed(hideMenuRunnable, 10000);
    }

    void initPlayer() {
        changeChannel(channelIndex);
    }

    /**
     * Plays channel i of the current group from its first source and reports it to the server.
     */
    void changeChannel(int i) {
        ChannelObject object = selectChannel(i);
        playSource(0);
        // The report runs on a new thread for each change, because network calls are not allowed
        // on the main thread; the name is appended to the URL as is.
        new Thread(new ChannelReportTask(SplashActivity.baseUrl + "/report.php?name=" + object.name)).start();
    }

    ChannelObject selectChannel(int i) {
        channelIndex = i;
        pendingChannel = i;
        ChannelObject object = channelGroups.get(groupIndex).data.get(i);
        sourceList = object.source;
        return object;
    }

    void playSource(int index) {
        sourceIndex = index;
        // index must be within sourceList; switchToNextSource keeps it there by wrapping.
        playUrl = sourceList.get(index);
        notifyHandler(14);
        handler.removeCallbacks(hideInfoTask);
        // The info overlay hides 5 s after the last source change.
        handler.postDelayed(hideInfoTask, 5000);
        play();
    }

    void switchToNextSource() {
        // With three sources, index 2 wraps to 0.
        playSource((sourceIndex + 1) % sourceList.size());
    }

    void replayChannel() {
        notifyHandler(3);
    }

    void replay() {
        play();
    }

    /**
     * Plays playUrl in the view of the decode mode; PlaylistStartTask runs unless it is prepared
     * within bufferTimeout.
     */
    void play() {
        VideoView view = decodeMode == 0 ? videoView : altVideoView;
        (decodeMode == 0 ? altVideoView : videoView).stopPlayback();
        progressEnabled = false;
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Removing first keeps an earlier play's timeout from firing against this one.
        handler.removeCallbacks(playlistStartTask);
        handler.postDelayed(playlistStartTask, bufferTimeout);
        baseTime = System.currentTimeMillis();
        view.setVideoURI(Uri.parse(playUrl));
        view.start();
    }

    long getBaseTime() {
        return baseTime;
    }

    long getTimeOffset() {
        return timeOffset;
    }

    void applyDecodeMode() {
        videoView.setVisibility(decodeMode == 0 ? View.VISIBLE : View.GONE);
        altVideoView.setVisibility(decodeMode == 0 ? View.GONE : View.VISIBLE);
        // sourceList stays null until the first selectChannel; after that, changing the mode
        // restarts the current URL in the other view.
        if (sourceList != null) {
            play();
        }
    }

    /**
     * 0 fills the screen, 1 and 2 keep 16:9 and 4:3 at full height.
     */
    void applyViewMode() {
        int height = getResources().getDisplayMetrics().heightPixels;
        // Integer math on a 1080-pixel height gives 1920 for mode 1 and 1440 for mode 2; any other
        // mode fills the width.
        int width = viewMode == 1 ? height * 16 / 9 : viewMode == 2 ? height * 4 / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        for (VideoView view : new VideoView[]{videoView, altVideoView}) {
            // The cast assumes both video views sit in a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    void setScreenScale(int position) {
        // Each step shrinks both axes by a tenth: 0 gives 1.0, 1 gives 0.9, 2 gives 0.8.
        videoBox.setScaleX(1 - position * 0.1f);
        videoBox.setScaleY(1 - position * 0.1f);
    }

    void scheduleSpeedCheck() {
        handler.postDelayed(speedUpdateTask, 1000);
    }

    void refreshProgress() {
        // A new formatter on each call uses the device's default locale and time zone.
        timeView.setText(new SimpleDateFormat("HH:mm").format(new Date()));
    }

    void refreshChannels() {
        fetchChannels(new ErrorStopCallback(this));
    }

    void periodicRefresh() {
        fetchChannels(new StopCallback(this));
    }

    private void fetchChannels(DataLoadListener listener) {
        // The shared appManager is pointed at the current provider and given this listener before
        // the fetch starts.
        SplashActivity.appManager.region = SplashActivity.provider;
        SplashActivity.appManager.setDataListener(listener);
        SplashActivity.appManager.fetchData();
    }

    static void stopPlayback() {
        ((PlayerActivity) context).notifyHandler(30);
    }

    /**
     * Reloads the saved list into the panel and the list menu and plays on.
     */
    void handleRefresh() {
        // The list is cleared and refilled in place rather than replaced, because the panel holds
        // the same list object.
        channelGroups.clear();
        channelGroups.addAll(ChannelDatas.load(this));
        panel.refresh();
        listCategories();
        // With no groups, nothing new plays and both lists end up empty.
        if (channelGroups.isEmpty()) {
            return;
        }
        // Stale indexes fall back to 0: with 3 groups, groupIndex 4 becomes 0, and a channelIndex
        // past the group's size plays channel 0.
        if (groupIndex >= channelGroups.size()) {
            groupIndex = 0;
        }
        changeChannel(channelIndex < channelGroups.get(groupIndex).data.size() ? channelIndex : 0);
    }

    void showError(int code) {
        notifyHandler(code);
    }

    void closeNotice() {
        notifyHandler(17);
    }

    void selectGroup(int position) {
        // position is unused; only the hide timer restarts.
        resetHideTimer();
    }

    void playChannel(int position) {
        // Playing from the panel makes the panel's selected group the playing group.
        groupIndex = panel.selectedGroup;
        changeChannel(position);
    }

    void showPasswordDialog() {
        showPasswordDialog(panel.selectedGroup);
    }

    void showPasswordDialog(int group) {
        pendingGroupIndex = group;
        // A fragment that is already added cannot be shown again, so a second request only updates
        // pendingGroupIndex.
        if (!passwordDialog.isAdded()) {
            passwordDialog.show(getFragmentManager(), "password");
        }
    }

    /**
     * Lets the user pick one of the channel's sources.
     */
    void showChannelOptions(ArrayObjectAdapter adapter, int position) {
        ChannelObject object = (ChannelObject) adapter.get(position);
        // A channel with no source list opens no dialog.
        if (object.source == null) {
            return;
        }
        String[] items = new String[object.source.size()];
        for (int i = 0; i < items.length; i++) {
            // Labels are one-based, so three sources read 源 1 to 源 3; SourceChoiceListener
            // receives the channel's position.
            items[i] = "源 " + (i + 1);
        }
        new AlertDialog.Builder(this).setTitle(object.name).setItems(items, new SourceChoiceListener(this, position)).show();
    }
}
