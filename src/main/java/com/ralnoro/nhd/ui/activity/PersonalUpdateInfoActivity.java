/*
 * Shows the signed-in user's profile from AppState.currentUser and lets each row be edited. The
 * avatar is changed through a camera permission request, a gallery pick with square crop and an
 * upload. Birth date, sex, career and education are changed through wheel pickers, WeChat through
 * an authorization flow, and the nickname by opening another screen. initView fills the rows and
 * fetches the career and education option lists, which the pickers and id lookups later read
 * through careerEdu, careerNames, eduNames and currentSubCareers. Picker edits call updateUserInfo
 * with only the changed field filled; on success it writes the change into AppState.currentUser,
 * saves it through UserCache and posts event 101, and onMessageEvent redraws the rows from the
 * cached user when 101 arrives.
 */
package com.ralnoro.nhd.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.DataCallback;
import com.ralnoro.nhd.data.bean.CareerEdu;
import com.ralnoro.nhd.data.bean.KeyValue;
import com.ralnoro.nhd.data.bean.PostEvent;
import com.ralnoro.nhd.data.bean.ResultData;
import com.ralnoro.nhd.ui.widget.LoadingDialog;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.DialogHelper;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.ImageLoader;
import com.ralnoro.nhd.helper.ShareHelper;
import com.ralnoro.nhd.helper.UserCache;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善个人资料
 */
public class PersonalUpdateInfoActivity extends BaseTitleBarActivity {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_job_edu)
    LinearLayout llJobEdu;

    /**
     * Holds the last gallery result. It is handed back to the selector as the current selection,
     * and uploadAvatar reads only the first item's compressed path from it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Used as both the maximum and the minimum select count, so the gallery requires exactly one
     * image.
     */
    private int maxSelectCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_personal_info;
    }

    @Override
    protected void initView() {
        setTitleText("完善资料");
        // The rows are filled from the cached user first; the job and education row is shown or
        // hidden later, when the option request answers.
        refreshUserInfo();
        requestCareerData();
    }

    private void requestCareerData() {
        // The handler that receives CareerEdu fills the name lists and shows the job and education
        // row; the handler that receives an ApiException logs it and hides that row.
        ApiClient.getInstance().getCareerEduList(new com.zhouyou.http.c.g<CareerEdu>() {
            @Override
            public void ev(CareerEdu data) {
                fillCareerLists(data);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                LogUtils.d("requestCareerDatas:" + e.getMessage());
                llJobEdu.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The last loaded option data; a null response is replaced by a new CareerEdu instance.
     */
    private CareerEdu careerEdu;
    /**
     * Display names in the same order as career_list and edu_list, so an index in a name list
     * matches the same index in its source list.
     */
    ArrayList<String> careerNames = new ArrayList<>();
    ArrayList<String> eduNames = new ArrayList<>();

    /**
     * Both lists are cleared before refilling, so a repeated load does not append duplicate names.
     */
    private void fillCareerLists(CareerEdu data) {
        careerEdu = data != null ? data : new CareerEdu();
        careerNames.clear();
        for (int i = 0; i < careerEdu.career_list.size(); i++) {
            careerNames.add(careerEdu.career_list.get(i).value);
        }
        eduNames.clear();
        for (int i = 0; i < careerEdu.edu_list.size(); i++) {
            eduNames.add(careerEdu.edu_list.get(i).value);
        }
        llJobEdu.setVisibility(View.VISIBLE);
    }

    private void refreshUserInfo() {
        // Nothing is drawn until a user is cached; in that case onMessageEvent asks AppInitializer
        // to load one instead.
        if (AppState.currentUser == null) return;
        ImageLoader.loadImage(this, AppState.currentUser.avatar, ivAvatar);

        String userName = AppState.currentUser.nickname;
        // An empty nickname falls back to 点友 plus member_id read as an integer, e.g. member_id
        // "0042" gives 点友42. A non-numeric member_id is caught and leaves the name empty.
        try {
            if (TextUtils.isEmpty(userName)) {
                userName = "点友" + Integer.parseInt(AppState.currentUser.member_id);
            }
        } catch (NumberFormatException e) {
        }
        tvNickName.setText(userName);//昵称

        // The birth string is parsed with the yyyy-MM-dd pattern and passed to
        // CommonUtils.getDaysSince, whose result is shown in the age row. With no birth set, the
        // row shows 18.
        if (!TextUtils.isEmpty(AppState.currentUser.birth)) {
            int age = CommonUtils.getDaysSince(TimeUtils.string2Date(AppState.currentUser.birth, new SimpleDateFormat("yyyy-MM-dd")));
            tvAge.setText(String.valueOf(age));//年龄
        } else {
            tvAge.setText("18");
        }

        // Any sex value other than 1 is shown as 女.
        tvSex.setText(AppState.currentUser.sex == 1 ? "男" : "女");//性别

        // A bound account shows its WeChat nickname and clears the hint; otherwise the text is
        // emptied so the 未绑定 hint shows.
        if (AppState.currentUser.is_bind_wx == 1) {//微信绑定状态
            tvWechat.setText(AppState.currentUser.wx_nickname);
            tvWechat.setHint("");
        } else {
            tvWechat.setText("");
            tvWechat.setHint("未绑定");
        }
        tvPhone.setText(CommonUtils.maskPhone(AppState.currentUser.telephone));//手机号
        tvJob.setText(AppState.currentUser.career);//职业
        tvEducation.setText(AppState.currentUser.education);//学历
    }

    /**
     * One handler serves all seven editable rows, routed by view id; the binding class attaches it
     * through a debouncing listener.
     */
    @OnClick({R.id.ll_update_head, R.id.ll_nick_name, R.id.ll_age, R.id.ll_sex, R.id.ll_wechat, R.id.ll_job, R.id.ll_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_update_head:
                requestCameraPermission();
                break;
            case R.id.ll_nick_name:
                ActivityNavigator.startActivity(this, PersonalUpdateNameActivity.class);
                break;
            case R.id.ll_age:
                showBirthPicker();//出生日期
                break;
            case R.id.ll_sex:
                showSexPicker();//性别
                break;
            case R.id.ll_wechat:
                verifyWechat();//微信账号
                break;
            case R.id.ll_job://工作
                showJobPicker();
                break;
            case R.id.ll_education://学历
                showEducationPicker();
                break;
        }
    }

    /**
     * A user who is already bound must confirm in a dialog before bindWechat runs, and the
     * dialog's failure path does nothing, so cancelling keeps the current binding. An unbound user
     * goes straight to authorization.
     */
    private void verifyWechat() {
        if (AppState.currentUser != null && AppState.currentUser.is_bind_wx == 1) {
            DialogHelper.showChangeWechatSureDialog(this, AppState.currentUser.wx_nickname, new DataCallback() {
                @Override
                public void onSuccess(Object result) {
                    bindWechat();
                }

                @Override
                public void onFailure(String errorMessage) {
                    //no need process
                }
            });
        } else {
            bindWechat();
        }
    }

    private void bindWechat() {
        // The success result is read as a Map. The nickname comes from screen_name, or from name
        // when that is empty, and is stored locally before AppInitializer.loadUserInfo reloads the
        // user. A null result skips the nickname but still reloads the user and shows the success
        // toast.
        ShareHelper.authorizeWechat(this, true, new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    String userName = (String) ((Map) result).get("screen_name");
                    if (TextUtils.isEmpty(userName)) {
                        userName = (String) ((Map) result).get("name");
                    }
                    //刷新本地微信昵称
                    AppState.currentUser.wx_nickname = userName;
                }
                //刷新本地个人信息
                AppInitializer.loadUserInfo();
                ToastUtils.showLong("绑定成功");
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.showLong(errorMessage);
            }
        });
    }

    /**
     * Sub-career entries for the first-column item most recently passed to getCareerOptions.
     * findCareerId searches only this list, so it depends on the picker having requested the
     * second column for the career the user picked.
     */
    private List<KeyValue> currentSubCareers = new ArrayList<>();

    private void showJobPicker() {
        // Builds a two-column linkage: the first column is careerNames and the second is
        // recomputed from the chosen first index. isOnlyTwo returning true and provideThirdData
        // returning null leave out a third column.
        cn.addapp.pickers.picker.LinkagePicker.DataProvider provider = new cn.addapp.pickers.picker.LinkagePicker.DataProvider() {
            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                return careerNames;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return getCareerOptions(firstIndex);
            }

            @Override
            public List<String> provideThirdData(int secondIndex, int thirdIndex) {
                return null;
            }
        };

        final cn.addapp.pickers.picker.LinkagePicker careerPicker = new cn.addapp.pickers.picker.LinkagePicker(this, provider);
        careerPicker.setCanLoop(true);
        careerPicker.hg(10);
        // The picker opens on the first career and its first sub-career.
        careerPicker.setSelectedIndex(0, 0);
        careerPicker.setOnMoreItemPickListener(new cn.addapp.pickers.listeners.OnMoreItemPickListener() {

            public void onPicked(String one, String two, String three) {
                LogUtils.d(one + "-" + two + "-" + three);
                // Only the second-column name is shown and used; findCareerId turns it into the id
                // that is sent.
                tvJob.setText(two);

                // Only careerId is non-empty here, so on success only the career fields of the
                // cached user change.
                updateUserInfo("", "", "",
                        findCareerId(two), "");
            }

            @Override
            public void onItemPicked(Object one, Object two, Object three) {
                onPicked((String) one, (String) two, (String) three);
            }

        });
        careerPicker.show();
    }

    /**
     * career_info_list is keyed by the string form of a career_list id; e.g. if career_list at
     * firstIndex has id 3, the list under key "3" supplies the second column. The matched list
     * also becomes currentSubCareers. With no match, an empty list is returned and
     * currentSubCareers keeps its previous value.
     */
    private List<String> getCareerOptions(int firstIndex) {
        ArrayList<String> subCareers = new ArrayList<>();
        if (careerEdu != null) {
            for (String major : careerEdu.career_info_list.keySet()) {
                if (String.valueOf(careerEdu.career_list.get(firstIndex).id).equals(major)) {
                    currentSubCareers = careerEdu.career_info_list.get(major);
                    for (int i = 0; i < currentSubCareers.size(); i++) {
                        subCareers.add(currentSubCareers.get(i).value);
                    }
                }
            }
        }
        return subCareers;
    }

    private void showEducationPicker() {
        // Reads eduNames directly, so the wheel is empty until the option request has filled it;
        // the selection starts at index 0.
        cn.addapp.pickers.picker.SinglePicker<String> picker = new cn.addapp.pickers.picker.SinglePicker<>(this, eduNames);
        picker.setCanLoop(false);//禁用循环
        picker.bI(true);
        picker.setTextSize(SizeUtils.dp2px(16.0F));
        picker.hg(10);
        picker.setSelectedIndex(0);
        picker.bN(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1.0f);
        picker.setOnSingleWheelListener(new cn.addapp.pickers.listeners.OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new cn.addapp.pickers.listeners.OnItemPickListener() {

            public void onItemPicked(int index, String item) {
                LogUtils.d("index=" + index + ", item=" + item);
                // The picked name is shown before the request because updateUserInfo copies
                // tvEducation's text into the cached user on success.
                tvEducation.setText(item);

                // Only eduId is non-empty, so only the education name is updated locally on
                // success.
                updateUserInfo("", "", "",
                        "", findEducationId(item));
            }


            @Override
            public void onItemPicked(int index, Object item) {
                onItemPicked(index, (String) item);
            }
        });
        picker.show();
    }

    /**
     * Matches by display value and returns the first match's id as a string. With no match or no
     * data it returns "", which updateUserInfo treats as no career change.
     */
    private String findCareerId(String item) {
        if (careerEdu != null && currentSubCareers != null) {
            for (int i = 0; i < currentSubCareers.size(); i++) {
                if (currentSubCareers.get(i).value.equals(item)) {
                    return String.valueOf(currentSubCareers.get(i).id);
                }
            }
        }
        return "";
    }

    /**
     * The same lookup over edu_list; if two entries share a name, the first one's id is used.
     */
    private String findEducationId(String item) {
        if (careerEdu != null && careerEdu.edu_list != null) {
            for (int i = 0; i < careerEdu.edu_list.size(); i++) {
                if (careerEdu.edu_list.get(i).value.equals(item)) {
                    return String.valueOf(careerEdu.edu_list.get(i).id);
                }
            }
        }
        return "";
    }

    /**
     * Preselects the stored birth date, or the default year, month and day set below when none is
     * stored.
     */
    private void showBirthPicker() {
        String birth = "";
        if (AppState.currentUser != null && !TextUtils.isEmpty(AppState.currentUser.birth)) {
            birth = AppState.currentUser.birth;
        }
        int selectedYear, selectedMonth, selectedDay;
        // The stored birth is split on '-' and must have three numeric parts; anything else throws
        // while parsing.
        if (!TextUtils.isEmpty(birth)) {
            selectedYear = Integer.parseInt(birth.split("\\-")[0]);
            selectedMonth = Integer.parseInt(birth.split("\\-")[1]);
            selectedDay = Integer.parseInt(birth.split("\\-")[2]);
        } else {
            selectedYear = 1990;
            selectedMonth = 1;
            selectedDay = 1;
        }
        String currentDate = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        // The latest selectable date is today minus 18 years; e.g. if today is year Y, month 6,
        // day 15, the range ends at Y-18, 6, 15.
        int currentYear = Integer.parseInt(currentDate.split("\\-")[0]) - 18;//必须年龄大于18岁
        int currentMonth = Integer.parseInt(currentDate.split("\\-")[1]);
        int currentDay = Integer.parseInt(currentDate.split("\\-")[2]);
        // Pulls a preselection that falls past the range end back toward the cutoff: the year
        // first, then the month only if the year was changed, then the day only if the month was
        // changed too.
        if (selectedYear > currentYear) {
            selectedYear = currentYear;
            if (selectedMonth > currentMonth) {
                selectedMonth = currentMonth;
                if (selectedDay > currentDay) {
                    selectedDay = currentDay;
                }
            }
        }

        final cn.addapp.pickers.picker.DatePicker dateTimePicker = new cn.addapp.pickers.picker.DatePicker(this);
        dateTimePicker.setCanLoop(false);//禁用循环
        dateTimePicker.hg(10);
        // The picker range runs from year 1960 to the 18-year cutoff computed above.
        dateTimePicker.setRangeStart(1960, 1, 1);
        dateTimePicker.setRangeEnd(currentYear, currentMonth, currentDay);
        dateTimePicker.setSelectedItem(selectedYear, selectedMonth, selectedDay);
        dateTimePicker.setWeightEnable(true);
        dateTimePicker.setOnDatePickListener(new cn.addapp.pickers.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Year, month and day are joined with '-' exactly as the picker supplies them and
                // sent as the birth field only.
                String date = year + "-" + month + "-" + day;
                //修改出生日期
                updateUserInfo("", date, "", "", "");
            }
        });
        // Each wheel change rewrites the title using the moved wheel's new item and the other two
        // wheels' current selections, so the title previews the full date.
        dateTimePicker.setOnWheelListener(new cn.addapp.pickers.picker.DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String item) {
                dateTimePicker.setTitleText(item + "-" + dateTimePicker.getSelectedMonth() + "-" + dateTimePicker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String item) {
                dateTimePicker.setTitleText(dateTimePicker.getSelectedYear() + "-" + item + "-" + dateTimePicker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String item) {
                dateTimePicker.setTitleText(dateTimePicker.getSelectedYear() + "-" + dateTimePicker.getSelectedMonth() + "-" + item);
            }
        });
        dateTimePicker.show();
    }

    private void showSexPicker() {
        // Index 0 is 男 and index 1 is 女, which lines up with the codes 1 and 2 sent below.
        ArrayList<String> options = new ArrayList<>();
        options.add("男");
        options.add("女");
        cn.addapp.pickers.picker.SinglePicker<String> picker = new cn.addapp.pickers.picker.SinglePicker<>(this, options);
        picker.setCanLoop(false);//禁用循环
        picker.bI(true);
        picker.setTextSize(18);
        picker.hg(10);
        // Always opens on 男, whatever the stored sex is.
        picker.setSelectedIndex(0);
        picker.bN(true);
        picker.setWeightEnable(true);
        picker.setWeightWidth(1.0f);
        picker.setOnSingleWheelListener(new cn.addapp.pickers.listeners.OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
                LogUtils.d("index=" + index + ", item=" + item);
            }
        });
        picker.setOnItemPickListener(new cn.addapp.pickers.listeners.OnItemPickListener() {

            public void onItemPicked(int index, String item) {
                LogUtils.d("index=" + index + ", item=" + item);
                tvSex.setText(item);
                String sex = "1";
                //性别,1男2女
                if (index == 0) {
                    sex = "1";
                } else if (index == 1) {
                    sex = "2";
                }
                updateUserInfo("", "", sex, "", "");
            }

            @Override
            public void onItemPicked(int index, Object item) {
                onItemPicked(index, (String) item);
            }
        });

        picker.show();
    }

    /**
     * 修改基本信息
     *
     * @param nickname 	昵称
     * @param birth		出生日期
     * @param sex		性别
     * @param careerId 	职业ID
     * @param eduId		学历ID
     * 传哪个修改哪个
     */
    private void updateUserInfo(final String nickname, final String birth, final String sex,
                                final String careerId, final String eduId) {
        // The loading dialog is shown before the request and stopped in the error handler and at
        // the end of the success path.
        LoadingDialog.show();
        ApiClient.getInstance().modifyProfile(nickname, birth, sex,
                careerId, eduId, new com.zhouyou.http.c.g<List<ResultData>>() {
                    @Override
                    public void ev(List<ResultData> list) {
                        // Only non-empty arguments overwrite the cached user. Career and education
                        // names are copied from tvJob and tvEducation, which the pickers set
                        // before calling; of the two ids, only career_id is stored.
                        try {
                            //修改本地
                            if (!TextUtils.isEmpty(nickname)) {
                                AppState.currentUser.nickname = nickname;
                            }
                            if (!TextUtils.isEmpty(birth)) {
                                AppState.currentUser.birth = birth;
                            }
                            if (!TextUtils.isEmpty(sex)) {
                                AppState.currentUser.sex = Integer.parseInt(sex);
                            }
                            if (!TextUtils.isEmpty(careerId)) {
                                AppState.currentUser.career_id = careerId;
                                if (!TextUtils.isEmpty(tvJob.getText().toString())) {
                                    AppState.currentUser.career = tvJob.getText().toString();
                                }
                            }
                            if (!TextUtils.isEmpty(eduId)) {
                                if (!TextUtils.isEmpty(tvEducation.getText().toString())) {
                                    AppState.currentUser.education = tvEducation.getText().toString();
                                }
                            }
                            //保存到本地用户信息缓存
                            UserCache.saveUser(AppState.currentUser);

                            EventPoster.postEvent(101, null);
                            ToastUtils.showLong("修改成功");
                            LoadingDialog.stop();
                        } catch (NumberFormatException e) {
                        }
                    }

                    @Override
                    public void a(com.zhouyou.http.exception.ApiException e) {
                        ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                        LoadingDialog.stop();
                    }
                });
    }

    private void requestCameraPermission() {
        // The gallery opens only when the camera permission result is true; a denial does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    final void onCameraPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Opens a single-image gallery with camera capture, a 1:1 crop under a circular dimmed
            // layer, and compression. It passes selectedMedia as the current selection, and the
            // result comes back to onActivityResult under CHOOSE_REQUEST.
            openGalleryPicker();
        }
    }

    //相册选择
    private void openGalleryPicker() {
        //PictureMimeType.ofImage() --只展示图片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_custom_style)
                .maxSelectNum(maxSelectCount)
                .minSelectNum(maxSelectCount)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressMode(1)//系统自带 or 鲁班压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. A new selection replaces selectedMedia, so the next gallery
        // open starts from it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    //进行上传文件操作
                    uploadAvatar();
                    break;
            }
        }
    }

    private void uploadAvatar() {
        // Returns without a request when there is no selection or the compressed file does not
        // exist.
        if (selectedMedia == null || selectedMedia.size() <= 0) return;
        File uploadFile = new File(selectedMedia.get(0).getCompressPath());
        if (uploadFile == null || !uploadFile.exists()) return;

        LoadingDialog.show();
        // A non-empty url from the result replaces the cached avatar before event 101 triggers the
        // redraw; an empty url leaves the old avatar in place.
        ApiClient.getInstance().uploadAvatar(uploadFile, 1, new com.zhouyou.http.c.g<ResultData>() {//1头像
            @Override
            public void ev(ResultData data) {
                //更新到本地
                if (!TextUtils.isEmpty(data.url)) {
                    AppState.currentUser.avatar = data.url;
                }
                EventPoster.postWhat(101);
                LoadingDialog.stop();
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException e) {
                ToastUtils.showLong(CommonUtils.toErrorMessage(e));
                LoadingDialog.stop();
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the views can be updated
        // directly. Only event 101 is handled; when no user is cached, it asks AppInitializer to
        // load one instead of drawing.
        if (event.what == 101) {
            if (AppState.currentUser != null) {
                refreshUserInfo();
            } else {
                //刷新本地个人信息
                AppInitializer.loadUserInfo();
            }
        }
    }
}
