/*
 * Shows an author's profile page. The author id is read from the intent extras and fetched through
 * ApiClient. The result fills the header views, the follow button and the content tabs. The loaded
 * Follow is kept in the author field; the share menu and follow toggle read it, and toggleFollow
 * updates it after the server confirms. Sharing routes a popup's choice to copying, the system
 * share sheet or a social platform, and reports the share to the server on success.
 */
package com.ralnoro.nhd.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.data.bean.Follow;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ClipboardUtils;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.helper.ShareHelper;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.fragment.AuthorVideoListFragment;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.ui.widget.SharePopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.c.g;
import com.zhouyou.http.exception.ApiException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class AuthorPageActivity extends BaseTitleBarActivity {

    @BindView(R.id.tl_indicator)
    SlidingTabLayout tlIndicator;
    @BindView(R.id.moretab_viewPager)
    ViewPager moretabViewPager;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_counts)
    TextView tvCounts;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.iv_nav_arrow)
    ImageView ivNavArrow;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;

    private String[] tabTitles = {"文章", "视频"};
    /**
     * Rebuilt from scratch each time setupTabs runs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Stays empty if the extras lookup throws, and becomes null if the extras exist but lack the
     * key.
     */
    private String authorId = "";
    /**
     * Null until showAuthor receives a non-null result; the share and follow handlers check it
     * first.
     */
    private Follow author = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_page;
    }

    @Override
    protected void initView() {
        // Even when reading the argument fails and finishing is requested, loadAuthor still runs
        // with the current authorId.
        readAuthorIdArg();
        loadAuthor();
    }

    private void readAuthorIdArg() {
        try {
            // A missing extras bundle throws NullPointerException, which is caught. A missing key
            // only returns null, without throwing.
            authorId = getIntent().getExtras().getString("AUTHOR_ID_KEY");
        } catch (Exception e) {
            ToastUtils.showLong("参数缺失");
            ActivityNavigator.finishWithAnim(this);
        }
    }

    private void loadAuthor() {
        // The anonymous callback's ev override casts the response to Follow. Its a override shows
        // the ApiException as a toast.
        ApiClient.getInstance().getAuthorInfo(authorId, new g() {
            public void onAuthorLoaded(Follow author) {
                showAuthor(author);
            }

            @Override
            public void ev(Object response) {
                onAuthorLoaded((Follow) response);
            }

            @Override
            public void a(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
            }
        });
    }

    @SuppressLint("NewApi")
    private void showAuthor(Follow author) {
        // A null result leaves the views and the author field unchanged.
        if (author != null) {
            this.author = author;
            ImageLoader.loadImageWithPlaceholder(this, author.avatar, ivAvatar, R.drawable.default_avart);
            tvName.setText(author.nickname);
            tvTop.setText(author.exponent_type_top_show);
            // The counts are formatted as follower, read and favorite totals, separated by
            // vertical bars.
            tvCounts.setText(MessageFormat.format("粉丝{0}  |  阅读{1}  |  收藏{2}", author.follow_num_show, author.pv_num_show, author.fav_num_show));
            // Both null and empty descriptions show the placeholder text.
            if (!TextUtils.isEmpty(author.description)) {
                tvBrief.setText(author.description);
            } else {
                tvBrief.setText("TA还没有任何描述");
            }
            updateFollowButton(author);
            setupTabs();
        }
    }

    @SuppressLint("NewApi")
    private void updateFollowButton(Follow author) {
        // Only a value of 1 counts as followed; any other value shows the follow state.
        if (author.is_follow == 1) {
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.small_gray_corner_gray_bg));
        } else {
            tvFollow.setText("关注");
            tvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.small_blue_solid_border_bg));
        }
    }

    private void setupTabs() {
        // Clearing first keeps repeated loads from stacking duplicate fragments.
        fragments.clear();
        //has_article 0是没文章，1是有；  has_video 0是没视频，1是有
        if (author.has_article == 1) {
        }
        // A video fragment is added only when has_video is 1.
        if (author.has_video == 1) {
            fragments.add(AuthorVideoListFragment.newInstance(this.authorId));
        }
        tlIndicator.setViewPager(moretabViewPager, tabTitles, this, fragments);

        tlIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // With zero or one fragment the tab strip is hidden; with more, it is shown and the first
        // tab is selected.
        if (fragments.size() <= 1) {
            llTabs.setVisibility(View.GONE);
        } else {
            llTabs.setVisibility(View.VISIBLE);
            tlIndicator.setCurrentTab(0);
        }

    }

    /**
     * Dispatches on the clicked view's id: back arrow, share menu or follow toggle.
     */
    @OnClick({R.id.iv_nav_arrow, R.id.iv_more, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_arrow://返回
                ActivityNavigator.finishWithAnim(this);
                break;
            case R.id.iv_more: //更多功能
                showShareMenu();
                break;
            case R.id.tv_follow:
                toggleFollow();
                break;
        }
    }

    /**
     * The popup returns a string tag. Nothing happens unless the tag, author and authorId are all
     * non-null. The copy and system tags share author.share_url. The dislike and complain tags are
     * ignored. Any other tag is treated as a platform and sent to shareToPlatform.
     */
    private void showShareMenu() {
        SharePopup.getInstance().show(this, "author", new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null && author != null && authorId != null) {
                    if (data.toString().equals("SHARE_TYPE_COPY")) {
                        if (author != null) copyToClipboard(author.share_url);
                    } else if (data.toString().equals("SHARE_TYPE_SYSTEM")) {
                        if (author != null) CommonUtils.shareText(AuthorPageActivity.this, author.share_url);
                    } else if (data.toString().equals("SHARE_TYPE_DISLIKE") || data.toString().equals("SHARE_TYPE_COMPLAIN")) {
                    } else {
                        // A null avatar is replaced with an empty string before sharing.
                        String imageUrl = author.avatar != null ? author.avatar : "";
                        shareToPlatform(AuthorPageActivity.this, data.toString(), author.nickname, author.description, imageUrl, author.share_url, new DataCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                ToastUtils.showLong("分享成功");
                                // The share is reported with authorId only after the platform
                                // share succeeds.
                                reportShare(authorId);
                            }

                            @Override
                            public void onFailure(String msg) {
                                LogUtils.d("OperationShare Failed:" + msg);
                                ToastUtils.showLong("分享失败，请重试");
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Maps the tag to a SHARE_MEDIA platform; unrecognized tags fall back to WEIXIN. For example,
     * "SHARE_TYPE_ZONE" gives QZONE, while an unknown tag shares to WEIXIN.
     */
    protected static void shareToPlatform(Activity act, String shareType, String title, String textContent,
                                          String imageUrl, String url, DataCallback callback) {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (shareType.equals("SHARE_TYPE_WECHAT"))
            platform = SHARE_MEDIA.WEIXIN;
        else if (shareType.equals("SHARE_TYPE_FRIEND"))
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        else if (shareType.equals("SHARE_TYPE_QQ"))
            platform = SHARE_MEDIA.QQ;
        else if (shareType.equals("SHARE_TYPE_WEIBO"))
            platform = SHARE_MEDIA.SINA;
        else if (shareType.equals("SHARE_TYPE_ZONE"))
            platform = SHARE_MEDIA.QZONE;
        ShareHelper.shareWithShortUrl(act, title, textContent, imageUrl, url, platform, callback);
    }

    /**
     * Null or empty text is not copied; the toast is shown in both cases.
     */
    protected static void copyToClipboard(String text) {
        if (!TextUtils.isEmpty(text)) {
            ClipboardUtils.copy(text);
        }
        ToastUtils.showLong("复制成功");
    }

    /**
     * Skips the request for an empty or null id. Both success and error are only logged, so the
     * user sees nothing either way.
     */
    public void reportShare(String postId) {
        if (!TextUtils.isEmpty(postId)) {
            ApiClient.getInstance().reportShare(postId, new g() {
                public void onSuccess(List<ResultData> response) {
                    LogUtils.d("requestShareReport success");
                }

                @Override
                public void ev(Object response) {
                    onSuccess((List<ResultData>) response);
                }

                @Override
                public void a(ApiException e) {
                    LogUtils.d("requestShareReport error");
                }
            });
        }
    }


    private void toggleFollow() {
        // A click before the author has loaded does nothing. The local is_follow flag changes only
        // after the server confirms.
        if (author == null) {
            return;
        }
        // Chooses unfollow or follow from the current flag. The loading dialog shown before each
        // request is stopped in both the success and error callbacks.
        if (author.is_follow == 1) {
            LoadingDialog.show();
            ApiClient.getInstance().cancelFollow(author.author_id, new g() {
                public void onSuccess(List<ResultData> response) {
                    // The flag flips only here, so the button and local state stay in step with
                    // the server response.
                    author.is_follow = 0;
                    updateFollowButton(author);
                    ToastUtils.showLong("取消成功");
                    LoadingDialog.stop();
                    // Event 107 is posted after every successful follow change.
                    EventPoster.postWhat(107);
                }

                @Override
                public void ev(Object response) {
                    onSuccess((List<ResultData>) response);
                }

                @Override
                public void a(ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }
            });
        } else {
            LoadingDialog.show();
            ApiClient.getInstance().batchFollow(author.author_id, new g() {
                public void onSuccess(List<ResultData> response) {
                    // Marks the author as followed only after batchFollow succeeds, then refreshes
                    // the button.
                    author.is_follow = 1;
                    updateFollowButton(author);
                    ToastUtils.showLong("关注成功");
                    LoadingDialog.stop();
                    EventPoster.postWhat(107);
                }

                @Override
                public void ev(Object response) {
                    onSuccess((List<ResultData>) response);
                }

                @Override
                public void a(ApiException e) {
                    ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    LoadingDialog.stop();
                }
            });
        }
    }



}
