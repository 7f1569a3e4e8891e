/*
 * Persists app flags and user details in the private preferences file named by nSHP. Each setter
 * writes one key through the single shared editor and calls commit(), which writes synchronously,
 * so the next getter sees the value at once. Getters supply their own defaults when a key was
 * never written. The four index methods return fixed strings and touch no storage.
 */
package uz.nursoft.nurbek_makhmudov.ussd_v02.shp;

import android.content.Context;
import android.content.SharedPreferences;

public class ShP {

    private Context nContext;
    private SharedPreferences nPref;
    /**
     * One editor is shared by all setters. Since each setter commits right after its put, no write
     * waits on another call.
     */
    private SharedPreferences.Editor nEditor;

    /**
     * Name of the preferences file; changing it starts from an empty file.
     */
    private static final String nSHP = "nSHP";
    /**
     * Each key constant is the name stored on disk, so renaming one makes its getter fall back to
     * the default for existing installs.
     */
    private static final String nFirstTimeLaunch = "nFirstTimeLaunch";
    private static final String nFirstLocale = "nFirstLocale";
    private static final String nFirstDbInsert = "nFirstDbInsert";
    private static final String nDeleteDb = "nDeleteDb";
    private static final String nBackPressed = "nBackPressed";
    private static final String nReg = "nReg";
    private static final String nDilerID = "nDilerID";
    private static final String nReg_name = "nReg_name";
    private static final String nReg_phone = "nReg_phone";
    private static final String nLang = "nLang";
    private static final String nRegServer = "nRegServer";
    private static final String sendContactsToServer = "sendContactsToServer";
    private static final String granted = "granted";


    public ShP(Context context) {
        this.nContext = context;
        // MODE_PRIVATE limits the file to this app; the editor is taken once here.
        nPref = this.nContext.getSharedPreferences(nSHP, Context.MODE_PRIVATE);
        nEditor = nPref.edit();
    }

    // For first Launch app
    public void mSetFirstTimeLaunch(boolean isFirstTime) {
        // commit() blocks until written; no setter uses its boolean result.
        nEditor.putBoolean(nFirstTimeLaunch, isFirstTime);
        nEditor.commit();
    }

    public boolean mIsFirstTimeLaunch() {
        // Defaults to true, so a fresh install reports a first launch until
        // mSetFirstTimeLaunch(false) is called.
        return nPref.getBoolean(nFirstTimeLaunch, true);
    }

    // For first Locale
    public void mSetFirstLocale(boolean isFirstLocale) {
        nEditor.putBoolean(nFirstLocale, isFirstLocale);
        nEditor.commit();
    }

    public boolean mIsFirstLocale() {
        return nPref.getBoolean(nFirstLocale, false);
    }

    // For first DataBase insert
    public void mSetFirstDBinsert(boolean isFirstDbInsert) {
        nEditor.putBoolean(nFirstDbInsert, isFirstDbInsert);
        nEditor.commit();
    }

    public boolean mIsFirstDbInsert() {
        return nPref.getBoolean(nFirstDbInsert, false);
    }

    public void mSetnDeleteDb(boolean isDelete) {
        nEditor.putBoolean(nDeleteDb, isDelete);
        nEditor.commit();
    }

    public boolean mIsDeleteDb() {
        return nPref.getBoolean(nDeleteDb, false);
    }

    // For Back Pressed Event
    public void mSetnBackPressed(boolean isClosed) {
        nEditor.putBoolean(nBackPressed, isClosed);
        nEditor.commit();
    }

    public boolean mIsBackPressed() {
        // Defaults to true, like the first-launch flag; every other boolean here defaults to
        // false.
        return nPref.getBoolean(nBackPressed, true);
    }

    public void mSetReg(boolean isSignUp) {
        nEditor.putBoolean(nReg, isSignUp);
        nEditor.commit();
    }

    public boolean mIsReg() {
        return nPref.getBoolean(nReg, false);
    }

    public void mSetRegServer(boolean isSignUp) {
        nEditor.putBoolean(nRegServer, isSignUp);
        nEditor.commit();
    }

    public boolean mIsRegServer() {
        return nPref.getBoolean(nRegServer, false);
    }

    // registration Dilerid
    public void mSetDilerID(String id) {
        nEditor.putString(nDilerID, id);
        nEditor.commit();
    }

    public String mGetDilerID() {
        // Returns an empty string when no ID was saved; the other string getters use the same
        // default.
        return nPref.getString(nDilerID, "");
    }

    // name of User
    public void mSetReg_Name(String name) {
        nEditor.putString(nReg_name, name);
        nEditor.commit();
    }

    public String mGetRegName() {
        return nPref.getString(nReg_name, "");
    }

    // Phone number of User
    public void mSetRegPhone(String phone) {
        nEditor.putString(nReg_phone, phone);
        nEditor.commit();
    }

    public String mGetRegPhone() {
        return nPref.getString(nReg_phone, "");
    }

    // locale language of USER
    public void mSetLang(String lang) {
        nEditor.putString(nLang, lang);
        nEditor.commit();
    }

    public String mGetLang() {
        return nPref.getString(nLang, "");
    }

    public void setContactsToServer(boolean prefValue) {
        nEditor.putBoolean(sendContactsToServer, prefValue);
        nEditor.commit();
    }

    public boolean isContactsToServer() {
        return nPref.getBoolean(sendContactsToServer, false);
    }

    public void setGranted(boolean prefValue) {
        nEditor.putBoolean(granted, prefValue);
        nEditor.commit();
    }

    public boolean isGranted() {
        return nPref.getBoolean(granted, false);
    }

    /**
     * These four return the fixed strings "2", "1", "3" and "4", in declaration order, and never
     * read preferences.
     */
    public String mBeelineIndex() {
        return "2";
    }

    public String mUcellIndex() {
        return "1";
    }

    public String mUmsIndex() {
        return "3";
    }

    public String mUzmobileIndex() {
        return "4";
    }
}
