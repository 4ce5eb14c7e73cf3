/*
 * Keeps the signed-in account's token and user record in static fields backed by key-value storage
 * through SpHelper, loading each one lazily on first read and writing through on save. isLogin
 * needs both values, while isWorker and isSpecialUser derive roles from stored data. clearUseData
 * blanks the account-related keys and drops the in-memory copies, so the next read reloads from
 * the blanked storage. The countdown time lives only in memory, and the unlock error count goes to
 * separate storage through SPUtils.
 */
package com.telravik.server.data.rx.account;

import com.google.gson.reflect.TypeToken;
import com.braneria.kv_cache.DataInterface;
import com.braneria.kv_cache.SpHelper;
import com.braneria.utils.SPUtils;
import com.braneria.utils.StringUtils;
import com.telravik.server.data.rx.video.CropItem;
import com.telravik.server.data.rx.video.RoleItem;

import java.util.ArrayList;
import java.util.List;

public class AccountRepository {

    /**
     * Starts empty, so the first getToken call falls through to storage.
     */
    private static String sToken = "";

    private static User sUserBean;
    private static long sCountdownTime;

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getToken()) && getUser() != null;
    }

    public static String getToken() {
        // An empty cached token counts as not yet loaded, so while storage also holds nothing,
        // every call reads storage again.
        if (StringUtils.isEmpty(sToken)) {
            sToken = SpHelper.getString("userToken");
        }
        return sToken;
    }

    public static void saveToken(String token) {
        AccountRepository.sToken = token;
        SpHelper.saveData("userToken", token);
    }

    /**
     * True when there are no enterprises or every enterprise role is 5.
     */
    public static boolean isWorker(){
        boolean b = true;
        // Reads the enterprise list stored under this key as a list of CropItem; a null or empty
        // list skips the loop and the method returns true.
        List<CropItem> enterprises = SpHelper.getData("Key.enterprises.new",new TypeToken<ArrayList<CropItem>>() {
        }.getType());
        if(enterprises != null && !enterprises.isEmpty()){
            for (CropItem e : enterprises){
                // Returns at the first role whose id is not 5, so roles 5, 5, 3 give false on the
                // third check.
                for (RoleItem r : e.getRoles()) if(r.getRoleId() != 5){
                   return false;
                }
            }
        }
        return b;
    }

    public static User getUser() {
        // Only a non-null load stays cached; a null result is looked up again on the next call.
        if (sUserBean == null) {
            sUserBean = SpHelper.getData("userData", User.class);
        }
        return sUserBean;
    }

    /**
     * 是否是指定用户
     */
    public static boolean isSpecialUser(){
        if(getUser() == null) return false;
        // The second getUser call returns the instance cached by the first.
        return getUser().isSpecialPhone() == 1;
    }

    public static void saveUser(User user) {
        AccountRepository.sUserBean = user;
        SpHelper.saveData("userData", user);
    }

    public static void saveUserCustom(String json){
        SpHelper.saveData("user_custom", json);
    }
    public static String getUserCustom(){
        return SpHelper.getData("user_custom", String.class);
    }

    public static void clearUseData() {
        SpHelper.saveData("userData", "");
        SpHelper.saveData("userToken", "");
        SpHelper.saveData("userRefreshToken", "");
        SpHelper.saveData("userTokenType", "");
        SpHelper.saveData("userIndividual", "");

        SpHelper.saveData("user_profiles", "");
        SpHelper.saveData("userPHone", "");
        SpHelper.saveData("user_account", "");

        SpHelper.saveData("free_config", "");
        SpHelper.saveData("user_call_bean", "");
        SpHelper.saveData("account", "");

        SpHelper.saveData("userPassword", "");
        SpHelper.saveData("user_custom", "");
        SpHelper.saveData("certInfo", "");

        // This key ends with the user id, so it must be cleared before sUserBean is nulled below;
        // for example, id 42 clears "Key.current.enterprise.new_242".
        if (sUserBean != null && sUserBean.getId() != null){
            SpHelper.saveData("Key.current.enterprise.new_2" + sUserBean.getId(),"");
        }
        SpHelper.saveData("Key.enterprises.new", "");
        SpHelper.saveData("role_id", 0);

        // Some keys are reset to fixed values rather than blanked, so later reads see these values
        // instead of an empty entry.
        SpHelper.saveData("key.roleType", "WORKER");
        SpHelper.saveData("roles", 0);
        SpHelper.saveData("roles_name", "");

        SpHelper.saveData("key_project_name", "");
        SpHelper.saveData("has_absence", 1);
        SpHelper.saveData("key_crop_name", "");
        SpHelper.saveData("key_project_id", "");
        SpHelper.saveData("key_crop_id", "");

        SpHelper.saveData("dg_key", "");
        SpHelper.saveData("IS_JUMP_AUTH", true);

        // Phone-suffixed keys can only be located while the cached user is set; if getUser was
        // never called in this process, these keys stay as they are.
        if (sUserBean != null) {
            SpHelper.saveData("key_crop_name" + sUserBean.getPhone(), "");
            SpHelper.saveData("key_project_name" + sUserBean.getPhone(), "");
        }


        setUnLockErrorCount(0);
        // Clearing the caches after storage is blanked makes getToken and getUser reload from
        // storage on their next call.
        sToken = "";
        sUserBean = null;
    }

    public static long getLastCountdownTime(){
        return sCountdownTime;
    }

    /**
     * Kept only in this static field, so it is 0 again after the process restarts; a null argument
     * throws NullPointerException on unboxing.
     */
    public static void saveLastCountdownTime(Long time){
        sCountdownTime = time;
    }

    public static void setUnLockErrorCount(int count) {
        // Stored through SPUtils with the shared context, apart from the SpHelper keys.
        SPUtils.setSP(DataInterface.context, "user_unlock_error_count", count);
    }
}
