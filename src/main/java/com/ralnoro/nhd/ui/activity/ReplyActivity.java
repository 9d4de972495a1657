package com.ralnoro.nhd.ui.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.OperationListener;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.adapter.ReplyAdapter;
import com.ralnoro.nhd.ui.adapter.item.CommentItem;
import com.ralnoro.nhd.ui.widget.LoadMoreView;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论的全部回复
 * Extras: COMMENT_BEAN (the comment) and NEWS_CONTENT_TYPE ("3" for a video, else an article).
 */
public class ReplyActivity extends BaseTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;

    private ReplyAdapter replyAdapter;
    private View emptyView;
    private View errorView;

    private Comment comment;
    /**
     * Stays "" if the extra is absent. Only "3" opens a video, anything else opens an article.
     */
    private String contentType = "";
    /**
     * Pages start at 1. onRefresh resets to 1, onLoadMoreRequested increments, and a failed later
     * page decrements.
     */
    private int pageIndex = 1;

    /**
     * The reply being answered; null answers the comment itself.
     */
    private Comment replyTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected void initView() {
        setTitleText("全部回复");
        // Missing extras throw here and are swallowed. comment then stays null, and the screen
        // closes below.
        try {
            comment = (Comment) getIntent().getExtras().getSerializable("COMMENT_BEAN");
            contentType = getIntent().getExtras().getString("NEWS_CONTENT_TYPE", "");
        } catch (Exception e) {
        }
        if (comment == null) {
            ToastUtils.showLong("参数缺失");
            ActivityNavigator.finishWithAnim(this);
            return;
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        // Both views are inflated against the list's parent without attaching, so the adapter can
        // show them as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(ReplyEmptyClickListener.create(this));
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(ReplyErrorClickListener.create(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new ReplyAdapter(new ArrayList<>());
        replyAdapter.setLoadMoreView(new LoadMoreView());
        replyAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(ReplyItemClickListener.create(this));
        replyAdapter.setOnItemChildClickListener(ReplyItemChildClickListener.create(this));
        replyAdapter.setOnItemChildLongClickListener(ReplyItemChildLongClickListener.create(this));
        // The first load, which also shows the refresh spinner.
        onRefresh();
    }

    final void onEmptyClick(View view) {
        onRefresh();
    }

    final void onErrorClick(View view) {
        onRefresh();
    }

    /**
     * The news row opens the commented article or video.
     */
    final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // showReplies puts the commenter row first, the news row second, and the replies after.
        CommentItem item = replyAdapter.getItem(position);
        if (item.getItemType() == CommentItem.TYPE_NEWS) {
            if ("3".equals(contentType)) {
                ActivityRouter.openVideoById(item.comment.content_id);
            } else {
                ActivityRouter.openNewsById(item.comment.content_id);
            }
        }
    }

    /**
     * The praise icon and count like the comment; the text replies to the comment or reply.
     */
    final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentItem item = replyAdapter.getItem(position);
        if (view.getId() == R.id.iv_praise || view.getId() == R.id.tv_praise_count) {
            likeComment(item.comment);
        } else if (view.getId() == R.id.tv_content) {
            // The commenter row answers the comment itself (null target). A news or reply row
            // answers that row's comment.
            replyTo(item.getItemType() == CommentItem.TYPE_USER ? null : item.comment);
        }
    }

    final boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        final CommentItem item = replyAdapter.getItem(position);
        if (view.getId() == R.id.tv_content) {
            DialogHelper.showOperationDialog(this, item.getItemType() == CommentItem.TYPE_USER ? 1 : 2, new OperationListener() {
                @Override
                public void onReply() {
                    replyTo(item.getItemType() == CommentItem.TYPE_USER ? null : item.comment);
                }

                @Override
                public void onPraise() {
                    likeComment(item.comment);
                }

                @Override
                public void onComplain() {
                    // The complaint page opens only for a logged-in user, with the comment id as a
                    // query parameter.
                    if (AppInitializer.isLoggedIn()) {
                        ActivityRouter.openWebView("投诉", AppState.heartSettings.share_ts_url + "?comment_id=" + item.comment.comment_id);
                    }
                }
            });
        }
        return true;
    }

    private void replyTo(Comment target) {
        replyTarget = target;
        etContent.setHint(target != null && !TextUtils.isEmpty(target.nickname)
                ? MessageFormat.format("@{0}", target.nickname) : "回复");
        // The input is focused and the keyboard shown 100 ms later, on the Handler of the calling
        // thread's looper.
        new Handler().postDelayed(ReplyInputRunnable.create(this), 100);
    }

    final void reopenCommentInput() {
        etContent.requestFocus();
        KeyboardUtils.showSoftInput(etContent);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showReplies rebuild the list instead of appending.
        pageIndex = 1;
        swipeRefreshLayout.setRefreshing(true);
        loadReplies();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request. onError rolls it back, so the next load-more asks for
        // the same page.
        pageIndex++;
        loadReplies();
    }

    private void loadReplies() {
        ApiClient.getInstance().getReplies(comment.content_id, comment.comment_id, String.valueOf(pageIndex),
                new SimpleCallBack<Comment>() {
                    @Override
                    public void onSuccess(Comment result) {
                        swipeRefreshLayout.setRefreshing(false);
                        showReplies(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                        // A failed first page clears the rows and shows the tappable error view. A
                        // failed later page keeps the rows and undoes the increment.
                        if (pageIndex == 1) {
                            replyAdapter.getData().clear();
                            replyAdapter.setEmptyView(errorView);
                            replyAdapter.notifyDataSetChanged();
                        } else {
                            pageIndex--;
                            replyAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Page 1 rebuilds the list: the comment, the commented article, then the replies.
     */
    private void showReplies(Comment result) {
        List<CommentItem> items = new ArrayList<>();
        if (pageIndex == 1) {
            // A null result keeps the comment from the intent for the two header rows.
            if (result != null) {
                comment = result;
            }
            replyAdapter.getData().clear();
            items.add(new CommentItem(CommentItem.TYPE_USER, comment));
            items.add(new CommentItem(CommentItem.TYPE_NEWS, comment));
        }
        if (result != null && result.reply_list != null) {
            for (Comment reply : result.reply_list) {
                items.add(new CommentItem(CommentItem.TYPE_REPLY, reply));
            }
        }
        replyAdapter.getData().addAll(items);
        replyAdapter.setEmptyView(emptyView);
        replyAdapter.notifyDataSetChanged();
        // A missing or empty reply_list ends paging. For example, an empty page 3 stops further
        // load-more requests.
        if (result == null || result.reply_list == null || result.reply_list.isEmpty()) {
            replyAdapter.loadMoreEnd();
        } else {
            replyAdapter.loadMoreComplete();
        }
    }

    private void likeComment(final Comment data) {
        if (!AppInitializer.isLoggedIn()) {
            return;
        }
        // has_liked == 1 blocks a second like locally. The flag and count change only after the
        // server succeeds.
        if (data.has_liked == 1) {
            ToastUtils.showLong("您已经点过赞了");
            return;
        }
        ApiClient.getInstance().likeComment(data.content_id, data.comment_id, "add", new SimpleCallBack<List<ResultData>>() {
            @Override
            public void onSuccess(List<ResultData> list) {
                data.has_liked = 1;
                // The count is bumped locally instead of reloading, so the change appears at once.
                data.like_num++;
                replyAdapter.notifyDataSetChanged();
                ToastUtils.showLong("点赞成功");
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
            }
        });
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        if (!AppInitializer.isLoggedIn()) {
            return;
        }
        String msg = etContent.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showLong("请输入评论");
            return;
        }
        final Comment target = replyTarget;
        KeyboardUtils.hideSoftInput(etContent);
        // A reply always hangs under this comment; replying to a reply names that reply too.
        ApiClient.getInstance().addComment(comment.content_id, msg, "", comment.comment_id,
                target != null ? target.member_id : comment.member_id,
                target != null ? target.comment_id : "", new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (CommonUtils.isSuccess(result)) {
                            Comment reply = JsonUtils.fromJson(CommonUtils.getResultData(result), Comment.class);
                            if (reply != null) {
                                // The reply is appended after the loaded rows, with the current
                                // user's avatar and nickname set on it.
                                reply.avatar = AppState.currentUser.avatar;
                                reply.nickname = AppState.currentUser.nickname;
                                replyAdapter.getData().add(new CommentItem(CommentItem.TYPE_REPLY, reply));
                            }
                            // Counted on the header comment even when the returned reply does not
                            // parse.
                            comment.reply_number++;
                            replyAdapter.notifyDataSetChanged();
                            etContent.setText("");
                            etContent.setHint("回复");
                            // After a send, the next reply goes to the comment again until another
                            // row is picked.
                            replyTarget = null;
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(CommonUtils.getResultMessage(result));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                    }
                });
    }
}
