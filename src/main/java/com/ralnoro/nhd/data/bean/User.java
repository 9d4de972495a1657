package com.ralnoro.nhd.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean for the signed-in user. The string fields initialised to "" are never null on a fresh
 * instance; the others stay null until filled.
 */
public class User implements IBean, Serializable {

    public String member_id;
    public String member_name = "";
    public String nickname;

    public String telephone;

    public int sex;
    public String invite_code;// 邀请码
    public String avatar;

    public String balance = "";//余额

    public String total_balance = "";//总资产


    /**
     * Raw ArrayList assigned to a typed list. Each inner list is one group of menu items.
     */
    public List<List<MineItem>> menu = new ArrayList();

    public String amount;//金额 ui


    public int msg_tips_enable;

    public MsgTips msg_tips;

    public H5Url h5_url; // 潜客的H5地址

    public String token = "";

    /**
     * Only 1 means first login; any other value is treated as not first.
     */
    public int is_first = 0;//是否第一次登陆 1 是 0不是

    public String status;

    /**
     * A value above 0 is the id of the register gift received; 0 means none.
     */
    public int register_gift_id = 0; //是否获得注册奖励 0 否 id>0的时候

    public GiftNotice gift_notice; // 系统消息下发的注册或邀请奖励信息


    public int is_bind_invite_code = 0; //1已经绑定过 0 是未绑定过

    public int is_bind_wx;

    public int is_bind_tel;


    public String wx_nickname;


    public String teacher_id;



    public GiftCoinNotice gift_coin_notice; //优惠券消息

    public int polling_qrcode; //1 开启轮询二维码

    public int polling_result; //1 开启轮询上榜结果

    public String prov; //省份

    public String city; //城市

    public String career; // 工作


    public String career_id; // 工作id


    public String education; // 学历

    public int pupil_num; // 我的学生

    public String create_time; // 注册时间

    public int coin; // 优惠券

    public List<LoopPic> loop_pic; // 我的轮播图

    public boolean is_fresher; // 是否是新人 true 是 false 不是

    public String birth; // 生日


}
