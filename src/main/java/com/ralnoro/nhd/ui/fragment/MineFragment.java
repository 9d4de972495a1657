/*
 * Shows the user's profile page: a header card with name, coins, balance, avatar and sex icon
 * above a list of menu, invite, picture and banner rows. Each reload goes through onRefresh, which
 * starts the spinner, asks AppInitializer for user info and requests popups for the "my" page. The
 * page is redrawn from AppState.currentUser when a PostEvent with what 101 arrives on the main
 * thread, and that redraw is where the spinner stops. Row taps are dispatched by item type and
 * menu key, and header taps by view id in onClick. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.ralnoro.nhd.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.helper.PopupQueue;
import com.ralnoro.nhd.helper.ShareHelper;
import com.ralnoro.nhd.data.bean.MineItem;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.activity.MyFavorActivity;
import com.ralnoro.nhd.ui.activity.MyFollowsActivity;
import com.ralnoro.nhd.ui.activity.PersonalUpdateInfoActivity;
import com.ralnoro.nhd.ui.activity.SettingsActivity;
import com.ralnoro.nhd.ui.adapter.MinePageAdapter;
import com.ralnoro.nhd.ui.adapter.item.MinePageItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Set in onCreateView and released in onDestroyView; the generated binding fills recyclerView
     * and swipeRefreshLayout.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the flattened rows built by buildItems, with the user card from updateHeader as its
     * header.
     */
    private MinePageAdapter adapter;
    private View rootView = null;
    /**
     * Created on the first updateHeader and reused afterwards, so later refreshes only rewrite its
     * text, images and listeners.
     */
    private View headerView = null;

    /**
     * Both are inflated once in initViews, and tapping either one reruns onRefresh; only emptyView
     * is handed to the adapter, when updateUserData receives no user.
     */
    private View emptyView;
    private View errorView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initViews, which reads recyclerView and swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // Inflated with the list's parent only for layout params and not attached, because the
        // adapter attaches the view itself.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorViewClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        adapter = new MinePageAdapter(new ArrayList<MinePageItem>());
        // Load-more is off because each refresh replaces the whole page.
        adapter.setEnableLoadMore(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The first 10 rows appear without the fade-in animation.
        adapter.setNotDoAnimationCount(10);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(MineFragment::onItemChildClickNoOp);
    }

    final void onEmptyViewClick(View v){
        onRefresh();
    }


    final void onErrorViewClick(View v){
        onRefresh();
    }

    /**
     * The adapter argument is ignored and the row is read from the field. Invite rows open their
     * URL and log an event. Menu rows dispatch on a case-insensitive key: five keys get special
     * handling, and every other key opens its URL as a plain web page.
     */
    final void onItemClick(BaseQuickAdapter adapter, View view, int position){
        MinePageItem item = (MinePageItem) this.adapter.getItem(position);
        if (item.getItemType() == MinePageItem.TYPE_INVITE) {
            ActivityRouter.openWebView(item.mine.name, item.mine.url);
            com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Mine_Invite_Count");
        } else if (item.getItemType() == MinePageItem.TYPE_MENU) {
            MineItem mine = item.mine;
            if(mine.key.equalsIgnoreCase("bind_wx")){
                bindWeChat();
            }else if(mine.key.equalsIgnoreCase("favorite")){
                ActivityNavigator.startActivity(getActivity(), MyFavorActivity.class);
            }else if(mine.key.equalsIgnoreCase("my_attention")){
                ActivityNavigator.startActivity(getActivity(), MyFollowsActivity.class);
            }else if(mine.key.equalsIgnoreCase("history")){
                // History and comment pages open with the same extra right-side argument, unlike
                // other menu pages.
                ActivityRouter.openWebViewWithRight(item.mine.name, "WEBVIEW_RIGHT_TEXT_CLEAN", item.mine.url);
            }else if(mine.key.equalsIgnoreCase("comment")){
                ActivityRouter.openWebViewWithRight(item.mine.name, "WEBVIEW_RIGHT_TEXT_CLEAN", item.mine.url);
            }else{
                ActivityRouter.openWebView(item.mine.name ,item.mine.url);
                // Only non-empty keys are compared against the four counted names; any other key
                // opens its page without logging.
                if(!TextUtils.isEmpty(item.mine.key)){
                    if ("fresh_mission".equalsIgnoreCase(item.mine.key)) {
                        com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Mine_Fresh_Mission_Count");
                    } else if ("set_invite_code".equalsIgnoreCase(item.mine.key)) {
                        com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Mine_Invite_Code_Count");
                    } else if ("pupil_mission".equalsIgnoreCase(item.mine.key)) {
                        com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Mine_Pupil_Mission_Count");
                    } else if ("mission".equalsIgnoreCase(item.mine.key)) {
                        com.umeng.analytics.MobclickAgent.onEvent(AppApplication.getAppContext(), "Mine_Mission_Count");
                    }
                }
            }
        }
    }
    /**
     * Registered so that taps on child views inside rows do nothing.
     */
    static void onItemChildClickNoOp(BaseQuickAdapter adapter, View view, int position){
        // no operation
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load starts here; onRefresh passes getActivity() to the popup queue, and the
        // activity exists by this point.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh(){
        // Reached from pull-to-refresh, the empty and error views, the first start, and a
        // successful WeChat binding.
        fetchData();
        PopupQueue.getInstance().requestActivities(getActivity(), "my");
    }
    private void fetchData() {
        // The spinner stays on until updateUserData turns it off.
        swipeRefreshLayout.setRefreshing(true);
        AppInitializer.loadUserInfo();
    }

    /**
     * A null user clears the rows and shows the empty view; otherwise the header is refreshed and
     * the rows are replaced. The spinner stops in both cases.
     */
    private void updateUserData(User data){
        if(data == null){
            adapter.getData().clear();
            // Clearing the backing list directly bypasses the adapter, so it must be told that the
            // data changed.
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);
        }else{
            updateHeader(data);
            adapter.getData().clear();
            adapter.addData(buildItems(data));
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    private void updateHeader(User data) {
        // The header is added only when none exists or the view was never made, so repeated
        // refreshes do not stack headers.
        if(adapter.getHeaderLayoutCount() <1 || headerView ==null){
            headerView = getActivity().getLayoutInflater().inflate(R.layout.mine_page_user_header, null);
            adapter.addHeaderView(headerView);
        }
        TextView tvName = headerView.findViewById(R.id.tv_name);
        TextView tvCoin = headerView.findViewById(R.id.tv_coin);
        TextView tvBalance = headerView.findViewById(R.id.tv_balance);
        CircleImageView ivAvatar = headerView.findViewById(R.id.iv_avatar);
        ImageView ivSex = headerView.findViewById(R.id.iv_sex);
        String name = data.nickname;
        // An empty nickname is replaced by a name built from member_id. If member_id does not
        // parse as an int, for example "abc" or null, the exception is swallowed and the empty
        // nickname is shown.
        try{
            if(TextUtils.isEmpty(name)){
                name = "点友"+Integer.parseInt(data.member_id);
            }
        }catch (NumberFormatException ignored){

        }
        tvName.setText(name);
        // Zero or negative coin counts show "0": -3 shows "0" and 42 shows "42".
        tvCoin.setText(data.coin <=0?"0":String.valueOf(data.coin));
        // When total_balance is empty the text is "0.00"; otherwise the balance field is shown.
        tvBalance.setText(TextUtils.isEmpty(data.total_balance)?"0.00":String.valueOf(data.balance));

        ImageLoader.loadImageWithPlaceholder(getActivity(), data.avatar, ivAvatar, R.drawable.default_avart);
        // A sex of 1 picks the male icon, and any other value, including 0, picks the female icon.
        Glide.with(getActivity()).load(data.sex == 1 ? R.drawable.my_male : R.drawable.my_female).into(ivSex);

        // All nine listeners are set again on every refresh, and each of these ids is handled in
        // onClick.
        headerView.findViewById(R.id.iv_message).setOnClickListener(this);
        headerView.findViewById(R.id.tv_message).setOnClickListener(this);
        headerView.findViewById(R.id.tv_message_new).setOnClickListener(this);
        headerView.findViewById(R.id.iv_settings).setOnClickListener(this);
        headerView.findViewById(R.id.tv_settings).setOnClickListener(this);
        headerView.findViewById(R.id.tv_name).setOnClickListener(this);
        headerView.findViewById(R.id.iv_avatar).setOnClickListener(this);
        headerView.findViewById(R.id.ll_coin).setOnClickListener(this);
        headerView.findViewById(R.id.ll_balane).setOnClickListener(this);
    }

    // Item types: 1 menu entry, 2 invite entry, 3 loop pictures, 4 shown while viewversion differs from the app version code
    private List<MinePageItem> buildItems(User data) {
        List<MinePageItem> items = new ArrayList<>();
        // Menu groups are flattened in order into one list, so groups of sizes 2, 3 and 1 give 6
        // rows. A key equal to "invite", compared case-sensitively, becomes an invite row.
        if(data.menu!=null){
            for(int i=0;i<data.menu.size();i++){
                List<MineItem> mineItems = data.menu.get(i);
                for(int j=0;j<mineItems.size();j++){
                    MineItem mineItem = mineItems.get(j);
                    MinePageItem item ;
                    if(mineItem.key.equals("invite")){
                        item = new MinePageItem(MinePageItem.TYPE_INVITE, mineItem);
                    }else {
                        item = new MinePageItem(MinePageItem.TYPE_MENU, mineItem);
                    }
                    if(item!=null){
                        items.add(item);
                    }
                }
            }
        }

        if(data!=null && data.loop_pic!=null){
            // With more than two menu groups the picture goes to index 5, or last when the
            // flattened list holds fewer than 5 items; otherwise it goes first.
            int pos = data.menu!=null && data.menu.size()>2?Math.min(5, items.size()):0;
            // For example, three groups with 8 rows in total insert the picture at 5, making it
            // the sixth of 9 rows; with two groups it always goes in at 0.
            items.add(pos,new MinePageItem(MinePageItem.TYPE_LOOP, data.loop_pic));
        }
        // Appended last. A null heartSettings or viewversion (the built-in defaults) shows it; viewversion "12" with version code 12
        // hides it.
        if(AppState.heartSettings ==null || !String.valueOf(AppUtils.getAppVersionCode()).equalsIgnoreCase(AppState.heartSettings.viewversion)){
            items.add(new MinePageItem(MinePageItem.TYPE_BANNER_AD,new MineItem()));
        }
        return items;
    }

    @Override
    public void onClick(View v) {
        // Message and income taps take their URLs from AppState.heartSettings.h5_url, and settings
        // open only when AppInitializer reports a login.
        switch (v.getId()){
            case R.id.iv_message:
            case R.id.tv_message:
            case R.id.tv_message_new:
                ActivityRouter.openWebViewWithRight("消息", "WEBVIEW_RIGHT_TEXT_CLEAN", AppState.heartSettings.h5_url.message);
                break;
            case R.id.tv_name:
            case R.id.iv_avatar:
                ActivityNavigator.startActivity(getActivity(), PersonalUpdateInfoActivity.class);
                break;
            case R.id.iv_settings:
            case R.id.tv_settings:
                if(AppInitializer.isLoggedIn()){
                    ActivityNavigator.startActivity(getActivity(), SettingsActivity.class);
                }
                break;
            case R.id.ll_coin:
                ActivityRouter.openWebView("我的收入", AppState.heartSettings.h5_url.coin_details);
                break;
            case R.id.ll_balane:
                ActivityRouter.openWebView("我的收入", AppState.heartSettings.h5_url.balance_details);
                break;
        }
    }

    /**
     * Runs on the main thread, so the adapter can be changed here. Only what == 101 is handled:
     * with a cached user the page is redrawn and cookies are cleared; without one, user info is
     * requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(PostEvent event) {
        if(event.what == 101){
            if(AppState.currentUser!=null){
                updateUserData(AppState.currentUser);
                CommonUtils.clearCookies();
            }else{
                AppInitializer.loadUserInfo();
            }
        }
    }

    /**
     * On success the page reloads to show the new binding and a toast is shown. On failure the
     * callback's message is shown as a toast.
     */
    private void bindWeChat(){
        ShareHelper.authorizeWechat(getActivity(), new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                MineFragment.this.onRefresh();
                ToastUtils.showLong("绑定成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Unbinding a second time throws, so this must run once for each
        // onCreateView.
        unbinder.unbind();
    }
}
