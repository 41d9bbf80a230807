package fm.lvxing.util;

import android.content.Context;

import com.google.gson.Gson;

import fm.lvxing.domain.entity.PoseCategoryEntity;
import fm.lvxing.domain.entity.PoseEntity;
import fm.lvxing.domain.entity.PoseListEntity;
import fm.lvxing.haowan.model.PoseCategoryNewsBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Keeps, per pose category, when the user last opened its tab (the pose file of ImageUtils) and
 * whether a pose newer than that has come since. Times are server-form "yyyy-MM-dd HH:mm:ss"
 * strings in GMT+8, which compare in time order as strings.
 */
public class PoseCategoryHelper {

    /**
     * One category per name of the list, in its order, with its poses; null when the list has
     * no categories.
     */
    public static List<PoseCategoryEntity> buildPoseCategories(Context context, PoseListEntity poseList) {
        if (poseList == null || poseList.getCategories() == null) {
            return null;
        }
        List<PoseCategoryNewsBean> beans = readBeans(context);
        List<PoseCategoryEntity> categories = new ArrayList<PoseCategoryEntity>();
        for (String name : poseList.getCategories()) {
            List<PoseEntity> poses = new ArrayList<PoseEntity>();
            if (poseList.getList() != null) {
                for (PoseEntity pose : poseList.getList()) {
                    if (name.equals(pose.getCategory())) {
                        poses.add(pose);
                    }
                }
            }
            PoseCategoryNewsBean bean = findBean(beans, name);
            categories.add(new PoseCategoryEntity(name, poses, bean != null && bean.isHasNew()));
        }
        return categories;
    }

    /**
     * The user has seen the category now: its New flag goes off.
     */
    public static void refreshCategoryTime(Context context, String name) {
        List<PoseCategoryNewsBean> beans = readBeans(context);
        PoseCategoryNewsBean bean = findBean(beans, name);
        if (bean == null) {
            bean = new PoseCategoryNewsBean();
            bean.setName(name);
            beans.add(bean);
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        bean.setTime(df.format(new Date()));
        bean.setHasNew(false);
        writeBeans(context, beans);
        UserPrefs.setHasNewPose(context, anyNew(beans));
    }

    /**
     * A category has something new when one of its poses was created after the user last opened
     * it (a category never opened counts as new once it has poses).
     */
    public static void updateNewFlags(Context context, PoseListEntity poseList) {
        if (poseList == null || poseList.getCategories() == null) {
            return;
        }
        List<PoseCategoryNewsBean> beans = readBeans(context);
        for (String name : poseList.getCategories()) {
            String latest = null;
            if (poseList.getList() != null) {
                for (PoseEntity pose : poseList.getList()) {
                    String created = pose.getCreateTime() == null ? "" : pose.getCreateTime();
                    if (name.equals(pose.getCategory()) && (latest == null || created.compareTo(latest) > 0)) {
                        latest = created;
                    }
                }
            }
            PoseCategoryNewsBean bean = findBean(beans, name);
            if (bean == null) {
                bean = new PoseCategoryNewsBean();
                bean.setName(name);
                beans.add(bean);
            }
            String seen = bean.getTime();
            bean.setHasNew(latest != null && (seen == null || latest.compareTo(seen) > 0));
        }
        writeBeans(context, beans);
        UserPrefs.setHasNewPose(context, anyNew(beans));
    }

    private static List<PoseCategoryNewsBean> readBeans(Context context) {
        List<PoseCategoryNewsBean> beans = ImageUtils.readPoseFile(context);
        return beans == null ? new ArrayList<PoseCategoryNewsBean>() : beans;
    }

    private static void writeBeans(Context context, List<PoseCategoryNewsBean> beans) {
        ImageUtils.writePoseFile(context, new Gson().toJson(beans));
    }

    private static PoseCategoryNewsBean findBean(List<PoseCategoryNewsBean> beans, String name) {
        for (PoseCategoryNewsBean bean : beans) {
            if (bean != null && name != null && name.equals(bean.getName())) {
                return bean;
            }
        }
        return null;
    }

    private static boolean anyNew(List<PoseCategoryNewsBean> beans) {
        for (PoseCategoryNewsBean bean : beans) {
            if (bean != null && bean.isHasNew()) {
                return true;
            }
        }
        return false;
    }
}
