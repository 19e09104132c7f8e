/*
 * Bridges the game SDK's lifecycle hooks to the AppLog analytics library. reyuninit reads the app
 * id, channel and a split-package flag from manifest meta-data. It may append a channel suffix to
 * the OutFace publisher, then builds an InitConfig and initializes AppLog. Later calls report
 * through GameReportHelper: reyunsetLogin sends a register event and reyunsetPay sends successful
 * purchases. reyunSetUserData keeps role data in static fields and reports a login, role creation
 * or level-up based on sceneValue. The static fields are shared state, written by reyuninit and
 * reyunSetUserData.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;

import fly.fish.aidl.OutFace;
import fly.fish.tools.MLog;
import fly.fish.tools.ManifestInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class Reyunsdk {

    private static final String TAG = "toutiao";
    
    /**
     * These defaults are overwritten in reyuninit by the TOUTIAO_APPID and TOUTIAO_APPNAME
     * meta-data values, which initJuliang passes to InitConfig.
     */
    private static String mobile_appid = "TT_AppID";
    private static String CHANNEL = "TT_AppName";
    /**
     * Only the exact value openHume turns on the channel append in reyuninit.
     */
    private static String humeFlag = "";
    
    private static String sceneValue = null;
    
    private static String userId = "";
    
    private static String servername = "";
    private static String serverid = "";
    
    /**
     * The role fields below are overwritten on every parsed reyunSetUserData call; balance, vip
     * and partyName fall back to their starting defaults when their JSON key is absent.
     */
    private static String Roleid = "";
    private static String balance = "1";
    private static String  partyName = "无帮派";
    private static String rolename = "";
    private static String rolelevel = "";
    private static String vip = "0";
    private static String roleCTime = "";
    private static String rolesex = "";
    
    public static void reyunApplicationInit(Application app){
    	
    }
    
	public static void reyuninit(Activity act){

        // The flag and ids must be stored before the calls below, because initJuliang reads the
        // static fields rather than taking parameters.
        humeFlag = ManifestInfo.getMetaString(act,"HumeSDK_Open");
        mobile_appid = ManifestInfo.getMetaString(act,"TOUTIAO_APPID");
        CHANNEL = ManifestInfo.getMetaString(act,"TOUTIAO_APPNAME");


        if(humeFlag.equals("openHume")){//判断渠道是否集成巨量混排
            pushHumeChannel(act);
        }
        initJuliang(act);

	}

    /***
     * 巨量混排渠道号
     * @param act
     */
    private static void pushHumeChannel(Activity act){
        Log.i(TAG, "获取获取分包标识");
        String channel = HumeSDK.getChannel(act);
        Log.i(TAG, "分包标识："+channel);
        // The placeholder value bytedance_hume and an empty channel are skipped; otherwise
        // publisher abc with channel x1 becomes abcx1, and each further call appends again.
        if(!TextUtils.isEmpty(channel) && !channel.equals("bytedance_hume")){
            HumeSDK.getVersion();
            OutFace.getInstance(null).setPublisher(OutFace.getInstance(null).getPublisher()+channel);
            Log.i(TAG, "pushHumeChannel: "+channel);
            Log.i(TAG, "publisher: "+OutFace.getInstance(null).getPublisher());
        }
    }

    /***
     * 巨量初始化及渠道打开设置
     * @param act
     */
    private static void initJuliang(Activity act){
        Log.i(TAG, "mobile_appid: "+mobile_appid+"CHANNEL: "+CHANNEL);
        InitConfig initConfig = new InitConfig(mobile_appid, CHANNEL); // 初始化配置
        initConfig.setUriConfig(0); // 设置域名配置
        initConfig.setImeiEnable(false); //不收集imei
        initConfig.setAutoTrackEnabled(true);
        initConfig.setLogEnable(false);//关闭巨量log

        // A static AppLog setting, applied before AppLog.init so it is in place when init runs.
        AppLog.setEncryptAndCompress(true);
        initConfig.setEnablePlay(true);

        AppLog.init(act, initConfig); // 初始化
        Log.i(TAG, "巨量初始化");
    }
	

	public static void reyunsetRegister(String userid){
		
		
	}
	
	public static void reyunLogin(Activity act, Intent intent){

	}
	
	public static void reyunsetLogin(String userid){

        // Despite the method name, this sends a register event with method phone and success true;
        // the userid argument is not used.
        GameReportHelper.onEventRegister("phone",true);
        Log.i(TAG, "巨量注册上报");

	}
	
	public static void reyunSetOrder (String orderid, String goodName, String price){

	}
	
	public static void reyunsetPay(String desc, String order, String paytype, String money, boolean  isSuccess){
        Log.i(TAG, "巨量支付上报金额: "+money);

        try {
            if (isSuccess){//成功把金额回传并上报
                // desc serves as both content type and name, with id 0, quantity 1 and the yuan
                // sign as currency. The amount is truncated, so 12.9 becomes 12. Non-numeric money
                // throws inside the try and nothing is reported.
                GameReportHelper.onEventPurchase(desc,desc,"0",1,paytype,"\u00a5",true,(int)(Double.parseDouble(money)));
                Log.i(TAG, "巨量支付上报: "+isSuccess);
            }else {
                Log.i(TAG, "巨量支付上报: "+isSuccess);
            }
        }catch (Exception e){
            Log.i(TAG, "巨量支付上报:异常 ");
        }

	}

	public static void reyunResume(Activity act){

	}
	
	public static void reyunPause(Activity act){

	}
	
	public static void reyunDestroy(){

	}
	
	public static void reyunexit(){

	}
	
	public static void reyunSetUserData(String data){

        try {
            // Invalid JSON leaves every field, sceneValue included, as the previous call set it,
            // so the branch below repeats that earlier scene.
            JSONObject jsondata = new JSONObject(data);
            Roleid = jsondata.optString("playerId");
            serverid = jsondata.optString("serverId");
            servername = jsondata.optString("serverName");
            rolename = jsondata.optString("playerName");
            rolelevel = jsondata.optString("playerLevel");
            sceneValue = jsondata.optString("sceneValue", null);
            balance = jsondata.optString("ingot", "1");
            vip = jsondata.optString("vipLevel", "0");
            roleCTime = jsondata.optString("roleCTime");
            partyName = jsondata.optString("factionName", "无帮派");
            rolesex = jsondata.optString("roleSex");

        }catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key gives the field its starting value, so sceneValue is then null, and a
        // null or "0" value is reported as a login.
        if(sceneValue != null && !"0".equals(sceneValue)){
            // Scene 1 reports role creation with Roleid, 2 reports a level-up and 3 only logs; any
            // other non-zero value reports nothing.
            if("1".equals(sceneValue)){
                MLog.a("创建角色==========1");
                GameReportHelper.onEventCreateGameRole(Roleid);
                Log.i(TAG, "巨量创建角色 + 注册");
            }else if("2".equals(sceneValue)){
                MLog.a("升级==========1");
                try {
                    // A level such as "" or "12a" fails to parse and is logged without a report.
                    GameReportHelper.onEventUpdateLevel(Integer.parseInt(rolelevel));
                    Log.i(TAG, "巨量升级");
                }catch (Exception e){
                    MLog.a("类型转换异常，rolelevel："+rolelevel);
                }
            }else if("3".equals(sceneValue)){
                MLog.a("退出=========1");
            }
        }else {
            MLog.a("登录上报==========1");
            GameReportHelper.onEventLogin("phone",true);
            Log.i(TAG, "巨量登录上报");
        }
 
	}



    /**
     * Returns null when the lookup fails, which invoke treats as a no-op.
     */
    private static Method getMethod(Class<?> clas, String methodName,Class<?> ...param){
        Method method = null;
        try {
            method = clas.getMethod(methodName, param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return method;
    }

    private static void invoke(Method method,Object... prams){
        if(method == null){
            return;
        }
        try {
            // The null receiver works only for static methods; any failure, including a thrown
            // target exception, is printed and swallowed.
            method.invoke(null, prams);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
