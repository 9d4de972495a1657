/*
 * Builds and sends the app's API calls. Each public method puts its endpoint's fields into an
 * HttpParams and, except getAdSlot, passes them to buildCommonParams. That step merges in the
 * token, device, version, network, time, location and market fields, then appends a sign.
 * computeSign makes the sign: it reparses the merged parameters' string form into a map, adds two
 * keys from AppJni, sorts the entries by key with EntryKeyComparator and hashes the joined text
 * with SHA-1. RequestFactory creates each request as a GET or a POST, and execute(callback) starts
 * it; the Disposable it yields goes back to the caller.
 */
package com.ralnoro.nhd.request;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.e.a.b.b_2;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.defense.DeviceInfo;
import com.ralnoro.nhd.defense.EmulatorDetectorClient;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.LocationManager;
import com.ralnoro.nhd.helper.UuidCache;
import com.ralnoro.nhd.jni.AppJni;
import com.ralnoro.nhd.ui.AppApplication;
import com.zhouyou.http.c.g;
import com.zhouyou.http.model.HttpParams;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {
    /**
     * The single shared instance, created by getInstance on first use; the class keeps no other
     * fields, so each call works only from its arguments and the global state read in
     * buildCommonParams.
     */
    private static ApiClient instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Puts no fields of its own, so the request carries only the common fields and the sign that
     * buildCommonParams adds.
     */
    public <T> Disposable updateUserCid(g<T> callback) {
        HttpParams params = new HttpParams();

        // Every request method follows the same pattern. It fills its own parameters, passes them
        // through buildCommonParams so the shared fields and the sign are added, and then hands
        // the request to the callback. The returned Disposable is whatever the request builder's
        // execute(callback) yields.
        return RequestFactory.newPostRequest("/index/index/setkt")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * The caller's url is the only endpoint field; the shape of the reply is decided by the
     * callback's type T.
     */
    public <T> Disposable shortenUrl(String url, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("url", url);

        return RequestFactory.newPostRequest("/index/index/dwz")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable getPopup(String position, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("position", position);

        return RequestFactory.newPostRequest("index/index/popup")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * The videoId argument goes out under the key image_id, so the wire name differs from the
     * parameter name.
     */
    public <T> Disposable share(String type, String platform, String videoId, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("platform", platform);
        params.put("image_id", videoId);

        return RequestFactory.newPostRequest("index/index/share")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * The caller supplies app_version and channel here, and buildCommonParams also adds version
     * and versionName read from the installed app, so both sets reach the server.
     */
    public <T> Disposable checkVersionUpdate(String app_code, String app_version, String channel, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("app_code", app_code);
        params.put("app_version", app_version);
        params.put("channel", channel);

        return RequestFactory.newGetRequest("index/index/versionUpdate")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * The params go straight to the request without buildCommonParams, so this POST carries only
     * slotid: no token, device fields, time or sign.
     */
    public <T> Disposable getAdSlot(String slotid, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("slotid", slotid);

        return RequestFactory.newPostRequest("index/ad/ga")
                .params(params)
                .execute(callback);
    }

    /**
     * The contacts string is sent exactly as given; this method neither builds nor checks its
     * format.
     */
    public <T> Disposable syncContacts(String contacts, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("contacts", contacts);

        return RequestFactory.newPostRequest("index/member/syncMemberContacts")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * The current time in milliseconds goes out under the key _ as well as in the time field of
     * buildCommonParams. The two are read at different moments and can differ by a few
     * milliseconds. The member id comes from the caller, not from AppState.
     */
    public <T> Disposable readContent(String cid, String key, String id, String pvId, g<T> callback) {
        long nowMills = TimeUtils.getNowMills();
        HttpParams params = new HttpParams();
        params.put("cid", cid);
        params.put("key", key);
        params.put("member_id", id);
        params.put("pv_id", pvId);
        params.put("_", String.valueOf(nowMills));

        return RequestFactory.newGetRequest("index/content/read")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * Sends no fields of its own; each call still gets a fresh time value and therefore a
     * different sign.
     */
    public <T> Disposable getHeartbeat(g<T> callback) {
        HttpParams params = new HttpParams();


        return RequestFactory.newGetRequest("index/heart/getHeart")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * os is always the literal android; only the content id comes from the caller.
     */
    public <T> Disposable reportShare(String id, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", id);
        params.put("os", "android");


        return RequestFactory.newPostRequest("index/member/gotoShareReport")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * Has no own fields; the token that buildCommonParams adds identifies the session, and it is
     * absent if no user with a token is set.
     */
    public <T> Disposable logout(g<T> callback) {
        HttpParams params = new HttpParams();


        return RequestFactory.newPostRequest("index/member/logout")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    public <T> Disposable getGuestInfo(g<T> callback) {
        HttpParams params = new HttpParams();


        return RequestFactory.newPostRequest("index/member/getGuestInfo")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable setChannelList(String channels, g<T> callback) {
        HttpParams params = new HttpParams();

        params.put("list", channels);


        return RequestFactory.newPostRequest("index/content/setChannelList")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable getVideoDetail(String id, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", id);

        return RequestFactory.newGetRequest("index/video/detail")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * platformId goes out as app_id and wechatId as open_id. All five fields are put even when
     * empty, unlike modifyProfile, which skips empty values.
     */
    public <T> Disposable bindWechat(String platformId, String wechatId, String avatar,
                              String nickname, String gender, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("app_id", platformId);
        params.put("open_id", wechatId);
        params.put("avatar", avatar);
        params.put("nickname", nickname);
        params.put("sex", gender);


        return RequestFactory.newPostRequest("index/member/bindWx")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * All four fields are put as given, including empty ones, and the call is sent as a GET.
     */
    public <T> Disposable unlikeContent(String contentId, String from, String pvId, String reason, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", contentId);
        params.put("from", from);
        params.put("pv_id", pvId);
        params.put("reason", reason);

        return RequestFactory.newGetRequest("index/content/unlikeV2")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable unfoldReply(String contentId, String refCommentId, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", contentId);
        params.put("comment_id", refCommentId);

        return RequestFactory.newGetRequest("index/comment/unfoldReply")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * page is passed as a string and sent unchanged; this method does no paging arithmetic.
     */
    public <T> Disposable getReplies(String contentId, String refCommentId, String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", contentId);
        params.put("comment_id", refCommentId);
        params.put("page", page);


        return RequestFactory.newGetRequest("index/comment/getReply")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    public <T> Disposable likeComment(String contentId, String commentId, String act, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", contentId);
        params.put("comment_id", commentId);
        params.put("act", act);


        return RequestFactory.newGetRequest("index/comment/like")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * The path ends in a slash, so the endpoint name is left for the server to resolve.
     */
    public <T> Disposable getComments(String id, String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", id);
        params.put("page", page);


        return RequestFactory.newGetRequest("index/comment/")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * withReply is sent as the caller's string, so the allowed values are set by the server, not
     * checked here.
     */
    public <T> Disposable getCommentList(String id, String page, String withReply, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", id);
        params.put("page", page);
        params.put("withReply", withReply);


        return RequestFactory.newGetRequest("/index/comment/getList").params(buildCommonParams(params)).execute(callback);


    }

    public <T> Disposable getHotComments(String contentId, String withReply, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", contentId);
        params.put("withReply", withReply);


        return RequestFactory.newGetRequest("index/comment/hotList")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * content_type is added only when non-empty, so a null or empty contentType leaves the key out
     * rather than sending an empty value.
     */
    public <T> Disposable getRecommend(String id, String contentType, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", id);
        if (!TextUtils.isEmpty(contentType))
            params.put("content_type", contentType);

        return RequestFactory.newGetRequest("index/content/getRecommend")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * 添加评论
     *
     * @cid:内容id
     * @comment:评论内容
     * @pv_id:流量分配id
     * @refCommentId:被评论ID
     * @refMemberId:被评论者id
     * @repliedCommentId:被回复ID
     */
    public <T> Disposable addComment(String cid, String comment, String pvId, String refCommentId,
                              String refMemberId, String repliedCommentId, g<T> callback) {

        // Only content_id is always sent; every other field is added only when non-empty. A
        // top-level comment with no ref or replied ids therefore omits those keys entirely.
        HttpParams params = new HttpParams();
        params.put("content_id", cid);
        if (!TextUtils.isEmpty(comment))
            params.put("comment", comment);
        if (!TextUtils.isEmpty(pvId))
            params.put("pv_id", pvId);
        if (!TextUtils.isEmpty(refCommentId))
            params.put("ref_comment_id", refCommentId);
        if (!TextUtils.isEmpty(refMemberId))
            params.put("ref_member_id", refMemberId);
        if (!TextUtils.isEmpty(repliedCommentId))
            params.put("replied_commment_id", repliedCommentId);


        return RequestFactory.newPostRequest("index/comment/add")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 取消收藏
     *
     * @param cid
     * @param pvId
     */
    public <T> Disposable cancelFavorite(String cid, String pvId, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", cid);
        // pv_id is optional here: null or empty leaves the key out.
        if (!TextUtils.isEmpty(pvId))
            params.put("pv_id", pvId);

        return RequestFactory.newPostRequest("index/content/cancelFavorite")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * Same field rules as cancelFavorite, sent to the favorite endpoint instead.
     */
    public <T> Disposable favorite(String cid, String pvId, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", cid);
        if (!TextUtils.isEmpty(pvId))
            params.put("pv_id", pvId);

        return RequestFactory.newPostRequest("index/content/favorite")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    public <T> Disposable getContent(String cid, String from, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_id", cid);
        params.put("from", from);

        return RequestFactory.newGetRequest("index/content/getContent")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable getMemberInfo(g<T> callback) {
        HttpParams params = new HttpParams();
        return RequestFactory.newGetRequest("index/member/getMemberInfo")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * pwd and rePwd are not compared here; both go out as given, along with the captcha and phone
     * number.
     */
    public <T> Disposable findPassword(String phoneNo, String code, String pwd, String rePwd, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("captcha", code);
        params.put("password", pwd);
        params.put("password2", rePwd);
        params.put("telephone", phoneNo);

        return RequestFactory.newGetRequest("index/member/findPassword")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * The captcha, phone number and use_way are sent unchanged as a GET.
     */
    public <T> Disposable checkSmsCaptcha(String captcha, String phoneNo, String useWay, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("captcha", captcha);
        params.put("telephone", phoneNo);
        params.put("use_way", useWay);
        return RequestFactory.newGetRequest("index/captcha/checkSmsCaptcha")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable getCareerEduList(g<T> callback) {
        HttpParams params = new HttpParams();


        return RequestFactory.newGetRequest("index/app/getCareerEduList")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * Each of the five fields is added only when non-empty, so null or an empty string leaves that
     * key out. A call with all five empty sends only the common fields. The wire names differ from
     * the arguments: birthday becomes birth, eduCode education, jobCode career.
     */
    public <T> Disposable modifyProfile(String nickName,
                                 String birthday, String sex,
                                 String jobCode, String eduCode,
                                 g<T> callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(nickName))
            params.put("nickname", nickName);
        if (!TextUtils.isEmpty(birthday))
            params.put("birth", birthday);
        if (!TextUtils.isEmpty(sex))
            params.put("sex", sex);
        if (!TextUtils.isEmpty(eduCode))
            params.put("education", eduCode);

        if (!TextUtils.isEmpty(jobCode))
            params.put("career", jobCode);

        return RequestFactory.newPostRequest("index/member/modify")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * type picks the multipart field name: 1 sends the file as file, 2 as avatar. Any other type
     * adds no file, yet the request still goes out with the common fields. file must be non-null
     * for types 1 and 2, since getName is called on it.
     */
    public <T> Disposable uploadAvatar(File file, int type, g<T> callback) {
        HttpParams params = new HttpParams();

        if (type == 1) {
            params.put("file", file, file.getName(), MediaType.parse("image/*"), null);
        } else if (type == 2) {
            params.put("avatar", file, file.getName(), MediaType.parse("image/*"), null);
        }

        return RequestFactory.newPostRequest("index/upload/avatar")
                .params(buildCommonParams(params))
                .execute(callback);

    }

    /**
     * Old, new and repeated passwords are sent as given, without a local match check.
     */
    public <T> Disposable modifyPassword(String oldPwd, String newPwd, String rePwd, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("old_password", oldPwd);
        params.put("password", newPwd);
        params.put("password2", rePwd);

        return RequestFactory.newPostRequest("index/member/modifyPassword")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * phoneNo and useWay are passed through unchanged; the captcha itself arrives through the
     * callback's reply.
     */
    public <T> Disposable getSmsCaptcha(String phoneNo, String useWay, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("telephone", phoneNo);
        params.put("use_way", useWay);

        return RequestFactory.newGetRequest("index/captcha/getSmsCaptcha")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取图片验证码
     *
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getImgCaptcha(g<T> callback) {
        HttpParams params = new HttpParams();

        return RequestFactory.newGetRequest("index/captcha/getImgCaptcha2")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * Only the phone number is sent; the registered-or-not answer comes back to the callback.
     */
    public <T> Disposable checkPhoneRegistered(String phoneNo, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("telephone", phoneNo);

        return RequestFactory.newGetRequest("index/member/checkTelphoneRegister")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable register(String phoneNo, String pwd, String code, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("telephone", phoneNo);
        params.put("password", pwd);
        params.put("captcha", code);

        return RequestFactory.newPostRequest("index/member/register")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * Uses a GET request, while register posts; both send telephone and password under the same
     * keys.
     */
    public <T> Disposable login(String phoneNo, String pwd, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("telephone", phoneNo);
        params.put("password", pwd);

        return RequestFactory.newGetRequest("index/member/login")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取收藏列表
     *
     * @param type     内容类型
     * @param page     第几页
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getFavoriteList(String type, String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("content_type", type);
        params.put("page", page);

        return RequestFactory.newGetRequest("index/content/getFavoriteList")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * 获取自媒体号文章列表
     *
     * @param id       作者id
     * @param page     第几页
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getArticleList(String id, String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);

        return RequestFactory.newGetRequest("wemedia/content/articleList")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取自媒体号视频内容列表
     *
     * @param id       作者id
     * @param page     第几页
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getVideoList(String id, String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("page", page);

        return RequestFactory.newGetRequest("wemedia/content/videoList")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取作者信息
     *
     * @param id       自媒体id
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getAuthorInfo(String id, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);


        return RequestFactory.newGetRequest("wemedia/author/memberInfo")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取作者列表
     *
     * @param categoryId 分类id
     * @param page       第几页
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getAuthorList(String categoryId, String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("channel_id", categoryId);
        params.put("page", page);


        return RequestFactory.newGetRequest("wemedia/author/getList")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * 获取作者分类列表
     *
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getCategoryList(g<T> callback) {
        HttpParams params = new HttpParams();

        return RequestFactory.newGetRequest("wemedia/author/categoryList")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取关注列表
     *
     * @param page     第几页
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getFollows(String page, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);

        return RequestFactory.newGetRequest("wemedia/author/getFollows")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * 批量关注作者
     *
     * @param ids      作者编号
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable batchFollow(String ids, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("ids", ids);

        return RequestFactory.newGetRequest("wemedia/author/batchFollow")
                .params(buildCommonParams(params))
                .execute(callback);

    }


    /**
     * 获取推荐关注
     *
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getRecommendAuthors(g<T> callback) {
        HttpParams params = new HttpParams();

        return RequestFactory.newGetRequest("wemedia/author/recommend")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    public <T> Disposable cancelFollow(String id, g<T> callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);

        return RequestFactory.newGetRequest("wemedia/author/cancelFollow")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * 根据标题搜索内容
     *
     * @param key        关键词
     * @param type       内容类型，searchType 为空时使用
     * @param searchType 搜索类型
     * @param page       页码
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable searchTitle(String key, String type, String searchType, String page, g<T> callback) {
        // searchType takes precedence: when it is non-empty, only searchType is sent and type is
        // ignored. Otherwise type goes out as contentType, even if it is empty.
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(searchType)) {
            params.put("searchType", searchType);
        } else {
            params.put("contentType", type);
        }


        params.put("page", page);
        params.put("title", key);

        // fixed position, not the device location
        params.put("lat", "12.3456789");
        // buildCommonParams later puts lat and lon again from the last known location when one
        // exists, using these same keys.
        params.put("lon", "98.7654321");

        return RequestFactory.newGetRequest("index/content/searchTitle")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取消息盒子
     *
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getMsgBox(g<T> callback) {
        HttpParams params = new HttpParams();


        return RequestFactory.newGetRequest("index/app/msgBox")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * 获取默认频道列表
     *
     * @param from
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getDefaultChannelList(String from, g<T> callback) {
        // from is optional: null or empty leaves the key out.
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(from)) {
            params.put("from", from);
        }

        return RequestFactory.newGetRequest("index/content/getDefaultChannelList")
                .params(buildCommonParams(params))
                .execute(callback);
    }

    /**
     * @param id           频道id
     * @param type         数据类型
     * @param op           列表类型
     * @param page         第几页
     * @param currentTime  show_time
     * @param lastMaxTime  max_time
     * @param callback
     * @param <T>
     * @return
     */
    public <T> Disposable getContentList(String id, String type, String op,
                                  String page, String currentTime,
                                  String lastMaxTime, g<T> callback) {
        // All six fields are put even when empty; show_time and max_time are taken from the caller
        // as given.
        HttpParams params = new HttpParams();
        params.put("cid", id);
        params.put("content_type", type);
        params.put("op", op);
        params.put("page", page);
        params.put("show_time", currentTime);
        params.put("max_time", lastMaxTime);

        return RequestFactory.newGetRequest("index/content/getList")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    public <T> Disposable getChannelList(g<T> callback) {
        HttpParams params = new HttpParams();

        return RequestFactory.newGetRequest("index/content/getChannelList")
                .params(buildCommonParams(params))
                .execute(callback);
    }


    /**
     * Returns a new HttpParams, and null input is treated as empty. Values are read afresh on
     * every call. sign is put last, after every other field, so it covers all of them; a field
     * added after the sign step would not be part of the hashed text.
     */
    public HttpParams buildCommonParams(HttpParams params) {
        HttpParams commonParams = new HttpParams();
        if (null == params) {
            params = new HttpParams();
        }
        // The caller's fields are copied in first, so any common field with the same key is put
        // after them.
        commonParams.put(params);

        // token is sent only while AppState.currentUser exists and has a non-empty token;
        // otherwise the key is absent.
        if (AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.token))
            commonParams.put("token", AppState.currentUser.token);

        // The SDK level is sent as a decimal string.
        commonParams.put("OSVersion", String.valueOf(DeviceUtils.getSDKVersionCode()));
        commonParams.put("deviceCode", DeviceInfo.getDeviceCode(AppApplication.getAppContext()));
        commonParams.put("dtu", "100");
        commonParams.put("network", CommonUtils.getNetworkTypeName());
        // time is read at build time, so two builds with otherwise identical fields still hash to
        // different signs.
        commonParams.put("time", String.valueOf(TimeUtils.getNowMills()));
        commonParams.put("tk", AppState.clientId);
        commonParams.put("uuid", UuidCache.getUuid());
        commonParams.put("version", String.valueOf(AppUtils.getAppVersionCode()));
        commonParams.put("versionName", String.valueOf(AppUtils.getAppVersionName()));
        // isemu is 1 when the detector's isAvailable returns true and 2 otherwise, never empty.
        commonParams.put("isemu", EmulatorDetectorClient.getInstance().isAvailable() ? "1" : "2");
        commonParams.put("phoneBrand", DeviceInfo.getPhoneBrand());

        // lat and lon are added only when a last location exists; without one, these keys come
        // only from the caller, as in searchTitle.
        BDLocation location = LocationManager.getInstance().getLastLocation();
        if (location != null) {
            commonParams.put("lat", String.valueOf(location.getLatitude()));
            commonParams.put("lon", String.valueOf(location.getLongitude()));
        }

        // market falls back to ACME in two cases: when getChannel throws, because the exception is
        // swallowed, and when it returns null or empty. So market is never empty.
        String market = "ACME";
        try {
            market = b_2.getChannel(AppApplication.getInstance());
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(market)) {
            market = "ACME";
        }
        commonParams.put("market", market);

        // The sign is computed over the string form of everything put so far and then stored under
        // sign. Because it is put afterwards, sign is not part of its own input.
        String sign = computeSign(commonParams.toString());
        commonParams.put("sign", sign);

        return commonParams;
    }

    // SHA-1 over the key-sorted key=value pairs, with the native sign keys mixed in
    private String computeSign(String value) {
        // A null or empty input returns an empty sign without any hashing.
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        String sign = "";
        // Any exception in parsing, in the native key lookup or in hashing is caught, and the
        // method returns the empty sign instead of throwing.
        try {
            // A repeated key keeps only its last value. HashMap order does not matter, because the
            // entries are sorted before joining.
            Map<String, String> map = new HashMap<>();
            // Each &-separated item becomes one entry. Example: a=1&b=&c gives a→1, b→"" (split
            // drops the trailing empty part, leaving one part), and c→c, since an item without =
            // maps to itself. An item whose split yields more than two parts, such as x=y=z,
            // matches neither branch and is left out. A trailing & adds nothing, because split
            // drops trailing empty items.
            if (value.contains("&")) {
                String[] items = value.split("&");
                for (int i = 0; i < items.length; i++) {
                    if (items[i].contains("=")) {
                        String[] split = items[i].split("=");
                        if (split.length == 2)
                            map.put(split[0], split[1]);
                        else if (split.length == 1) {
                            map.put(split[0], "");
                        }
                    } else {
                        map.put(items[i], items[i]);
                    }
                }
            } else {
                // A string without & is handled as a single item, under the same rules as above.
                if (value.contains("=")) {
                    String[] split = value.split("=");
                    if (split.length == 2)
                        map.put(split[0], split[1]);
                    else if (split.length == 1) {
                        map.put(split[0], "");
                    }
                } else {
                    map.put(value, value);
                }
            }

            // The two native keys are added after parsing under fixed names. They replace any
            // parsed parameter with the same name and always take part in the hash.
            map.put("xiaoming", AppJni.getSignKey());
            map.put("udianxin", AppJni.getUDSignKey());

            List<Map.Entry<String, String>> entryList = new ArrayList<>(map.entrySet());
            // Keys are sorted by String.compareTo, which orders by UTF-16 code unit. Uppercase
            // therefore sorts before lowercase: OSVersion comes before deviceCode. The _ key from
            // readContent falls after all uppercase and before all lowercase keys.
            Collections.sort(entryList, EntryKeyComparator.getInstance());

            StringBuilder stringBuilder = new StringBuilder();
            // Pairs are joined with no separator between them; entries a=1 and b=2 give the text
            // a=1b=2.
            for (Map.Entry<String, String> entry : entryList) {
                stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            }

            // The hex digest is logged at debug level and lowercased before it is returned.
            String digest = EncryptUtils.encryptSHA1ToString(stringBuilder.toString());
            LogUtils.d("sign:" + digest);
            sign = digest.toLowerCase();

        } catch (Exception e) {
        }

        return sign;
    }

    /**
     * Orders entries by their keys as Strings. A key that is not a String throws
     * ClassCastException, and a null first key throws NullPointerException. The keys in
     * computeSign come from split or fixed names, so they are non-null Strings.
     */
    static int compareEntryKeys(Map.Entry first, Map.Entry second) {
        return ((String) first.getKey()).compareTo((String) second.getKey());
    }

}
