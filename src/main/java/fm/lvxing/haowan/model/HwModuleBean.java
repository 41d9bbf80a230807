/*
 * Describes one module in a list, where m holds one of the M_ constants and each constructor fills
 * only the fields its module needs, leaving the rest null, false or 0. Every constructor takes m
 * from the caller, so nothing ties a constructor to a particular module kind.
 */
package fm.lvxing.haowan.model;

import fm.lvxing.domain.entity.BeenEntity;
import fm.lvxing.domain.entity.Geo;
import fm.lvxing.domain.entity.HaowanComment;
import fm.lvxing.domain.entity.HaowanPhoto;
import fm.lvxing.domain.entity.ToGoEntity;
import fm.lvxing.domain.entity.User;
import fm.lvxing.domain.entity.VoteTagBean;
import fm.lvxing.haowan.PageType;

import java.util.List;

public class HwModuleBean {

    public static final int M_HEAD_USER = 1;
    public static final int M_PHOTO = 2;
    public static final int M_TITLE = 3;
    public static final int M_LINE = 4;
    public static final int M_OPERATE_HAOWAN_DETAIL = 5;
    public static final int M_OPERATE_TAB_HAOWAN_DETAIL = 6;
    public static final int M_ASK = 7;
    public static final int M_VOTE_TAG = 8;

    /**
     * Module kind, stored as given with no check against the M_ constants.
     */
    public int m;
    public int hwid;

    public User user;

    public List<HaowanPhoto> photos;

    public String title;

    public HaowanComment comment;

    public boolean isBeen;
    public boolean isTogo;
    public String ctime;
    public String location;
    public String address;
    public Geo geo;

    public VoteTagBean voteTagBean;
    public int voteTagsTotal;
    public int commentTotal;

    /**
     * Public and set by no constructor, so it stays null until assigned directly.
     */
    public PageType page;

    public BeenEntity been;
    public ToGoEntity togo;

    public HwModuleBean(int m) {
        this.m = m;
    }

    public HwModuleBean(int m, int hwid, List<HaowanPhoto> photos) {
        this.m = m;
        this.hwid = hwid;
        this.photos = photos;
    }

    public HwModuleBean(int m, int hwid, String title) {
        this.m = m;
        this.hwid = hwid;
        this.title = title;
    }

    /**
     * Sets no hwid, so hwid stays 0 here; the (int, int, String) and (int, int, List) overloads
     * are told apart only by the third argument's type, and a bare null there is ambiguous.
     */
    public HwModuleBean(int m, int voteTagsTotal, int commentTotal) {
        this.m = m;
        this.voteTagsTotal = voteTagsTotal;
        this.commentTotal = commentTotal;
    }

    public HwModuleBean(int m, int hwid, User user, String ctime,
                        String location, String address, Geo geo) {
        this.m = m;
        this.hwid = hwid;
        this.user = user;
        this.ctime = ctime;
        this.location = location;
        this.address = address;
        this.geo = geo;
    }

    public HwModuleBean(int m, HaowanComment comment) {
        this.m = m;
        this.comment = comment;
    }

    public HwModuleBean(int m, VoteTagBean voteTagBean) {
        this.m = m;
        this.voteTagBean = voteTagBean;
    }

    /**
     * The only constructor that sets been, togo and their two flags.
     */
    public HwModuleBean(int m, int hwid, BeenEntity been, boolean isBeen, ToGoEntity togo,
                        boolean isTogo) {
        this.m = m;
        this.hwid = hwid;
        this.been = been;
        this.isBeen = isBeen;
        this.togo = togo;
        this.isTogo = isTogo;
    }

}
